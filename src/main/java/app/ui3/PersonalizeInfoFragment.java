/*
 * Builds the personalize-info screen by binding its inflated layout by hand, then wires three
 * bound views to ButtonClickListener instances numbered 0 to 2. onCreateView checks that every
 * required child view exists before it creates the binding. onDestroyView clears the binding, so
 * onViewCreated only works after a successful onCreateView.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.binding2.ButtonRowBinding;

import androidx.viewbinding.ViewBindings;

public final class PersonalizeInfoFragment extends BasePersonalizeInfoFragment {

    public static final int DEFAULT_INDEX = 0;

    public ButtonRowBinding binding;

    /**
     * Default handler for a change in checked state; it ignores the value until a caller assigns a
     * real handler.
     */
    public Function1<? super Boolean, Unit> onCheckedChange = NoOpBooleanHandler.INSTANCE;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        var binding = this.binding;
        Intrinsics.checkNotNull(binding);

        // Each listener gets a distinct index so one listener class can tell the three views
        // apart.
        binding.iconView.setOnClickListener(new ButtonClickListener(this, 0));
        binding.labelView.setOnClickListener(new ButtonClickListener(this, 1));
        binding.actionButton.setOnClickListener(new ButtonClickListener(this, 2));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with the fragment's own inflater and no parent, so nothing is attached here;
        // the returned view is attached by the fragment manager.
        View inflate = this.getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_personalize_info, (ViewGroup)null, false);
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // below names exactly that missing view.
        int id = pl.fenteto.innompa.m2go.R.id.cancel;
        TextView textView = (TextView)ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.cancel);
        if (textView != null) {
            id = pl.fenteto.innompa.m2go.R.id.close_icon;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.close_icon);
            if (imageView != null) {
                id = pl.fenteto.innompa.m2go.R.id.main_bold_text;
                // main_bold_text, main_small_text and personalize_image are only checked for
                // presence and are not stored in the binding.
                if ((TextView)ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.main_bold_text) != null) {
                    id = pl.fenteto.innompa.m2go.R.id.main_small_text;
                    if ((TextView)ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.main_small_text) != null) {
                        id = pl.fenteto.innompa.m2go.R.id.personalize_account_button;
                        MaterialButton materialButton = (MaterialButton)ViewBindings.findChildViewById(inflate,
                                pl.fenteto.innompa.m2go.R.id.personalize_account_button);
                        if (materialButton != null) {
                            id = pl.fenteto.innompa.m2go.R.id.personalize_image;
                            if ((ImageView)ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.personalize_image) != null) {
                                this.binding = new ButtonRowBinding((ConstraintLayout)inflate, textView, imageView, materialButton);
                                var constraint = this.binding.asConstraintLayout();
                                Intrinsics.checkNotNullExpressionValue(constraint, "binding.root");
                                return constraint;
                            }
                        }
                    }
                }
            }
        }

        // Example: if close_icon is missing, id still equals R.id.close_icon and the message ends
        // with that resource's name.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view is not retained; a later onViewCreated needs a fresh
        // onCreateView first.
        this.binding = null;
    }

}
