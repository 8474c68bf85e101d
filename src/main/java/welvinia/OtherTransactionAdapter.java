/*
 * Paged RecyclerView adapter for OtherTransactionItem rows of two kinds: header rows that show the
 * item's header text, and detail rows that show time, background, icon, a caption built from a
 * string resource and line code, and the validation's stop description. getItemViewType picks type
 * 1 or 2, onCreateViewHolder inflates the matching layout and builds its holder, and
 * onBindViewHolder hands the item to the holder through OtherTransactionBinder.
 * OtherTransactionDiff supplies the callback the paging base class uses to compare items.
 */
package welvinia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ixmenix.ListItemType;

import app.ui.binding2.TicketRowBinding;

import app.ui.binding2.TransactionHeaderBinding;

import androidx.paging.PagingDataAdapter;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.val.dmn.pojo.ValidationsResponse;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class OtherTransactionAdapter extends PagingDataAdapter<OtherTransactionItem, RecyclerView.ViewHolder> {

	/**
	 * Used by detail rows to load background drawables; captions use the row view's own context
	 * instead.
	 */
	public final Context context;


	public OtherTransactionAdapter(Context ctx) {
		super(OtherTransactionDiff.DIFF_CALLBACK);
		this.context = ctx;
	}

	@Override
	public  int getItemViewType(int position) {
		// getItem gives null for a placeholder not yet loaded; a null item or null type falls
		// through to detail type 2.
		OtherTransactionItem res = this.getItem(position);
		ListItemType itemType = res != null ? res.itemType : null;

		// Only the first item type is shown as a header row.
		if (itemType == null || itemType.ordinal() != 0) {
			return 2;
		}

		return 1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Both holder classes built below implement OtherTransactionBinder, so this cast holds for
		// every row this adapter creates.
		OtherTransactionBinder binder = (OtherTransactionBinder) holder;

		OtherTransactionItem item = this.getItem(position);
		// A placeholder position (null item) is not bound, so its holder keeps whatever it showed
		// before.
		if (item != null) {
			binder.bind(item);
		}

		// The holder is marked non-recyclable, so RecyclerView won't put it in the recycled pool
		// for reuse at another position.
		holder.setIsRecyclable(false);
	}

	@Override
	public  RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
		Intrinsics.checkNotNullParameter(parent, "parent");

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());

		// Type 1 inflates the header layout; the parent must be a RecyclerView or the cast throws
		// ClassCastException.
		if (type == 1) {
			TransactionHeaderBinding binding = TransactionHeaderBinding.inflate(inflater, (RecyclerView) parent);
			return new WelviNiaViewHolder(binding);
		}

		// Detail rows inflate without attaching to the parent, then look up each required child in
		// turn.
		View view = inflater.inflate(R.layout.item_non_finance_row, parent, false);
		ConstraintLayout root = (ConstraintLayout) view;

		ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.other_transaction_iv_icon);
		ImageView textDot;
		TextView tvHeader;
		TextView tvPlace;
		TextView tvTime;
		int missingID;

		// The lookups run icon, text dot, header, place, time, and stop at the first one not
		// found, whose ID goes into missingID; for example, an icon present but no text dot sets
		// missingID to other_transaction_iv_text_dot, and the place and time lookups never run.
		if (icon != null) {
			textDot = (ImageView) ViewBindings.findChildViewById(view, R.id.other_transaction_iv_text_dot);
			if (textDot != null) {
				tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.other_transaction_tv_header);
				if (tvHeader != null) {
					tvPlace = (TextView) ViewBindings.findChildViewById(view, R.id.other_transaction_tv_place);
					if (tvPlace != null) {
						tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.other_transaction_tv_time);
						if (tvTime != null) {

							TicketRowBinding binding = new TicketRowBinding(root, root, icon, tvHeader, tvPlace, tvTime);
							return new OtherTransactionViewHolder(binding);
						} else {
							missingID = R.id.other_transaction_tv_time;
						}
					} else {
						missingID = R.id.other_transaction_tv_place;
					}
				} else {
					missingID = R.id.other_transaction_tv_header;
				}
			} else {
				missingID = R.id.other_transaction_iv_text_dot;
			}
		} else {
			missingID = R.id.other_transaction_iv_icon;
		}

		// getResourceName turns the numeric ID into its full resource name for the exception
		// message.
		String id = view.getResources().getResourceName(missingID);
		
		throw new NullPointerException("Missing required view with ID: ".concat(id));
	}


	public interface OtherTransactionBinder {
	
		void bind(OtherTransactionItem item);
	}

	/**
	 * Header row holder; bind sets only the header text, and a null header leaves the text empty.
	 */
	public final class WelviNiaViewHolder extends RecyclerView.ViewHolder implements OtherTransactionBinder {

		public final TransactionHeaderBinding binding;

		public WelviNiaViewHolder(TransactionHeaderBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		@Override
		public void bind(OtherTransactionItem item) {
			this.binding.headerText.setText(item.header);
		}
		
	}

	/**
	 * Detail row holder; each nullable field is applied only when present, so a null one leaves
	 * its view as inflated.
	 */
	public final class OtherTransactionViewHolder extends RecyclerView.ViewHolder implements OtherTransactionBinder {

		public final TicketRowBinding binding;

		public OtherTransactionViewHolder(TicketRowBinding binding) {

			super(binding.getRoot());
			this.binding = binding;
		}

		@Override
		public void bind(OtherTransactionItem item) {
			TicketRowBinding binding = this.binding;
			OtherTransactionAdapter adapter = OtherTransactionAdapter.this;

			binding.timeView.setText(item.time);

			// bg holds a drawable resource ID, loaded through the adapter's context.
			Number color = item.bg;
			if (color != null) {
				Context ctx = adapter.context;

				binding.container.setBackground(ContextCompat.getDrawable(ctx, color.intValue()));
			}

			Number iconC = item.iconResource;
			if (iconC != null) {
				binding.iconView.setImageResource(iconC.intValue());
			}

			Number stringRes = item.stringRes;
			if (stringRes != null) {
				String linecode;

				// A non-empty lineCode is formatted into R.string.caption_line; a null or empty
				// one gives an empty string. That result is then the single format argument of
				// stringRes below.
				if (item.lineCode != null && item.lineCode.length() != 0) {
					String context = this.binding.getRoot().getContext().getString(R.string.caption_line, item.lineCode);
					Intrinsics.checkNotNullExpressionValue(context, "binding.root.context.get\u2026therTransaction.lineCode)");

					linecode = context;
				} else {
					linecode = "";
				}

				Context context = this.binding.getRoot().getContext();

				binding.headerView.setText(context.getString(stringRes.intValue(), linecode));
			}

			ValidationsResponse.Embedded.SPOValidationV2GET valid = item.validation;
			// Without a validation, the place view keeps its inflated text.
			if (valid != null) {
				binding.placeView.setText(valid.getStopDescription());
			}
		}
	}
}
