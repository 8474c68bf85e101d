package app.service;

import x.z0_2;

/**
 * Has no members; ServiceList always adds one as the last entry.
 */
public final class DefaultService implements z0_2 {
}
