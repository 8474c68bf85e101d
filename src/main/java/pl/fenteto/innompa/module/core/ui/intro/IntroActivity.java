/*
 * Shows a stories slider on the intro screen and decides where to go when the stories end.
 * initViews binds the layout and builds the slides; loadData logs the screen, tints the status bar
 * for one carrier and builds the slides again. Each build replaces the slider fragment in its
 * placeholder. A Boolean ONBOARDING intent extra picks both the slide set and the next screen, and
 * the lazily created view model supplies the account check used at the end.
 */
package pl.fenteto.innompa.module.core.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.intro.IntroActivityBase;

import app.intro.IntroClickListener;

import app.mainui.MainActivityArgs;

import java.util.List;

import ui.binding2.ConstraintImageBinding;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

import app.base2.ActivityIntentSource;

import app.feature.FeatureFlags;

import story.StoryFinishListener;
import story.StoriesSliderFragment;
import story.StorySlide;

import menu.MenuNavigator;

public final class IntroActivity extends IntroActivityBase implements StoryFinishListener {

    public static final int DEFAULT_STATE = 0;
    /**
     * Never set in this class; loadData throws NullPointerException if it is still null there.
     */
    public MenuNavigator menuNavigator;
    /**
     * Set in initViews; setupStories throws NullPointerException if it runs before that.
     */
    public ConstraintImageBinding binding;

    /**
     * Intent extra key read by setupStories and onStoryFinished; only a Boolean true value counts
     * as onboarding.
     */
    public final String onboardingExtraKey = "ONBOARDING";
    public final ViewModelLazy viewModel;

    public IntroActivity() {
        DefaultFactoryGetter factory = new DefaultFactoryGetter(this);

        // ViewModelLazy creates IntroViewModel on the first getValue, keeping it in this
        // activity's store so it survives configuration changes, and builds it with the default
        // factory.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(IntroViewModel.class), new ViewModelStoreGetter(this), factory);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so any base-class code run during that call already sees
        // false.
        this.shouldCheckSession = false;
        super.onCreate(savedInstanceState);
    }


    @Override
    public final void initViews() {
        View root = this.getLayoutInflater().inflate(R.layout.activity_intro, null, false);
        // Same pattern as the fragment: i10 tracks the ID being checked so the exception below
        // names the first missing view.
        int i10 = R.id.intro_fl_stories_slider_placeholder;
        FrameLayout sliderPlaceholder = (FrameLayout) ViewBindings.findChildViewById(root, R.id.intro_fl_stories_slider_placeholder);
        if (sliderPlaceholder != null) {
            i10 = R.id.intro_tv_skip;
            ConstraintLayout skipLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.intro_tv_skip);
            if (skipLayout != null) {
                i10 = R.id.stories_close;
                ImageView closeView = (ImageView) ViewBindings.findChildViewById(root, R.id.stories_close);
                if (closeView != null) {
                    binding = new ConstraintImageBinding((ConstraintLayout) root, sliderPlaceholder, skipLayout, closeView);
                    this.setContentView(binding.getLayout());
                    // The action bar is hidden only if the theme supplies one.
                    androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
                    if (actionBar != null)
                        actionBar.hide();

                    if (binding == null) throw null;
                    // Index 0 marks the content layout's handler; setupStories attaches index 1 to
                    // the image view.
                    binding.contentLayout.setOnClickListener(new IntroClickListener(this, DEFAULT_STATE));

                    // Slides are built right after binding because setStories needs the
                    // placeholder to be in the content view.
                    setupStories();
                    return;
                }
            }
        }

        String resName = root.getResources().getResourceName(i10);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    @Override
    public final void loadData() {
        ((IntroViewModel) this.viewModel.getValue()).logScreen("IntroActivity screen");
        if (menuNavigator == null) throw null;
        // The status bar takes the onboarding background colour only when the navigator allows the
        // carrier named skup.
        if (menuNavigator.isCarrierAllowed("skup")) {
            Window window = this.getWindow();
            window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.onboarding_intro_background));
        }
        // Slides are rebuilt after initViews built them; the intent extra and the feature flag are
        // read afresh each time.
        setupStories();
    }

    @Override
    public final void onStoryFinished() {
        Object intro;
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            intro = extras.get(this.onboardingExtraKey);
        } else {
            intro = null;
        }
        // Any non-Boolean value, such as the string "true", becomes null and counts as not
        // onboarding.
        intro = intro instanceof Boolean ? (Boolean) intro : null;
        MainActivityArgs nextScreenArgs;
        // There are three outcomes. Onboarding true gives MainActivityArgs(null, true, 5).
        // Otherwise an unlinked account opens the unlock-full-access screen and returns without
        // further navigation, and a linked account gives MainActivityArgs(null, false, 7).
        if (Intrinsics.areEqual(intro, true)) {
            nextScreenArgs = new MainActivityArgs(null, true, 5);
        } else if (!((IntroViewModel) this.viewModel.getValue()).userManager.isAccountLinked()) {
            this.startActivity(new Intent(this, SkupUnlockFullAccessActivity.class));
            return;
        } else {
            nextScreenArgs = new MainActivityArgs(null, false, 7);
        }
        ActivityIntentSource.ActivityStarter.start(nextScreenArgs, this);
    }


    public final void setupStories() {
        Object intro;
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            intro = extras.get(this.onboardingExtraKey);
        } else {
            intro = null;
        }
        intro = intro instanceof Boolean ? (Boolean) intro : null;
        List stories;
        if (Intrinsics.areEqual(intro, true)) {
            View story1 = this.getLayoutInflater().inflate(R.layout.story_onboarding_1, null);
            FeatureFlags featureManager = this.featureManager;
            if (featureManager == null) throw null;
            if (!featureManager.cicoEnabled) {
                // 4 is View.INVISIBLE, so with cico disabled the description is hidden but still
                // takes its space in the slide.
                story1.findViewById(R.id.story1_tv_desc).setVisibility(4);
            }
            View story2 = this.getLayoutInflater().inflate(R.layout.story_onboarding_2, null);
            View story5 = this.getLayoutInflater().inflate(R.layout.story_onboarding_5, null);
            View storyPurchase = this.getLayoutInflater().inflate(R.layout.story_onboarding_purchase, null);
            View story7 = this.getLayoutInflater().inflate(R.layout.story_onboarding_7, null);


            // Five onboarding slides, in order: 1, 2, 5, purchase, 7.
            StorySlide[ ] elements = new StorySlide[] { new StorySlide(story1), new StorySlide(story2), new StorySlide(story5), new StorySlide(storyPurchase), new StorySlide(story7) };
            stories = kotlin.collections.CollectionsKt.listOf(elements);
            // Window colours change only on the onboarding path; the plain path keeps the theme's
            // colours.
            this.getWindow().getDecorView().setBackgroundColor(this.getColor(R.color.onboarding_intro_background));
            this.getWindow().setNavigationBarColor(this.getColor(R.color.black));
            this.getWindow().setNavigationBarDividerColor(this.getColor(R.color.black));
        } else {
            View story1 = this.getLayoutInflater().inflate(R.layout.story_1, null);
            View story2 = this.getLayoutInflater().inflate(R.layout.story_2, null);
            View story3 = this.getLayoutInflater().inflate(R.layout.story_3, null);
            // Three standard slides are used when the extra is absent, false or not a Boolean.
            StorySlide[ ] elments = new StorySlide[] { new StorySlide(story1), new StorySlide(story2), new StorySlide(story3)};

            stories = kotlin.collections.CollectionsKt.listOf(elments);
        }

        this.setStories(stories);
        if (binding == null) throw null;
        binding.imageView.setOnClickListener(new IntroClickListener(this, 1));
    }

    public final void setStories(List<StorySlide> stories) {
        int defaultIndex = StoriesSliderFragment.DEFAULT_INDEX;
        Integer nextStoryDrawable = R.drawable.stories_progress_front;
        StoriesSliderFragment storiesSlider = StoriesSliderFragment.Companion.newInstance(stories, nextStoryDrawable, nextStoryDrawable, R.drawable.stories_progress_back, 14);
        // Puts the stories slider into its placeholder
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        // replace removes any slider already in the placeholder, so repeated setupStories calls
        // leave a single slider.
        transaction.replace(R.id.intro_fl_stories_slider_placeholder, storiesSlider, null);
        transaction.commit();
    }
}
