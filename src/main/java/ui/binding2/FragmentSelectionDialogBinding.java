/*
 * Shares one binding class among many layouts. Each constructor takes a different mix of views,
 * stores them in six generic slots (rootView, multiRoot, extraView, titleText, secondaryView,
 * tertiaryView) and copies them into named aliases that callers read. Java picks the constructor
 * by the static types and order of the arguments; several constructors fix variant themselves and
 * others take it as a parameter. The variant is later read only by getRoot, to choose whether
 * rootView is cast to ConstraintLayout, LinearLayout or AppBarLayout. bind wraps an app-bar layout
 * as variant 12, and inflate builds the picker layout as variant 4.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectionDialogBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final ViewGroup appBar;
    // Names some callers read; each holds the same object as the slot it is set from
    public final Object extra;
    /**
     * Another alias of extraView, set in every constructor alongside extra.
     */
    public final Object statusLayout;
    /**
     * Alias of multiRoot; searchEditText below holds the same object.
     */
    public final View mainView;
    public final View searchEditText;
    /**
     * Alias of tertiaryView, except in the search picker constructor, which fills it from its own
     * RecyclerView argument.
     */
    public final View quaternaryView;
    /**
     * Alias of titleText in every constructor.
     */
    public final View loginActivityCardView;
    /**
     * Alias of secondaryView, so it is null wherever secondaryView is, as in the search picker
     * constructor.
     */
    public final View loginActivityVisaImg;
    /**
     * extraView narrowed to View: it is null when extraView is null or is not a View, so reading
     * it never needs a cast.
     */
    public final View carrierFooterClRow;
    // Selects which of the layouts sharing this class was bound; decides the root's type.
    public final int variant;

    /**
     * Kept as a ViewGroup so one field can hold ConstraintLayout, LinearLayout and AppBarLayout
     * roots; the typed accessors cast it back.
     */
    public final ViewGroup rootView;

    /**
     * Holds an icon, a list, a text, a search field or, for variant 12 from bind, the root itself,
     * depending on the constructor.
     */
    public final View multiRoot;

    /**
     * Object rather than View, so the constructor that takes an Object third argument can store
     * any value; every other constructor stores a view here.
     */
    public final Object extraView;

    public final View titleText;

    public final View secondaryView;

    public final View tertiaryView;

    /**
     * The bottom dialog sheet layout: accept and cancel buttons, the icon, the title and the
     * description. Same order as the ViewGroup constructor with two buttons, for a ConstraintLayout
     * root.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, Button extraView, Button tertiaryView,
            ImageView multiRoot, TextView titleText, TextView secondaryView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.multiRoot = multiRoot;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        // Here the accept button becomes extra, statusLayout and carrierFooterClRow, and the icon
        // becomes mainView and searchEditText.
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * A ConstraintLayout root with plain views in the first three slots and two texts; same order
     * as the constructor that takes an Object third slot.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, View multiRoot, View extraView,
            View tertiaryView, TextView titleText, TextView secondaryView, int variant) {
        // When the third argument is statically a View, Java chooses this constructor over the
        // Object one because it is more specific. Both store the arguments in the same slots.
        this.variant = variant;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * Accepts any ViewGroup root and plain Views, so it is the fallback when no more specific
     * constructor matches. Its last three View slots go to titleText, secondaryView and
     * tertiaryView in that order, unlike the ConstraintLayout constructors, which put tertiaryView
     * first. bind reaches it with an AppBarLayout. The root also fills multiRoot, the collapsing
     * layout goes to extraView, the countdown text to titleText, the toolbar to secondaryView and
     * the toolbar-height view to tertiaryView.
     */
    public FragmentSelectionDialogBinding(ViewGroup rootView, View multiRoot, View extraView, View titleText,
            View secondaryView, View tertiaryView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;

        this.extra = this.extraView;

        this.statusLayout = this.extraView;

        this.mainView = this.multiRoot;

        this.searchEditText = this.multiRoot;

        this.quaternaryView = this.tertiaryView;

        this.loginActivityCardView = this.titleText;

        this.loginActivityVisaImg = this.secondaryView;

        // The collapsing layout from bind passes the instanceof check, so for variant 12
        // carrierFooterClRow is that layout.
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;

        this.appBar = this.rootView;
    }

    /**
     * Uses the same slot order as the ConstraintLayout version above it. With a ConstraintLayout
     * root Java chooses that version, so this one runs only for other ViewGroup roots.
     */
    public FragmentSelectionDialogBinding(ViewGroup rootView, Button extraView, Button tertiaryView,
            ImageView multiRoot, TextView titleText, TextView secondaryView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.multiRoot = multiRoot;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 6, which getRoot maps to the LinearLayout cast. The button goes to extraView
     * and the inner LinearLayout to tertiaryView.
     */
    public FragmentSelectionDialogBinding(LinearLayout rootView, View multiRoot, Button extraView, TextView titleText,
            LinearLayout tertiaryView, TextView secondaryView) {
        this.variant = 6;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.titleText = titleText;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 8, which getRoot also treats as a LinearLayout root. The CheckBox comes second
     * and fills secondaryView, so loginActivityVisaImg is the check box.
     */
    public FragmentSelectionDialogBinding(LinearLayout rootView, CheckBox secondaryView, LinearLayout tertiaryView,
            TextView titleText, ImageView multiRoot, ImageView extraView) {
        this.variant = 8;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.titleText = titleText;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * Chosen when the third argument's static type is not a View. If the value is not a View at
     * runtime, carrierFooterClRow is null while extra and statusLayout still hold it.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, View multiRoot, Object extraView,
            View tertiaryView, TextView titleText, TextView secondaryView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 17. The FragmentContainerView goes to tertiaryView and therefore also to
     * quaternaryView.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, ImageView multiRoot, TextView titleText,
            FragmentContainerView tertiaryView, ImageView extraView, TextView secondaryView) {
        this.variant = 17;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.titleText = titleText;
        this.tertiaryView = tertiaryView;
        this.extraView = extraView;
        this.secondaryView = secondaryView;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * The planner's connection row (item_connection), variant 20: the type icon (multiRoot, also
     * mainView), the path of segments (extraView, also extra), the duration (titleText), the time
     * left to departure (secondaryView) and the departure - arrival times (tertiaryView).
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, ImageView multiRoot, LinearLayout extraView,
            TextView titleText, TextView secondaryView, TextView tertiaryView) {
        this.variant = 20;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        // Assigned without the instanceof check because the parameter is already a LinearLayout; a
        // null argument still gives null.
        this.carrierFooterClRow = extraView;
        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 2. The animation fills tertiaryView and quaternaryView, and the second image
     * fills extraView.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, ImageView multiRoot,
            LottieAnimationView tertiaryView, ImageView extraView, TextView titleText, TextView secondaryView) {
        this.variant = 2;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.tertiaryView = tertiaryView;
        this.extraView = extraView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;

        this.extra = this.extraView;

        this.statusLayout = this.extraView;

        this.mainView = this.multiRoot;

        this.searchEditText = this.multiRoot;

        this.quaternaryView = this.tertiaryView;

        this.loginActivityCardView = this.titleText;

        this.loginActivityVisaImg = this.secondaryView;

        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;

        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 3. There is no second TextView, so secondaryView is the LinearLayout and
     * loginActivityVisaImg aliases it.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, LinearLayout secondaryView, ImageView multiRoot,
            Button tertiaryView, ImageView extraView, TextView titleText) {
        this.variant = 3;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.multiRoot = multiRoot;
        this.tertiaryView = tertiaryView;
        this.extraView = extraView;
        this.titleText = titleText;

        this.extra = this.extraView;

        this.statusLayout = this.extraView;

        this.mainView = this.multiRoot;

        this.searchEditText = this.multiRoot;

        this.quaternaryView = this.tertiaryView;

        this.loginActivityCardView = this.titleText;

        this.loginActivityVisaImg = this.secondaryView;

        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;

        this.appBar = this.rootView;
    }

    /**
     * Takes variant from the caller. The group-typed views fill secondaryView and tertiaryView,
     * and the first TextView goes to multiRoot rather than to titleText.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, TextView multiRoot, View extraView,
            ViewGroup secondaryView, ViewGroup tertiaryView, TextView titleText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.titleText = titleText;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * The rail station picker (fragment_search_bottom_sheet, variant 14): the search field as
     * mainView, the close button as extra, the field's input layout as tertiaryView and the
     * stations list as quaternaryView, the header as titleText.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, TextInputEditText multiRoot, ImageButton extraView,
            TextInputLayout tertiaryView, RecyclerView quaternaryView, TextView titleText, int variant) {
        // Variant is passed in, but getRoot uses a non-ConstraintLayout cast for 6, 8, 9 and 12.
        // Those values would throw ClassCastException with this ConstraintLayout root.
        this.variant = variant;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        // This constructor has no slot for a second text, so secondaryView stays null.
        this.secondaryView = null;
        this.tertiaryView = tertiaryView;
        // Set before the alias block, which here leaves out the tertiaryView copy so the list is
        // not overwritten.
        this.quaternaryView = quaternaryView;
        this.titleText = titleText;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = extraView;
        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 15. The CardView comes first and fills extraView, so extra, statusLayout and
     * carrierFooterClRow all point to the card.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, CardView extraView, ImageView multiRoot,
            TextView titleText, TextView secondaryView, LottieAnimationView tertiaryView) {
        this.variant = 15;
        this.rootView = rootView;
        this.extraView = extraView;
        this.multiRoot = multiRoot;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;

        this.extra = this.extraView;

        this.statusLayout = this.extraView;

        this.mainView = this.multiRoot;

        this.searchEditText = this.multiRoot;

        this.quaternaryView = this.tertiaryView;

        this.loginActivityCardView = this.titleText;

        this.loginActivityVisaImg = this.secondaryView;

        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;

        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 16. The inner ConstraintLayout is tertiaryView and can also be reached as
     * quaternaryView.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, ConstraintLayout tertiaryView,
            ImageView multiRoot, ImageView extraView, TextView titleText, TextView secondaryView) {
        this.variant = 16;
        this.rootView = rootView;
        this.tertiaryView = tertiaryView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;

        this.extra = this.extraView;

        this.statusLayout = this.extraView;

        this.mainView = this.multiRoot;

        this.searchEditText = this.multiRoot;

        this.quaternaryView = this.tertiaryView;

        this.loginActivityCardView = this.titleText;

        this.loginActivityVisaImg = this.secondaryView;

        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;

        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 5. The inner ConstraintLayout is extraView here, not tertiaryView as in
     * variant 16, and the LinearLayout is tertiaryView.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, ConstraintLayout extraView, ImageView multiRoot,
            LinearLayout tertiaryView, TextView titleText, TextView secondaryView) {
        this.variant = 5;
        this.rootView = rootView;
        this.extraView = extraView;
        this.multiRoot = multiRoot;
        this.tertiaryView = tertiaryView;
        this.titleText = titleText;
        this.secondaryView = secondaryView;

        this.extra = this.extraView;

        this.statusLayout = this.extraView;

        this.mainView = this.multiRoot;

        this.searchEditText = this.multiRoot;

        this.quaternaryView = this.tertiaryView;

        this.loginActivityCardView = this.titleText;

        this.loginActivityVisaImg = this.secondaryView;

        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;

        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 1. multiRoot is an inner ConstraintLayout, the two LinearLayouts go to
     * extraView and secondaryView, and the FrameLayout goes to tertiaryView.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, ConstraintLayout multiRoot,
            LinearLayout extraView, LinearLayout secondaryView, TextView titleText, FrameLayout tertiaryView) {
        this.variant = 1;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.extraView = extraView;
        this.secondaryView = secondaryView;
        this.titleText = titleText;
        this.tertiaryView = tertiaryView;

        this.extra = this.extraView;

        this.statusLayout = this.extraView;

        this.mainView = this.multiRoot;

        this.searchEditText = this.multiRoot;

        this.quaternaryView = this.tertiaryView;

        this.loginActivityCardView = this.titleText;

        this.loginActivityVisaImg = this.secondaryView;

        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;

        this.appBar = this.rootView;
    }

    /**
     * Fixes variant 4 and is the constructor inflate calls. The list becomes mainView, the error
     * title becomes secondaryView, the divider becomes extraView and the progress animation
     * becomes tertiaryView.
     */
    public FragmentSelectionDialogBinding(ConstraintLayout rootView, RecyclerView multiRoot, TextView titleText,
            TextView secondaryView, View extraView, LottieAnimationView tertiaryView) {
        this.variant = 4;
        this.rootView = rootView;
        this.multiRoot = multiRoot;
        this.titleText = titleText;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
        this.tertiaryView = tertiaryView;
        this.extra = this.extraView;
        this.statusLayout = this.extraView;
        this.mainView = this.multiRoot;
        this.searchEditText = this.multiRoot;
        this.quaternaryView = this.tertiaryView;
        this.loginActivityCardView = this.titleText;
        this.loginActivityVisaImg = this.secondaryView;
        this.carrierFooterClRow = this.extraView instanceof View ? (View) this.extraView : null;
        this.appBar = this.rootView;
    }

    /**
     * Expects rootView to be an AppBarLayout and casts it first, so any other root fails with
     * ClassCastException before any lookup. Each required child is looked up in turn. id is set
     * before each lookup, so a missing view breaks out of the labeled block with id naming it, and
     * the exception reports that resource name.
     */
    public static FragmentSelectionDialogBinding bind(View rootView) {
        int id;
        missingId: {
            AppBarLayout appBarLayout = (AppBarLayout) rootView;
            id = R.id.collapsing_layout;
            CollapsingToolbarLayout collapsingLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsing_layout);
            if (collapsingLayout == null) {
                break missingId;
            }
            id = R.id.countdown_tv_time;
            TextView countdownText = (TextView) ViewBindings.findChildViewById(rootView, R.id.countdown_tv_time);
            if (countdownText == null) {
                break missingId;
            }
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.toolbar_height;
            View toolbarHeight = ViewBindings.findChildViewById(rootView, R.id.toolbar_height);
            if (toolbarHeight == null) {
                break missingId;
            }
            // Resolves to the ViewGroup constructor with variant 12, the only variant that getRoot
            // returns as an AppBarLayout.
            return new FragmentSelectionDialogBinding(appBarLayout, appBarLayout, collapsingLayout, countdownText, toolbar, toolbarHeight, 12);
        }
        // Reached only through break, so id always holds the ID of the view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates the picker layout with no parent, so the root comes back detached and its XML
     * layout params are not generated against any container.
     */
    public static FragmentSelectionDialogBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_selection_dialog, null, false);
        int id;
        // Same labeled-block pattern as bind: each lookup records its ID first, and the first null
        // jumps to the throw.
        missingId: {
            id = R.id.bottom_picker_rv_items;
            RecyclerView mainView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.bottom_picker_rv_items);
            if (mainView == null) {
                break missingId;
            }
            id = R.id.bottom_picker_tv_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.bottom_picker_tv_title);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.error_title;
            TextView secondaryView = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_title);
            if (secondaryView == null) {
                break missingId;
            }
            id = R.id.main_divider;
            View extraView = ViewBindings.findChildViewById(rootView, R.id.main_divider);
            if (extraView == null) {
                break missingId;
            }
            id = R.id.progress_anim;
            LottieAnimationView tertiaryView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.progress_anim);
            if (tertiaryView == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout only after all five children are found; the
            // argument types select the variant 4 constructor.
            return new FragmentSelectionDialogBinding((ConstraintLayout) rootView, mainView, titleText, secondaryView, extraView, tertiaryView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Every branch performs the same cast, so a root that is not a LinearLayout throws
     * ClassCastException whatever the variant. getRoot calls this for 6, 8 and 9.
     */
    public final LinearLayout LinearLayout() {
        switch (variant) {
          case 6: return (LinearLayout) rootView;
          case 8: return (LinearLayout) rootView;
          default: return (LinearLayout) rootView;
        }
    }

    /**
     * Every case, default included, casts rootView the same way, so the listed variants change
     * nothing. A LinearLayout or AppBarLayout root throws ClassCastException here.
     */
    public final ConstraintLayout ConstraintLayout() {
        switch (variant) {
          case 0: return (ConstraintLayout) rootView;
          case 1: return (ConstraintLayout) rootView;
          case 2: return (ConstraintLayout) rootView;
          case 3: return (ConstraintLayout) rootView;
          case 4: return (ConstraintLayout) rootView;
          case 5: return (ConstraintLayout) rootView;
          case 7: return (ConstraintLayout) rootView;
          case 10: return (ConstraintLayout) rootView;
          case 11: return (ConstraintLayout) rootView;
          case 13: return (ConstraintLayout) rootView;
          case 14: return (ConstraintLayout) rootView;
          case 15: return (ConstraintLayout) rootView;
          case 16: return (ConstraintLayout) rootView;
          case 17: return (ConstraintLayout) rootView;
          case 18: return (ConstraintLayout) rootView;
          case 19: return (ConstraintLayout) rootView;
          default: return (ConstraintLayout) rootView;
        }
    }

    /**
     * The only switch whose branches differ. Variants 6, 8 and 9 go through LinearLayout, 12 casts
     * to AppBarLayout, and every other value, including unlisted ones such as 20 and negatives,
     * takes the ConstraintLayout cast. For example, bind gives variant 12 and gets back the app
     * bar, and inflate gives 4 and gets the ConstraintLayout root.
     */
    @Override
    public final View getRoot() {
        switch (variant) {
          default: return ConstraintLayout();
          case 0: return ConstraintLayout();
          case 1: return ConstraintLayout();
          case 2: return ConstraintLayout();
          case 3: return ConstraintLayout();
          case 4: return ConstraintLayout();
          case 5: return ConstraintLayout();
          case 6: return LinearLayout();
          case 7: return ConstraintLayout();
          case 8: return LinearLayout();
          case 9: return LinearLayout();
          case 10: return ConstraintLayout();
          case 11: return ConstraintLayout();
          case 12: return (AppBarLayout) rootView;
          case 13: return ConstraintLayout();
          case 14: return ConstraintLayout();
          case 15: return ConstraintLayout();
          case 16: return ConstraintLayout();
          case 17: return ConstraintLayout();
          case 18: return ConstraintLayout();
          case 19: return ConstraintLayout();
        }
    }

    /** The root of a layout with a ConstraintLayout root; other roots throw ClassCastException. */
    public final ConstraintLayout getConstraintLayout() {
        return (ConstraintLayout) rootView;
    }

    /** The root of a layout with a LinearLayout root; other roots throw ClassCastException. */
    public final LinearLayout getLinearLayout() {
        return (LinearLayout) rootView;
    }
}
