/*
 * Lists nearby stops in a RecyclerView. Train stops get a single selectable row, and every other
 * stop gets a row that nests its own list of passing lines. submitStops replaces the data and
 * redraws it. getItemViewType picks view type 2 for train stops and 1 otherwise, and
 * onCreateViewHolder builds the matching holder, which binds through NearestStopBinder. Choices
 * flow back to one StopSelectionCallback: a whole train stop arrives through StopClickListener
 * with a null line, and a single line arrives through the nested PassingLineAdapter, which calls
 * onPassingLineSelected here.
 */
package app.neareststop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding2.MultiLayoutBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import androidx.core.content.ContextCompat;

import kotlin.text.StringsKt;

import model.stop.ReducedStop;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.enums.StopType;

import app.paging.StopTypeResources;

import androidx.viewbinding.ViewBindings;

public final class NearestStopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PassingLineAdapter.PassingLineSelectedListener {
    /**
     * Receives both kinds of selection: the third argument carries the stop's row position, and
     * the fourth carries the line's position within that stop, or 0 when a whole train stop is
     * chosen.
     */
    public final StopSelectionCallback listener;
    /**
     * Backing list for getItemCount and every bind; its contents change only in submitStops, which
     * copies the caller's elements in.
     */
    public final ArrayList nearestStops;
    /**
     * Holds one entry per bound position: the nested PassingLineAdapter for regular stops, null
     * for train stops. Rebinding a row replaces its entry; only submitStops empties it.
     */
    public final ArrayList visibleStops;

    /**
     * Both lists start as empty, mutable ArrayLists, so the adapter shows nothing until
     * submitStops is called.
     */
    public NearestStopAdapter(StopSelectionCallback callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.listener = callback;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.nearestStops = new ArrayList(emptyList);
        this.visibleStops = new ArrayList(emptyList);
    }

    /**
     * Forwards a nested adapter's line choice unchanged. PassingLineViewHolder.selectPassingLine
     * passes the stop's row position third and the line's position fourth, so those arrive here as
     * position and stopPosition respectively.
     */
    @Override
    public void onPassingLineSelected(final PassingLine passingLine, final ReducedStop stop, int position, int stopPosition) {
        Intrinsics.checkNotNullParameter(stop, "stop");
        this.listener.onStopSelected(passingLine, stop, position, stopPosition);
    }

    @Override
    public int getItemCount() {
        return this.nearestStops.size();
    }

    /**
     * Type 2 marks train stops, found by comparing the stop type with TRAIN_TRANSPORT's value;
     * bus, urban and unknown types all get 1. onCreateViewHolder must keep using the same two
     * numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return ((NearestStop) this.nearestStops.get(position)).getStopType() == StopType.TRAIN_TRANSPORT.getValue() ? 2 : 1;
    }

    /**
     * Both holder classes implement NearestStopBinder, so this cast holds for any holder made by
     * onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NearestStopBinder) holder).bind((NearestStop) this.nearestStops.get(position), position);
    }

    /**
     * Inflates the train layout for type 2 and the regular stop layout for any other value, then
     * looks up each required child by id before building the binding.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflateFrom = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            View inflate = inflateFrom.inflate(R.layout.item_nearest_train_stop_old, parent, false);
            // i is set to each id just before that id is looked up, so when a lookup returns null
            // the exception below names the first missing view.
            int i = R.id.nearest_train_stop_cl_stop;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.nearest_train_stop_cl_stop);
            if (constraintLayout != null) {
                i = R.id.nearest_train_stop_iv_type;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.nearest_train_stop_iv_type);
                if (imageView != null) {
                    i = R.id.nearest_train_stop_ll_chip;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.nearest_train_stop_ll_chip);
                    if (linearLayout != null) {
                        i = R.id.nearest_train_stop_rb;
                        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.nearest_train_stop_rb);
                        if (radioButton != null) {
                            i = R.id.nearest_train_stop_tv_stop_desc;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.nearest_train_stop_tv_stop_desc);
                            if (textView != null) {
                                i = R.id.nearest_train_stop_tv_stop_name;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.nearest_train_stop_tv_stop_name);
                                if (textView2 != null) {
                                    // Train rows put a RadioButton where regular rows put the
                                    // nested RecyclerView; the holders and StopClickListener read
                                    // it back from inputField with the matching cast.
                                    MultiLayoutBinding multiLayoutBinding = new MultiLayoutBinding((ConstraintLayout) inflate, constraintLayout, imageView, linearLayout, radioButton, textView, textView2, 11);
                                    Context context = parent.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                                    return new TrainStopViewHolder(multiLayoutBinding, context);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a required child is absent from the inflated layout; the message
            // carries that view's resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        View inflate2 = inflateFrom.inflate(R.layout.item_nearest_stop, parent, false);
        int i2 = R.id.nearest_stop_cl_stop;
        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(inflate2, R.id.nearest_stop_cl_stop);
        if (constraintLayout2 != null) {
            i2 = R.id.nearest_stop_iv_type;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate2, R.id.nearest_stop_iv_type);
            if (imageView2 != null) {
                i2 = R.id.nearest_stop_ll_chip;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate2, R.id.nearest_stop_ll_chip);
                if (linearLayout2 != null) {
                    i2 = R.id.nearest_stop_rv;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate2, R.id.nearest_stop_rv);
                    if (recyclerView != null) {
                        i2 = R.id.nearest_stop_tv_stop_desc;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.nearest_stop_tv_stop_desc);
                        if (textView3 != null) {
                            i2 = R.id.nearest_stop_tv_stop_name;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate2, R.id.nearest_stop_tv_stop_name);
                            if (textView4 != null) {
                                MultiLayoutBinding multiLayoutBinding2 = new MultiLayoutBinding((ConstraintLayout) inflate2, constraintLayout2, imageView2, linearLayout2, recyclerView, textView3, textView4, 21);
                                Context context2 = parent.getContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "parent.context");
                                return new StopViewHolder(multiLayoutBinding2, context2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
    }

    /**
     * Grows visibleStops with nulls until position is a valid index, then stores entry there.
     * Example: with size 2 and position 4, the loop adds three nulls to reach size 5, and index 4
     * gets entry; an existing index is simply overwritten.
     */
    private void putVisibleStop(int position, Object entry) {
        while (this.visibleStops.size() <= position) {
            this.visibleStops.add(null);
        }
        this.visibleStops.set(position, entry);
    }

    /**
     * Replaces the data set in one step. Nested adapters from earlier rows are dropped with
     * visibleStops, and notifyDataSetChanged makes RecyclerView rebind the rows, which store fresh
     * entries as they are bound.
     */
    public final void submitStops(List<NearestStop> nearestStops) {
        Intrinsics.checkNotNullParameter(nearestStops, "nearestStops");
        if (!this.nearestStops.isEmpty()) {
            this.nearestStops.clear();
        }
        if (!this.visibleStops.isEmpty()) {
            this.visibleStops.clear();
        }
        this.nearestStops.addAll(nearestStops);
        notifyDataSetChanged();
    }

    /**
     * Shared bind contract that lets onBindViewHolder treat both holders alike; position is passed
     * through so a row can record itself and report its index when chosen.
     */
    public interface NearestStopBinder {
        void bind(NearestStop nearestStop, int position);
    }

    /**
     * passingLine is null when a whole stop row was chosen rather than one of its lines.
     */
    public interface StopSelectionCallback {
        void onStopSelected(PassingLine passingLine, ReducedStop stopInfo, int position, int stopPosition);
    }

    /**
     * Holder for non-train stops: a colored chip and icon, a label built from the stop name and
     * the first supervisor name, a type name, and a nested vertical list of the stop's passing
     * lines.
     */
    public final class StopViewHolder extends RecyclerView.ViewHolder implements NearestStopBinder {
        public final MultiLayoutBinding binding;
        public final Context context;

        public StopViewHolder(MultiLayoutBinding binding, Context context) {
            super(binding.asConstraintLayout());
            this.binding = binding;
            this.context = context;
        }

        @Override
        public final void bind(NearestStop nearestStop, final int position) {
            Intrinsics.checkNotNullParameter(nearestStop, "nearestStop");
            MultiLayoutBinding multiLayoutBinding = this.binding;
            final NearestStopAdapter nearestStopAdapter = NearestStopAdapter.this;
            View chip = (LinearLayout) multiLayoutBinding.secondaryView;
            Reflection.getOrCreateKotlinClass(StopType.class);
            Integer type = nearestStop.getStopType();
            final Context context = this.context;
            Intrinsics.checkNotNullParameter(context, "context");
            // Chip background by stop type; unknown types fall back to the bus style.
            int busValue = StopType.BUS_TRANSPORT.getValue();
            // A null type fails every equality test and ends at layout_col_bus; URBAN_TRANSPORT's
            // value is the one that maps to the tram drawable.
            int background;
            if (type == null || type.intValue() != busValue) {
                int trainValue = StopType.TRAIN_TRANSPORT.getValue();
                if (type == null || type.intValue() != trainValue) {
                    int urbanValue = StopType.URBAN_TRANSPORT.getValue();
                    if (type == null || type.intValue() != urbanValue) {
                        background = R.drawable.layout_col_bus;
                    } else {
                        background = R.drawable.layout_col_tram;
                    }
                } else {
                    background = R.drawable.layout_col_train;
                }
            } else {
                background = R.drawable.layout_col_bus;
            }
            chip.setBackground(ContextCompat.getDrawable(context, background));
            ((ImageView) multiLayoutBinding.tertiaryView).setImageDrawable(StopTypeResources.getStopTypeIcon(Reflection.getOrCreateKotlinClass(StopType.class), Integer.valueOf(nearestStop.getStopType()), context));
            // Collects each line's supervisor name in line order; distinct keeps first
            // occurrences, so the label uses the first line's supervisor. Example: supervisors A,
            // A, B give "Stop, A"; with no lines, or a null first name, firstOrNull is null and
            // the label is just the stop name.
            Iterable passingLines = nearestStop.getPassingLines();
            ArrayList arrayList = new ArrayList();
            Iterator it = passingLines.iterator();
            while (it.hasNext()) {
                CollectionsKt.addAll(arrayList, CollectionsKt.listOf(((PassingLine) it.next()).getSupervisorName()));
            }
            String str = (String) CollectionsKt.firstOrNull(CollectionsKt.distinct(arrayList));
            ((TextView) multiLayoutBinding.labelView).setText(str != null ? nearestStop.getStopName() + ", " + str : nearestStop.getStopName());
            ((TextView) multiLayoutBinding.titleView).setText(StopTypeResources.getStopTypeName(Reflection.getOrCreateKotlinClass(StopType.class), Integer.valueOf(nearestStop.getStopType()), context));
            RecyclerView recyclerView = (RecyclerView) multiLayoutBinding.inputField;
            // Lines whose number parses as an integer are sorted numerically, so "10" and "2"
            // become "2", "10"; the rest are gathered below and sorted as strings.
            Iterable passingLines2 = nearestStop.getPassingLines();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : passingLines2) {
                if (StringsKt.toIntOrNull(((PassingLine) obj).getLineNumberString()) != null) {
                    arrayList2.add(obj);
                }
            }
            final List sortedWith = CollectionsKt.sortedWith(arrayList2, new LineNumberComparator());
            // Example of the combined order: "N1", "10", "A", "2" become "A", "N1", "2", "10".
            Iterable passingLines3 = nearestStop.getPassingLines();
            ArrayList arrayList3 = new ArrayList();
            for (Object obj2 : passingLines3) {
                if (StringsKt.toIntOrNull(((PassingLine) obj2).getLineNumberString()) == null) {
                    arrayList3.add(obj2);
                }
            }
            // Non-numeric line numbers come first, then the numeric ones.
            final ArrayList plus = (ArrayList) CollectionsKt.plus((java.util.Collection) CollectionsKt.sortedWith(arrayList3, new LineNameComparator()), (Iterable) sortedWith);
            Integer distanceMeters = nearestStop.getDistanceMeters();
            // A missing distance becomes 0. The company id is the stop's own, whereas
            // StopClickListener may swap in a different one.
            final ReducedStop reducedStop = new ReducedStop(distanceMeters != null ? distanceMeters.intValue() : 0, nearestStop.getLatitude(), nearestStop.getLongitude(), nearestStop.getStopId(), nearestStop.getStopName(), nearestStop.getStopType(), nearestStop.getCompanyId());
            // A new nested adapter is built on each bind and recorded at this row's position,
            // replacing whatever an earlier bind of that position stored.
            PassingLineAdapter passingLineAdapter = new PassingLineAdapter(plus, reducedStop, position, nearestStopAdapter);
            nearestStopAdapter.putVisibleStop(position, passingLineAdapter);
            recyclerView.setAdapter(passingLineAdapter);
            recyclerView.setHasFixedSize(true);
            // Orientation 1 is LinearLayoutManager.VERTICAL, not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        }
    }

    /**
     * Holder for train stops: one row with the stop name, type name and a radio button, where a
     * click chooses the whole stop rather than a line.
     */
    public final class TrainStopViewHolder extends RecyclerView.ViewHolder implements NearestStopBinder {
        public final MultiLayoutBinding binding;
        public final Context context;

        public TrainStopViewHolder(MultiLayoutBinding binding, Context context) {
            super(binding.asConstraintLayout());
            this.binding = binding;
            this.context = context;
        }

        @Override
        public final void bind(NearestStop nearestStop, final int position) {
            Intrinsics.checkNotNullParameter(nearestStop, "nearestStop");
            MultiLayoutBinding multiLayoutBinding = this.binding;
            NearestStopAdapter nearestStopAdapter = NearestStopAdapter.this;
            final Context context = this.context;
            ((TextView) multiLayoutBinding.labelView).setText(nearestStop.getStopName());
            // Clears the selection and the radio button first, because a recycled holder may still
            // show another row's checked state; a click through StopClickListener sets them again.
            multiLayoutBinding.asConstraintLayout().setSelected(false);
            ((RadioButton) multiLayoutBinding.inputField).setChecked(false);
            ((TextView) multiLayoutBinding.titleView).setText(StopTypeResources.getStopTypeName(Reflection.getOrCreateKotlinClass(StopType.class), Integer.valueOf(nearestStop.getStopType()), context));
            // The new listener captures this bind's stop and position, replacing the one set by
            // the holder's previous bind.
            multiLayoutBinding.asConstraintLayout().setOnClickListener(new StopClickListener(multiLayoutBinding, nearestStop, nearestStopAdapter, position));
            // Stores a null so train rows also hold one visibleStops entry per position.
            NearestStopAdapter.this.putVisibleStop(position, null);
        }
    }
}
