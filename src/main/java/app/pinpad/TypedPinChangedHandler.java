/*
 * Kotlin function reference, with its body written out here, that reacts to each change of the
 * typed PIN. It resizes the gradient slider, rebuilds the row of position markers from the view
 * model's PIN and length settings, and, once the PIN reaches the fragment's expected length,
 * either advances the view model's stage or hands the PIN to the fragment's callback. It finishes
 * by enabling or disabling the backspace key. Stage advances post an empty PIN, so this handler
 * runs again for that value.
 */
package app.pinpad;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.events2.ConfigListener;
import app.plan.PlanChangeType;
import base.BaseFragment;
import databinding.PinPadBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import ui.anim.WidthAnimation;

public final class TypedPinChangedHandler extends FunctionReferenceImpl implements Function1 {
    public TypedPinChangedHandler(PinPadFragment fragment) {
        // Describes the reference as the fragment's onTypedPinChanged with one String argument;
        // invoking it runs the body below.
        super(1, fragment, PinPadFragment.class, "onTypedPinChanged", "onTypedPinChanged(Ljava/lang/String;)V", 0);
    }

    /* FunctionReference implements the raw Function type, so Function1 is raw here too */
    @Override
    public final Object invoke(Object p1) {
        return invoke((String) p1);
    }

    public final Unit invoke(String p1) {
        // The change type given with a delivered PIN: NEW by default, CURRENT when the stage is 5.
        PlanChangeType changeType = PlanChangeType.NEW;
        PlanChangeType currentChangeType = PlanChangeType.CURRENT;
        Intrinsics.checkNotNullParameter(p1, "p1");
        PinPadFragment fragment = (PinPadFragment)this.receiver;
        PinPadFragment.Companion companion = PinPadFragment.Companion;
        fragment.getClass();
        // The slider grows by two steps for every typed digit
        int lastIndex = p1.length() - 1;
        int sliderHeight = fragment.sliderHeight;
        // With step h = sliderHeight, the width is 2h per digit minus h: "1" gives h, "12" gives
        // 3h, "1234" gives 7h, and an empty PIN gives -h.
        int width = sliderHeight * 2 * lastIndex + sliderHeight;
        // Only the empty PIN gives a negative width when h is positive; the slider is then reset
        // to h and hidden, not animated.
        if (width < 0) {
            PinPadBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            View slider = binding.sliderPartOfGradient;
            Intrinsics.checkNotNullExpressionValue(slider, "binding.sliderPartOfGradient");
            slider.getLayoutParams().width = fragment.sliderHeight;
            PinPadBinding hiddenBinding = fragment.binding;
            Intrinsics.checkNotNull(hiddenBinding);
            View hiddenSlider = hiddenBinding.sliderPartOfGradient;
            Intrinsics.checkNotNullExpressionValue(hiddenSlider, "binding.sliderPartOfGradient");
            hiddenSlider.setVisibility(4);
        } else {
            PinPadBinding visibleBinding = fragment.binding;
            Intrinsics.checkNotNull(visibleBinding);
            View visibleSlider = visibleBinding.sliderPartOfGradient;
            Intrinsics.checkNotNullExpressionValue(visibleSlider, "binding.sliderPartOfGradient");
            visibleSlider.setVisibility(0);
            PinPadBinding animatedBinding = fragment.binding;
            Intrinsics.checkNotNull(animatedBinding);
            FrameLayout animatedSlider = animatedBinding.sliderPartOfGradient;
            Intrinsics.checkNotNullExpressionValue(animatedSlider, "binding.sliderPartOfGradient");
            // The WidthAnimation is built for the slider and the target width and runs for 100 ms.
            Animation animation = new WidthAnimation(animatedSlider, width);
            animation.setDuration(100L);
            PinPadBinding startBinding = fragment.binding;
            Intrinsics.checkNotNull(startBinding);
            startBinding.sliderPartOfGradient.startAnimation(animation);
        }

        PinViewModel2 viewModel = fragment.getViewModel();
        int pinSize;
        // A null PIN counts as no digits typed.
        if (viewModel.pin.getValue() == null) {
            pinSize = 0;
        } else {
            pinSize = String.valueOf(viewModel.pin.getValue()).length();
        }

        boolean fixedLength = viewModel.fixedLength;
        int pinLength = viewModel.pinLength;
        Boolean[] filled;
        // Fixed length, or a PIN not longer than pinLength, gives pinLength markers with the first
        // pinSize set: length 4 with 2 typed gives true, true, false, false. Otherwise every typed
        // digit gets a set marker, so 6 typed with length 4 gives six.
        if (fixedLength || pinSize <= pinLength) {
            filled = new Boolean[pinLength];
            for (int index = 0; index < pinLength; index++) {
                filled[index] = index < pinSize;
            }
        } else {
            filled = new Boolean[pinSize];
            for (int index = 0; index < pinSize; index++) {
                filled[index] = Boolean.TRUE;
            }
        }

        PinPadBinding pinBinding = fragment.binding;
        Intrinsics.checkNotNull(pinBinding);
        RecyclerView pinRecycler = pinBinding.pinPadRvPin;
        Intrinsics.checkNotNullExpressionValue(pinRecycler, "binding.pinPadRvPin");
        // A new adapter replaces the old one on every change, so the whole row is rebuilt.
        pinRecycler.setAdapter(new PinDigitAdapter(filled));
        int typedLength = p1.length();
        // Completion is checked against the fragment's pinLength, not the view model's; a null
        // expected length means the PIN never completes here.
        Integer expectedLength = fragment.pinLength;
        // A complete PIN either moves to the next stage or is handed to the callback
        if (expectedLength != null && typedLength == expectedLength.intValue()) {
            int stage = fragment.getViewModel().pinStage;
            // Stage 0 means performAction never ran, so reading it throws Kotlin's
            // uninitialized-property exception; the same check guards every later read.
            if (stage == 0) {
                Intrinsics.throwUninitializedPropertyAccessException("pinStage");
                throw null;
            }

            // At stage 5, unless the fragment's m2goConfig flag is set, the keypad is hidden and
            // the status panel shown, and showingResult marks that a result is on screen.
            if (stage == 5 && !fragment.m2goConfig) {
                fragment.showingResult = true;
                PinPadBinding resultBinding = fragment.binding;
                Intrinsics.checkNotNull(resultBinding);
                View numbers = resultBinding.pinPadLlNumbers;
                Intrinsics.checkNotNullExpressionValue(numbers, "pinPadLlNumbers");
                numbers.setVisibility(4);
                View status = resultBinding.pinPadClStatus;
                Intrinsics.checkNotNullExpressionValue(status, "pinPadClStatus");
                status.setVisibility(0);
            }

            int currentStage = fragment.getViewModel().pinStage;
            if (currentStage == 0) {
                Intrinsics.throwUninitializedPropertyAccessException("pinStage");
                throw null;
            }

            switch ((currentStage - 1)) {
                // Case 3 is stage 4, the repeat entry: it compares the stored first PIN with this
                // one.
                case 3: {
                    PinViewModel2 repeatModel = fragment.getViewModel();
                    // A mismatch only calls the callback's clear; the stage and firstPin are not
                    // changed here.
                    if (!Intrinsics.areEqual(repeatModel.firstPin, String.valueOf(repeatModel.pin.getValue()))) {
                        ConfigListener listener = fragment.callback;
                        if (listener != null) {
                            listener.clear();
                        }
                    } else {
                        // A match makes the pad unclickable, then delivers the PIN with NEW, or
                        // CURRENT if the stage is 5; with no callback the pad just stays
                        // unclickable.
                        fragment.setPinPadClickable(false);
                        ConfigListener listener = fragment.callback;
                        if (listener != null) {
                            String pin = String.valueOf(fragment.getViewModel().pin.getValue());
                            int deliverStage = fragment.getViewModel().pinStage;
                            if (deliverStage == 0) {
                                Intrinsics.throwUninitializedPropertyAccessException("pinStage");
                                throw null;
                            }

                            if ((deliverStage - 1) == 4) {
                                changeType = currentChangeType;
                            }

                            listener.deliver(pin, changeType);
                        }
                    }
                    break;
                }
                default: {
                    // Stages other than 4 and 5 store the PIN as firstPin and advance; stage 5
                    // delivers it at once.
                    int stageToCheck = fragment.getViewModel().pinStage;
                    if (stageToCheck == 0) {
                        Intrinsics.throwUninitializedPropertyAccessException("pinStage");
                        throw null;
                    }

                    if (stageToCheck != 5 && stageToCheck != 4) {
                        PinViewModel2 stageModel = fragment.getViewModel();
                        stageModel.firstPin = String.valueOf(stageModel.pin.getValue());
                        int previousStage = stageModel.pinStage;
                        if (previousStage == 0) {
                            Intrinsics.throwUninitializedPropertyAccessException("pinStage");
                            throw null;
                        }

                        // Next stage: 1 goes to 4 and 3 goes to 4, both to repeat the PIN, while 2
                        // goes to 3. Example: action 1 starts at stage 1; typing 1234 stores
                        // firstPin 1234 and moves to stage 4, where typing 1234 again is delivered
                        // with NEW.
                        switch ((previousStage - 1)) {
                            case 0:
                                stageModel.pinStage = 4;
                                break;
                            case 1:
                                stageModel.pinStage = 3;
                                break;
                            case 2:
                                stageModel.pinStage = 4;
                                break;
                            case 3:
                                stageModel.pinStage = stageModel.lastAction == 1 ? 1 : 3;
                                break;
                        }

                        // Posting an empty PIN clears the entry for the next stage and runs this
                        // handler again, which hides the slider and, unless biometricMode is set,
                        // disables backspace.
                        stageModel.pin.postValue("");
                        int nextStage = stageModel.pinStage;
                        if (nextStage == 0) {
                            Intrinsics.throwUninitializedPropertyAccessException("pinStage");
                            throw null;
                        }

                        // Shows the new stage's label through the subtitle LiveData.
                        stageModel.updateSubtitle(nextStage);
                    } else {
                        // Stage 5 is the verify entry started by action 2: once the pad is
                        // unclickable the PIN is delivered with CURRENT, as in ("1234", CURRENT).
                        fragment.setPinPadClickable(false);
                        ConfigListener listener = fragment.callback;
                        if (listener != null) {
                            String pin = String.valueOf(fragment.getViewModel().pin.getValue());
                            int deliverStage = fragment.getViewModel().pinStage;
                            if (deliverStage == 0) {
                                Intrinsics.throwUninitializedPropertyAccessException("pinStage");
                                throw null;
                            }

                            if ((deliverStage - 1) == 4) {
                                changeType = currentChangeType;
                            }

                            listener.deliver(pin, changeType);
                        }
                    }
                }
            }
        }

        // This depends on the typed length, so backspace is disabled whenever nothing has been
        // typed.
        if (typedLength == 0 && !fragment.biometricMode) {
            PinPadBinding backspaceBinding = fragment.binding;
            Intrinsics.checkNotNull(backspaceBinding);
            backspaceBinding.pinPadLlNumbers.getPinPadBtBackspace().setEnabled(false);
        } else {
            PinPadBinding backspaceBinding = fragment.binding;
            Intrinsics.checkNotNull(backspaceBinding);
            backspaceBinding.pinPadLlNumbers.getPinPadBtBackspace().setEnabled(true);
        }

        return Unit.INSTANCE;
    }
}
