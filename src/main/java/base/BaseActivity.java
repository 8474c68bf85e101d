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
        initViews();
        setupListeners();
        loadData();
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
