/*
 * Builds a screen for editing the planner's stops: a non-scrolling list of stops that can be
 * reordered by dragging, a column of delete buttons beside it, and a done button. bindContentView2
 * inflates the layout and wraps it in StatusBinding, so it must run before bindUI and initViews,
 * which both read the lateinit binding. initViews observes the stops in the activity-scoped
 * PlannerViewModel and rebuilds both the adapter and the delete buttons on each emission. Drags
 * swap entries directly inside that same list.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.planner.edit

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.neareststop.DeleteClickListener
import app.ui.base.MainActivity2 as AppActivity
import connections.ui.StopAdapter
import java.util.Collections
import ui.binding2.StatusBinding
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.mod_trip_planner.ui.planner.PlannerViewModel
import app.trip.ui.ClickDispatcher

class EditFragment : BaseFragment() {
    
    /**
     * Assigned only in bindContentView2; primaryView is the done button, secondaryView the
     * delete-button column and tertiaryView the stop list, each cast back to its type where used.
     */
    lateinit var binding: StatusBinding
    
    /**
     * Scoped to the activity, so the stops list is shared with other fragments of that activity.
     */
    val viewModel: PlannerViewModel by activityViewModels()
    
    // Top and bottom margin of each delete button
    var stopViewMargin = 39
    
    override fun bindContentView2(): View {
        prepareView()
        
        val inflate = layoutInflater.inflate(R.layout.fragment_edit, null, false)
        
        // Each required view is looked up by ID, and a missing one fails at once with its resource
        // name rather than later at a cast.
        binding = StatusBinding(
            inflate as ConstraintLayout,
            inflate.findViewById<Button>(R.id.edit_bt_done) ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.edit_bt_done)
            ),
            inflate.findViewById<LinearLayout>(R.id.edit_ll_remove) ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.edit_ll_remove)
            ),
            inflate.findViewById<RecyclerView>(R.id.edit_rv) ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.edit_rv)
            ),
            20
        )
        
        // Assumes the host is an AppCompatActivity; if it has no action bar, this setup is
        // skipped.
        with(activity as AppCompatActivity) {
            supportActionBar?.also { actionBar ->
                actionBar.title = getString(R.string.edit_places_header)
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.setDisplayShowHomeEnabled(true)
                actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back)
                actionBar.invalidateOptionsMenu()
            }
        }
        
        return binding.root
    }
    
    override fun bindUI() {
        viewModel.trackScreen("EditFragment screen")
        
        
        with(binding.tertiaryView as RecyclerView) {
            setHasFixedSize(true)
            // With vertical scrolling off, the list never scrolls, and the delete buttons are
            // placed by fixed margins rather than tied to the rows.
            layoutManager = object : LinearLayoutManager(requireContext()) {
                override fun canScrollVertically(): Boolean = false
                
            }
        }
        
        (binding.primaryView as Button).setOnClickListener(
            ClickDispatcher(3, this)
        )
        
        // swipeCallback is a property initialised at construction, so it already exists when
        // bindUI attaches it here.
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(binding.tertiaryView as RecyclerView)
    }
    
    override fun initViews() {
        viewModel.stops.observe(this, Observer {
            it?.also { stops ->
                with(binding.tertiaryView as RecyclerView) {
                    // A new adapter is created for every emitted list, redrawing all rows.
                    adapter = StopAdapter(stops)
                }
                
                with(binding.secondaryView as LinearLayout) {
                    // Clearing first leaves exactly one delete button per stop after each
                    // emission.
                    removeAllViews()
                    stops.forEachIndexed { index, stop ->
                        ImageButton(requireContext()).apply {
                            tag = "deleteIb_$index"
                            // Each listener captures the stop index and list as they are when the
                            // button is built.
                            setOnClickListener(
                                DeleteClickListener(
                                    index,
                                    1,
                                    this@EditFragment,
                                    stops
                                )
                            )
                            setImageDrawable(
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_close)
                            )
                            addView(this)
                        }
                        
                        // Since the column was emptied, the button just added sits at child
                        // position index. With stopViewMargin 39, it gets 39 above and 39 below,
                        // so neighbouring buttons are 78 apart plus their height.
                        getChildAt(index).apply {
                            if (layoutParams is ViewGroup.MarginLayoutParams) {
                                val indexProp = stopViewMargin
                                val p = layoutParams as ViewGroup.MarginLayoutParams
                                p.topMargin = indexProp
                                p.bottomMargin = indexProp
                            }
                        }
                        
                        // This is recomputed on every pass, so the last pass decides: with three
                        // or more stops the column is shown; with one or two it is invisible but
                        // still takes space.
                        visibility = if (childCount > 2) View.VISIBLE else View.INVISIBLE
                    }
                }
            }
        })
    }
    
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home arrow is handled, through the activity's back handling; other items return
        // false and pass on to other handlers.
        return if (item.itemId == android.R.id.home) {
            (activity as AppActivity).onBackPressed()
            true
        } else {
            false
        }
    }
    
    companion object {
        const val listStartIndex = 0
    }
    
    /**
     * Only up and down drags are allowed; the swipe directions are 0, so no swipe reaches
     * onSwiped.
     */
    val swipeCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            
            viewModel.stops.value?.also { stops ->
                if (fromPosition < stops.size && toPosition < stops.size) {
                    // Swaps in place without posting a new LiveData value, so the delete buttons
                    // are not rebuilt. For example, dragging row 0 onto row 1 swaps stops[0] and
                    // stops[1] and reports the move 0→1.
                    Collections.swap(stops, fromPosition, toPosition)
                    (binding.tertiaryView as RecyclerView).adapter?.notifyItemMoved(fromPosition, toPosition)
                    return true
                }
            }
            // Reached when there is no list or a position is past its end; the row then stays
            // where it was.
            return false
        }
        
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {/* nada */
        }
    }
}
