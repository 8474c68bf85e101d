package app.ui.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The names under which Java screens call the window helpers of WindowUtilsKt.kt (whose Kotlin
 * file class is WindowUtilsKtKt).
 */
public final class WindowUtilsKt {
    private WindowUtilsKt() {
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(FragmentActivity activity) {
        WindowUtilsKtKt.hideKeyboard(activity);
    }

    /** Lets the activity draw under a transparent status bar with dark icons. */
    public static void setupWindow(Activity activity) {
        WindowUtilsKtKt.setStatusBarTransparent(activity);
    }

    /** Same as setupWindow, for a fragment's host activity (no-op when it is null). */
    public static void applyStatusBarTransparent(Fragment fragment, FragmentActivity activity) {
        WindowUtilsKtKt.setStatusBarTransparent(fragment, activity);
    }
}
