/*
 * Immutable value object of fifteen public final fields describing a claim application: several
 * strings, an optional Long timestamp, an int status code, two ints, an optional Integer, two
 * flags and optional identifiers. It is built either with every field or through the mask
 * constructor, which nulls selected optional arguments, forces showDate to false and forwards to
 * the full constructor. equals compares all fifteen fields in declaration order, so two models are
 * equal exactly when each field matches. hashCode mixes the same fields in the same order, and
 * toString prints them all.
 */
package app.claim.model;

import app.paging.HashUtil;
import app.status.ApplicationStatusNames;

import checks.ArgumentChecks;
import kotlin.jvm.internal.Intrinsics;

import enums.IntHasher;

import format.ToStringFormatter;

import hashing.HashCombiner;

public final class ApplicationModel {
    public final String title;
    public final String shortDescription;
    public final String date;
    public final Long timestamp;
    /**
     * Stored as a raw int: equals compares the number, hashCode passes it through IntHasher.hash,
     * and toString turns it into a name through ApplicationStatusNames.
     */
    public final int status;
    public final String statusText;
    public final int statusBackground;
    public final int background;
    /**
     * Nullable Integer, unlike the int fields next to it; the mask constructor nulls it when bit
     * 0x100 is set.
     */
    public final Integer fontColor;
    /**
     * Only the full constructor can set this to true, because the mask constructor always passes
     * false.
     */
    public final boolean showDate;
    public final String claimStatusDesc;
    /**
     * Nullable, and never affected by defaultsMask; equals compares it by value through
     * Intrinsics.areEqual, not by reference.
     */
    public final Integer claimId;
    public final boolean hasDetails;
    public final String cid;
    public final String externalStatus;

    /**
     * Stores each argument unchanged and applies no check to the reference arguments, so any of
     * the ten reference fields may hold null.
     */
    public ApplicationModel(
            final String title,
            final String shortDescription,
            final String date,
            final Long timestamp,
            final int status,
            final String statusText,
            final int statusBackground,
            final int background,
            final Integer fontColor,
            final boolean showDate,
            final String claimStatusDesc,
            final Integer claimId,
            final boolean hasDetails,
            final String cid,
            final String externalStatus
    ) {
        ArgumentChecks.checkNotNull(status, "status");
        this.title = title;
        this.shortDescription = shortDescription;
        this.date = date;
        this.timestamp = timestamp;
        this.status = status;
        this.statusText = statusText;
        this.statusBackground = statusBackground;
        this.background = background;
        this.fontColor = fontColor;
        this.showDate = showDate;
        this.claimStatusDesc = claimStatusDesc;
        this.claimId = claimId;
        this.hasDetails = hasDetails;
        this.cid = cid;
        this.externalStatus = externalStatus;
    }

    // Bits set in defaultsMask replace the matching optional argument with null; showDate is always false.
    public ApplicationModel(
            final String title,
            final String shortDescription,
            final String date,
            final Long timestamp,
            final int status,
            final String statusText,
            final int statusBackground,
            final int background,
            final Integer fontColor,
            final String claimStatusDesc,
            final Integer claimId,
            final boolean hasDetails,
            final String cid,
            final String externalStatus,
            final int defaultsMask
    ) {
        // Worked case: defaultsMask 0x2100 has bits 0x100 and 0x2000 set, so fontColor and cid
        // become null while claimStatusDesc and externalStatus pass through. Only these four bits
        // are read, so bits such as 0x1 or 0x200 change nothing.
        this(
                title,
                shortDescription,
                date,
                timestamp,
                status,
                statusText,
                statusBackground,
                background,
                (defaultsMask & 0x100) != 0 ? null : fontColor,
                false,
                (defaultsMask & 0x400) != 0 ? null : claimStatusDesc,
                claimId,
                hasDetails,
                (defaultsMask & 0x2000) != 0 ? null : cid,
                (defaultsMask & 0x4000) != 0 ? null : externalStatus
        );
    }

    @Override
    public boolean equals(final Object other) {
        // Same-reference shortcut that skips all fifteen field comparisons.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without reading any field.
        if (!(other instanceof ApplicationModel)) {
            return false;
        }
        final ApplicationModel o = (ApplicationModel) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so reference
        // fields compare by value. The first field that differs ends the check.
        if (!Intrinsics.areEqual(title, o.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(shortDescription, o.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, o.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(timestamp, o.timestamp)) {
            return false;
        }
        // Primitive fields are compared directly with != and need no null handling.
        if (status != o.status) {
            return false;
        }
        if (!Intrinsics.areEqual(statusText, o.statusText)) {
            return false;
        }
        if (statusBackground != o.statusBackground) {
            return false;
        }
        if (background != o.background) {
            return false;
        }
        if (!Intrinsics.areEqual(fontColor, o.fontColor)) {
            return false;
        }
        if (showDate != o.showDate) {
            return false;
        }
        if (!Intrinsics.areEqual(claimStatusDesc, o.claimStatusDesc)) {
            return false;
        }
        if (!Intrinsics.areEqual(claimId, o.claimId)) {
            return false;
        }
        if (hasDetails != o.hasDetails) {
            return false;
        }
        if (!Intrinsics.areEqual(cid, o.cid)) {
            return false;
        }
        if (!Intrinsics.areEqual(externalStatus, o.externalStatus)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in declaration order as result = (result + h) * 31. A null nullable
        // field adds 0, and the last term is not multiplied. A null title likewise adds 0.
        int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
        // All steps use int arithmetic, which wraps silently on overflow rather than failing.
        result = HashCombiner.combine(this.shortDescription, result, 31);
        result = (result + (
                this.date == null ? 0 : this.date.hashCode())) * 31;
        result = (result + (
                this.timestamp == null ? 0 : this.timestamp.hashCode())) * 31;
        // status goes through IntHasher.hash, while the other two ints go through
        // HashUtil.combineInt.
        result = (IntHasher.hash(this.status) + result) * 31;
        result = HashCombiner.combine(this.statusText, result, 31);
        result = HashUtil.combineInt(this.statusBackground, result, 31);
        result = HashUtil.combineInt(this.background, result, 31);
        result = (result + (
                this.fontColor == null ? 0 : this.fontColor.hashCode())) * 31;
        // Booleans add 1 or 0, not Boolean.hashCode's 1231 or 1237. With showDate true and a
        // running result of 2, this step gives (2 + 1) * 31 = 93.
        result = (result + (this.showDate ? 1 : 0)) * 31;
        result = (result + (
                this.claimStatusDesc == null ? 0 : this.claimStatusDesc.hashCode())) * 31;
        result = (result + (
                this.claimId == null ? 0 : this.claimId.hashCode())) * 31;
        result = (result + (this.hasDetails ? 1 : 0)) * 31;
        result = (result + (
                this.cid == null ? 0 : this.cid.hashCode())) * 31;
        return result + (
                this.externalStatus == null ? 0 : this.externalStatus.hashCode());
    }

    @Override
    public String toString() {
        // status is printed through ApplicationStatusNames.toEnumNameOrNull, so the text shows
        // what that lookup returns rather than the number. The last value, externalStatus, is
        // handed to ToStringFormatter.finish together with the closing ')' instead of being
        // appended here.
        return ToStringFormatter.finish(new StringBuilder("ApplicationModel(title=").append(title)
            .append(", shortDescription=").append(shortDescription)
            .append(", date=").append(date)
            .append(", timestamp=").append(timestamp)
            .append(", status=").append(ApplicationStatusNames.toEnumNameOrNull(status))
            .append(", statusText=").append(statusText)
            .append(", statusBackground=").append(statusBackground)
            .append(", background=").append(background)
            .append(", fontColor=").append(fontColor)
            .append(", showDate=").append(showDate)
            .append(", claimStatusDesc=").append(claimStatusDesc)
            .append(", claimId=").append(claimId)
            .append(", hasDetails=").append(hasDetails)
            .append(", cid=").append(cid)
            .append(", externalStatus="), externalStatus, ')');
    }
}
