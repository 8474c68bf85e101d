/*
 * Adapts the subscription periods for the horizontal period list. Each item is a single text view
 * whose colors show whether the period is selected, and a tap anywhere on the item sends its model
 * to the PeriodSelectListener. Binding only reads the models; PeriodSelectionListener changes the
 * selected flags and then installs a new adapter.
 */
package app.subscription.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.ConstraintTextBinding;

import java.util.List;

import app.claim.model.EditSubscriptionHorizontalItem;

import pl.fenteto.innompa.m2go.R;

import app.support.OnClickDispatcher;

import androidx.viewbinding.ViewBindings;

public final class PeriodAdapter extends RecyclerView.Adapter {
  public final List<EditSubscriptionHorizontalItem> models;
  public final PeriodSelectListener listener;

  public PeriodAdapter(List models, PeriodSelectionListener listener) {
    super();
    Intrinsics.checkNotNullParameter(models, "models");
    this.models = models;
    this.listener = listener;
  }

  @Override
  public final int getItemCount() {
    return this.models.size();
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final int getItemViewType(int position) {
    // One view type per position, so holders are never reused across positions.
    return position;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PeriodViewHolder viewHolder = (PeriodViewHolder)holder;
    EditSubscriptionHorizontalItem model = this.models.get(position);
    PeriodSelectListener listener = this.listener;
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(listener, "listener");
    ConstraintTextBinding binding = viewHolder.binding;
    binding.textView.setText(model.title);
    View background;
    Context context;
    int colorRes;
    // A selected period shows black text on the primary background; otherwise it shows neutral-600
    // text on the light background.
    if (model.selected) {
      binding.textView.setTextColor(androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.black));
      background = binding.textView;
      context = viewHolder.context;
      colorRes = R.color.primary_background;
    } else {
      binding.textView.setTextColor(androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.color_neutral_600));
      background = binding.textView;
      context = viewHolder.context;
      colorRes = R.color.bg_light_100;
    }

    background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, colorRes));
    // The whole item layout is the click target, whereas the lines list listens on the icon only.
    binding.getLayout().setOnClickListener(new OnClickDispatcher(21, listener, model));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    View itemView = ItemViewInflater.inflateItem((RecyclerView) parent, "parent", R.layout.item_edit_subscription_view_pager, (RecyclerView) parent, false);
    // Only the title view is required; if it is missing, the exception names its ID.
    TextView title = (TextView)ViewBindings.findChildViewById(itemView, com.facebook.stetho.R.id.title);
    if (title == null) {
      String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(com.facebook.stetho.R.id.title));
      throw new NullPointerException(message);
    } else {
      ConstraintTextBinding binding = new ConstraintTextBinding((ConstraintLayout)itemView, title, 1);
      // The parent's context is kept for the color lookups during binding.
      Context context = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(context, "parent.context");
      return new PeriodViewHolder(binding, context);
    }
  }

  public static final class PeriodViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintTextBinding binding;
    public final Context context;

    public PeriodViewHolder(ConstraintTextBinding binding, Context context) {
      super(binding.getLayout());
      this.binding = binding;
      this.context = context;
    }
  }
}
