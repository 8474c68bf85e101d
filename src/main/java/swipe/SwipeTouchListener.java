/*
 * Drives a SwipeButton's slider from raw touch events, with two directions of travel chosen by the
 * button's state. Down readies the slider and remembers its resting width in dragOffset; each move
 * resizes the slider, blends the background tint, fades the text and sets isDragging once a
 * threshold is passed; up either locks the button in state 3 or restores the resting width. The
 * SwipeListener hears of press and release and, on release, is asked or told about confirmation;
 * all state lives in fields of the shared SwipeButton.
 */
package swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.swipe_button.SwipeButton;

import androidx.core.graphics.ColorUtils;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final SwipeButton swipeButton;
    public final Context context;

    public SwipeTouchListener(SwipeButton swipeButton, Context context) {
        this.swipeButton = swipeButton;
        this.context = context;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        SwipeButton swipeButton = this.swipeButton;
        Context context = this.context;
        int none = SwipeButton.NONE;
        Intrinsics.checkNotNullParameter(swipeButton, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");
        // touches are ignored once the swipe has been completed
        if (swipeButton.state != 3) {
                // Actions 0, 1 and 2 are MotionEvent down, up and move; any other action falls
                // through with nothing changed.
                switch (event.getAction()) {
                    case 0:
                        if (swipeButton.swipeListener != null) {
                            swipeButton.swipeListener.onSwipePressed();
                        }

                        swipeButton.binding.swipeButtonSlider.setBackground(ContextCompat.getDrawable(context, R.drawable.swipe_button_gradient));
                        // dragOffset is taken from the slider's width on the first press only and
                        // is the width a failed release returns to.
                        if (swipeButton.dragOffset == 0) {
                            swipeButton.dragOffset = swipeButton.binding.swipeButtonSlider.getWidth();
                        }

                        event.getRawX();
                        swipeButton.getX();
                        // Each gesture starts unconfirmed; only a move past the threshold sets
                        // isDragging.
                        swipeButton.isDragging = false;
                        break;
                    case 1: {
                        swipeButton.isTracking = false;
                        if (swipeButton.swipeListener != null) {
                            // onSwipeCancelled runs on every release, confirmed or not, before the
                            // confirmation check.
                            swipeButton.swipeListener.onSwipeCancelled();
                        }

                        ViewGroup.LayoutParams releaseParams = swipeButton.binding.swipeButtonSlider.getLayoutParams();
                        boolean swipeConfirmed;
                        // Not past the threshold gives false; past it with no listener gives true;
                        // in state 1 canConfirmSwipe() decides and onSwipeConfirmed() is not
                        // called; in any other state onSwipeConfirmed() is called and the swipe
                        // counts as confirmed.
                        if (swipeButton.isDragging) {
                            if (swipeButton.swipeListener != null) {
                                switch (swipeButton.state == 1 ? 1 : 0) {
                                    case 1:
                                        swipeConfirmed = swipeButton.swipeListener != null && swipeButton.swipeListener.canConfirmSwipe();
                                        break;
                                    default:
                                        if (swipeButton.swipeListener != null) {
                                            swipeButton.swipeListener.onSwipeConfirmed();
                                            swipeConfirmed = true;
                                        } else {
                                            swipeConfirmed = false;
                                        }
                                }
                            } else {
                                swipeConfirmed = true;
                            }

                        } else {
                            swipeConfirmed = false;
                        }

                        if (swipeConfirmed) {
                            // State 1 finishes with the slider filling the whole button; other
                            // states set it to the background's width plus initialLeft on each
                            // side.
                            if (swipeButton.state == 1) {
                                releaseParams.width = swipeButton.getWidth();
                            } else {
                                int confirmedWidth = swipeButton.binding.swipeButtonBackground.getWidth() + swipeButton.initialLeft + swipeButton.initialLeft;
                                releaseParams.width = confirmedWidth;
                                swipeButton.binding.swipeButtonSlider.setBackgroundColor(0);
                                Drawable confirmedBackground = swipeButton.binding.swipeButtonBackground.getDrawable();
                                Intrinsics.checkNotNullExpressionValue(confirmedBackground, "wrap(binding.swipeButtonBackground.drawable)");
                                confirmedBackground.setTint(swipeButton.resolveTintColor());
                            }

                            swipeButton.binding.swipeButtonSlider.setLayoutParams(releaseParams);
                            swipeButton.binding.swipeButtonText.setAlpha(0.0F);
                            swipeButton.binding.swipeButtonIcon.setAlpha(0.5F);
                            swipeButton.state = 3;
                        } else {
                            // A failed release snaps the slider back to the width recorded on the
                            // first press, in state 1 also clears its background, and fades the
                            // text back in over 200 ms.
                            releaseParams.width = swipeButton.dragOffset;
                            if (swipeButton.state == 1) {
                                swipeButton.binding.swipeButtonSlider.setBackgroundColor(0);
                            }

                            swipeButton.binding.swipeButtonSlider.setLayoutParams(releaseParams);
                            Drawable resetBackground = swipeButton.binding.swipeButtonBackground.getDrawable();
                            Intrinsics.checkNotNullExpressionValue(resetBackground, "wrap(binding.swipeButtonBackground.drawable)");
                            resetBackground.setTint(swipeButton.resolveGradientColor());
                            swipeButton.binding.swipeButtonText.animate().alpha(1.0F).setDuration(200L);
                        }
                        break;
                    }
                    case 2: {
                        // newX adds the raw screen X, the button's X in its parent and
                        // initialLeft; for example getX() 0, initialLeft 8 and raw X 700 give newX
                        // 708.
                        float newLeft = event.getRawX() + swipeButton.initialLeft;
                        float newX = swipeButton.getX() + newLeft;
                        if (!swipeButton.isTracking) {
                            event.getRawX();
                            swipeButton.isTracking = true;
                        }

                        boolean swipeRightConfirmed = false;
                        ViewGroup.LayoutParams layoutParams = swipeButton.binding.swipeButtonSlider.getLayoutParams();
                        // In state 1 the slider grows with the finger from dragOffset +
                        // initialLeft up to the full button width.
                        if (swipeButton.state == 1) {
                            // Clamp: once initialLeft on both sides plus newX reaches the width,
                            // the slider fills the button and isDragging keeps its last value.
                            if (!((float) swipeButton.initialLeft + newX + (float) swipeButton.initialLeft >= (float) swipeButton.getWidth())) {
                                if (newX + (float) swipeButton.initialLeft > (float) swipeButton.dragOffset) {
                                    layoutParams.width = (int) (newX + (float) swipeButton.initialLeft);
                                    Drawable gradient = swipeButton.binding.swipeButtonBackground.getDrawable();
                                    Intrinsics.checkNotNullExpressionValue(gradient, "wrap(binding.swipeButtonBackground.drawable)");
                                    int startColor = context.getColor(swipeButton.gradientStartColor);
                                    int endColor = context.getColor(swipeButton.gradientEndColor);
                                    // With width 1000, initialLeft 8 and getX() 0, newX 708 gives
                                    // slider width 716, tint ratio 708/992 ≈ 0.71 and text alpha 1
                                    // - 0.708 = 0.292.
                                    float ratio = newX / (float) (swipeButton.getWidth() - swipeButton.initialLeft);
                                    gradient.setTint(
                                            ColorUtils.blendARGB(startColor, endColor, ratio));
                                    swipeButton.binding.swipeButtonText.setAlpha(1 - (newX / (float) swipeButton.getWidth()));
                                    // The threshold is 75% of getX() plus width: with getX() 0 and
                                    // width 1000, newX must exceed 750, so 708 leaves isDragging
                                    // false and 768 sets it true.
                                    if (newX > (swipeButton.getX() + (float) swipeButton.getWidth()) * 0.75) {
                                        swipeRightConfirmed = true;
                                    }

                                    swipeButton.isDragging = swipeRightConfirmed;
                                } else {
                                    // Below the resting width the slider stays at dragOffset +
                                    // initialLeft and isDragging is untouched.
                                    layoutParams.width = swipeButton.dragOffset + swipeButton.initialLeft;
                                }
                            } else {
                                layoutParams.width = swipeButton.getWidth();
                            }
                        } else if (newX <= (float) (swipeButton.binding.swipeButtonBackground.getWidth() + swipeButton.initialLeft + swipeButton.initialLeft)) {
                            // In other states the slider is held between the background's width
                            // plus initialLeft on each side and the full width; at either bound it
                            // is pinned and isDragging keeps its last value.
                            layoutParams.width = swipeButton.binding.swipeButtonBackground.getWidth() + swipeButton.initialLeft + swipeButton.initialLeft;
                        } else if (newX > (float) swipeButton.getWidth()) {
                            layoutParams.width = swipeButton.getWidth();
                        } else {
                            // Between the bounds the slider tracks the finger, the tint moves from
                            // resolveGradientColor toward resolveTintColor and the text grows more
                            // opaque as newX grows, the reverse of state 1.
                            layoutParams.width = (int) ((float) swipeButton.initialLeft + newX);
                            Drawable tint = swipeButton.binding.swipeButtonBackground.getDrawable();
                            Intrinsics.checkNotNullExpressionValue(tint, "wrap(binding.swipeButtonBackground.drawable)");
                            int startColor = swipeButton.resolveGradientColor();
                            int endColor = swipeButton.resolveTintColor();
                            float ratio = newX / (float) (swipeButton.getWidth() - swipeButton.initialLeft);
                            tint.setTint(
                                    ColorUtils.blendARGB(startColor, endColor, ratio));
                            swipeButton.binding.swipeButtonText.setAlpha(newX / (float) swipeButton.getWidth());
                            // Here confirmation is armed when newX drops below 30% of the width:
                            // with background width 200, initialLeft 8, getX() 0 and width 1000,
                            // newX 258 gives slider width 266, text alpha 0.258 and isDragging
                            // true since 258 < 300.
                            if (newX < (float) swipeButton.getWidth() * 0.3) {
                                swipeRightConfirmed = true;
                            }

                            swipeButton.isDragging = swipeRightConfirmed;
                        }

                        swipeButton.binding.swipeButtonSlider.setLayoutParams(layoutParams);
                        break;
                    }
                }
        }

        // Returning true for every event, ignored ones included, consumes the gesture so its later
        // events keep reaching this listener.
        return true;
    }
}
