/*
 * Kotlin no-argument function that returns flagState's current value at each call rather than a
 * value captured earlier.
 */
package app.di2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlowValueProvider extends Lambda implements Function0 {
    public final ScreenDependencies navConfigurator;

    public FlowValueProvider(ScreenDependencies screenDependencies) {
        super(0);
        this.navConfigurator = screenDependencies;
    }

    @Override
    public final Object invoke() {
        // A non-Boolean value makes this cast throw ClassCastException.
        return (Boolean) this.navConfigurator.ticketHandlerRepository.flagState.getValue();
    }
}
