package invoice.tasks;

import pl.fenteto.spo.mob.quamedex.ui.transaction.invoice.InvoiceActivity;

import android.os.Bundle;

import app.ui.base.MainActivity2;

public abstract class InvoiceActivityBase extends MainActivity2 {
    public boolean injected = false;

    public InvoiceActivityBase() {
        // Registered in the constructor so injection is hooked up before any lifecycle callback
        // runs. The injected flag keeps it to once.
        addOnContextAvailableListener(new InvoiceActivityCallback(this));
    }

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            ((InvoiceActivityInjector) generatedComponent()).inject((InvoiceActivity) this);
        }
    }

    // The screen's hooks: the content is built once the activity is created (after injection and
    // the base's set-up), the data hooks frame the activity's life.
    public abstract void setupContent();

    public abstract void onDataReady();

    public abstract void onDataCleared();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent();
        onDataReady();
    }

    @Override
    public void onDestroy() {
        onDataCleared();
        super.onDestroy();
    }
}
