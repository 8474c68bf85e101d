package attachment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates item views with the context of their parent.
 */
public final class ItemViewInflater {

    /**
     * Inflates the given layout resource.
     *
     * @param parent       view whose context is used for inflating
     * @param paramName    name reported when parent is null
     * @param viewBinding  the android layout resource to inflate as a view
     * @param root         the parent of the inflated hierarchy
     * @param attachToRoot true to attach the inflated hierarchy to root
     *
     * @return the inflated view
     */
    public static View inflateItem(ViewGroup parent, String paramName, int viewBinding, ViewGroup root, boolean attachToRoot) {
        // A null parent fails here, reported under paramName, before getContext is reached.
        Intrinsics.checkNotNullParameter(parent, paramName);

        Context context = parent.getContext();
        // Passing root with attachToRoot false lets root supply layout params without adding the
        // view, which RecyclerView item views require.
        return LayoutInflater.from(context).inflate(viewBinding, root, attachToRoot);
    }

    /** The same inflation, under the name the passenger list calls it by. */
    public static View inflate(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attachToRoot) {
        return inflateItem(parent, paramName, layout, root, attachToRoot);
    }
}
