package app.planner

import android.os.Bundle
import base.BaseActivity
import planner.ui.SearchFragment

/**
 * Opens the stop search for itemIndex. The cast throws if the fragment's activity is not an
 * BaseActivity.
 */
class SearchFragmentRunnable(
    private val itemIndex: Int, private val fragment: PlannerFragment
) : Runnable {
    override fun run() {
        val searchFragment = SearchFragment().apply {
            arguments = Bundle().apply {
                putInt("ARG_STOP_INDEX", itemIndex)
            }
        }

        searchFragment.show(
            (fragment.activity as BaseActivity).supportFragmentManager, "SearchFragment"
        )
    }
}
