/*
 * Holds the typed PIN and the subtitle as LiveData and steps through the stages of a PIN
 * operation. The key listeners edit the PIN, performAction starts an operation by clearing the PIN
 * and choosing a stage, and updateSubtitle posts that stage's label, so setSubtitles must run
 * before any action. Stage codes 1 to 5 pick the created, current, change, repeat and verify
 * labels; 0 means no stage yet, and updateSubtitle and the typed-PIN handler fail on it.
 */
package app.pinpad;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.pin2.PinSubtitle;
import kotlin.jvm.internal.Intrinsics;
import util.HashCombiner;

public final class PinViewModel2 extends ViewModel {
    /**
     * Most digits appendDigit accepts; setPinLength replaces the default only with a non-null
     * value.
     */
    public int pinLength = 4;
    public boolean fixedLength = true;

    /* Observable string to update fragment */
    public MutableLiveData<String> pin;

    /* Description to update pin operation */
    public MutableLiveData<String> subtitle;
    public int lastAction;
    public int pinStage;
    public PinSubtitle pinSubtitle;
    /**
     * PIN from the first entry of an operation, compared with the repeated entry.
     */
    public String firstPin;

    public PinViewModel2() {
        pin = new MutableLiveData<>("");
        subtitle = new MutableLiveData<>("");
        firstPin = "";
    }

    /**
     * postValue applies on the main thread later, so getValue returns the last applied value; two
     * digits appended before it runs both build on the same old PIN and only the later one
     * survives.
     */
    public final void appendDigit(String c) {
        // The new digit is placed after the digits typed so far
        String v = pin.getValue() + c;
        // Both branches keep at most pinLength digits: with the default 4, "123" plus "4" is
        // posted and "1234" plus "5" is dropped.
        if (fixedLength) {
            if (v.length() <= pinLength) pin.postValue(v);
        } else if (v.length() <= pinLength) pin.postValue(v);
    }

    public final void deleteLastDigit() {
        int length;
        String p = pin.getValue();
        if (p != null) length = p.length();
        else length = 0;

        // For "123" posts "12"; an empty or null PIN is left as it is.
        if (length > 0) {
            MutableLiveData<String> miss = pin;
            String current = miss.getValue();
            if (current != null) {
                current = current.substring(0, length - 1);
                Intrinsics.checkNotNullExpressionValue(current, "(this as java.lang.Strin…ing(startIndex, endIndex)");
            } else current = null;

            miss.postValue(current);
        }
    }

    /**
     * Records the action, clears the typed PIN and moves to the action's first stage: 1 starts at
     * stage 1, 2 at stage 5 and 3 at stage 3, each posting that stage's subtitle.
     */
    public final void performAction(int pinAction) {
        try {
            this.lastAction = pinAction;
            // Cleared before the code is checked, so a rejected action still empties the PIN.
            this.pin.postValue("");
            switch (pinAction) {
                case 1: {
                    this.pinStage = 1;
                    this.updateSubtitle(this.pinStage);
                    return;
                }
                case 2: {
                    this.pinStage = 5;
                    this.updateSubtitle(this.pinStage);
                    return;
                }
                case 3: {
                    this.pinStage = 3;
                    this.updateSubtitle(this.pinStage);
                    return;
                }
                default: {
                    // Any other code, including 0 for a missing enum, is rejected; 0 puts null in
                    // the message instead of a name.
                    throw new Exception("undefined action: " + (pinAction != 0 ? HashCombiner.actionName(pinAction) : null));
                }
            }
        } catch (Throwable throwable) {
            // The checked Exception and any failure from updateSubtitle leave unchanged through
            // rethrow, so the method declares nothing.
            throw rethrow(throwable);
        }
    }

    /* The PIN length the pad expects; a missing length keeps the default of 4 */
    public final void setPinLength(Integer pinLength) {
        if (pinLength != null) {
            this.pinLength = pinLength;
        }
    }

    /* Whether the PIN must have exactly pinLength digits */
    public final void setFixedLength(boolean fixedLength) {
        this.fixedLength = fixedLength;
    }

    /* Takes the action as the pad's enum; a missing action counts as 0 and is rejected */
    public final void performAction(PinPadAction pinAction) {
        performAction(pinAction != null ? pinAction.getCode() : 0);
    }

    /* Labels the subtitle LiveData shows per stage; set by the pad before its view is shown */
    public final void setSubtitles(PinSubtitle pinSubtitle) {
        this.pinSubtitle = pinSubtitle;
    }

    /**
     * Posts the label for a stage from 1 to 5; other non-zero stages post nothing.
     */
    public final void updateSubtitle(int pinStage) {
        // Stage 0 fails at once with a NullPointerException.
        if (pinStage == 0) {
            throw null;
        } else {
            switch (pinStage - 1) {
                case 0:
                    // Each label needs setSubtitles first; otherwise Kotlin's
                    // uninitialized-property exception is thrown.
                    if (pinSubtitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pinSubtitle");
                        throw null;
                    }
                    subtitle.postValue(pinSubtitle.created);
                    break;
                case 1:
                    if (pinSubtitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pinSubtitle");
                        throw null;
                    }
                    subtitle.postValue(pinSubtitle.current);
                    break;
                case 2:
                    if (pinSubtitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pinSubtitle");
                        throw null;
                    }
                    subtitle.postValue(pinSubtitle.change);
                    break;
                case 3:
                    if (pinSubtitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pinSubtitle");
                        throw null;
                    }
                    subtitle.postValue(this.pinSubtitle.repeat);
                    break;
                case 4:
                    if (pinSubtitle == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pinSubtitle");
                        throw null;
                    }
                    subtitle.postValue(pinSubtitle.verify);
            }
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
