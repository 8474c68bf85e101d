/*
 * Gives the account screen typed access to activity_my_account: inflate builds the layout and
 * hands its root to bind, which looks up thirty views by id in a fixed order and passes them, with
 * the root cast to ConstraintLayout, to the constructor. Two of them are includes and are stored
 * as their own bindings, the wallet banner and the no-Wi-Fi bar. Every lookup is required: the
 * first one that finds nothing ends the block and bind throws a NullPointerException naming that
 * id, so bind never builds an instance with a null field.
 */
package pl.fenteto.innompa.m2go.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding2.StatusBinding;
import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent;

/** View binding for activity_my_account.xml. */
public final class ActivityMyAccountBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the view it is given to ConstraintLayout only after all
     * lookups pass, so a layout with another top element fails there with a ClassCastException.
     */
    public final ConstraintLayout rootView;
    public final LinearLayout loginAndAliases;
    public final BottomMenuComponent menuBottomComponent;
    public final ImageView myAccountIvPassengersRedDot;
    /**
     * The fourteen menu rows, each a LinearLayout with its own required id; a row that is hidden
     * on screen still has to exist in the layout for bind to succeed.
     */
    public final LinearLayout myAccountLlLabelAccount;
    public final LinearLayout myAccountLlLabelAgreements;
    public final LinearLayout myAccountLlLabelApplications;
    public final LinearLayout myAccountLlLabelBiometricAuth;
    public final LinearLayout myAccountLlLabelBugs;
    public final LinearLayout myAccountLlLabelCarriers;
    public final LinearLayout myAccountLlLabelChangePassword;
    public final LinearLayout myAccountLlLabelMyData;
    public final LinearLayout myAccountLlLabelNotifications;
    public final LinearLayout myAccountLlLabelPassengers;
    public final LinearLayout myAccountLlLabelPayments;
    public final LinearLayout myAccountLlLabelPin;
    public final LinearLayout myAccountLlLabelSubscription;
    public final LinearLayout myAccountLlLabelTransactions;
    public final SwitchCompat myAccountSwBiometricAuth;
    public final TextView myAccountTvAccountStatus;
    public final TextView myAccountTvDocuments;
    public final TextView myAccountTvFastText;
    public final TextView myAccountTvHelp;
    public final TextView myAccountTvLabelPermissions;
    public final TextView myAccountTvLogout;
    public final TextView myAccountTvVersion;
    public final LinearLayout myDataLlDataNotConfirmed;
    public final TextView profileAccountEmail;
    public final ImageView profileAvatar;
    /**
     * The wallet banner include, kept as a binding so its inner views are reached through its
     * fields.
     */
    public final ViewWalletBannerBinding viewWalletBanner;
    /**
     * The no-Wi-Fi bar, wrapped through StatusBinding.bindWifiBar rather than a plain bind.
     */
    public final StatusBinding noWifiBar;

    /**
     * Stores whatever it is given without checks; only the lookups in bind make sure every field
     * is non-null, and the arguments are matched to fields by position.
     */
    public ActivityMyAccountBinding(ConstraintLayout rootView, LinearLayout loginAndAliases, BottomMenuComponent menuBottomComponent, ImageView myAccountIvPassengersRedDot, LinearLayout myAccountLlLabelAccount, LinearLayout myAccountLlLabelAgreements, LinearLayout myAccountLlLabelApplications, LinearLayout myAccountLlLabelBiometricAuth, LinearLayout myAccountLlLabelBugs, LinearLayout myAccountLlLabelCarriers, LinearLayout myAccountLlLabelChangePassword, LinearLayout myAccountLlLabelMyData, LinearLayout myAccountLlLabelNotifications, LinearLayout myAccountLlLabelPassengers, LinearLayout myAccountLlLabelPayments, LinearLayout myAccountLlLabelPin, LinearLayout myAccountLlLabelSubscription, LinearLayout myAccountLlLabelTransactions, SwitchCompat myAccountSwBiometricAuth, TextView myAccountTvAccountStatus, TextView myAccountTvDocuments, TextView myAccountTvFastText, TextView myAccountTvHelp, TextView myAccountTvLabelPermissions, TextView myAccountTvLogout, TextView myAccountTvVersion, LinearLayout myDataLlDataNotConfirmed, TextView profileAccountEmail, ImageView profileAvatar, ViewWalletBannerBinding viewWalletBanner, StatusBinding noWifiBar) {
        this.rootView = rootView;
        this.loginAndAliases = loginAndAliases;
        this.menuBottomComponent = menuBottomComponent;
        this.myAccountIvPassengersRedDot = myAccountIvPassengersRedDot;
        this.myAccountLlLabelAccount = myAccountLlLabelAccount;
        this.myAccountLlLabelAgreements = myAccountLlLabelAgreements;
        this.myAccountLlLabelApplications = myAccountLlLabelApplications;
        this.myAccountLlLabelBiometricAuth = myAccountLlLabelBiometricAuth;
        this.myAccountLlLabelBugs = myAccountLlLabelBugs;
        this.myAccountLlLabelCarriers = myAccountLlLabelCarriers;
        this.myAccountLlLabelChangePassword = myAccountLlLabelChangePassword;
        this.myAccountLlLabelMyData = myAccountLlLabelMyData;
        this.myAccountLlLabelNotifications = myAccountLlLabelNotifications;
        this.myAccountLlLabelPassengers = myAccountLlLabelPassengers;
        this.myAccountLlLabelPayments = myAccountLlLabelPayments;
        this.myAccountLlLabelPin = myAccountLlLabelPin;
        this.myAccountLlLabelSubscription = myAccountLlLabelSubscription;
        this.myAccountLlLabelTransactions = myAccountLlLabelTransactions;
        this.myAccountSwBiometricAuth = myAccountSwBiometricAuth;
        this.myAccountTvAccountStatus = myAccountTvAccountStatus;
        this.myAccountTvDocuments = myAccountTvDocuments;
        this.myAccountTvFastText = myAccountTvFastText;
        this.myAccountTvHelp = myAccountTvHelp;
        this.myAccountTvLabelPermissions = myAccountTvLabelPermissions;
        this.myAccountTvLogout = myAccountTvLogout;
        this.myAccountTvVersion = myAccountTvVersion;
        this.myDataLlDataNotConfirmed = myDataLlDataNotConfirmed;
        this.profileAccountEmail = profileAccountEmail;
        this.profileAvatar = profileAvatar;
        this.viewWalletBanner = viewWalletBanner;
        this.noWifiBar = noWifiBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout attributes on the root element that depend on a parent
     * are not applied.
     */
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is not passed to the inflater: inflating with true would return parent, while
     * bind needs the layout's own root, so the root is added by hand; a null parent with
     * attachToParent true fails at addView.
     */
    public static ActivityMyAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMyAccountBinding bind(View rootView) {
        int id;
        // Each step sets id first and breaks out of this block on a miss, so id is left at the
        // failing view; if the layout had no my_account_tv_help, the first twenty-one lookups
        // pass, id stays at my_account_tv_help and the exception below names it.
        missingId: {
            // The order of the lookups only decides which id is reported when several are missing:
            // the first one in this order wins.
            id = R.id.login_and_aliases;
            // findChildViewById searches the views below rootView and returns the type of the
            // variable it is assigned to, so a view with this id but another class ends in a
            // ClassCastException here rather than in the missing-id message.
            LinearLayout loginAndAliases = ViewBindings.findChildViewById(rootView, id);
            if (loginAndAliases == null) {
                break missingId;
            }
            id = R.id.menu_bottom_component;
            BottomMenuComponent menuBottomComponent = ViewBindings.findChildViewById(rootView, id);
            if (menuBottomComponent == null) {
                break missingId;
            }
            id = R.id.my_account_iv_passengers_red_dot;
            ImageView myAccountIvPassengersRedDot = ViewBindings.findChildViewById(rootView, id);
            if (myAccountIvPassengersRedDot == null) {
                break missingId;
            }
            // The fourteen label rows follow in alphabetical order of their ids, each with its own
            // check and break.
            id = R.id.my_account_ll_label_account;
            LinearLayout myAccountLlLabelAccount = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelAccount == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_agreements;
            LinearLayout myAccountLlLabelAgreements = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelAgreements == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_applications;
            LinearLayout myAccountLlLabelApplications = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelApplications == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_biometric_auth;
            LinearLayout myAccountLlLabelBiometricAuth = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelBiometricAuth == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_bugs;
            LinearLayout myAccountLlLabelBugs = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelBugs == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_carriers;
            LinearLayout myAccountLlLabelCarriers = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelCarriers == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_change_password;
            LinearLayout myAccountLlLabelChangePassword = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelChangePassword == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_my_data;
            LinearLayout myAccountLlLabelMyData = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelMyData == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_notifications;
            LinearLayout myAccountLlLabelNotifications = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelNotifications == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_passengers;
            LinearLayout myAccountLlLabelPassengers = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelPassengers == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_payments;
            LinearLayout myAccountLlLabelPayments = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelPayments == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_pin;
            LinearLayout myAccountLlLabelPin = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelPin == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_subscription;
            LinearLayout myAccountLlLabelSubscription = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelSubscription == null) {
                break missingId;
            }
            id = R.id.my_account_ll_label_transactions;
            LinearLayout myAccountLlLabelTransactions = ViewBindings.findChildViewById(rootView, id);
            if (myAccountLlLabelTransactions == null) {
                break missingId;
            }
            // Matched as SwitchCompat, so the layout must use that class or a subclass for this
            // id.
            id = R.id.my_account_sw_biometric_auth;
            SwitchCompat myAccountSwBiometricAuth = ViewBindings.findChildViewById(rootView, id);
            if (myAccountSwBiometricAuth == null) {
                break missingId;
            }
            // The TextViews come next, again one required lookup each; the same type rule applies,
            // so turning one of them into another widget breaks bind.
            id = R.id.my_account_tv_account_status;
            TextView myAccountTvAccountStatus = ViewBindings.findChildViewById(rootView, id);
            if (myAccountTvAccountStatus == null) {
                break missingId;
            }
            id = R.id.my_account_tv_documents;
            TextView myAccountTvDocuments = ViewBindings.findChildViewById(rootView, id);
            if (myAccountTvDocuments == null) {
                break missingId;
            }
            id = R.id.my_account_tv_fast_text;
            TextView myAccountTvFastText = ViewBindings.findChildViewById(rootView, id);
            if (myAccountTvFastText == null) {
                break missingId;
            }
            id = R.id.my_account_tv_help;
            TextView myAccountTvHelp = ViewBindings.findChildViewById(rootView, id);
            if (myAccountTvHelp == null) {
                break missingId;
            }
            id = R.id.my_account_tv_label_permissions;
            TextView myAccountTvLabelPermissions = ViewBindings.findChildViewById(rootView, id);
            if (myAccountTvLabelPermissions == null) {
                break missingId;
            }
            id = R.id.my_account_tv_logout;
            TextView myAccountTvLogout = ViewBindings.findChildViewById(rootView, id);
            if (myAccountTvLogout == null) {
                break missingId;
            }
            id = R.id.my_account_tv_version;
            TextView myAccountTvVersion = ViewBindings.findChildViewById(rootView, id);
            if (myAccountTvVersion == null) {
                break missingId;
            }
            // Looked up between the account ids like any other view; it shares the same missing-id
            // path.
            id = R.id.my_data_ll_data_not_confirmed;
            LinearLayout myDataLlDataNotConfirmed = ViewBindings.findChildViewById(rootView, id);
            if (myDataLlDataNotConfirmed == null) {
                break missingId;
            }
            id = R.id.profile_account_email;
            TextView profileAccountEmail = ViewBindings.findChildViewById(rootView, id);
            if (profileAccountEmail == null) {
                break missingId;
            }
            id = R.id.profile_avatar;
            ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (profileAvatar == null) {
                break missingId;
            }
            // The include is fetched as a plain View and only then bound, so this check covers the
            // include's root id.
            id = R.id.view_wallet_banner;
            View viewWalletBannerView = ViewBindings.findChildViewById(rootView, id);
            if (viewWalletBannerView == null) {
                break missingId;
            }
            // ViewWalletBannerBinding.bind runs before no_wifi_bar is looked up, so if it throws,
            // the Wi-Fi bar is never checked and its error is the one reported.
            ViewWalletBannerBinding viewWalletBanner = ViewWalletBannerBinding.bind(viewWalletBannerView);
            // The last lookup; once it passes, every argument for the constructor is non-null.
            id = R.id.no_wifi_bar;
            View noWifiBarView = ViewBindings.findChildViewById(rootView, id);
            if (noWifiBarView == null) {
                break missingId;
            }
            StatusBinding noWifiBar = StatusBinding.bindWifiBar(noWifiBarView);
            // Arguments follow the field order of the constructor; the root cast to
            // ConstraintLayout happens only here, after all thirty lookups passed.
            return new ActivityMyAccountBinding((ConstraintLayout) rootView, loginAndAliases, menuBottomComponent, myAccountIvPassengersRedDot, myAccountLlLabelAccount, myAccountLlLabelAgreements, myAccountLlLabelApplications, myAccountLlLabelBiometricAuth, myAccountLlLabelBugs, myAccountLlLabelCarriers, myAccountLlLabelChangePassword, myAccountLlLabelMyData, myAccountLlLabelNotifications, myAccountLlLabelPassengers, myAccountLlLabelPayments, myAccountLlLabelPin, myAccountLlLabelSubscription, myAccountLlLabelTransactions, myAccountSwBiometricAuth, myAccountTvAccountStatus, myAccountTvDocuments, myAccountTvFastText, myAccountTvHelp, myAccountTvLabelPermissions, myAccountTvLogout, myAccountTvVersion, myDataLlDataNotConfirmed, profileAccountEmail, profileAvatar, viewWalletBanner, noWifiBar);
        }
        // Reached only through a break; getResourceName gives the full name in the form
        // package:id/entry, so the message points at the exact view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
