package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.tabs.TabLayout;

import pl.fenteto.innompa.m2go.R;

/**
 * Binding shared by five layouts; variant tells which one it holds. The slots are named for the
 * roles callers give them, so what each holds depends on the variant:
 * 0 stop info sheet, 1 bug report screen, 2 BLIK code dialog, 3 passenger edit screen and 4 the
 * travel discount frame (layout/item_discount) that bind() returns.
 */
public final class TravelDiscountBinding implements ViewBinding {
    public final int variant;
    public final ViewGroup rootView;
    public final TextView titleLabel;
    public final View subtitleLabel;
    public final View detailLabel;
    public final View footerLabel;
    // A nested TravelDiscountBinding in variant 3
    public final Object leftSection;
    public final View rightSection;
    public final View extraIcon;
    public final View iconSecondary;
    public final View iconTrailing;
    // A nested StatusBinding in variant 3
    public final Object primaryIcon;
    public final View frame;
    public final View mainLayout;
    // Names the passenger edit screen reads (variant 3); discountLlView is also the root of variant 4
    public final View discountLlView;
    public final Object loadingDiscountView;
    public final View deleteButton;
    public final View saveButton;
    public final View reliefTextview;
    public final Object publicTravelDiscountContainer;
    public final Object railDiscountContainer;

    /**
     * Variant 0, the stop info sheet: the tab layout sits in rightSection, the pager in
     * footerLabel, the line chips in subtitleLabel.
     */
    public TravelDiscountBinding(ConstraintLayout rootView, MaterialDivider primaryIcon, ChipGroup subtitleLabel,
            ConstraintLayout frame, ConstraintLayout iconSecondary, CardView extraIcon, ImageView detailLabel,
            ImageView leftSection, TabLayout rightSection, TextView titleLabel, TextView iconTrailing,
            ViewPager2 footerLabel) {
        this.variant = 0;
        this.rootView = rootView;
        this.primaryIcon = primaryIcon;
        this.subtitleLabel = subtitleLabel;
        this.frame = frame;
        this.iconSecondary = iconSecondary;
        this.extraIcon = extraIcon;
        this.detailLabel = detailLabel;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.titleLabel = titleLabel;
        this.iconTrailing = iconTrailing;
        this.footerLabel = footerLabel;
        this.mainLayout = rootView;
        this.discountLlView = null;
        this.loadingDiscountView = null;
        this.deleteButton = null;
        this.saveButton = null;
        this.reliefTextview = null;
        this.publicTravelDiscountContainer = null;
        this.railDiscountContainer = null;
    }

    /**
     * Variant 1, the bug report screen: the send button in primaryIcon and the three day switches
     * (today, two days ago, yesterday) in extraIcon, detailLabel and leftSection.
     */
    public TravelDiscountBinding(ConstraintLayout rootView, MaterialButton primaryIcon, ConstraintLayout subtitleLabel,
            ImageView frame, LinearLayout iconSecondary, SwitchCompat extraIcon, SwitchCompat detailLabel,
            SwitchCompat leftSection, TextView rightSection, TextView titleLabel, TextView iconTrailing,
            TextView footerLabel) {
        this.variant = 1;
        this.rootView = rootView;
        this.primaryIcon = primaryIcon;
        this.subtitleLabel = subtitleLabel;
        this.frame = frame;
        this.iconSecondary = iconSecondary;
        this.extraIcon = extraIcon;
        this.detailLabel = detailLabel;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.titleLabel = titleLabel;
        this.iconTrailing = iconTrailing;
        this.footerLabel = footerLabel;
        this.mainLayout = rootView;
        this.discountLlView = null;
        this.loadingDiscountView = null;
        this.deleteButton = null;
        this.saveButton = null;
        this.reliefTextview = null;
        this.publicTravelDiscountContainer = null;
        this.railDiscountContainer = null;
    }

    /**
     * Variant 2, the BLIK dialog: the six code boxes go to iconSecondary, subtitleLabel, extraIcon,
     * detailLabel, leftSection and rightSection, and frame is the paste-code row.
     */
    public TravelDiscountBinding(ScrollView rootView, EditText iconSecondary, EditText subtitleLabel,
            EditText extraIcon, EditText detailLabel, EditText leftSection, EditText rightSection,
            ConstraintLayout mainLayout, ConstraintLayout frame, View iconTrailing, TextView titleLabel,
            ImageView footerLabel) {
        this.variant = 2;
        this.rootView = rootView;
        this.iconSecondary = iconSecondary;
        this.subtitleLabel = subtitleLabel;
        this.extraIcon = extraIcon;
        this.detailLabel = detailLabel;
        this.leftSection = leftSection;
        this.rightSection = rightSection;
        this.mainLayout = mainLayout;
        this.frame = frame;
        this.iconTrailing = iconTrailing;
        this.titleLabel = titleLabel;
        this.footerLabel = footerLabel;
        this.primaryIcon = null;
        this.discountLlView = null;
        this.loadingDiscountView = null;
        this.deleteButton = null;
        this.saveButton = null;
        this.reliefTextview = null;
        this.publicTravelDiscountContainer = null;
        this.railDiscountContainer = null;
    }

    /**
     * Variant 3, the passenger edit screen: the alias in extraIcon, the full name in detailLabel, the
     * data card in subtitleLabel and its heading in titleLabel; the public transport discount frame is
     * also in leftSection, the loading block also in primaryIcon and the discount list also in frame.
     */
    public TravelDiscountBinding(NestedScrollView rootView, CardView subtitleLabel, TextView titleLabel,
            LinearLayout discountLlView, StatusBinding loadingDiscountView, Button deleteButton, Button saveButton,
            TextView extraIcon, TextView detailLabel, TravelDiscountBinding publicTravelDiscountContainer,
            TravelDiscountBinding railDiscountContainer, TextView reliefTextview) {
        this.variant = 3;
        this.rootView = rootView;
        this.extraIcon = extraIcon;
        this.subtitleLabel = subtitleLabel;
        this.discountLlView = discountLlView;
        this.frame = discountLlView;
        this.loadingDiscountView = loadingDiscountView;
        this.primaryIcon = loadingDiscountView;
        this.deleteButton = deleteButton;
        this.iconSecondary = deleteButton;
        this.saveButton = saveButton;
        this.rightSection = saveButton;
        this.detailLabel = detailLabel;
        this.titleLabel = titleLabel;
        this.publicTravelDiscountContainer = publicTravelDiscountContainer;
        this.leftSection = publicTravelDiscountContainer;
        this.railDiscountContainer = railDiscountContainer;
        this.reliefTextview = reliefTextview;
        this.footerLabel = reliefTextview;
        this.iconTrailing = null;
        this.mainLayout = rootView;
    }

    /**
     * Variant 4, the travel discount frame: discountLlView and frame are the FrameLayout root,
     * mainLayout the discount container inside it.
     */
    private TravelDiscountBinding(FrameLayout rootView, ImageView iconTrailing, TextView titleLabel,
            ConstraintLayout mainLayout, ImageView iconSecondary, TextView subtitleLabel, TextView extraIcon,
            TextView leftSection, LinearLayout detailLabel, LinearLayout rightSection, ImageView primaryIcon,
            TextView footerLabel) {
        this.variant = 4;
        this.rootView = rootView;
        this.iconTrailing = iconTrailing;
        this.titleLabel = titleLabel;
        this.mainLayout = mainLayout;
        this.iconSecondary = iconSecondary;
        this.subtitleLabel = subtitleLabel;
        this.extraIcon = extraIcon;
        this.leftSection = leftSection;
        this.detailLabel = detailLabel;
        this.rightSection = rightSection;
        this.primaryIcon = primaryIcon;
        this.footerLabel = footerLabel;
        this.frame = rootView;
        this.discountLlView = rootView;
        this.loadingDiscountView = null;
        this.deleteButton = null;
        this.saveButton = null;
        // The passenger screen names its discount kind ("Public transport discount") here.
        this.reliefTextview = leftSection;
        this.publicTravelDiscountContainer = null;
        this.railDiscountContainer = null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static TravelDiscountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the travel discount frame (layout/item_discount, a FrameLayout root), variant 4: the
     * discount name in extraIcon, the confirmation message in titleLabel, the document in
     * subtitleLabel, the valid-to row in rightSection with its text in footerLabel, and the
     * arrow in iconTrailing.
     */
    public static TravelDiscountBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            id = R.id.confirmation_tv;
            TextView confirmationTv = ViewBindings.findChildViewById(rootView, id);
            if (confirmationTv == null) {
                break missingId;
            }
            id = R.id.discount_container;
            ConstraintLayout discountContainer = ViewBindings.findChildViewById(rootView, id);
            if (discountContainer == null) {
                break missingId;
            }
            id = R.id.discount_iv_travel_type;
            ImageView travelTypeIcon = ViewBindings.findChildViewById(rootView, id);
            if (travelTypeIcon == null) {
                break missingId;
            }
            id = R.id.discount_tv_document;
            TextView documentText = ViewBindings.findChildViewById(rootView, id);
            if (documentText == null) {
                break missingId;
            }
            id = R.id.discount_tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.discount_tv_travel_type;
            TextView travelTypeText = ViewBindings.findChildViewById(rootView, id);
            if (travelTypeText == null) {
                break missingId;
            }
            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }
            id = R.id.valid_to_container;
            LinearLayout validToContainer = ViewBindings.findChildViewById(rootView, id);
            if (validToContainer == null) {
                break missingId;
            }
            id = R.id.valid_to_icon;
            ImageView validToIcon = ViewBindings.findChildViewById(rootView, id);
            if (validToIcon == null) {
                break missingId;
            }
            id = R.id.valid_to_tv;
            TextView validToText = ViewBindings.findChildViewById(rootView, id);
            if (validToText == null) {
                break missingId;
            }
            return new TravelDiscountBinding((FrameLayout) rootView, arrowIcon, confirmationTv, discountContainer,
                    travelTypeIcon, documentText, titleText, travelTypeText, titleContainer, validToContainer,
                    validToIcon, validToText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Typed views of the bug report screen (variant 1)
    public final MaterialButton getSendButton() {
        return (MaterialButton) primaryIcon;
    }

    public final ImageView getCloseButton() {
        return (ImageView) frame;
    }

    public final SwitchCompat getTodaySwitch() {
        return (SwitchCompat) extraIcon;
    }

    public final SwitchCompat getTwoDaysAgoSwitch() {
        return (SwitchCompat) detailLabel;
    }

    public final SwitchCompat getYesterdaySwitch() {
        return (SwitchCompat) leftSection;
    }

    public final TextView getBugsTodayEmpty() {
        return (TextView) rightSection;
    }

    public final TextView getBugsTwoDaysAgoEmpty() {
        return (TextView) iconTrailing;
    }

    public final TextView getBugsYesterdayEmpty() {
        return (TextView) footerLabel;
    }
}
