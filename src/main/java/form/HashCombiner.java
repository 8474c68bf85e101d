package form;

/**
 * The fields of the claim form, kept as int codes (ordinal + 1) the way NewClaimValidator.validate
 * and ClaimFragment.showFieldError take them: 1 claim type, 2 title, 3 first name, 4 last name,
 * 5 e-mail, 6 form of response, 7 form of payment, 8 IBAN, 9 post code, 10 tax id, 11 phone,
 * 12 representative, 13 account number, 14 content, 15 attachments.
 */
public final class HashCombiner {
    private static final int FIELD_COUNT = 15;

    private HashCombiner() {
    }

    /** Every field code, in form order; a new array on each call. */
    public static int[] _values() {
        int[] fields = new int[FIELD_COUNT];
        for (int i = 0; i < FIELD_COUNT; i++) {
            fields[i] = i + 1;
        }
        return fields;
    }
}
