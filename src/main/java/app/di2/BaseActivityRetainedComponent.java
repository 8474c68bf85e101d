package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;

/**
 * Contract for the retained scope: it supplies a lifecycle object and a holder for activity
 * builders.
 */
public abstract class BaseActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent {

    public abstract ActivityRetainedLifecycle lifecycle();

    public abstract SingletonAndRetainedHolder createActivityBuilder();
}
