package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

/*
 * Base fragment that takes its content view from createContentView and runs the view
 * and data setup steps once the view is created.
 */
public class BaseFragment extends Fragment {

    public final String logTag = getClass().getSimpleName();

    /**
     * Bind Fragments content view; subclasses must override it
     */
    public View createContentView() {
        // Fails at once, naming the class, when a subclass does not override this.
        throw new ExceptionInInitializerError(Intrinsics.stringPlus(this.logTag, ", bindContentView method must be overwritten, do not call super"));
    }

    /**
     * Setup views
     */
    public void setupViews() { bindUI(); }

    /** Sets up the views and their listeners; the default view set-up step (setupViews) runs it. */
    public void bindUI() { }

    /**
     * Bind data
     */
    public void bindData() { }

    /**
     * Bind Fragments content view under the name most subclasses override; falls back to
     * bindContentView and then to createContentView, which throws when none is overridden.
     */
    public View bindContentView2() {
        return bindContentView();
    }

    public View bindContentView() {
        return createContentView();
    }

    /**
     * Setup views, for subclasses that use this name; runs after setupViews.
     */
    public void initViews() { }

    /**
     * Start observing data, for subclasses that use this name; runs after initViews.
     */
    public void initObservers() { }

    /**
     * Bind the view model, for subclasses that use this name; runs after initObservers.
     */
    public void bindViewModel() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflater and container are not used; the subclass builds the whole view.
        return bindContentView2();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Views are set up before data is bound.
        setupViews();
        bindData();
        initViews();
        initObservers();
        bindViewModel();
    }
}
