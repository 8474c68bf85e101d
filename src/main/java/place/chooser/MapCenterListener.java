package place.chooser;

import android.widget.TextView;

import androidx.fragment.app.s0_2;

import bd.l_2;

import ui.binding2.FormScreenBinding;

import org.osmdroid.views.MapView;

import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserActivity;
import pl.fenteto.spo.mob.mod_trip_planner.ui.place_chooser.PlaceChooserViewModel;

public final class MapCenterListener implements te.c_2 {

  public final FormScreenBinding binding;

  public final PlaceChooserActivity activity;

  public MapCenterListener(FormScreenBinding binding, PlaceChooserActivity activity) {

    super();

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final boolean b(te.e_2 event) {
    // These events are never consumed.
    return false;
  }

  @Override
  public final void a(te.d_2 event) {
    re.a_2 mapCenter = ((MapView)this.binding.fourthPanel).getMapCenter();
    PlaceChooserActivity activity = this.activity;
    Number neutralColor = activity.neutralColorRes;
    // A null neutralColorRes leaves the text color unchanged.
    if (neutralColor != null) {
      int colorRes = neutralColor.intValue();
      FormScreenBinding activityBinding = activity.binding;
      if (activityBinding == null) {
        l_2.l("binding");
        throw null;
      }
      TextView addressText = activityBinding.addressText;
      addressText.setTextColor(x0.a_2.d_2.a(activity, colorRes));
    }

    PlaceChooserViewModel viewModel = this.activity.getViewModel();
    double latitude = mapCenter.b();
    double longitude = mapCenter.a();
    // The lookup runs in the view model's scope, so it is tied to the view model rather than this
    // listener.
    s0_2.s(se.a_2.e(viewModel), null, 0, new PlaceFromLatLonCoroutine(viewModel, latitude, longitude, 1, null), 3);
  }
}
