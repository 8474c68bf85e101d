/*
 * A confirmation sheet for deleting a photo. onCreateView inflates fragment_delete_photo and
 * requires both its delete_photo row and a title view, failing with the name of whichever is
 * missing. onViewCreated attaches a click handler to the binding's firstView. The code that shows
 * the sheet supplies onConfirm; until then it is a no-op.
 */
package attachment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ui.base.ClickHandler;

import ui.binding2.RadioItemBinding;

import androidx.viewbinding.ViewBindings;

import pl.fenteto.innompa.m2go.R;

public final class DeletePhotoFragment extends DeletePhotoBaseFragment {
    public static final int DEFAULT_ID = 0;
    /**
     * Set in onCreateView and not cleared in this class; onViewCreated throws if it is still null.
     */
    public RadioItemBinding binding;
    /**
     * Confirmation callback; does nothing by default.
     */
    public Function0<Unit> onConfirm = NoOpConfirmAction.INSTANCE;

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        RadioItemBinding binding = this.binding;
        if (binding != null) {
            ((LinearLayout) binding.firstView).setOnClickListener(new ClickHandler(4, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View infalater = inflater.inflate(R.layout.fragment_delete_photo, (ViewGroup) null, false);
        // id tracks the lookup in progress so the exception names the first missing view.
        int id = R.id.delete_photo;
        LinearLayout deletePhoto = (LinearLayout) ViewBindings.findChildViewById(infalater, R.id.delete_photo);
        if (deletePhoto != null) {
            id = com.facebook.stetho.R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(infalater, com.facebook.stetho.R.id.title);
            if (title != null) {
                // The inflated root must be a LinearLayout, because it is cast to one for the
                // binding.
                binding = new RadioItemBinding((LinearLayout) infalater, deletePhoto, title, 0);

                LinearLayout rootLayout = binding.getLinearLayout();
                Intrinsics.checkNotNullExpressionValue(rootLayout, "binding.root");

                return rootLayout;
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(infalater.getResources().getResourceName(id)));
    }

    /**
     * The object represents the no-op function that does nothing when invoked.
     */
    public static final class NoOpConfirmAction implements Function0<Unit> {
        /**
         * A single shared instance; the private constructor prevents any other instance from being
         * made.
         */
        public static final NoOpConfirmAction INSTANCE = new NoOpConfirmAction();

        private NoOpConfirmAction() {
        }

        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
