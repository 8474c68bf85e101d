/*
 * Sets up the travel screen. It inflates a layout that must contain the bottom menu, colours the
 * status bar white, starts a setup coroutine on the activity's lifecycle scope and hands that same
 * scope to the bottom menu. It then at once shows a bottom sheet with the "functionality available
 * soon" warning, wiring one callback for when the sheet hides and one for when it is destroyed.
 */
package pl.fenteto.innompa.module.core.ui.travel;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.BuildersKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import menu.MenuNavigator;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

import app.cymeren.CymeRenFragment;
import app.cymeren.ProgressState;

import gardario.BaseTravelActivity;
import gardario.ClearTopActivityAction;
import gardario.ClearTopIntentAction;
import gardario.TravelSetupCoroutine;

import ui.binding2.GenericLayoutBinding;

public final class TravelActivity extends BaseTravelActivity {
    /**
     * Holds the root layout plus the bottom menu, which is reached later as payload.
     */
    public GenericLayoutBinding binding;
    public MenuNavigator viewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_travel, null, false);
        BottomMenuComponent bottomMenu = ViewBindings.findChildViewById(view, R.id.menu_bottom_component);
        // Without the bottom menu the layout is rejected, and the message carries the missing
        // view's resource name.
        if (bottomMenu == null) {
            String resourceName = view.getResources().getResourceName(R.id.menu_bottom_component);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new GenericLayoutBinding(2, (ConstraintLayout) view, bottomMenu);
        setContentView(binding.getConstraintLayout());
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));

        // Because it is launched on the lifecycle scope, the coroutine is cancelled when the
        // activity is destroyed; it is given this activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TravelSetupCoroutine(this, null));

        // The bottom menu gets the same lifecycle scope as the setup coroutine.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        ((BottomMenuComponent) binding.payload).setScope(LifecycleOwnerKt.getLifecycleScope(this));

        // The sheet is built in the WARNING progress state and shown under the tag BottomCymeRen.
        // Its hide callback receives the sheet, and its destroy callback receives this activity.
        CymeRenFragment sheet = CymeRenFragment.CymeRenFactory.create(CymeRenFragment.Companion, getString(R.string.functionality_available_soon), null, ProgressState.WARNING, null, null, null, 0L, null, 1018);
        sheet.show(getSupportFragmentManager(), "BottomCymeRen");
        sheet.onHideCallback = new ClearTopIntentAction(sheet);
        sheet.onDestroyCallback = new ClearTopActivityAction(this);
    }
}
