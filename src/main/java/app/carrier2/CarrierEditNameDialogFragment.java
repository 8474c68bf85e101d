/*
 * A bottom-sheet dialog for editing a name. The input starts with the name given to the
 * constructor, and the sheet closes once the view model's saveResult emits a non-null value. The
 * view model is resolved lazily, with extras and factory from the hosting activity and the store
 * from AccountUtilsKt.activityViewModelStore. onCreateView binds six views into MultiLayoutBinding
 * and throws if any is missing. onViewCreated logs the screen, fills the input, wires the close
 * and save buttons and starts observing saveResult.
 */
package app.carrier2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Lazy;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.base.ClickHandler;

import app.support.LiveDataUtilsKt;
import app.support.OnClickDispatcher;

import app.account.AccountUtilsKt;

import ui.binding2.MultiLayoutBinding;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel;

import androidx.viewbinding.ViewBindings;

public final class CarrierEditNameDialogFragment extends CarrierEditDialogBase {
    public static final int DEFAULT_VALUE = 0;
    public MultiLayoutBinding binding;
    /**
     * Text put into the input each time a view is created. It is null when the sheet was built
     * with the no-argument constructor.
     */
    public final String name;
    public final Lazy viewModel;

    public CarrierEditNameDialogFragment(String name) {
        super();
        this.name = name;
        // Nothing is resolved until viewModel.getValue(). The producers call requireActivity(),
        // which throws IllegalStateException if the fragment isn't attached at that moment.
        final Lazy viewModelLazy = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(CarrierEditViewModel.class), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return AccountUtilsKt.activityViewModelStore(CarrierEditNameDialogFragment.this, "requireActivity().viewModelStore");
            }
        }, () -> requireActivity().getDefaultViewModelCreationExtras(), new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                return CarrierEditNameDialogFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        });

        viewModel = viewModelLazy;
    }

    /**
     * Used by the fragment manager when it re-creates the sheet (a rotation, a restore). The input
     * then gets back the text it held from the sheet's saved state.
     */
    public CarrierEditNameDialogFragment() {
        this(null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ((CarrierEditViewModel) viewModel.getValue()).logScreen("CarrierEditNameDialogFragment screen");

        MultiLayoutBinding binding = this.binding;
        // binding is set in onCreateView. Reaching here without it throws through
        // Intrinsics.throwUninitializedPropertyAccessException.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The three views are cast to the input, close and save types, so MultiLayoutBinding must
        // hold them in those slots. The input then receives name, and a null name leaves it empty.
        View inputEditText = (TextInputEditText) binding.primaryView;
        View closeButton = (ImageButton) binding.tertiaryView;
        View submitButton = (Button) binding.secondaryView;

        ((TextInputEditText) inputEditText).setText(name);
        ((ImageButton) closeButton).setOnClickListener(new ClickHandler(13, this));
        ((Button) submitButton).setOnClickListener(new OnClickDispatcher(9, this, binding));
        // Observer is bound to getViewLifecycleOwner(), and null values are filtered before ValidationResultHandler
        // runs.
        LiveDataUtilsKt.observeNonNull(((CarrierEditViewModel) viewModel.getValue()).saveResult, getViewLifecycleOwner(), new ValidationResultHandler(this));
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        com.google.android.material.bottomsheet.BottomSheetDialog it = (com.google.android.material.bottomsheet.BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // State 3 is BottomSheetBehavior.STATE_EXPANDED. With dragging off, the sheet can't be
        // pulled down.
        it.getBehavior().setState(3);
        it.getBehavior().setDraggable(false);

        return it;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // id is set before each lookup, so the exception at the end names the first view that is
        // missing.
        int id = R.id.carrier_dialog_bt_save_data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is not used, and the root is returned unattached.
        View view = inflater.inflate(R.layout.fragment_carrier_dialog_edit, null, false);
        View saveData = (Button) ViewBindings.findChildViewById(view, id);
        if (saveData != null) {
            id = R.id.carrier_dialog_edit_et_name;
            TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, id);

            if (textInputEditText != null) {
                id = R.id.carrier_dialog_ib_close;
                ImageButton close = (ImageButton) ViewBindings.findChildViewById(view, id);

                if (close != null) {
                    id = R.id.carrier_dialog_il_name;

                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
                    if (textInputLayout != null) {
                        id = R.id.carrier_dialog_tv_description;
                        TextView description = (TextView) ViewBindings.findChildViewById(view, id);
                        // Example: if every view up to the input layout exists but the description
                        // does not, id is carrier_dialog_tv_description and the thrown message
                        // ends with its resource name.
                        if (description != null) {
                            id = R.id.carrier_dialog_tv_title;

                            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                            if (title != null) {
                                // The layout root must be a LinearLayout or this cast fails. The
                                // binding is stored before returning, and onViewCreated relies on
                                // that.
                                MultiLayoutBinding binding = new MultiLayoutBinding((LinearLayout) view, (Button) saveData, textInputEditText, close, textInputLayout, description, title);
                                this.binding = binding;
                                LinearLayout root = binding.asLinearLayout();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw (new NullPointerException("Missing required view with ID: ".concat(resourceName)));
    }
}
