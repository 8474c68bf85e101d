/*
 * Holds a list of sticker items as an ArrayList, with typed overloads of contains, indexOf,
 * lastIndexOf and remove. Each Object overload passes a StickersV1ResponseItem on to its typed
 * overload and answers "absent" for any other argument. A null argument fails the instanceof
 * check, so contains(null) is false and indexOf(null) is -1 even if the list holds nulls.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.tgm.stickers;

import java.util.ArrayList;

public final class StickersV1Response extends ArrayList<StickersV1ResponseItem> {

    /**
     * Returns false for anything that is not an item, without asking ArrayList.
     */
    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof StickersV1ResponseItem) {
            return contains((StickersV1ResponseItem) obj);
        }
        return false;
    }

    public boolean contains(StickersV1ResponseItem stickersV1ResponseItem) {
        return super.contains((Object) stickersV1ResponseItem);
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof StickersV1ResponseItem) {
            return indexOf((StickersV1ResponseItem) obj);
        }
        return -1;
    }

    public int indexOf(StickersV1ResponseItem stickersV1ResponseItem) {
        return super.indexOf((Object) stickersV1ResponseItem);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof StickersV1ResponseItem) {
            return lastIndexOf((StickersV1ResponseItem) obj);
        }
        return -1;
    }

    public int lastIndexOf(StickersV1ResponseItem stickersV1ResponseItem) {
        return super.lastIndexOf((Object) stickersV1ResponseItem);
    }

    public final StickersV1ResponseItem removeByIndex(int index) {
        return removeAt(index);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj instanceof StickersV1ResponseItem) {
            return remove((StickersV1ResponseItem) obj);
        }
        return false;
    }

    public boolean remove(StickersV1ResponseItem stickersV1ResponseItem) {
        return super.remove((Object) stickersV1ResponseItem);
    }

    /**
     * remove(index) binds to ArrayList.remove(int) because the argument is a primitive int. It
     * returns the removed item and throws IndexOutOfBoundsException for an index outside 0 to
     * size-1.
     */
    public StickersV1ResponseItem removeAt(int index) {
        return remove(index);
    }

    /**
     * Goes through getSize, which calls ArrayList.size directly, so the two methods do not recurse
     * into each other.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
