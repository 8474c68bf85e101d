package app.events;

import android.content.Context;

public final class AppContextHolder {
    public final Context appContext;
    
    public AppContextHolder(Context context) {
        i5.o_2.h(context);
        // Keeps the application context rather than the one passed in, so a short-lived context is
        // not held.
        Context ctx = context.getApplicationContext();
        i5.o_2.h(ctx);
        this.appContext = ctx;
    }
}
