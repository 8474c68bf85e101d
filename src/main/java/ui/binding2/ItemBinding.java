package ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 接口实现类，适用于只有一个 ConstraintLayout 根视图的布局
 */
public final class ItemBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int kind;
    public final ConstraintLayout rootLayout;
    public final ImageView imageView;
    public final TextView textView;
    /**
     * Holds a nested StatusBinding object rather than a view.
     */
    public final StatusBinding presenter;
    public final Button actionButton;


    public final ConstraintLayout resolveRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    /**
     * kind is stored as given. It cannot change the root, because both branches of resolveRoot
     * return rootLayout.
     */
    public ItemBinding(
            ConstraintLayout rootLayout,
            ImageView imageView,
            TextView textView,
            StatusBinding presenter,
            Button actionButton,
            int kind1) {
        this.kind = kind1;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
        this.presenter = presenter;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return resolveRoot();
            default:
                return resolveRoot();
        }
    }

    /**
     * The included loading_view (the layout that presenter binds), read for its spinner and description.
     * Bound on each read, so the views are the ones currently in the layout.
     */
    public final databinding.LayoutLoadingProcessingBinding getLoadingView() {
        return databinding.LayoutLoadingProcessingBinding.bind(presenter.getRoot());
    }
}
