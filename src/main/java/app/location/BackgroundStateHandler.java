/*
 * Receives the app's in-background flag from the LiveData observer that BiometricController
 * registers, and enters its branch only when the flag is true. It returns Unit in every case.
 */
package app.location;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import biometric.BiometricSettings;

public final class BackgroundStateHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final BiometricController controller;

    public BackgroundStateHandler(BiometricController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Throws a NullPointerException if the observed value is null, before the value is
        // unboxed.
        Intrinsics.checkNotNullExpressionValue(bool, "isBackground");
        if (bool.booleanValue()) {
            BiometricController controller = this.controller;
            Calendar.getInstance().getTime();
            controller.getClass();
            BiometricSettings.Companion.getClass();
        }
        return Unit.INSTANCE;
    }
}
