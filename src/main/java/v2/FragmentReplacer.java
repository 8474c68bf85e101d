package v2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Fragment helpers shared by the screens that host one fragment in a container. */
public final class FragmentReplacer {

    private FragmentReplacer() {
    }

    /**
     * Puts {@code fragment} into the container {@code containerId} under {@code tag}, replacing
     * what the container held, and commits the transaction.
     */
    public static void replaceFragment(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        fragmentManager.beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }

    /** The same as {@link #replaceFragment}, under the shorter name the sheet screens call. */
    public static void replace(FragmentManager fragmentManager, int containerId, Fragment fragment, String tag) {
        replaceFragment(fragmentManager, containerId, fragment, tag);
    }

    /**
     * A countdown's time left (milliseconds) as "mm:ss"; a started second counts as whole, and a
     * negative time shows as 00:00.
     */
    public static String formatTime(long leftTimeMillis) {
        return formatting.FormattingKt.formatDuration(leftTimeMillis);
    }
}
