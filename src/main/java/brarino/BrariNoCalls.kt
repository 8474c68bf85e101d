package brarino

import status.StatusResolver

/** The background drawable for a claim's external [status], as StatusResolver picks it. */
internal fun StatusResolver.getStatusBackground(status: String?): Int = StatusResolver.resolveBackground(status)
