package timetables;

/**
 * Runs the owner's dependency injection when a() is invoked; TimeTablesBase makes it happen once.
 */
public final class TimeTablesInitTrigger implements c.b_2 {
    public final TimeTablesBase target;

    public TimeTablesInitTrigger(TimeTablesBase target) {
        this.target = target;
    }

    @Override
    public final void a() {
        target.injectDependencies();
    }
}
