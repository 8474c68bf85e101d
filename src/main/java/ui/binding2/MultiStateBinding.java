/*
 * Holds the views of one of ten layouts, kinds 0 through 9. Each is built by its own
 * eight-argument constructor that sets kind and fills the same eight slots in its own order and
 * with its own types. Each constructor ends by pointing checkButton at contentCard. Which view
 * serves as the root depends on kind: kind 3 uses rootGroup as a CardView, kind 6 uses contentView
 * as a CoordinatorLayout, and every other kind casts rootGroup to ConstraintLayout through
 * resolveRoot.
 */
package ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 接口的实现类
 */
public final class MultiStateBinding implements ViewBinding {
    // Names some callers read; each holds the same object as the slot it is set from
    public final View checkButton;
    // Layout variant this binding was created for
    public final int kind;
    /**
     * Typed ViewGroup because kind 3 stores a CardView here and every other kind a
     * ConstraintLayout.
     */
    public final ViewGroup rootGroup;
    /**
     * In kind 6 this holds the CoordinatorLayout that getRoot returns, while rootGroup holds a
     * ConstraintLayout inside it.
     */
    public final View contentView;
    public final View buttonOne;
    public final TextView titleText;
    /**
     * The source of checkButton. It is a RadioButton only in kind 3. Kind 1 holds an AppBarLayout,
     * kind 7 a ProgressBar, kinds 2 and 5 a TextInputEditText, kinds 0, 4 and 6 an ImageView, and
     * kinds 8 and 9 a TextView.
     */
    public final View contentCard;
    public final View footerView;
    public final View imageView;
    public final View actionView;


    /**
     * Casts rootGroup for every kind that reaches it, including kinds 3, 6 and 9 through default.
     * For kind 3, rootGroup is a CardView and the cast would throw, so getRoot and getRootLayout
     * answer kind 3 without calling this.
     */
    public final ConstraintLayout resolveRoot() {
        switch (kind) {
            case 0:
                return (ConstraintLayout) rootGroup;
            case 1:
                return (ConstraintLayout) rootGroup;
            case 2:
                return (ConstraintLayout) rootGroup;
            case 4:
                return (ConstraintLayout) rootGroup;
            case 5:
                return (ConstraintLayout) rootGroup;
            case 7:
                return (ConstraintLayout) rootGroup;
            case 8:
                return (ConstraintLayout) rootGroup;
            default:
                return (ConstraintLayout) rootGroup;
        }
    }

    /**
     * Kind 3. Both rootGroup and buttonOne are CardViews, and contentCard is the RadioButton that
     * checkButton mirrors.
     */
    public MultiStateBinding(
            CardView rootGroup,
            Group contentView,
            CardView buttonOne,
            TextView titleText,
            RadioButton contentCard,
            TextView footerView,
            ImageView imageView,
            TextView actionView) {
        this.kind = 3;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
        this.buttonOne = buttonOne;
        this.titleText = titleText;
        this.contentCard = contentCard;
        this.footerView = footerView;
        this.imageView = imageView;
        this.actionView = actionView;
        // Set last because it reads contentCard, which must already be assigned for a final field
        // to be read through this.
        this.checkButton = this.contentCard;
    }

    public MultiStateBinding(
            ConstraintLayout rootGroup,
            Button buttonOne,
            ConstraintLayout contentView,
            RecyclerView imageView,
            TextView titleText,
            AppBarLayout contentCard,
            CollapsingToolbarLayout actionView,
            Toolbar footerView) {
        // Kind 1 keeps an AppBarLayout, CollapsingToolbarLayout and Toolbar in contentCard,
        // actionView and footerView.
        this.kind = 1;
        this.rootGroup = rootGroup;
        this.buttonOne = buttonOne;
        this.contentView = contentView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.contentCard = contentCard;
        this.actionView = actionView;
        this.footerView = footerView;
        this.checkButton = this.contentCard;
    }

    /**
     * Kind 4 passes a Barrier as actionView and an ImageView as contentCard.
     */
    public MultiStateBinding(
            ConstraintLayout rootGroup,
            TextView titleText,
            ImageView imageView,
            ImageView contentCard,
            TextView footerView,
            TextView buttonOne,
            Barrier actionView,
            ConstraintLayout contentView) {
        this.kind = 4;
        this.rootGroup = rootGroup;
        this.titleText = titleText;
        this.imageView = imageView;
        this.contentCard = contentCard;
        this.footerView = footerView;
        this.buttonOne = buttonOne;
        this.actionView = actionView;
        this.contentView = contentView;

        this.checkButton = this.contentCard;
    }

    public MultiStateBinding(
            ConstraintLayout rootGroup,
            TextView titleText,
            ImageView imageView,
            LinearLayout contentView,
            Button buttonOne,
            TextInputEditText contentCard,
            TextInputLayout actionView,
            TextView footerView) {
        // Kind 5 stores the TextInputEditText in contentCard and its TextInputLayout in
        // actionView. Kind 2 uses the same placement.
        this.kind = 5;
        this.rootGroup = rootGroup;
        this.titleText = titleText;
        this.imageView = imageView;
        this.contentView = contentView;
        this.buttonOne = buttonOne;
        this.contentCard = contentCard;
        this.actionView = actionView;
        this.footerView = footerView;

        this.checkButton = this.contentCard;
    }

    public MultiStateBinding(
            ConstraintLayout rootGroup,
            ConstraintLayout contentView,
            ImageButton buttonOne,
            TextView titleText,
            LinearLayout imageView,
            ProgressBar contentCard,
            TextView footerView,
            TextView actionView) {
        // Kind 7 places a ProgressBar in contentCard, so checkButton is that progress bar in this
        // kind.
        this.kind = 7;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
        this.buttonOne = buttonOne;
        this.titleText = titleText;
        this.imageView = imageView;
        this.contentCard = contentCard;
        this.footerView = footerView;
        this.actionView = actionView;

        this.checkButton = this.contentCard;
    }

    public MultiStateBinding(
            ConstraintLayout rootGroup,
            ConstraintLayout contentView,
            ImageView imageView,
            RadioButton buttonOne,
            TextView titleText,
            TextView footerView,
            TextView contentCard,
            TextView actionView) {
        // Kind 9 has a RadioButton, but in buttonOne. contentCard, and therefore checkButton, is a
        // TextView here.
        this.kind = 9;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
        this.imageView = imageView;
        this.buttonOne = buttonOne;
        this.titleText = titleText;
        this.footerView = footerView;
        this.contentCard = contentCard;
        this.actionView = actionView;
        this.checkButton = this.contentCard;
    }

    public MultiStateBinding(
            ConstraintLayout rootGroup,
            ConstraintLayout contentView,
            ConstraintLayout buttonOne,
            ImageView imageView,
            ImageView contentCard,
            ImageView actionView,
            TextView titleText,
            TextView footerView) {
        // Kind 0 fills contentView and buttonOne with ConstraintLayouts and three slots with
        // ImageViews.
        this.kind = 0;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
        this.buttonOne = buttonOne;
        this.imageView = imageView;
        this.contentCard = contentCard;
        this.actionView = actionView;
        this.titleText = titleText;
        this.footerView = footerView;

        this.checkButton = this.contentCard;
    }

    public MultiStateBinding(
            ConstraintLayout rootGroup,
            ConstraintLayout contentView,
            TabLayout buttonOne,
            TextView titleText,
            TextView footerView,
            TextView imageView,
            TextView contentCard,
            ViewPager2 actionView) {
        // Kind 8 pairs a TabLayout in buttonOne with a ViewPager2 in actionView.
        this.kind = 8;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
        this.buttonOne = buttonOne;
        this.titleText = titleText;
        this.footerView = footerView;
        this.imageView = imageView;
        this.contentCard = contentCard;
        this.actionView = actionView;
        this.checkButton = this.contentCard;
    }

    public MultiStateBinding(
            ConstraintLayout rootGroup,
            MaterialButton contentView,
            TextView titleText,
            Button buttonOne,
            TextView footerView,
            TextInputEditText contentCard,
            TextInputLayout actionView,
            ImageView imageView) {
        this.kind = 2;
        this.rootGroup = rootGroup;
        this.contentView = contentView;
        this.titleText = titleText;
        this.buttonOne = buttonOne;
        this.footerView = footerView;
        this.contentCard = contentCard;
        this.actionView = actionView;
        this.imageView = imageView;

        this.checkButton = this.contentCard;
    }

    /**
     * Kind 6 takes contentView first, as the CoordinatorLayout that getRoot returns. rootGroup is
     * a ConstraintLayout and is reached only through resolveRoot.
     */
    public MultiStateBinding(
            CoordinatorLayout contentView,
            ConstraintLayout rootGroup,
            ImageView imageView,
            ImageView contentCard,
            LinearLayout buttonOne,
            RecyclerView actionView,
            TextView titleText,
            TextView footerView) {
        this.kind = 6;
        this.contentView = contentView;
        this.rootGroup = rootGroup;
        this.imageView = imageView;
        this.contentCard = contentCard;
        this.buttonOne = buttonOne;
        this.actionView = actionView;
        this.titleText = titleText;
        this.footerView = footerView;
        this.checkButton = this.contentCard;
    }

    /**
     * Kinds 3 and 6 bypass resolveRoot. Kind 3 returns the CardView in rootGroup and kind 6 the
     * CoordinatorLayout in contentView. All other values return rootGroup cast to
     * ConstraintLayout.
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
                return (CardView) rootGroup;
            case 4:
                return resolveRoot();
            case 5:
                return resolveRoot();
            case 6:
                return (CoordinatorLayout) contentView;
            case 7:
                return resolveRoot();
            case 8:
                return resolveRoot();
            default:
                return resolveRoot();
        }
    }

    /**
     * Gives the same result as getRoot for kind 3 and for the ConstraintLayout kinds. For kind 6
     * it returns rootGroup, the inner ConstraintLayout, rather than the CoordinatorLayout that
     * getRoot returns.
     */
    public final ViewGroup getRootLayout() {
        return kind == 3 ? (CardView) rootGroup : resolveRoot();
    }
}
