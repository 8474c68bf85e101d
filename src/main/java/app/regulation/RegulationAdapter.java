/*
 * Lists regulation items, each as a row with a formatted header, a switch for the item's checked
 * state, and optional download and text-version links. createItemViewHolder builds the row views
 * into a MultiLayoutBinding. RegulationViewHolder.bind fills them from one RegulationToUpdate,
 * hides links the item lacks, and attaches listeners that get the adapter and the item. No header
 * or footer row is created. The mode field changes how bind styles the switch, and the three
 * Function1 fields start as no-op callbacks.
 */
package app.regulation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;
import ui.binding2.MultiLayoutBinding;
import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pl.fenteto.innompa.m2go.R;
import androidx.viewbinding.ViewBindings;

public final class RegulationAdapter extends ListWithFooterAdapter<RegulationToUpdate> {

    /**
     * Read only in bind, so a change affects rows bound afterwards. A value of 2 gives the switch
     * a custom track and ties the required-text-version view to the switch; any other value hides
     * that view.
     */
    public int mode;
    /**
     * Each callback starts as a shared no-op instance below; the fields are public and non-final,
     * so they can be reassigned at any time.
     */
    public Function1<? super RegulationToUpdate, Unit> onToggle;
    public Function1<? super RegulationToUpdate, Unit> onDownloadClick;
    public Function1<? super RegulationToUpdate, Unit> onVersionClick;

    public RegulationAdapter() {
        super(1);
        this.mode = 1;
        this.onToggle = DefaultToggleCallback.INSTANCE;
        this.onDownloadClick = DefaultDownloadCallback.INSTANCE;
        this.onVersionClick = DefaultVersionCallback.INSTANCE;
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // No header row: null is returned once the parent has been checked.
        return null;
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // No footer row either.
        return null;
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        // Inflates the row without attaching it, then looks up each required child by ID.
        // missingId tracks the ID being sought, so the exception can name the first absent view.
        View inflate = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_regulation_to_update, recyclerView, false);
        int missingId = R.id.regulations_cl;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.regulations_cl);
        if (constraintLayout != null) {
            missingId = R.id.regulations_sw;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(inflate, R.id.regulations_sw);
            if (switchCompat != null) {
                missingId = R.id.regulations_tv_download;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.regulations_tv_download);
                if (textView != null) {
                    missingId = R.id.regulations_tv_header;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.regulations_tv_header);
                    if (textView2 != null) {
                        missingId = R.id.regulations_tv_required_text_version;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.regulations_tv_required_text_version);
                        if (textView3 != null) {
                            missingId = R.id.regulations_tv_text_version;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.regulations_tv_text_version);
                            if (textView4 != null) {
                                // The layout root must be a ConstraintLayout.
                                return new RegulationViewHolder(new MultiLayoutBinding((ViewGroup) (ConstraintLayout) inflate, (View) constraintLayout, (View) switchCompat, textView, (View) textView2, (View) textView3, (View) textView4, 6));
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six lookups returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class RegulationViewHolder extends ItemViewHolder {
        public final MultiLayoutBinding binding;

        public RegulationViewHolder(MultiLayoutBinding multiLayoutBinding) {
            super(multiLayoutBinding);
            this.binding = multiLayoutBinding;
        }

        @Override
        public final void bind(Object item) {
            // A null item passes this cast, and the null check below then leaves every view and
            // listener as an earlier bind set them.
            RegulationToUpdate regulationToUpdate = (RegulationToUpdate) item;
            MultiLayoutBinding multiLayoutBinding = this.binding;
            // The outer adapter is captured so that listeners receive it and mode can be read.
            RegulationAdapter regulationAdapter = RegulationAdapter.this;
            // The header text is the item's string resource with contentDescription as its one
            // format argument, resolved through the row root's context.
            if (regulationToUpdate != null) {
                ((TextView) multiLayoutBinding.secondaryView).setText(multiLayoutBinding.asConstraintLayout().getContext().getString(regulationToUpdate.textResourceId, new Object[]{regulationToUpdate.contentDescription}));
                // With an attachment, the download view is made visible (0) and gets an action-0
                // listener. Without one, it is set to GONE (8) and no new listener is attached.
                if (regulationToUpdate.hasAttachment) {
                    TextView textView = (TextView) multiLayoutBinding.titleView;
                    Intrinsics.checkNotNullExpressionValue(textView, "regulationsTvDownload");
                    textView.setVisibility(0);
                    ((TextView) multiLayoutBinding.titleView).setOnClickListener(new RegulationClickListener(regulationAdapter, regulationToUpdate, 0));
                } else {
                    TextView textView2 = (TextView) multiLayoutBinding.titleView;
                    Intrinsics.checkNotNullExpressionValue(textView2, "regulationsTvDownload");
                    textView2.setVisibility(8);
                }
                // Same pattern keyed on textVersionUrl: null hides the text-version view; anything
                // else shows it with an action-1 listener.
                if (regulationToUpdate.textVersionUrl == null) {
                    TextView textView3 = (TextView) multiLayoutBinding.labelView;
                    Intrinsics.checkNotNullExpressionValue(textView3, "regulationsTvTextVersion");
                    textView3.setVisibility(8);
                } else {
                    TextView textView4 = (TextView) multiLayoutBinding.labelView;
                    Intrinsics.checkNotNullExpressionValue(textView4, "regulationsTvTextVersion");
                    textView4.setVisibility(0);
                    ((TextView) multiLayoutBinding.labelView).setOnClickListener(new RegulationClickListener(regulationAdapter, regulationToUpdate, 1));
                }
                // The switch takes its item's state before the item's listener, so a recycled row
                // neither shows nor reports the state of the row it drew before.
                ((SwitchCompat) multiLayoutBinding.tertiaryView).setOnCheckedChangeListener(null);
                ((SwitchCompat) multiLayoutBinding.tertiaryView).setChecked(regulationToUpdate.isChecked);
                ((SwitchCompat) multiLayoutBinding.tertiaryView).setOnCheckedChangeListener(new RegulationCheckListener(regulationAdapter, multiLayoutBinding, regulationToUpdate));
                // In mode 2 the track comes from custom_valid_switch_track, and the
                // required-text-version view shows only while the switch is off: isChecked false
                // gives visibility 0, true gives 8. The switch was just set from the item, so this
                // reflects the item and not the row's earlier contents.
                if (regulationAdapter.mode == 2) {
                    SwitchCompat switchCompat = (SwitchCompat) multiLayoutBinding.tertiaryView;
                    Context context = this.binding.asConstraintLayout().getContext();
                    switchCompat.setTrackDrawable(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.custom_valid_switch_track));
                    TextView textView5 = (TextView) multiLayoutBinding.inputField;
                    Intrinsics.checkNotNullExpressionValue(textView5, "regulationsTvRequiredTextVersion");
                    textView5.setVisibility(((SwitchCompat) multiLayoutBinding.tertiaryView).isChecked() ? 8 : 0);
                    return;
                }
                // Any other mode always hides the required-text-version view.
                TextView textView6 = (TextView) multiLayoutBinding.inputField;
                Intrinsics.checkNotNullExpressionValue(textView6, "regulationsTvRequiredTextVersion");
                textView6.setVisibility(8);
            }
        }
    }

    /**
     * Default onToggle: an arity-1 Kotlin function (the super argument) that rejects a null item
     * and otherwise just returns Unit. Its single INSTANCE is shared by every adapter.
     */
    public static final class DefaultToggleCallback extends Lambda implements Function1 {
        public static final DefaultToggleCallback INSTANCE = new DefaultToggleCallback();

        public DefaultToggleCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((RegulationToUpdate) obj, "it");
            return Unit.INSTANCE;
        }
    }

    /**
     * Same no-op shape, used as the initial onDownloadClick.
     */
    public static final class DefaultDownloadCallback extends Lambda implements Function1 {
        public static final DefaultDownloadCallback INSTANCE = new DefaultDownloadCallback();

        public DefaultDownloadCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((RegulationToUpdate) obj, "it");
            return Unit.INSTANCE;
        }
    }

    /**
     * Same no-op shape, used as the initial onVersionClick.
     */
    public static final class DefaultVersionCallback extends Lambda implements Function1 {
        public static final DefaultVersionCallback INSTANCE = new DefaultVersionCallback();

        public DefaultVersionCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            Intrinsics.checkNotNullParameter((RegulationToUpdate) obj, "it");
            return Unit.INSTANCE;
        }
    }
}
