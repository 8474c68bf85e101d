/*
 * Base task that counts itself in its AppService when constructed and has to be initialized once
 * before use. initialize reports to the service unless the subclass skips init.
 */
package app.events;

import e3.d_2;

public abstract class InitializableTask extends d_2 {

    public boolean initialized;

    public InitializableTask(AppService appService) {
        super(appService);
        ((AppService) this.r).componentCount++;
    }

    public final void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public abstract boolean isInitSkipped();

    /**
     * A second call throws. When isInitSkipped returns true the flag stays false, so
     * ensureInitialized keeps throwing afterwards.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!isInitSkipped()) {
            ((AppService) this.r).onComponentInitialized();
            this.initialized = true;
        }
    }
}
