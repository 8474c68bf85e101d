/*
 * Holds the payment method sheet's views under their layout names, and again under shorter role
 * names that the binding code reads. Instances come only from the constructor, which stores each
 * view and then assigns the role fields from the same arguments. It does no lookups and no null
 * checks, so the caller must supply every view itself. getRoot hands back the sheet's top
 * RelativeLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding of layout/fragment_choose_method_pay, the payment method sheet (ChoosePayMethodFragment
 * builds it after looking every view up). The rows are also kept under the names the binding code
 * of ChoosePayMethodBindCoroutine uses: method1 the BLIK code row, method2 the bank transfer row,
 * method3 the one-click BLIK (alias) row, method5 the row of the selected card; the icons are the
 * check marks at the end of the rows, the alias views show the selected card, the price views the
 * e-wallet balance, and errorText the progress info line.
 */
public final class ChoosePayMethodBinding implements ViewBinding {
    /**
     * The sheet's top view, returned by getRoot.
     */
    public final RelativeLayout rootView;
    public final TextView cardsItemTvCardDescription;
    public final TextView cardsItemTvCardName;
    public final TextView cardsItemTvDescriptionEwalletAmount;
    public final TextView cardsItemTvNameEwallet;
    public final ImageView cardsIvAvatarGooglePay;
    public final ImageView cardsIvCardAvatar;
    public final ImageView cardsProfileIvArrow;
    public final ImageView cardsProfileIvArrowBankTransfer;
    public final ImageView cardsProfileIvArrowEwallet;
    public final ImageView cardsProfileIvArrowGooglePay;
    public final ImageView cardsProfileIvAutoArrow;
    public final ImageView cardsProfileIvCardArrow;
    public final ImageButton chooseMethodIbClose;
    public final LinearLayout methodTypeLlAutoBlock;
    public final ConstraintLayout methodTypeLlItemAutoBlik;
    public final ConstraintLayout methodTypeLlItemBankTransfer;
    public final ConstraintLayout methodTypeLlItemBlik;
    public final ConstraintLayout methodTypeLlItemCard;
    public final ConstraintLayout methodTypeLlItemEwallet;
    public final ConstraintLayout methodTypeLlItemGooglePay;
    public final Group progressGroup;
    public final TextView progressInfo;
    public final LinearProgressIndicator progressLoading;

    /**
     * From here on, every field is a second name for a view already held above, never a separate
     * view. For example, method1Layout and methodTypeLlItemBlik are the same object.
     */
    public final ConstraintLayout method1Layout;
    public final ImageView method1Icon;
    public final ConstraintLayout method2Layout;
    public final ImageView method2Icon;
    public final ConstraintLayout method3Layout;
    public final ImageView method3Icon;
    /**
     * method4Icon has no matching layout field; it is the same view as cardsProfileIvAutoArrow.
     */
    public final ImageView method4Icon;
    public final ConstraintLayout method5Layout;
    public final ImageView method5Icon;
    /**
     * The Google Pay row, its avatar and its arrow, under role names.
     */
    public final ConstraintLayout googlePayLayout;
    public final ImageView googlePayIcon;
    public final ImageView googlePayIcon2;
    public final ImageView aliasImage;
    public final TextView aliasName;
    public final TextView aliasExpiry;
    public final TextView priceText;
    public final TextView priceLabel;
    public final TextView errorText;

    /**
     * Stores every argument without checks. A null passed in leaves both the layout-named field
     * and any role field set from it null.
     */
    public ChoosePayMethodBinding(RelativeLayout rootView, TextView cardsItemTvCardDescription,
            TextView cardsItemTvCardName, TextView cardsItemTvDescriptionEwalletAmount,
            TextView cardsItemTvNameEwallet, ImageView cardsIvAvatarGooglePay, ImageView cardsIvCardAvatar,
            ImageView cardsProfileIvArrow, ImageView cardsProfileIvArrowBankTransfer,
            ImageView cardsProfileIvArrowEwallet, ImageView cardsProfileIvArrowGooglePay,
            ImageView cardsProfileIvAutoArrow, ImageView cardsProfileIvCardArrow,
            ImageButton chooseMethodIbClose, LinearLayout methodTypeLlAutoBlock,
            ConstraintLayout methodTypeLlItemAutoBlik, ConstraintLayout methodTypeLlItemBankTransfer,
            ConstraintLayout methodTypeLlItemBlik, ConstraintLayout methodTypeLlItemCard,
            ConstraintLayout methodTypeLlItemEwallet, ConstraintLayout methodTypeLlItemGooglePay,
            Group progressGroup, TextView progressInfo, LinearProgressIndicator progressLoading) {
        this.rootView = rootView;
        this.cardsItemTvCardDescription = cardsItemTvCardDescription;
        this.cardsItemTvCardName = cardsItemTvCardName;
        this.cardsItemTvDescriptionEwalletAmount = cardsItemTvDescriptionEwalletAmount;
        this.cardsItemTvNameEwallet = cardsItemTvNameEwallet;
        this.cardsIvAvatarGooglePay = cardsIvAvatarGooglePay;
        this.cardsIvCardAvatar = cardsIvCardAvatar;
        this.cardsProfileIvArrow = cardsProfileIvArrow;
        this.cardsProfileIvArrowBankTransfer = cardsProfileIvArrowBankTransfer;
        this.cardsProfileIvArrowEwallet = cardsProfileIvArrowEwallet;
        this.cardsProfileIvArrowGooglePay = cardsProfileIvArrowGooglePay;
        this.cardsProfileIvAutoArrow = cardsProfileIvAutoArrow;
        this.cardsProfileIvCardArrow = cardsProfileIvCardArrow;
        this.chooseMethodIbClose = chooseMethodIbClose;
        this.methodTypeLlAutoBlock = methodTypeLlAutoBlock;
        this.methodTypeLlItemAutoBlik = methodTypeLlItemAutoBlik;
        this.methodTypeLlItemBankTransfer = methodTypeLlItemBankTransfer;
        this.methodTypeLlItemBlik = methodTypeLlItemBlik;
        this.methodTypeLlItemCard = methodTypeLlItemCard;
        this.methodTypeLlItemEwallet = methodTypeLlItemEwallet;
        this.methodTypeLlItemGooglePay = methodTypeLlItemGooglePay;
        this.progressGroup = progressGroup;
        this.progressInfo = progressInfo;
        this.progressLoading = progressLoading;
        // Each role field is set from a parameter, not from a field, so the order of these
        // assignments does not matter. Which arrow a role icon controls is decided only by these
        // lines, so check them before moving a check mark between rows.
        this.method1Layout = methodTypeLlItemBlik;
        this.method1Icon = cardsProfileIvArrow;
        this.method2Layout = methodTypeLlItemBankTransfer;
        this.method2Icon = cardsProfileIvArrowBankTransfer;
        this.method3Layout = methodTypeLlItemAutoBlik;
        this.method3Icon = cardsProfileIvCardArrow;
        this.method4Icon = cardsProfileIvAutoArrow;
        this.method5Layout = methodTypeLlItemCard;
        this.method5Icon = cardsProfileIvArrowEwallet;
        this.googlePayLayout = methodTypeLlItemGooglePay;
        this.googlePayIcon = cardsIvAvatarGooglePay;
        this.googlePayIcon2 = cardsProfileIvArrowGooglePay;
        // The alias fields reuse the card row's avatar and texts, so writing to aliasName also
        // changes cardsItemTvCardName.
        this.aliasImage = cardsIvCardAvatar;
        this.aliasName = cardsItemTvCardName;
        this.aliasExpiry = cardsItemTvCardDescription;
        // The price fields are the e-wallet row's amount and name texts.
        this.priceText = cardsItemTvDescriptionEwalletAmount;
        this.priceLabel = cardsItemTvNameEwallet;
        // errorText and progressInfo are one view; progressGroup and progressLoading have no
        // second name.
        this.errorText = progressInfo;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
