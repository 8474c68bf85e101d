package app.map.overlay;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.OverlayWithIW;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import pl.fenteto.innompa.m2go.R;

/**
 * Bubble shown over a map item (layout map_info_bubble): its title, description and
 * sub-description, and an image (bubbleId) that subclasses show or hide. A touch on the bubble
 * closes it.
 */
public abstract class InfoWindowBase extends InfoWindow {

    /** Id of the bubble's image view. */
    public final int bubbleId = R.id.bubble_image;

    public InfoWindowBase(MapView mapView) {
        super(R.layout.map_info_bubble, mapView);
        this.mView.setOnTouchListener(new InfoWindowTouchListener(this));
    }

    /**
     * Fills the bubble from an item that carries info-window texts (a marker or another overlay);
     * the sub-description row is shown only when the item has one. Other items leave the texts
     * as they were.
     */
    @Override
    public void onOpen(Object item) {
        if (this.mView == null || !(item instanceof OverlayWithIW)) {
            return;
        }
        OverlayWithIW overlay = (OverlayWithIW) item;
        String title = overlay.getTitle();
        ((TextView) this.mView.findViewById(R.id.bubble_title)).setText(title != null ? title : "");
        String snippet = overlay.getSnippet();
        ((TextView) this.mView.findViewById(R.id.bubble_description))
                .setText(snippet != null ? Html.fromHtml(snippet, Html.FROM_HTML_MODE_LEGACY) : "");
        TextView subDescription = this.mView.findViewById(R.id.bubble_subdescription);
        String sub = overlay.getSubDescription();
        if (sub != null && !sub.isEmpty()) {
            subDescription.setText(Html.fromHtml(sub, Html.FROM_HTML_MODE_LEGACY));
            subDescription.setVisibility(View.VISIBLE);
        } else {
            subDescription.setVisibility(View.GONE);
        }
        ImageView image = this.mView.findViewById(this.bubbleId);
        image.setVisibility(View.VISIBLE);
    }
}
