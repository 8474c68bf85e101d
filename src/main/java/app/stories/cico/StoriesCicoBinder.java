/*
 * Contract the generated component implements to bind a StoriesCicoActivity.
 */
package app.stories.cico;

import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoActivity;

public interface StoriesCicoBinder {
    void bindStoriesCico(StoriesCicoActivity activity);
}
