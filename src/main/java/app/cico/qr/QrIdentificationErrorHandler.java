/*
 * Handles failures from the QR identification flow by turning the thrown error into a check result
 * for the caller. invoke takes the collector, the throwable and a continuation, copies the handler
 * with that error, and runs the body at once. The body logs the step and maps the error's type to
 * a CheckResult, which it passes to the callback.
 */
package app.cico.qr;

import ad.Function2;
import ad.Function3;
import app.events.CoroutineUtils;
import nd.FlowCollector;
import app.errors.SessionException;
import pc.Unit;
import app.coroutine.context.Continuation;
import vc.DebugMetadata;
import vc.SuspendLambda;

import java.util.NoSuchElementException;

@DebugMetadata(c = "pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.qr.VehicleIdentification$runQRIdentification$3", f = "VehicleIdentification.kt", l = {}, m = "invokeSuspend")
public final class QrIdentificationErrorHandler extends SuspendLambda implements Function3 {
    public Throwable error;
    // The callback may be null, and every branch below skips the call in that case.
    public final Function2<VehicleIdentification.CheckResult, Object, Unit> callback;
    public final String qrCode;
    public final VehicleIdentification owner;

    public QrIdentificationErrorHandler(String qrCode, Continuation continuation, Function2 onVehicleReady, VehicleIdentification vehicleIdentification) {
        super(3, continuation);
        this.owner = vehicleIdentification;
        this.callback = onVehicleReady;
        this.qrCode = qrCode;
    }

    @Override
    public final Object invoke(Object flow, Object throwable, Object continuation) {
        FlowCollector flowCollector = (FlowCollector) flow;
        // Each invocation gets a fresh instance, so the stored error belongs to one failure and is
        // not shared between runs.
        QrIdentificationErrorHandler runQRIdentificationErrorHandler = new QrIdentificationErrorHandler(qrCode, (Continuation) continuation, callback, owner);
        runQRIdentificationErrorHandler.error = (Throwable) throwable;
        return runQRIdentificationErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        Throwable error = this.error;
        owner.logRepository.log("VehicleIdentification getQRCode()", null);
        // NoSuchElementException maps to WRONG_CODE and SessionException maps to CODE_404, both
        // with no payload. Any other error, including a null one, maps to ERROR_4XX_5XX with the
        // scanned qrCode attached.
        if (error instanceof NoSuchElementException) {
            Function2<VehicleIdentification.CheckResult, Object, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(VehicleIdentification.CheckResult.WRONG_CODE, (Object) null);
            }
        } else if (error instanceof SessionException) {
            Function2<VehicleIdentification.CheckResult, Object, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(VehicleIdentification.CheckResult.CODE_404, (Object) null);
            }
        } else {
            Function2<VehicleIdentification.CheckResult, Object, Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke(VehicleIdentification.CheckResult.ERROR_4XX_5XX, qrCode);
            }
        }
        // Returning Unit consumes the error here: nothing is emitted to the collector and nothing
        // is rethrown.
        return Unit.INSTANCE;
    }
}
