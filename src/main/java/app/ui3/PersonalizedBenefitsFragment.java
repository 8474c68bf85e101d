/*
 * Shows a carousel of three story slides inside this fragment's layout and wires two bound views
 * to NavigationClickListener instances numbered 0 and 1. onCreateView checks for the required
 * child views and binds them. onViewCreated then inflates the slide layouts, builds a
 * StoriesSliderFragment from them and places it in the placeholder with a child fragment
 * transaction. Reaching the end of the stories has no effect here, because onStoryFinished is
 * empty.
 */
package app.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import story.StoriesSliderFragment;
import story.StorySlide;
import story.StoryFinishListener;

import ui.binding2.ConstraintImageBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;

public final class PersonalizedBenefitsFragment extends HiltBaseFragment implements StoryFinishListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onViewCreated just before the transaction that shows it.
     */
    public StoriesSliderFragment storiesSlider;
    /**
     * Created in onCreateView; onViewCreated throws UninitializedPropertyAccessException naming
     * binding if it is still null.
     */
    public ConstraintImageBinding binding;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The three slide layouts are inflated without a parent, and each is wrapped in a
        // StorySlide in the order it is inflated.
        var story1 = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.story_1, null);
        var story2 = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.story_2, null);
        var story3 = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.story_3, null);

        StorySlide[] slides = new StorySlide[3];
        Intrinsics.checkNotNullExpressionValue(story1, "story1");
        slides[0] = new StorySlide(story1);
        Intrinsics.checkNotNullExpressionValue(story2, "story2");
        slides[1] = new StorySlide(story2);
        Intrinsics.checkNotNullExpressionValue(story3, "story3");
        slides[2] = new StorySlide(story3);

        // A new slider is built on every onViewCreated, so a recreated view gets a fresh slider.
        this.storiesSlider = StoriesSliderFragment.Companion.newInstance(
                CollectionsKt.listOf(slides),
                null, null, null, 126);

        // The child fragment manager scopes the slider to this fragment, and replace removes any
        // slider already in the placeholder, so recreating the view does not stack copies.
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        StoriesSliderFragment storiesSlider = this.storiesSlider;
        if (storiesSlider == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storiesSliderFragment");
            throw null;
        }
        transaction.replace(
                pl.fenteto.innompa.m2go.R.id.personalized_benefits_fl_stories_slider_placeholder,
                storiesSlider,
                null);
        // commit schedules the transaction instead of running it now; the placeholder already
        // exists because onCreateView returned it.
        transaction.commit();

        ConstraintImageBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Indexes 0 and 1 tell the shared NavigationClickListener class which view was clicked.
        binding.imageView.setOnClickListener(
                new NavigationClickListener(this, 0)
        );

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.contentLayout.setOnClickListener(
                new NavigationClickListener(this, 1)
        );
    }

    @Override
    public void onStoryFinished() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = this.getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_personalized_benefits, (ViewGroup)null, false);
        // id tracks the view being looked up, so the thrown message names the first missing view,
        // such as intro_iv_close when that one is absent.
        int id = pl.fenteto.innompa.m2go.R.id.intro_iv_close;

        ImageView closeView = (ImageView)ViewBindings.findChildViewById(inflate, pl.fenteto.innompa.m2go.R.id.intro_iv_close);
        if (closeView != null) {
            id = pl.fenteto.innompa.m2go.R.id.personalization_skip;
            ConstraintLayout skipLayout = (ConstraintLayout)ViewBindings.findChildViewById(inflate,
                    pl.fenteto.innompa.m2go.R.id.personalization_skip);
            if (skipLayout != null) {
                id = pl.fenteto.innompa.m2go.R.id.personalized_benefits_fl_stories_slider_placeholder;
                FrameLayout placeholder = (FrameLayout)ViewBindings.findChildViewById(inflate,
                        pl.fenteto.innompa.m2go.R.id.personalized_benefits_fl_stories_slider_placeholder);
                if (placeholder != null) {
                    this.binding = new ConstraintImageBinding((ConstraintLayout)inflate, closeView, skipLayout, placeholder);
                    // All three children were found, so the binding holds them together with the
                    // root.
                    return this.binding.getLayout();
                }
            }
        }

        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
