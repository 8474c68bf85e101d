package viewutils;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * View helpers for the main screen.
 */
public final class ViewActions {
    private ViewActions() {
    }

    /**
     * Runs action once the view has been laid out: right away when it already is and no new
     * layout is pending, otherwise after its next layout pass (once only).
     */
    public static void runAfterLayout(View view, Function0<?> action) {
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            action.invoke();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                action.invoke();
            }
        });
    }
}
