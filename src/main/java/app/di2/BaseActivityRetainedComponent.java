/*
 * Abstract base that answers Hilt's retained-lifecycle and activity-builder entry points by
 * forwarding each to one abstract method, so a subclass implements only lifecycle() and
 * createActivityBuilder(). Both bridge methods are final, so the forwarding cannot be overridden.
 */
package app.di2;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public abstract class BaseActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.internal.GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    /**
     * Hilt receives from getActivityRetainedLifecycle() whatever this returns;
     * ActivityRetainedComponent returns its cached instance.
     */
    public abstract ActivityRetainedLifecycle lifecycle();

    public abstract SingletonAndRetainedHolder createActivityBuilder();

    /** Hilt's ActivityRetainedComponentManager reads the retained lifecycle through this. */
    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle();
    }

    /** Hilt's ActivityComponentManager builds each activity's component through this. */
    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        return createActivityBuilder();
    }
}
