package util

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

/**
 * Window setup of the map screen: the system bars draw their own background in a transparent
 * colour over the window background, and the keyboard pans the window instead of resizing the
 * map.
 */
fun setUpWindow(activity: Activity) {
    val window = activity.window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
}
