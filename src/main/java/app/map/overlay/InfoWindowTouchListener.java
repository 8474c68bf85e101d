/*
 * Closes a map info window when a touch on it ends.
 */
package app.map.overlay;

import android.view.MotionEvent;
import android.view.View;

public final class InfoWindowTouchListener implements View.OnTouchListener {
    public final InfoWindowBase infoWindow;

    public InfoWindowTouchListener(InfoWindowBase infoWindowBase) {
        this.infoWindow = infoWindowBase;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.infoWindow.close();
        }
        // Returns true for every event, so down and move events are consumed too, and only the
        // lift closes the window.
        return true;
    }
}
