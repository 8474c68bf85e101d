/*
 * Callback that passes result code 1 to the activity's pin pad fragment through handleResult. When
 * the activity holds no pin pad fragment it does nothing, and it returns Unit in both cases.
 */
package pl.fenteto.innompa.module.core.ui.anonymous;

import kotlin.jvm.functions.Function0;

import app.pinpad.PinPadFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ClosePrimarySheetAction extends Lambda<Unit> implements Function0<Unit> {
    public final AnonymousAccountActivity activity;

    public ClosePrimarySheetAction(AnonymousAccountActivity activity) {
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
