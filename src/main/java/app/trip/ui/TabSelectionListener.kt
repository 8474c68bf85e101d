/*
 * Keeps a pager and a two-sided tab strip of the given fragment in step. Selecting a tab moves the
 * pager in binding.tertiaryView to that tab's position. Both selection and unselection restyle the
 * matching tab in binding.secondaryView through fragment.configureTab and a background drawable
 * picked by position.
 */
package app.trip.ui

import app.ui.base.CustomTabView
import com.google.android.material.tabs.TabLayout
import pl.fenteto.innompa.m2go.R

class TabSelectionListener(private val fragment: TripMainFragment) :
    TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // The pager index is taken straight from the tab position, so tab order must match page
        // order.
        fragment.binding.tertiaryView.currentItem = tab.position

        val tabLayout = fragment.binding.secondaryView

        // The cast throws if a tab has no CustomTabView set as its custom view.
        tabLayout.getTabAt(tab.position)?.let { selectedTab ->
            fragment.configureTab(
                selectedTab.customView as CustomTabView,
                R.color.color_neutral_100,
                R.color.black
            )

            // Position 0 gets the left-hand shape and every other position gets the right-hand
            // one, so any tabs after the second share the right shape.
            selectedTab.view.setBackgroundResource(
                if (tab.position == 0) R.drawable.shape_tab_unselected_left
                else R.drawable.shape_tab_unselected_right
            )
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // configureTab gets only the view here, so the tab takes that method's default colours.
        fragment.binding.secondaryView.getTabAt(
            tab.position
        )?.let { selectedTab ->
            fragment.configureTab(selectedTab.customView as CustomTabView)
            selectedTab.view.setBackgroundResource(
                if (tab.position == 0) R.drawable.shape_tab_selected_left
                else R.drawable.shape_tab_selected_right
            )
        }
    }

}
