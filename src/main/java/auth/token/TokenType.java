/*
 * Enumerates seven token kinds as plain constants with no fields or methods.
 */
package auth.token;

public enum TokenType {
    SPO_BEARER_TOKEN,
    BASIC,
    OPEN_ID,
    OPEN_ID_CERT,
    CLIENT_SECRET,
    ZTM_BEARER_TOKEN,
    API_ACCESS_TOKEN
}
