/*
 * Describes one operation of a JSON Patch-style request as op, path and an optional value. The op
 * names and the slash-prefixed target paths come from string constants in the two nested
 * annotation classes. Those annotations carry no members, so callers use only their companion
 * constants.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn

data class OperationClient(
    val op: String,
    val path: String,
    val value: Any? = null
) {

    @Target(AnnotationTarget.TYPE)
    annotation class Operation {
        companion object {
            /**
             * Constant names differ from what is sent: UPDATE sends "replace" and REQUIRED sends
             * "test".
             */
            const val UPDATE = "replace"
            const val REQUIRED = "test"
            const val REMOVE = "remove"
        }
    }

    @Target(AnnotationTarget.TYPE)
    annotation class Path {
        companion object {
            /**
             * Each path starts with a slash and names one top-level field.
             */
            const val CONTACT_TYPE = "/contactType"
            const val MIME_TYPE = "/mimeType"
            const val PHOTO = "/photo"
            const val PHONE_NUMBER = "/phoneNumber"
            const val FIRST_NAME = "/firstName"
            const val SURNAME = "/surname"
            const val CLIENT_ACCOUNT_ID = "/clientAccountId"
        }
    }
}
