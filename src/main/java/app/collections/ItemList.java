/*
 * Holds ListItem values in the inherited items collection; the constructor appends its arguments
 * in order, and clone copies the current elements into a new instance that shares the same element
 * objects.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lists.BaseList;

public final class ItemList extends BaseList<ListItem> {
    public ItemList(ListItem... elements) {
        this.items.addAll(Arrays.asList(elements));
    }

    @Override
    public final ItemList clone() {
        ItemList itemList = new ItemList();
        itemList.items.addAll(Collections.unmodifiableList(new ArrayList(this.items)));
        return itemList;
    }
}
