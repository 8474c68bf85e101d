/*
 * Keeps the state of one suspended checkExpiredDiscountsCanceledFlow call on a DiscountDownloader.
 * The saved downloader, callback and list fields carry values across suspension, and result and
 * label record what the call resumed with and where. On resumption invokeSuspend stores the result
 * and calls the method again with this object as its continuation, passing 0 and null for the
 * other two arguments.
 */
package app.discount;

import java.util.List;

import app.coroutine.context.Continuation;

import coroutineimpl.ContinuationImpl;
import coroutineimpl.DebugMetadata;

import functions.Callback;

@DebugMetadata(c = "pl.fenteto.innompa.module.travel_profile.DiscountDownloader", f = "DiscountDownloader.kt", l = {88, 91, 102, 104, 107}, m = "checkExpiredDiscountsCanceledFlow")
public final class CheckExpiredDiscountsContinuation extends ContinuationImpl {
    public DiscountDownloader savedDownloader;
    public Callback savedCallback;
    public List savedList;
    public Object result;
    public int label;
    public final DiscountDownloader downloader;

    public CheckExpiredDiscountsContinuation(DiscountDownloader discountDownloader, Continuation continuation) {
        super(continuation);
        this.downloader = discountDownloader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and keeps the low bits, so label never reads as a fresh 0 when the
        // method sees this object again.
        this.label |= Integer.MIN_VALUE;
        return this.downloader.checkExpiredDiscountsCanceledFlow(0, null, this);
    }
}
