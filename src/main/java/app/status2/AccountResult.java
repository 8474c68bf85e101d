/*
 * Four result constants: done, failed, account already exists, and token refresh error.
 */
package app.status2;

public enum AccountResult {
    DONE,
    FAILED,
    ACCOUNT_EXISTS,
    TOKEN_REFRESH_ERROR
}
