/*
 * Supplies the DiffUtil callback that matches old and new Carrier entries in the carrier list and
 * decides which matched rows need rebinding.
 */
package carrier;

import androidx.recyclerview.widget.DiffUtil;

import app.claim.model.Carrier;

import kotlin.jvm.internal.Intrinsics;

public final class CarrierDiff {
    /**
     * Typed for Object, so each method casts both arguments to Carrier, and an entry of any other
     * type throws ClassCastException.
     */
    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            Carrier oldItem = (Carrier) oldObject;
            Carrier newItem = (Carrier) newObject;
            // Compares only these fields: carrierId, carrierName, carrierType, description and
            // cardValidDate through Intrinsics.areEqual, and clientIdId and status with ==. A change in
            // deviceName alone still yields true.
            return Intrinsics.areEqual(oldItem.carrierId, newItem.carrierId)
                    && Intrinsics.areEqual(oldItem.carrierName, newItem.carrierName)
                    && Intrinsics.areEqual(oldItem.carrierType, newItem.carrierType)
                    && Intrinsics.areEqual(oldItem.description, newItem.description)
                    && Intrinsics.areEqual(oldItem.cardValidDate, newItem.cardValidDate)
                    && oldItem.clientIdId == newItem.clientIdId
                    && oldItem.status == newItem.status;
        }

        @Override
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            Carrier oldItem = (Carrier) oldObject;
            Carrier newItem = (Carrier) newObject;
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
}
