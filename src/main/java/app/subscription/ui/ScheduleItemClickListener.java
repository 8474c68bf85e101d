/*
 * One click listener shared by several lists: type chooses the behaviour and what owner, binding
 * and item hold. The cases cover a time picker confirmation, tariff and profile rows, a zone
 * multi-select, two single-select zone lists, a company row and an alias row, and any other type
 * falls to a nearest stop row. Each branch casts the three stored objects to the types its case
 * expects, checks the required ones are non-null, updates the row's look or the adapter's
 * selection state, and then tells the adapter's listener or callback. If type does not match the
 * stored objects, a ClassCastException is thrown at click time.
 */
package app.subscription.ui;

import android.view.View;
import android.widget.RadioButton;

import blik.alias.BlikAliasAdapter;

import app.sale.buy.BuyFragment;

import kotlin.collections.CollectionsKt;

import com.google.android.material.timepicker.MaterialTimePicker;

import app.sale.companies.CompaniesAdapter;

import ui.binding2.ConsentsRowBinding;
import ui.binding2.ConstraintRootBinding;

import internal.DateTimeUtils;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.TariffRowBinding;

import java.util.Iterator;

import app.zenmezo.ZoneSelectionListener.ZoneSelectionDefaults;

import app.claim.model.Time;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;

import app.sale.Company;
import app.sale.Price;

import app.zalrizo.NearestStopListener;
import app.zalrizo.NearestStopsAdapter;

import app.transactions2.Zone;

import app.zenmezo.ProfileListAdapter;
import app.zenmezo.SameCodeMatcher;
import app.zenmezo.ZoneCityAdapter;
import app.zenmezo.ZoneListAdapter;
import app.zenmezo.ZoneMultiSelectAdapter;
import app.zenmezo.ZenmeZoAdapter;
import app.zenmezo.ZoneSelectionListener;
import app.zenmezo.ZonesReceiver;

public final class ScheduleItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 7 have their own case and every other value falls
     * to the nearest stop case.
     */
    public final int type;
    public final Object owner;
    public final Object binding;
    public final Object item;

    public ScheduleItemClickListener(Object owner, Object binding, Object item, int type) {
        this.type = type;
        this.owner = owner;
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                EditSubscriptionFragment fragment = (EditSubscriptionFragment) owner;
                MaterialTimePicker picker = (MaterialTimePicker) binding;
                ConstraintRootBinding rootBinding = (ConstraintRootBinding) item;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(picker, "$picker");
                Intrinsics.checkNotNullParameter(rootBinding, "$this_with");
                // The draft time is stored on the view model first and then shown as hour and
                // minute parts joined by a colon, both read from the picker's current values.
                fragment.getViewModel().currentDraft = new Time(picker.getHour(), picker.getMinute());
                rootBinding.notificationTimeText.setText(DateTimeUtils.formatTimePart(picker.getHour()) + ":" + DateTimeUtils.formatTimePart(picker.getMinute()));
                return;
            }
            case 1: {
                Price price = (Price) owner;
                TariffRowBinding row = (TariffRowBinding) binding;
                ZoneListAdapter adapter = (ZoneListAdapter) item;
                Intrinsics.checkNotNullParameter(row, "$this_with");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The price may be null: the zone callback is then skipped, but the row is still
                // painted as selected.
                if (price != null) {
                    adapter.onZoneClick.invoke(price);
                }
                row.itemLayout.setBackgroundResource(R.drawable.bs_list_item_background_selected);
                return;
            }
            case 2: {
                BuyFragment.ProfileTariff tariff = (BuyFragment.ProfileTariff) owner;
                TariffRowBinding row = (TariffRowBinding) binding;
                ProfileListAdapter adapter = (ProfileListAdapter) item;
                Intrinsics.checkNotNullParameter(row, "$this_with");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Same rule as for tariffs: a null tariff is not reported, yet the row still gets
                // the selected background.
                if (tariff != null) {
                    adapter.onProfileClick.invoke(tariff);
                }
                row.itemLayout.setBackgroundResource(R.drawable.bs_list_item_background_selected);
                return;
            }
            case 3: {
                ZoneMultiSelectAdapter adapter = (ZoneMultiSelectAdapter) owner;
                TariffRowBinding row = (TariffRowBinding) binding;
                Zone zone = (Zone) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(row, "$this_with");
                Intrinsics.checkNotNullParameter(zone, "$item");
                // Linear search for a selected zone with the same code; found ends as null when
                // the loop runs out of entries, and areEqual also matches two null codes.
                Iterator iterator = adapter.selectedZones.iterator();
                Object found;
                do {
                    if (!iterator.hasNext()) {
                        found = null;
                        break;
                    }
                    found = iterator.next();
                } while (!Intrinsics.areEqual(((Zone) found).code, zone.code));
                // Toggle the zone: deselect it if present, otherwise select it while below the limit
                if (found != null) {
                    CollectionsKt.removeAll(adapter.selectedZones, new SameCodeMatcher(zone));
                    row.itemLayout.setBackgroundResource(R.drawable.bs_list_item_background);
                    row.checkIcon.setImageResource(R.drawable.ic_check_off_18);
                } else if (adapter.selectedZones.size() < adapter.selectedPosition) {
                    adapter.selectedZones.add(zone);
                    row.itemLayout.setBackgroundResource(R.drawable.bs_list_item_background_selected);
                    row.checkIcon.setImageResource(R.drawable.ic_check_on_18);
                }
                // The listener gets the whole selection after every click, including one that hit
                // the limit and changed nothing.
                adapter.listener.onZonesSelected(adapter.selectedZones);
                return;
            }
            case 4: {
                ZoneCityAdapter adapter = (ZoneCityAdapter) owner;
                Zone zone = (Zone) binding;
                ZoneCityAdapter.CityViewHolder holder = (ZoneCityAdapter.CityViewHolder) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(zone, "$item");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The new code is stored before the branch below, so the else branch sees the
                // clicked zone's code and refreshes the whole list unless that code is null or
                // empty.
                adapter.selectedCityCode = zone.code;
                holder.binding.itemLayout.setBackgroundResource(R.drawable.item_selected_bg);
                holder.binding.checkIcon.setImageResource(R.drawable.ic_check_on_black_18);
                int previousPosition = adapter.selectedPosition;
                // A previous position other than -1 means an earlier row is recorded, and only
                // that row is redrawn; -1 means no position has been recorded yet.
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition);
                } else {
                    String selectedCode = adapter.selectedCityCode;
                    if (!(selectedCode == null || selectedCode.length() == 0)) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // The position is read from the holder at click time, so it is the holder's
                // current adapter position; that row is then redrawn too.
                adapter.selectedPosition = holder.getAdapterPosition();
                adapter.notifyItemChanged(holder.getAdapterPosition());
                ZoneSelectionListener listener = adapter.listener;
                if (listener != null) {
                    // The listener receives a single-element list holding the clicked zone.
                    ZoneSelectionDefaults.onSelectionCleared(listener, CollectionsKt.listOf(zone));
                }
                return;
            }
            case 5: {
                ZenmeZoAdapter adapter = (ZenmeZoAdapter) owner;
                Zone zone = (Zone) binding;
                ZenmeZoAdapter.RouteViewHolder holder = (ZenmeZoAdapter.RouteViewHolder) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(zone, "$item");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // Mirrors the city case with selectedCode: storing it first means the else branch
                // redraws every row whenever no position was recorded and the clicked zone has a
                // non-empty code.
                adapter.selectedCode = zone.code;
                holder.binding.itemLayout.setBackgroundResource(R.drawable.item_selected_bg);
                holder.binding.checkIcon.setImageResource(R.drawable.ic_check_on_black_18);
                int previousPosition = adapter.selectedPosition;
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition);
                } else {
                    String selectedCode = adapter.selectedCode;
                    if (!(selectedCode == null || selectedCode.length() == 0)) {
                        adapter.notifyDataSetChanged();
                    }
                }
                adapter.selectedPosition = holder.getAdapterPosition();
                adapter.notifyItemChanged(holder.getAdapterPosition());
                ZonesReceiver receiver = adapter.callback;
                if (receiver != null) {
                    // The callback is optional; when it is set it receives a one-element list with
                    // the clicked zone.
                    receiver.onZonesReceived(CollectionsKt.listOf(zone));
                }
                return;
            }
            case 6: {
                CompaniesAdapter adapter = (CompaniesAdapter) owner;
                CompaniesAdapter.CompanyViewHolder holder = (CompaniesAdapter.CompanyViewHolder) binding;
                Company company = (Company) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The selected state is applied to the holder's row before the listener hears of
                // the company, which is passed on as it was stored.
                CompaniesAdapter.bindingSelection(adapter, holder.binding, true);
                adapter.listener.onCompanySelected(company);
                return;
            }
            case 7: {
                BlikAliasAdapter adapter = (BlikAliasAdapter) owner;
                BlikAliasesResponseV1.Pair alias = (BlikAliasesResponseV1.Pair) binding;
                TariffRowBinding row = (TariffRowBinding) item;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(row, "$this_with");
                // Unlike the tariff and profile cases, the listener is told first and the row gets
                // a different selected background.
                adapter.listener.onAliasSelected(alias);
                row.itemLayout.setBackgroundResource(R.drawable.list_item_background_selected);
                return;
            }
            default: {
                ConsentsRowBinding row = (ConsentsRowBinding) owner;
                NearestStopsAdapter adapter = (NearestStopsAdapter) binding;
                NearestStop nearestStop = (NearestStop) item;
                Intrinsics.checkNotNullParameter(row, "$this_with");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(nearestStop, "$nearestStop");
                // Marks the row and its radio button as selected, then notifies the optional
                // listener with the stop.
                row.getRoot().setSelected(true);
                ((RadioButton) row.radioButton).setChecked(true);
                NearestStopListener listener = adapter.listener;
                if (listener != null) {
                    listener.onNearestStopSelected(nearestStop);
                }
                return;
            }
        }
    }
}
