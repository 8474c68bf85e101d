/*
 * Base for StoriesCicoActivity that binds it through the generated component once, when
 * StoriesCicoCallback reports that a context is available.
 */
package app.stories.cico;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoActivity;

public abstract class StoriesCicoActivityBase extends MainActivity2 {

    public boolean handled = false;

    public StoriesCicoActivityBase() {
        addOnContextAvailableListener(new StoriesCicoCallback(this));
    }

    @Override
    public final void inject() {
        if (!handled) {
            // The flag is set before binding so that any later call returns at once. The casts
            // that follow require a StoriesCicoBinder component and a StoriesCicoActivity
            // instance.
            handled = true;
            ((StoriesCicoBinder) generatedComponent()).bindStoriesCico((StoriesCicoActivity) this);
        }
    }
}
