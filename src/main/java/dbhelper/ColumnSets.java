package dbhelper;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Schema checks of Room databases put the last column of a table into its column map and then
 * start the table's foreign-key set.
 */
public final class ColumnSets {
    private ColumnSets() {
    }

    /**
     * Puts column under name into columns and returns a new, empty foreign-key set sized for
     * foreignKeyCount keys.
     */
    public static HashSet<TableInfo.ForeignKey> putLastColumn(HashMap<String, TableInfo.Column> columns, String name,
            TableInfo.Column column, int foreignKeyCount) {
        columns.put(name, column);
        return new HashSet<>(foreignKeyCount);
    }
}
