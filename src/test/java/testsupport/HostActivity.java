package testsupport;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import pl.fenteto.innompa.m2go.R;

/**
 * An empty Material screen whose only view is a frame with id container, for fragments under test.
 * Under TestApp it hands Hilt's fragments the app's activity component, as the app's screens do.
 */
public class HostActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    private ActivityComponentManager components;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_MaterialComponents_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.setId(R.id.container);
        setContentView(frame);
    }

    @Override
    public Object generatedComponent() {
        if (components == null) {
            components = new ActivityComponentManager(this);
        }
        return components.generatedComponent();
    }
}
