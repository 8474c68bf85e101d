/*
 * Binds the QR layout. inflate builds the view tree, and bind finds seven views by id: the camera
 * preview, the scanner frame and hint, the torch image, the permission layout and the two buttons.
 * A successful bind returns all seven as final fields; otherwise it throws a NullPointerException
 * naming the first id it couldn't find, so callers never get a partial binding.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/**
 * View binding of fragment_qr_cico: the camera preview with the scanner frame and hint, the torch
 * toggle, the camera permission prompt and the button that opens code entry.
 */
public final class FragmentQrCicoBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final PreviewView previewView;
    /**
     * Typed as plain View, so any view class in the layout can serve as the scanner frame.
     */
    public final View scannerView;
    public final TextView scannerHint;
    /**
     * Bound to the view with id qr_cico_torch, so actionView is the torch toggle.
     */
    public final ImageView actionView;
    public final LinearLayout permissionLayout;
    public final Button secondaryButton;
    public final Button primaryButton;

    private FragmentQrCicoBinding(ConstraintLayout rootView, PreviewView previewView, View scannerView,
            TextView scannerHint, ImageView actionView, LinearLayout permissionLayout, Button secondaryButton,
            Button primaryButton) {
        this.rootView = rootView;
        this.previewView = previewView;
        this.scannerView = scannerView;
        this.scannerHint = scannerHint;
        this.actionView = actionView;
        this.permissionLayout = permissionLayout;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Yields a detached root with no parent layout params.
     */
    public static FragmentQrCicoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrCicoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so the inflater can make matching layout params. The root is
        // attached by hand and only when asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_qr_cico, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentQrCicoBinding bind(View rootView) {
        // The nested ifs walk the ids in a fixed order. id is updated before each lookup, so on a
        // miss it still holds that id when control drops to the throw. For example, with the
        // preview and frame present but qr_cico_scanner_hint missing, the third if fails and the
        // message names the hint.
        int id = R.id.qr_cico_preview;
        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
        if (previewView != null) {
            id = R.id.qr_cico_scanner_frame;
            View scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView != null) {
                id = R.id.qr_cico_scanner_hint;
                TextView scannerHint = ViewBindings.findChildViewById(rootView, id);
                if (scannerHint != null) {
                    id = R.id.qr_cico_torch;
                    ImageView actionView = ViewBindings.findChildViewById(rootView, id);
                    if (actionView != null) {
                        id = R.id.qr_cico_permission_layout;
                        LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
                        if (permissionLayout != null) {
                            id = R.id.qr_cico_secondary_button;
                            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (secondaryButton != null) {
                                id = R.id.qr_cico_primary_button;
                                Button primaryButton = ViewBindings.findChildViewById(rootView, id);
                                if (primaryButton != null) {
                                    // The layout's root must be a ConstraintLayout for this cast.
                                    return new FragmentQrCicoBinding((ConstraintLayout) rootView, previewView, scannerView,
                                            scannerHint, actionView, permissionLayout, secondaryButton, primaryButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into the
        // readable name put in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
