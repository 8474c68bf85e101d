/*
 * Holds the views of eight different layouts in one class. Each constructor fixes a variant number
 * from 0 to 7 and spreads that layout's views over the same twelve slots, so the real type in a
 * slot depends on the variant. Callers read a slot and cast it to the type their variant's
 * constructor took. getRoot switches on the variant to pick the slot that holds the layout root,
 * and uses getConstraintRoot for the variants rooted in a ConstraintLayout. The static bind method
 * builds only variant 3: it looks up eleven child views by ID and fails on the first one it cannot
 * find.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import app.ui2.IncludedBinding;
import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Shared by eight layouts, variants 0 to 7, each fixed by one constructor. Object fields may hold
 * non-View entries: IncludedBinding in variant 0, and SectionBinding and nested
 * CymeRenBinding instances in variant 2.
 */
public final class CymeRenBinding implements ViewBinding {
    // Tells which of the layouts sharing this class the instance holds
    public final int variant;
    /**
     * Declared as ViewGroup because its content changes with the variant: the FrameLayout root in
     * variant 3, a FrameLayout in 5, a LinearLayout in 2 and a ConstraintLayout in the other
     * variants.
     */
    public final ViewGroup innerGroup;
    /**
     * Declared as Object so it can take the SectionBinding of variant 2. In variant 6 it holds the
     * ScrollView that getRoot returns.
     */
    public final Object firstItem;
    /**
     * Holds a TextView in every variant, so it is the one slot here that never needs a cast.
     */
    public final TextView mainText;
    /**
     * Holds the layout root in variants 0, 1, 4, 5 and 7, a CardView in variant 2, and an inner
     * ConstraintLayout in variants 3 and 6.
     */
    public final ViewGroup mainGroup;
    /**
     * Holds an IncludedBinding in variant 0 and a View in the others, so callers must check the
     * variant before casting.
     */
    public final Object secondItem;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    /**
     * In variant 2, thirdItem and fourthItem each hold a nested CymeRenBinding with its own
     * variant and root, and fifthItem holds a TextView.
     */
    public final Object thirdItem;
    public final Object fourthItem;
    public final Object fifthItem;
    /**
     * Holds the NestedScrollView root in variant 2, a NestedScrollView in variant 0 as well, and a
     * ViewPager2 in variant 7.
     */
    public final View lastView;

    /**
     * Builds variant 3, the only variant bind creates. The FrameLayout root goes to innerGroup and
     * the other views follow bind's lookup order; for example the title text lands in secondView
     * and the valid-to container in fourthItem.
     */
    public CymeRenBinding(FrameLayout innerGroup, ImageView firstItem, TextView mainText,
            ConstraintLayout mainGroup, ImageView secondItem, TextView firstView, TextView secondView,
            TextView thirdView, LinearLayout thirdItem, LinearLayout fourthItem, ImageView fifthItem,
            TextView lastView) {
        variant = 3;
        this.innerGroup = innerGroup;
        this.firstItem = firstItem;
        this.mainText = mainText;
        this.mainGroup = mainGroup;
        this.secondItem = secondItem;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.lastView = lastView;
    }

    /**
     * Builds variant 5. The LinearLayout root goes to mainGroup, which getRoot returns cast to
     * LinearLayout, and firstItem keeps the LottieAnimationView.
     */
    public CymeRenBinding(LinearLayout mainGroup, FrameLayout innerGroup, LottieAnimationView firstItem,
            ImageView secondItem, LinearLayout firstView, LinearLayout secondView, TextView mainText,
            TextView thirdView, LinearLayout thirdItem, TextView fourthItem, TextView fifthItem, TextView lastView) {
        variant = 5;
        this.mainGroup = mainGroup;
        this.innerGroup = innerGroup;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.firstView = firstView;
        this.secondView = secondView;
        this.mainText = mainText;
        this.thirdView = thirdView;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.lastView = lastView;
    }

    /**
     * Builds variant 6. The ScrollView root goes to firstItem, and the six EditTexts fill
     * secondItem, firstView, secondView, thirdView, thirdItem and fourthItem.
     */
    public CymeRenBinding(ScrollView firstItem, EditText secondItem, EditText firstView, EditText secondView,
            EditText thirdView, EditText thirdItem, EditText fourthItem, ConstraintLayout mainGroup,
            ConstraintLayout innerGroup, View fifthItem, TextView mainText, ImageView lastView) {
        variant = 6;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.mainGroup = mainGroup;
        this.innerGroup = innerGroup;
        this.fifthItem = fifthItem;
        this.mainText = mainText;
        this.lastView = lastView;
    }

    /**
     * Builds variant 1. The root goes to mainGroup, and three more ConstraintLayouts go to
     * innerGroup, firstItem and fourthItem.
     */
    public CymeRenBinding(ConstraintLayout mainGroup, ConstraintLayout innerGroup, ImageView secondItem,
            TextView mainText, ConstraintLayout firstItem, ImageView firstView, ImageView secondView,
            TextView thirdView, TextView thirdItem, ConstraintLayout fourthItem, ImageView fifthItem,
            TextView lastView) {
        variant = 1;
        this.mainGroup = mainGroup;
        this.innerGroup = innerGroup;
        this.secondItem = secondItem;
        this.mainText = mainText;
        this.firstItem = firstItem;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.lastView = lastView;
    }

    /**
     * Builds variant 4. The root goes to mainGroup, the three SwitchCompat views go to secondView,
     * thirdView and thirdItem, and the MaterialButton goes to firstItem.
     */
    public CymeRenBinding(ConstraintLayout mainGroup, MaterialButton firstItem, ConstraintLayout innerGroup,
            ImageView secondItem, LinearLayout firstView, SwitchCompat secondView, SwitchCompat thirdView,
            SwitchCompat thirdItem, TextView mainText, TextView fourthItem, TextView fifthItem, TextView lastView) {
        variant = 4;
        this.mainGroup = mainGroup;
        this.firstItem = firstItem;
        this.innerGroup = innerGroup;
        this.secondItem = secondItem;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.thirdItem = thirdItem;
        this.mainText = mainText;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.lastView = lastView;
    }

    /**
     * Builds variant 7. The root goes to mainGroup, and getRoot reaches it through its default
     * branch; the TabLayout goes to fourthItem and the ViewPager2 to lastView.
     */
    public CymeRenBinding(ConstraintLayout mainGroup, MaterialDivider secondItem, ChipGroup firstView,
            ConstraintLayout innerGroup, ConstraintLayout firstItem, CardView secondView, ImageView thirdView,
            ImageView thirdItem, TabLayout fourthItem, TextView mainText, TextView fifthItem, ViewPager2 lastView) {
        variant = 7;
        this.mainGroup = mainGroup;
        this.secondItem = secondItem;
        this.firstView = firstView;
        this.innerGroup = innerGroup;
        this.firstItem = firstItem;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.mainText = mainText;
        this.fifthItem = fifthItem;
        this.lastView = lastView;
    }

    /**
     * Builds variant 0. The two IncludedBinding arguments go to secondItem and fifthItem, so those
     * slots must be cast to IncludedBinding and not to a View.
     */
    public CymeRenBinding(ConstraintLayout mainGroup, IncludedBinding secondItem, Button firstView,
            ConstraintLayout innerGroup, ConstraintLayout firstItem, ImageButton secondView, RadioGroup thirdView,
            TextView mainText, RadioButton thirdItem, RadioButton fourthItem, IncludedBinding fifthItem,
            NestedScrollView lastView) {
        variant = 0;
        this.mainGroup = mainGroup;
        this.secondItem = secondItem;
        this.firstView = firstView;
        this.innerGroup = innerGroup;
        this.firstItem = firstItem;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.mainText = mainText;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.lastView = lastView;
    }

    /**
     * Builds variant 2. The NestedScrollView root goes to lastView and the SectionBinding to
     * firstItem, while thirdItem and fourthItem take nested instances of this class.
     */
    public CymeRenBinding(NestedScrollView lastView, CardView mainGroup, TextView mainText,
            LinearLayout innerGroup, SectionBinding firstItem, Button firstView, Button secondItem,
            TextView secondView, TextView thirdView, CymeRenBinding thirdItem, CymeRenBinding fourthItem,
            TextView fifthItem) {
        variant = 2;
        this.lastView = lastView;
        this.mainGroup = mainGroup;
        this.mainText = mainText;
        this.innerGroup = innerGroup;
        this.firstItem = firstItem;
        this.firstView = firstView;
        this.secondItem = secondItem;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
    }

    /**
     * Builds variant 3 from an inflated view tree, and the root must be a FrameLayout or the cast
     * at the end throws ClassCastException. Lookups run in order of ID name and stop at the first
     * null, so only the first missing ID is reported even when several views are missing.
     */
    public static CymeRenBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block to the single error path below. id
        // is set before each lookup, so after a break it still holds the ID of the view that was
        // not found.
        missingId: {
            id = R.id.arrow_icon;
            ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.confirmation_tv;
            TextView confirmationText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmationText == null) {
                break missingId;
            }

            id = R.id.discount_container;
            ConstraintLayout discountContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (discountContainer == null) {
                break missingId;
            }

            id = R.id.discount_iv_travel_type;
            ImageView travelTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (travelTypeIcon == null) {
                break missingId;
            }

            id = R.id.discount_tv_document;
            TextView documentText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (documentText == null) {
                break missingId;
            }

            id = R.id.discount_tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.discount_tv_travel_type;
            TextView travelTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (travelTypeText == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.valid_to_container;
            LinearLayout validToContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (validToContainer == null) {
                break missingId;
            }

            id = R.id.valid_to_icon;
            ImageView validToIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (validToIcon == null) {
                break missingId;
            }

            id = R.id.valid_to_tv;
            TextView validToText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (validToText == null) {
                break missingId;
            }

            // Because the first argument is a FrameLayout, the variant 3 constructor is chosen
            // from the eight overloads. Two views of the same type, such as documentText and
            // titleText, could be swapped here without a compile error, so the argument order must
            // match the constructor.
            return new CymeRenBinding((FrameLayout) rootView, arrowIcon, confirmationText, discountContainer,
                    travelTypeIcon, documentText, titleText, travelTypeText, titleContainer, validToContainer,
                    validToIcon, validToText);
        }
        // getResourceName turns the numeric ID into its resource name in the form
        // package:id/entry, so the error message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Every branch casts mainGroup, so the result does not depend on the variant. The cast holds
     * for variants 0, 1, 4 and 7, whose constructors take a ConstraintLayout for mainGroup; on
     * variant 5 (a LinearLayout) or variant 2 (a CardView) it throws ClassCastException.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) mainGroup;
            case 1:
                return (ConstraintLayout) mainGroup;
            case 4:
                return (ConstraintLayout) mainGroup;
            default:
                return (ConstraintLayout) mainGroup;
        }
    }

    /**
     * Picks the root slot by variant: a variant 6 instance returns firstItem as a ScrollView, and
     * variant 3 returns innerGroup. Every constructor sets a variant from 0 to 7, so only variant
     * 7 reaches the default branch, which returns mainGroup through getConstraintRoot.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
            case 0:
                return getConstraintRoot();
            case 1:
                return getConstraintRoot();
            case 2:
                return (NestedScrollView) lastView;
            case 3:
                return (FrameLayout) innerGroup;
            case 4:
                return getConstraintRoot();
            case 5:
                return (LinearLayout) mainGroup;
            case 6:
                return (ScrollView) firstItem;
            default:
                return getConstraintRoot();
        }
    }
}
