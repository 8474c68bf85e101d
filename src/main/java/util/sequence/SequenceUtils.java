/*
 * Collects a sequence into a read-only list by iterating it once. Kotlin's optimizeReadOnlyList
 * returns an empty or single-element list for zero or one element.
 */
package util.sequence;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.sequences.Sequence;

public final class SequenceUtils extends SequenceBase {
    public static final List toList(Sequence sequence) {
        ArrayList arrayList = new ArrayList();
        Iterator it = sequence.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return CollectionsKt.optimizeReadOnlyList(arrayList);
    }
}
