/*
 * Shows profile tariffs as selectable rows and highlights the row whose profile code equals the
 * code given to the constructor. The owning fragment creates the adapter with that code, assigns
 * onProfileClick and then loads items through replaceItems. Each bound row gets a click listener
 * built from its tariff, its binding and this adapter. ProfileClickNoop is the click callback
 * until a real one is assigned.
 */
package app.zenmezo;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.sale.Profile;
import app.sale.buy.BuyFragment;
import app.subscription.ui.ScheduleItemClickListener;
import app.ui.binding2.TariffRowBinding;

import kotlin.NotImplementedError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.innompa.m2go.R;

public final class ProfileListAdapter extends ListWithFooterAdapter<BuyFragment.ProfileTariff> {
    /**
     * Compared with each row's profile code. Intrinsics.areEqual treats two nulls as equal, so a
     * null code here matches rows whose tariff, profile or code is null.
     */
    public final String defaultTariffCode;
    /**
     * Starts as ProfileClickNoop. TariffDialogFragment replaces it with a ProfileSelectHandler
     * before any items are loaded.
     */
    public Function1<? super BuyFragment.ProfileTariff, Unit> onProfileClick;

    public final class ProfileViewHolder extends ItemViewHolder {
        public static final int ITEM_TYPE = 0;
        public final TariffRowBinding binding;

        public ProfileViewHolder(TariffRowBinding tariffRowBinding) {
            super(tariffRowBinding);
            this.binding = tariffRowBinding;
        }

        @Override
        public final void bind(Object obj) {
            // The cast accepts null. A null item is still bound: it gets no title, and it is
            // marked selected only when defaultTariffCode is also null.
            BuyFragment.ProfileTariff profileTariff = (BuyFragment.ProfileTariff) obj;
            TariffRowBinding tariffRowBinding = this.binding;

            int background;
            Profile profile;
            String profileCode;
            if (profileTariff != null && (profile = profileTariff.profile) != null) {
                profileCode = profile.tProfileCode;
            } else {
                profileCode = null;
            }
            // Example: with defaultTariffCode "A", a profile coded "A" gets the selected
            // background and a profile coded "B" gets the plain one. The icon below follows the
            // same test.
            if (Intrinsics.areEqual(profileCode, ProfileListAdapter.this.defaultTariffCode)) {
                background = R.drawable.bs_list_item_background_selected;
            } else {
                background = R.drawable.bs_list_item_background;
            }

            tariffRowBinding.contentLayout.setBackgroundResource(background);

            Profile iconProfile;
            String iconProfileCode;
            // The code is read again with the same null guards as above, so the icon is chosen by
            // the same comparison as the background.
            if (profileTariff != null && (iconProfile = profileTariff.profile) != null) {
                iconProfileCode = iconProfile.tProfileCode;
            } else {
                iconProfileCode = null;
            }
            tariffRowBinding.iconView.setImageResource(
                    Intrinsics.areEqual(iconProfileCode, ProfileListAdapter.this.defaultTariffCode) ?
                                    R.drawable.ic_check_on_18 :
                                    R.drawable.ic_check_off_18);

            // The listener is rebuilt on every bind, so a recycled holder acts on the tariff it
            // shows now and not on an earlier one.
            tariffRowBinding.contentLayout.setOnClickListener(new ScheduleItemClickListener(profileTariff, tariffRowBinding, ProfileListAdapter.this, 2));
            TextView titleText = tariffRowBinding.titleText;
            String description = null;
            if (profileTariff != null) {
                Profile titleProfile = profileTariff.profile;
                if (titleProfile != null) {
                    description = titleProfile.tariffProfileDescription;
                }
            }
            // A missing description passes null, which leaves the title empty instead of keeping
            // text from the view's previous bind.
            titleText.setText(description);
        }
    }

    public ProfileListAdapter(String str) {
        super(1);
        this.defaultTariffCode = str;
        // The constructor assigns the no-op callback, so the field holds a callable value before
        // the fragment sets a real handler.
        this.onProfileClick = ProfileClickNoop.INSTANCE;
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Every item row uses the tariff row binding, inflated with the RecyclerView's own
        // context.
        return new ProfileViewHolder(TariffRowBinding.inflate(LayoutInflater.from(recyclerView.getContext()), recyclerView));
    }

    /**
     * Default click callback. It throws for a null tariff through the parameter check and
     * otherwise does nothing.
     */
    public static final class ProfileClickNoop extends Lambda<Unit> implements Function1<BuyFragment.ProfileTariff, Unit> {
        public static final ProfileClickNoop INSTANCE = new ProfileClickNoop();

        public ProfileClickNoop() {
            super(1);
        }

        @Override
        public final Unit invoke(BuyFragment.ProfileTariff profileTariff) {
            Intrinsics.checkNotNullParameter(profileTariff, "it");
            return Unit.INSTANCE;
        }
    }
}
