/*
 * One click listener serves three buttons of CarrierCardDetailsFragment, picked by action: 0
 * handles locking, 1 renaming, and any other value deleting. Each path reads the fragment's
 * carrier and currentCarrier, and shows a BottomLockedSheet when currentCarrier's status is not 1.
 * Action 0 skips that check when both carriers have the same id. Otherwise the path opens a sheet
 * on the parent fragment manager or, for a carrier with status 2, goes straight to the PIN check
 * through requestPinAuth, recording the reason in pendingAction.
 */
package app.carrier;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.carrier2.CarrierEditNameDialogFragment;
import app.ui.base.SecureBottomSheet;

import dialog.BottomDialogSheetFragment;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.quamedex.ui.pin.VerifyPinActivity;

import sheet.BottomLockedSheet;

public final class CarrierClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, or any other value for the default branch.
     */
    public final int action;
    public final CarrierCardDetailsFragment owner;

    public CarrierClickListener(final CarrierCardDetailsFragment owner, final int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Both confirmation sheets built below use this OK_CANCEL type.
        BottomDialogSheetFragment.Type2 type2 = BottomDialogSheetFragment.Type2.OK_CANCEL;
        // Default tag for the delete sheet; the default branch replaces it with
        // "BottomLockedSheet" when it shows the locked sheet instead.
        String str = "DialogSheet";
        switch (action) {
            case 0: {
                CarrierCardDetailsFragment fragment = this.owner;
                // Throws if owner is null, before any of its fields is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Null-safe id comparison: a missing carrier or currentCarrier yields a null id,
                // so two missing ids count as equal. For example, ids "A" and "A" give true, while
                // "A" and "B" give false.
                boolean selectedNetworkCarrier = Intrinsics.areEqual(fragment.carrier != null ? fragment.carrier.carrierId : null, fragment.currentCarrier != null ? fragment.currentCarrier.carrierId : null);
                // Another carrier can only be changed while the current one is active.
                if (!selectedNetworkCarrier && (fragment.currentCarrier != null ? fragment.currentCarrier.status : 0) != 1) {
                    new BottomLockedSheet(CarrierCardDetailsFragment.NoOpCallbackB.INSTANCE).show(fragment.getParentFragmentManager(), "BottomLockedSheet");
                    return;
                }
                // A carrier with status 2 skips the warning sheet and goes straight to the PIN
                // check; a missing carrier reads as status 0 and takes the sheet path.
                if ((fragment.carrier != null ? fragment.carrier.status : 0) == 2) {
                    // 4 marks this direct path; the sheet's accept callback sets 3 instead.
                    fragment.pendingAction = 4;
                    ActivityResultLauncher<Intent> activityResultLauncher = fragment.requestPinAuth;
                    // An unset launcher throws UninitializedPropertyAccessException; the throw
                    // null after it only satisfies the compiler's flow analysis.
                    if (activityResultLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("requestPinAuth");
                        throw null;
                    }
                    FragmentActivity requireActivity = fragment.requireActivity();
                    activityResultLauncher.launch(new Intent(requireActivity, VerifyPinActivity.class));
                    return;
                }
                // The description uses the same id comparison as above: ids "A" and "B" give
                // carrier_lock_warning_desc, equal ids give
                // carrier_lock_warning_desc_for_current_carrier.
                BottomDialogSheetFragment bottomDialogSheetFragment = new BottomDialogSheetFragment(type2, fragment.getString(R.string.carrier_lock_warning_title), fragment.getString(!Intrinsics.areEqual(fragment.carrier != null ? fragment.carrier.carrierId : null, fragment.currentCarrier != null ? fragment.currentCarrier.carrierId : null) ? R.string.carrier_lock_warning_desc : R.string.carrier_lock_warning_desc_for_current_carrier), null, fragment.getString(R.string.cancel_underline), null, 0, 232);
                bottomDialogSheetFragment.show(fragment.getParentFragmentManager(), "DialogSheet");
                // show() commits its fragment transaction asynchronously, so callbacks assigned
                // right after it are already in place before the sheet is displayed.
                bottomDialogSheetFragment.onAcceptAction = new CarrierLockDialogCallback(fragment, bottomDialogSheetFragment);
                bottomDialogSheetFragment.onCancelAction = DefaultDialogCallback.INSTANCE;
                return;
            }
            case 1: {
                CarrierCardDetailsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Renaming is offered only while currentCarrier has status 1; a missing
                // currentCarrier counts as 0 and gets the locked sheet.
                if ((fragment.currentCarrier != null ? fragment.currentCarrier.status : 0) == 1) {
                    String carrierName = fragment.carrier != null ? fragment.carrier.carrierName : null;
                    // A missing carrier or carrier name opens the dialog with an empty string.
                    if (carrierName == null) {
                        carrierName = "";
                    }
                    CarrierEditNameDialogFragment carrierEditNameDialogFragment = new CarrierEditNameDialogFragment(carrierName);
                    // Stored on the fragment, replacing any earlier reference held there.
                    fragment.bottomSheetDialog = carrierEditNameDialogFragment;
                    carrierEditNameDialogFragment.show(fragment.getParentFragmentManager(), "CarrierEditNameDialogFragment");
                } else {
                    new BottomLockedSheet(CarrierCardDetailsFragment.NoOpCallbackC.INSTANCE).show(fragment.getParentFragmentManager(), "BottomLockedSheet");
                }
                return;
            }
            // Any action other than 0 or 1 lands here, for example 2.
            default: {
                CarrierCardDetailsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SecureBottomSheet sheet;
                FragmentManager manager;
                if ((fragment.currentCarrier != null ? fragment.currentCarrier.status : 0) == 1) {
                    String string = fragment.getString(R.string.carrier_delete_warning_title);
                    String string2 = fragment.getString(R.string.carrier_delete_warning_desc);
                    String string3 = fragment.getString(R.string.cancel_underline);
                    // The fragment itself is passed into the sheet, and the sheet is also stored
                    // in the fragment's deleteConfirmDialog.
                    BottomDialogSheetFragment deleteDialog = new BottomDialogSheetFragment(type2, string, string2, null, string3, fragment, 0, 200);
                    sheet = deleteDialog;
                    fragment.deleteConfirmDialog = deleteDialog;
                    manager = fragment.getParentFragmentManager();
                } else {
                    sheet = new BottomLockedSheet(CarrierCardDetailsFragment.NoOpCallbackD.INSTANCE);
                    manager = fragment.getParentFragmentManager();
                    str = "BottomLockedSheet";
                }
                // A single show call serves both branches, with the sheet, manager and tag chosen
                // above.
                sheet.show(manager, str);
                return;
            }
        }
    }
}
