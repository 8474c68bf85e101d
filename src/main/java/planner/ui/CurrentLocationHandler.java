/*
 * Bound function reference to a SearchFragment, invoked with a Location and a LocationStatus after
 * PlannerClickListener requests the device location. Status ordinal 0 with a non-null location
 * starts reverse geocoding: LocationResultHandler is attached to the view model's
 * reverseGeocodeResult, and then GetPlaceNameFromLatLonCoroutine is launched. Ordinals 2, 3 and 4
 * show a PerformActionBottomSheet whose result opens a settings screen through
 * IntentResultHandler. Any other non-zero ordinal shows a failure message. Ordinal 0 with a null
 * location does nothing.
 */
package planner.ui;

import app.ui.fragment.PerformActionBottomSheet;

import androidx.fragment.app.FragmentKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import java.util.Objects;

import app.location.LocationStatus;

import planner.GetPlaceNameFromLatLonCoroutine;

import app.planner.FunctionObserver;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel;

public final class CurrentLocationHandler extends FunctionReferenceImpl implements Function2 {
    public CurrentLocationHandler(SearchFragment searchFragment) {
        // Arity 2, the bound receiver, and the name and signature of the referenced fragment
        // method. The function-reference base class uses these strings for equality and toString.
        super(2, searchFragment, SearchFragment.class, "addCurrentLocationToTravel", "addCurrentLocationToTravel(Landroid/location/Location;Lpl/fenteto/innompa/module/common/domain/LocationStatus;)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Location location = (Location) obj;
        LocationStatus locationStatus = (LocationStatus) obj2;
        // Only the status is checked for null; a null location is allowed and handled below.
        Intrinsics.checkNotNullParameter(locationStatus, "p1");
        SearchFragment searchFragment = (SearchFragment) this.receiver;
        int defaultStopIndex = SearchFragment.DEFAULT_STOP_INDEX;
        searchFragment.getClass();
        // The branch depends on the enum constant's ordinal, so reordering LocationStatus
        // constants changes which prompt or action each status gets.
        int ordinal = locationStatus.ordinal();
        if (ordinal != 0) {
            // These defaults are the generic location-needed texts. Ordinal 4 replaces them with
            // the accurate-location texts, and ordinals 2, 3 and 4 each set the intent.
            Intent intent = null;
            int localizedString = pl.fenteto.innompa.m2go.R.string.cico_need_location_confirm;
            int stringId = pl.fenteto.innompa.m2go.R.string.cico_need_location_subtitle;
            // Ordinal 2 opens this app's details settings, 3 opens location source settings and 4
            // opens app details with accurate-location wording. Ordinal 1 and any ordinal above 4
            // fall through to the failure message.
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        // Failure path: shows a CymeRenFragment in the FAIL state with the
                        // "location null" text and returns early, so no prompt sheet or intent is
                        // created.
                        CymeRenFragment cymeRenFragment = CymeRenFragment.Companion.newInstance(
                                CymeRenFragment.Companion,
                                searchFragment.getString(pl.fenteto.innompa.m2go.R.string.cico_gps_location_null),
                                null,
                                ProgressState.FAIL,
                                null, null, null,
                                5000L,
                                null, 954);
                        cymeRenFragment.show(searchFragment.getParentFragmentManager(), "BottomCymeRen");
                        return Unit.INSTANCE;
                    } else {
                        Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        stringId = pl.fenteto.innompa.m2go.R.string.cico_need_accurate_location_subtitle;
                        localizedString = pl.fenteto.innompa.m2go.R.string.cico_need_accurate_location_confirm;
                        // A "package" URI carrying this app's package name makes the app details
                        // settings screen open on this app.
                        intent2.setData(Uri.fromParts("package", searchFragment.requireContext().getPackageName(), null));
                        Unit unit = Unit.INSTANCE;
                        intent = intent2;
                    }
                } else {
                    intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                }
            } else {
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.setData(Uri.fromParts("package", searchFragment.requireContext().getPackageName(), null));
                Unit unit2 = Unit.INSTANCE;
                intent = intent3;
            }
            // Every path that reaches this point has assigned a non-null settings intent.
            String title = searchFragment.getString(pl.fenteto.innompa.m2go.R.string.cico_gps_location_title);
            Intrinsics.checkNotNullExpressionValue(title, "getString(title)");
            String subtitle = searchFragment.getString(stringId);
            Intrinsics.checkNotNullExpressionValue(subtitle, "getString(subtitle)");
            String confirmationText = searchFragment.getString(localizedString);
            Intrinsics.checkNotNullExpressionValue(confirmationText, "getString(confirmActionText)");
            String localizedString2 = searchFragment.getString(pl.fenteto.innompa.m2go.R.string.cico_need_location_cancel);
            PerformActionBottomSheet performActionBottomSheet = new PerformActionBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", title);
            bundle.putString("ARG_SUBTITLE", subtitle);
            bundle.putString("ARG_CONFIRM_ACTION_TEXT", confirmationText);
            bundle.putString("ARG_CANCEL_TEXT", localizedString2);
            performActionBottomSheet.setArguments(bundle);
            // The sheet is shown through the child fragment manager and its texts travel in the
            // arguments bundle under the ARG_ keys.
            performActionBottomSheet.show(searchFragment.getChildFragmentManager(), "PerformActionBottomSheet");
            // The listener is keyed on "PerformActionBottomSheet" and captures the intent chosen
            // above. When the sheet delivers a result under that key, IntentResultHandler starts
            // that settings screen.
            FragmentKt.setFragmentResultListener(performActionBottomSheet, "PerformActionBottomSheet", new IntentResultHandler(searchFragment, intent));
        } else if (location != null) {
            PlannerViewModel viewModel = searchFragment.getViewModel();
            LiveData liveData = viewModel.reverseGeocodeResult;
            LocationResultHandler locationResultHandler = new LocationResultHandler(searchFragment, location);
            FunctionObserver observer = new FunctionObserver(locationResultHandler, 2);
            // The observer is attached with the fragment as owner before the geocode coroutine is
            // launched. Observers from earlier locations are removed first, so only one remains.
            liveData.removeObservers(searchFragment);
            liveData.observe(searchFragment, observer);
            PlannerViewModel viewModel2 = searchFragment.getViewModel();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Objects.requireNonNull(viewModel2);
            // The coroutine runs in the view model's scope. Its outcome reaches the fragment only
            // through reverseGeocodeResult, which is why the observer is attached first.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetPlaceNameFromLatLonCoroutine(viewModel2, latitude, longitude, false, null));
        }
        return Unit.INSTANCE;
    }
}
