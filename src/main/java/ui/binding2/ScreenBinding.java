/*
 * Holds the views of six screen layouts in ten generic slots plus a root, with five alias fields
 * copying extraView, rootLayout, inputView, titleView and subtitleView. Every constructor fixes
 * its own layoutVariant, from 0 to 5, and assigns the slots, then the aliases. The variant 5
 * constructor wraps its CoordinatorLayout in a new ConstraintLayout and keeps the sheet it was
 * given separately, and getRoot returns the CoordinatorLayout for that variant only.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.osmdroid.views.MapView;

import app.ui2.IncludedRowBinding;

// Binding shared by several layouts; layoutVariant tells which layout it holds.
public final class ScreenBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final Object mapView;
    /**
     * Equal to rootLayout except in variant 5, where it is the ConstraintLayout passed in and
     * rootLayout is the wrapper built in that constructor.
     */
    public final ConstraintLayout bottomSheet;
    /**
     * Copy of inputView: a RecyclerView in variants 0 and 5, an included binding in variant 2, a
     * text field, text or layout elsewhere.
     */
    public final Object recyclerView;
    /**
     * Copy of titleView; a FloatingActionButton only in variant 5, a TextView in the others.
     */
    public final View backButton;
    /**
     * Copy of subtitleView, a FloatingActionButton in variant 5 and a TextView or NestedScrollView
     * in the rest.
     */
    public final View positionButton;
    /**
     * Set only by the constructors: 0 to 4 make getRoot return rootLayout, 5 makes it return the
     * CoordinatorLayout held in contentView.
     */
    public final int layoutVariant;
    /**
     * In variant 5 this is a ConstraintLayout created in the constructor around the
     * CoordinatorLayout, not an inflated view.
     */
    public final ConstraintLayout rootLayout;
    public final View primaryView;
    /**
     * Object because variant 0 stores a StatusBinding here; variant 5 stores the CoordinatorLayout
     * that getRoot casts it back to.
     */
    public final Object contentView;
    public final View footerView;
    public final View titleView;
    public final View subtitleView;
    public final View listView;
    /**
     * Object so variant 2 can hold an invoice form or included row binding; recyclerView copies
     * it.
     */
    public final Object inputView;
    public final View actionView;
    /**
     * Object for the same reason as inputView; mapView copies it, and it is a MapView only in
     * variant 5.
     */
    public final Object extraView;

    /**
     * Variant 1: two text fields in listView and inputView and their layouts in actionView and
     * extraView, so mapView here is a TextInputLayout and recyclerView a TextInputEditText.
     */
    public ScreenBinding(ConstraintLayout rootLayout,
                         Button primaryView,
                         ImageButton contentView,
                         LinearLayout footerView,
                         TextView titleView,
                         TextView subtitleView,
                         TextInputEditText listView,
                         TextInputEditText inputView,
                         TextInputLayout actionView,
                         TextInputLayout extraView) {
        this.layoutVariant = 1;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.listView = listView;
        this.inputView = inputView;
        this.actionView = actionView;
        this.extraView = extraView;

        // The aliases copy slots already assigned above, so they must come after those
        // assignments.
        this.mapView = this.extraView;

        this.bottomSheet = this.rootLayout;

        this.recyclerView = this.inputView;

        this.backButton = this.titleView;

        this.positionButton = this.subtitleView;
    }

    /**
     * Variant 2 with the two invoice forms (company and personal) of the correction-invoice screen
     * in inputView and extraView.
     */
    public ScreenBinding(ConstraintLayout rootLayout,
                         Button primaryView,
                         ConstraintLayout contentView,
                         ConstraintLayout footerView,
                         app.ui2.InvoiceFormBinding inputView,
                         ImageView listView,
                         LinearLayout actionView,
                         NestedScrollView subtitleView,
                         app.ui2.InvoiceFormBinding extraView,
                         TextView titleView) {
        this.layoutVariant = 2;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.inputView = inputView;
        this.listView = listView;
        this.actionView = actionView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.titleView = titleView;
        // Here mapView and recyclerView refer to the two InvoiceFormBinding objects, not to views.
        this.mapView = this.extraView;
        this.bottomSheet = this.rootLayout;
        this.recyclerView = this.inputView;
        this.backButton = this.titleView;
        this.positionButton = this.subtitleView;
    }

    public ScreenBinding(ConstraintLayout rootLayout,
                         Button primaryView,
                         ConstraintLayout contentView,
                         ConstraintLayout footerView,
                         IncludedRowBinding inputView,
                         ImageView listView,
                         LinearLayout actionView,
                         NestedScrollView subtitleView,
                         IncludedRowBinding extraView,
                         TextView titleView) {
        // Same slot order and variant number as the invoice-form constructor, so layoutVariant
        // cannot tell the two apart; the types in inputView and extraView do.
        this.layoutVariant = 2;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.inputView = inputView;
        this.listView = listView;
        this.actionView = actionView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.titleView = titleView;
        this.mapView = this.extraView;
        this.bottomSheet = this.rootLayout;
        this.recyclerView = this.inputView;
        this.backButton = this.titleView;
        this.positionButton = this.subtitleView;
    }

    public ScreenBinding(ConstraintLayout rootLayout,
                         ConstraintLayout contentView,
                         CardView primaryView,
                         ImageView listView,
                         ImageView footerView,
                         LinearLayout inputView,
                         TextView titleView,
                         TextView subtitleView,
                         TextView extraView,
                         TextView actionView) {
        // Variant 3: a CardView in primaryView, a LinearLayout in inputView, and four texts in the
        // title, subtitle, extra and action slots.
        this.layoutVariant = 3;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.primaryView = primaryView;
        this.listView = listView;
        this.footerView = footerView;
        this.inputView = inputView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.actionView = actionView;

        this.mapView = this.extraView;

        this.bottomSheet = this.rootLayout;

        this.recyclerView = this.inputView;

        this.backButton = this.titleView;

        this.positionButton = this.subtitleView;
    }

    public ScreenBinding(ConstraintLayout rootLayout,
                         ConstraintLayout contentView,
                         ConstraintLayout primaryView,
                         ImageView listView,
                         LinearLayout footerView,
                         TextView titleView,
                         TextView subtitleView,
                         TextView extraView,
                         TextView inputView,
                         TextView actionView) {
        // Variant 4 differs from 3 in its slot types: primaryView is a ConstraintLayout,
        // footerView a LinearLayout, and inputView a TextView.
        this.layoutVariant = 4;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.primaryView = primaryView;
        this.listView = listView;
        this.footerView = footerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.inputView = inputView;
        this.actionView = actionView;

        this.mapView = this.extraView;

        this.bottomSheet = this.rootLayout;

        this.recyclerView = this.inputView;

        this.backButton = this.titleView;

        this.positionButton = this.subtitleView;
    }

    public ScreenBinding(ConstraintLayout rootLayout,
                         StatusBinding contentView,
                         Button primaryView,
                         Group footerView,
                         ImageView listView,
                         RecyclerView inputView,
                         ScrollView actionView,
                         TextView titleView,
                         TextView subtitleView,
                         TextView extraView) {
        // Variant 0 puts a StatusBinding in contentView and a RecyclerView in inputView; getRoot
        // still returns the ConstraintLayout root.
        this.layoutVariant = 0;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
        this.primaryView = primaryView;
        this.footerView = footerView;
        this.listView = listView;
        this.inputView = inputView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.mapView = this.extraView;
        this.bottomSheet = this.rootLayout;
        this.recyclerView = this.inputView;
        this.backButton = this.titleView;
        this.positionButton = this.subtitleView;
    }

    public ScreenBinding(CoordinatorLayout contentView,
                         ConstraintLayout rootLayout,
                         ConstraintLayout primaryView,
                         FragmentContainerView footerView,
                         LottieAnimationView listView,
                         RecyclerView inputView,
                         View actionView,
                         FloatingActionButton titleView,
                         FloatingActionButton subtitleView,
                         MapView extraView) {
        // Variant 5 takes the CoordinatorLayout first and the sheet second, the only constructor
        // whose first argument is not the root.
        this.layoutVariant = 5;
        // The details screen shows rootLayout as its whole view, while the sheet found by id
        // (bts_cl) is a child of the CoordinatorLayout: rootLayout is a frame holding the
        // CoordinatorLayout, and the sheet is kept as bottomSheet.
        ConstraintLayout sheet = rootLayout;
        // addView needs contentView to have no parent yet; if it is already attached, Android
        // throws IllegalStateException here.
        rootLayout = new ConstraintLayout(contentView.getContext());
        // MATCH_PARENT in both directions makes the CoordinatorLayout fill the wrapper.
        rootLayout.addView(contentView, new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.contentView = contentView;
        this.rootLayout = rootLayout;
        this.primaryView = primaryView;
        this.footerView = footerView;
        this.listView = listView;
        this.inputView = inputView;
        this.actionView = actionView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.extraView = extraView;
        this.mapView = this.extraView;
        // The sheet argument kept from before the parameter was reassigned; this is what callers
        // reach as bottomSheet.
        this.bottomSheet = sheet;
        this.recyclerView = this.inputView;
        this.backButton = this.titleView;
        this.positionButton = this.subtitleView;
    }

    @Override
    public final View getRoot() {
        // Every constructor sets 0 to 5, so only variant 5 reaches the default branch, which
        // returns the CoordinatorLayout rather than the wrapper in rootLayout.
        switch (layoutVariant) {
            case 0: return asConstraintLayout();
            case 1: return asConstraintLayout();
            case 2: return asConstraintLayout();
            case 3: return asConstraintLayout();
            case 4: return asConstraintLayout();
            default: return (CoordinatorLayout) contentView;
        }
    }

    public final ConstraintLayout asConstraintLayout() {
        // Returns rootLayout for every variant; for variant 5 that is the wrapper, not the view
        // getRoot returns.
        switch (layoutVariant) {
            case 0: return rootLayout;
            case 1: return rootLayout;
            case 2: return rootLayout;
            case 3: return rootLayout;
            default: return rootLayout;
        }
    }
}
