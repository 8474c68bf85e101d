@file:JvmName("ViewPagerExtensions")

package app.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Turns off the edge glow of a pager whose pages only change through setCurrentItem (user input
 * disabled): the glow is drawn by the pager's inner RecyclerView, its first child.
 */
fun ViewPager2.disableOverScroll() {
    (getChildAt(0) as? RecyclerView)?.overScrollMode = View.OVER_SCROLL_NEVER
}
