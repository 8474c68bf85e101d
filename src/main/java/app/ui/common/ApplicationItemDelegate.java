/*
 * RecyclerView adapter for the application list. It builds each row holder from
 * R.layout.item_application, binds each ApplicationModel's texts and colours into it, and lets
 * DiffFooterAdapter apply list updates through ApplicationDiffCallbacks. Header and footer holders
 * are returned as null. Row clicks go through OnClickDispatcher, and onItemClick does nothing
 * until a caller replaces it.
 */
package app.ui.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ixmenix.AppHelpers;
import app.claim.model.ApplicationModel;
import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;
import app.support.OnClickDispatcher;

import attachment.ItemViewInflater;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;


import pl.fenteto.innompa.m2go.R;

import ui.binding2.MultiLayoutBinding;


public final class ApplicationItemDelegate extends DiffFooterAdapter<ApplicationModel> {
    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView rvParent) {
        Intrinsics.checkNotNullParameter(rvParent, "parent");
        // Null means no header row is supplied; the footer method below does the same.
        return null;
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView rvParent) {
        Intrinsics.checkNotNullParameter(rvParent, "parent");
        return null;
    }
    /**
     * Starts as the no-op handler, so a click before a caller assigns its own does not hit a null
     * function.
     */
    public Function1<? super ApplicationModel, Unit> onItemClick = DefaultItemClickHandler.INSTANCE;

    public ApplicationItemDelegate() {
        // 1 is passed to DiffFooterAdapter together with the shared diff callback.
        super(1, ApplicationDiffCallbacks.diffCallback);
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView rvParent) {
        // The row is inflated without attaching it to the parent, because RecyclerView adds the
        // row itself.
        View itemView = ItemViewInflater.inflateItem(rvParent, "parent", R.layout.item_application, rvParent, false);
        // missingId is updated before each lookup, so if a view is absent the thrown message names
        // the first one not found. For example, a layout lacking status_tv reports that id even
        // though the four views before it were found.
        int missingId = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(itemView, R.id.description);
        if (description != null) {
            missingId = R.id.header_title;
            TextView headerTitle = (TextView) ViewBindings.findChildViewById(itemView, R.id.header_title);
            if (headerTitle != null) {
                missingId = R.id.item_background;
                CardView itemBackground = (CardView) ViewBindings.findChildViewById(itemView, R.id.item_background);
                if (itemBackground != null) {
                    missingId = R.id.status;
                    MaterialCardView status = (MaterialCardView) ViewBindings.findChildViewById(itemView, R.id.status);
                    if (status != null) {
                        missingId = R.id.status_tv;
                        MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.status_tv);
                        if (statusText != null) {
                            // The title id comes from another library's R class, not from the
                            // app's.
                            missingId = com.facebook.stetho.R.id.title;
                            TextView title = (TextView) ViewBindings.findChildViewById(itemView, com.facebook.stetho.R.id.title);
                            if (title != null) {
                                MultiLayoutBinding binding = new MultiLayoutBinding((ConstraintLayout) itemView, description,
                                        (View) headerTitle, (View) itemBackground, (ViewGroup) status, (View) statusText, title, 5);
                                return new ApplicationViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null, so a half-built binding is never returned.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class DefaultItemClickHandler extends Lambda implements Function1 {
        public static final DefaultItemClickHandler INSTANCE = new DefaultItemClickHandler();

        public DefaultItemClickHandler() {
            super(1);
        }

        /**
         * Ignores the clicked model and returns Unit.
         */
        @Override
        public final Object invoke(Object it) {
            ApplicationModel model = (ApplicationModel) it;
            return Unit.INSTANCE;
        }
    }

    public final class ApplicationViewHolder extends ItemViewHolder {
        public final MultiLayoutBinding binding;

        public ApplicationViewHolder(MultiLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            ApplicationModel model = (ApplicationModel) item;
            MultiLayoutBinding binding = this.binding;
            // A null item leaves the recycled row showing whatever the previous item bound.
            if (model == null) return;

            // A new dispatcher is attached on every bind, so a click always carries the model now
            // shown rather than an earlier one.
            binding.asConstraintLayout().setOnClickListener(new OnClickDispatcher(3, ApplicationItemDelegate.this, model));

            TextView title = (TextView) binding.titleView;
            title.setText(model.title);

            TextView description = (TextView) binding.labelView;
            description.setText(model.shortDescription);

            TextView headerTitle = (TextView) binding.primaryView;
            // The date header is shown only when a date exists and showDate is set. A date with
            // showDate false is still written into the view, but the view stays hidden.
            boolean hasDate = model.date != null && model.showDate;
            AppHelpers.setVisible(headerTitle, hasDate);
            if (model.date != null) headerTitle.setText(model.date);

            MaterialTextView statusText = (MaterialTextView) binding.inputField;
            statusText.setText(model.statusText);

            MaterialCardView statusCard = (MaterialCardView) binding.secondaryView;
            // statusBackground is a colour resource id, resolved against the row's context.
            statusCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                            binding.asConstraintLayout().getContext(),
                            model.statusBackground
                    )
            );

            Number fontColor = model.fontColor;
            if (fontColor != null) {
                statusText.setTextColor(
                        ContextCompat.getColor(
                                binding.asConstraintLayout().getContext(),
                                fontColor.intValue()
                        )
                );
            } else {
                // Black is set explicitly because holders are reused. Without it, a row without
                // fontColor would keep the previous item's text colour.
                statusText.setTextColor(Color.BLACK);
            }

            CardView card = (CardView) binding.tertiaryView;
            // background is also a colour resource id and becomes the card's background colour.
            card.setBackgroundColor(
                    ContextCompat.getColor(
                            binding.asConstraintLayout().getContext(),
                            model.background
                    )
            );
        }
    }
}
