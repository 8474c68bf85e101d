package util.sequence;

import kotlin.sequences.Sequence;

/**
 * A sequence that can skip its first elements without wrapping itself again for every drop.
 */
public interface DroppableSequence<T> extends Sequence<T> {
    Sequence<T> drop(int n);
}
