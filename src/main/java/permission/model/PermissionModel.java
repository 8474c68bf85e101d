/*
 * Value object for one permission row: an icon, two texts, a permission action code and a mutable
 * checked flag. Equality and hashing cover all five fields, and toString prints the action by
 * name.
 */
package permission.model;


import kotlin.jvm.internal.Intrinsics;


import app.util.HashUtils;


public final class PermissionModel {
    public final int icon;
    public final String title;
    public final String description;
    public final int action;
    /**
     * The only mutable field; because equals and hashCode include it, toggling it on a model held
     * in a hash-based collection leaves the model under a stale hash.
     */
    public boolean checked;

    public PermissionModel(int icon, String title, String description, int action, boolean checked) {
        // An action code of 0 is rejected with a NullPointerException, so 0 acts as the missing
        // value; any other code, including ones actionName does not name, is accepted.
        if (action == 0) throw new NullPointerException("Parameter specified as non-null is null: parameter action");
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.action = action;
        this.checked = checked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PermissionModel)) return false;
        PermissionModel that = (PermissionModel) other;

        if (this.icon != that.icon) return false;
        if (!Intrinsics.areEqual(this.title, that.title)) return false;
        if (!Intrinsics.areEqual(this.description, that.description)) return false;
        if (this.action != that.action) return false;
        return this.checked == that.checked;
    }

    @Override
    public int hashCode() {
        // Starts from the icon times 31, folds in title and description through HashUtils.mixHash,
        // then adds the action, multiplies by 31 and adds 1 when checked; e.g. with mixed value m,
        // action 2 and checked true give (m + 2) * 31 + 1.
        int result = Integer.hashCode(this.icon);
        result = result * 31;
        result = HashUtils.mixHash(this.title, result, 31);
        result = HashUtils.mixHash(this.description, result, 31);
        result = Integer.hashCode(this.action) + result;
        result = result * 31;
        return result + (this.checked ? 1 : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("PermissionModel(icon=").append(this.icon).append(", title=").append(this.title).append(", description=").append(this.description).append(", action=").append(actionName(this.action)).append(", checked=").append(this.checked).append(')').toString();
    }

    /** The name of the permission an action code stands for: 1 storage, 2 location, 3 camera. */
    private static String actionName(int action) {
        switch (action) {
            case 1: return "STORAGE";
            case 2: return "LOCATION";
            case 3: return "CAMERA";
            default: return "null";
        }
    }
}
