/*
 * Kotlin lambda with one argument that forwards a Boolean toggle from the planner to the owning
 * fragment's updateAvatar.
 */
package app.planner;

public final class PlannerToggleHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PlannerFragment owner;

    public PlannerToggleHandler(PlannerFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object object0) {
        Boolean toggle = (Boolean)object0;
        PlannerFragment tmp0 = this.owner;
        // A null toggle throws here with the name "it" before updateAvatar is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toggle, "it");
        tmp0.updateAvatar(toggle);
        return kotlin.Unit.INSTANCE;
    }
}
