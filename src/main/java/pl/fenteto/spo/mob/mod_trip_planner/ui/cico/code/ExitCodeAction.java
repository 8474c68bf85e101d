/*
 * A no-argument callback that dismisses the given ScannerBottomSheet, sends the activity to the
 * planner through its navigator and then finishes the activity. The sheet is dismissed before the
 * navigator is checked, so a null navigator still leaves it closed before the exception is thrown.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import kotlin.jvm.functions.Function0;

import app.cico.qr.ScannerBottomSheet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import menu.MenuNavigator;

import kotlin.Unit;

public final class ExitCodeAction extends Lambda implements Function0 {
    public final ScannerBottomSheet session;
    public final CodeActivity activity;

    public ExitCodeAction(ScannerBottomSheet scannerBottomSheet, CodeActivity codeActivity) {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
        this.session = scannerBottomSheet;
        this.activity = codeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.session.dismiss();
        // navigator is read when invoke runs, so it must be set by then, not when this action is
        // created.
        MenuNavigator menuNavigator = this.activity.navigator;
        if (menuNavigator != null) {
            menuNavigator.navigateToPlanner(this.activity);
            this.activity.finish();
            // Unit.INSTANCE is returned because Function0 requires an Object result.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        // If Intrinsics.throwUninitializedPropertyAccessException returns, Java turns throw null into a NullPointerException, so finish()
        // is never reached.
        throw null;
    }
}
