/*
 * Info window for an osmdroid Marker that remembers the open marker and hides its bubble image.
 */
package app.map.overlay;

import org.osmdroid.views.overlay.Marker;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import org.osmdroid.views.MapView;

public final class MarkerBubbleWindow extends InfoWindowBase {
	public Marker markerInfo;

	public MarkerBubbleWindow(final MapView mapView) {
		super(mapView);
	}

	@Override
	public final void onOpen(Object item) {
		super.onOpen(item);

		// Stored before the view check, so the marker is kept even when opening bails out; an item
		// that is not a Marker throws ClassCastException here.
		markerInfo = (Marker) item;

		if (mView == null) {
			Log.w("OsmDroid",
					"Error trapped, MarkerInfoWindow.open, mView is null!");
			return;
		}

		final ImageView imageView = (ImageView) mView.findViewById(bubbleId);

		// The bubble image is always hidden.
		imageView.setVisibility(View.GONE);
	}

	@Override
	public final void onClose() {
		// Drops the reference so a closed window no longer points to its marker.
		markerInfo = null;
	}
}
