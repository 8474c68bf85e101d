/*
 * Reacts to a zone pick by joining it with an earlier city pick and reporting both to a fragment's
 * listener. onZoneSelectionChanged launches a job on cityFragment's view lifecycle scope. The job
 * takes the first entry of the stored cityZones and the first entry of the new list, in that
 * order. It passes them with TRUE to the listener of the fragment given as zoneFragment and then
 * dismisses that fragment. The incoming Boolean is not used.
 */
package app.zenmezo;

import java.util.List;

import kotlin.ResultKt;
import app.transactions2.Zone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ZoneCitiesSelectionHandler implements ZoneSelectionListener {
    /**
     * Its first entry leads the merged list. A null or empty list adds nothing.
     */
    public final List<Zone> cityZones;
    /**
     * Supplies only the lifecycle scope the job runs in.
     */
    public final ZoneCitiesFragment cityFragment;
    /**
     * Its listener receives the merged list, and the job dismisses it.
     */
    public final ZoneCitiesFragment zoneFragment;

    /**
     * Merges the picked zone with the picked city zone, hands the result to the fragment's listener
     * and dismisses the fragment.
     */
    @DebugMetadata(c = "pl.fenteto.spo.mob.quamedex.ui.sale.buy.dialogs.ZoneCitiesFragment$openForNextCity$1$1$onSelectZoneCities$1", f = "ZoneCitiesFragment.kt", l = {}, m = "invokeSuspend")
    public static final class ZoneCitiesSelectionJob extends SuspendLambda implements Function2<Object, Object, Object> {
        // Holds the fragment the handler passes as zoneFragment. Its listener gets the result and
        // it is the one dismissed.
        public final ZoneCitiesFragment $cityFragment;
        public final List<Zone> $cityZones;
        public final List<Zone> $zones;

        public ZoneCitiesSelectionJob(ZoneCitiesFragment zoneCitiesFragment, List<Zone> list, List<Zone> list2, Continuation<? super ZoneCitiesSelectionJob> continuation) {
            super(2, (Continuation) continuation);
            this.$cityFragment = zoneCitiesFragment;
            this.$cityZones = list;
            this.$zones = list2;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            // Builds a fresh job from the same captured values. The scope argument is not stored.
            return (Continuation<Unit>) (Continuation) new ZoneCitiesSelectionJob(this.$cityFragment, this.$cityZones, this.$zones, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // Casts the arguments, builds a new job and runs its body with Unit as the resumed
            // value.
            return ((ZoneCitiesSelectionJob) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            // Rethrows if the resumed value carries a failure. The body has no suspension points,
            // so it runs straight through to dismiss.
            ResultKt.throwOnFailure(obj);
            List<Zone> list = this.$cityZones;
            List<Zone> list2 = this.$zones;
            // Example: cityZones [C1, C2] and zones [Z1] give [C1, Z1]. Null or empty lists add
            // nothing, so the result holds zero, one or two zones.
            ListBuilder<Zone> builder = new ListBuilder<>();
            if (list != null) {
                Zone cityZone = CollectionsKt.firstOrNull(list);
                if (cityZone != null) {
                    builder.add(cityZone);
                }
            }
            if (list2 != null) {
                Zone zone = CollectionsKt.firstOrNull(list2);
                if (zone != null) {
                    builder.add(zone);
                }
            }
            List<Zone> selectedZones = CollectionsKt.build(builder);
            ZoneSelectionListener zoneSelectionListener = this.$cityFragment.listener;
            if (zoneSelectionListener != null) {
                // TRUE marks a positive selection. With no listener the result is dropped, but dismiss
                // still runs.
                zoneSelectionListener.onZoneSelectionChanged(selectedZones, Boolean.TRUE);
            }
            this.$cityFragment.dismiss();
            return Unit.INSTANCE;
        }
    }

    public ZoneCitiesSelectionHandler(ZoneCitiesFragment zoneCitiesFragment, ZoneCitiesFragment zoneCitiesFragment2, List<Zone> list) {
        this.cityFragment = zoneCitiesFragment;
        this.zoneFragment = zoneCitiesFragment2;
        this.cityZones = list;
    }

    @Override
    public final void onZoneSelectionChanged(List<Zone> list, Boolean bool) {
        // Because the scope belongs to cityFragment's view lifecycle, the job is cancelled if that
        // lifecycle is destroyed before it runs. Calling this before cityFragment has a view
        // throws from getViewLifecycleOwner.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.cityFragment.getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ZoneCitiesSelectionJob(this.zoneFragment, this.cityZones, list, null));
    }
}
