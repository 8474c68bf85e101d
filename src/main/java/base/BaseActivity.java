package base;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

/*
 * Base activity that runs the view, listener and data setup steps after creation.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These steps run in this order after super.onCreate, so listeners and data loading can
        // rely on views already set up.
        bindContentView();
        initViews();
        setupListeners();
        bindUI();
        bindViewModel();
        loadData();
    }

    /**
     * The factory that a Hilt screen's own factory hands its view models on to: the screen's
     * component builds them with the screen's creation extras, which the screens' ViewModelLazy
     * (built without extras) does not pass.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory plain = super.getDefaultViewModelProviderFactory();
        if (this instanceof GeneratedComponentManager) {
            Object component = ((GeneratedComponentManager<?>) this).generatedComponent();
            if (component instanceof app.di2.BaseActivity) {
                return ((app.di2.BaseActivity) component).screenViewModelFactory(this, plain);
            }
        }
        return plain;
    }

    /**
     * Inflate the layout and set it as the content view (runs first)
     */
    public void bindContentView(){
    }

    /**
     * Bind views to their state, after the listeners are set up
     */
    public void bindUI(){
    }

    /**
     * Start observing the view model, before data is loaded
     */
    public void bindViewModel(){
    }

    /*
     * Find views and do initialisation
     */
    public void initViews(){
    }


    /**
     * Setup views event listeners
     */
    public void setupListeners(){
    }

    /**
     * Used to load data in activity
     */
    public void loadData(){
    }
}
