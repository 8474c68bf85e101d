/*
 * Callback that puts the activity's pin pad fragment into the binding's container view through a
 * fragment transaction. It does nothing when pinSheet is null, and the activity's binding must
 * already be set, since otherwise the call throws.
 */
package pl.fenteto.innompa.module.core.ui.anonymous;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.pinpad.PinPadFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ui.binding2.AnonymousAccountBinding;

public final class AddFragmentAction extends Lambda<Unit> implements Function0<Unit> {
    public final AnonymousAccountActivity activity;

    public AddFragmentAction(AnonymousAccountActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        PinPadFragment pinPadFragment = this.activity.pinSheet;
        // With no pin pad fragment there is nothing to show, so the callback only returns Unit.
        if (pinPadFragment != null) {
            AnonymousAccountActivity anonymousAccountActivity = this.activity;
            FragmentManager fragmentManager = anonymousAccountActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setReorderingAllowed(true);
            AnonymousAccountBinding binding = anonymousAccountActivity.binding;
            if (binding != null) {
                // replace removes whatever fragment already sits in the container before adding
                // the pin pad, so repeated calls leave a single pin pad there.
                fragmentTransaction.replace(binding.container.getId(), pinPadFragment, null);
                fragmentTransaction.commit();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
