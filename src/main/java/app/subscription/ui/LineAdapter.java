/*
 * Adapts the subscription's lines for the vertical lines list. Each row shows a line's title and
 * number, styled as selected or unselected, and a tap on the row's icon reports that line to the
 * LineSelectListener. Binding only reads the shared list; LineToggleListener changes it and then
 * installs a new adapter. Row views are found by ID once per holder and kept in a
 * SaleTicketsBinding.
 */
package app.subscription.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;

import kotlin.jvm.internal.Intrinsics;

import ui.binding2.SaleTicketsBinding;

import java.util.List;

import pl.fenteto.innompa.m2go.R;

import app.repository.LineModel;

import app.support.OnClickDispatcher;

import androidx.viewbinding.ViewBindings;

public final class LineAdapter extends RecyclerView.Adapter {
  public final List<LineModel> models;
  public final LineSelectListener listener;

  /**
   * The constructor takes a LineToggleListener but stores it through the LineSelectListener
   * interface.
   */
  public LineAdapter(List models, LineToggleListener listener) {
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
    // The position doubles as the item ID, so IDs follow positions, not models.
    return position;
  }

  @Override
  public final int getItemViewType(int position) {
    // Returning the position as the view type gives each row its own type, so RecyclerView never
    // reuses one row's holder at another position.
    return position;
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    LineViewHolder viewHolder = (LineViewHolder)holder;
    LineModel model = this.models.get(position);
    LineSelectListener listener = this.listener;
    Intrinsics.checkNotNullParameter(model, "model");
    Intrinsics.checkNotNullParameter(listener, "listener");
    SaleTicketsBinding binding = viewHolder.binding;
    // shortPeriodText shows the line's title and priceText shows its lieNumber.
    binding.shortPeriodText.setText(model.title);
    binding.priceText.setText(model.lieNumber);
    ImageView icon;
    Context context;
    int colorRes;
    // Selected rows get the primary background, a minus icon and a black tint; unselected rows get
    // the form-field background, a plus icon and a neutral-600 tint.
    if (model.selected) {
      View background = binding.saleTypesLayout;
      background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.primary_background));
      binding.shortPeriodIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewHolder.context, R.drawable.ic_minus));
      icon = binding.shortPeriodIcon;
      context = viewHolder.context;
      colorRes = R.color.black;
    } else {
      View background = binding.saleTypesLayout;
      background.setBackgroundColor(androidx.core.content.ContextCompat.getColor(viewHolder.context, R.color.color_form_field_background));
      binding.shortPeriodIcon.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(viewHolder.context, R.drawable.ic_plus));
      icon = binding.shortPeriodIcon;
      context = viewHolder.context;
      colorRes = R.color.color_neutral_600;
    }

    // The tint is applied once after the branch, using the context and color chosen inside it.
    icon.setImageTintList(ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(context, colorRes)));
    // Only the icon is clickable, not the whole row; the dispatcher carries the listener and this
    // row's model.
    binding.shortPeriodIcon.setOnClickListener(new OnClickDispatcher(22, listener, model));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
    View itemView = ItemViewInflater.inflateItem((RecyclerView) parent, "parent", R.layout.item_line, (RecyclerView) parent, false);
    // missingId tracks the view being looked up, so the exception names the first missing one. For
    // example, if content and icon exist but line_number does not, missingId ends as
    // R.id.line_number.
    int missingId = com.facebook.stetho.R.id.content;
    ConstraintLayout content = (ConstraintLayout)ViewBindings.findChildViewById(itemView, com.facebook.stetho.R.id.content);
    if (content != null) {
      missingId = com.facebook.stetho.R.id.icon;
      ImageView icon = (ImageView)ViewBindings.findChildViewById(itemView, com.facebook.stetho.R.id.icon);
      if (icon != null) {
        missingId = R.id.line_number;
        TextView lineNumber = (TextView)ViewBindings.findChildViewById(itemView, R.id.line_number);
        if (lineNumber != null) {
          missingId = com.facebook.stetho.R.id.title;
          TextView title = (TextView)ViewBindings.findChildViewById(itemView, com.facebook.stetho.R.id.title);
          if (title != null) {
            ConstraintLayout root = (ConstraintLayout)itemView;
            SaleTicketsBinding binding = new SaleTicketsBinding(root, content, icon, lineNumber, title);
            // The parent's context is kept in the holder for the color and drawable lookups during
            // binding.
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            return new LineViewHolder(binding, context);
          }
        }
      }
    }

    String message = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId));
    throw new NullPointerException(message);
  }

  public static final class LineViewHolder extends RecyclerView.ViewHolder {
    public final SaleTicketsBinding binding;
    public final Context context;

    public LineViewHolder(SaleTicketsBinding binding, Context context) {
      super(binding.getLayout());
      this.binding = binding;
      this.context = context;
    }
  }
}
