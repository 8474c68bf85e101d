/*
 * Holds the views of four layouts in one class. Each constructor fixes a variant from 0 to 3,
 * stores the layout's views in sixteen generic slots, and then copies some of those slots into
 * named alias fields that callers read. The root is a ConstraintLayout in every variant, so
 * getRoot and getRootLayout return rootLayout whatever the variant. The static bind method builds
 * only variant 1, a form with seven text inputs, and the getFillData getters read that variant's
 * slots back, cast to the input types bind stored there.
 */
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
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

public final class FormScreenBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final View firstAction;
    public final View buttonSecondary;
    public final View buttonPrimary;
    public final View hintView;
    /**
     * labelView and addressText are both set from firstText, so in every variant they are the same
     * view.
     */
    public final TextView labelView;
    public final TextView addressText;
    /**
     * Set from secondGroup, which holds a RecyclerView in variant 2, a NestedScrollView in
     * variants 0 and 1, and a BottomMenuComponent in variant 3.
     */
    public final ViewGroup listView;
    public final View fourthPanel;
    public final View secondPanel;
    public final View thirdPanel;
    /**
     * Set from eleventhView, which holds a LottieAnimationView in variants 0 and 2, a
     * CoordinatorLayout in variant 3, and a TextInputLayout in variant 1.
     */
    public final View animation;
    public final TextView valueLabel;
    /**
     * Set from ninthView, which is a SwitchCompat only in variant 0. In variant 1 it is the layout
     * that bind finds under fill_data_il_pesel, in variant 2 an ImageView, and in variant 3 a
     * Space.
     */
    public final View consentSwitch;
    // Tells which of the layouts sharing this class the instance holds
    public final int variant;
    public final ConstraintLayout rootLayout;
    /**
     * These slots are cast by variant. For example, firstView holds a ConstraintLayout in variant
     * 2, a TextInputEditText in variants 0 and 1, and a MaterialButton in variant 3.
     */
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
     * Builds variant 2. The buttons go to thirdView and fourthView, a LottieAnimationView to
     * eleventhView, and a RecyclerView to secondGroup, which listView then exposes.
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
        // The aliases are assigned last because they read slots set above, and Java does not allow
        // reading a blank final field before it is assigned. The same thirteen aliases repeat in
        // every constructor, so a new alias must be added to all four, or the final field left
        // unset fails to compile.
        this.firstAction = this.firstView;
        this.buttonSecondary = this.thirdView;
        this.buttonPrimary = this.fourthView;
        this.hintView = this.fifthView;
        this.labelView = this.firstText;
        this.addressText = this.firstText;
        this.listView = this.secondGroup;
        this.fourthPanel = this.eighthView;
        this.secondPanel = this.sixthView;
        this.thirdPanel = this.seventhView;
        this.animation = this.eleventhView;
        this.valueLabel = this.secondText;
        this.consentSwitch = this.ninthView;
    }

    /**
     * Builds variant 0. A TextInputEditText goes to firstView and its TextInputLayout to
     * firstGroup, a SwitchCompat goes to ninthView, and a NestedScrollView goes to secondGroup.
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
        this.firstAction = this.firstView;
        this.buttonSecondary = this.thirdView;
        this.buttonPrimary = this.fourthView;
        this.hintView = this.fifthView;
        this.labelView = this.firstText;
        this.addressText = this.firstText;
        this.listView = this.secondGroup;
        this.fourthPanel = this.eighthView;
        this.secondPanel = this.sixthView;
        this.thirdPanel = this.seventhView;
        this.animation = this.eleventhView;
        this.valueLabel = this.secondText;
        this.consentSwitch = this.ninthView;
    }

    /**
     * Builds variant 3. A MapView goes to eighthView, which fourthPanel aliases; two
     * FloatingActionButtons go to sixthView and seventhView, and a BottomMenuComponent goes to
     * secondGroup.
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
        this.firstAction = this.firstView;
        this.buttonSecondary = this.thirdView;
        this.buttonPrimary = this.fourthView;
        this.hintView = this.fifthView;
        this.labelView = this.firstText;
        this.addressText = this.firstText;
        this.listView = this.secondGroup;
        this.fourthPanel = this.eighthView;
        this.secondPanel = this.sixthView;
        this.thirdPanel = this.seventhView;
        this.animation = this.eleventhView;
        this.valueLabel = this.secondText;
        this.consentSwitch = this.ninthView;
    }

    /**
     * Builds variant 1 for bind: seven TextInputEditTexts, then seven TextInputLayouts. For
     * example, the name input sits in thirdView and its layout in seventhView, which matches
     * getFillDataEtName and getFillDataIlName.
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
        this.firstAction = this.firstView;
        this.buttonSecondary = this.thirdView;
        this.buttonPrimary = this.fourthView;
        this.hintView = this.fifthView;
        this.labelView = this.firstText;
        this.addressText = this.firstText;
        this.listView = this.secondGroup;
        this.fourthPanel = this.eighthView;
        this.secondPanel = this.sixthView;
        this.thirdPanel = this.seventhView;
        this.animation = this.eleventhView;
        this.valueLabel = this.secondText;
        this.consentSwitch = this.ninthView;
    }

    /**
     * All branches return rootLayout, which every constructor sets from a ConstraintLayout
     * argument.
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
     * Delegates to getRootLayout, so both methods always return the same view.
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

    /**
     * Binds the personal data form (variant 1): the seven inputs and their layouts, in the
     * alphabetical order of their IDs, and the scroll view around them.
     */
    public static FormScreenBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block to the shared error path. id is updated
        // before each lookup, so it names the first view that is missing.
        missingId: {
            id = R.id.fill_data_et_country_code;
            TextInputEditText etCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (etCountryCode == null) {
                break missingId;
            }
            id = R.id.fill_data_et_document_id;
            TextInputEditText etDocumentId = ViewBindings.findChildViewById(rootView, id);
            if (etDocumentId == null) {
                break missingId;
            }
            id = R.id.fill_data_et_name;
            TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }
            id = R.id.fill_data_et_nationality;
            TextInputEditText etNationality = ViewBindings.findChildViewById(rootView, id);
            if (etNationality == null) {
                break missingId;
            }
            id = R.id.fill_data_et_pesel;
            TextInputEditText etPesel = ViewBindings.findChildViewById(rootView, id);
            if (etPesel == null) {
                break missingId;
            }
            id = R.id.fill_data_et_phone_number;
            TextInputEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }
            id = R.id.fill_data_et_surname;
            TextInputEditText etSurname = ViewBindings.findChildViewById(rootView, id);
            if (etSurname == null) {
                break missingId;
            }
            id = R.id.fill_data_il_country_code;
            TextInputLayout ilCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (ilCountryCode == null) {
                break missingId;
            }
            id = R.id.fill_data_il_document_id;
            TextInputLayout ilDocumentId = ViewBindings.findChildViewById(rootView, id);
            if (ilDocumentId == null) {
                break missingId;
            }
            id = R.id.fill_data_il_name;
            TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
            if (ilName == null) {
                break missingId;
            }
            id = R.id.fill_data_il_nationality;
            TextInputLayout ilNationality = ViewBindings.findChildViewById(rootView, id);
            if (ilNationality == null) {
                break missingId;
            }
            id = R.id.fill_data_il_pesel;
            TextInputLayout ilPesel = ViewBindings.findChildViewById(rootView, id);
            if (ilPesel == null) {
                break missingId;
            }
            id = R.id.fill_data_il_phone_number;
            TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (ilPhoneNumber == null) {
                break missingId;
            }
            id = R.id.fill_data_il_surname;
            TextInputLayout ilSurname = ViewBindings.findChildViewById(rootView, id);
            if (ilSurname == null) {
                break missingId;
            }
            id = R.id.fill_data_sv;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // A ConstraintLayout followed by TextInputEditText arguments selects the variant 1
            // constructor. rootView must be a ConstraintLayout, or the cast throws
            // ClassCastException.
            return new FormScreenBinding((ConstraintLayout) rootView, etCountryCode, etDocumentId, etName, etNationality, etPesel, etPhoneNumber, etSurname, ilCountryCode, ilDocumentId, ilName, ilNationality, ilPesel, ilPhoneNumber, ilSurname, scrollView);
        }
        // Turns the numeric ID into its resource name, so the exception message tells which view
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Each getter casts the slot that the variant 1 constructor fills with the named input. On an
     * instance of another variant the slot may hold a different type, and the cast then throws
     * ClassCastException.
     */
    public final TextInputEditText getFillDataEtCountryCode() {
        return (TextInputEditText) firstView;
    }

    public final TextInputEditText getFillDataEtDocumentId() {
        return (TextInputEditText) secondView;
    }

    public final TextInputEditText getFillDataEtName() {
        return (TextInputEditText) thirdView;
    }

    public final TextInputEditText getFillDataEtNationality() {
        return (TextInputEditText) fourthView;
    }

    /**
     * firstText is declared as TextView, but bind passes the PESEL input here, so for variant 1
     * the cast to TextInputEditText holds.
     */
    public final TextInputEditText getFillDataEtPesel() {
        return (TextInputEditText) firstText;
    }

    public final TextInputEditText getFillDataEtPhoneNumber() {
        return (TextInputEditText) secondText;
    }

    public final TextInputEditText getFillDataEtSurname() {
        return (TextInputEditText) fifthView;
    }

    /**
     * firstGroup is declared as ViewGroup, and TextInputLayout is one, so for variant 1 the cast
     * returns the country code layout that bind stored there.
     */
    public final TextInputLayout getFillDataIlCountryCode() {
        return (TextInputLayout) firstGroup;
    }

    public final TextInputLayout getFillDataIlDocumentId() {
        return (TextInputLayout) sixthView;
    }

    public final TextInputLayout getFillDataIlName() {
        return (TextInputLayout) seventhView;
    }

    public final TextInputLayout getFillDataIlNationality() {
        return (TextInputLayout) eighthView;
    }

    public final TextInputLayout getFillDataIlPesel() {
        // This is the same object that the consentSwitch alias holds in variant 1.
        return (TextInputLayout) ninthView;
    }

    public final TextInputLayout getFillDataIlPhoneNumber() {
        return (TextInputLayout) tenthView;
    }

    public final TextInputLayout getFillDataIlSurname() {
        return (TextInputLayout) eleventhView;
    }
}
