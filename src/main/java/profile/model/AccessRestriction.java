/*
 * Enum with a single constant, FOR_DEVICE_OWNER_ONLY.
 */
package profile.model;

public enum AccessRestriction {
    FOR_DEVICE_OWNER_ONLY
}
