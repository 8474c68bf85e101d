/*
 * Holds three private constants: a contact type, a process code and a JPEG MIME type.
 */
package pl.fenteto.module.network.repository;

public final class UserAccountRepositoryKt {

    private static final String CONTACT_TYPE_MOBILE = "Mobile";

    private static final String PERS_TO_AN = "PersToAn";

    private static final String MIME_TYPE = "image/jpg";
}
