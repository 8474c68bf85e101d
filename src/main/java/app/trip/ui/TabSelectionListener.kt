package app.trip.ui

import app.ui.base.CustomTabView
import com.google.android.material.tabs.TabLayout
import pl.fenteto.innompa.m2go.R

class TabSelectionListener(private val fragment: TripMainFragment) :
    TabLayout.d_2 {

    override fun a() {}

    override fun b(tab: TabLayout.f_2) {
        // Keeps tertiaryView's current item equal to the tab's index.
        fragment.binding.tertiaryView.currentItem = tab.d

        val tabLayout = fragment.binding.secondaryView

        tabLayout.h(tab.d)?.let { selectedTab ->
            fragment.configureTab(
                selectedTab.e as CustomTabView,
                R.color.color_neutral_100,
                R.color.black
            )

            // Index 0 takes the left-shaped drawable. Every other index takes the right shape,
            // which assumes two tabs.
            selectedTab.h.setBackgroundResource(
                if (tab.d == 0) R.drawable.shape_tab_unselected_left
                else R.drawable.shape_tab_unselected_right
            )
        }
    }

    override fun c(tab: TabLayout.f_2) {
        fragment.binding.secondaryView.h(
            tab.d
        )?.let { selectedTab ->
            fragment.configureTab(selectedTab.e as CustomTabView)
            selectedTab.h.setBackgroundResource(
                if (tab.d == 0) R.drawable.shape_tab_selected_left
                else R.drawable.shape_tab_selected_right
            )
        }
    }

}
