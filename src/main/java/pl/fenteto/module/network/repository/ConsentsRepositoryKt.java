/*
 * Holds fixed string codes; the first six are private to this class, while the last five are
 * public constants other classes read.
 */
package pl.fenteto.module.network.repository;

public final class ConsentsRepositoryKt {

    private static final String REGULAT = "Regulat";

    private static final String OTHER = "Other";

    private static final String ACTIVE = "ACTIVE";

    private static final String MOBILE_AP = "MobileAp";

    private static final String ATTRIS_ATTACHMENT_TEXT_VERSION = "Link_1";

    private static final String spoConsentAdditionalAttrisAttachment = "attachment";

    public static final String ON_BOARD = "OnBoard";

    public static final String CONS_DISC = "ConsDisc";

    public static final String CAA_PROC_TYPE = "ChkPers";

    public static final String CAA_PROC_TYPE_AN = "ChkAn";

    public static final String CLI_PROC_TYPE_AN = "Anonym";

}
