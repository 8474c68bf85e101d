package app.di2;

/**
 * Contract for the retained scope: it supplies a lifecycle object and a holder for activity
 * builders.
 */
public abstract class BaseActivityRetainedComponent {

    public abstract fc.a_2 lifecycle();

    public abstract SingletonAndRetainedHolder createActivityBuilder();
}
