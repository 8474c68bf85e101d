/*
 * Holds a city repository, a mutable ZoneCitiesConf and a state flow that starts at null.
 * ZoneCitiesConf is a value class over mode, step, service type and passed cities. Its equals,
 * hashCode and toString each walk those fields in the same order, so two confs with equal fields
 * compare and hash alike.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs;

import kotlinx.coroutines.flow.StateFlowKt;
import app.paging.ListToStringBuilder;
import app.transactions.DictionaryUseCaseDependencies;
import app.transactions.ZoneType;
import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class ZoneCitiesViewModel extends BaseViewModel {

    public final DictionaryUseCaseDependencies cityRepository;

    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public ZoneCitiesConf conf;

    public final MutableStateFlow state;

    public static final class ZoneCitiesConf {

        public final ZoneType mode;

        public final Integer step;

        public final String serviceType;

        public final List<String> passedCities;

        public ZoneCitiesConf(ZoneType mode, Integer num, String str, ArrayList passedCities) {
            this.mode = mode;
            this.step = num;
            this.serviceType = str;
            this.passedCities = passedCities;
        }

        @Override
        public final boolean equals(Object obj) {
            // Identity short-circuits to true. Otherwise every field must match, with mode
            // compared by reference because enum constants are unique.
            if (this != obj) {
                if (!(obj instanceof ZoneCitiesConf)) {
                    return false;
                }
                ZoneCitiesConf zoneCitiesConf = (ZoneCitiesConf) obj;
                if (this.mode != zoneCitiesConf.mode) {
                    return false;
                }
                // Intrinsics.areEqual treats two nulls as equal, so confs with step, serviceType
                // or passedCities both null still match.
                if (!Intrinsics.areEqual(this.step, zoneCitiesConf.step)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.serviceType, zoneCitiesConf.serviceType)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.passedCities, zoneCitiesConf.passedCities)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // mode is dereferenced without a null check, so hashCode throws if mode is null. The
            // other three fields hash as 0 when null.
            int hashCode = this.mode.hashCode() * 31;
            Integer num = this.step;
            int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
            String str = this.serviceType;
            List<String> cities = this.passedCities;
            // This follows the 31-multiplier scheme ((mode*31 + step)*31 + serviceType)*31 +
            // cities. For example, with step, serviceType and passedCities all null the result is
            // mode.hashCode() * 29791.
            return (cities != null ? cities.hashCode() : 0) + ((hashCode2 + (str != null ? str.hashCode() : 0)) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder builder = new StringBuilder("Conf(mode=");
            builder.append(this.mode);
            builder.append(", step=");
            builder.append(this.step);
            builder.append(", serviceType=");
            builder.append(this.serviceType);
            builder.append(", passedCities=");
            // ListToStringBuilder receives the builder, the list and the closing ')', giving text
            // of the form Conf(mode=..., step=..., serviceType=..., passedCities=...).
            return ListToStringBuilder.build(builder, this.passedCities, ')');
        }
    }

    public ZoneCitiesViewModel(DictionaryUseCaseDependencies cityRepository) {
        this.cityRepository = cityRepository;
        // Starts at null, so collectors must handle a null value before the first real state is
        // set.
        this.state = StateFlowKt.MutableStateFlow(null);
    }
}
