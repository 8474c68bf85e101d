/*
 * Shows the test layout and watches an integer LiveData tied to the activity lifecycle.
 */
package pl.fenteto.spo.mob.lib.apputils.test;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import base.BaseActivity;

import pl.fenteto.innompa.m2go.R;

public final class TestActivity extends BaseActivity {

    /**
     * Starts with no value, so the observer fires only for values set later.
     */
    public final MutableLiveData<Integer> counter = new MutableLiveData<>();

    @Override
    public final void setupListeners() {
        counter.observe(this, new TestActivity.IntegerObserver());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    /**
     * Null values are skipped; any other value must be an Integer or the cast throws.
     */
    static final class IntegerObserver<T> implements Observer {
        @Override
        public final void onChanged(Object it) {
            if (it != null) {
                // The value is not used.
                Integer value = (Integer) it;
            }

        }
    }
}
