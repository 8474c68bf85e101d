/*
 * Receives a MyDataActivity once it is ready for injection.
 */
package app.mydata;

import pl.fenteto.innompa.module.core.ui.my_data.MyDataActivity;

public interface MyDataActivityNavigator {
    void onActivityReady(MyDataActivity activity);
}
