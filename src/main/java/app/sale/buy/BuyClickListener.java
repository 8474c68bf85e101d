/*
 * One click listener serves several BuyFragment buttons, with clickId choosing the action. The
 * actions are: open account personalisation, start a wallet top-up job, open the pay-method
 * chooser, open a zone or route picker that suits the zone type, pick a valid-from time, open the
 * tariff dialog, launch line selection, or close the screen for any other id. Work that suspends
 * is launched in a coroutine scope. Dialogs get callbacks that write their results back into the
 * fragment or its view model.
 */
package app.sale.buy;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.paymethod.ChoosePayMethodFragment;
import model.ClockSource;
import app.sale.Profile;
import app.sale.Tariff;
import app.transactions.ZoneType;
import app.transactions2.ProductsDiscount;
import app.transactions2.Zone;
import app.zenmezo.TariffDialogFragment;
import app.zenmezo.ZoneCitiesFragment;
import app.zenmezo.ZenmeZoFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import androidx.viewbinding.ViewBindings;
import androidx.core.os.BundleKt;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;
import pl.fenteto.spo.mob.quamedex.ui.lines.ChooseLineActivity;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

public final class BuyClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: ids 0 to 6 have their own actions, and every other value
     * dismisses the fragment.
     */
    public final int clickId;
    public final BuyFragment fragment;

    public BuyClickListener(BuyFragment buyFragment, int clickId) {
        this.clickId = clickId;
        this.fragment = buyFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickId;
        BuyFragment buyFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(buyFragment, "this$0");
                Intent intentPersonalizeAccountActivity = new Intent(buyFragment.getActivity(), (Class<?>) PersonalizeAccountActivity.class);
                Context context = buyFragment.getActivity();
                // The intent is built even when the fragment is detached, but it is started only
                // if getActivity returns a context.
                if (context != null) {
                    context.startActivity(intentPersonalizeAccountActivity);
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(buyFragment, "this$0");
                // showWalletCharge runs in the view lifecycle scope, so it is cancelled when the
                // fragment's view is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(buyFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> BuyFragmentJobsKt.showWalletCharge(buyFragment, completion));
                break;
            case 2:
                Intrinsics.checkNotNullParameter(buyFragment, "this$0");
                ChoosePayMethodFragment choosePayMethodFragment = new ChoosePayMethodFragment();
                Pair[] pairs = new Pair[1];
                Boolean bool = Boolean.TRUE;
                // USE_EWALLET set to true is the only argument given to the chooser.
                pairs[0] = new Pair<>("USE_EWALLET", bool);
                choosePayMethodFragment.setArguments(BundleKt.bundleOf(pairs));
                choosePayMethodFragment.show(buyFragment.getChildFragmentManager(), "ChoosePayMethodFragment");
                // The result listener is registered on the chooser under the same key used as its
                // tag, and PayMethodResultHandler acts only on that key.
                androidx.fragment.app.FragmentKt.setFragmentResultListener(choosePayMethodFragment, "ChoosePayMethodFragment", new PayMethodResultHandler(buyFragment));
                break;
            case 3:
                Intrinsics.checkNotNullParameter(buyFragment, "this$0");
                // Branches on the zone type's ordinal. Ordinal 0 does nothing, 1 and 2 open a city
                // picker, 3 opens a route picker, and any higher ordinal loads the zone dictionary
                // first.
                switch (buyFragment.getViewModel().getZoneType().ordinal()) {
                    case 0:
                        break;
                    case 1:
                    case 2:
                        ZoneType zoneType = buyFragment.getViewModel().getZoneType();
                        // ZONE_AREA_ONE_CITY maps to 2 and picks the one-city title; the other
                        // city type maps to 1 and picks the first-city title.
                        int titleMapping = zoneType == ZoneType.ZONE_AREA_ONE_CITY ? 2 : 1;
                        String title = buyFragment.getString(titleMapping == 2 ? R.string.sale_zone_one_city_title : R.string.sale_zone_two_first_city_title);
                        Intrinsics.checkNotNullExpressionValue(title, "when (viewModel.zoneType\u2026_title)\n                }");
                        ZoneType zoneType2 = buyFragment.getViewModel().getZoneType();
                        List list = buyFragment.getViewModel().selectedProducts;
                        ClockSource clockSource = buyFragment.getViewModel().selectedRoute;
                        // The literal 1 is passed through unchanged. The service type comes from
                        // the selected route, or is null when no route is selected.
                        ZoneCitiesFragment zoneCitiesFragment = ZoneCitiesFragment.Factory.newInstance(title, zoneType2, 1, list, clockSource != null ? clockSource.getServiceType() : null);
                        zoneCitiesFragment.listener = new CitiesSelectCallback(zoneCitiesFragment, buyFragment);
                        zoneCitiesFragment.show(buyFragment.getParentFragmentManager(), "ZoneCitiesFragment");
                        break;
                    case 3:
                        List list2 = buyFragment.getViewModel().selectedProducts;
                        // Only the first selected product is read, as a Zone; an empty list gives
                        // a null zone code for the route picker.
                        Zone zone = (Zone) kotlin.collections.CollectionsKt.firstOrNull(list2);
                        String zoneCode = zone != null ? zone.code : null;
                        ClockSource clockSource2 = buyFragment.getViewModel().selectedRoute;
                        ZenmeZoFragment zenmeZoFragment = new ZenmeZoFragment();
                        zenmeZoFragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_selected_zone", zoneCode), new Pair<>("arg_service_type", clockSource2 != null ? clockSource2.getServiceType() : null)));
                        zenmeZoFragment.routesListener = new RouteSelectCallback(zenmeZoFragment, buyFragment);
                        zenmeZoFragment.show(buyFragment.getParentFragmentManager(), "ZenmeZoFragment");
                        break;
                    default:
                        BuyViewModel viewModel = buyFragment.getViewModel();
                        ZonesDialogLauncher zonesDialogLauncher = new ZonesDialogLauncher(buyFragment);
                        viewModel.getClass();
                        // The zone dictionary is loaded in the view model's scope, with
                        // ZonesDialogLauncher handed in as the callback that opens the zones
                        // dialog from a list.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DictZonesLoader(viewModel, zonesDialogLauncher, null));
                        break;
                }
                break;
            case 4:
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(buyFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> BuyFragmentJobsKt.pickValidFrom(buyFragment, completion));
                break;
            case 5:
                Iterable tariffs = buyFragment.getViewModel().paymentMethods;
                ProductsDiscount productsDiscount = buyFragment.getViewModel().selectedTariff;
                List railTariffs = buyFragment.getViewModel().routeStops;
                buyFragment.getViewModel().getClass();
                Intrinsics.checkNotNullParameter(tariffs, "tariff");
                // Sizes the list from the source collection, falling back to 10 when the source is
                // not a Collection.
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(tariffs, 10);
                ArrayList profiles = new ArrayList<>(capacity);
                // Each paymentMethods element is taken as a Pair of Profile and Tariff and wrapped
                // as a ProfileTariff for the dialog. An element of any other type fails the cast.
                for (Pair pair : (Iterable<Pair>) tariffs) {
                    Profile profile = (Profile) pair.getFirst();
                    Tariff tariff = (Tariff) pair.getSecond();
                    profiles.add(new BuyFragment.ProfileTariff(profile, tariff));
                }
                Intrinsics.checkNotNullParameter(railTariffs, "railTariffs");
                TariffDialogFragment tariffDialogFragment = new TariffDialogFragment();
                tariffDialogFragment.setArguments(BundleKt.bundleOf(new Pair<>("profile", profiles), new Pair<>("DEFAULTTARIFF", productsDiscount),
                        new Pair<>("RAILTARIFFS", railTariffs)));
                tariffDialogFragment.show(buyFragment.getParentFragmentManager(), "TariffDialogFragment");
                // The selection callbacks are assigned right after show. show only commits the
                // dialog's transaction and does not display it at once.
                tariffDialogFragment.onProfileSelected = new ProfileSubmitHandler(buyFragment);
                tariffDialogFragment.onTariffSelected = new PriceSelectedHandler(buyFragment);
                break;
            case 6:
                Intent chooseLineIntent = new Intent(buyFragment.requireContext(), ChooseLineActivity.class);
                // Passes the fragment's manual-pick flag and call context to ChooseLineActivity;
                // the activity's result comes back through firstLauncher.
                chooseLineIntent.putExtra("pick_line_manual", buyFragment.pickLineManual);
                chooseLineIntent.putExtra("call_context_key", buyFragment.callContext);
                buyFragment.firstLauncher.launch(chooseLineIntent);
                break;
            default:
                // The dismiss callback runs first, then the product parameters are cleared, and
                // only then is the fragment dismissed.
                buyFragment.getOnDismissCallback().invoke();
                BuyViewModel viewModel2 = buyFragment.getViewModel();
                viewModel2.productParams.clear();
                buyFragment.dismiss();
                break;
        }
    }
}
