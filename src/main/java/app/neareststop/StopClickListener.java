/*
 * Handles a click on a train-stop row. It marks the row selected and its radio button checked,
 * then reports the whole stop to NearestStopAdapter's listener with no line. The stop is reduced
 * to a ReducedStop whose company id may be replaced by one taken from the stop's passing lines.
 * TrainStopViewHolder creates one listener per bind, holding that bind's stop and row position.
 */
package app.neareststop;

import android.view.View;
import android.widget.RadioButton;

import ui.binding2.MultiLayoutBinding;

import kotlin.collections.CollectionsKt;

import model.stop.ReducedStop;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.line.PassingLine;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.tsp.tpe.stop.NearestStop;

import app.paging.StopTypeResources;

public final class StopClickListener implements View.OnClickListener {
    public final MultiLayoutBinding binding;
    public final NearestStop nearestStop;
    public final NearestStopAdapter adapter;
    public final int position;

    public StopClickListener(MultiLayoutBinding multiLayoutBinding, NearestStop nearestStop, NearestStopAdapter nearestStopAdapter, int i) {
        super();
        this.binding = multiLayoutBinding;
        this.nearestStop = nearestStop;
        this.adapter = nearestStopAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        MultiLayoutBinding multiLayoutBinding = this.binding;
        NearestStop nearestStop = this.nearestStop;
        NearestStopAdapter nearestStopAdapter = this.adapter;
        int i = this.position;
        // These checks cover the fields captured at construction; a null in any of them throws
        // before the row is touched.
        Intrinsics.checkNotNullParameter(multiLayoutBinding, "$this_with");
        Intrinsics.checkNotNullParameter(nearestStop, "$nearestStop");
        Intrinsics.checkNotNullParameter(nearestStopAdapter, "this$0");
        multiLayoutBinding.asConstraintLayout().setSelected(true);
        ((RadioButton) multiLayoutBinding.inputField).setChecked(true);
        // Example: lines with company ids 5, 34, 5 reduce to the distinct ids 5, 34, the search
        // finds 34, and that id is used; ids 5 and 7, or no lines at all, leave the stop's own
        // company id.
        int companyId = nearestStop.getCompanyId();
        Iterable passingLines = nearestStop.getPassingLines();
        ArrayList arrayList = new ArrayList();
        Iterator it2 = passingLines.iterator();
        while (it2.hasNext()) {
            CollectionsKt.addAll(arrayList, CollectionsKt.listOf(((PassingLine) it2.next()).getCompanyId()));
        }
        // If any passing line belongs to company 34, the stop is reported under that company.
        Iterator it3 = CollectionsKt.distinct(arrayList).iterator();
        Object match;
        while (true) {
            if (!it3.hasNext()) {
                match = null;
                break;
            }
            match = it3.next();
            if (((Number) match).intValue() == 34) {
                break;
            }
        }
        int i2 = match != null ? 34 : companyId;
        NearestStopAdapter.StopSelectionCallback stopSelectionCallback = nearestStopAdapter.listener;
        Integer distanceMeters = nearestStop.getDistanceMeters();
        // A missing distance becomes 0.
        ReducedStop reducedStop = new ReducedStop(distanceMeters != null ? distanceMeters.intValue() : 0, nearestStop.getLatitude(), nearestStop.getLongitude(), nearestStop.getStopId(), nearestStop.getStopName(), nearestStop.getStopType(), i2);
        // A null line with line position 0 means the whole stop was chosen; i is the stop's row
        // position.
        stopSelectionCallback.onStopSelected(null, reducedStop, i, 0);
    }
}
