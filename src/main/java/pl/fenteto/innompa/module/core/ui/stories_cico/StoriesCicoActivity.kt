/*
 * Shows a full-screen stories sequence and then hands the user on to the cico screen. initViews
 * inflates the layout, paints the window and starts binding the stories on the activity's
 * lifecycle scope. It also records that the user saw them. Every exit (story end or either close
 * control) goes through endStories, which navigates and then finishes this activity.
 */
package pl.fenteto.innompa.module.core.ui.stories_cico

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import databinding.ActivityStoriesCicoBinding
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import app.stories.cico.StoriesCicoActivityBase
import app.stories.cico.bindStories
import app.stories.cico.userSawStoriesCico
import story.StoryFinishListener

class StoriesCicoActivity : StoriesCicoActivityBase(), StoryFinishListener {

    lateinit var binding: ActivityStoriesCicoBinding

    val viewModel: StoriesCicoViewModel by viewModels()

    override fun initViews() {
        binding = ActivityStoriesCicoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.statusBarColor = ContextCompat.getColor(this, R.color.onboarding_intro_background)
        window.decorView.setBackgroundColor(getColor(R.color.onboarding_intro_background))
        window.navigationBarColor = getColor(R.color.black)
        window.navigationBarDividerColor = getColor(R.color.black)

        lifecycleScope.launch { bindStories() }

        // This runs on the view model's scope with its IO dispatcher, so the record is not tied to
        // the activity's lifecycle scope like the binding above.
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) { viewModel.userSawStoriesCico() }

        binding.storiesCicoClDown.setOnClickListener { endStories() }
        binding.storiesCicoIvClose.setOnClickListener { endStories() }
    }

    override fun onStoryFinished() = endStories()

    /** A tap on either close control (StoriesCicoClickListener): ends the stories. */
    fun handleClick() = endStories()

    /**
     * A missing extras bundle gives null, and null == true is false, so the plain mode is used;
     * finish runs only after navigateToCico returns.
     */
    fun endStories() {
        lifecycleScope.launch {
            viewModel.menuNavigator.navigateToCico(
                applicationContext,
                intent.extras?.getBoolean("IS_CICO_OTHER_MODE_ARG") == true
            )
            finish()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
