/*
 * Handles focus changes for three fragments, chosen by the type code given at construction. The
 * code must match the fragment passed in, or the cast fails with ClassCastException. Type 0 opens
 * ClaimFragment's country picker when its field gains focus. Type 1 and every other value adjust
 * the search hint of ZenmeZoFragment or SearchFragment and request the soft keyboard on focus.
 * Losing focus does nothing for type 0 and sets the hint text back for the other two.
 */
package app.claim;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import app.zenmezo.ZenmeZoFragment;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import planner.ui.SearchFragment;

import pl.fenteto.innompa.m2go.R;

import databinding.FragmentSearchBinding;

import ui.binding2.MultiLayoutBinding;

public final class FocusListener implements View.OnFocusChangeListener {
  public final int type;
  public final Fragment fragment;

  public FocusListener(int type, Fragment fragment) {
    this.type = type;
    this.fragment = fragment;
  }

  @Override // android.view.View.OnFocusChangeListener
  public final void onFocusChange(View view, boolean hasFocus) {
    int type = this.type;
    Fragment fragment = this.fragment;
    switch (type) {
      case 0:
        int noRequest = ClaimFragment.NO_REQUEST;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only gaining focus opens the picker; leaving the field is ignored.
        if (hasFocus) {
            ((ClaimFragment) fragment).showCountryPicker();
            return;
        }
        return;
      case 1:
        int defaultIndex = ZenmeZoFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (hasFocus) {
            ZenmeZoFragment zenmeZoFragment = (ZenmeZoFragment) fragment;
            // On focus the floating hint is switched off and cleared, so it does not sit above
            // what the user types.
            MultiLayoutBinding binding = zenmeZoFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((TextInputLayout) binding.inputField).setHintEnabled(false);
            MultiLayoutBinding binding2 = ((ZenmeZoFragment) fragment).binding;
            Intrinsics.checkNotNull(binding2);
            ((TextInputLayout) binding2.inputField).setHint(null);
            ZenmeZoFragment zenmeZoFragment2 = (ZenmeZoFragment) fragment;
            // "input_method" is Context.INPUT_METHOD_SERVICE, and if that service is missing the
            // keyboard request is skipped. Flag 1 is InputMethodManager.SHOW_IMPLICIT, a request
            // the system may decline.
            InputMethodManager inputMethodManager = (InputMethodManager) zenmeZoFragment2.requireContext().getSystemService("input_method");
            if (inputMethodManager != null) {
                MultiLayoutBinding binding3 = zenmeZoFragment2.binding;
                Intrinsics.checkNotNull(binding3);
                inputMethodManager.showSoftInput((TextInputEditText) binding3.tertiaryView, 1);
                return;
            }
            return;
        }
        // On losing focus the route search hint text is set again from resources.
        ZenmeZoFragment zenmeZoFragment3 = (ZenmeZoFragment) fragment;
        MultiLayoutBinding binding4 = zenmeZoFragment3.binding;
        Intrinsics.checkNotNull(binding4);
        ((TextInputLayout) binding4.inputField).setHint(zenmeZoFragment3.getString(R.string.zone_route_search_hint));
        return;
      default:
        int defaultStopIndex = SearchFragment.DEFAULT_STOP_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SearchFragment searchFragment = (SearchFragment) fragment;
        FragmentSearchBinding searchBinding = searchFragment.binding;
        // Unlike the other branches, a null binding here throws
        // UninitializedPropertyAccessException rather than a NullPointerException, and each later
        // read of binding repeats that check. The hint is cleared while the field is focused and
        // set back to the search hint when focus leaves. For example, tapping away from the search
        // box shows the hint again.
        if (searchBinding != null) {
            ((TextInputLayout) searchBinding.searchInputLayout).setHint(hasFocus ? null : searchFragment.getString(R.string.search_hint_search));
            if (hasFocus) {
                // Hint display is turned off only on focus, and the keyboard is then requested for
                // the search text box with the same implicit flag as type 1.
                FragmentSearchBinding searchBinding2 = ((SearchFragment) fragment).binding;
                if (searchBinding2 != null) {
                    ((TextInputLayout) searchBinding2.searchInputLayout).setHintEnabled(false);
                    InputMethodManager inputMethodManager2 = (InputMethodManager) ((SearchFragment) fragment).requireContext().getSystemService("input_method");
                    if (inputMethodManager2 != null) {
                        FragmentSearchBinding searchBinding3 = ((SearchFragment) fragment).binding;
                        if (searchBinding3 != null) {
                            inputMethodManager2.showSoftInput((TextInputEditText) searchBinding3.searchEditText, 1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return;
    }
  }
}
