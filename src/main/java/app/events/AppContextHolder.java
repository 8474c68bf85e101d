/*
 * Keeps the application-wide Context obtained from whatever Context is passed in, rejecting both a
 * null argument and a null application context.
 */
package app.events;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;
    
    public AppContextHolder(Context context) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(context);
        Context ctx = context.getApplicationContext();
        com.google.android.gms.common.internal.Preconditions.checkNotNull(ctx);
        this.appContext = ctx;
    }
}
