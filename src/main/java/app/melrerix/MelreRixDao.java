package app.melrerix;

import java.util.ArrayList;
import java.util.List;

import app.cico.qr.SaveStopsContinuation;

import pc.j_2;

/**
 * insertAll, deleteAll and getAll go through e2.f_2 with a continuation. findStart, markSeen,
 * findLastSeen and clearLastSeen run on the calling thread.
 */
public interface MelreRixDao {
   Object insertAll(ArrayList<MelreRixResource> resources, SaveStopsContinuation continuation);

   Object deleteAll(tc.d_2<? super j_2> continuation);

   Object getAll(tc.d_2<? super List<MelreRixResource>> continuation);

   MelreRixResource findStart(boolean isStart);

   void markSeen(int stopId);

   MelreRixResource findLastSeen();

   void clearLastSeen();
}
