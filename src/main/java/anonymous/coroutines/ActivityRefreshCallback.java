package anonymous.coroutines;

public final class ActivityRefreshCallback implements c.b_2 {

    public final AnonymousAccountBaseActivity owner;

    public ActivityRefreshCallback(AnonymousAccountBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.inject();
    }
}
