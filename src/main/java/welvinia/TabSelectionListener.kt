/*
 * Keeps the pager and the custom tab views of TransactionMainFragment in step with tab selection.
 * Selecting a tab moves the pager to it and highlights it. Unselecting restores the white
 * background and neutral title.
 */
package welvinia

import app.ui.base.CustomTabView
import com.google.android.material.tabs.TabLayout
import pl.fenteto.innompa.m2go.R

class TabSelectionListener(
    private val fragment: TransactionMainFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        with(fragment) {
            binding!!.pager.currentItem = tab!!.position
            binding!!.tabLayout.getTabAt(tab.position)?.let { selectedTab ->
                (selectedTab.customView as CustomTabView).run {
                    this.setBackground(R.color.color_neutral_100)
                    this.setTitleColor(R.color.black)
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        with(fragment) {
            binding!!.tabLayout.getTabAt(tab!!.position)?.let { unselectedTab ->
                (unselectedTab.customView as CustomTabView)
                    .run {
                        this.setBackground(R.color.white)
                        this.setTitleColor(R.color.neutral_400)
                    }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
