package app.di2;

import di.AppComponent;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component under the app component. Hilt's
 * ActivityRetainedComponentManager asks the app component for this builder
 * (retainedComponentBuilder()), hands it the activity's SavedStateHandleHolder and calls build()
 * once per retained scope (one per activity, kept across configuration changes).
 */
public final class RetainedComponentBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponent singletonComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    public RetainedComponentBuilder(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public RetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // The holder is a required binding of the retained scope: a build without it is a misuse.
        Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponent(singletonComponent);
    }
}
