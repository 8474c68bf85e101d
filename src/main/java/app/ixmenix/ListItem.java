/*
 * Base for entries of a list that mixes headers and items; subclasses report their type and accept
 * a background drawable. assignBackgrounds walks the list once and, from each ITEM's neighbours,
 * picks a single, top, middle or bottom background so that consecutive items form one grouped
 * block.
 */
package app.ixmenix;

import java.util.ArrayList;
import java.util.List;
import pl.fenteto.innompa.m2go.R;

public abstract class ListItem {

    public static final class ListBackgrounds {

        // Picks each item's background from the types of its neighbours
        public static ArrayList<ListItem> assignBackgrounds(List<? extends ListItem> lista) {
            ListItemType header = ListItemType.HEADER;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lista, "lista");
            // The result holds the same instances in the same order. Backgrounds are set on the
            // items themselves, so the input's elements change too. An empty input returns an
            // empty list.
            ArrayList result = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lista, 10));
            int index = 0;
            for (Object obj : lista) {
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                ListItem item = (ListItem) obj;
                // HEADER entries pass through untouched. The checks run in this order so that
                // get(index + 1) is reached only when a next element exists: the single-item and
                // first-position cases go first, then the last-position cases, then the middle
                // ones.
                if (item.getItemType() == ListItemType.ITEM) {
                    if (index == 0 && lista.size() == 1) {
                        item.setBackground(R.drawable.list_once_background);
                    } else if (index == 0 && ((ListItem) lista.get(nextIndex)).getItemType() == ListItemType.ITEM) {
                        item.setBackground(R.drawable.list_header_background);
                    } else if (index == 0 && ((ListItem) lista.get(nextIndex)).getItemType() == header) {
                        item.setBackground(R.drawable.list_once_background);
                    } else if (index == lista.size() - 1 && ((ListItem) lista.get(index - 1)).getItemType() == ListItemType.ITEM) {
                        item.setBackground(R.drawable.list_footer_background);
                    } else if (index == lista.size() - 1 && ((ListItem) lista.get(index - 1)).getItemType() == header) {
                        item.setBackground(R.drawable.list_once_background);
                    } else if (((ListItem) lista.get(index - 1)).getItemType() == header && ((ListItem) lista.get(nextIndex)).getItemType() == header) {
                        item.setBackground(R.drawable.list_once_background);
                    } else if (((ListItem) lista.get(index - 1)).getItemType() == header && ((ListItem) lista.get(nextIndex)).getItemType() == ListItemType.ITEM) {
                        item.setBackground(R.drawable.list_header_background);
                    } else if (((ListItem) lista.get(index - 1)).getItemType() == ListItemType.ITEM && ((ListItem) lista.get(nextIndex)).getItemType() == ListItemType.ITEM) {
                        item.setBackground(R.drawable.list_item_background);
                    } else if (((ListItem) lista.get(index - 1)).getItemType() == ListItemType.ITEM && ((ListItem) lista.get(nextIndex)).getItemType() == header) {
                        item.setBackground(R.drawable.list_footer_background);
                    }
                }
                result.add(item);
                index = nextIndex;
            }
            return result;
        }
    }

    public abstract void setBackground(Integer resId);

    public abstract ListItemType getItemType();
}
