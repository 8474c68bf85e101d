/*
 * Function object that, given a count and a start time, advances a shared cursor time by that
 * count. The unit is chosen from the product's validityUnitOfMeasurement code, and the call also
 * sets flags saying which period style applies. All state lives in Ref holders shared with the
 * caller. Each call writes startTime, cursorTime and endTime, and possibly the flags and
 * originalStart, for the caller to read afterwards. cursorTime must already hold a time; if it is
 * null, it and endTime stay null.
 */
package quamedex.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import app.sale.ContractWithDepends;

import java.time.OffsetDateTime;

public final class DurationUpdater extends Lambda implements Function2 {

    public final ContractWithDepends product;
    public final Ref.ObjectRef<OffsetDateTime> startTime;
    public final Ref.ObjectRef<OffsetDateTime> cursorTime;
    public final Ref.ObjectRef<OffsetDateTime> endTime;
    public final Ref.BooleanRef isMonthlyEnabled;
    public final Ref.BooleanRef isDailyEnabled;
    public final ProductDurations dateHelper;
    public final Ref.BooleanRef isDailyDisabled;
    public final Ref.ObjectRef<OffsetDateTime> originalStart;

    public DurationUpdater(
            Ref.ObjectRef<OffsetDateTime> startTime,
            ContractWithDepends product,
            Ref.ObjectRef<OffsetDateTime> cursorTime,
            Ref.ObjectRef<OffsetDateTime> endTime,
            Ref.BooleanRef isDailyDisabled,
            Ref.BooleanRef isDailyEnabled,
            Ref.BooleanRef isMonthlyEnabled,
            ProductDurations dateHelper,
            Ref.ObjectRef<OffsetDateTime> originalStart
    ) {
        super(2);
        this.startTime = startTime;
        this.product = product;
        this.cursorTime = cursorTime;
        this.endTime = endTime;
        this.isDailyDisabled = isDailyDisabled;
        this.isDailyEnabled = isDailyEnabled;
        this.isMonthlyEnabled = isMonthlyEnabled;
        this.dateHelper = dateHelper;
        this.originalStart = originalStart;
    }

    @Override
    public final Object invoke(Object boundArg, Object fromArg) {
        int bound = ((Number) boundArg).intValue();
        OffsetDateTime from = (OffsetDateTime) fromArg;
        Intrinsics.checkNotNullParameter(from, "from");
        // startTime always takes the given from, even when the unit code matches no branch.
        startTime.element = from;
        // Unit of measurement code; falls back to 71 when missing or not a number
        String unit = this.product.validityUnitOfMeasurement;
        Integer parsedUnit;
        // A missing or non-numeric code is treated as 71, the day branch. For example, null and
        // "abc" both give 71, while "72" gives 72.
        int measurement = unit != null && (parsedUnit = StringsKt.toIntOrNull(unit)) != null ? parsedUnit : 71;
        if (measurement == 78) {
            // Code 78 adds bound minutes and code 72 adds bound hours; in every branch endTime
            // mirrors the advanced cursor.
            cursorTime.element = cursorTime.element != null ? cursorTime.element.plusMinutes(bound) : null;
            this.endTime.element = this.cursorTime.element;
        } else if (measurement == 72) {
            cursorTime.element = cursorTime.element != null ? cursorTime.element.plusHours(bound) : null;
            this.endTime.element = this.cursorTime.element;
        } else if (measurement == 71) {
            this.isDailyDisabled.element = false;
            this.isDailyEnabled.element = true;
            // Adding bound - 1 days counts the start day as the first. For example, bound 1 leaves
            // the cursor on the same day, and bound 30 moves it 29 days ahead.
            cursorTime.element = cursorTime.element != null ? cursorTime.element.plusDays(bound - 1L) : null;
            this.endTime.element = this.cursorTime.element;
        } else if (measurement == 77) {
            this.isDailyDisabled.element = false;
            // Code 77 adds whole months and marks the monthly style.
            this.isMonthlyEnabled.element = true;
            cursorTime.element = cursorTime.element != null ? cursorTime.element.plusMonths(bound) : null;
            this.endTime.element = this.cursorTime.element;
        } else if (measurement == 80) {
            // Under code 80, a product with expiryCode "601" whose original start is not equal to
            // now gets that start set to midnight; the nanoseconds are kept because only hour,
            // minute and second are zeroed. Any other product marks the monthly style instead.
            // Either way the cursor then advances by bound months.
            if (Intrinsics.areEqual(product != null ? product.expiryCode : null, "601")
                    && Intrinsics.areEqual(product.validityUnitOfMeasurement, "80")
                    && !Intrinsics.areEqual(originalStart.element, dateHelper.timeRepository.nowOffsetDateTime())) {
                originalStart.element = originalStart.element != null ? originalStart.element.withHour(0).withMinute(0).withSecond(0) : null;
            } else {
                isMonthlyEnabled.element = true;
            }
            cursorTime.element = cursorTime.element != null ? cursorTime.element.plusMonths(bound) : null;
            this.endTime.element = this.cursorTime.element;
        }
        // A code other than 71, 72, 77, 78 or 80 arrives here having changed only startTime.
        return Unit.INSTANCE;
    }
}
