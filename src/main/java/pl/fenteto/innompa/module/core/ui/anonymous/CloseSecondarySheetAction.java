/*
 * Callback that, when the activity holds a pin pad fragment, calls its handleResult with code 1,
 * the same call ClosePrimarySheetAction makes; with no pin pad fragment it only returns Unit.
 */
package pl.fenteto.innompa.module.core.ui.anonymous;

import kotlin.jvm.functions.Function0;

import app.pinpad.PinPadFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CloseSecondarySheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final AnonymousAccountActivity activity;

    public CloseSecondarySheetAction(AnonymousAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        PinPadFragment pinPadFragment = this.activity.pinSheet;
        if (pinPadFragment != null) {
            pinPadFragment.handleResult(1);
        }
        return Unit.INSTANCE;
    }
}
