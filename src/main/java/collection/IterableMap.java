/*
 * Keeps key/value entries in a doubly linked list of Nodes in insertion order, with head and tail
 * ends and a size count. put appends only keys not yet present, which find locates by a linear
 * scan, and remove unlinks a node after telling every registered iterator so they can step past
 * it. iterator() hands out ascending iterators bounded by the tail at creation time and registers
 * them in a weak map. equals compares entries pairwise in list order, while hashCode sums the
 * entry hashes.
 */
package collection;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/** Represents a data type that can be iterated in its entries' entering order. */
public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public Node<K, V> head;
    public Node<K, V> tail;
    public int size = 0;
    /**
     * Weak keys let registered iterators be garbage-collected once callers drop them, so each
     * iterator() call does not keep its iterator alive; the Boolean value is never read.
     */
    public WeakHashMap<IteratorListener<K, V> ,Boolean> iteratorListeners = new WeakHashMap<>();

    public interface IteratorListener<Klet, Vlet> {
        void onEntryRemoved(Node<Klet, Vlet> node);
    }

    /**
     * Entries are fixed once made: setValue throws, so a key's value can change only by remove
     * followed by put. equals and hashCode call methods on both key and value, so both must be
     * non-null, and equals matches only other Nodes.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }
        @Override
        public final K getKey() {
            return key;
        }

        @Override
        public final V getValue() {
            return value;
        }

        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object o) {
            if (o == this) {
                return true;
            }
    
            if (!(o instanceof Node<?, ?>)) {
                return false;
            }

            Node<?, ?> node = (Node<?, ?>)o;
            return key.equals(node.getKey()) && this.value.equals(node.getValue());
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Walks from current through last, inclusive; last is fixed when the iterator is created, so
     * entries appended later are not visited by this iterator.
     */
    public static abstract class ListIteratorBase<K, V> implements Iterator<Map.Entry<K, V>>, IteratorListener<K, V> {
        public Node<K, V> last;
        public Node<K, V> current;

        @Override
        public final boolean hasNext() {
            return current != null;
        }

        @Override
        public final Node<K, V> next() {
            Node<K, V> ret = current;
            current = current != last && last != null ? step(current) : null;
            return ret;
        }

        @Override
        public final void onEntryRemoved(Node<K, V> node) {
            // Called before the node is unlinked, so its links still point at its neighbours. With
            // A,B,C, current B and last C: removing B moves current on to C, while removing C
            // instead pulls last back to B, so B is returned and iteration stops.
            if (last == node && node == current) {
                current = null;
                last = null;
            }

            if (last == node) {
                last = reverseStep(last);
            }

            if (current == node) {
                current = current != last && last != null ? step(current) : null;
            }
        }

        public ListIteratorBase(Node<K, V> current, Node<K, V> last) {
            this.last = last;
            this.current = current;
        }

        public abstract Node<K, V> step(Node<K, V> node);
        public abstract Node<K, V> reverseStep(Node<K, V> node);
    }

    public static final class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        public AscendingIterator(Node<K, V> current, Node<K, V> last) { 
            super(current, last);
        }

        @Override
        public final Node<K, V> step(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> reverseStep(Node<K, V> node) {
            return node.prev;
        }
    }

    public static final class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        public DescendingIterator(Node<K, V> current, Node<K, V> last) { 
            super(current, last);
        }

        @Override
        public final Node<K, V> step(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> reverseStep(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Reads the map's head and each node's next link live, with no end bound, so it also sees
     * entries appended during iteration. When its current node is removed, it steps back to the
     * predecessor, or restarts from head if there is none, so the next call lands on the removed
     * node's successor.
     */
    public final class HeadIterator implements Iterator<Map.Entry<K, V>>, IteratorListener<K, V> {
        public boolean beforeStart = true;
        public Node<K, V> current;

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }

            else {
                return current != null && current.next != null;
            }
        }

        @Override
        public Node<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            }
            else {
                current = current != null ? current.next : null;
            }
            return current;
        }

        @Override
        public void onEntryRemoved(Node<K,V> node) {
            if (node == current) {
                current = current.prev;
                if (current == null) {
                    beforeStart = true;
                }
            }
        }
    }

    /**
     * Runs in time linear in size; put and remove both look up keys only through this method.
     */
    public Node<K, V> find(K key) {
        Node<K, V> cursor = head;
        while (cursor != null && !cursor.key.equals(key)) {
            cursor = cursor.next;
        }

        return cursor;
    }

    /** 
     * Adds the entry if the key specified doesn't exist yet; an existing entry is left unchanged.
     * @return existing value if the IterableMap was not modified (the iteration order was not affected),
     * null if it was modified (the iteration order was affected) as a result.
     */
    public V put(K key, V value) {
        Node<K, V> existing = find(key);
        if (existing != null) {
            // An existing key keeps its old value and position; the caller's value is dropped.
            return existing.value;
        } else {
            Node<K, V> node = new Node<>(key, value);
            size++;
            Node<K, V> last = tail;
            // An empty list has no tail, so the new node becomes both head and tail.
            if (last == null) {
                head = node;
            }
            else {
                last.next = node;
                node.prev = last;
            }

            tail = node;
            return null;
        }
    }

    /**
     * @return null if it doesn't have a value
     */
    public V remove(K key) {
        Node<K, V> node = find(key);
        if (node == null) return null;

        size--;

        // The listeners must run before relinking, because they read node.prev and node.next to
        // move past the node.
        if (!iteratorListeners.isEmpty()) {
            for (IteratorListener<K, V> listener : iteratorListeners.keySet()) {
                listener.onEntryRemoved(node);
            }
        }

        Node<K, V> prev = node.prev;
        Node<K, V> next = node.next;

        if (prev != null) {
            prev.next = next;
        }
        else {
            head = next;
        }

        if (next != null) {
            next.prev = prev;
        }
        else {
            tail = prev;
        }

        // The removed node's links are cleared; it can no longer be reached from head or tail.
        node.next = node.prev = null;
        return node.value;
    }

    @Override
    public final String toString() {
        // Produces "[k1=v1, k2=v2]" in list order; each call registers another iterator.
        StringBuilder str = new StringBuilder("[");
        Iterator<Map.Entry<K, V>> iter = iterator();
        while (iter.hasNext()) {
            str.append(iter.next().toString());
            if (iter.hasNext()) {
                str.append(", ");
            }
        }
        str.append("]");
        return str.toString();
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        AscendingIterator<K, V> ret = new AscendingIterator<>(head, tail);
        iteratorListeners.put(ret, false);
        return ret;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        else if (!(o instanceof IterableMap)) return false;

        IterableMap<?, ?> iterableMap = (IterableMap<?, ?>) o;
        if (size != iterableMap.size) return false;
        else {
            Iterator<Map.Entry<K, V>> iter1 = iterator();
            Iterator<?> iter2 = iterableMap.iterator();
            while (iter1.hasNext() && iter2.hasNext()) {
                Map.Entry<K, V> entry = iter1.next();
                Object entry2 = iter2.next();
                // Order matters: maps a=1,b=2 and b=2,a=1 have equal size but differ at the first
                // pair, so they are not equal.
                if (entry == null && entry2 != null || entry != null && !entry.equals(entry2)) {
                    return false;
                }
            }
            return !(iter1.hasNext() || iter2.hasNext());
        }
    }

    @Override
    public final int hashCode() {
        // Summing makes the hash independent of order, so maps that are equal under equals always
        // get the same hash.
        int h = 0;
        for (Map.Entry<K, V> kvEntry : this) {
            h += kvEntry.hashCode();
        }

        return h;
    }
}
