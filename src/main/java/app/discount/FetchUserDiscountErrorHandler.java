/*
 * Error handler for a three-argument suspend callback on a DiscountDownloader. invoke ignores the
 * first argument, builds a fresh handler bound to the same downloader and the given continuation,
 * stores the second argument as the error, and runs it at once. invokeSuspend logs that error
 * through the downloader's logRepository, tagged with the downloader's simple class name and
 * "getDiscounts", and returns Unit.
 */
package app.discount;

import app.coroutine.context.Continuation;
import app.events.CoroutineUtils;
import app.events.ErrorUtils;

import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;

import functions.Function3;

import types.Unit;

@DebugMetadata(c = "pl.fenteto.innompa.module.travel_profile.DiscountDownloader$fetchUserDiscount$3", f = "DiscountDownloader.kt", l = {}, m = "invokeSuspend")
public final class FetchUserDiscountErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    public final DiscountDownloader downloader;

    public FetchUserDiscountErrorHandler(DiscountDownloader discountDownloader, Continuation continuation) {
        super(3, continuation);
        this.downloader = discountDownloader;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call keeps the error field from being shared between failures.
        FetchUserDiscountErrorHandler fetchUserDiscountErrorHandler = new FetchUserDiscountErrorHandler(this.downloader, (Continuation) obj3);
        // The second argument must be a Throwable; anything else fails the cast before logging.
        fetchUserDiscountErrorHandler.error = (Throwable) obj2;
        return fetchUserDiscountErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Throwable th = this.error;
        this.downloader.logRepository.logError(ErrorUtils.concat(new String(), this.downloader.getClass().getSimpleName(), "getDiscounts"), th);
        return Unit.INSTANCE;
    }
}
