package app.cardsui;

import app.base2.HiltGeneratedActivity;

import pl.fenteto.spo.mob.quamedex.ui.cards.CardsActivity;

public abstract class HiltActivityBase extends app.ui.base.MainActivity2 {
    public boolean injected = false;

    /**
     * Injection is deferred to the listener instead of running in the constructor.
     */
    public HiltActivityBase() {
        this.addOnContextAvailableListener(new ActivityInjectListener(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Runs once. The cast requires this activity to be a CardsActivity.
            CardsActivityBinder binder = (CardsActivityBinder) this.generatedComponent();
            binder.bindActivity((CardsActivity) this);
        }
    }

    /**
     * The screen puts its first fragment in place here, right after its content view is bound
     * (BaseActivity.onCreate runs initViews after bindContentView).
     */
    @Override
    public void initViews() {
        super.initViews();
        initNavigation();
    }

    /** Shows the screen's first fragment; the cards screen shows its card list. */
    public void initNavigation() {
    }
}
