/*
 * Three-argument suspend lambda that logs a failure on behalf of a DiscountDownloader. invoke
 * ignores the first argument, creates a new handler tied to the same downloader and the passed
 * continuation, stores the second argument as the error, and runs the body straight away. The body
 * rethrows a failed resume value, then logs the error to the downloader's logRepository with a
 * label built from the downloader's simple class name and the getDiscountTypeList call text. It
 * then returns Unit.
 */
package app.discount;

import kotlin.coroutines.Continuation;
import app.events.ErrorUtils;
import app.logarchive.LogManagerCallsKt;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "pl.fenteto.innompa.module.travel_profile.DiscountDownloader$getDiscountsData$3", f = "DiscountDownloader.kt", l = {}, m = "invokeSuspend")
public final class GetDiscountsDataErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final DiscountDownloader downloader;

    public GetDiscountsDataErrorHandler(DiscountDownloader discountDownloader, Continuation continuation) {
        super(3, continuation);
        this.downloader = discountDownloader;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A fresh handler per invocation, so two failures never overwrite each other's error
        // field.
        GetDiscountsDataErrorHandler getDiscountsDataErrorHandler = new GetDiscountsDataErrorHandler(this.downloader, (Continuation) obj3);
        getDiscountsDataErrorHandler.error = (Throwable) obj2;
        return getDiscountsDataErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only when resumed with a failure result; the body itself has no suspension
        // points.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        LogManagerCallsKt.logError(this.downloader.logRepository, ErrorUtils.concat(new String(), this.downloader.getClass().getSimpleName(), " discountRepository.getDiscountTypeList()"), th);
        return Unit.INSTANCE;
    }
}
