package story

import android.content.Context
import android.widget.LinearLayout

/*
 * The names the stories slider uses for its host callback, its progress-bar row and the bars'
 * animation.
 */

/** The host that is told when the last story ended or the stories were skipped. */
typealias StoriesSliderCallback = StoryFinishListener

/** Tells the host the stories are over. */
fun StoryFinishListener.onStoriesFinished() = onStoryFinished()

private typealias ProgressBarRow = ProgressBarContainer

/**
 * Builds the row of progress bars: [callback] hears the bars' events, the drawables (null for the
 * default look) paint the bars' front, full and back parts.
 */
fun ProgressBarContainer(
    context: Context,
    callback: ProgressCallback,
    firstDrawable: Int?,
    secondDrawable: Int?,
    thirdDrawable: Int?
): ProgressBarContainer = ProgressBarRow(context, callback, firstDrawable, secondDrawable, thirdDrawable)

/** The layout of each progress bar: an equal share of the row. */
val ProgressBarContainer.firstParams: LinearLayout.LayoutParams
    get() = barLayoutParams

/** The layout of the spacers between and around the bars. */
val ProgressBarContainer.restParams: LinearLayout.LayoutParams
    get() = spaceLayoutParams

/** Whether the animation is held (paused); while held its progress stands still. */
var PauseableScaleAnimation.running: Boolean
    get() = frozen
    set(value) {
        frozen = value
    }
