/*
 * Hosts the sale screen: it inflates the layout, binds its required child views by hand into a
 * ConsentsRowBinding, and puts either the sale fragment or a not-logged-in ticket fragment into
 * the container. The launching intent's extras become the sale fragment's arguments, and an intent
 * flag decides which fragment is shown first. While started, the activity watches the view model's
 * network state to show a no-connection bar and to turn the bottom menu's planner on or off.
 * onResume swaps the not-logged-in fragment for the sale fragment once a user is logged in, and
 * activity results are passed on to every attached fragment.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import availability.Availability
import base.BaseFragment
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import sale.SaleActivityBase
import sale.ui.NotLoggedTicketFragment
import sale.ui.SaleFragment
import ui.binding2.ConsentsRowBinding
import ui.binding2.FragmentSelectionDialogBinding
import ui.binding2.StatusBinding
import views.setVisible

class SaleActivity : SaleActivityBase() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * Activity-scoped view model that supplies the user manager for login checks and the network
     * state flow.
     */
    private val viewModel: SaleActivityViewModel by viewModels()

    /**
     * Built only on first access, so this fragment exists only when the my-tickets flag is set and
     * no user is logged in.
     */
    private val mainSaleFragmentLazy by lazy { NotLoggedTicketFragment() }
    /**
     * Assigned in onCreate before any use, and onResume puts this same instance into the
     * container.
     */
    lateinit var mainSaleFragment: SaleFragment
    lateinit var binding: ConsentsRowBinding
    lateinit var navigator: MenuNavigator

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes the result to every fragment attached to the support fragment manager, so
        // fragments also receive results delivered to this activity.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_sale_main, null, false)

        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.collapsing_toolbar_component
        // Stays null unless every nested lookup succeeds, and the elvis check after the chain then
        // throws, naming missingId.
        var inflated: ConsentsRowBinding? = null
        val collapsingToolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.collapsing_toolbar_component)
        if (collapsingToolbarView != null) {
            val collapsingToolbar = FragmentSelectionDialogBinding.bind(collapsingToolbarView)
            val container = ViewBindings.findChildViewById<FragmentContainerView>(rootView, R.id.container)
            if (container != null) {
                // missingId is moved forward just before each lookup, so a failed lookup leaves it
                // naming that view. For example, if no_wifi_bar is absent, the exception names
                // no_wifi_bar. The container is the one exception: its id is set in the else
                // branch.
                missingId = R.id.no_wifi_bar
                val noWifiBarView = ViewBindings.findChildViewById<View>(rootView, R.id.no_wifi_bar)
                if (noWifiBarView != null) {
                    val noWifiBar = StatusBinding.bind(noWifiBarView)
                    missingId = R.id.sale_menu_bottom_component
                    val bottomMenu = ViewBindings.findChildViewById<BottomMenuComponent>(
                        rootView, R.id.sale_menu_bottom_component
                    )
                    if (bottomMenu != null) {
                        inflated = ConsentsRowBinding(
                            rootView as ConstraintLayout, collapsingToolbar, container, noWifiBar, bottomMenu, 13
                        )
                    }
                }
            } else {
                missingId = R.id.container
            }
        }
        binding = inflated
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
        setContentView(binding.root)

        val scannerExtras = intent.extras

        // All extras of the launching intent, if there are any, become the sale fragment's
        // arguments.
        mainSaleFragment = SaleFragment().apply { arguments = scannerExtras }

        val goToMyTickets: Boolean = intent.getBooleanExtra("flag_go_to_my_tickets", false)
        val fragmentToGo: BaseFragment

        // Only the case where the flag is set and no user is logged in picks the not-logged-in
        // fragment. A false flag gives the sale fragment whatever the login state. A null from
        // isUserLoggedIn counts as not logged in because of the == true comparison.
        if (goToMyTickets) {
            if (viewModel.userManager.isUserLoggedIn() == true) {
                fragmentToGo = mainSaleFragment
            } else {
                ((binding.collapsingToolbarComponent as FragmentSelectionDialogBinding).appBar as AppBarLayout)
                    .setVisible(false)
                fragmentToGo = mainSaleFragmentLazy
            }
        } else {
            fragmentToGo = mainSaleFragment
        }

        ((binding.collapsingToolbarComponent as FragmentSelectionDialogBinding).appBar as AppBarLayout)
            .setVisible(fragmentToGo !is NotLoggedTicketFragment)

        // By this point the app bar has been hidden only if the not-logged-in fragment was chosen.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragmentToGo)
            .commit()
        // The collapsing toolbar's secondary view becomes the action bar, so it must be a Toolbar
        // for the cast to succeed.
        setSupportActionBar((binding.collapsingToolbarComponent as FragmentSelectionDialogBinding).secondaryView as Toolbar)
        (binding.saleMenuBottomComponent as BottomMenuComponent).setScope(lifecycleScope)

        // The two child coroutines run at the same time, so menu setup does not wait behind the
        // network collection, which suspends for as long as the lifecycle lasts.
        lifecycleScope.launch {
            launch {
                navigator.setUpMenu(
                    binding.saleMenuBottomComponent as BottomMenuComponent, this@SaleActivity,
                    4, ::inflateNoAccessToQr
                )
            }
            launch {
                // Collection runs only while the activity is at least STARTED, and it restarts
                // each time the activity returns to STARTED.
                this@SaleActivity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.observeNetworkState().collectLatest { state ->
                        when (state) {
                            Availability.LOST, Availability.UNAVAILABLE, Availability.LOSING -> {
                                // collectLatest cancels this delay if a new state arrives within
                                // 200 ms, so a brief drop followed by recovery never shows the
                                // bar.
                                delay(200)
                                (binding.noWifiBar as StatusBinding).root.visibility = View.VISIBLE
                                (binding.saleMenuBottomComponent as BottomMenuComponent).setPlannerEnabled(false)
                            }
                            else -> {
                                (binding.noWifiBar as StatusBinding).root.visibility = View.GONE
                                (binding.saleMenuBottomComponent as BottomMenuComponent).setPlannerEnabled(true)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_sale, menu)

        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button is handled as a back press.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            // Returns true, so the click counts as handled and is not passed to super.
            R.id.action_user -> {
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onResume() {
        super.onResume()
        // Reads whichever fragment currently fills the container.
        val f = supportFragmentManager.findFragmentById(R.id.container)

        if (f is NotLoggedTicketFragment) {
            // Once a user counts as logged in, the app bar is shown again and the sale fragment
            // from onCreate replaces the not-logged-in one. If the sale fragment is already
            // showing, nothing changes.
            if(viewModel.userManager.isUserLoggedIn() == true) {
                ((binding.collapsingToolbarComponent as FragmentSelectionDialogBinding).appBar as AppBarLayout)
                    .setVisible(true)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.container, mainSaleFragment)
                    .commit()
            }
        }
    }
}
