/*
 * Starts the code check once the last field is edited and all six fields hold text. It tests the
 * fields from iconOne back to groupOne and stops at the first empty one. When none is empty it
 * hides the keyboard, stores the code as the activity result, shows the loading indicator, pauses
 * the countdown and launches the check. CodeActivity.bindViewModel handles the outcome.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.code;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;


import app.cico.code.CheckCodeContinuation;
import app.ui.util.WindowUtilsKt;
import ui.binding2.MainScreenBinding;

public final class CodeCompleteWatcher implements TextWatcher {
    /**
     * Used for getCode, the result intent, the loading indicator, the countdown and the ViewModel.
     */
    public final CodeActivity $activity;
    /**
     * The same binding the focus watchers share; read here for the six fields.
     */
    public final MainScreenBinding $this_with;

    public CodeCompleteWatcher(MainScreenBinding mainScreenBinding, CodeActivity codeActivity) {
        this.$this_with = mainScreenBinding;
        this.$activity = codeActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean z;
        boolean z2;
        boolean z3;
        boolean z4;
        boolean z5;
        boolean z6;
        MainScreenBinding $this$afterTextChanged = this.$this_with;
        CharSequence code6 = ((EditText) $this$afterTextChanged.iconOne).getText();
        // Only iconOne's watcher runs this, so a check begins from an edit to the last field.
        // Filling an earlier gap afterwards starts nothing until iconOne changes again.
        if (code6 == null || code6.length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            MainScreenBinding $this$afterTextChanged2 = $this_with;
            CharSequence code5 = ((EditText) $this$afterTextChanged2.detailText).getText();
            if (code5 == null || code5.length() == 0) {
                z2 = true;
            } else {
                z2 = false;
            }
            if (!z2) {
                MainScreenBinding $this$afterTextChanged3 = $this_with;
                CharSequence code4 = ((EditText) $this$afterTextChanged3.groupThree).getText();
                if (code4 == null || code4.length() == 0) {
                    z3 = true;
                } else {
                    z3 = false;
                }
                if (!z3) {
                    MainScreenBinding $this$afterTextChanged4 = $this_with;
                    CharSequence code3 = ((EditText) $this$afterTextChanged4.panelTwo).getText();
                    if (code3 == null || code3.length() == 0) {
                        z4 = true;
                    } else {
                        z4 = false;
                    }
                    if (!z4) {
                        MainScreenBinding $this$afterTextChanged5 = $this_with;
                        CharSequence code2 = ((EditText) $this$afterTextChanged5.groupTwo).getText();
                        if (code2 == null || code2.length() == 0) {
                            z5 = true;
                        } else {
                            z5 = false;
                        }
                        if (!z5) {
                            MainScreenBinding $this$afterTextChanged6 = $this_with;
                            CharSequence code1 = ((EditText) $this$afterTextChanged6.groupOne).getText();
                            if (code1 == null || code1.length() == 0) {
                                z6 = true;
                            } else {
                                z6 = false;
                            }
                            if (!z6) {
                                // All digits are filled in: hand the code back and start checking it.
                                CodeActivity codeActivity = this.$activity;
                                WindowUtilsKt.hideKeyboard(codeActivity);
                                // With six non-empty fields getCode has at least six characters,
                                // e.g. "1"+"2"+"3"+"4"+"5"+"6" gives 6.
                                if (codeActivity.getCode().length() >= 6) {
                                    Intent data = new Intent();
                                    data.putExtra("code_data_key", codeActivity.getCode());
                                    // -1 is Activity.RESULT_OK; the code travels under
                                    // "code_data_key", so a caller that started this screen for a
                                    // result receives it when the activity finishes.
                                    codeActivity.setResult(-1, data);
                                    codeActivity.updateLoadingIndicator();
                                    // Same key as the timer observed in bindUI; the ordinal 8
                                    // result branch resumes it after a failed check.
                                    codeActivity.countDownManager().pause("count_down_qrcode_timeout");
                                    CodeViewModel model = (CodeViewModel) codeActivity.viewModel.getValue();
                                    String code = codeActivity.getCode();
                                    // The result arrives later through CodeViewModel.checkResult.
                                    // Each further edit that leaves iconOne non-empty while all
                                    // fields are full launches another check.
                                    new CheckCodeContinuation().launch(model, code);
                                }
                                return;
                            }
                            return;
                        }
                    }
                }
            }
        }
    }
}
