/*
 * Inflates the cards layout, binds its title, list and loading views by hand, and shows the
 * client's cards from the view model it shares with the host activity. onCreateView builds the
 * binding that onViewCreated, setLoading and showCards all read through binding!!, so those may
 * run only between onCreateView and onDestroyView, which clears it. onViewCreated starts with the
 * loading view shown, then collects the view model's card-list flow while the view is at least
 * STARTED and maps each UiState to the loading view or the list. Errors show an empty list, and
 * the list's clicks navigate to adding a card or to a card's details.
 */
package app.cardsui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import app.cardsui.HiltSupportFragment as BaseFragment
import app.model2.Either
import app.model2.UiState
import app.cardsui.cardDetailsFragment
import app.ui.binding.ZoneRowBinding
import app.ui.common.PermissionResultHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsActivity
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsViewModel
import ui.binding2.StatusBinding
import androidx.viewbinding.ViewBindings
// The list shows the cards as the server sends them (EmvcardsResponse.Item).
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.EmvcardsResponse.Item as CardDetailsUiModel
/**
 * List of added methods for payment.
 */

class CardsFragment : BaseFragment() {

    companion object {
        private const val defaultIndex = 0
    }

    /**
     * Scoped to the host activity, so the same instance survives this fragment's view being
     * recreated and is shared with the activity's other fragments.
     */
    private val viewModel by activityViewModels<CardsViewModel>()

    /**
     * Nullable so the fragment holds no view references after onDestroyView.
     */
    private var binding: ZoneRowBinding? = null
    lateinit var adapter: CardsAdapter

    @JvmField val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultHandler(14, this@CardsFragment)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be one.
        val view = layoutInflater.inflate(R.layout.fragment_cards, null, false)
        // id of the view looked up last, reported if it is missing
        var id = R.id.added_methods
        // Each lookup first records its id, so when one fails the exception names that view. For
        // example, if added_methods is found but cards_rv_items is not, id holds cards_rv_items
        // when the chain ends.
        val addedMethods = ViewBindings.findChildViewById(view, R.id.added_methods) as TextView?
        if (addedMethods != null) {
            id = R.id.cards_rv_items
            val cardsRvItems = ViewBindings.findChildViewById(view, R.id.cards_rv_items) as RecyclerView?
            if (cardsRvItems != null) {
                id = R.id.loading_view
                val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_view)
                if (loadingView != null) {
                    val loadingBinding = StatusBinding.bind(loadingView)
                    val newBinding = ZoneRowBinding(view as ConstraintLayout, addedMethods, cardsRvItems, loadingBinding, 1)
                    binding = newBinding
                    return newBinding.rootLayout
                }
            }
        }
        // Reached only when one of the lookups returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows the loading view and hides the list until the flow delivers its first state.
        binding!!.extraView.asConstraintLayout().visibility = View.VISIBLE
        binding!!.listView.visibility = View.GONE
        adapter = CardsAdapter()
        binding!!.listView.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on return,
            // which calls cardsList(true) again each time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // If cardsList returns null, the safe calls skip collection entirely.
                viewModel.cardsList(true)?.onEach { uiState ->
                    when (uiState) {
                        UiState.Idle -> {
                            setLoading(true)
                        }
                        is UiState.Loading -> {
                            setLoading(false)
                        }
                        is UiState.Success -> {
                            // Success data is read as an Either.Left with a non-null value; any
                            // other shape throws, and because onEach sits upstream of catch, that
                            // exception reaches the handler below.
                            showCards((uiState.data as Either.Left).value!!)
                        }
                        is UiState.Error -> {
                            viewModel.logError("cardsList() catch error")
                            showCards(emptyList())
                        }
                        is UiState.Trigger -> Unit
                    }
                }?.catch {
                    // Also catches exceptions thrown inside onEach, not only those from the source
                    // flow.
                    viewModel.logError("cardsList catch error")
                    showCards(emptyList())
                }?.collect()
            }
        }

        viewModel.logScreen("CardsFragment screen")
    }

    /**
     * The loading view is always the opposite of the list and title, so only one of them is
     * visible at a time.
     */
    private fun setLoading(loading: Boolean) = with (binding!!) {
        extraView.asConstraintLayout().isVisible = loading
        listView.isVisible = !loading
        titleView.isVisible = !loading
    }

    private fun showCards(cards: List<CardDetailsUiModel>?) {
        setLoading(false)
        adapter.replaceItems(cards)

        // Both handlers are reassigned on every showCards call, replacing the earlier lambdas.
        adapter.onAddClick = {
            navigateTo(R.id.addCards, this)
        }
        adapter.onItemClick = {
            navigateTo(cardDetailsFragment(it), this)
        }
    }

    /**
     * Casts the host to CardsActivity, so hosting this fragment in any other activity throws here.
     */
    override fun onResume() {
        (activity as CardsActivity).setToolbarTitle(80, getString(R.string.cards_methods_title))
        super.onResume()
    }

    override fun onDestroyView() {
        // Dropped after super so views are released once the view is destroyed.
        super.onDestroyView()
        binding = null
    }

}
