package app.attachment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ad.a_2;

import base.ClickHandler;

import bd.l_2;
import bd.m_2;

import ui.binding2.LinearLayoutBinding;

import app.events.ErrorUtils;

import pc.j_2;

import x5.lb_2;

/**
 * Attachment action sheet with a preview row and a remove row. The host replaces onPreviewClick
 * and onRemoveClick after construction.
 */
public final class ManageAttachmentFragment extends HiltFragmentBase {
    public static final int $stable = 0;
    public LinearLayoutBinding binding;
    /**
     * Defaults are shared no-op actions, so a click before the host sets a callback does nothing
     * instead of hitting null.
     */
    public a_2<j_2> onPreviewClick = NoOpPreviewAction.INSTANCE;
    public a_2<j_2> onRemoveClick = NoOpRemoveAction.INSTANCE;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        l_2.f(inflater, "inflater");
        View view = inflater.inflate(pl.fenteto.innompa.m2go.R.layout.fragment_manage_attachment, null, false);
        // tracks the id of the view being looked up, for the error message
        int missingId = pl.fenteto.innompa.m2go.R.id.preview;
        // missingId is updated before each lookup, so the exception names the first view that is
        // absent.
        LinearLayout preview = (LinearLayout) lb_2.d(view, pl.fenteto.innompa.m2go.R.id.preview);
        if (preview != null) {
            missingId = pl.fenteto.innompa.m2go.R.id.remove_attachment;
            LinearLayout removeAttachment = (LinearLayout) lb_2.d(view, pl.fenteto.innompa.m2go.R.id.remove_attachment);
            if (removeAttachment != null) {
                missingId = com.facebook.stetho.R.id.title;
                // The title is only checked for presence and is not kept in the binding.
                if ((TextView) lb_2.d(view, com.facebook.stetho.R.id.title) != null) {
                    // The inflated view itself is the binding root, so the layout's root must be a
                    // LinearLayout or this cast fails.
                    LinearLayout root = (this.binding = new LinearLayoutBinding((LinearLayout) view, preview, removeAttachment, 1)).getPrimaryLayout();
                    l_2.e(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        l_2.f(view, "view");
        LinearLayoutBinding linearLayoutBinding = this.binding;
        // binding is set in onCreateView and cleared only in onDestroyView, so it is present here.
        l_2.c(linearLayoutBinding);
        LinearLayout linearLayout = linearLayoutBinding.secondaryLayout;
        l_2.e(linearLayout, "preview");
        final class PreviewClickAction extends m_2 implements ad.l_2 {
            public PreviewClickAction() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                l_2.f((View) o, "it");
                // The host callback runs before f1(), so it sees the fragment still attached.
                ManageAttachmentFragment.this.onPreviewClick.j();
                ManageAttachmentFragment.this.f1();
                return j_2.a;
            }
        }
        ErrorUtils.setOnClick(linearLayout, new PreviewClickAction());
        linearLayoutBinding.tertiaryLayout.setOnClickListener(new ClickHandler(8, this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the destroyed view hierarchy is not held while the fragment
        // lives on.
        this.binding = null;
    }
}
