package collection;

import java.util.HashMap;

/**
 * An {@link IterableMap} that uses a {@link java.util.HashMap} for faster random key-based access.
 * Like {@code IterableMap}, this class's iteration order is in its entries' entering order.
 */
public final class HashedIterableMap<K, V> extends IterableMap<K, V> {

    /**
     * Holds every node of the linked list by key; put and remove keep the map and the list in
     * step.
     */
    public HashMap<K, Node<K, V>> entries = new HashMap<>();

    @Override
    public Node<K, V> find(K key) {
		return entries.get(key);
    }

    @Override
    public V put(K key, V value) {
        Node<K, V> existing = find(key);
        if (existing != null) {
            return existing.value;
        }
        Node<K, V> node = new Node<>(key, value);
        size++;
        Node<K, V> last = tail;
        if (last == null) {
            head = node;
        }
        else {
            last.next = node;
            node.prev = last;
        }

        tail = node;
		entries.put(key, node);
		return null;
    }

    @Override
    public V remove(K key) {
        // Must run before entries.remove. super.remove locates the node through the overridden
        // find, which reads this map, so removing the key first would leave the node linked.
        V ret = super.remove(key);
        entries.remove(key);
        return ret;
    }

}
