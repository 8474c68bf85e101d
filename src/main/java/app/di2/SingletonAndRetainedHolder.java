package app.di2;

import android.app.Activity;

import app.subscription.data.SubscriptionRepository;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;
import di.AppComponent;

/**
 * Pairs the app component with one retained component; instances come from
 * ActivityRetainedComponent.createActivityBuilder.
 */
public final class SingletonAndRetainedHolder implements ActivityComponentBuilder {

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public SingletonAndRetainedHolder(AppComponent appComponent, ActivityRetainedComponent retainedComponent) {
        this.singletonComponent = appComponent;
        this.activityRetainedComponent = retainedComponent;
    }

    private Activity activity;

    @Override
    public SingletonAndRetainedHolder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    /**
     * The activity is a required binding of the activity scope: a build without it is a misuse.
     * The component is a new ActivityInjector over the two components held here.
     */
    @Override
    public ActivityComponent build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityInjector(singletonComponent, activityRetainedComponent, new SubscriptionRepository());
    }
}
