/*
 * A custom swipe control made of a background image the user drags, a forward or back icon, a
 * TextSwitcher label and a coloured container whose width shows checked or unchecked. state holds
 * 1 for unchecked, 2 for checked and 4 for disabled. setChecked, disableButton and
 * setButtonEnabled change it and restyle the children, and the colour helpers read it. onMeasure
 * and onLayout record the widths these looks need, and setChecked raises pendingLayout so the next
 * layout reapplies the width once those are known. The label is animated by a coroutine launched
 * in the caller's lifecycle scope.
 */
package pl.fenteto.innompa.module.core.ui.swipe_button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.ui2.SwipeButtonBinding;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.Intrinsics;
import pl.fenteto.innompa.m2go.R;
import swipe.SwipeButtonAnimationCoroutine;
import swipe.SwipeListener;
import swipe.SwipeTextFactory;
import swipe.SwipeTouchListener;
import enums.IntHasher;
import androidx.viewbinding.ViewBindings;

public final class SwipeButton extends ConstraintLayout {
    /**
     * This and the next six fields hold resource ids, not colours or bitmaps;
     * getContext().getColor or setImageResource resolves them at use.
     */
    public int gradientStartColor;
    public int gradientEndColor;
    public int inactiveColor;
    public int backgroundColor;
    public int forwardIcon;
    public int backIcon;
    public int inactiveIcon;
    /**
     * The left edge of the background image, taken at the first layout that finds it non-zero.
     */
    public int initialLeft;
    /**
     * The width the parent offers in onMeasure, used as the checked container width.
     */
    public int measuredWidth;
    /**
     * 1 for unchecked (the start), 2 for checked, 4 for disabled.
     */
    public int state;
    public String text;
    public final SwipeButtonBinding binding;
    public Job animationJob;
    /**
     * May stay null, and every colour update skips it when it is.
     */
    public TextView label;
    /**
     * The unchecked width: the background image width plus its left inset counted on both sides.
     */
    public int fullWidth;
    /**
     * Set by setChecked so the next onLayout applies the width for the new state.
     */
    public boolean pendingLayout;
    public boolean isDragging;
    public boolean isTracking;
    public SwipeListener swipeListener;
    /**
     * Reset to 0 by setChecked.
     */
    public int dragOffset;
    public static final int NONE = 0;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.gradientStartColor = R.color.swipe_button_tint_gradient_1;
        this.gradientEndColor = R.color.swipe_button_tint_gradient_2;
        this.inactiveColor = R.color.swipe_button_unchecked_inactive;
        this.backgroundColor = R.color.swipe_button_background;
        this.forwardIcon = R.drawable.ic_swipe_forward;
        this.backIcon = R.drawable.ic_swipe_back;
        this.inactiveIcon = R.drawable.ic_swipe_inactive;
        this.state = 1;
        this.text = "";
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without attaching, then added by hand, so addedView is the layout root and not
        // this.
        View addedView = LayoutInflater.from(context).inflate(R.layout.view_swipe_button, this, false);
        addView(addedView);
        // id of the view currently being looked up, reported if it is missing
        int i = R.id.swipe_button_background;
        ImageView swipeButtonBackground = (ImageView) ViewBindings.findChildViewById(addedView, R.id.swipe_button_background);
        if (swipeButtonBackground != null) {
            i = R.id.swipe_button_container;
            ConstraintLayout swipeButtonContainer = (ConstraintLayout) ViewBindings.findChildViewById(addedView, R.id.swipe_button_container);
            if (swipeButtonContainer != null) {
                i = R.id.swipe_button_icon_forward;
                ImageView swipeButtonIconForward = (ImageView) ViewBindings.findChildViewById(addedView, R.id.swipe_button_icon_forward);
                if (swipeButtonIconForward != null) {
                    i = R.id.swipe_color_background;
                    LinearLayout swipeColorBackground = (LinearLayout) ViewBindings.findChildViewById(addedView, R.id.swipe_color_background);
                    if (swipeColorBackground != null) {
                        i = R.id.swipe_container;
                        FrameLayout swipeContainer = (FrameLayout) ViewBindings.findChildViewById(addedView, R.id.swipe_container);
                        if (swipeContainer != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) addedView;
                            i = R.id.textSwitcher;
                            TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(addedView, R.id.textSwitcher);
                            if (textSwitcher != null) {
                                this.binding = new SwipeButtonBinding((ConstraintLayout) addedView, swipeButtonBackground, swipeButtonContainer, swipeButtonIconForward, swipeColorBackground, constraintLayout, textSwitcher);
                                // A disabled view does not deliver touches to its OnTouchListener,
                                // so swipes stay ignored until setChecked or
                                // setButtonEnabled(true) enables it.
                                swipeButtonBackground.setEnabled(false);
                                swipeButtonContainer.getWidth();
                                // Swipes are read only from the background image.
                                swipeButtonBackground.setOnTouchListener(new SwipeTouchListener(this, context));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // i holds the id of the last view looked up, which is the one that was missing.
        String resourceName = addedView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final SwipeButtonBinding getBinding() {
        return this.binding;
    }

    /**
     * Does nothing if no label animation has been launched yet.
     */
    public final void cancelAnimation() {
        Job job = this.animationJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Checked on every layout, so a true left edge of 0 is read again each time.
        if (this.initialLeft == 0) {
            this.initialLeft = ((ImageView) this.binding.swipeButtonBackground).getLeft();
        }
        // Also recomputed until it is non-zero, so a layout before sizing does not freeze it at 0.
        if (this.fullWidth == 0) {
            ImageView imageView = this.binding.swipeButtonBackground;
            int i = ((ImageView) imageView).getWidth() + ((ImageView) imageView).getLeft();
            // With left 8 and width 300, this gives 300 + 8 + 8 = 316.
            this.fullWidth = i + ((ImageView) imageView).getLeft();
        }
        // Only one of these three branches can run, because each clears the flag. State 2 takes
        // the measured width with the gradient; states 1 and 4 take fullWidth.
        if (this.pendingLayout && this.state == 2) {
            this.pendingLayout = false;
            applyGradientBackground();
        }
        if (this.pendingLayout && this.state == 1) {
            this.pendingLayout = false;
            resetWidth(this);
        }
        if (this.pendingLayout && this.state == 4) {
            this.pendingLayout = false;
            resetWidth(this);
        }
    }

    @Override
    public final void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        // Takes the size part of the width spec, that is the width offered by the parent and not
        // the final measured width.
        this.measuredWidth = View.MeasureSpec.getSize(i);
    }

    /**
     * Sets the container to fullWidth, which is 0 before the first layout; the pendingLayout pass
     * corrects that.
     */
    public static void resetWidth(SwipeButton swipeButton) {
        ConstraintLayout contraintLayout = swipeButton.binding.swipeButtonContainer;
        ViewGroup.LayoutParams layoutParams = contraintLayout.getLayoutParams();
        layoutParams.width = swipeButton.fullWidth;
        swipeButton.binding.swipeButtonContainer.setLayoutParams(layoutParams);
    }

    /**
     * measuredWidth is 0 before the first measure, which is why onLayout applies this again when
     * pendingLayout is set.
     */
    public final void applyGradientBackground() {
        ConstraintLayout constraintLayout = this.binding.swipeButtonContainer;
        ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
        layoutParams.width = this.measuredWidth;
        this.binding.swipeButtonContainer.setLayoutParams(layoutParams);
        this.binding.swipeButtonContainer.setBackground(androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.swipe_button_gradient));
    }


    /**
     * Chooses by the ordinal IntHasher.ordinalOf gives for state: ordinal 1 takes the end colour
     * and every other ordinal the start colour. The chosen resource is then resolved through the
     * context.
     */
    public final int resolveGradientColor() {
        int color;
        switch (IntHasher.ordinalOf(this.state)) {
            case 1:
                color = this.gradientEndColor;
                break;
            default:
                color = this.gradientStartColor;
                break;
        }
        return getContext().getColor(color);
    }

    /**
     * Ordinals 1 and 3 take the inactive colour; every other ordinal takes the end colour.
     */
    public final int resolveTintColor() {
        int color;
        switch (IntHasher.ordinalOf(this.state)) {
            case 1:
            case 3:
                color = this.inactiveColor;
                break;
            default:
                color = this.gradientEndColor;
                break;
        }
        return getContext().getColor(color);
    }

    public final void disableButton() {
        // Turns off swipe touches. State 4 makes setButtonEnabled ignore later calls, so only
        // setChecked leaves this state.
        this.binding.swipeButtonBackground.setEnabled(false);
        this.state = 4;
        resetWidth(this);
        this.binding.swipeButtonIconForward.setImageResource(this.inactiveIcon);
        ConstraintLayout constraintLayout = this.binding.swipeButtonContainer;
        // A transparent colour replaces any gradient background.
        constraintLayout.setBackgroundColor(0);
        Drawable drawable = this.binding.swipeButtonBackground.getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "wrap(binding.swipeButtonBackground.drawable)");
        drawable.setTint(resolveTintColor());
        TextView textView = this.label;
        if (textView != null) {
            textView.setTextColor(getContext().getColor(R.color.swipe_button_inactive_tint));
        }
        Drawable foreground = this.binding.swipeButtonIconForward.getForeground();
        if (foreground != null) {
            foreground.setTint(getContext().getColor(R.color.swipe_button_inactive_tint));
        }
        LinearLayout linearLayout = this.binding.swipeColorBackground;
        LinearLayout linearLayout2 = linearLayout;
        linearLayout2.setBackgroundTintList(ColorStateList.valueOf(getContext().getColor(this.backgroundColor)));
    }

    /**
     * Stores the text for the next animateLabel without showing it; it only makes the label fully
     * opaque.
     */
    public final void setText(String value) {
        Intrinsics.checkNotNullParameter(value, "text");
        this.text = value;
        this.binding.textSwitcher.setAlpha(1.0F);
    }

    /**
     * Shows the text at once without changing the stored text, so a later animateLabel brings the
     * stored one back.
     */
    public final void setForceText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.binding.textSwitcher.setText(str);
    }

    public final void animateLabel(androidx.lifecycle.LifecycleCoroutineScope scope, boolean useJob) {
        // Runs when the switcher has no children yet or when a restart is asked for. Otherwise an
        // animation is already set up and the call does nothing.
        if (this.binding.textSwitcher.getChildCount() < 1 || useJob) {
            if (useJob) {
                // A ViewSwitcher holds at most two children and setFactory adds two, so the old
                // ones must go before the factory is set again.
                this.binding.textSwitcher.removeAllViews();
                this.binding.textSwitcher.clearAnimation();
                Job job = this.animationJob;
                if (job != null) {
                    job.cancel(null);
                }
            }
            // The factory has to be set before setText, because setText fills the switcher's next
            // child.
            this.binding.textSwitcher.setFactory(new SwipeTextFactory(this));
            this.binding.textSwitcher.setText(this.text);
            // The job is kept so that cancelAnimation or a later restart can stop it. It also ends
            // with the given scope.
            this.animationJob = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SwipeButtonAnimationCoroutine(this, null));
        }
    }

    public final void setChecked(boolean checked) {
        // Set even when the widths are already known, so the next layout applies the width again
        // for the new state.
        this.pendingLayout = true;
        this.dragOffset = 0;
        this.isDragging = false;
        // Any call, checked or not, re-enables swipes and so undoes disableButton.
        this.binding.swipeButtonBackground.setEnabled(true);
        if (checked) {
            this.state = 2;
            this.binding.swipeButtonIconForward.setImageResource(this.backIcon);
            applyGradientBackground();
            this.binding.textSwitcher.setAlpha(1.0F);
            this.binding.swipeButtonIconForward.setAlpha(1.0F);
        } else {
            this.state = 1;
            this.binding.swipeButtonIconForward.setImageResource(this.forwardIcon);
            resetWidth(this);
            Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), R.drawable.swipe_button_gradient);
            ConstraintLayout constraintLayout = this.binding.swipeButtonContainer;
            constraintLayout.setBackground(drawable);
            constraintLayout.setBackgroundColor(0);
            this.binding.swipeColorBackground.setBackgroundTintList(null);
            TextView textView = this.label;
            if (textView != null) {
                textView.setTextColor(getContext().getColor(R.color.color_on_surface));
            }
        }
        // Both branches end with the same icon tint, a cleared colour tint and a background tint
        // picked from the new state.
        Drawable drawable = this.binding.swipeButtonIconForward.getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "wrap(binding.swipeButtonIconForward.drawable)");
        drawable.setTint(getContext().getColor(R.color.color_on_surface));
        this.binding.swipeColorBackground.setBackgroundTintList(null);
        drawable = this.binding.swipeButtonBackground.getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "wrap(binding.swipeButtonBackground.drawable)");
        // Read after state has changed, so the tint follows the new value.
        drawable.setTint(resolveGradientColor());
    }

    /** Whether the button is in its checked (swiped) state, as setChecked(true) leaves it. */
    public final boolean isChecked() {
        return this.state == 2;
    }

    /** Whether the button takes swipes, as setButtonEnabled last set it. */
    public final boolean isButtonEnabled() {
        return this.binding.swipeButtonBackground.isEnabled();
    }

    public final void setButtonEnabled(boolean enabled) {
        // A button in the disabled state 4 ignores both enabling and disabling.
        if (this.state == 4) {
            return;
        }
        this.binding.swipeButtonBackground.setEnabled(enabled);
        if (enabled) {
            // Restores the look through setChecked, chosen by the ordinal of state: 0 restyles as
            // unchecked, 1 as checked, and any other ordinal leaves the view as it is.
            switch (IntHasher.ordinalOf(this.state)) {
                case 0:
                    this.setChecked(false);
                    return;
                case 1:
                    this.setChecked(true);
                default:
                    return;
            }
        } else {
            // Greys the visuals but keeps state, so a later enable can rebuild the matching look.
            Drawable drawable = this.binding.swipeButtonBackground.getDrawable();
            Intrinsics.checkNotNullExpressionValue(drawable, "wrap(binding.swipeButtonBackground.drawable)");
            drawable.setTint(resolveTintColor());
            this.binding.swipeButtonContainer.setBackgroundColor(0);
            TextView textView = this.label;
            if (textView != null) {
                textView.setTextColor(getContext().getColor(R.color.swipe_button_inactive_tint));
            }
            Drawable iconDrawable = this.binding.swipeButtonIconForward.getDrawable();
            Intrinsics.checkNotNullExpressionValue(iconDrawable, "wrap(binding.swipeButtonIconForward.drawable)");
            iconDrawable.setTint(getContext().getColor(R.color.swipe_button_inactive_tint));
        }
    }

    /**
     * Only the last listener set is kept.
     */
    public final void setOnSwipeActions(SwipeListener swipeListener) {
        Intrinsics.checkNotNullParameter(swipeListener, "action");
        this.swipeListener = swipeListener;
    }
}
