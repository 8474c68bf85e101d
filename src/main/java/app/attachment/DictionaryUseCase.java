/*
 * Holds one coroutine dispatcher in preferences, set once in the constructor, and has no behavior.
 */
package app.attachment;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DictionaryUseCase {
    public final CoroutineDispatcher preferences;

    public DictionaryUseCase(kotlinx.coroutines.CoroutineDispatcher lockedAppHelper) {
        this.preferences = lockedAppHelper;
    }
}
