/*
 * Seventeen startup outcomes; their declaration order fixes the order of values() and each
 * constant's ordinal().
 */
package profile.model;

public enum StartupStep {
    FIRST_START,
    FIRST_USER_START,
    MAIN,
    REGISTER_APP_INSTANCE_ERROR,
    CONNECT_EXCEPTION,
    UNKNOWN_EXCEPTION,
    CONSENT_ERROR,
    CONSENT_REQUIRE_OBLIGATORY,
    UPDATE_REGULATIONS,
    CONSENT_SUCCESS,
    PIN_VERIFICATION,
    CARRIER_ID_IS_BLOCKED,
    CARRIER_ID_IS_ACTIVE,
    REFRESH_TOKEN,
    UPDATE_VERSION,
    LOGOUT_EMPTY_ACCOUNT_ID,
    CARRIER_ID_IS_LOCKED
}
