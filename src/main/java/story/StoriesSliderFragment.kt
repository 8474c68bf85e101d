/*
 * Shows a sequence of story slides in a content slot, with a row of timed progress bars, one per
 * slide. newInstance puts the drawables and a duration into the arguments and keeps the slide list
 * in a field. onCreateView builds the bar container from those arguments, binds the layout, wires
 * the touch and click listeners, builds the bars and starts the first one. Each
 * onBarVisibility(true) advances currentIndex, swaps in that slide's view and starts its bar; past
 * the last slide the host context is notified. onDestroyView cancels and drops every bar
 * animation.
 */
package story

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.documents.ui.ClickDispatcher
import pl.fenteto.innompa.m2go.R
import ui.binding2.StoriesSliderFragmentBinding

class StoriesSliderFragment : Fragment(), ProgressCallback {

    /**
     * Built in onCreateView only when arguments exist; setupProgressBars reads the drawables,
     * layout params and callback for every bar from it.
     */
    private lateinit var progressBarsView: ProgressBarContainer

    private lateinit var binding: StoriesSliderFragmentBinding

    /**
     * The view now holding the content slot. swapActiveView uses its parent and child position to
     * place the next slide, so it must stay attached there.
     */
    lateinit var activeView: View

    /**
     * Set directly by newInstance and not stored in the arguments, so a fragment the system
     * recreated has null here.
     */
    @JvmField var stories: List<StorySlide>? = null

    @JvmField var lastTouchTime: Long = 0

    @JvmField val defaultDuration = 200L

    /**
     * Holds one bar per slide, in slide order, so currentIndex indexes it directly.
     */
    @JvmField val progressBars = ArrayList<PauseableProgressBar>()
    /**
     * Slide count from the last setupProgressBars call; -1 until then.
     */
    private var storyCount = -1
    /**
     * Index of the slide and bar in progress; -1 means none, which pauseStory checks before
     * indexing.
     */
    @JvmField var currentIndex = -1

    companion object {

        const val DEFAULT_INDEX = 0

        private const val ARG_MAX_PROGRESS_DRAWABLE = "ARG_MAX_PROGRESS_DRAWABLE"

        private const val ARG_FRONT_PROGRESS_DRAWABLE = "ARG_FRONT_PROGRESS_DRAWABLE"

        private const val ARG_BACK_PROGRESS_DRAWABLE = "ARG_BACK_PROGRESS_DRAWABLE"

        private const val ARG_TEXT_SKIP_BUTTON = "ARG_TEXT_SKIP_BUTTON"

        private const val ARG_VISIBLE_SKIP_BUTTON = "ARG_VISIBLE_SKIP_BUTTON"

        private const val ARG_MAX_DURATION_DOUBLE_CLICK = "ARG_MAX_DURATION_DOUBLE_CLICK"

        /**
         * Absent drawables are stored as -1, which onCreateView maps back to null. The skip button
         * is stored as hidden with no text, and the duration goes under the double-click key. Bars
         * are built here only if the fragment is already added; otherwise onCreateView builds
         * them.
         */
        fun newInstance(
            stories: List<StorySlide>,
            @DrawableRes front: Int? = null,
            @DrawableRes max: Int? = null,
            @DrawableRes back: Int? = null,
            duration: Long = 500L
        ): StoriesSliderFragment = StoriesSliderFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_VISIBLE_SKIP_BUTTON, false)
                putString(ARG_TEXT_SKIP_BUTTON, null)
                putLong(ARG_MAX_DURATION_DOUBLE_CLICK, duration)
                putInt(ARG_FRONT_PROGRESS_DRAWABLE, front ?: -1)
                putInt(ARG_MAX_PROGRESS_DRAWABLE, max ?: -1)
                putInt(ARG_BACK_PROGRESS_DRAWABLE, back ?: -1)
            }
            this.stories = stories
            if (isAdded) setupProgressBars(stories)
        }
    }

    /**
     * Example with 3 slides: at currentIndex 2, 2 >= 3-1, so the host is notified and no bar
     * starts. At currentIndex 1 the index becomes 2, slide 2's view is swapped in and bar 2
     * starts. With visible false the index stays and the current bar's animation starts over.
     */
    override fun onBarVisibility(visible: Boolean) {
        if (visible) {
            if (currentIndex >= storyCount - 1) {
                notifyStoriesFinished()
                return
            } else {
                currentIndex++
                stories?.get(currentIndex)
                    ?.let { story -> swapActiveView(activeView = activeView, newView = story.view) }
            }
        }
        startProgressAnimation(currentIndex)
    }

    override fun onBarStarted() {
    }

    /**
     * currentIndex must already be a valid slide index and activeView must be attached, because
     * the first step swaps in that slide's view. The bar row is then rebuilt from scratch and the
     * container is added to the root.
     */
    fun setupProgressBars(stories: List<StorySlide>) {
        storyCount = stories.size
        swapActiveView(activeView = activeView, newView = stories[currentIndex].view)
        progressBars.clear()
        progressBarsView.removeAllViews()

        for (position in 0 until storyCount) {
            val progressBar = PauseableProgressBar(
                progressBarsView.context,
                stories[position].duration,
                progressBarsView.firstDrawable,
                progressBarsView.secondDrawable,
                progressBarsView.thirdDrawable
            ).apply {
                layoutParams = progressBarsView.firstParams.apply {
                    setMargins(10, 15, 10, 10)
                }
                callback = progressBarsView.callback
            }
            progressBars.add(progressBar)
            // The first and last bars are padded with a spacer on their outer side
            var barView: View = progressBar
            // The last bar is added here and barView becomes a spacer added after it; the first
            // bar gets a spacer added before it. With a single slide, position 0 is also the last,
            // so only the trailing spacer is added.
            if (position == 0 || position + 1 == storyCount) {
                if (position + 1 == storyCount) {
                    progressBarsView.addView(barView)
                    barView = View(progressBarsView.context).apply {
                        layoutParams = progressBarsView.restParams
                    }
                } else {
                    val spacer = View(progressBarsView.context).apply {
                        layoutParams = progressBarsView.restParams
                    }
                    progressBarsView.addView(spacer)
                }
            }
            progressBarsView.addView(barView)
        }
        binding.resolveRoot().addView(progressBarsView)
    }

    /**
     * Needs startProgressAnimation to have run for the current bar, since the !! throws on a null
     * animation. If the animation is not running, its offset is reset to 0 and it is flagged as
     * running.
     */
    fun pauseStory() {
        if (currentIndex < 0) return
        val progressBar = progressBars[currentIndex]
        progressBar.paused = true
        val animation = progressBar.animation!!
        if (!animation.running) {
            animation.pauseOffset = 0
            animation.running = true
        }
    }

    /**
     * Inserts newView at the same child index in the same parent, sized to fill it, and records it
     * as the new activeView. activeView's parent must be a ViewGroup for the cast to succeed.
     */
    fun swapActiveView(activeView: View, newView: View) {
        val parent = activeView.parent as ViewGroup
        val index = parent.indexOfChild(activeView)
        parent.removeView(activeView)
        newView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        this.activeView = newView
        parent.addView(newView, index)
    }

    /**
     * Only a context that implements StoriesSliderCallback is told; any other context gets no
     * signal at the end.
     */
    fun notifyStoriesFinished() {
        if (context is StoriesSliderCallback) {
            (context as StoriesSliderCallback).onStoriesFinished()
        }
    }

    /**
     * Each call creates a fresh PauseableScaleAnimation with the bar's own duration and hides
     * maxView. The animation runs linearly on initView, and fillAfter keeps its final frame once
     * it ends.
     */
    fun startProgressAnimation(i: Int) {
        val progressBar = progressBars[i]
        progressBar.maxView.visibility = View.GONE

        progressBar.animation = PauseableScaleAnimation()
        val animation = progressBar.animation!!
        animation.duration = progressBar.duration
        animation.interpolator = LinearInterpolator()
        animation.setAnimationListener(StoryAnimationListener(progressBar))
        animation.fillAfter = true
        progressBar.initView.startAnimation(animation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val context = requireContext()
        // The arguments must be set before the view is created, as newInstance does, because
        // progressBarsView is only built here.
        arguments?.let { args ->
            progressBarsView = ProgressBarContainer(
                context = context,
                callback = this,
                firstDrawable = args.getInt(ARG_FRONT_PROGRESS_DRAWABLE).takeIf { it != -1 },
                secondDrawable = args.getInt(ARG_MAX_PROGRESS_DRAWABLE).takeIf { it != -1 },
                thirdDrawable = args.getInt(ARG_BACK_PROGRESS_DRAWABLE).takeIf { it != -1 },
            )
        }

        val rootView = layoutInflater.inflate(R.layout.stories_slider_fragment, null, false)
        // Every required view is looked up by ID, and a missing one raises NullPointerException
        // naming the resource.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        val leftSide = rootView.findViewById<LinearLayout?>(R.id.left_side)
            ?: throw missingView(R.id.left_side)
        val rightSide = rootView.findViewById<LinearLayout?>(com.facebook.stetho.R.id.right_side)
            ?: throw missingView(com.facebook.stetho.R.id.right_side)
        val skipButton = rootView.findViewById<Button?>(R.id.skip_button)
            ?: throw missingView(R.id.skip_button)
        val viewPlaceholder = rootView.findViewById<FrameLayout?>(R.id.view_placeholder)
            ?: throw missingView(R.id.view_placeholder)
        binding = StoriesSliderFragmentBinding(
            rootView as ConstraintLayout,
            leftSide,
            rightSide,
            skipButton,
            viewPlaceholder,
            8
        )

        // The skip button is shown only when this flag is true. Its text is replaced only when a
        // text argument is present.
        if (arguments?.getBoolean(ARG_VISIBLE_SKIP_BUTTON) == true) {
            binding.versionText.visibility = View.VISIBLE
            if (arguments?.getString(ARG_TEXT_SKIP_BUTTON) != null) {
                binding.versionText.text = arguments?.getString(ARG_TEXT_SKIP_BUTTON)
            }
        }

        // The two touch areas get indexes 0 and 1 and the skip button click gets 2, each bound to
        // this fragment.
        binding.switchOne.setOnTouchListener(StoryTouchListener(this, 0))
        binding.documentText.setOnTouchListener(StoryTouchListener(this, 1))
        binding.versionText.setOnClickListener(ClickDispatcher(2, this))

        // activeView starts as the placeholder, so setupProgressBars swaps the first slide into
        // the placeholder's position.
        currentIndex = DEFAULT_INDEX
        activeView = binding.contentView

        stories?.let { setupProgressBars(it) }
        // Without stories (a fragment the system recreated) no bar is built; index -1 marks none active.
        if (progressBars.isNotEmpty()) startProgressAnimation(currentIndex) else currentIndex = -1

        return binding.resolveRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Each listener is detached before cancel so that cancelling cannot reach
        // StoryAnimationListener. The animation reference is then dropped.
        progressBars.forEach { progressBar ->
            progressBar.animation?.apply {
                setAnimationListener(null)
                cancel()
                progressBar.animation = null
            }
        }
        // An empty list lets a later onCreateView rebuild the bars from nothing.
        progressBars.clear()
    }
}
