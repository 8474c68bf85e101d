/*
 * Bottom sheet behaviour for a CoordinatorLayout child, created through the attribute-set
 * constructor that layout inflation uses. Only gesture entry points are overridden; inherited
 * state changes such as setState still move the sheet from code.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.planner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

// Ignores touch and nested-scroll gestures so the sheet cannot be dragged by the user.
public final class GestureLockedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * Both arguments must be non-null; a programmatic call without attributes fails the check.
     */
    public GestureLockedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    /**
     * False means the coordinator never takes the gesture from the sheet's children, so they still
     * receive their touches.
     */
    @Override
    public final boolean onInterceptTouchEvent(CoordinatorLayout parent, V view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(event, "event");
        return false;
    }

    /**
     * A fling is never consumed by the sheet.
     */
    @Override
    public final boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, V view, View target, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }

    /**
     * Leaving consumed unchanged gives the whole scroll distance to the nested scrolling child.
     */
    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, V view, View target, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
    }

    /**
     * Declining here means the coordinator sends no further nested-scroll or fling callbacks to
     * this behaviour for that gesture.
     */
    @Override
    public final boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, V child, View directTargetChild, View target, int axes, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        return false;
    }

    @Override
    public final void onStopNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(target, "target");
    }

    /**
     * Returning false leaves each touch unconsumed, so no drag is tracked.
     */
    @Override
    public final boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");
        return false;
    }
}
