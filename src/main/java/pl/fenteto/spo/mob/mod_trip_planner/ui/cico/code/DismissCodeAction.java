/*
 * A no-argument callback that dismisses the given CymeRenFragment, then uses the activity's
 * navigator to open the planner and finishes the activity. Dismissal always happens first, so with
 * a null navigator the fragment is already gone when the exception is thrown.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import menu.MenuNavigator;

import app.cymeren.CymeRenFragment;

import kotlin.Unit;

public final class DismissCodeAction extends Lambda implements Function0 {
    public final CymeRenFragment cache;

    public final CodeActivity activity;

    public DismissCodeAction(CymeRenFragment cymeRenFragment, CodeActivity codeActivity) {
        // Arity zero matches Function0, which takes no arguments.
        super(0);
        this.cache = cymeRenFragment;
        this.activity = codeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.cache.dismiss();
        // navigator is read at call time, not when this action is built, so it only has to be set
        // by the time invoke runs.
        MenuNavigator menuNavigator = this.activity.navigator;
        if (menuNavigator != null) {
            menuNavigator.navigateToPlanner(this.activity);
            this.activity.finish();
            // Function0 must return an Object, so Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        // If Intrinsics.throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so finish() is
        // skipped.
        throw null;
    }
}
