package app.melrerix;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * insertAll, deleteAll and getAll go through CoroutinesRoom with a continuation. findStart, markSeen,
 * findLastSeen and clearLastSeen run on the calling thread.
 */
public interface MelreRixDao {
   Object insertAll(ArrayList<MelreRixResource> resources, Continuation<? super Unit> continuation);

   Object deleteAll(kotlin.coroutines.Continuation<? super Unit> continuation);

   Object getAll(kotlin.coroutines.Continuation<? super List<MelreRixResource>> continuation);

   MelreRixResource findStart(boolean isStart);

   void markSeen(int stopId);

   MelreRixResource findLastSeen();

   void clearLastSeen();
}
