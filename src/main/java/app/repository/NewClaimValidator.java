/*
 * Checks one field of a claim request at a time: validate takes a field number from 1 to 15, the
 * request and a flag, and returns whether that field passes. Some fields are always checked. Some
 * are checked only when a require flag on this object is set, one only when a feature flag is on,
 * and two only when the caller's flag is true. The require flags are public and start false;
 * setters exist only for the e-mail and account-number flags.
 */
package app.repository;

import app.claim.model.ClaimDocument;
import app.claim.model.ClaimRequest2;
import kotlin.NoWhenBranchMatchedException;
import app.feature.FeatureFlags;

import android.util.Log;

import java.util.regex.Pattern;

public final class NewClaimValidator {
    public boolean requireIban;
    public boolean requirePostcode;
    public boolean requireTaxId;
    public boolean requirePhone;
    public boolean requireAccountNumber;
    public boolean requireEmail;
    public final FeatureFlags featureManager;

    public NewClaimValidator(FeatureFlags featureManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureManager, "featureManager");
        this.featureManager = featureManager;
    }

    /** Makes the bank account number (field 13) mandatory or optional. */
    public final void setRequireAccountNumber(boolean required) {
        this.requireAccountNumber = required;
    }

    /** Makes the e-mail address (field 5) mandatory or optional. */
    public final void setRequireEmail(boolean required) {
        this.requireEmail = required;
    }

    /**
     * A field number outside 1 to 15 throws NoWhenBranchMatchedException; z turns on the name and
     * surname checks for fields 3 and 4.
     */
    public final boolean validate(int i, ClaimRequest2 claimRequest2, boolean z) {
        switch (i) {
            case 1:
                // Fields 1, 6, 7 and 14 are checked unconditionally: any non-empty string passes.
                return claimRequest2.claimType.length() > 0;
            case 2:
                // The title is required only while the complaintsDzEnabled feature flag is on;
                // then both null and empty fail.
                if (this.featureManager.complaintsDzEnabled) {
                    String str = claimRequest2.title;
                    if (!(str != null && str.length() != 0)) {
                        return false;
                    }
                }
                return true;
            case 3:
                if (z) {
                    String str2 = claimRequest2.claimant.name;
                    if (!(str2 != null && str2.length() != 0)) {
                        return false;
                    }
                }
                return true;
            case 4:
                if (z) {
                    String str3 = claimRequest2.claimant.surname;
                    if (!(str3 != null && str3.length() != 0)) {
                        return false;
                    }
                }
                return true;
            case 5:
                Pattern compile = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-+]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
                if (this.requireEmail) {
                    String str4 = claimRequest2.claimant.email;
                    if (str4 != null) {
                        if (str4.length() > 0) {
                            String email = claimRequest2.claimant.email;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(email);
                            if (compile.matcher(email).matches()) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return true;
            case 6:
                return claimRequest2.requestedFormOfResponse.length() > 0;
            case 7:
                return claimRequest2.requestedFormOfPayment.length() > 0;
            case 8:
                // Fields 8, 10 and 11 share one rule when their flag is set: only a non-null empty
                // string fails, while null passes, as does any content of any length.
                if (this.requireIban) {
                    String str5 = claimRequest2.claimant.accountNumber;
                    if (str5 != null && str5.length() <= 0) {
                        return false;
                    }
                }
                return true;
            case 9:
                // With requirePostcode set, the code must be two digits, a dash and three digits,
                // e.g. 12-345; empty fails and null passes.
                Pattern compile2 = Pattern.compile("^\\d{2}-\\d{3}$");
                if (this.requirePostcode) {
                    String str6 = claimRequest2.claimant.postCode;
                    if (str6 != null) {
                        if (str6.length() > 0) {
                            String postcode = claimRequest2.claimant.postCode;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(postcode);
                            if (compile2.matcher(postcode).matches()) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
                return true;
            case 10:
                if (this.requireTaxId) {
                    String str7 = claimRequest2.claimant.idNumber;
                    if (str7 != null && str7.length() <= 0) {
                        return false;
                    }
                }
                return true;
            case 11:
                if (this.requirePhone) {
                    String str8 = claimRequest2.phoneNumber;
                    if (str8 != null && str8.length() <= 0) {
                        return false;
                    }
                }
                return true;
            case 12:
                // Field 12 has no rule and always passes.
                return true;
            case 13:
                if (this.requireAccountNumber) {
                    String str9 = claimRequest2.claimant.accountNumber;
                    // When a number is present, exactly 26 characters are needed; 25 or 27 fail,
                    // null passes, and the characters themselves are not checked.
                    if (str9 != null && str9.length() != 26) {
                        return false;
                    }
                }
                return true;
            case 14:
                return claimRequest2.content.length() > 0;
            case 15:
                // Sums the content lengths in characters of all documents, divides by 1000 with
                // truncation and allows at most 5000. For example, 5,000,999 characters gives 5000
                // and passes, while 5,001,000 gives 5001 and fails. A null document list counts as
                // 0.
                long j = 0;
                Iterable<ClaimDocument> list = claimRequest2.claimDocuments;
                if (list != null) {
                    for (ClaimDocument claimDocument : list) {
                        j += (long) claimDocument.content.length();
                    }
                }
                long j2 = j / 1000;
                Log.d("NewClaimValidator", "Attachments size: " + j2 + "KB");
                return j2 <= 5000;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
