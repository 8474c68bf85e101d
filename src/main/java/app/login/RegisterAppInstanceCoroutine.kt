/*
 * Runs the optional suspend block; a null block does nothing.
 */
package app.login

class RegisterAppInstanceCoroutine(
    private val block: (suspend () -> Unit)?,
) {
    suspend fun run() {
        block?.invoke()
    }
}
