package app.planner

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** The application's resources for the planner views that have no context at hand. */
object SystemServices {
    private lateinit var appContext: Context

    fun init(context: Context) {
        appContext = context.applicationContext
    }

    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(appContext, colorRes)
}
