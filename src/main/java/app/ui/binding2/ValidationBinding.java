/*
 * Gives typed access to the views of the dynamic details sheet layout, split into two groups with
 * different rules. Besides the root it keeps forty-nine views. Thirty-nine are required and are
 * resolved one by one in bind, which throws naming the first id it cannot find. The other ten are
 * looked up by the constructor itself with findViewById and may end up null. Callers get a binding
 * either from inflate, which inflates the layout, optionally attaches it and then calls bind, or
 * by calling bind on a root they already hold; all fields are set once during construction.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

/** View binding for fragment_dynamic_details_sheet.xml. */
public final class ValidationBinding implements ViewBinding {
    /**
     * The sheet's root. bind casts the view it receives to ConstraintLayout, and the ten
     * constructor lookups search from this view.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Required containers. Each is checked non-null in bind before construction, so after bind
     * succeeds they are non-null.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetails;
    public final androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsCompany;
    public final androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsGit;
    public final androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsInvoice;
    public final androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsMakeComplaint;
    public final androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsSavings;
    /**
     * The validation details and one-fid containers are both required, so the layout must contain
     * both no matter which one a caller shows.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClValidationDetails;
    public final androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClValidationOneFid;
    /**
     * Required card, separate from dynamicDetailsCvValidationLine, which is optional and looked up
     * in the constructor.
     */
    public final androidx.cardview.widget.CardView dynamicDetailsCvLine;
    /**
     * The only ImageButton among the fields; the layout element under its id must be an
     * ImageButton or a subclass.
     */
    public final android.widget.ImageButton dynamicDetailsIbNav;
    /**
     * Required icon, separate from the optional back and close images.
     */
    public final android.widget.ImageView dynamicDetailsIvIcon;
    /**
     * Two separate RecyclerViews are required. The binding only holds them and sets no adapter or
     * layout manager on them.
     */
    public final androidx.recyclerview.widget.RecyclerView dynamicDetailsRvTickets;
    public final androidx.recyclerview.widget.RecyclerView dynamicDetailsRvValidations;
    /**
     * Required ScrollView. It is a different field from dynamicDetailsScrollView, which uses its
     * own id and may be null.
     */
    public final android.widget.ScrollView dynamicDetailsSv;
    /**
     * Required text views run from here through dynamicDetailsTvValidationOneFidFid, in the same
     * order as the constructor parameters and the bind lookups.
     */
    public final android.widget.TextView dynamicDetailsTvCompany;
    public final android.widget.TextView dynamicDetailsTvDate;
    public final android.widget.TextView dynamicDetailsTvGit;
    public final android.widget.TextView dynamicDetailsTvHeader;
    public final android.widget.TextView dynamicDetailsTvInvoice;
    public final android.widget.TextView dynamicDetailsTvLine;
    public final android.widget.TextView dynamicDetailsTvSavings;
    public final android.widget.TextView dynamicDetailsTvStatus;
    public final android.widget.TextView dynamicDetailsTvSubhead;
    /**
     * Check-in and check-out each have a header text and a value text for device name and fid.
     * Their ids differ only by the header part, so swapping two of these arguments would still
     * compile.
     */
    public final android.widget.TextView dynamicDetailsTvValidationCheckInDeviceName;
    public final android.widget.TextView dynamicDetailsTvValidationCheckInFid;
    public final android.widget.TextView dynamicDetailsTvValidationCheckInHeaderDeviceName;
    public final android.widget.TextView dynamicDetailsTvValidationCheckInHeaderFid;
    public final android.widget.TextView dynamicDetailsTvValidationCheckInPlace;
    public final android.widget.TextView dynamicDetailsTvValidationCheckInTime;
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutDeviceName;
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutFid;
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderDeviceName;
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderFid;
    /**
     * Check-out has a header time text that check-in lacks; check-in's time has a value text only.
     */
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderTime;
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutPlace;
    /**
     * Tariff info exists only on the check-out side and is required like the rest.
     */
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutTariffInfo;
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutTime;
    public final android.widget.TextView dynamicDetailsTvValidationOneFidDeviceName;
    public final android.widget.TextView dynamicDetailsTvValidationOneFidFid;
    /**
     * From here to the last field, values come from findViewById in the constructor, not from
     * bind. A layout without one of these ids leaves that field null instead of failing, so
     * callers must null-check them.
     */
    public final android.widget.TextView dynamicDetailsTvValidationCheckInLine;
    public final android.widget.TextView dynamicDetailsTvValidationCheckInStopName;
    public final android.widget.TextView dynamicDetailsTvValidationCheckOutStopName;
    public final android.widget.TextView dynamicDetailsTvValidationOneFid;
    public final android.widget.TextView dynamicDetailsTvTicketStopName;
    /**
     * Title text is optional, unlike the required header and subhead texts.
     */
    public final android.widget.TextView dynamicDetailsTitle;
    public final android.widget.ImageView dynamicDetailsIvBack;
    public final android.widget.ImageView dynamicDetailsIvClose;
    public final androidx.cardview.widget.CardView dynamicDetailsCvValidationLine;
    public final android.widget.ScrollView dynamicDetailsScrollView;

    /**
     * Assigns the forty parameters in order and then performs ten extra lookups itself, so even a
     * direct call with views already found searches the tree under root.
     */
    public ValidationBinding(androidx.constraintlayout.widget.ConstraintLayout root, androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetails, androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsCompany, androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsGit, androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsInvoice, androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsMakeComplaint, androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsSavings, androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClValidationDetails, androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClValidationOneFid, androidx.cardview.widget.CardView dynamicDetailsCvLine, android.widget.ImageButton dynamicDetailsIbNav, android.widget.ImageView dynamicDetailsIvIcon, androidx.recyclerview.widget.RecyclerView dynamicDetailsRvTickets, androidx.recyclerview.widget.RecyclerView dynamicDetailsRvValidations, android.widget.ScrollView dynamicDetailsSv, android.widget.TextView dynamicDetailsTvCompany, android.widget.TextView dynamicDetailsTvDate, android.widget.TextView dynamicDetailsTvGit, android.widget.TextView dynamicDetailsTvHeader, android.widget.TextView dynamicDetailsTvInvoice, android.widget.TextView dynamicDetailsTvLine, android.widget.TextView dynamicDetailsTvSavings, android.widget.TextView dynamicDetailsTvStatus, android.widget.TextView dynamicDetailsTvSubhead, android.widget.TextView dynamicDetailsTvValidationCheckInDeviceName, android.widget.TextView dynamicDetailsTvValidationCheckInFid, android.widget.TextView dynamicDetailsTvValidationCheckInHeaderDeviceName, android.widget.TextView dynamicDetailsTvValidationCheckInHeaderFid, android.widget.TextView dynamicDetailsTvValidationCheckInPlace, android.widget.TextView dynamicDetailsTvValidationCheckInTime, android.widget.TextView dynamicDetailsTvValidationCheckOutDeviceName, android.widget.TextView dynamicDetailsTvValidationCheckOutFid, android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderDeviceName, android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderFid, android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderTime, android.widget.TextView dynamicDetailsTvValidationCheckOutPlace, android.widget.TextView dynamicDetailsTvValidationCheckOutTariffInfo, android.widget.TextView dynamicDetailsTvValidationCheckOutTime, android.widget.TextView dynamicDetailsTvValidationOneFidDeviceName, android.widget.TextView dynamicDetailsTvValidationOneFidFid) {
        this.root = root;
        this.dynamicDetailsClGeneralDetails = dynamicDetailsClGeneralDetails;
        this.dynamicDetailsClGeneralDetailsCompany = dynamicDetailsClGeneralDetailsCompany;
        this.dynamicDetailsClGeneralDetailsGit = dynamicDetailsClGeneralDetailsGit;
        this.dynamicDetailsClGeneralDetailsInvoice = dynamicDetailsClGeneralDetailsInvoice;
        this.dynamicDetailsClGeneralDetailsMakeComplaint = dynamicDetailsClGeneralDetailsMakeComplaint;
        this.dynamicDetailsClGeneralDetailsSavings = dynamicDetailsClGeneralDetailsSavings;
        this.dynamicDetailsClValidationDetails = dynamicDetailsClValidationDetails;
        this.dynamicDetailsClValidationOneFid = dynamicDetailsClValidationOneFid;
        this.dynamicDetailsCvLine = dynamicDetailsCvLine;
        this.dynamicDetailsIbNav = dynamicDetailsIbNav;
        this.dynamicDetailsIvIcon = dynamicDetailsIvIcon;
        this.dynamicDetailsRvTickets = dynamicDetailsRvTickets;
        this.dynamicDetailsRvValidations = dynamicDetailsRvValidations;
        this.dynamicDetailsSv = dynamicDetailsSv;
        this.dynamicDetailsTvCompany = dynamicDetailsTvCompany;
        this.dynamicDetailsTvDate = dynamicDetailsTvDate;
        this.dynamicDetailsTvGit = dynamicDetailsTvGit;
        this.dynamicDetailsTvHeader = dynamicDetailsTvHeader;
        this.dynamicDetailsTvInvoice = dynamicDetailsTvInvoice;
        this.dynamicDetailsTvLine = dynamicDetailsTvLine;
        this.dynamicDetailsTvSavings = dynamicDetailsTvSavings;
        this.dynamicDetailsTvStatus = dynamicDetailsTvStatus;
        this.dynamicDetailsTvSubhead = dynamicDetailsTvSubhead;
        this.dynamicDetailsTvValidationCheckInDeviceName = dynamicDetailsTvValidationCheckInDeviceName;
        this.dynamicDetailsTvValidationCheckInFid = dynamicDetailsTvValidationCheckInFid;
        this.dynamicDetailsTvValidationCheckInHeaderDeviceName = dynamicDetailsTvValidationCheckInHeaderDeviceName;
        this.dynamicDetailsTvValidationCheckInHeaderFid = dynamicDetailsTvValidationCheckInHeaderFid;
        this.dynamicDetailsTvValidationCheckInPlace = dynamicDetailsTvValidationCheckInPlace;
        this.dynamicDetailsTvValidationCheckInTime = dynamicDetailsTvValidationCheckInTime;
        this.dynamicDetailsTvValidationCheckOutDeviceName = dynamicDetailsTvValidationCheckOutDeviceName;
        this.dynamicDetailsTvValidationCheckOutFid = dynamicDetailsTvValidationCheckOutFid;
        this.dynamicDetailsTvValidationCheckOutHeaderDeviceName = dynamicDetailsTvValidationCheckOutHeaderDeviceName;
        this.dynamicDetailsTvValidationCheckOutHeaderFid = dynamicDetailsTvValidationCheckOutHeaderFid;
        this.dynamicDetailsTvValidationCheckOutHeaderTime = dynamicDetailsTvValidationCheckOutHeaderTime;
        this.dynamicDetailsTvValidationCheckOutPlace = dynamicDetailsTvValidationCheckOutPlace;
        this.dynamicDetailsTvValidationCheckOutTariffInfo = dynamicDetailsTvValidationCheckOutTariffInfo;
        this.dynamicDetailsTvValidationCheckOutTime = dynamicDetailsTvValidationCheckOutTime;
        this.dynamicDetailsTvValidationOneFidDeviceName = dynamicDetailsTvValidationOneFidDeviceName;
        this.dynamicDetailsTvValidationOneFidFid = dynamicDetailsTvValidationOneFidFid;
        // View.findViewById checks root and then its descendants and returns null when the id is
        // absent. The explicit cast throws ClassCastException if a view with this id has another
        // type.
        this.dynamicDetailsTvValidationCheckInLine = (android.widget.TextView) root.findViewById(R.id.dynamic_details_tv_validation_check_in_line);
        this.dynamicDetailsTvValidationCheckInStopName = (android.widget.TextView) root.findViewById(R.id.dynamic_details_tv_validation_check_in_stop_name);
        this.dynamicDetailsTvValidationCheckOutStopName = (android.widget.TextView) root.findViewById(R.id.dynamic_details_tv_validation_check_out_stop_name);
        // Uses a different id from dynamicDetailsTvValidationOneFidFid and from the one-fid
        // container checked in bind.
        this.dynamicDetailsTvValidationOneFid = (android.widget.TextView) root.findViewById(R.id.dynamic_details_tv_validation_one_fid);
        this.dynamicDetailsTvTicketStopName = (android.widget.TextView) root.findViewById(R.id.dynamic_details_tv_ticket_stop_name);
        this.dynamicDetailsTitle = (android.widget.TextView) root.findViewById(R.id.dynamic_details_title);
        // The back and close icons are both optional, so either may be null when the layout leaves
        // it out.
        this.dynamicDetailsIvBack = (android.widget.ImageView) root.findViewById(R.id.dynamic_details_iv_back);
        this.dynamicDetailsIvClose = (android.widget.ImageView) root.findViewById(R.id.dynamic_details_iv_close);
        // Cast to CardView, so when present the element under this id must be a CardView.
        this.dynamicDetailsCvValidationLine = (androidx.cardview.widget.CardView) root.findViewById(R.id.dynamic_details_cv_validation_line);
        // Second scroll view field, looked up by its own id. It can be null even though
        // dynamicDetailsSv is non-null after bind.
        this.dynamicDetailsScrollView = (android.widget.ScrollView) root.findViewById(R.id.dynamic_details_scroll_view);
    }

    /**
     * Returns the same root on each call. This is the view to add to a container when inflate was
     * called without attaching.
     */
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shortcut with no parent and no attaching. The root gets no layout params from a parent, so
     * the caller adds it to a container itself.
     */
    public static ValidationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ValidationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. With true, the inflater would
        // return parent instead of the sheet, and bind would cast and search the wrong view. Here
        // parent only supplies layout params, and the add happens below.
        View root = inflater.inflate(R.layout.fragment_dynamic_details_sheet, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws before any
        // lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after attaching, so if a required view is absent, bind throws while the root
        // is already added to parent.
        return bind(root);
    }

    /**
     * Resolves the thirty-nine required children in a fixed order and builds the binding only if
     * all are found. Any failure jumps out of the labeled block to the error path.
     */
    public static ValidationBinding bind(View rootView) {
        // Declared outside the labeled block so the failing id is still in scope after a break
        // leaves it.
        int id;
        // The block ends in a return, so the statements after it run only when a break left early.
        // This keeps the checks flat instead of nested fifteen or more levels deep.
        missingId: {
            // Each step stores the id before looking it up, so after a break id names the view
            // whose check failed.
            id = R.id.dynamic_details_cl_general_details;
            // findChildViewById searches the views below rootView and returns null when no view
            // has this id.
            androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetails = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsClGeneralDetails == null) {
                // The first absent view ends the search and later views in the order are not
                // checked. A layout with several absent ids reports only the earliest.
                break missingId;
            }
            id = R.id.dynamic_details_cl_general_details_company;
            androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsCompany = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsClGeneralDetailsCompany == null) {
                break missingId;
            }
            id = R.id.dynamic_details_cl_general_details_git;
            androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsGit = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsClGeneralDetailsGit == null) {
                break missingId;
            }
            id = R.id.dynamic_details_cl_general_details_invoice;
            androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsInvoice = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsClGeneralDetailsInvoice == null) {
                break missingId;
            }
            id = R.id.dynamic_details_cl_general_details_make_complaint;
            androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsMakeComplaint = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsClGeneralDetailsMakeComplaint == null) {
                break missingId;
            }
            id = R.id.dynamic_details_cl_general_details_savings;
            androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClGeneralDetailsSavings = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsClGeneralDetailsSavings == null) {
                break missingId;
            }
            id = R.id.dynamic_details_cl_validation_details;
            androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClValidationDetails = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsClValidationDetails == null) {
                break missingId;
            }
            id = R.id.dynamic_details_cl_validation_one_fid;
            androidx.constraintlayout.widget.ConstraintLayout dynamicDetailsClValidationOneFid = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsClValidationOneFid == null) {
                break missingId;
            }
            id = R.id.dynamic_details_cv_line;
            androidx.cardview.widget.CardView dynamicDetailsCvLine = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsCvLine == null) {
                break missingId;
            }
            id = R.id.dynamic_details_ib_nav;
            // The returned view is typed by this variable, so a view of another class under this
            // id throws ClassCastException here instead of reaching the null check.
            android.widget.ImageButton dynamicDetailsIbNav = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsIbNav == null) {
                break missingId;
            }
            id = R.id.dynamic_details_iv_icon;
            android.widget.ImageView dynamicDetailsIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsIvIcon == null) {
                break missingId;
            }
            id = R.id.dynamic_details_rv_tickets;
            androidx.recyclerview.widget.RecyclerView dynamicDetailsRvTickets = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsRvTickets == null) {
                break missingId;
            }
            id = R.id.dynamic_details_rv_validations;
            androidx.recyclerview.widget.RecyclerView dynamicDetailsRvValidations = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsRvValidations == null) {
                break missingId;
            }
            id = R.id.dynamic_details_sv;
            android.widget.ScrollView dynamicDetailsSv = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsSv == null) {
                break missingId;
            }
            // Text views are checked from here in the same order as their constructor parameters.
            id = R.id.dynamic_details_tv_company;
            android.widget.TextView dynamicDetailsTvCompany = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvCompany == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_date;
            android.widget.TextView dynamicDetailsTvDate = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvDate == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_git;
            android.widget.TextView dynamicDetailsTvGit = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvGit == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_header;
            android.widget.TextView dynamicDetailsTvHeader = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvHeader == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_invoice;
            android.widget.TextView dynamicDetailsTvInvoice = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvInvoice == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_line;
            android.widget.TextView dynamicDetailsTvLine = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvLine == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_savings;
            android.widget.TextView dynamicDetailsTvSavings = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvSavings == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_status;
            android.widget.TextView dynamicDetailsTvStatus = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvStatus == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_subhead;
            android.widget.TextView dynamicDetailsTvSubhead = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvSubhead == null) {
                break missingId;
            }
            // Every check-in and check-out text is required, so a layout variant lacking any of
            // them cannot be bound by this method.
            id = R.id.dynamic_details_tv_validation_check_in_device_name;
            android.widget.TextView dynamicDetailsTvValidationCheckInDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckInDeviceName == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_in_fid;
            android.widget.TextView dynamicDetailsTvValidationCheckInFid = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckInFid == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_in_header_device_name;
            android.widget.TextView dynamicDetailsTvValidationCheckInHeaderDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckInHeaderDeviceName == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_in_header_fid;
            android.widget.TextView dynamicDetailsTvValidationCheckInHeaderFid = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckInHeaderFid == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_in_place;
            android.widget.TextView dynamicDetailsTvValidationCheckInPlace = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckInPlace == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_in_time;
            android.widget.TextView dynamicDetailsTvValidationCheckInTime = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckInTime == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_out_device_name;
            android.widget.TextView dynamicDetailsTvValidationCheckOutDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckOutDeviceName == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_out_fid;
            android.widget.TextView dynamicDetailsTvValidationCheckOutFid = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckOutFid == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_out_header_device_name;
            android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckOutHeaderDeviceName == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_out_header_fid;
            android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderFid = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckOutHeaderFid == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_out_header_time;
            android.widget.TextView dynamicDetailsTvValidationCheckOutHeaderTime = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckOutHeaderTime == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_out_place;
            android.widget.TextView dynamicDetailsTvValidationCheckOutPlace = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckOutPlace == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_out_tariff_info;
            android.widget.TextView dynamicDetailsTvValidationCheckOutTariffInfo = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckOutTariffInfo == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_check_out_time;
            android.widget.TextView dynamicDetailsTvValidationCheckOutTime = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationCheckOutTime == null) {
                break missingId;
            }
            id = R.id.dynamic_details_tv_validation_one_fid_device_name;
            android.widget.TextView dynamicDetailsTvValidationOneFidDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationOneFidDeviceName == null) {
                break missingId;
            }
            // This is the last required lookup. The ten optional views are never checked here, so
            // their absence never reaches the error path below.
            id = R.id.dynamic_details_tv_validation_one_fid_fid;
            android.widget.TextView dynamicDetailsTvValidationOneFidFid = ViewBindings.findChildViewById(rootView, id);
            if (dynamicDetailsTvValidationOneFidFid == null) {
                break missingId;
            }
            // All lookups succeeded; rootView must be a ConstraintLayout or this cast throws. Most
            // arguments share the TextView type, so their order must match the constructor
            // parameters exactly, since a swap compiles and binds a field to the wrong view.
            return new ValidationBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dynamicDetailsClGeneralDetails, dynamicDetailsClGeneralDetailsCompany, dynamicDetailsClGeneralDetailsGit, dynamicDetailsClGeneralDetailsInvoice, dynamicDetailsClGeneralDetailsMakeComplaint, dynamicDetailsClGeneralDetailsSavings, dynamicDetailsClValidationDetails, dynamicDetailsClValidationOneFid, dynamicDetailsCvLine, dynamicDetailsIbNav, dynamicDetailsIvIcon, dynamicDetailsRvTickets, dynamicDetailsRvValidations, dynamicDetailsSv, dynamicDetailsTvCompany, dynamicDetailsTvDate, dynamicDetailsTvGit, dynamicDetailsTvHeader, dynamicDetailsTvInvoice, dynamicDetailsTvLine, dynamicDetailsTvSavings, dynamicDetailsTvStatus, dynamicDetailsTvSubhead, dynamicDetailsTvValidationCheckInDeviceName, dynamicDetailsTvValidationCheckInFid, dynamicDetailsTvValidationCheckInHeaderDeviceName, dynamicDetailsTvValidationCheckInHeaderFid, dynamicDetailsTvValidationCheckInPlace, dynamicDetailsTvValidationCheckInTime, dynamicDetailsTvValidationCheckOutDeviceName, dynamicDetailsTvValidationCheckOutFid, dynamicDetailsTvValidationCheckOutHeaderDeviceName, dynamicDetailsTvValidationCheckOutHeaderFid, dynamicDetailsTvValidationCheckOutHeaderTime, dynamicDetailsTvValidationCheckOutPlace, dynamicDetailsTvValidationCheckOutTariffInfo, dynamicDetailsTvValidationCheckOutTime, dynamicDetailsTvValidationOneFidDeviceName, dynamicDetailsTvValidationOneFidFid);
        }
        // Builds the message from the resource name of the failing id. For example, if
        // dynamic_details_tv_date were absent, id would hold that id and the text would end with
        // id/dynamic_details_tv_date after the app's package and a colon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
