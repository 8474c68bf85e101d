/*
 * Handles checked-state changes for several lists, with type choosing how owner and payload are
 * cast. Type 0 reports picker selections, 1 reports a country calling code, 2 updates a
 * subscription status label, 3 and 4 pass consent toggles on, and any other value keeps a
 * permission switch in line with its model.
 */
package app.picker;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.claim.model.Consent;
import app.subscription.ui.EditSubscriptionFragment;
import app.subscription.ui.InjectableBaseFragment;

import com.google.android.material.switchmaterial.SwitchMaterial;

import consent.preview.ConsentListAdapter;
import consent.preview.ConsentListAdapter2;

import countrycode.CountryCodeUiModel;

import app.ui3.CountryCodeAdapter;

import kotlin.jvm.internal.Intrinsics;

import permission.model.PermissionModel;

import pl.fenteto.innompa.m2go.R;

import app.permissions.SetupItemAdapter;

import ui.binding2.ConstraintRootBinding;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  public final int type;
  public final Object owner;
  public final Object payload;

  /**
   * The owner and model classes must match the chosen type, or the first state change throws
   * ClassCastException.
   */
  public CheckedChangeListener(int type, Object owner, Object model) {
    this.type = type;
    this.owner = owner;
    this.payload = model;
  }

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    switch (this.type) {
      case 0:
        BottomPickerAdapter bottomPickerAdapter = (BottomPickerAdapter) this.owner;
        BottomPickerUiModel bottomPickerUiModel = (BottomPickerUiModel) this.payload;
        Intrinsics.checkNotNullParameter(bottomPickerAdapter, "this$0");
        // Only a check reports the selection; an uncheck is ignored.
        if (isChecked) {
          bottomPickerAdapter.onSelected.invoke(bottomPickerUiModel.name, bottomPickerUiModel.code);
        }
        break;
      case 1:
        CountryCodeAdapter countryCodeAdapter = (CountryCodeAdapter) this.owner;
        CountryCodeUiModel countryCodeUiModel = (CountryCodeUiModel) this.payload;
        int defaultValue = CountryCodeAdapter.CountryCodeViewHolder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(countryCodeAdapter, "this$0");
        // As in case 0, only checking reports a calling code.
        if (isChecked) {
          countryCodeAdapter.onCountrySelected.invoke(countryCodeUiModel.callingCode);
        }
        break;
      case 2:
        InjectableBaseFragment editSubscriptionFragment = (EditSubscriptionFragment) this.owner;
        ConstraintRootBinding constraintRootBinding = (ConstraintRootBinding) this.payload;
        int defaultIndex = EditSubscriptionFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(editSubscriptionFragment, "this$0");
        Intrinsics.checkNotNullParameter(constraintRootBinding, "$this_with");
        // getContext may be null when the fragment is not attached. The label text is then set to null.
        Context contextC0 = editSubscriptionFragment.getContext();
        ((TextView) constraintRootBinding.separatorThree).setText(isChecked ? contextC0 != null ? contextC0.getString(R.string.subscription_active) : null : contextC0 != null ? contextC0.getString(R.string.subscription_not_active) : null);
        break;
      case 3:
        ConsentListAdapter consentListAdapter = (ConsentListAdapter) this.owner;
        Consent toggledConsent = (Consent) this.payload;
        int consentViewType = ConsentListAdapter.ConsentViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(consentListAdapter, "this$0");
        // Both directions are reported, with the new state first and then the consent it belongs
        // to.
        consentListAdapter.onConsentToggled.invoke(Boolean.valueOf(isChecked), toggledConsent);
        break;
      case 4:
        ConsentListAdapter2 consentListAdapter2 = (ConsentListAdapter2) this.owner;
        Consent consent = (Consent) this.payload;
        int consent2ViewType = ConsentListAdapter2.ConsentViewHolder.VIEW_TYPE;
        Intrinsics.checkNotNullParameter(consentListAdapter2, "this$0");
        consentListAdapter2.onCheckedChange.invoke(Boolean.valueOf(isChecked), consent);
        break;
      default:
        // In this branch the roles are reversed: owner is the model and payload is the view
        // holder.
        PermissionModel permissionModel = (PermissionModel) this.owner;
        SetupItemAdapter.SetupItemViewHolder setupItemViewHolder = (SetupItemAdapter.SetupItemViewHolder) this.payload;
        int setupViewType = SetupItemAdapter.SetupItemViewHolder.viewType;
        Intrinsics.checkNotNullParameter(permissionModel, "$model");
        Intrinsics.checkNotNullParameter(setupItemViewHolder, "this$0");
        // The switch is forced back to the model's value and the model itself is not changed, so
        // the switch only follows the model. If this listener sits on that same switch, the
        // re-entrant call finds the two equal and does nothing.
        if (permissionModel.checked != isChecked) {
          ((SwitchMaterial) setupItemViewHolder.layoutView.findViewById(R.id.material_switch)).setChecked(permissionModel.checked);
          break;
        }
        break;
    }
  }
}
