package pl.fenteto.innompa.module.common.constants

import profile.model.AccessRestriction

/**
 * The reason a bottom-menu tab is closed to the user, under the name the screens' warning
 * callbacks (the last argument of MenuNavigator.setUpMenu) take it by.
 */
typealias MenuNavigatorActions = AccessRestriction
