package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.osmdroid.views.MapView;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

import androidx.viewbinding.ViewBinding;

/**
 * Shared by four layouts, variants 0 to 3, each fixed by one constructor. Fields named by position
 * hold different widget types per variant: secondGroup is a NestedScrollView in 0 and 1, a
 * RecyclerView in 2 and a BottomMenuComponent in 3. Check variant before casting.
 */
public final class FormScreenBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the instance holds
    public final int variant;
    public final ConstraintLayout rootLayout;
    public final View fourthView;
    public final View thirdView;
    public final View secondView;
    public final View firstView;
    public final ViewGroup firstGroup;
    public final View sixthView;
    public final View seventhView;
    public final View eighthView;
    public final View tenthView;
    public final View ninthView;
    public final View eleventhView;
    public final ViewGroup secondGroup;
    public final TextView firstText;
    public final TextView secondText;
    public final View fifthView;

    /**
     * Variant 2: firstGroup is a ConstraintLayout, secondGroup a RecyclerView, eleventhView a
     * LottieAnimationView, and fourthView and thirdView are Buttons.
     */
    public FormScreenBinding(ConstraintLayout rootLayout, Button fourthView, Button thirdView,
            ConstraintLayout secondView, ConstraintLayout firstView, ConstraintLayout firstGroup,
            ConstraintLayout sixthView, ConstraintLayout seventhView, ConstraintLayout eighthView,
            ImageView tenthView, ImageView ninthView, LottieAnimationView eleventhView, RecyclerView secondGroup,
            TextView firstText, TextView secondText, TextView fifthView) {
        variant = 2;
        this.rootLayout = rootLayout;
        this.fourthView = fourthView;
        this.thirdView = thirdView;
        this.secondView = secondView;
        this.firstView = firstView;
        this.firstGroup = firstGroup;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.tenthView = tenthView;
        this.ninthView = ninthView;
        this.eleventhView = eleventhView;
        this.secondGroup = secondGroup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fifthView = fifthView;
    }

    /**
     * Variant 0: firstView is a TextInputEditText, firstGroup a TextInputLayout, ninthView a
     * SwitchCompat and secondGroup a NestedScrollView.
     */
    public FormScreenBinding(ConstraintLayout rootLayout, ConstraintLayout secondView, CardView thirdView,
            TextInputEditText firstView, TextInputLayout firstGroup, Button fourthView, TextView firstText,
            TextView secondText, TextView fifthView, TextView sixthView, TextView seventhView, TextView eighthView,
            SwitchCompat ninthView, ImageView tenthView, NestedScrollView secondGroup,
            LottieAnimationView eleventhView) {
        variant = 0;
        this.rootLayout = rootLayout;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.firstGroup = firstGroup;
        this.fourthView = fourthView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.tenthView = tenthView;
        this.secondGroup = secondGroup;
        this.eleventhView = eleventhView;
    }

    /**
     * Variant 3: eighthView is an osmdroid MapView, ninthView a Space, eleventhView a
     * CoordinatorLayout and secondGroup a BottomMenuComponent.
     */
    public FormScreenBinding(ConstraintLayout rootLayout, MaterialButton thirdView, MaterialButton firstView,
            ConstraintLayout secondView, ConstraintLayout firstGroup, ConstraintLayout fourthView,
            ConstraintLayout fifthView, FloatingActionButton sixthView, FloatingActionButton seventhView,
            ImageView tenthView, MapView eighthView, Space ninthView, TextView firstText, TextView secondText,
            BottomMenuComponent secondGroup, CoordinatorLayout eleventhView) {
        variant = 3;
        this.rootLayout = rootLayout;
        this.thirdView = thirdView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstGroup = firstGroup;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.tenthView = tenthView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondGroup = secondGroup;
        this.eleventhView = eleventhView;
    }

    /**
     * Variant 1: firstText and secondText hold TextInputEditText, which extends TextView, so they
     * fit the TextView fields; the remaining slots hold TextInputEditText or TextInputLayout
     * instances.
     */
    public FormScreenBinding(ConstraintLayout rootLayout, TextInputEditText firstView, TextInputEditText secondView,
            TextInputEditText thirdView, TextInputEditText fourthView, TextInputEditText firstText,
            TextInputEditText secondText, TextInputEditText fifthView, TextInputLayout firstGroup,
            TextInputLayout sixthView, TextInputLayout seventhView, TextInputLayout eighthView,
            TextInputLayout ninthView, TextInputLayout tenthView, TextInputLayout eleventhView,
            NestedScrollView secondGroup) {
        variant = 1;
        this.rootLayout = rootLayout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.fifthView = fifthView;
        this.firstGroup = firstGroup;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.ninthView = ninthView;
        this.tenthView = tenthView;
        this.eleventhView = eleventhView;
        this.secondGroup = secondGroup;
    }

    /**
     * Returns rootLayout for every variant; there is one branch per known variant, and unknown
     * values fall to the same result.
     */
    public final ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * rootLayout is the root for all four variants, so no cast is needed here.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getRootLayout();
            case 1:
                return getRootLayout();
            case 2:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }
}
