/*
 * Holds the views of one of two ConstraintLayout-rooted layouts, kind 0 or kind 1, each with its
 * own constructor that fixes kind and fills the same eleven slots. Most slots are typed View or
 * Object because the two layouts put different widgets in the same slot. getRoot and resolveRoot
 * return rootLayout for both kinds.
 */
package ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBinding;

/**
 * ViewBinding 接口的实现类
 */
public final class SwipeListBinding implements ViewBinding {
    // Layout variant this binding was created for
    public final int kind;
    public final ConstraintLayout rootLayout;
    /**
     * A plain View in kind 0 but a SwipeRefreshLayout in kind 1.
     */
    public final View emptyView;
    public final ImageView imageOne;
    public final ConstraintLayout contentLayout;
    /**
     * A ConstraintLayout in kind 0 and a LottieAnimationView in kind 1.
     */
    public final View loadingView;
    public final ImageView imageTwo;
    /**
     * listView and refreshView are ImageViews in kind 0, but a RecyclerView and a
     * SwipeRefreshLayout in kind 1, so a cast to the list or refresh class holds only for kind 1.
     */
    public final View listView;
    public final View refreshView;
    public final LinearLayout toolbarLayout;
    public final View overlayView;
    /**
     * Object because kind 0 passes a MultiLayoutBinding and kind 1 a TextView.
     */
    public final Object menuBinding;


    public final ConstraintLayout resolveRoot() {
        switch (kind) {
            case 0:
                return rootLayout;
            default:
                return rootLayout;
        }
    }

    public SwipeListBinding(
            ConstraintLayout rootLayout,
            View emptyView,
            ImageView imageOne,
            ConstraintLayout contentLayout,
            ConstraintLayout loadingView,
            ImageView imageTwo,
            ImageView listView,
            ImageView refreshView,
            LinearLayout toolbarLayout,
            LinearLayout overlayView,
            MultiLayoutBinding menuBinding) {
        this.kind = 0;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.imageOne = imageOne;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.imageTwo = imageTwo;
        this.listView = listView;
        this.refreshView = refreshView;
        this.toolbarLayout = toolbarLayout;
        this.overlayView = overlayView;
        this.menuBinding = menuBinding;
    }

    /**
     * Kind 1 orders its parameters differently from kind 0. emptyView and refreshView both receive
     * SwipeRefreshLayouts.
     */
    public SwipeListBinding(
            ConstraintLayout rootLayout,
            LottieAnimationView loadingView,
            ConstraintLayout contentLayout,
            ImageView imageOne,
            ImageView imageTwo,
            LinearLayout toolbarLayout,
            RecyclerView listView,
            SwipeRefreshLayout refreshView,
            SwipeRefreshLayout emptyView,
            TextView overlayView,
            TextView menuBinding) {
        this.kind = 1;
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.contentLayout = contentLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.toolbarLayout = toolbarLayout;
        this.listView = listView;
        this.refreshView = refreshView;
        this.emptyView = emptyView;
        this.overlayView = overlayView;
        this.menuBinding = menuBinding;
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
}
