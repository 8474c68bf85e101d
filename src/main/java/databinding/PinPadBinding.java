/*
 * Holds typed references to the views of the fragment_pin_pad layout: a nested ConstraintLayout,
 * three ImageViews, the library's PinPad view, a RecyclerView, two TextViews and three
 * FrameLayouts. inflate builds the view tree from the layout and hands its root to bind. bind is
 * the only caller of the private constructor, so every binding it returns has all eleven child
 * views found and non-null. The binding keeps references only and adds no behaviour to the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.lib.pinpad.ui.pinpad.PinPad;

/**
 * View binding of the PIN pad screen (layout fragment_pin_pad).
 */
public final class PinPadBinding implements ViewBinding {
    /**
     * This field is private, unlike the child fields, so the root is reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout pinPadClStatus;
    @NonNull
    public final ImageView pinPadIvClose;
    @NonNull
    public final ImageView pinPadIvStatus;
    @NonNull
    public final PinPad pinPadLlNumbers;
    @NonNull
    public final RecyclerView pinPadRvPin;
    @NonNull
    public final TextView pinPadTvForgotPin;
    @NonNull
    public final TextView pinPadTvSubtitle;
    @NonNull
    public final FrameLayout sliderGradinet;
    @NonNull
    public final FrameLayout sliderPartOfGradient;
    @NonNull
    public final FrameLayout sliderResizedContainer;
    @NonNull
    public final ImageView userPhoto;

    /**
     * The constructor is private so the non-null contract of the fields rests on bind's checks; no
     * outside caller can pass a null view here.
     */
    private PinPadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout pinPadClStatus,
            @NonNull ImageView pinPadIvClose, @NonNull ImageView pinPadIvStatus, @NonNull PinPad pinPadLlNumbers,
            @NonNull RecyclerView pinPadRvPin, @NonNull TextView pinPadTvForgotPin, @NonNull TextView pinPadTvSubtitle,
            @NonNull FrameLayout sliderGradinet, @NonNull FrameLayout sliderPartOfGradient,
            @NonNull FrameLayout sliderResizedContainer, @NonNull ImageView userPhoto) {
        this.rootView = rootView;
        this.pinPadClStatus = pinPadClStatus;
        this.pinPadIvClose = pinPadIvClose;
        this.pinPadIvStatus = pinPadIvStatus;
        this.pinPadLlNumbers = pinPadLlNumbers;
        this.pinPadRvPin = pinPadRvPin;
        this.pinPadTvForgotPin = pinPadTvForgotPin;
        this.pinPadTvSubtitle = pinPadTvSubtitle;
        this.sliderGradinet = sliderGradinet;
        this.sliderPartOfGradient = sliderPartOfGradient;
        this.sliderResizedContainer = sliderResizedContainer;
        this.userPhoto = userPhoto;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinPadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the root gets layout params that fit it; attaching waits
        // for the check below, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_pin_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinPadBinding bind(@NonNull View rootView) {
        int id;
        // The eleven lookups run in field order, and each sets id before searching, so a break
        // carries the id of the first missing view. For example, if pin_pad_rv_pin is absent, the
        // first four views are found and the fifth check breaks. The remaining six are never
        // looked up, and the message names pin_pad_rv_pin.
        missingId: {
            id = R.id.pin_pad_cl_status;
            ConstraintLayout pinPadClStatus = ViewBindings.findChildViewById(rootView, id);
            if (pinPadClStatus == null) break missingId;
            id = R.id.pin_pad_iv_close;
            ImageView pinPadIvClose = ViewBindings.findChildViewById(rootView, id);
            if (pinPadIvClose == null) break missingId;
            id = R.id.pin_pad_iv_status;
            ImageView pinPadIvStatus = ViewBindings.findChildViewById(rootView, id);
            if (pinPadIvStatus == null) break missingId;
            id = R.id.pin_pad_ll_numbers;
            PinPad pinPadLlNumbers = ViewBindings.findChildViewById(rootView, id);
            if (pinPadLlNumbers == null) break missingId;
            id = R.id.pin_pad_rv_pin;
            RecyclerView pinPadRvPin = ViewBindings.findChildViewById(rootView, id);
            if (pinPadRvPin == null) break missingId;
            id = R.id.pin_pad_tv_forgot_pin;
            TextView pinPadTvForgotPin = ViewBindings.findChildViewById(rootView, id);
            if (pinPadTvForgotPin == null) break missingId;
            id = R.id.pin_pad_tv_subtitle;
            TextView pinPadTvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (pinPadTvSubtitle == null) break missingId;
            id = R.id.slider_gradinet;
            FrameLayout sliderGradinet = ViewBindings.findChildViewById(rootView, id);
            if (sliderGradinet == null) break missingId;
            id = R.id.slider_part_of_gradient;
            FrameLayout sliderPartOfGradient = ViewBindings.findChildViewById(rootView, id);
            if (sliderPartOfGradient == null) break missingId;
            id = R.id.slider_resized_container;
            FrameLayout sliderResizedContainer = ViewBindings.findChildViewById(rootView, id);
            if (sliderResizedContainer == null) break missingId;
            id = R.id.user_photo;
            ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
            if (userPhoto == null) break missingId;
            // rootView must itself be a ConstraintLayout; a root of another type fails this cast
            // with ClassCastException even after all eleven ids were found.
            return new PinPadBinding((ConstraintLayout) rootView, pinPadClStatus, pinPadIvClose, pinPadIvStatus,
                    pinPadLlNumbers, pinPadRvPin, pinPadTvForgotPin, pinPadTvSubtitle, sliderGradinet,
                    sliderPartOfGradient, sliderResizedContainer, userPhoto);
        }
        // This is reached only through a break; getResourceName turns the stored id into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
