/*
 * Value object for QR code content, mapped to JSON by Gson through the SerializedName keys. The
 * constructor requires appVersion and fid and allows a null token and event date. equals compares
 * all four fields null-aware, and hashCode mixes the same four fields, so equal objects hash
 * alike. toString lists every field under its JSON key name.
 */
package app.qrcode;

import com.google.gson.annotations.SerializedName;
import app.util.HashCombiner;
import app.util.ToStringFormatter;

import kotlin.jvm.internal.Intrinsics;

public final class QrCodeContent {

    /**
     * The annotation value, not the Java field name, sets the JSON key; renaming the field keeps
     * the format, while changing the value changes it.
     */
    @SerializedName("NCryptedClientToken")
    public final String nCryptedClientToken;
    @SerializedName("AppVersion")
    public final String appVersion;
    @SerializedName("EventDate")
    public final String eventDate;
    @SerializedName("FID")
    public final String fid;

    public QrCodeContent(String nCryptedClientToken, String appVersion, String eventDate, String fid) {
        // Only these two are checked; nCryptedClientToken and eventDate may be null.
        Intrinsics.checkNotNullParameter(appVersion, "AppVersion");
        Intrinsics.checkNotNullParameter(fid, "FID");
        this.nCryptedClientToken = nCryptedClientToken;
        this.appVersion = appVersion;
        this.eventDate = eventDate;
        this.fid = fid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class is final, so this instanceof check is symmetric and no subclass can compare
        // equal.
        if (!(obj instanceof QrCodeContent)) {
            return false;
        }
        QrCodeContent qrCodeContent = (QrCodeContent) obj;
        if (!Intrinsics.areEqual(this.nCryptedClientToken, qrCodeContent.nCryptedClientToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, qrCodeContent.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eventDate, qrCodeContent.eventDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fid, qrCodeContent.fid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes outward from the token: its hash times 31 (0 when null) is combined with
        // appVersion, that result with eventDate (substituted when null), and fid's hash is added
        // last. fid is dereferenced directly and relies on the constructor check.
        return this.fid.hashCode() + HashCombiner.combine(this.eventDate == null ? "" : this.eventDate, HashCombiner.combine(this.appVersion, (this.nCryptedClientToken == null ? 0 : this.nCryptedClientToken.hashCode()) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("QrCodeContent(NCryptedClientToken=");
        sb.append(this.nCryptedClientToken);
        sb.append(", AppVersion=");
        sb.append(this.appVersion);
        sb.append(", EventDate=");
        sb.append(this.eventDate);
        sb.append(", FID=");
        // ToStringFormatter.finish takes the builder, fid and the closing ')', and its return
        // value is the final string.
        return ToStringFormatter.finish(sb, this.fid, ')');
    }
}
