/*
 * Builds a screen with a login button above the shared bottom menu. initViews inflates the layout,
 * checks each required child view and stores a BottomMenuBinding that loadData and onResume both
 * read. Because binding is lateinit, either of them throws if it runs before initViews assigns it.
 * loadData wires the button to the login action and sets up the menu inside a lifecycle coroutine.
 * onResume resets the loading view and the button each time the screen comes back to the
 * foreground.
 */
package pl.fenteto.innompa.module.core.ui.not_logged

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ixmenix.AppHelpers
import app.support.OnClickDispatcher
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.base.MainActivity2 as AppActivity
import menu.MenuNavigator
import menu.setUpMenu
import app.ui.base.getAccessOnlyForOwnerWarning
import ui.binding2.BottomMenuBinding
import ui.binding2.StatusBinding
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.common.ui.bottom_menu.BottomMenuComponent
import androidx.viewbinding.ViewBindings

class NotLoggedMyAccountActivity : AppActivity() {

    /**
     * Injected before use; loadData reads it only to set up the bottom menu.
     */
    @Inject
    internal lateinit var navigator: MenuNavigator

    /**
     * Set only on the success path of initViews, holding the root layout, the loading view's
     * binding, the login button and the bottom menu.
     */
    lateinit var binding: BottomMenuBinding

    override fun initViews() {
        val view = layoutInflater.inflate(R.layout.activity_not_logged_my_account, null, false)
        // Every required view is checked in turn; the id of the first missing one is reported.
        var id = R.id.content
        // The image, description, guideline and title are only checked for presence; they are not
        // kept in the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.content) != null) {
            id = R.id.description
            if (ViewBindings.findChildViewById<TextView>(view, R.id.description) != null) {
                id = R.id.guideline50
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guideline50) != null) {
                    id = R.id.loading_view
                    val loadingView = ViewBindings.findChildViewById<View>(view, R.id.loading_view)
                    if (loadingView != null) {
                        val contentBinding = StatusBinding.bind(loadingView)
                        id = R.id.login
                        val actionButton = ViewBindings.findChildViewById<Button>(view, R.id.login)
                        if (actionButton != null) {
                            id = R.id.menu_bottom_component
                            val bottomMenu =
                                ViewBindings.findChildViewById<BottomMenuComponent>(view, R.id.menu_bottom_component)
                            if (bottomMenu != null) {
                                id = R.id.title
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                                    // The cast requires the layout root to be a ConstraintLayout,
                                    // otherwise it throws ClassCastException; the last argument is
                                    // 0 here and 1 on the travel screen.
                                    binding = BottomMenuBinding(
                                        view as ConstraintLayout,
                                        contentBinding,
                                        actionButton,
                                        bottomMenu,
                                        0
                                    )
                                    setContentView(binding.layout)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check, with id naming the first missing view; for example, a
        // layout without the login button reports R.id.login.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun loadData() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // The tap shows the loading view and disables the button so repeat taps do nothing;
        // onResume restores both.
        // It then starts the login screen and closes this one (OnClickDispatcher).
        binding.actionButton.setOnClickListener {
            AppHelpers.setVisible(binding.contentBinding.content, true)
            it.isEnabled = false
            OnClickDispatcher(14, binding, this@NotLoggedMyAccountActivity).onClick(it)
        }

        // The coroutine is cancelled with the activity's lifecycle; the menu's scope is assigned
        // only after setUpMenu returns, so it stays unset while setup runs.
        lifecycleScope.launch {
            navigator.setUpMenu(
                bottomMenu = binding.bottomMenu,
                context = this@NotLoggedMyAccountActivity,
                selectedItem = 5,
                warningFlow = { getAccessOnlyForOwnerWarning(it) }
            )

            binding.bottomMenu.scope = lifecycleScope
        }
    }

    override fun onResume() {
        super.onResume()
        AppHelpers.setVisible(binding.contentBinding.content, false)
        binding.actionButton.isEnabled = true
    }
}
