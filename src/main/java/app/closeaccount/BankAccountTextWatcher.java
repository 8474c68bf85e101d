/*
 * Validates a bank account number as the user types. After each change it stores the text in the
 * view model, chooses an error message from the length and a mod-97 check, then sets the input
 * layout's error and end icon from that result. The primary button stays enabled only while there
 * is no error and the view model's canProceed value is true; a null value counts as false.
 */
package app.closeaccount;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.google.android.material.textfield.TextInputLayout;

import java.math.BigInteger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.application.account_close.CloseAccountApplicationViewModel;

public final class BankAccountTextWatcher implements TextWatcher {
    public final CloseAccountApplicationFragment fragment;

    public BankAccountTextWatcher(CloseAccountApplicationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        CloseAccountApplicationFragment closeAccountApplicationFragment = this.fragment;
        int defaultRequest = CloseAccountApplicationFragment.DEFAULT_REQUEST;
        CloseAccountApplicationViewModel viewModel = closeAccountApplicationFragment.getViewModel();
        String text = String.valueOf(editable);
        Context context = this.fragment.requireContext();
        viewModel.getClass();
        // The raw text is stored before validation, so invalid input is kept as well.
        viewModel.pin = text;
        String str = null;
        // Shorter than 26 characters gives the length error, longer gives the IBAN error, and
        // exactly 26 runs the checksum.
        if (text.length() < 26) {
            str = context.getString(R.string.edit_bank_account_error_length);
        } else if (text.length() == 26) {
            // IBAN mod-97 check: the check digits move to the end, after the country code PL written as digits (P=25, L=21)
            String substring = text.substring(2);
            String substring2 = text.substring(0, 2);
            // For 26 characters this gives 24 + 4 + 2 = 30 characters; for example "12" followed
            // by 24 digits becomes those 24 digits, then "2521", then "12".
            String rearranged = substring + "2521" + substring2;
            CharsKt.checkRadix(10);
            int length = rearranged.length();
            BigInteger number = null;
            // Any character that is not a decimal digit leaves number null, which is then treated
            // as zero; 0 mod 97 is 0, so such input gets the IBAN error.
            if (length != 0) {
                boolean digitsOnly = true;
                if (length != 1) {
                    int i = rearranged.charAt(0) == '-' ? 1 : 0;
                    for (; i < length; i++) {
                        if (Character.digit(rearranged.charAt(i), 10) < 0) {
                            digitsOnly = false;
                            break;
                        }
                    }
                } else if (Character.digit(rearranged.charAt(0), 10) < 0) {
                    digitsOnly = false;
                }
                if (digitsOnly) {
                    CharsKt.checkRadix(10);
                    number = new BigInteger(rearranged, 10);
                }
            }
            // Only a remainder of exactly 1 passes, which leaves str null.
            if ((number == null ? BigInteger.ZERO : number).mod(new BigInteger("97")).intValue() != 1) {
                str = context.getString(R.string.edit_bank_account_error_iban);
            }
        } else {
            str = context.getString(R.string.edit_bank_account_error_iban);
        }
        ((TextInputLayout) this.fragment.binding.firstGroup).setError(str);
        ((TextInputLayout) this.fragment.binding.firstGroup).setEndIconVisible(str == null);
        ((Button) this.fragment.binding.buttonPrimary).setEnabled((str == null) && Intrinsics.areEqual(this.fragment.getViewModel().canProceed.getValue(), Boolean.TRUE));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
