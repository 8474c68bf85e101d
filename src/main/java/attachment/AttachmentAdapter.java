/*
 * Renders attachment thumbnails in a RecyclerView, one card per AttachmentModel in the list passed
 * in. Rows come from the item_attachment layout and are wrapped in a CardImageBinding that
 * AttachmentViewHolder keeps. Binding a row puts the model's bitmap on the image and attaches a
 * click dispatcher carrying the shared AttachmentItemListener and that row's model. The list is
 * kept by reference, so the row count tracks whatever the list holds when RecyclerView asks.
 */
package attachment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.claim.model.AttachmentModel;
import app.support.OnClickDispatcher;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.CardImageBinding;

import pl.fenteto.innompa.m2go.R;

import androidx.viewbinding.ViewBindings;

public final class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    /**
     * This is the same list object the caller passed in. AttachmentFragment builds a new adapter
     * after each change rather than notifying this one.
     */
    public final List<AttachmentModel> models;
    public final AttachmentItemListener listener;

    public AttachmentAdapter(ArrayList<AttachmentModel> models, AttachmentItemListener listener) {
        Intrinsics.checkNotNullParameter(models, "models");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.models = models;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AttachmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with the parent's context but not attached to the parent, because
        // RecyclerView adds the row itself.
        View view = ItemViewInflater.inflateItem((RecyclerView) parent, "parent", R.layout.item_attachment,
                (RecyclerView) parent, false);
        // The inflated card must contain the icon view; when it is missing, the lookup returns
        // null and the exception names that resource.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, com.facebook.stetho.R.id.icon);
        if (icon == null) {
            String resourceName = view.getResources().getResourceName(com.facebook.stetho.R.id.icon);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        CardImageBinding binding = new CardImageBinding((CardView) view, icon, 0);

        return new AttachmentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachmentViewHolder holder, int position) {
        AttachmentModel model = models.get(position);

        AttachmentItemListener listener = this.listener;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(listener, "listener");

        holder.binding.imageView.setImageBitmap(model.bitmap);
        // Dispatcher kind 2 receives the listener and the model bound here, so a click refers to
        // this model rather than to whatever later occupies the position.
        holder.binding.imageView.setOnClickListener(new OnClickDispatcher(2, listener, model));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_ITEM = 0;

        public final CardImageBinding binding;

        public AttachmentViewHolder(@NonNull CardImageBinding binding) {
            super(binding.getCardView());
            this.binding = binding;
        }
    }
}
