package addpassenger

import consents.PersonalizeAccountActivityArgs

/**
 * Start arguments of the personalization screen, where the user's passenger data is added.
 * [defaultsMask] is the default-argument mask of [PersonalizeAccountActivityArgs]; a
 * non-personalized (anonymous) account gets the shorter flow.
 */
fun AddPassengerDestination(defaultsMask: Int, isNonPersonalized: Boolean): PersonalizeAccountActivityArgs =
    PersonalizeAccountActivityArgs(defaultsMask, isNonPersonalized)
