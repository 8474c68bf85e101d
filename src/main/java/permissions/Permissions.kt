package permissions

import app.instance.UserManager

/**
 * Permission levels a screen can ask the session for. Each one is granted when the user's
 * appInstanceMode equals the code of its [UserManager.AccessLevel].
 */
class Permissions {
    enum class Permission(val accessLevel: UserManager.AccessLevel) {
        FULL_ACCESS(UserManager.AccessLevel.FULL_ACCESS),
        ANONYMOUS_FULL_ACCESS(UserManager.AccessLevel.ANONYMOUS_FULL_ACCESS),
        NO_ACCESS(UserManager.AccessLevel.NO_ACCESS),
        LOCKED_CARRIER(UserManager.AccessLevel.LOCKED_CARRIER),
    }
}
