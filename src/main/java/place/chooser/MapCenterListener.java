/*
 * Reacts to map scrolling in the place chooser. On each scroll it reads the MapView center,
 * restores the address text to the activity's neutral colour when one is set, and starts a
 * PlaceFromLatLonCoroutine in the view model's scope with the center's latitude and longitude.
 * Zoom events are ignored.
 */
package place.chooser;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.events.MapListener;
import org.osmdroid.events.ScrollEvent;
import org.osmdroid.events.ZoomEvent;

import ui.binding2.FormScreenBinding;

import org.osmdroid.views.MapView;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserViewModel;

public final class MapCenterListener implements MapListener {

  public final FormScreenBinding binding;

  public final PlaceChooserActivity activity;

  public MapCenterListener(FormScreenBinding binding, PlaceChooserActivity activity) {

    super();

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final boolean onZoom(ZoomEvent event) {
    // Zoom is not handled, and returning false leaves the event unconsumed.
    return false;
  }

  @Override
  public final boolean onScroll(ScrollEvent event) {
    // The binding's fourthPanel is cast to MapView; the center is read before any other work so
    // the lookup uses the position after the scroll.
    IGeoPoint mapCenter = ((MapView)this.binding.fourthPanel).getMapCenter();
    PlaceChooserActivity activity = this.activity;
    Number neutralColor = activity.neutralColorRes;
    // When neutralColorRes is null the address text keeps its current colour.
    if (neutralColor != null) {
      int colorRes = neutralColor.intValue();
      FormScreenBinding activityBinding = activity.binding;
      // The activity's binding must be set before scrolling starts; otherwise an
      // uninitialized-property exception is thrown.
      if (activityBinding == null) {
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
      TextView addressText = activityBinding.addressText;
      addressText.setTextColor(ContextCompat.getColor(activity, colorRes));
    }

    PlaceChooserViewModel viewModel = this.activity.getViewModel();
    double latitude = mapCenter.getLatitude();
    double longitude = mapCenter.getLongitude();
    // Running in viewModelScope ties the lookup to the view model's lifetime, so it is cancelled
    // when the view model is cleared.
    new PlaceFromLatLonCoroutine(viewModel, latitude, longitude, 1).launch(ViewModelKt.getViewModelScope(viewModel));
    return false;
  }
}
