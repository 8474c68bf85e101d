/*
 * Shows the screen asking the user to update the app. It colours the navigation bar, then inflates
 * a layout that must hold a close button, an update button, a logo, an arrows image, a content
 * text and a title, and wires the two buttons to click listeners. Only the root, the two buttons
 * and the logo go into binding; the other three views are looked up only so that a layout lacking
 * them fails at once.
 */
package pl.fenteto.innompa.module.core.ui.update_version;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.updateversion.UpdateClickListener;
import app.updateversion.UpdateVersionActivityBase;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.ButtonRowBinding;

public final class UpdateAppVersionActivity extends UpdateVersionActivityBase {
    /**
     * Assigned only after all six views are found, then read to attach the click listeners.
     */
    public ButtonRowBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        final int navigationBarColor = ContextCompat.getColor(this, R.color.primary_background);
        window.setNavigationBarColor(navigationBarColor);

        View view = getLayoutInflater().inflate(R.layout.activity_update_version, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.button_close_app;
        TextView closeAppButton = ViewBindings.findChildViewById(view, R.id.button_close_app);
        if (closeAppButton != null) {
            missingId = R.id.button_update;
            MaterialButton updateButton = ViewBindings.findChildViewById(view, R.id.button_update);
            if (updateButton != null) {
                missingId = R.id.logo_gzm;
                ImageView logo = ViewBindings.findChildViewById(view, R.id.logo_gzm);
                if (logo != null) {
                    missingId = R.id.update_arrows;
                    // The arrows, content and title views are checked for presence but are not
                    // kept.
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.update_arrows) != null) {
                        missingId = R.id.update_content;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.update_content) != null) {
                            missingId = R.id.update_title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.update_title) != null) {
                                binding = new ButtonRowBinding((ConstraintLayout) view, closeAppButton, updateButton, logo);
                                setContentView(binding.asConstraintLayout());
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                }

                                // Both listeners are the same class built with this activity; the
                                // second argument, 0 or 1, is all that tells them apart.
                                binding.labelView.setOnClickListener(new UpdateClickListener(this, 0));
                                binding.actionButton.setOnClickListener(new UpdateClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view not found. For example, if the buttons and logo are
        // present but the arrows image is not, the message reports update_arrows.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
