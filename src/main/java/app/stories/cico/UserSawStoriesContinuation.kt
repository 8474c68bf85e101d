/*
 * Marks the stories as seen by storing false under FIRST_LAUNCH_CICO and updating the user's
 * first-launch record.
 */
package app.stories.cico

import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoViewModel
import app.login.updateFirstLaunch

suspend fun StoriesCicoViewModel.userSawStoriesCico() {
    storeManager.put(
        false,
        "FIRST_LAUNCH_CICO"
    )

    userRepository.userDao.updateFirstLaunch(
        false,
        0
    )
}
