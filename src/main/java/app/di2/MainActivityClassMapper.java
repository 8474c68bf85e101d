/*
 * Shared stateless Kotlin function that maps a NavigationHost to the activity class to launch.
 * Only the host declared first maps to MainActivity; any other host gives null.
 */
package app.di2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import menu.MenuNavigator.NavigationHost;
import pl.fenteto.innompa.module.core.ui.main.MainActivity;

public final class MainActivityClassMapper extends Lambda implements Function1 {
    public static final MainActivityClassMapper INSTANCE = new MainActivityClassMapper();

    public MainActivityClassMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        Class<MainActivity> mainActivity;
        NavigationHost host = (NavigationHost) item;
        Intrinsics.checkNotNullParameter(host, "name");
        // Matching on ordinal ties the result to declaration order in NavigationHost; a constant
        // added before the first one changes the mapping.
        switch (host.ordinal()) {
            case 0:
                mainActivity = MainActivity.class;
                break;
            default:
                mainActivity = null;
                break;
        }
        return mainActivity;
    }
}
