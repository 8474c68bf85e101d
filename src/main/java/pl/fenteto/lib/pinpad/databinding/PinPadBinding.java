/*
 * Binds the keypad views of the pin_pad layout for a caller. Either inflate path builds the view
 * tree and hands it to bind, which looks up every required button by id in a fixed order. bind
 * returns a binding only when all of them are present; otherwise it throws NullPointerException
 * naming the first id it could not find. The binding holds only references to the views, so it
 * adds no state beyond what the layout already has.
 */
package pl.fenteto.lib.pinpad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding of layout pin_pad: the digit buttons and backspace of the keypad. The placeholder
 * button is checked for in bind but not kept.
 */
public final class PinPadBinding implements ViewBinding {
    /**
     * The layout's top view, handed back by getRoot; bind assumes it is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button pinPadBt0;
    @NonNull
    public final Button pinPadBt1;
    @NonNull
    public final Button pinPadBt2;
    @NonNull
    public final Button pinPadBt3;
    @NonNull
    public final Button pinPadBt4;
    @NonNull
    public final Button pinPadBt5;
    @NonNull
    public final Button pinPadBt6;
    @NonNull
    public final Button pinPadBt7;
    @NonNull
    public final Button pinPadBt8;
    @NonNull
    public final Button pinPadBt9;
    @NonNull
    public final Button pinPadBtBackspace;
    /**
     * Stores the views exactly as given, with no null checks, so a binding built directly skips
     * bind's checks for required views.
     */
    public PinPadBinding(@NonNull LinearLayout rootView,
            @NonNull Button pinPadBt0,
            @NonNull Button pinPadBt1,
            @NonNull Button pinPadBt2,
            @NonNull Button pinPadBt3,
            @NonNull Button pinPadBt4,
            @NonNull Button pinPadBt5,
            @NonNull Button pinPadBt6,
            @NonNull Button pinPadBt7,
            @NonNull Button pinPadBt8,
            @NonNull Button pinPadBt9,
            @NonNull Button pinPadBtBackspace) {
        this.rootView = rootView;
        this.pinPadBt0 = pinPadBt0;
        this.pinPadBt1 = pinPadBt1;
        this.pinPadBt2 = pinPadBt2;
        this.pinPadBt3 = pinPadBt3;
        this.pinPadBt4 = pinPadBt4;
        this.pinPadBt5 = pinPadBt5;
        this.pinPadBt6 = pinPadBt6;
        this.pinPadBt7 = pinPadBt7;
        this.pinPadBt8 = pinPadBt8;
        this.pinPadBt9 = pinPadBt9;
        this.pinPadBtBackspace = pinPadBtBackspace;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PinPadBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout gets no layout params from a container and is not attached to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PinPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated without attaching, so the returned root is the layout's
        // own root view rather than the parent. It is then added by hand. When attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.pin_pad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PinPadBinding bind(@NonNull View rootView) {
        // Holds the id being looked up at each step, so after a break it still names the view that
        // was missing.
        int id;
        // Labelled block: each failed lookup breaks out past the return and falls through to the
        // exception below.
        missingId:
        {
            id = R.id.pin_pad_bt_0;
            Button pinPadBt0 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt0 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_1;
            Button pinPadBt1 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt1 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_2;
            Button pinPadBt2 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt2 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_3;
            Button pinPadBt3 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt3 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_4;
            Button pinPadBt4 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt4 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_5;
            Button pinPadBt5 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt5 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_6;
            Button pinPadBt6 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt6 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_7;
            Button pinPadBt7 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt7 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_8;
            Button pinPadBt8 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt8 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_9;
            Button pinPadBt9 = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBt9 == null) {
                break missingId;
            }

            id = R.id.pin_pad_bt_backspace;
            Button pinPadBtBackspace = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBtBackspace == null) {
                break missingId;
            }

            // The placeholder must exist for bind to succeed, even though it is never passed to
            // the constructor.
            id = R.id.pin_pad_bt_placeholder;
            Button pinPadBtPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (pinPadBtPlaceholder == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new PinPadBinding((LinearLayout) rootView, pinPadBt0, pinPadBt1, pinPadBt2, pinPadBt3, pinPadBt4, pinPadBt5, pinPadBt6, pinPadBt7, pinPadBt8, pinPadBt9, pinPadBtBackspace);
        }
        // Turns the numeric id into its full resource name (package:id/entry). For example, a
        // missing pin_pad_bt_3 yields a message ending in id/pin_pad_bt_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
