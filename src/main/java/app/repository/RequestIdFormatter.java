/*
 * Formats a RequestId's value through ErrorUtils.formatValue; a null result throws at the Kotlin
 * null check instead of being returned.
 */
package app.repository;

import app.events.ErrorUtils;

import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.RequestId;

public final class RequestIdFormatter {
    public static String format(RequestId requestId) {
        String formatValue = ErrorUtils.formatValue(requestId.getValue());
        kotlin.jvm.internal.Intrinsics.checkNotNull(formatValue);
        return formatValue;
    }
}
