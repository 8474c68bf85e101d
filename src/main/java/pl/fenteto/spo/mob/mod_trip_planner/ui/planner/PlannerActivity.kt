/*
 * Hosts a trip planner screen. On creation it inflates the layout, reads start and end place
 * strings from the launching intent, and passes them as arguments to a form fragment placed in the
 * layout's placeholder. A lifecycle-bound coroutine collects a UI state stream and uses it to show
 * or hide a bottom component. Touches outside a focused text field clear that field's focus and
 * hide the keyboard.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.planner

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import javax.inject.Inject
import menu.MenuNavigator
import app.planner.PlannerFragment as PlanFormFragment
import planner.PlannerActivityBase
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.m2go.databinding.ActivityPlannerBinding

class PlannerActivity : PlannerActivityBase() {

    @Inject
    lateinit var viewModelFactory: MenuNavigator

    private val viewModel: PlannerViewModel by viewModels()

    lateinit var binding: ActivityPlannerBinding

    private var startPlaceCoordinates: String? = null
    private var startPlaceName: String? = null
    private var endPlaceCoordinates: String? = null
    private var endPlaceName: String? = null

    /**
     * The check runs only on press-down. It drops focus only when an EditText holds it and the
     * touch lies outside that field. The event is always passed on to the default dispatch
     * afterwards, so taps still reach their targets.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // rawX and rawY are screen coordinates, which match the global rectangle. For
                // example, a field spanning x 0..1080 and y 400..520 keeps focus for a tap at
                // (500, 450) but loses it at (500, 900).
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm: InputMethodManager =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The extras must be read first, because the fragment's argument bundle is built from the
        // fields they set.
        getStartAndEndLocalizationFromExtras()
        configureNavigationComponent()

        lifecycleScope.launch {
            launch {
                // States are handled as they arrive. Null states are skipped, and states other
                // than Refresh and Hide leave the bottom component unchanged.
                viewModelFactory.get(MenuViewModel::class, this@PlannerActivity)
                    .uiState.collect { uiState ->
                        if (uiState != null) {
                            when (uiState) {
                                is MapSampleUiState.Refresh -> {
                                    binding.startMenuBottomComponent.apply {
                                        isVisible = true
                                        setButtonsAndInputsVisibility(true)
                                        refreshItem(uiState.data)
                                        changeSaveButtonVisible(
                                            true
                                        )
                                        // Save is active only when both names are non-null and
                                        // non-empty. For example, firstName "Ann" with lastName ""
                                        // leaves it inactive.
                                        changeSaveButtonActive(
                                            uiState.data.firstName?.isNotEmpty() == true
                                                    && uiState.data.lastName?.isNotEmpty() == true
                                        )
                                    }
                                }

                                is MapSampleUiState.Hide -> {
                                    binding.startMenuBottomComponent.apply {
                                        isVisible = false
                                    }
                                }

                                else -> {}
                            }

                        }
                    }
            }
        }

        binding.startMenuBottomComponent.setScope(lifecycleScope)
    }

    /**
     * Only non-null fields become arguments, under the same keys used for the intent extras, so a
     * missing value is absent rather than null.
     */
    private fun configureNavigationComponent() {
        val fragment = PlanFormFragment().apply {
            arguments = Bundle().apply {
                startPlaceCoordinates?.let { putString("START_PLACE_COORDINATES_ARG", it) }
                startPlaceName?.let { putString("START_PLACE_NAME_ARG", it) }
                endPlaceCoordinates?.let { putString("END_PLACE_COORDINATES_ARG", it) }
                endPlaceName?.let { putString("END_PLACE_NAME_ARG", it) }
            }
        }

        // replace discards any fragment already in the placeholder. Because onCreate runs again
        // after recreation, the form is rebuilt from the intent each time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.planner_fl_placeholder, fragment)
            .commit()
    }


    /**
     * With no extras at all, every field stays null. When both start values are present, the end
     * fields stay null, so the fragment receives only the start place.
     */
    private fun getStartAndEndLocalizationFromExtras() {
        startPlaceCoordinates = intent.extras?.getString("START_PLACE_COORDINATES_ARG")
        startPlaceName = intent.extras?.getString("START_PLACE_NAME_ARG")
        // The end place is only read when the start place is incomplete
        if (startPlaceCoordinates == null || startPlaceName == null) {
            endPlaceCoordinates =
                intent.extras?.getString("END_PLACE_COORDINATES_ARG")
            endPlaceName = intent.extras?.getString("END_PLACE_NAME_ARG")
        }
    }


}
