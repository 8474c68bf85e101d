package app.attachment;

import eventloop.b0_2;

/**
 * Holds only the given helper. No behaviour is defined here.
 */
public final class DictionaryUseCase {
    public final b0_2 preferences;

    public DictionaryUseCase(qd.b_2 lockedAppHelper) {
        this.preferences = lockedAppHelper;
    }
}
