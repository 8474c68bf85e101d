/*
 * Maps the integer item types used by SearchedItem to text names, and exposes SearchedItemType
 * constants under the aliases the search screen uses.
 */
package planner;

public final class SearchItemTypes {

    /**
     * Codes 1 to 4 have names; any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public static String typeName(int type) {
        switch (type) {
            case 1: return "STOP";
            case 2: return "POI";
            case 3: return "PHOTON";
            case 4: return "USER_LOCATION";
        }
        throw null;
    }

    /**
     * Same mapping, but an unknown code yields the text "null" instead of throwing, which keeps
     * SearchedItem.toString from failing.
     */
    public static String typeNameOrNull(int type) {
        switch (type) {
            case 1: return "STOP";
            case 2: return "POI";
            case 3: return "PHOTON";
            case 4: return "USER_LOCATION";
        }
        return "null";
    }

    /** The types under the names the search screen switches on; FEATURE is a Photon place. */
    public static final SearchedItemType STOP = SearchedItemType.STOP;
    public static final SearchedItemType POI = SearchedItemType.POI;
    public static final SearchedItemType FEATURE = SearchedItemType.PHOTON;
    public static final SearchedItemType MY_LOCATION = SearchedItemType.MY_LOCATION;
}
