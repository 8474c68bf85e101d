package app.paging;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType;

/**
 * Icon and name of a stop by its StopType value. The same mapping as in CommonUtilsKt, kept apart
 * so that the stop lists need nothing else of that class.
 */
public final class StopTypeResources {
    private StopTypeResources() {
    }

    /**
     * Bus, train and urban stops get their own icon; combined and all-transport stops the bus
     * icon; a null or unknown type the multi-transport icon.
     */
    public static Drawable getStopTypeIcon(KClass<StopType> stopTypeClass, Integer stopType, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int resId;
        if (is(stopType, StopType.BUS_TRANSPORT)) {
            resId = R.drawable.ic_bus;
        } else if (is(stopType, StopType.TRAIN_TRANSPORT)) {
            resId = R.drawable.ic_train;
        } else if (is(stopType, StopType.URBAN_TRANSPORT)) {
            resId = R.drawable.ic_tram;
        } else if (is(stopType, StopType.BUS_AND_URBAN_TRANSPORT) || is(stopType, StopType.ALL_TRANSPORT)) {
            resId = R.drawable.ic_bus;
        } else {
            resId = R.drawable.ic_multi_transport;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * A null or unknown type is named as all transport.
     */
    public static String getStopTypeName(KClass<StopType> stopTypeClass, Integer stopType, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int resId;
        if (is(stopType, StopType.BUS_TRANSPORT)) {
            resId = R.string.stop_type_bus;
        } else if (is(stopType, StopType.TRAIN_TRANSPORT)) {
            resId = R.string.stop_type_train;
        } else if (is(stopType, StopType.URBAN_TRANSPORT)) {
            resId = R.string.stop_type_urban;
        } else if (is(stopType, StopType.BUS_AND_URBAN_TRANSPORT)) {
            resId = R.string.stop_type_bus_and_urban;
        } else {
            resId = R.string.stop_type_all;
        }
        String name = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(name, "context.getString(resId)");
        return name;
    }

    private static boolean is(Integer stopType, StopType type) {
        return stopType != null && stopType.intValue() == type.getValue();
    }
}
