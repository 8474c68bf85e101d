/*
 * Configures a home-screen widget through a single dismiss button. initViews inflates the layout
 * and requires the button, and loadData later attaches its click handler, so it depends on
 * initViews having stored binding first.
 */
package pl.fenteto.innompa.module.core.ui.widget;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.ui.base.ClickHandler;

import app.widget.WidgetConfigurationBase;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.GenericLayoutBinding;

public final class WidgetConfigurationActivity extends WidgetConfigurationBase {

    public GenericLayoutBinding binding;

    @Override
    public final void initViews() {
        View view = getLayoutInflater().inflate(R.layout.activity_widget_configuration, null, false);
        Button dismissButton = ViewBindings.findChildViewById(view, R.id.dismiss);
        // If the dismiss button is missing, the layout is rejected with the resource name of that
        // id.
        if (dismissButton == null) {
            String resourceName = view.getResources().getResourceName(R.id.dismiss);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new GenericLayoutBinding(3, (ConstraintLayout) view, dismissButton);
        setContentView(binding.getConstraintLayout());
    }

    @Override
    public final void loadData() {
        // The button sits in binding's payload; its handler receives the integer 27 and this
        // activity.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((Button) binding.payload).setOnClickListener(new ClickHandler(27, this));
    }
}
