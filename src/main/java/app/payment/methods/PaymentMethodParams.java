/*
 * Parcelable value for one payment-method row: title, description and type strings, an optional
 * asset, a mutable chosen flag and an enabled flag. It travels through fragment arguments as a
 * Parcel, and the adapter flips its chosen flag. equals and hashCode include chosen, so an item's
 * equality and hash change when the selection moves. writeToParcel and createFromParcel must keep
 * the same field order.
 */
package app.payment.methods;

import android.os.Parcel;
import android.os.Parcelable;

import app.claim.model.Helpers;
import app.paging.BuilderAppender;
import app.util.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodParams implements Parcelable
{
    public static final Creator<PaymentMethodParams> CREATOR = new PaymentMethodParamsCreator();

    public final boolean enabled;
    public final String title;
    public final String description;
    public final String type;
    public final String asset;

    /**
     * The only mutable field. Changing it changes the result of equals and hashCode.
     */
    public boolean chosen;

    public PaymentMethodParams(
            String title,
            String description,
            String type,
            String asset,
            boolean chosen,
            boolean enabled
    ) {
        super();

        Helpers.checkPairs(
                title, "title",
                description, "description",
                type, "type"
        );

        this.title = title;
        this.description = description;
        this.type = type;
        this.asset = asset;

        this.chosen = chosen;

        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PaymentMethodParams)) {
            return false;
        }

        PaymentMethodParams params = (PaymentMethodParams) other;

        // areEqual handles nulls, which matters for the nullable asset.
        if (!Intrinsics.areEqual(this.title, params.title)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.description, params.description)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.type, params.type)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.asset, params.asset)) {
            return false;
        }

        if (this.chosen != params.chosen) {
            return false;
        }

        return this.enabled == params.enabled;
    }

    @Override
    public int hashCode() {

        int factor = 31;

        // asset is the only field null-checked in this hash, and a null asset adds 0.
        int cur0 = this.title.hashCode() * factor;

        int cur1 = HashCombiner.combine(this.description, cur0, factor);
        int cur1_1 = HashCombiner.combine(this.type, cur1, factor);

        int cur2 = (this.asset != null) ? this.asset.hashCode() : 0;
        cur2 += cur1_1;

        // If the running value is 2, chosen is true and enabled is false, this gives 1 + 2*31 =
        // 63, and the next line gives 63*31 + 0 = 1953. Large values wrap in int arithmetic.
        cur0 = (this.chosen ? 1: 0) + (cur2 * factor);

        cur2 = (this.enabled ? 1: 0) + (cur0 * factor);

        return cur2;
    }

    @Override
    public String toString() {

        StringBuilder builder = new StringBuilder("PaymentMethodParams(title=");

        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", asset=");
        builder.append(this.asset);
        builder.append(", isChosen=");
        builder.append(this.chosen);
        builder.append(", isEnabled=");

        return BuilderAppender.append(builder, this.enabled, ')');
    }

    @Override
    public void writeToParcel(
            Parcel out,
            int flags
    ) {
        Intrinsics.checkNotNullParameter(out, "out");

        // Write order is title, description, type, asset, chosen, enabled, and createFromParcel
        // reads in exactly that order.
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.type);
        out.writeString(this.asset);

        out.writeBoolean(this.chosen);
        out.writeBoolean(this.enabled);
    }

    public static final class PaymentMethodParamsCreator implements Creator {

        @Override
        public PaymentMethodParams createFromParcel(Parcel parcel) {
            PaymentMethodParams _paymentMethodParams;

            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // 必須の文字列が null の場合は空文字にする
            String title = parcel.readString();
            // A null required string becomes "", while asset is passed through and may stay null.
            if (title == null) {
                title = "";
            }

            String description = parcel.readString();
            if (description == null) {
                description = "";
            }

            String type = parcel.readString();
            if (type == null) {
                type = "";
            }

            // Java evaluates the arguments left to right, so the asset, chosen and enabled reads
            // happen in the same order they were written.
            _paymentMethodParams = new PaymentMethodParams(
                    title,
                    description,
                    type,
                    parcel.readString(),
                    parcel.readBoolean(),
                    parcel.readBoolean()
            );
            return _paymentMethodParams;
        }

        @Override
        public Object[] newArray(int size) {
            // Lets Parcel build typed arrays of this class.
            return new PaymentMethodParams[size];
        }
    }
}
