/*
 * Fills the transaction details sheet with one check-in and check-out validation pair and switches
 * it from its general view to a validation detail view. It writes the check-in and check-out
 * texts, then picks one of two layouts: separate fid rows for each side, or a single shared fid
 * block. When the check-out has no stop, tariff info takes the place of the check-out time.
 * Finally it wires the back icon to DialogClickListener action 2, hides the close icon, tints the
 * line card when the config allows, and updates the ticket stop name and title. It needs
 * sheet._binding to be set.
 */
package app.transaction.details;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import app.ixmenix.AppHelpers;
import app.model.ticket.CheckType;
import app.transactions2.Transaction;
import app.ui.binding2.ValidationBinding;
import pl.fenteto.innompa.m2go.R;

public final class ValidationPairBinder extends Lambda implements Function1 {
    public final TransactionDetailsSheet sheet;

    public ValidationPairBinder(TransactionDetailsSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object o) {
        Transaction.ValidationPair validationPair = (Transaction.ValidationPair) o;
        // A null pair fails here with an exception naming validationPair. A null binding fails at
        // the next check, before any view is touched.
        Intrinsics.checkNotNullParameter(validationPair, "validationPair");
        ValidationBinding binding = sheet._binding;
        Intrinsics.checkNotNull(binding);
        View generalDetails = binding.dynamicDetailsClGeneralDetails;
        Intrinsics.checkNotNullExpressionValue(generalDetails, "dynamicDetailsClGeneralDetails");
        // Visibility 8 is View.GONE. The general block is hidden first, and the validation block
        // that replaces it is made visible further down.
        generalDetails.setVisibility(8);
        TextView dynamicDetailsTvValidationCheckInLine = binding.dynamicDetailsTvValidationCheckInLine;
        Transaction.ValidationPair.Validation validation = validationPair.checkIn;
        // Each check-in field gets null text when checkIn is null, which clears the TextView
        // instead of keeping its old text.
        dynamicDetailsTvValidationCheckInLine.setText(validation != null ? validation.line : null);
        TextView dynamicDetailsTvValidationCheckInStopName = binding.dynamicDetailsTvValidationCheckInStopName;
        Transaction.ValidationPair.Validation validation2 = validationPair.checkIn;
        dynamicDetailsTvValidationCheckInStopName.setText(validation2 != null ? validation2.stopName : null);
        TextView dynamicDetailsTvValidationCheckInTime = binding.dynamicDetailsTvValidationCheckInTime;
        Transaction.ValidationPair.Validation validation3 = validationPair.checkIn;
        dynamicDetailsTvValidationCheckInTime.setText(validation3 != null ? validation3.time : null);
        TextView dynamicDetailsTvValidationCheckInDeviceName = binding.dynamicDetailsTvValidationCheckInDeviceName;
        Transaction.ValidationPair.Validation validation4 = validationPair.checkIn;
        dynamicDetailsTvValidationCheckInDeviceName.setText(validation4 != null ? validation4.deviceName : null);
        TextView dynamicDetailsTvValidationCheckInFid = binding.dynamicDetailsTvValidationCheckInFid;
        Transaction.ValidationPair.Validation validation5 = validationPair.checkIn;
        dynamicDetailsTvValidationCheckInFid.setText(validation5 != null ? validation5.fid : null);
        TextView textView = binding.dynamicDetailsTvValidationCheckOutStopName;
        Transaction.ValidationPair.Validation validation6 = validationPair.checkOut;
        String stopName;
        // A missing check-out, or one without a stop name, shows the "lack" string. If getContext()
        // returns null, the field is left with null text.
        if (validation6 == null || (stopName = validation6.stopName) == null) {
            Context context = sheet.getContext();
            if (context != null) {
                stopName = context.getString(R.string.dynamic_details_lack);
            } else {
                stopName = null;
            }
        }
        textView.setText(stopName);
        // Unlike the stop name, the remaining check-out fields get no fallback text and are simply
        // cleared when checkOut is null.
        TextView textView2 = binding.dynamicDetailsTvValidationCheckOutTime;
        textView2.setText(validationPair.checkOut != null ? validationPair.checkOut.time : null);
        TextView textView3 = binding.dynamicDetailsTvValidationCheckOutDeviceName;
        textView3.setText(validationPair.checkOut != null ? validationPair.checkOut.deviceName : null);
        TextView textView4 = binding.dynamicDetailsTvValidationCheckOutFid;
        textView4.setText(validationPair.checkOut != null ? validationPair.checkOut.fid : null);
        // Scrolls back to the top so the detail view opens at its start even if earlier content
        // was scrolled.
        binding.dynamicDetailsScrollView.scrollTo(0, 0);
        // true when the check-out has neither a stop id nor a stop name
        boolean flag;
        // A null checkOut also sets flag, since both parts of the test are then null.
        if ((validationPair.checkOut != null ? validationPair.checkOut.stopId : null) == null && (validationPair.checkOut != null ? validationPair.checkOut.stopName : null) == null) {
            flag = true;
        } else {
            flag = false;
        }
        // flag2 is true when Intrinsics.areEqual does not accept the check-in and check-out fids as a
        // match.
        boolean flag2;
        if (!Intrinsics.areEqual(validationPair.checkIn != null ? validationPair.checkIn.fid : null, validationPair.checkOut != null ? validationPair.checkOut.fid : null)) {
            flag2 = true;
        } else {
            flag2 = false;
        }
        View view;
        // Two-fid layout only when the check-out has a stop (flag false) and the fids differ
        // (flag2 true). Example: check-in fid A and check-out fid B with a stop name take this
        // branch. The same fid A on both sides, or no check-out at all, goes to the single-fid
        // branch, because a missing check-out sets flag even though its null fid differs from A.
        if (!flag && flag2) {
            view = binding.dynamicDetailsClValidationOneFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsClValidationOneFid");
            view.setVisibility(8);
            view = binding.dynamicDetailsTvValidationCheckOutTariffInfo;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutTariffInfo");
            view.setVisibility(8);
            view = binding.dynamicDetailsTvValidationCheckInHeaderDeviceName;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckInHeaderDeviceName");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckInDeviceName;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckInDeviceName");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckInHeaderFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckInHeaderFid");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckInFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckInFid");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckOutTime;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutTime");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckOutHeaderTime;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutHeaderTime");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckOutDeviceName;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutDeviceName");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckOutHeaderDeviceName;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutHeaderDeviceName");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckOutFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutFid");
            view.setVisibility(0);
            view = binding.dynamicDetailsTvValidationCheckOutHeaderFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutHeaderFid");
        } else {
            // Single-fid layout: the shared block shows only the check-in device and fid, so every
            // per-side device and fid row is hidden below.
            TextView oneFidDeviceName = binding.dynamicDetailsTvValidationOneFidDeviceName;
            oneFidDeviceName.setText(validationPair.checkIn != null ? validationPair.checkIn.deviceName : null);
            TextView oneFid = binding.dynamicDetailsTvValidationOneFid;
            oneFid.setText(validationPair.checkIn != null ? validationPair.checkIn.fid : null);
            view = binding.dynamicDetailsTvValidationCheckInHeaderDeviceName;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckInHeaderDeviceName");
            view.setVisibility(8);
            view = binding.dynamicDetailsTvValidationCheckInDeviceName;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckInDeviceName");
            view.setVisibility(8);
            view = binding.dynamicDetailsTvValidationCheckInHeaderFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckInHeaderFid");
            view.setVisibility(8);
            view = binding.dynamicDetailsTvValidationCheckInFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckInFid");
            view.setVisibility(8);
            // Without a check-out stop, the check-out time rows give way to the tariff info text;
            // with a stop, the time stays and tariff info is hidden.
            if (flag) {
                view = binding.dynamicDetailsTvValidationCheckOutTime;
                Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutTime");
                view.setVisibility(8);
                view = binding.dynamicDetailsTvValidationCheckOutHeaderTime;
                Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutHeaderTime");
                view.setVisibility(8);
                // Tariff info is shown only here. The two-fid branch and the single-fid branch
                // with a check-out stop both hide it.
                view = binding.dynamicDetailsTvValidationCheckOutTariffInfo;
                Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutTariffInfo");
                view.setVisibility(0);
            } else {
                view = binding.dynamicDetailsTvValidationCheckOutTariffInfo;
                Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutTariffInfo");
                view.setVisibility(8);
                view = binding.dynamicDetailsTvValidationCheckOutTime;
                Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutTime");
                view.setVisibility(0);
                view = binding.dynamicDetailsTvValidationCheckOutHeaderTime;
                Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutHeaderTime");
                view.setVisibility(0);
            }
            view = binding.dynamicDetailsTvValidationCheckOutDeviceName;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutDeviceName");
            view.setVisibility(8);
            view = binding.dynamicDetailsTvValidationCheckOutHeaderDeviceName;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutHeaderDeviceName");
            view.setVisibility(8);
            view = binding.dynamicDetailsTvValidationCheckOutFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutFid");
            view.setVisibility(8);
            view = binding.dynamicDetailsTvValidationCheckOutHeaderFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsTvValidationCheckOutHeaderFid");
            view.setVisibility(8);
            view = binding.dynamicDetailsClValidationOneFid;
            Intrinsics.checkNotNullExpressionValue(view, "dynamicDetailsClValidationOneFid");
        }
        // Visibility 0 is View.VISIBLE. It applies to the last view assigned in the branch taken,
        // either the check-out fid header or the single-fid block, so reordering those assignments
        // changes what is shown.
        view.setVisibility(0);
        // Action 2 makes the back icon call the sheet's onBackArrowClicked() rather than dismiss
        // the sheet.
        binding.dynamicDetailsIvBack.setOnClickListener(new DialogClickListener(sheet, 2));
        View validationDetails = binding.dynamicDetailsClValidationDetails;
        Intrinsics.checkNotNullExpressionValue(validationDetails, "dynamicDetailsClValidationDetails");
        validationDetails.setVisibility(0);
        // The back arrow drawable is set only while the sheet has a context. Without one the icon
        // keeps its previous image but still gets the listener.
        Context context = sheet.getContext();
        if (context != null) {
            ImageView back = binding.dynamicDetailsIvBack;
            back.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_left_arrow_h));
        }
        // Visibility 4 is View.INVISIBLE, so the close icon keeps its space in the layout while
        // hidden.
        binding.dynamicDetailsIvClose.setVisibility(4);
        CardView cardView = binding.dynamicDetailsCvValidationLine;
        // The card is tinted by AppHelpers.transportColor from the check-in type only when the
        // config reports "inno" enabled and the card has a context; otherwise its color is left as
        // it was.
        if (sheet.getViewModel().config.isEnabled("inno")) {
            Context cardContext = cardView.getContext();
            if (cardContext != null) {
                KClass checkTypeClass = Reflection.getOrCreateKotlinClass(CheckType.class);
                cardView.setCardBackgroundColor(AppHelpers.transportColor(checkTypeClass, validationPair.checkIn != null ? validationPair.checkIn.type : null, cardContext));
            }
        }
        Intrinsics.checkNotNullExpressionValue(cardView, "showValidationPairDetails$lambda$17$lambda$15");
        // The line card is shown whether or not it was tinted.
        cardView.setVisibility(0);
        TextView ticketStopName = binding.dynamicDetailsTvTicketStopName;
        // The ticket stop name comes from the check-in side only.
        ticketStopName.setText(validationPair.checkIn != null ? validationPair.checkIn.stopName : null);
        TextView title = binding.dynamicDetailsTitle;
        // Builds on the title's current text, so each call appends again. For the title Trip and
        // check-in time 10:05 the result is "Trip, 10:05", and a null time appends the text null.
        title.setText((new StringBuilder()).append((Object) title.getText()).append(", ").append(validationPair.checkIn != null ? validationPair.checkIn.time : null).toString());
        return Unit.INSTANCE;
    }
}
