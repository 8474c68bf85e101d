package app.pin3;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import pl.fenteto.innompa.m2go.R;

import ui.binding2.StatusBinding;

import androidx.core.content.ContextCompat;

/**
 * Fragment with pin forgotten information
 */
public final class ForgotPinBottomSheet extends BottomSheetDialogFragment {

    public static final int INITIAL_STATE = 0;

    // View Binding instance
    public StatusBinding binding;

    // Handler holding the pending auto-dismiss task, if any
    private Handler dismissHandler;

    /**
     * With m2goConfig the sheet hides its accept button and closes by itself after five seconds.
     */
    public static ForgotPinBottomSheet newInstance(boolean m2goConfig) {
        ForgotPinBottomSheet sheet = new ForgotPinBottomSheet();
        Bundle arguments = new Bundle();
        arguments.putBoolean("M2GO_CONFIG", m2goConfig);
        sheet.setArguments(arguments);
        return sheet;
    }

    /**
     * binding is assigned in onCreateView, so each null check below throws if the view was never created.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // bool stays null when v is null, and null is not equal to true, so that case takes the
        // else branch; a missing M2GO_CONFIG key reads as false.
        Boolean bool = null;
        if (getArguments() != null) {
            boolean isM2goConfig = getArguments().getBoolean("M2GO_CONFIG", false);
            bool = isM2goConfig;
        }
        // In M2GO config mode the accept button is hidden and the sheet closes itself
        if (Intrinsics.areEqual(bool, true)) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button buttonAccept = (Button) binding.primaryView;
            Intrinsics.checkNotNullExpressionValue(buttonAccept, "binding.bottomDialogSheetBtAccept");
            // With the button gone, this branch relies on the delayed task below to call dismiss().
            buttonAccept.setVisibility(View.GONE);
            // Posts the dismissal on the main Looper
            Handler handler = new Handler(Looper.getMainLooper());
            dismissHandler = handler;
            // 5 seconds delay time with the defined work task
            handler.postDelayed(new DismissRunnable(this), 5_000);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView textViewDescription = (TextView) binding.tertiaryView;
            // White text and the forgot_pin_description string are applied only in this mode; the
            // else branch keeps whatever the layout defines.
            textViewDescription.setTextColor(ContextCompat.getColor(
                    requireContext(), R.color.white));
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView tvDescription = (TextView) binding.tertiaryView;
            Intrinsics.checkNotNullExpressionValue(tvDescription, "binding.bottomDialogSheetTvDescription");
            tvDescription.setText(getString(R.string.forgot_pin_description));
        } else {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Button buttonAccept = (Button) binding.primaryView;
            // Outside M2GO mode the button stays visible, and a click makes the same dismiss() call as
            // the delayed task.
            buttonAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Method to inflate Bottom Sheet layout describing how to recover app's pin
     * @param inflater Inflate for pin forgotten bottom sheet layout
     * @param container Bottom sheet layout view
     * @param savedInstanceState Bottom sheet layout state
     * @return Bottom sheet layout view with describing text and button to accept
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is ignored and the view is not attached to it here.
        View view = inflater.inflate(R.layout.fragment_forgot_pin_bottom_sheet, null,
                false);
        // missingId always names the view being looked up, so the exception below reports the
        // first of the three IDs that is absent.
        int missingId = R.id.bottom_dialog_sheet_bt_accept;
        Button button = view.findViewById(R.id.bottom_dialog_sheet_bt_accept);
        if (button != null) {
            missingId = R.id.bottom_dialog_sheet_tv;
            TextView textView = view.findViewById(R.id.bottom_dialog_sheet_tv);
            if (textView != null) {
                missingId = R.id.bottom_dialog_sheet_tv_description;
                TextView textView2 = view.findViewById(R.id.bottom_dialog_sheet_tv_description);
                if (textView2 != null) {
                    StatusBinding statusBinding = new StatusBinding((ConstraintLayout) view, button, textView, textView2, 9);
                    binding = statusBinding;
                    ConstraintLayout constraintLayout = statusBinding.asConstraintLayout();
                    Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
                    return constraintLayout;
                }
            }
        }
        // Reached only when one of the three views is absent from the inflated layout.
        String resourceName = view.getResources()
                .getResourceName(missingId);
        throw new NullPointerException(("Missing required view with ID: ").concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        if (dismissHandler != null) {
            dismissHandler.removeCallbacksAndMessages(null);
            dismissHandler = null;
        }
        super.onDestroyView();
    }

}
