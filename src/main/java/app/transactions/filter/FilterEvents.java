/*
 * Shared state for transaction filtering. It holds one saved FilterCriteria per mode, LiveData
 * streams for filter actions and enabled flags, and the FilterCriteria value type itself. When
 * filters are cleared, FilterClickListener empties typeEventOne in finance mode and typeEventTwo
 * otherwise. FilterCriteria is immutable: a new date range is made with copy$default, and equality
 * and hashing cover all eight fields.
 */
package app.transactions.filter;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;


import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.module.network.models.mmm.NonTrsFilterConfig;
import pl.fenteto.module.network.models.mmm.TrsFilterConfig;

public final class FilterEvents {
    /**
     * Criteria slot for finance mode; set to null when filters are cleared in that mode.
     */
    public FilterEvents.FilterCriteria typeEventOne;
    /**
     * Criteria slot for the other mode, cleared the same way.
     */
    public FilterEvents.FilterCriteria typeEventTwo;
    /**
     * Streams of FilterAction messages for each mode; they hold no value until something is
     * posted.
     */
    public MutableLiveData<ConsumableValue<ActionMessage<FilterAction>>> trsEvents = new MutableLiveData<>();
    public MutableLiveData<ConsumableValue<ActionMessage<FilterAction>>> nonTrsEvents = new MutableLiveData<>();
    /**
     * Enabled flags for the two type pickers and the clear action, which are also empty until set.
     */
    public final MutableLiveData<ConsumableValue<Boolean>> trsEnabled = new MutableLiveData<>();
    public final MutableLiveData<ConsumableValue<Boolean>> nonTrsEnabled = new MutableLiveData<>();
    public final MutableLiveData<ConsumableValue<Boolean>> clearEnabled = new MutableLiveData<>();

    public enum FilterAction {
        ON_CHANGE,
        CLEAR_FILTERS
    }

    public static final class FilterCriteria {
        public final TrsFilterConfig trsType;
        public final NonTrsFilterConfig nonTrsType;
        public final String carrier;
        public final String status;
        public final String dateFrom;
        public final String dateTo;
        public final String priceFrom;
        public final String priceTo;

        /**
         * Short form driven by a bit mask: bit 1 drops the type, bit 16 drops dateFrom and bit 32
         * drops dateTo. Carrier is always empty, and the non-transaction type and both prices are
         * always null. With mask 48, for example, only the type and the status survive.
         */
        public FilterCriteria(TrsFilterConfig trsFilterConfig, String str, String str2, String str3, int i10) {
            this((i10 & 1) != 0 ? null : trsFilterConfig, null, "", str, (i10 & 16) != 0 ? null : str2, (i10 & 32) != 0 ? null : str3, null, null);
        }

        /* Kopia filtrów z nowym zakresem dat */
        public static FilterEvents.FilterCriteria copy$default(FilterCriteria filterCriteria, String str, String str2) {
            // Everything except the date range is carried over; str and str2 become the new
            // dateFrom and dateTo.
            TrsFilterConfig trsFilterConfig = filterCriteria.trsType;
            NonTrsFilterConfig nonTrsFilterConfig = filterCriteria.nonTrsType;
            String str3 = filterCriteria.carrier;
            String str4 = filterCriteria.status;
            String str5 = filterCriteria.priceFrom;
            String str6 = filterCriteria.priceTo;
            Intrinsics.checkNotNullParameter(str3, "carrier");
            Intrinsics.checkNotNullParameter(str4, "status");
            return new FilterCriteria(trsFilterConfig, nonTrsFilterConfig, str3, str4, str, str2, str5, str6);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FilterCriteria)) {
                return false;
            }
            FilterCriteria filterCriteria = (FilterCriteria) obj;
            // Null-safe comparison of all eight fields, so two criteria built separately with
            // equal values are equal.
            return Intrinsics.areEqual(this.trsType, filterCriteria.trsType) && Intrinsics.areEqual(this.nonTrsType, filterCriteria.nonTrsType) && Intrinsics.areEqual(this.carrier, filterCriteria.carrier) && Intrinsics.areEqual(this.status, filterCriteria.status) && Intrinsics.areEqual(this.dateFrom, filterCriteria.dateFrom) && Intrinsics.areEqual(this.dateTo, filterCriteria.dateTo) && Intrinsics.areEqual(this.priceFrom, filterCriteria.priceFrom) && Intrinsics.areEqual(this.priceTo, filterCriteria.priceTo);
        }

        @Override
        public final int hashCode() {
            int hash = 0;
            // Each field is added and the sum multiplied by 31, with null fields counting as 0;
            // carrier and status are hashed directly because they are never null. An empty carrier
            // and status with every other field null give a hash of 0.
            int typesHash = ((((this.trsType == null ? 0 : this.trsType.hashCode()) * 31) + (this.nonTrsType == null ? 0 : this.nonTrsType.hashCode())) * 31);
            int carrierHash = (typesHash + this.carrier.hashCode()) * 31;
            int iA = (carrierHash + this.status.hashCode()) * 31;
            String str = this.dateFrom;
            int iHashCode = (iA + (str == null ? 0 : str.hashCode())) * 31;
            String str2 = this.dateTo;
            int iHashCode2 = (iHashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.priceFrom;
            int iHashCode3 = (iHashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.priceTo;
            if (str4 != null) {
                hash = str4.hashCode();
            }
            return iHashCode3 + hash;
        }

        @Override
        public final String toString() {
            // Prints every field under a Filters(...) label, with the type configs shown through
            // their own toString.
            StringBuilder builder = new StringBuilder("Filters(type=");
            builder.append(this.trsType);
            builder.append(", typeNon=");
            builder.append(this.nonTrsType);
            builder.append(", carrier=");
            builder.append(this.carrier);
            builder.append(", status=");
            builder.append(this.status);
            builder.append(", dateFrom=");
            builder.append(this.dateFrom);
            builder.append(", dateTo=");
            builder.append(this.dateTo);
            builder.append(", priceFrom=");
            builder.append(this.priceFrom);
            builder.append(", priceTo=");
            builder.append(this.priceTo);
            builder.append(')');
            return builder.toString();
        }

        public FilterCriteria(TrsFilterConfig trsFilterConfig, NonTrsFilterConfig nonTrsFilterConfig, String str, String str2, String str3, String str4, String str5, String str6) {
            // Only carrier and status are required; the other six may be null.
            Intrinsics.checkNotNullParameter(str, "carrier");
            Intrinsics.checkNotNullParameter(str2, "status");
            this.trsType = trsFilterConfig;
            this.nonTrsType = nonTrsFilterConfig;
            this.carrier = str;
            this.status = str2;
            this.dateFrom = str3;
            this.dateTo = str4;
            this.priceFrom = str5;
            this.priceTo = str6;
        }

        /**
         * Null and empty strings both count as unset, so FilterCriteria(null, "", null, null, 0)
         * is empty, while any non-null config makes it non-empty.
         */
        public final boolean isEmpty() {
            return this.trsType == null && this.nonTrsType == null
                    && (this.carrier == null || this.carrier.length() == 0)
                    && (this.status == null || this.status.length() == 0)
                    && (this.dateFrom == null || this.dateFrom.length() == 0)
                    && (this.dateTo == null || this.dateTo.length() == 0)
                    && (this.priceFrom == null || this.priceFrom.length() == 0)
                    && (this.priceTo == null || this.priceTo.length() == 0);
        }
    }
}
