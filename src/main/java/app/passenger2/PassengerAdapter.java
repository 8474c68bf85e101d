/*
 * Binds Passenger items into a RecyclerView list that ends in a footer and has no header. The two
 * create methods inflate a row layout, look up each required child view and wrap them in a binding
 * held by an inner view holder. Each passenger row shows the alias, an avatar loaded through Glide
 * from a Base64 photo, and a click that goes to an OnClickDispatcher unless the row is the
 * selected passenger. If the avatar image cannot be loaded, a drawn initial is shown instead.
 * Holders read the adapter's final fields through PassengerAdapter.this, so the constructor's
 * values govern every bound row.
 */
package app.passenger2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextPaint;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ixmenix.AvatarConfig;
import app.documents.ui.ClickDispatcher;
import app.list2.ItemViewHolder;
import app.list2.ListWithFooterAdapter;
import app.myaccount.CheckedChangeHandler;
import app.passenger.db.Passenger;
import app.support.OnClickDispatcher;
import attachment.ItemViewInflater;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.ConsentsRowBinding;
import ui.binding2.FragmentSelectionDialogBinding;

public final class PassengerAdapter extends ListWithFooterAdapter<Passenger> {

    public final PassengerListener listener;
    /**
     * Compared with each passenger's userId in bind to pick out the one row that loses its
     * mainView image and its click.
     */
    public final int selectedId;

    public final boolean hideSelectedItem;
    public final boolean selectable;

    public PassengerAdapter(PassengerListener listener, int selectedId) {
        super(1);
        this.listener = listener;
        this.selectedId = selectedId;
        // Both flags are final and set only here, so every adapter hides the selected passenger's
        // mainView and click, and its rows always take the branch that sets the checkbox to GONE.
        hideSelectedItem = true;
        selectable = false;
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView parent) {
        View root = ItemViewInflater.inflate(parent, "parent", R.layout.item_person_passenger_footer, parent, false);
        ConstraintLayout layout = (ConstraintLayout) root;
        // missingId always holds the id being looked up, so a null lookup leaves the exception
        // naming exactly that view; it advances only after the previous view was found.
        int missingId = R.id.passenger_profile_iv_add;
        ImageView addIcon = (ImageView) ViewBindings.findChildViewById(root, R.id.passenger_profile_iv_add);
        if (addIcon != null) {
            missingId = R.id.textView;
            TextView label = (TextView) ViewBindings.findChildViewById(root, R.id.textView);
            if (label != null) {
                missingId = R.id.view;
                View divider = ViewBindings.findChildViewById(root, R.id.view);
                if (divider != null) {
                    ConsentsRowBinding binding = new ConsentsRowBinding(layout, layout, addIcon, label, divider, 7);
                    return new PassengerAdapter.FooterViewHolder(binding);
                }
            }
        }
        // Reached only when a lookup failed; for example, a missing divider gives a message ending
        // in the resource name of R.id.view.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // This list has no header.
    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView parent) {
        return null;
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView parent) {
        View root = ItemViewInflater.inflate(parent, "parent", R.layout.item_person_passenger_profile, parent, false);
        // Lookups run in the order checkbox, name, arrow, avatar, and missingId moves with them,
        // so the message names the first view absent from the layout.
        int missingId = com.facebook.stetho.R.id.checkbox;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(root, com.facebook.stetho.R.id.checkbox);
        if (checkBox != null) {
            // The root must itself be a LinearLayout; it goes to the binding constructor twice, in
            // its first and third slots.
            LinearLayout layout = (LinearLayout) root;
            missingId = R.id.passenger_profile_item_tv_name;
            TextView nameView = (TextView) ViewBindings.findChildViewById(root, R.id.passenger_profile_item_tv_name);
            if (nameView != null) {
                missingId = R.id.passenger_profile_iv_arrow;
                ImageView arrowView = (ImageView) ViewBindings.findChildViewById(root, R.id.passenger_profile_iv_arrow);
                if (arrowView != null) {
                    missingId = R.id.passenger_profile_iv_avatar;
                    ImageView avatarView = (ImageView) ViewBindings.findChildViewById(root, R.id.passenger_profile_iv_avatar);
                    if (avatarView != null) {
                        FragmentSelectionDialogBinding binding = new FragmentSelectionDialogBinding(layout, checkBox, layout, nameView, arrowView, avatarView);
                        return new PassengerAdapter.PassengerViewHolder(binding);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inner rather than static, so bind can hand the enclosing adapter to the click dispatcher.
     */
    public final class FooterViewHolder extends ItemViewHolder {

        public static final int TYPE_FOOTER = 0;

        public final ConsentsRowBinding binding;

        public FooterViewHolder(ConsentsRowBinding binding) {
            super(binding);
            this.binding = binding;
        }

        /**
         * The footer ignores its item; each bind installs a fresh ClickDispatcher built with the
         * adapter on the footer's root layout.
         */
        @Override
        public final void bind(Object item) {
            ((ConstraintLayout) this.binding.switchOne).setOnClickListener(new ClickDispatcher(1, PassengerAdapter.this));
        }
    }

    public final class PassengerViewHolder extends ItemViewHolder {

        public static final int TYPE_PROFILE = 0;

        public final FragmentSelectionDialogBinding binding;

        public PassengerViewHolder(FragmentSelectionDialogBinding binding) {
            super(binding);
            this.binding = binding;
        }

        @Override
        public final void bind(Object item) {
            // The item may be null; every field read below is guarded, so a null passenger yields
            // an empty name, a "?" avatar and a visible, clickable row.
            Passenger passenger = (Passenger) item;
            FragmentSelectionDialogBinding binding = this.binding;
            PassengerAdapter adapter = PassengerAdapter.this;

            // When selectable, the old listener is removed before setChecked so that restoring a
            // recycled row's state does not fire the previous row's handler; the new handler is
            // attached only afterwards.
            if (!adapter.selectable) {
                ((CheckBox) binding.secondaryView).setVisibility(View.GONE);
            } else {
                ((CheckBox) binding.secondaryView).setOnCheckedChangeListener(null);
                ((CheckBox) binding.secondaryView).setChecked(passenger != null ? passenger.inZenneBex : false);
                ((CheckBox) binding.secondaryView).setOnCheckedChangeListener(new CheckedChangeHandler(1, passenger));
            }

            String encodedPhoto;
            byte[] photo;
            // A null passenger or photo leaves photo null, and that null is still passed to Glide;
            // a string that is not Base64 makes Base64.decode throw IllegalArgumentException.
            if (passenger != null && (encodedPhoto = passenger.photo) != null) {
                photo = Base64.decode(encodedPhoto, Base64.DEFAULT);
            } else {
                photo = null;
            }
            ((TextView) binding.titleText).setText(passenger != null ? passenger.alias : null);

            // Held as BaseRequestOptions until the error drawable is added, then cast back to
            // RequestBuilder for apply and into.
            BaseRequestOptions builder = Glide.with(this.binding.getLinearLayout().getContext()).load(photo);

            Context context = this.binding.getLinearLayout().getContext();

            String alias;
            // alias ends up non-empty: null becomes "" and then "?", so StringsKt.first below
            // cannot throw.
            if (passenger == null || (alias = passenger.alias) == null) {
                alias = "";
            }
            if (alias.length() == 0) {
                alias = "?";
            }

            // Placeholder avatar: the capitalised initial on a circle coloured from the name
            AvatarConfig.uiContext = context;
            // 100 * 0.21 gives a text size of 21.0, stored on the shared AvatarConfig and read
            // back below.
            AvatarConfig.textSize = (float) (100 * 0.21);
            // Only the first character is drawn, upper-cased with Locale.ROOT so the result does
            // not depend on the device locale; "anna" gives "A".
            String text = String.valueOf(StringsKt.first(alias)).toUpperCase(Locale.ROOT);
            Paint t = new TextPaint();
            t.setAntiAlias(true);
            float fontSize = AvatarConfig.textSize;
            Context ctx = AvatarConfig.uiContext;
            if (ctx == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uiContext");
                throw null;
            }
            // Scales the stored size by the display's scaledDensity; for example, 21.0 × 2.0 gives
            // 42-pixel text.
            t.setTextSize(fontSize * ctx.getResources().getDisplayMetrics().scaledDensity);
            t.setColor(Color.WHITE);

            Paint circle = new Paint();
            circle.setAntiAlias(true);
            Rect cc = new Rect(0, 0, 100, 100);
            circle.setColor(Color.TRANSPARENT);
            // The avatar is drawn on a 100 × 100 ARGB bitmap whose background rectangle is filled
            // with the transparent paint before that paint is recoloured.
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawRect(cc, circle);
            // Grey 100,100,100 is the default; any channel not replaced by a prefix byte keeps
            // 100.
            Integer[] color = new Integer[]{100, 100, 100};

            // Takes two characters when the alias has at least two, otherwise length - 1
            // characters; a one-character alias such as "?" gives "", so no bytes replace the
            // grey.
            String namePrefix = alias.substring(0, alias.length() < 2 ? alias.length() - 1 : 2);
            byte[] bytes = namePrefix.getBytes(Charsets.UTF_8);

            // The bytes of the name prefix replace the red, green and blue channels in turn
            int length = bytes.length;
            int i = 0;
            int j = 0;
            // Stops at whichever runs out first; "Anna" gives prefix "An", bytes 65 and 110, and
            // colour rgb(65, 110, 100).
            while (i < length && j < color.length) {
                color[j] = (int) bytes[i];
                i++;
                j++;
            }

            circle.setColor(Color.rgb(color[0].intValue(), color[1].intValue(), color[2].intValue()));
            RectF rect = new RectF(cc);
            // rect takes the initial's width and its ascent-to-descent height, then is shifted to
            // centre that box in the 100-pixel square; a 20 × 30 box gets left 40 and top 35.
            rect.right = t.measureText(text, 0, 1);
            rect.bottom = t.descent() - t.ascent();
            rect.left += (cc.width() - rect.right) / 2.0F;
            rect.top += (cc.height() - rect.bottom) / 2.0F;
            // dt is 50, so the circle centred at (50, 50) with radius 50 spans the bitmap's full
            // width and height.
            float dt = (float) 100 / 2;

            canvas.drawCircle(dt, dt, dt, circle);
            // ascent is negative, so rect.top - ascent puts the baseline that far below rect.top
            // and the glyph's top at rect.top.
            canvas.drawText(text, rect.left, rect.top - t.ascent(), t);

            // The drawn initial serves only as Glide's error image, while circleCrop rounds
            // whatever image loads into the avatar view.
            RequestBuilder g = (RequestBuilder) builder.error(new BitmapDrawable(context.getResources(), bitmap));
            RequestOptions cro = RequestOptions.circleCropTransform();

            RequestBuilder request = g.apply(cro);
            ImageView view = (ImageView) this.binding.extra;
            request.into(view);

            // Both branches set visibility and the click listener because holders are reused;
            // INVISIBLE keeps the image's space, so the selected row keeps its layout.
            if (passenger != null && passenger.userId == adapter.selectedId && adapter.hideSelectedItem) {
                ((ImageView) this.binding.mainView).setVisibility(View.INVISIBLE);
                ((LinearLayout) binding.tertiaryView).setOnClickListener(null);
            } else {
                ((ImageView) this.binding.mainView).setVisibility(View.VISIBLE);
                ((LinearLayout) binding.tertiaryView).setOnClickListener(new OnClickDispatcher(26, adapter, passenger));
            }
        }
    }
}
