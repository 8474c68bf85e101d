/*
 * Hosts the travel profile screen: it inflates the layout by hand, checks that the fragment
 * container and bottom menu exist, builds the binding from them and sets it as the content view.
 * It then has the injected navigator set up the bottom menu in a lifecycle coroutine, and it adds
 * the passenger profile fragment to the container. The toolbar gets a title and a back arrow.
 * `navigator` must be injected before that coroutine runs, because reading an unset lateinit
 * property throws.
 */
package pl.fenteto.innompa.module.travel_profile.ui.travel_profile

import android.view.Menu
import android.view.MenuItem
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import app.zennebex.PassengerProfileFragment
import bindings.ActivityTravelProfileBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import menu.MenuNavigator
import app.ui.base.getAccessOnlyForOwnerWarning
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import zennebex.ZenneBexActivityBase
import viewutil.ChildViews

class ZenneBexActivity : ZenneBexActivityBase() {
  lateinit var binding: ActivityTravelProfileBinding
  @Inject lateinit var navigator: MenuNavigator

  //region ZenneBexActivityBase overrides
  override fun bindContentView() {
    val view = layoutInflater.inflate(R.layout.activity_travel_profile, null, false)
    // Holds the ID being looked up, so the exception names the first view that is absent; if the
    // container is found but the menu is not, the message names menu_bottom_component.
    var missingId = R.id.container
    val container = ChildViews.find<FragmentContainerView>(view, R.id.container)
    if (container != null) {
      missingId = R.id.menu_bottom_component
      val menuBottomComponent = ChildViews.find<BottomMenuComponent>(view, R.id.menu_bottom_component)
      if (menuBottomComponent != null) {
        // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        binding = ActivityTravelProfileBinding(view as ConstraintLayout, container, menuBottomComponent, 1)
        setContentView(binding.getRoot())

        // The coroutine is cancelled when the activity's lifecycle is destroyed, and it starts
        // only after setContentView has been called.
        lifecycleScope.launch {
          navigator.setUpMenu(
            binding.menuBottomComponent as BottomMenuComponent,
            this@ZenneBexActivity,
            0,
            this@ZenneBexActivity::getAccessOnlyForOwnerWarning
          )
        }
        // Returning here skips the throw, which is reached only when a lookup returned null.
        return
      }
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun addZenneBexFragment() {
    // Uses add, not replace, so every call puts another fragment into the container.
    supportFragmentManager.commit {
      add(R.id.container, PassengerProfileFragment())
    }
  }
  //endregion

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    supportActionBar?.apply {
      title = getString(R.string.travel_profile_header)
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_arrow_back_24)
    }
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem) =
    if (item.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
}
