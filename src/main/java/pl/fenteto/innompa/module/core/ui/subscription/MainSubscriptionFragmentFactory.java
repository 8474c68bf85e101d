/*
 * A zero-argument Kotlin function object that returns a new MainSubscriptionFragment on every
 * invoke. Its shared INSTANCE serves as the initializer of a lazy value.
 */
package pl.fenteto.innompa.module.core.ui.subscription;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import subscription.MainSubscriptionFragment;

public final class MainSubscriptionFragmentFactory extends Lambda implements Function0 {
    public static final MainSubscriptionFragmentFactory INSTANCE = new MainSubscriptionFragmentFactory();

    public MainSubscriptionFragmentFactory() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MainSubscriptionFragment();
    }
}
