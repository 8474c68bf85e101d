/*
 * Runs the cards screen. It inflates the layout, sets up the bottom menu in a coroutine and places
 * a CardsFragment in the navigation container. It also follows network availability from
 * CardsViewModel: while the network is lost, losing or unavailable it shows the Wi‑Fi banner and
 * turns off the planner entry, and otherwise it reverses both. bindViewModel and setToolbarTitle
 * read binding, which is assigned only in bindContentView, so that method must run first or
 * lateinit access throws. The collapsing component's toolbar becomes the action bar, and its home
 * arrow acts as back.
 */
package pl.fenteto.spo.mob.quamedex.ui.cards

import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.cardsui.CardsFragment
import app.cardsui.HiltActivityBase
import pl.fenteto.innompa.m2go.databinding.ActivityCardsBinding
import availability.Availability
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import pl.fenteto.innompa.m2go.R
import app.ui.base.getAccessOnlyForOwnerWarning

class CardsActivity : HiltActivityBase() {
    lateinit var binding: ActivityCardsBinding
    /**
     * This class never assigns navigator, so it must be set before bindContentView launches
     * setUpMenu, or the coroutine throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: MenuNavigator

    private val viewModel: CardsViewModel by viewModels()

    override fun bindContentView() {
        binding = ActivityCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.menuBottomComponent.setScope(lifecycleScope)
        // Launched in lifecycleScope, so menu setup is cancelled together with the activity's
        // lifecycle.
        lifecycleScope.launch {
            navigator.setUpMenu(
                component = binding.menuBottomComponent,
                activity = this@CardsActivity,
                0,
                accessOnlyForOwnerMsgProvider = this@CardsActivity::getAccessOnlyForOwnerWarning
            )
        }
        // Throws ClassCastException if secondaryView is not a Toolbar. Setting it here is what
        // makes supportActionBar non-null in onCreateOptionsMenu.
        setSupportActionBar(binding.collapsingToolbarComponent.secondaryView as Toolbar)
    }

    override fun initNavigation() {
        supportFragmentManager.commit {
            // replace rather than add, so running this again still leaves a single CardsFragment
            // in the container.
            replace(R.id.navigation_container, CardsFragment())
        }
    }

    override fun bindViewModel() {
        viewModel.observeNetworkState().onEach {
            when (it) {
                // Only these three states count as offline; every other Availability value
                // restores the banner and planner to the online state.
                Availability.LOST, Availability.LOSING, Availability.UNAVAILABLE -> {
                    binding.wifiBanner.setBannerVisible(true)
                    binding.menuBottomComponent.setPlannerEnabled(false)
                }
                else -> {
                    binding.wifiBanner.setBannerVisible(false)
                    binding.menuBottomComponent.setPlannerEnabled(true)
                }
            }
        }.launchIn(lifecycleScope)
    }

    fun setToolbarTitle(collapsingTitleGravity: Int?, title: String?) {
        (binding.collapsingToolbarComponent.secondaryView as Toolbar).title = title
        (binding.collapsingToolbarComponent.extra as CollapsingToolbarLayout).title = title
        // A null gravity keeps the current expanded-title gravity, while the title itself is
        // always overwritten on both views.
        collapsingTitleGravity?.let {
            (binding.collapsingToolbarComponent.extra as CollapsingToolbarLayout).expandedTitleGravity = it
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // If no action bar has been set, run is skipped and the menu is created without these
        // settings.
        supportActionBar?.run {
            title = getString(R.string.cards_main_header)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_left_arrow_h)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow arrives as android.R.id.home and is treated the same as a back
        // press.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
}
