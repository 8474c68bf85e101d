/*
 * Shows the passing lines of one stop inside that stop's row and reports a chosen line back to
 * NearestStopAdapter. Each bind colors the label by line type, fills in number and name, clears
 * any earlier selection and attaches fresh click and check listeners.
 * PassingLineViewHolder.selectPassingLine marks its row and calls the callback with the stop data
 * this adapter was built with.
 */
package app.neareststop;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import attachment.ItemViewInflater;

import androidx.core.content.ContextCompat;

import model.stop.ReducedStop;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;

import ticket.TransportType;

public final class PassingLineAdapter extends RecyclerView.Adapter {
    /**
     * Kept as given, already ordered by NearestStopAdapter with non-numeric line numbers first and
     * numeric ones after.
     */
    public final List<PassingLine> passingLines;
    public final ReducedStop stopInfo;
    /**
     * Row position of the owning stop in NearestStopAdapter; sent with each selection so the outer
     * callback knows which stop the line belongs to.
     */
    public final int stopPosition;
    public final PassingLineSelectedListener callback;

    public PassingLineAdapter(ArrayList arrayList, ReducedStop stopInfo, int i, NearestStopAdapter nearestStopAdapter) {
        super();
        Intrinsics.checkNotNullParameter(nearestStopAdapter, "callback");
        this.passingLines = arrayList;
        this.stopInfo = stopInfo;
        this.stopPosition = i;
        this.callback = nearestStopAdapter;
    }

    @Override
    public final int getItemCount() {
        return this.passingLines.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PassingLineViewHolder passingLineViewHolder = (PassingLineViewHolder) holder;
        final PassingLine line = this.passingLines.get(position);
        Intrinsics.checkNotNullParameter(line, "passingLine");
        View view = passingLineViewHolder.itemView;
        View label = (ConstraintLayout) view.findViewById(R.id.passing_line_ll_label);
        Reflection.getOrCreateKotlinClass(TransportType.class);
        Integer lineType = line.getLineType();
        Context context = passingLineViewHolder.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // Line type 1 uses the bus style, 31 the train style, anything else the tram style.
        int background = lineType == null || lineType.intValue() != 1
                ? lineType == null || lineType.intValue() != 31 ? R.drawable.layout_col_tram : R.drawable.layout_col_train
                : R.drawable.layout_col_bus;
        label.setBackground(ContextCompat.getDrawable(context, background));
        ((TextView) view.findViewById(R.id.passing_line_tv_line_number)).setText(line.getLineNumberString());
        ((TextView) view.findViewById(R.id.passing_line_tv_line_name)).setText(line.getLineName());
        // Selection and the radio button are reset on each bind, since a recycled row may still
        // show a line chosen at another position.
        view.setSelected(false);
        ((RadioButton) view.findViewById(R.id.passing_line_rd)).setChecked(false);
        // Listeners are recreated on each bind so that they capture this row's position and line.
        view.setOnClickListener(new PassingLineClickListener(position, 0, passingLineViewHolder, line));
        ((RadioButton) view.findViewById(R.id.passing_line_rd)).setOnCheckedChangeListener(new PassingLineCheckedListener(passingLineViewHolder, line, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is cast to RecyclerView, so this adapter works only when attached to one;
        // anything else throws ClassCastException.
        View itemLayoutView = ItemViewInflater.inflateItem((RecyclerView) parent, "parent", R.layout.item_passing_line, (RecyclerView) parent, false);
        Intrinsics.checkNotNullExpressionValue(itemLayoutView, "itemLayoutView");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        return new PassingLineViewHolder(itemLayoutView, context);
    }

    public interface PassingLineSelectedListener {
        void onPassingLineSelected(PassingLine passingLine, ReducedStop stopInfo, int position, int stopPosition);
    }

    public final class PassingLineViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;
        public final Context context;

        public PassingLineViewHolder(View itemView, Context context) {
            super(itemView);
            this.itemView = itemView;
            this.context = context;
        }

        /**
         * Marks this row selected and checked, then reports the line. The stop's row position goes
         * in the callback's third argument and this line's position in the fourth, matching how
         * NearestStopAdapter forwards them.
         */
        public final void selectPassingLine(PassingLine passingLine, int position) {
            View view = this.itemView;
            view.setSelected(true);
            ((RadioButton) view.findViewById(R.id.passing_line_rd)).setChecked(true);
            PassingLineAdapter passingLineAdapter = PassingLineAdapter.this;
            passingLineAdapter.callback.onPassingLineSelected(passingLine, passingLineAdapter.stopInfo, passingLineAdapter.stopPosition, position);
        }
    }
}
