/*
 * Gathers the views of many different screens into one holder with six generic slots plus a root,
 * so one class can stand for each of those layouts. Each constructor maps its arguments onto the
 * slots in its own order and either fixes layoutVariant or takes it from the caller; three alias
 * fields then copy secondaryView and inputField. getRoot reads layoutVariant to pick a
 * LinearLayout or ConstraintLayout cast of the root. The static binders look up the required
 * children of a start menu view or an inflated date and time picker, throw on the first missing
 * one, and otherwise call the matching constructor.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

// Binding shared by several layouts; layoutVariant tells which layout it holds.
public final class MultiLayoutBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final View errorBar;
    // Names some callers read; each holds the same object as the slot it is set from
    public final View secondaryTv;
    /**
     * Copies inputField in every constructor, so it has inputField's type and content: a text, a
     * DatePicker, a RecyclerView or even a StatusBinding, depending on which constructor ran.
     */
    public final Object regulationsTvRequiredTextVersion;
    /**
     * Declared as ViewGroup because variant 3 uses a LinearLayout root; asLinearLayout and
     * asConstraintLayout cast it back to the concrete type.
     */
    public final ViewGroup rootLayout;
    /**
     * Decides only the root cast in getRoot: 3 and 9 mean LinearLayout, any other value
     * ConstraintLayout. Constructors that fix it use 1, 3, 8, 10, 12 or 13.
     */
    public final int layoutVariant;
    /**
     * Object rather than View since the variant 1 constructor stores an IncludedLayoutBinding
     * here.
     */
    public final Object primaryView;
    /**
     * In the date picker and start menu forms this holds the root itself, so tertiaryView and
     * rootLayout can be the same object.
     */
    public final View tertiaryView;
    /**
     * Plain View so the personalise screen can keep its next button here; getBtNext casts it back
     * to Button.
     */
    public final View titleView;
    /**
     * Source of both secondaryTv and errorBar; in the start menu it is the add-charge button, in
     * the date picker the save button.
     */
    public final View secondaryView;
    /**
     * Object because the variant 13 constructor puts a StatusBinding here, and getToolbar reads it
     * as a Toolbar.
     */
    public final Object inputField;
    /**
     * Holds a TimePicker in the date picker form and the steps text in the personalise form.
     */
    public final View labelView;

    /**
     * Accepts any ViewGroup root, so the caller must keep the variant in step with it: passing 5
     * with a LinearLayout root makes getRoot fail its ConstraintLayout cast.
     */
    public MultiLayoutBinding(ViewGroup rootLayout,
                              View primaryView,
                              View tertiaryView,
                              TextView titleView,
                              View secondaryView,
                              View inputField,
                              View labelView,
                              int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.inputField = inputField;
        this.labelView = labelView;
        // The alias fields read the slot fields just set, so they must stay after those
        // assignments; secondaryTv and errorBar end up as the same object.
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * The only constructor declaring a LinearLayout root, and its fixed variant 3 is the value
     * getRoot routes through asLinearLayout.
     */
    public MultiLayoutBinding(LinearLayout rootLayout,
                              Button secondaryView,
                              TextInputEditText primaryView,
                              ImageButton tertiaryView,
                              TextInputLayout inputField,
                              TextView titleView,
                              TextView labelView) {
        this.layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.inputField = inputField;
        this.titleView = titleView;
        this.labelView = labelView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * When every middle argument is a plain View and the last two are TextViews, this overload
     * applies; if the second argument is declared as a ViewGroup, the narrower ViewGroup form
     * further down is chosen instead.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              View primaryView,
                              View tertiaryView,
                              View secondaryView,
                              View inputField,
                              TextView titleView,
                              TextView labelView,
                              int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.inputField = inputField;
        this.titleView = titleView;
        this.labelView = labelView;

        this.secondaryTv = this.secondaryView;

        this.regulationsTvRequiredTextVersion = this.inputField;

        this.errorBar = this.secondaryView;
    }

    /**
     * Note the tail order: the sixth argument lands in labelView and the seventh in titleView, the
     * reverse of the overload above.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              ViewGroup primaryView,
                              View tertiaryView,
                              View secondaryView,
                              View inputField,
                              View labelView,
                              View titleView,
                              int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.titleView = titleView;

        this.secondaryTv = this.secondaryView;

        this.regulationsTvRequiredTextVersion = this.inputField;

        this.errorBar = this.secondaryView;
    }

    /**
     * Built by inflateDateTimePicker: the save button becomes secondaryView and so also
     * secondaryTv and errorBar, the DatePicker becomes inputField and
     * regulationsTvRequiredTextVersion, the TimePicker labelView.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              Button secondaryView,
                              ConstraintLayout primaryView,
                              ConstraintLayout tertiaryView,
                              DatePicker inputField,
                              TimePicker labelView,
                              TextView titleView) {
        this.layoutVariant = 10;
        this.rootLayout = rootLayout;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.titleView = titleView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * An ImageView second and a TextView third select this form or, when the fourth, sixth and
     * seventh arguments are TextViews too, the narrower icon-and-texts form below.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              ImageView primaryView,
                              TextView titleView,
                              View tertiaryView,
                              View secondaryView,
                              View inputField,
                              View labelView,
                              int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.titleView = titleView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.inputField = inputField;
        this.labelView = labelView;

        this.secondaryTv = this.secondaryView;

        this.regulationsTvRequiredTextVersion = this.inputField;

        this.errorBar = this.secondaryView;
    }

    /**
     * Fixes variant 13 and keeps a nested StatusBinding in inputField, so
     * regulationsTvRequiredTextVersion here holds that binding object rather than a view.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              ImageView primaryView,
                              TextView titleView,
                              Guideline tertiaryView,
                              StatusBinding inputField,
                              Button secondaryView,
                              TextView labelView) {
        this.layoutVariant = 13;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.titleView = titleView;
        this.tertiaryView = tertiaryView;
        this.inputField = inputField;
        this.secondaryView = secondaryView;
        this.labelView = labelView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * A TextView second argument routes here; secondaryView may be a ViewGroup, and the aliases
     * errorBar and secondaryTv point at that same container.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              TextView titleView,
                              View primaryView,
                              View tertiaryView,
                              ViewGroup secondaryView,
                              View inputField,
                              TextView labelView,
                              int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.inputField = inputField;
        this.labelView = labelView;

        this.secondaryTv = this.secondaryView;

        this.regulationsTvRequiredTextVersion = this.inputField;

        this.errorBar = this.secondaryView;
    }

    /**
     * Fixes variant 8; bindStartMenu fills it with the amount layout as primaryView, the root
     * again as tertiaryView, the add-charge ImageButton as secondaryView and the three amount
     * texts as title, input and label.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              ConstraintLayout primaryView,
                              ConstraintLayout tertiaryView,
                              ImageButton secondaryView,
                              TextView titleView,
                              TextView inputField,
                              TextView labelView) {
        this.layoutVariant = 8;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.titleView = titleView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * Fixes variant 1 with an IncludedLayoutBinding in primaryView; the first TextInputLayout goes
     * to labelView and the second to titleView.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              IncludedLayoutBinding primaryView,
                              Button secondaryView,
                              TextInputEditText tertiaryView,
                              TextInputEditText inputField,
                              TextInputLayout labelView,
                              TextInputLayout titleView) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.titleView = titleView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * Fixes variant 12; the RecyclerView is kept in inputField, so
     * regulationsTvRequiredTextVersion refers to the list.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              BottomMenuComponent primaryView,
                              Button secondaryView,
                              ImageView tertiaryView,
                              RecyclerView inputField,
                              TextView titleView,
                              TextView labelView) {
        this.layoutVariant = 12;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.inputField = inputField;
        this.titleView = titleView;
        this.labelView = labelView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * A row with a ViewGroup after the root and two texts last (the nearest stop rows): the texts
     * go to titleView and labelView, as in the constructor with two trailing TextViews.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              ViewGroup primaryView,
                              View tertiaryView,
                              View secondaryView,
                              View inputField,
                              TextView titleView,
                              TextView labelView,
                              int layoutVariant) {
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.inputField = inputField;
        this.titleView = titleView;
        this.labelView = labelView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * A row with an icon and texts (the transaction ticket rows): same order as the constructor
     * that starts with an ImageView and a TextView.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              ImageView primaryView,
                              TextView titleView,
                              TextView tertiaryView,
                              View secondaryView,
                              TextView inputField,
                              TextView labelView,
                              int layoutVariant) {
        // The fourth, sixth and seventh arguments being TextViews makes this overload more
        // specific than the ImageView, TextView form, so such calls land here.
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.titleView = titleView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    /**
     * A screen whose slots after the root are all containers except two texts (the personalise
     * account screen: app bar, collapsing layout, next button, fragment placeholder, toolbar and
     * steps text). Same order as the constructor that takes a ViewGroup root.
     */
    public MultiLayoutBinding(ConstraintLayout rootLayout,
                              ViewGroup primaryView,
                              ViewGroup tertiaryView,
                              TextView titleView,
                              ViewGroup secondaryView,
                              ViewGroup inputField,
                              TextView labelView,
                              int layoutVariant) {
        // getAppBar, getCollapsingLayout, getBtNext, getToolbar and getToolbarSteps read back
        // primaryView, tertiaryView, titleView, inputField and labelView as stored here.
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.titleView = titleView;
        this.secondaryView = secondaryView;
        this.inputField = inputField;
        this.labelView = labelView;
        this.secondaryTv = this.secondaryView;
        this.regulationsTvRequiredTextVersion = this.inputField;
        this.errorBar = this.secondaryView;
    }

    @Override
    public final View getRoot() {
        // Only the root cast differs by case: variants 3 and 9 give the LinearLayout cast, variant
        // 8 or any number outside 0 to 20 the ConstraintLayout cast. A ClassCastException here
        // means the variant does not match the root type.
        switch (layoutVariant) {
            case 0: return asConstraintLayout();
            case 1: return asConstraintLayout();
            case 2: return asConstraintLayout();
            case 3: return asLinearLayout();
            case 4: return asConstraintLayout();
            case 5: return asConstraintLayout();
            case 6: return asConstraintLayout();
            case 7: return asConstraintLayout();
            case 8: return asConstraintLayout();
            case 9: return asLinearLayout();
            case 10: return asConstraintLayout();
            case 11: return asConstraintLayout();
            case 12: return asConstraintLayout();
            case 13: return asConstraintLayout();
            case 14: return asConstraintLayout();
            case 15: return asConstraintLayout();
            case 16: return asConstraintLayout();
            case 17: return asConstraintLayout();
            case 18: return asConstraintLayout();
            case 19: return asConstraintLayout();
            case 20: return asConstraintLayout();
            default: return asConstraintLayout();
        }
    }

    /**
     * Casts whatever root is stored, so calling it on a ConstraintLayout-rooted binding throws
     * ClassCastException; the variant only matters to getRoot.
     */
    public final LinearLayout asLinearLayout() {
        switch (layoutVariant) {
            case 3: return (LinearLayout) rootLayout;
            default: return (LinearLayout) rootLayout;
        }
    }

    /**
     * Same cast for every variant, including 3 and 9, so it succeeds only when the stored root
     * really is a ConstraintLayout.
     */
    public final ConstraintLayout asConstraintLayout() {
        switch (layoutVariant) {
            case 0: return (ConstraintLayout) rootLayout;
            case 1: return (ConstraintLayout) rootLayout;
            case 2: return (ConstraintLayout) rootLayout;
            case 4: return (ConstraintLayout) rootLayout;
            case 5: return (ConstraintLayout) rootLayout;
            case 6: return (ConstraintLayout) rootLayout;
            case 7: return (ConstraintLayout) rootLayout;
            case 8: return (ConstraintLayout) rootLayout;
            case 10: return (ConstraintLayout) rootLayout;
            case 11: return (ConstraintLayout) rootLayout;
            case 12: return (ConstraintLayout) rootLayout;
            case 13: return (ConstraintLayout) rootLayout;
            case 14: return (ConstraintLayout) rootLayout;
            case 15: return (ConstraintLayout) rootLayout;
            case 16: return (ConstraintLayout) rootLayout;
            case 17: return (ConstraintLayout) rootLayout;
            case 18: return (ConstraintLayout) rootLayout;
            case 19: return (ConstraintLayout) rootLayout;
            case 20: return (ConstraintLayout) rootLayout;
            default: return (ConstraintLayout) rootLayout;
        }
    }

    /**
     * Looks up five required children in a fixed order, setting id_ just before each lookup so
     * that a null result leaves id_ naming the first missing view. Example: with the amount layout
     * and add-charge button present but the amount text absent, the message names
     * start_menu_tv_amount.
     */
    public static MultiLayoutBinding bindStartMenu(View view) {
        int id_ = R.id.start_menu_cl_amount;
        ConstraintLayout startMenuClAmount = ViewBindings.findChildViewById(view, R.id.start_menu_cl_amount);
        if (startMenuClAmount != null) {
            // The root cast runs only after the amount layout was found, so a view lacking that
            // child fails with the missing-view message rather than a ClassCastException.
            ConstraintLayout rootView = (ConstraintLayout) view;
            id_ = R.id.start_menu_ib_add_charge;
            ImageButton startMenuIbAddCharge = ViewBindings.findChildViewById(view, R.id.start_menu_ib_add_charge);
            if (startMenuIbAddCharge != null) {
                id_ = R.id.start_menu_tv_amount;
                TextView startMenuTvAmount = ViewBindings.findChildViewById(view, R.id.start_menu_tv_amount);
                if (startMenuTvAmount != null) {
                    id_ = R.id.start_menu_tv_available_funds;
                    TextView startMenuTvAvailableFunds = ViewBindings.findChildViewById(view, R.id.start_menu_tv_available_funds);
                    if (startMenuTvAvailableFunds != null) {
                        id_ = R.id.start_menu_tv_currency;
                        TextView startMenuTvCurrency = ViewBindings.findChildViewById(view, R.id.start_menu_tv_currency);
                        if (startMenuTvCurrency != null) {
                            // The ConstraintLayout, ConstraintLayout, ConstraintLayout,
                            // ImageButton, TextView, TextView, TextView argument types select the
                            // variant 8 constructor.
                            return new MultiLayoutBinding(rootView, startMenuClAmount, rootView, startMenuIbAddCharge,
                                    startMenuTvAmount, startMenuTvAvailableFunds, startMenuTvCurrency);
                        }
                    }
                }
            }
        }
        // getResourceName gives the id as package:type/name; the exception is a
        // NullPointerException carrying that text, not a null dereference.
        String missingId = view.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the bottom date and time picker and checks its five children in the same
     * first-missing-id manner as bindStartMenu.
     */
    public static MultiLayoutBinding inflateDateTimePicker(LayoutInflater inflater) {
        // No parent and attachToRoot false: the view comes back detached, and layout_ attributes
        // on its root are not turned into LayoutParams.
        View rootView = inflater.inflate(R.layout.fragment_bottom_date_time_picker, null, false);
        int id_ = R.id.core_date_picker_bt_save;
        Button coreDatePickerBtSave = ViewBindings.findChildViewById(rootView, R.id.core_date_picker_bt_save);
        if (coreDatePickerBtSave != null) {
            id_ = R.id.core_date_picker_cl;
            ConstraintLayout coreDatePickerCl = ViewBindings.findChildViewById(rootView, R.id.core_date_picker_cl);
            if (coreDatePickerCl != null) {
                ConstraintLayout root = (ConstraintLayout) rootView;
                id_ = R.id.core_date_picker_dp;
                DatePicker coreDatePickerDp = ViewBindings.findChildViewById(rootView, R.id.core_date_picker_dp);
                if (coreDatePickerDp != null) {
                    id_ = R.id.core_date_picker_tp;
                    TimePicker coreDatePickerTp = ViewBindings.findChildViewById(rootView, R.id.core_date_picker_tp);
                    if (coreDatePickerTp != null) {
                        id_ = R.id.core_date_picker_tv_title;
                        TextView coreDatePickerTvTitle = ViewBindings.findChildViewById(rootView, R.id.core_date_picker_tv_title);
                        if (coreDatePickerTvTitle != null) {
                            // Matches the variant 10 constructor by argument types; the root
                            // appears twice, as rootLayout and as tertiaryView.
                            return new MultiLayoutBinding(root, coreDatePickerBtSave, coreDatePickerCl, root,
                                    coreDatePickerDp, coreDatePickerTp, coreDatePickerTvTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id_);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Binds the start menu wallet banner. */
    public static MultiLayoutBinding bind(View view) {
        // Always goes to the start menu binder, so any other layout fails on its first lookup with
        // a message naming start_menu_cl_amount.
        return bindStartMenu(view);
    }

    // Typed views of the personalise account screen
    public final AppBarLayout getAppBar() {
        // Each getter is a plain cast of a slot; on a binding built by any constructor other than
        // the personalise screen's, the slot may hold another type and the cast throws
        // ClassCastException.
        return (AppBarLayout) primaryView;
    }

    public final CollapsingToolbarLayout getCollapsingLayout() {
        return (CollapsingToolbarLayout) tertiaryView;
    }

    /**
     * Button extends TextView, which is why the personalise constructor's TextView titleView
     * parameter can carry the next button.
     */
    public final Button getBtNext() {
        return (Button) titleView;
    }

    /**
     * The cast target is the appcompat Toolbar imported above; a platform android.widget.Toolbar
     * in inputField would fail it.
     */
    public final Toolbar getToolbar() {
        return (Toolbar) inputField;
    }

    /**
     * labelView holds the steps text in the personalise form, which declares it as a TextView.
     */
    public final TextView getToolbarSteps() {
        return (TextView) labelView;
    }
}
