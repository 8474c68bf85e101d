package pl.fenteto.spo.mob.quamedex.ui.transaction.details;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.p_2;

import kotlin.jvm.internal.Lambda;

/**
 * Supplier for the owner used by the view-model lookups.
 */
public final class FragmentOwnerSupplier extends Lambda implements Function0 {
    public final p_2 owner;

    /**
     * The fragment given here is the one handed out on every call.
     */
    public FragmentOwnerSupplier(p_2 fragment) {
        super(0);
        this.owner = fragment;
    }

    /**
     * Always returns the same owner instance, never a copy.
     */
    @Override
    public final Object j() {
        return this.owner;
    }
}
