package base;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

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
