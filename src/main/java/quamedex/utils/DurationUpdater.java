package quamedex.utils;

import ad.p_2;

import bd.l_2;
import bd.m_2;
import bd.q_2;
import bd.u_2;

import app.sale.ContractWithDepends;

import id.h_2;

import java.time.OffsetDateTime;

import pc.j_2;

/**
 * Applies a period of length bound from a given time to shared holders. The unit comes from the
 * product's validityUnitOfMeasurement code.
 */
public final class DurationUpdater extends m_2 implements p_2 {

    public final ContractWithDepends product;
    public final u_2<OffsetDateTime> startTime;
    public final u_2<OffsetDateTime> cursorTime;
    public final u_2<OffsetDateTime> endTime;
    public final q_2 isMonthlyEnabled;
    public final q_2 isDailyEnabled;
    public final ProductDurations dateHelper;
    public final q_2 isDailyDisabled;
    public final u_2<OffsetDateTime> originalStart;

    public DurationUpdater(
            u_2<OffsetDateTime> startTime,
            ContractWithDepends product,
            u_2<OffsetDateTime> cursorTime,
            u_2<OffsetDateTime> endTime,
            q_2 isDailyDisabled,
            q_2 isDailyEnabled,
            q_2 isMonthlyEnabled,
            ProductDurations dateHelper,
            u_2<OffsetDateTime> originalStart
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
        l_2.f(from, "from");
        // startTime is set for every unit code, including codes that no branch handles.
        startTime.q = from;
        // Unit of measurement code; falls back to 71 when missing or not a number
        String unit = this.product.validityUnitOfMeasurement;
        Integer parsedUnit;
        int measurement = unit != null && (parsedUnit = h_2.T(unit)) != null ? parsedUnit : 71;
        // Each branch advances cursorTime and copies it into endTime, and a null cursor stays
        // null. Codes other than 78, 72, 71, 77 and 80 change nothing else.
        if (measurement == 78) {
            cursorTime.q = cursorTime.q != null ? cursorTime.q.plusMinutes(bound) : null;
            this.endTime.q = this.cursorTime.q;
        } else if (measurement == 72) {
            cursorTime.q = cursorTime.q != null ? cursorTime.q.plusHours(bound) : null;
            this.endTime.q = this.cursorTime.q;
        } else if (measurement == 71) {
            this.isDailyDisabled.q = false;
            this.isDailyEnabled.q = true;
            // Days count inclusively: bound 5 ends four days after the cursor, and bound 1 ends on
            // the same day.
            cursorTime.q = cursorTime.q != null ? cursorTime.q.plusDays(bound - 1L) : null;
            this.endTime.q = this.cursorTime.q;
        } else if (measurement == 77) {
            this.isDailyDisabled.q = false;
            this.isMonthlyEnabled.q = true;
            cursorTime.q = cursorTime.q != null ? cursorTime.q.plusMonths(bound) : null;
            this.endTime.q = this.cursorTime.q;
        } else if (measurement == 80) {
            // Only a type "601" product whose unit string equals "80" and whose original start
            // differs from now gets hour, minute and second zeroed. Every other case enables
            // monthly mode.
            if (l_2.a(product != null ? product.typeCode : null, "601")
                    && l_2.a(product.validityUnitOfMeasurement, "80")
                    && !l_2.a(originalStart.q, dateHelper.timeRepository.nowOffsetDateTime())) {
                originalStart.q = originalStart.q != null ? originalStart.q.withHour(0).withMinute(0).withSecond(0) : null;
            } else {
                isMonthlyEnabled.q = true;
            }
            // Code 80 advances by months, the same as 77, whichever path ran above.
            cursorTime.q = cursorTime.q != null ? cursorTime.q.plusMonths(bound) : null;
            this.endTime.q = this.cursorTime.q;
        }
        return j_2.a;
    }
}
