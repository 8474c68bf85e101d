/*
 * Shows a bottom sheet with a preview row and a remove row for an attachment, and leaves what each
 * does to two callbacks a host can replace. onCreateView inflates the layout, checks that the
 * preview, remove and title views are present, and stores a binding. onViewCreated uses that
 * binding to wire the clicks, and onDestroyView drops it again.
 */
package app.attachment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import app.ui.base.ClickHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding2.LinearLayoutBinding;

import app.events.ErrorUtils;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

public final class ManageAttachmentFragment extends HiltFragmentBase {
    public static final int $stable = 0;
    public LinearLayoutBinding binding;
    /**
     * Starts as a shared no-op, so a click before the host assigns a callback does nothing instead
     * of failing on null.
     */
    public Function0<Unit> onPreviewClick = NoOpPreviewAction.INSTANCE;
    public Function0<Unit> onRemoveClick = NoOpRemoveAction.INSTANCE;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(pl.fenteto.innompa.m2go.R.layout.fragment_manage_attachment, null, false);
        // tracks the id of the view being looked up, for the error message
        int missingId = pl.fenteto.innompa.m2go.R.id.preview;
        LinearLayout preview = (LinearLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.preview);
        if (preview != null) {
            missingId = pl.fenteto.innompa.m2go.R.id.remove_attachment;
            LinearLayout removeAttachment = (LinearLayout) ViewBindings.findChildViewById(view, pl.fenteto.innompa.m2go.R.id.remove_attachment);
            if (removeAttachment != null) {
                missingId = com.facebook.stetho.R.id.title;
                if ((TextView) ViewBindings.findChildViewById(view, com.facebook.stetho.R.id.title) != null) {
                    // The title is only checked for presence; the binding keeps the root and the
                    // two rows.
                    LinearLayout root = (this.binding = new LinearLayoutBinding((LinearLayout) view, preview, removeAttachment, 1)).getPrimaryLayout();
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Example: if preview is found but remove_attachment is not, missingId was last set to
        // remove_attachment, so the message names that id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LinearLayoutBinding linearLayoutBinding = this.binding;
        // Holds after onCreateView, which either stores a binding or throws.
        Intrinsics.checkNotNull(linearLayoutBinding);
        LinearLayout linearLayout = linearLayoutBinding.secondaryLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "preview");
        final class PreviewClickAction extends Lambda implements kotlin.jvm.functions.Function1 {
            public PreviewClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((View) o, "it");
                // The host callback runs before dismiss(), so it sees the fragment still attached.
                ManageAttachmentFragment.this.onPreviewClick.invoke();
                ManageAttachmentFragment.this.dismiss();
                return Unit.INSTANCE;
            }
        }
        extensions.ViewClickExtensionsKt.setSafeOnClickListener(linearLayout, new PreviewClickAction());
        linearLayoutBinding.tertiaryLayout.setOnClickListener(new ClickHandler(8, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view hierarchy; the next
        // onCreateView sets it again.
        this.binding = null;
    }
}
