/*
 * Abstract activity whose constructor registers a listener so that inject() runs once a context is
 * available, passing the activity to MyDataActivityNavigator.onActivityReady.
 */
package app.mydata;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;

public abstract class MyDataActivityBase extends MainActivity2 {
    public boolean dispatched;

    public MyDataActivityBase() {
        super();
        this.dispatched = false;
        addOnContextAvailableListener(new ActivityDismissCallback(this));
    }

    // Hands the activity to the generated component only once.
    @Override
    public final void inject() {
        if (dispatched) {
            return;
        }
        // Set before the hand-off, so a repeat call returns early, even one made from within
        // onActivityReady.
        dispatched = true;
        MyDataActivityNavigator navigator = (MyDataActivityNavigator) generatedComponent();
        navigator.onActivityReady((MyDataActivity) this);
    }
}
