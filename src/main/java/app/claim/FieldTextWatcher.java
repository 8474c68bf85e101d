/*
 * Ties one form field to the fragment's error display: after each edit it calls showFieldError for
 * its field with true. The two earlier TextWatcher callbacks do nothing.
 */
package app.claim;

import android.text.Editable;
import android.text.TextWatcher;

public final class FieldTextWatcher implements TextWatcher {
  public final ClaimFragment fragment;
  public final int field;

  public FieldTextWatcher(ClaimFragment claimFragment, int field) {
    this.fragment = claimFragment;
    this.field = field;
  }

  @Override // android.text.TextWatcher
  public final void afterTextChanged(Editable editable) {
    ClaimFragment fragment = this.fragment;
    int field = this.field;
    int noRequest = ClaimFragment.NO_REQUEST;
    // Runs on every change to the text, including text set from code, not only on typing.
    fragment.showFieldError(field, true);
  }

  @Override // android.text.TextWatcher
  public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
  }

  @Override // android.text.TextWatcher
  public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
  }
}
