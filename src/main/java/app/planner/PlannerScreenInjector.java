package app.planner;

/**
 * Entry point for injecting PlannerFragment, called once from HiltBaseFragment.onAttach().
 */
public interface PlannerScreenInjector {
    void inject(PlannerFragment fragment);
}
