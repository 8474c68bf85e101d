/*
 * Keeps a single dash at index 2 of an edited field, then tells EditInvoiceDataFragment that the
 * post code changed and revalidates. beforeTextChanged records in the shared BooleanRef whether
 * the text held a dash before the edit. afterTextChanged uses that flag to tell typing from
 * deleting. Edits made to the Editable here fire the text watchers again, as Android does for
 * Editable changes.
 */
package app.ui.mydata;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Ref;

public final class DateMaskTextWatcher implements TextWatcher {
   public final EditInvoiceDataFragment fragment;
   public final Ref.BooleanRef state;

   public DateMaskTextWatcher(Ref.BooleanRef state, EditInvoiceDataFragment fragment) {
      this.state = state;
      this.fragment = fragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      boolean empty = true;
      if (editable != null && editable.length() != 0) {
         empty = false;
      }

      if (!empty) {
         int dashCounter = 0;
         for (int i = 0; i < editable.length(); ++i) {
            if (editable.charAt(i) == '-') {
               ++dashCounter;
            }
         }

         // the mask allows a single dash right after the second character
         boolean misplacedDash = true;
         if (dashCounter <= 1) {
            int dashCounter2 = 0;
            for (int i = 0; i < editable.length(); ++i) {
               if (editable.charAt(i) == '-') {
                  ++dashCounter2;
               }
            }

            // Reached with no dash, or with one dash at index 2. For example, typing "1" into "12"
            // with no earlier dash gives "12-", and pasting "12345" gives "12-345".
            if (dashCounter2 != 1 || StringsKt.indexOf(editable, '-', 0, false) == 2) {
               misplacedDash = false;
               if (!StringsKt.contains(editable.toString(), "-", false) && editable.length() > 2 || editable.length() == 2 && !this.state.element) {
                  editable.insert(2, "-");
               } else if (editable.length() == 2 && this.state.element) {
                  editable.delete(1, 2);
               }
            }
         }

         if (misplacedDash) {
            // At least one dash exists here, so first is never -1. For example, "1-23" loses its
            // dash to become "123", then gets "12-3".
            int first = StringsKt.indexOf(editable, '-', 0, false);
            if (first != 2) {
               editable.delete(first, first + 1);
            }

            int last = StringsKt.lastIndexOf(editable, '-', StringsKt.getLastIndex(editable), false);
            if (last != -1 && last != 2) {
               editable.delete(last, last + 1);
            }

            if (StringsKt.indexOf(editable, '-', 0, false) != 2 && editable.length() >= 2) {
               editable.insert(2, "-");
            }
         }
      }

      // Runs on every change, empty text included.
      EditInvoiceDataFragment fragment = this.fragment;
      int requestCode = EditInvoiceDataFragment.REQUEST_CODE;
      fragment.onPostCodeChanged();
      this.fragment.updateValidation();
   }

   @Override
   public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      this.state.element = StringsKt.contains(String.valueOf(charSequence), "-", false);
   }

   @Override
   public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
   }
}
