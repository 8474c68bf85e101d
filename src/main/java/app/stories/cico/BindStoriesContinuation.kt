/*
 * Builds the three-slide stories slider and shows it in the activity's frame layout. The first
 * value of the view model's stateFlow, or 0 when that flow completes empty, is written into the
 * first slide's description. The slider fragment then replaces whatever binding.frameLayout held.
 */
package app.stories.cico

import android.widget.TextView
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.stories_cico.StoriesCicoActivity
import story.StorySlide
import story.StoriesSliderFragment

suspend fun StoriesCicoActivity.bindStories() {
    val range = viewModel.stateFlow.firstOrNull() ?: 0

    // view1 gets its own variable because its description text is set after the slide is built.
    val view1 = layoutInflater.inflate(R.layout.story_cico_1, null)
    val storyView1 = view1.let {
        StorySlide(it)
    }

    val storyView2 = layoutInflater.inflate(R.layout.story_cico_2, null).let {
        StorySlide(it)
    }

    val storyView3 = layoutInflater.inflate(R.layout.story_cico_3, null).let {
        StorySlide(it)
    }

    view1.findViewById<TextView>(R.id.story_cico_1_tv_desc)?.text =
        getString(R.string.stories_cico_1_description, range.toString())

    val fragment: StoriesSliderFragment = StoriesSliderFragment.newInstance(
        listOf(storyView1, storyView2, storyView3),
        R.drawable.stories_progress_front,
        R.drawable.stories_progress_front,
        R.drawable.stories_progress_back,
        14
    )

    supportFragmentManager.beginTransaction().apply {
        replace(
            binding.frameLayout.id,
            fragment,
            null
        )
        commit()
    }
}
