/*
 * Looks up the system clipboard service once; clipboardManager is null when the service is missing
 * or isn't a ClipboardManager.
 */
package app.logarchive;

import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHolder {

    public final ClipboardManager clipboardManager;

    public ClipboardHolder(Context context) {
        Object service = context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager = (service instanceof ClipboardManager) ? (ClipboardManager) service : null;
    }

}
