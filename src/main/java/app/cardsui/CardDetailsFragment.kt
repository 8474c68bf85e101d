/*
 * Shows one card's details and lets the user rename or delete it. bindContentView2 inflates the
 * layout and builds the binding. initObservers sets up the pager, the click listeners and a
 * default delete dialog. initViews loads the card chosen in the arguments and maps each state
 * event from the view model onto visible views. Rename and delete confirmation come back through
 * the NameSaveListener and DialogListener callbacks. The binding is set in bindContentView2 and
 * cleared in onDestroyView, and both initObservers and initViews dereference it with !!, so they
 * only work while a view exists.
 */
package app.cardsui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.util.disableOverScroll
import dialog.BottomDialogSheetFragment
import dialog.DialogListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.errors.simpleRetryWithHandler
import ui.binding2.StatusBinding
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsActivity
import pl.fenteto.spo.mob.quamedex.ui.cards.CardsDetailsViewModel
import app.ui.binding2.HomeScreenBinding
import app.support.observeEvent
import app.cards.rename.NameSaveListener
import androidx.viewbinding.ViewBindings
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import app.model2.ActionMessage
import app.model2.ConsumableValue
import app.cardsui.CardsFragment as CardsListFragment

/**
 * Acts as its own rename listener and as the listener for the delete confirmation sheet, so both
 * flows end in methods on this fragment.
 */
internal class CardDetailsFragment : HiltFragmentBase(), NameSaveListener, DialogListener {

    /**
     * Replaced each time card details arrive, so the sheet's wording matches the card now loaded.
     */
    @JvmField var dialog: BottomDialogSheetFragment? = null

    /**
     * Null before bindContentView2 and after onDestroyView; every binding!! here throws outside
     * that window.
     */
    private var binding: HomeScreenBinding? = null

    val viewModel: CardsDetailsViewModel by viewModels()

    /**
     * Lazy on the fragment instance, so the same adapter is reattached to a new pager when the
     * view is rebuilt.
     */
    private val pagerAdapter: CardListAdapter by lazy { CardListAdapter() }

    /**
     * Reads selectedCardDetails before launching, so the rename uses the details held at save
     * time. It runs in viewModelScope, so it is not cancelled with this fragment's view.
     */
    override fun onNameSaved(newName: String) {
        val viewModel = viewModel
        val details = viewModel.selectedCardDetails
        viewModel.viewModelScope.launch { viewModel.changeCardName(newName, details) }
    }

    /**
     * Looks up each required child in a fixed order and gives up at the first one that is missing.
     * i always holds the id currently being searched, so the exception names exactly that view.
     * For example, if card_details_tv_number is absent, i still equals that id when control
     * reaches the throw.
     */
    public override fun bindContentView2(): View {
        // Inflated with no parent and not attached; the caller attaches the returned root.
        val rootView = layoutInflater.inflate(R.layout.fragment_details_card, null, false)
        var i = R.id.card_details_bt_set_default
        val button2 = ViewBindings.findChildViewById(rootView, R.id.card_details_bt_set_default) as Button?
        if (button2 != null) {
            i = R.id.card_details_container
            val linearLayout = ViewBindings.findChildViewById(rootView, R.id.card_details_container) as LinearLayout?
            if (linearLayout != null) {
                i = R.id.card_details_delete_cl_container
                val constraintLayout = ViewBindings.findChildViewById(rootView, R.id.card_details_delete_cl_container) as ConstraintLayout?
                if (constraintLayout != null) {
                    i = R.id.card_details_delete_container
                    val linearLayout2 = ViewBindings.findChildViewById(rootView, R.id.card_details_delete_container) as LinearLayout?
                    if (linearLayout2 != null) {
                        i = R.id.card_details_edit_cl_container
                        val constraintLayout2 = ViewBindings.findChildViewById(rootView, R.id.card_details_edit_cl_container) as ConstraintLayout?
                        if (constraintLayout2 != null) {
                            i = R.id.card_details_edit_container
                            // The edit container only has to exist; it is not passed into the
                            // binding.
                            if (ViewBindings.findChildViewById(rootView, R.id.card_details_edit_container) as LinearLayout? != null) {
                                i = R.id.card_details_tv_description
                                val view2 = ViewBindings.findChildViewById(rootView, R.id.card_details_tv_description) as TextView?
                                if (view2 != null) {
                                    i = R.id.card_details_tv_is_default
                                    val view3 = ViewBindings.findChildViewById(rootView, R.id.card_details_tv_is_default) as TextView?
                                    if (view3 != null) {
                                        i = R.id.card_details_tv_number
                                        val view4 = ViewBindings.findChildViewById(rootView, R.id.card_details_tv_number) as TextView?
                                        if (view4 != null) {
                                            i = R.id.card_details_tv_valid
                                            val view5 = ViewBindings.findChildViewById(rootView, R.id.card_details_tv_valid) as TextView?
                                            if (view5 != null) {
                                                i = R.id.imageView
                                                val view6 = ViewBindings.findChildViewById(rootView, R.id.imageView) as ImageView?
                                                if (view6 != null) {
                                                    i = R.id.imageView5
                                                    // imageView5, like the edit container, is only
                                                    // checked for presence.
                                                    if (ViewBindings.findChildViewById(rootView, R.id.imageView5) as ImageView? != null) {
                                                        i = R.id.loading_view
                                                        val relative = ViewBindings.findChildViewById(rootView, R.id.loading_view) as View?
                                                        if (relative != null) {
                                                            // The loading_view subtree gets its own nested
                                                            // status binding, passed into the screen binding as
                                                            // one unit.
                                                            val loadingBinding = StatusBinding.bindNoInternet(relative)
                                                            i = R.id.view_pager
                                                            val viewPager2 = ViewBindings.findChildViewById(rootView, R.id.view_pager) as ViewPager2?
                                                            if (viewPager2 != null) {
                                                                // The layout root must be a NestedScrollView,
                                                                // otherwise this cast throws ClassCastException
                                                                // instead of the missing-view error.
                                                                val nestedScrollView = rootView as NestedScrollView
                                                                binding = HomeScreenBinding(nestedScrollView, button2, linearLayout, constraintLayout, linearLayout2, constraintLayout2, view2, view3, view4, view5, view6, loadingBinding, viewPager2)
                                                                return nestedScrollView
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        val resourceName = rootView.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The dialog built here is a fallback that uses the generic remove text, for the case where
     * delete is tapped before details arrive.
     */
    override fun initObservers() {
        dialog = BottomDialogSheetFragment(BottomDialogSheetFragment.Type2.OK_CANCEL, getString(R.string.cards_details_remove_title), getString(R.string.cards_details_remove_description), null, null, this, 0, 216)
        val viewPager2 = binding!!.footerButton as ViewPager2
        viewPager2.setAdapter(pagerAdapter)
        // Swiping and overscroll are turned off, so the page only changes through setCurrentItem
        // calls from this class.
        viewPager2.setUserInputEnabled(false)
        viewPager2.disableOverScroll()
        val button = binding!!.actionView
        // Each CardsClickListener gets this fragment plus a distinct index, so one listener class
        // can serve several views.
        button.setOnClickListener(CardsClickListener(this, 0))
        binding!!.rootLayout.setOnClickListener(CardsClickListener(this, 1))
        binding!!.contentLayout.setOnClickListener(CardsClickListener(this, 2))
    }

    override fun initViews() {
        // An id from the arguments overrides any id already in the view model. Bundle.getInt
        // returns 0 when the key is absent.
        val arguments = getArguments()
        if (arguments != null) {
            viewModel.pendingCardId = arguments.getInt("card_id_key")
        }
        // With no arguments, the id the view model already holds is reloaded, if it has one.
        val pendingCardId = viewModel.pendingCardId
        if (pendingCardId != null) {
            viewModel.loadCardDetails(pendingCardId)
        }
        observeEvent(viewModel.stateLiveData, viewLifecycleOwner) { event ->
            // statuses are matched by their declaration order
            when (event.content.status.ordinal) {
                // Both statuses show the generic fetch error, because showError falls back to it
                // when given null.
                0, 5 -> showError(null)
                1 -> {
                    val details = event.content.data as CardDetailsUiModel
                    val type = BottomDialogSheetFragment.Type2.OK_CANCEL
                    // Keeps the details for onNameSaved and the end date for the delete call in
                    // onAccept.
                    viewModel.selectedCardDetails = details
                    viewModel.lastFetchedId = details.availabilityEndDate
                    pagerAdapter.setItems(details.cards)
                    val viewPager = binding!!.footerButton as ViewPager2
                    // Moves the pager to its second page each time details load.
                    viewPager.setCurrentItem(1)
                    val cardsActivity = activity as CardsActivity
                    cardsActivity.setToolbarTitle(1, getString(R.string.card_toolbar_title, details.cardNumber))
                    // The default-card wording is used only when the "skup" module is disabled and
                    // the card carries the default tag. In every other case the regular remove
                    // text is used.
                    dialog = if (viewModel.menuNavigator.isModuleEnabled("skup") || !details.defaultTag) {
                        BottomDialogSheetFragment(type, getString(R.string.cards_details_remove_title), getString(R.string.cards_details_remove_description), null, null, this, 0, 216)
                    } else {
                        BottomDialogSheetFragment(type, getString(R.string.cards_details_remove_title), getString(R.string.cards_details_remove_default_description), null, null, this, 1, 88)
                    }
                    // The values 0 and 8 are View.VISIBLE and View.GONE. Content and pager are
                    // shown and the status view is hidden.
                    binding!!.container.setVisibility(0)
                    binding!!.actionView.setVisibility(0)
                    binding!!.extraView.root.setVisibility(8)
                    binding!!.footerButton.setVisibility(0)
                    binding!!.valueText.setText(details.cardNumber)
                    binding!!.dividerView.setText(getString(R.string.card_valid_date, details.expiryMonth, details.expiryYear))
                    binding!!.subtitleText.setText(getResources().getText(details.defaultTextId))
                    // Overrides the visibility set a few lines above, so the action view follows
                    // defaultButtonVisible.
                    binding!!.actionView.setVisibility(if (details.defaultButtonVisible) 0 else 8)
                }
                2 -> {
                    // Loading state: content is hidden and the status view shows only its progress
                    // bar.
                    binding!!.footerButton.setVisibility(8)
                    binding!!.container.setVisibility(8)
                    binding!!.actionView.setVisibility(8)
                    binding!!.extraView.root.setVisibility(0)
                    binding!!.extraView.loadingProcessingPb.setVisibility(0)
                    binding!!.extraView.loadingProcessingTvDescription.setVisibility(8)
                }
                3 -> showError(getString(R.string.cards_details_delete_error))
                4, 6 -> {
                    // Sends an empty result so that a listener registered on this key can react to
                    // the change.
                    setFragmentResult("card_request_key", bundleOf())
                    val cardsActivity = activity as? CardsActivity
                    if (cardsActivity != null) {
                        // throws if the activity's navigator is not initialized yet
                        cardsActivity.navigator
                        val manager = parentFragmentManager
                        val count = manager.backStackEntryCount
                        // Pops at most one entry per pass, up to the starting stack count, and
                        // stops once the last fragment is the card list or none are left. For
                        // example, with three entries, if the list fragment is on top after the
                        // first pop, the loop ends after one pop.
                        for (index in 0 until count) {
                            manager.popBackStackImmediate()
                            val fragment = if (manager.fragments.size == 0) null else manager.fragments.last()
                            if (fragment == null || fragment.javaClass == CardsListFragment::class.java) {
                                break
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Swaps the content for the status view with a message and no progress bar. A null message
     * shows the generic fetch error.
     */
    fun showError(message: String?) {
        binding!!.container.setVisibility(8)
        binding!!.actionView.setVisibility(8)
        binding!!.extraView.root.setVisibility(0)
        binding!!.extraView.loadingProcessingPb.setVisibility(8)
        val defaultMessage = getString(R.string.cards_fetch_error)
        binding!!.extraView.loadingProcessingTvDescription.setText(message ?: defaultMessage)
        binding!!.extraView.loadingProcessingTvDescription.setVisibility(0)
    }

    /**
     * Reads the card id from the dialog's own arguments. If the dialog has none, nothing is
     * deleted, but it is still dismissed.
     */
    override fun onAccept(dialog: BottomDialogSheetFragment) {
        val arguments = dialog.getArguments()
        if (arguments != null) {
            val i = arguments.getInt("card_id_key")
            viewModel.selectCard(i, true)
            val viewModel = viewModel
            // The end date saved when details loaded is passed to deleteCard.
            val availabilityEndDate = viewModel.lastFetchedId
            val clientAccountId = viewModel.buyRepository.clientAccountIdStore.get()
            // Without a client account id no request is sent; an error is logged and posted at
            // once.
            if (clientAccountId != null) {
                viewModel.viewModelScope.launch {
                    // Loading is posted before the request, so the loading state shows during the
                    // call.
                    viewModel.stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsViewModel.CardsDetailsStatus.START_LOADING, null)))
                    val repository = viewModel.cardRepository
                    repository.deleteCard(clientAccountId, i.toString(), availabilityEndDate)
                        .onEach {
                            // Each emitted result waits two seconds before success is posted.
                            delay(2000L)
                            viewModel.stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsViewModel.CardsDetailsStatus.DELETE_SUCCESS, null)))
                        }
                        .simpleRetryWithHandler()
                        .catch {
                            viewModel.stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsViewModel.CardsDetailsStatus.DELETE_ERROR, null)))
                        }
                        .collect()
                }
            } else {
                viewModel.cardRepository.logger.error("CardsDetailsViewModel.delete(), clientAccountId is null", null)
                viewModel.stateLiveData.setValue(ConsumableValue(ActionMessage(CardsDetailsViewModel.CardsDetailsStatus.DELETE_ERROR, null)))
            }
        }
        dialog.dismiss()
    }

    override fun onCancel(dialog: BottomDialogSheetFragment) {
        // Cancel only closes the sheet and leaves the state unchanged.
        dialog.dismiss()
    }

    public override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the views are not held once they are destroyed.
        binding = null
    }

    companion object {

        const val DEFAULT_INDEX: Int = 0
    }
}
