package app.di2;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;
import di.AppComponent;
import service.SubscriptionService;

/**
 * Groups the app, retained and activity components for fragment-level builders. It holds
 * references only.
 */
public final class FragmentDependencies implements FragmentComponentBuilder {

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final ActivityInjector activityComponent;

    public FragmentDependencies(AppComponent singletonComponent, ActivityRetainedComponent retainedComponent, ActivityInjector activityComponent) {
        this.singletonComponent = singletonComponent;
        activityRetainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    private Fragment fragment;

    @Override
    public FragmentDependencies fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    /**
     * The fragment is a required binding of the fragment scope: a build without it is a misuse.
     * The component is a new FragmentInjector over the three components held here.
     */
    @Override
    public FragmentComponent build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentInjector(singletonComponent, activityRetainedComponent, activityComponent, new SubscriptionService());
    }
}
