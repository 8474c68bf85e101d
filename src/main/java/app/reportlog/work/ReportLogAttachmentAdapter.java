/*
 * RecyclerView adapter that shows attachment file names as rows, diffing items by string equality.
 * Rows are inflated from the attachment item layout and wrapped in a row binding. Binding a row
 * sets the name text and attaches a click dispatcher that carries the name and this adapter.
 * Selections are reported through the replaceable onItemSelected callback, which starts as the
 * shared no-op, and no header or footer rows are built.
 */
package app.reportlog.work;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.list2.DiffFooterAdapter;
import app.list2.ItemViewHolder;
import app.support.OnClickDispatcher;
import attachment.ItemViewInflater;
import androidx.viewbinding.ViewBindings;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import pl.fenteto.innompa.m2go.R;
import kotlin.jvm.internal.Intrinsics;
import ui.binding2.RowBinding;

public final class ReportLogAttachmentAdapter extends DiffFooterAdapter<String> {

    /**
     * Replace this to react to a selected attachment name; until then selections are ignored.
     */
    public Function1<? super String, Unit> onItemSelected = NoOpCallback.INSTANCE;

    public ReportLogAttachmentAdapter() {
        // The shared equality-based callback is passed to the base adapter for list diffing.
        super(1, AttachmentDiffUtil.DIFF_CALLBACK);
    }

    @Override
    public final ItemViewHolder createFooterViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder createHeaderViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        return null;
    }

    @Override
    public final ItemViewHolder createItemViewHolder(RecyclerView recyclerView) {
        View inflateItem = ItemViewInflater.inflateItem(recyclerView, "parent", R.layout.item_report_log_attachment, recyclerView, false);
        // i tracks the id currently being looked up, so a failed lookup names exactly the missing
        // view in the exception.
        int i = R.id.description;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflateItem, R.id.description);
        if (textView != null) {
            i = R.id.preview_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflateItem, R.id.preview_icon);
            if (imageView != null) {
                i = com.facebook.stetho.R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflateItem, com.facebook.stetho.R.id.title);
                if (textView2 != null) {
                    // The layout's root must be a ConstraintLayout, since it is cast to one here.
                    return new AttachmentViewHolder(new RowBinding((ConstraintLayout) inflateItem, textView, imageView, textView2, 2));
                }
            }
        }
        // Reached only when one of the three lookups returned null. For example, a layout without
        // the preview icon fails here and names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateItem.getResources().getResourceName(i)));
    }

    public final class AttachmentViewHolder extends ItemViewHolder {

        public final RowBinding itemBinding;

        public AttachmentViewHolder(RowBinding rowBinding) {
            super(rowBinding);
            this.itemBinding = rowBinding;
        }

        @Override
        public final void bind(Object obj) {
            String str2 = (String) obj;
            // textOne both shows the name and receives the click listener.
            View view = this.itemBinding.textOne;
            // The row shows the attachment's file name; a tap opens it.
            this.itemBinding.textOne.setText(str2);
            ReportLogAttachmentAdapter reportLogAttachmentAdapter = ReportLogAttachmentAdapter.this;
            // A new dispatcher is created on each bind, so a recycled row always reports the name
            // it currently shows, not an earlier one.
            view.setOnClickListener(new OnClickDispatcher(4, str2, reportLogAttachmentAdapter));
        }
    }
}
