/*
 * Holds the views of one of eleven ConstraintLayout-rooted layouts. Each constructor fixes kind to
 * a value from 0 to 10 and fills the same eleven slots from arguments in its own order and of its
 * own types. Slots that some layouts fill with a nested binding rather than a view are typed
 * Object; the rest are View or a shared widget class, so callers need the kind to cast a slot
 * correctly. After the slots, each constructor points countdownText and progressView at panelTwo.
 * getRoot and resolveRoot return rootLayout for every kind.
 */
package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;
import pl.fenteto.innompa.module.common.ui.wifi_banner.WifiBannerComponent;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 实现类，适用于只包含一个 ConstraintLayout 根视图的布局文件
 */
public final class MainScreenBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final View progressView;
    // Names some callers read; each holds the same object as the slot it is set from
    public final View countdownText;
    // Layout variant this binding was created for
    public final int kind;
    public final ConstraintLayout rootLayout;
    /**
     * An ImageView in most kinds, but a Button in kind 2, a LottieAnimationView in kind 5, a
     * LinearLayout in kind 7 and an EditText in kind 9.
     */
    public final View iconOne;
    /**
     * Object because kind 2 passes a StatusBinding. Other kinds pass an ImageView, a TextView, a
     * RecyclerView (kind 5) or a CollapsingToolbarLayout (kind 9).
     */
    public final Object iconTwo;
    /**
     * Kind 3 passes a MultiStateBinding here. Every other kind passes a view, from a
     * FragmentContainerView in kind 0 to a Barrier in kind 8.
     */
    public final Object groupOne;
    /**
     * Kind 3 passes a ConsentsRowBinding here. Other kinds pass views such as a
     * FragmentContainerView (kind 0), a Group (kind 4) or a CardView (kind 10).
     */
    public final Object groupTwo;
    public final View panelOne;
    /**
     * Holds a FragmentSelectionDialogBinding in kinds 0 and 2, a MultiLayoutBinding in kind 3 and
     * a SaleTicketsBinding in kind 7. The remaining kinds pass a view here.
     */
    public final Object groupThree;
    public final TextView titleText;
    /**
     * The source of both aliases. It is a TextView in most kinds, but a LottieAnimationView in
     * kind 3, a TextInputEditText in kind 5 and an EditText in kind 9, so casting an alias to
     * TextView holds only by kind.
     */
    public final View panelTwo;
    /**
     * Despite the name, this is a TextView only in some kinds. Kinds 0 and 2 hold a
     * BottomMenuComponent, kind 1 a ProgressBar, kind 7 a NestedBinding's root and kind 9 an EditText.
     */
    public final View detailText;
    /**
     * A TextView only in kinds 1, 4, 6 and 10. Kinds 0 and 2 hold a WifiBannerComponent, kind 3 a
     * ConstraintLayout, kind 5 a TextInputLayout, kind 7 a RecyclerView, kind 8 a Barrier and kind
     * 9 a Toolbar.
     */
    public final View footerText;


    /**
     * All eleven cases and the default return the same field, so kind does not affect the result.
     */
    public final ConstraintLayout resolveRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            case 1:
                return rootLayout;
            case 2:
                return rootLayout;
            case 3:
                return rootLayout;
            case 4:
                return rootLayout;
            case 5:
                return rootLayout;
            case 6:
                return rootLayout;
            case 7:
                return rootLayout;
            case 8:
                return rootLayout;
            case 9:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * Kind 0. It shares slot types with kind 2 for detailText, footerText and groupThree, but
     * takes its parameters in a different order.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            FragmentContainerView groupOne,
            LinearLayout panelOne,
            TextView titleText,
            TextView panelTwo,
            FragmentSelectionDialogBinding groupThree,
            BottomMenuComponent detailText,
            ImageView iconOne,
            FragmentContainerView groupTwo,
            ImageView iconTwo,
            WifiBannerComponent footerText) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.groupOne = groupOne;
        this.panelOne = panelOne;
        this.titleText = titleText;
        this.panelTwo = panelTwo;
        this.groupThree = groupThree;
        this.detailText = detailText;
        this.iconOne = iconOne;
        this.groupTwo = groupTwo;
        this.iconTwo = iconTwo;
        this.footerText = footerText;
        this.countdownText = this.panelTwo;
        this.progressView = this.panelTwo;
    }

    /**
     * Every constructor takes eleven parameters. Java chooses one by the static types of the
     * arguments, so the argument types a caller passes decide the kind. Passing an argument of the
     * wrong static type can select a different kind, or fail to compile.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            TextView titleText,
            ConstraintLayout groupOne,
            ImageView iconOne,
            LinearLayout panelOne,
            LinearLayout groupTwo,
            Button groupThree,
            ProgressBar detailText,
            TextView panelTwo,
            TextView iconTwo,
            TextView footerText) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.groupOne = groupOne;
        this.iconOne = iconOne;
        this.panelOne = panelOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.detailText = detailText;
        this.panelTwo = panelTwo;
        this.iconTwo = iconTwo;
        this.footerText = footerText;

        // The alias assignments follow the slot assignments because a final field must be
        // definitely assigned before it is read through this.
        this.countdownText = this.panelTwo;

        this.progressView = this.panelTwo;
    }

    public MainScreenBinding(
            ConstraintLayout rootLayout,
            FragmentSelectionDialogBinding groupThree,
            Button groupOne,
            RecyclerView groupTwo,
            TextView titleText,
            TextView panelTwo,
            TextView panelOne,
            Button iconOne,
            StatusBinding iconTwo,
            BottomMenuComponent detailText,
            WifiBannerComponent footerText) {
        this.kind = 2;
        this.rootLayout = rootLayout;
        this.groupThree = groupThree;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.titleText = titleText;
        this.panelTwo = panelTwo;
        this.panelOne = panelOne;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.detailText = detailText;
        this.footerText = footerText;
        this.countdownText = this.panelTwo;
        this.progressView = this.panelTwo;
    }

    /**
     * Kind 3 is the only kind that fills three slots with nested bindings: groupOne, groupTwo and
     * groupThree. Callers must cast those slots to the binding classes, not to views.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            MultiStateBinding groupOne,
            ImageView iconOne,
            ConsentsRowBinding groupTwo,
            ImageView iconTwo,
            LottieAnimationView panelTwo,
            MultiLayoutBinding groupThree,
            LinearLayout panelOne,
            MaterialTextView detailText,
            TextView titleText,
            ConstraintLayout footerText) {
        this.kind = 3;
        this.rootLayout = rootLayout;
        this.groupOne = groupOne;
        this.iconOne = iconOne;
        this.groupTwo = groupTwo;
        this.iconTwo = iconTwo;
        this.panelTwo = panelTwo;
        this.groupThree = groupThree;
        this.panelOne = panelOne;
        this.detailText = detailText;
        this.titleText = titleText;
        this.footerText = footerText;
        this.countdownText = this.panelTwo;
        this.progressView = this.panelTwo;
    }

    /**
     * Kind 4 places Group views in groupTwo, panelOne and groupThree, so those slots control
     * visibility of sets of views rather than showing content.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            ImageView iconOne,
            ImageView iconTwo,
            ImageView groupOne,
            Group groupTwo,
            Group panelOne,
            Group groupThree,
            TextView titleText,
            TextView panelTwo,
            TextView detailText,
            TextView footerText) {
        this.kind = 4;
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.panelOne = panelOne;
        this.groupThree = groupThree;
        this.titleText = titleText;
        this.panelTwo = panelTwo;
        this.detailText = detailText;
        this.footerText = footerText;

        this.countdownText = this.panelTwo;

        this.progressView = this.panelTwo;
    }

    /**
     * Kind 5 fills most slots with text-input widgets. The three TextInputEditText fields sit in
     * groupTwo, panelTwo and groupThree, and the TextInputLayout wrappers in groupOne, detailText
     * and footerText.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            TextInputLayout groupOne,
            TextInputEditText groupTwo,
            TextInputEditText panelTwo,
            TextInputEditText groupThree,
            TextInputLayout detailText,
            LinearLayout panelOne,
            LottieAnimationView iconOne,
            RecyclerView iconTwo,
            TextInputLayout footerText,
            TextView titleText) {
        this.kind = 5;
        this.rootLayout = rootLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.panelTwo = panelTwo;
        this.groupThree = groupThree;
        this.detailText = detailText;
        this.panelOne = panelOne;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.footerText = footerText;
        this.titleText = titleText;

        this.countdownText = this.panelTwo;

        this.progressView = this.panelTwo;
    }

    public MainScreenBinding(
            ConstraintLayout rootLayout,
            ImageView iconOne,
            ImageView iconTwo,
            RecyclerView groupOne,
            TextView titleText,
            TextView panelTwo,
            TextView groupTwo,
            TextView panelOne,
            TextView groupThree,
            TextView detailText,
            TextView footerText) {
        this.kind = 6;
        this.rootLayout = rootLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.groupOne = groupOne;
        this.titleText = titleText;
        this.panelTwo = panelTwo;
        this.groupTwo = groupTwo;
        this.panelOne = panelOne;
        this.groupThree = groupThree;
        this.detailText = detailText;
        this.footerText = footerText;

        this.countdownText = this.panelTwo;

        this.progressView = this.panelTwo;
    }

    /**
     * Kind 7 receives detailText as a NestedBinding but keeps only its root view, so the nested
     * binding cannot be read from this object afterwards.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            Group groupOne,
            TextView titleText,
            LinearProgressIndicator groupTwo,
            SaleTicketsBinding groupThree,
            LinearLayout panelOne,
            TextView panelTwo,
            NestedBinding detailText,
            LinearLayout iconOne,
            TextView iconTwo,
            RecyclerView footerText) {
        this.kind = 7;
        this.rootLayout = rootLayout;
        this.groupOne = groupOne;
        this.titleText = titleText;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.panelOne = panelOne;
        this.panelTwo = panelTwo;
        // Calls getRoot on the argument, so a null NestedBinding throws NullPointerException here
        // before any later slot is set.
        this.detailText = detailText.getRoot();
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.footerText = footerText;

        this.countdownText = this.panelTwo;

        this.progressView = this.panelTwo;
    }

    /**
     * Kind 8 puts Barrier helpers in groupOne, groupTwo and footerText, so only the image and text
     * slots hold visible content.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            Barrier groupOne,
            Barrier groupTwo,
            ImageView iconOne,
            ImageView iconTwo,
            TextView titleText,
            TextView panelTwo,
            TextView panelOne,
            TextView groupThree,
            TextView detailText,
            Barrier footerText) {
        this.kind = 8;
        this.rootLayout = rootLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.panelTwo = panelTwo;
        this.panelOne = panelOne;
        this.groupThree = groupThree;
        this.detailText = detailText;
        this.footerText = footerText;
        this.countdownText = this.panelTwo;
        this.progressView = this.panelTwo;
    }

    /**
     * Kind 9 takes six EditText fields and keeps them in groupOne, groupTwo, panelTwo, groupThree,
     * detailText and iconOne.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            TextView titleText,
            EditText groupOne,
            EditText groupTwo,
            EditText panelTwo,
            EditText groupThree,
            EditText detailText,
            EditText iconOne,
            CollapsingToolbarLayout iconTwo,
            LinearLayout panelOne,
            Toolbar footerText) {
        this.kind = 9;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.panelTwo = panelTwo;
        this.groupThree = groupThree;
        this.detailText = detailText;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.panelOne = panelOne;
        this.footerText = footerText;

        this.countdownText = this.panelTwo;

        this.progressView = this.panelTwo;
    }

    /**
     * Kind 10 passes panelOne as a plain View and groupTwo as a CardView.
     */
    public MainScreenBinding(
            ConstraintLayout rootLayout,
            ConstraintLayout groupOne,
            CardView groupTwo,
            View panelOne,
            ImageView iconOne,
            ImageView iconTwo,
            TextView titleText,
            TextView panelTwo,
            TextView groupThree,
            TextView detailText,
            TextView footerText) {
        this.kind = 10;
        this.rootLayout = rootLayout;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.panelOne = panelOne;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.titleText = titleText;
        this.panelTwo = panelTwo;
        this.groupThree = groupThree;
        this.detailText = detailText;
        this.footerText = footerText;
        this.countdownText = this.panelTwo;
        this.progressView = this.panelTwo;
    }

    /**
     * Every case delegates to resolveRoot, so the root is rootLayout for any kind value.
     */
    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return resolveRoot();
            case 1:
                return resolveRoot();
            case 2:
                return resolveRoot();
            case 3:
                return resolveRoot();
            case 4:
                return resolveRoot();
            case 5:
                return resolveRoot();
            case 6:
                return resolveRoot();
            case 7:
                return resolveRoot();
            case 8:
                return resolveRoot();
            case 9:
                return resolveRoot();
            default:
                return resolveRoot();
        }
    }
}
