/*
 * Builds the rail ticket purchase screen from its layout and fills it for the sale product passed
 * in the intent extras under "PRODUCT_KEY". bindContentView binds three required child views, then
 * sets up the bottom menu and the toolbar. When a product is present, it also places a
 * RailTicketFragment built from that product and the time repository. loadData reads the same
 * extra again and copies the product name into the toolbar titles. Both loadData and the menu
 * handlers read the binding, so bindContentView must run before them.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.rail

import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import bindings.CollapsingToolbarBinding
import bindings.ActivityBuyRailTicketBinding
import model.ClockSource as SaleProduct
import com.google.android.material.appbar.CollapsingToolbarLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import app.rail.search.BuyRailTicketBase as BaseBuyRailTicketActivity
import app.rail.search.RailSearchFragment as RailTicketFragment
import app.logarchive.TimeRepository
import app.ui.base.getAccessOnlyForOwnerWarning
import androidx.viewbinding.ViewBindings

class BuyRailTicketActivity : BaseBuyRailTicketActivity() {
    /**
     * Assigned in bindContentView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityBuyRailTicketBinding

    @Inject
    lateinit var navigator: MenuNavigator

    @Inject
    lateinit var timeRepository: TimeRepository

    val viewModel: SearchRailStopsViewModel by viewModels()

    override fun bindContentView() {
        val view = layoutInflater.inflate(R.layout.activity_buy_rail_ticket, null, false)
        // Returns a binding only when all three required views are found. For example, if the
        // toolbar is found but navigation_container is not, the exception below names
        // navigation_container.
        binding = run {
            // Holds the ID of the child view checked last, reported when it is missing
            var missingId = R.id.collapsing_toolbar_component
            val collapsingToolbarView = ViewBindings.findChildViewById<android.view.View>(view, missingId)
            if (collapsingToolbarView != null) {
                val collapsingToolbar = CollapsingToolbarBinding.bind(collapsingToolbarView)
                missingId = R.id.navigation_container
                val navigationContainer = ViewBindings.findChildViewById(view, missingId) as FragmentContainerView?
                if (navigationContainer != null) {
                    missingId = R.id.sale_type_menu_bottom_component
                    val bottomMenu = ViewBindings.findChildViewById(view, missingId) as BottomMenuComponent?
                    if (bottomMenu != null) {
                        return@run ActivityBuyRailTicketBinding(
                            view as ConstraintLayout,
                            collapsingToolbar,
                            navigationContainer,
                            bottomMenu,
                            14
                        )
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        setContentView(binding.root)

        // Launched in lifecycleScope, so the menu setup is tied to the activity's lifecycle.
        lifecycleScope.launch {
            navigator.setUpMenu(
                binding.primary as BottomMenuComponent,
                this@BuyRailTicketActivity,
                4,
                ::getAccessOnlyForOwnerWarning
            )
        }

        setSupportActionBar((binding.secondary as CollapsingToolbarBinding).toolbar as Toolbar)

        // The safe cast gives null when the extra is absent or of another type; in that case no
        // fragment is placed and the container stays empty.
        val product = intent.extras?.get("PRODUCT_KEY") as? SaleProduct

        if (product != null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.navigation_container, RailTicketFragment(product, timeRepository), null)
                .commit()
        }

        (binding.primary as BottomMenuComponent).setScope(lifecycleScope)
    }

    override fun setupListeners() {}

    override fun loadData() {
        val product = intent.extras?.get("PRODUCT_KEY") as? SaleProduct

        // Titles change only when both the product and its name are non-null; the collapsing
        // layout gets the title too, since it draws its own title.
        product?.name?.let {
            ((binding.secondary as CollapsingToolbarBinding).toolbar as Toolbar).title = it
            ((binding.secondary as CollapsingToolbarBinding).collapsingToolbar as CollapsingToolbarLayout).title = it
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button acts as back navigation and is consumed by returning true;
            // other items go to the superclass.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
