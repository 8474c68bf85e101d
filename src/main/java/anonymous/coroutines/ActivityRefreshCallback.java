package anonymous.coroutines;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityRefreshCallback implements OnContextAvailableListener {

    public final AnonymousAccountBaseActivity owner;

    public ActivityRefreshCallback(AnonymousAccountBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.inject();
    }
}
