/*
 * Accept handler for the carrier lock warning sheet. It dismisses the sheet it is handed, sets the
 * owner's pendingAction to 3 and launches VerifyPinActivity through the owner's requestPinAuth
 * launcher.
 */
package app.carrier;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import dialog.BottomDialogSheetFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;

public final class CarrierLockDialogCallback extends Lambda<Unit> implements Function2<BottomDialogSheetFragment, Bundle, Unit> {
    public final CarrierCardDetailsFragment owner;
    public final BottomDialogSheetFragment dialog;

    public CarrierLockDialogCallback(CarrierCardDetailsFragment owner, BottomDialogSheetFragment dialog) {
        super(2);
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke(BottomDialogSheetFragment bottomDialogSheetFragment, Bundle bundle) {
        Intrinsics.checkNotNullParameter(bottomDialogSheetFragment, "dialog");
        bottomDialogSheetFragment.dismiss();
        // 3 marks this confirmed path, while CarrierClickListener sets 4 when it launches the PIN
        // check directly for a status-2 carrier.
        owner.pendingAction = 3;
        ActivityResultLauncher<Intent> activityResultLauncher = owner.requestPinAuth;
        // An unset launcher throws UninitializedPropertyAccessException; the throw null after it
        // is never reached.
        if (activityResultLauncher == null) {
            Intrinsics.throwUninitializedPropertyAccessException("requestPinAuth");
            throw null;
        }
        // The intent's context comes from the captured dialog, not from the sheet passed to
        // invoke.
        FragmentActivity requireActivity = dialog.requireActivity();
        activityResultLauncher.launch(new Intent(requireActivity, VerifyPinActivity.class));
        return Unit.INSTANCE;
    }
}
