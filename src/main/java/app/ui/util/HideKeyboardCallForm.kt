package app.ui.util

import androidx.fragment.app.FragmentActivity

/** [hideKeyboard] called with the activity as its argument. */
fun hideKeyboard(activity: FragmentActivity) = activity.hideKeyboard()
