package permission.model;

import app.paging.BuilderAppender;

import bd.ArgumentChecks;
import kotlin.jvm.internal.Intrinsics;

import ck.ForeignKeySetBuilder;

import g2.HashCombiner;

import q.IntHasher;

public final class PermissionModel {
    public final int icon;
    public final String title;
    public final String description;
    public final int action;
    /**
     * checked is mutable yet part of equals and hashCode. Changing it while the model sits in a
     * HashSet or is a HashMap key makes it unfindable.
     */
    public boolean checked;

    public PermissionModel(int icon, String title, String description, int action, boolean checked) {
        ArgumentChecks.requireValid(action, "action");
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
        // Integer.hashCode returns the value itself, so icon 5 gives 155 after the multiply below.
        int result = Integer.hashCode(this.icon);
        result = result * 31;
        result = HashCombiner.combine(this.title, result, 31);
        result = HashCombiner.combine(this.description, result, 31);
        result = IntHasher.hash(this.action) + result;
        result = result * 31;
        // checked adds 1 when true and 0 when false.
        return result + (this.checked ? 1 : 0);
    }

    @Override
    public String toString() {
        // action is printed through actionName rather than as its raw int.
        return BuilderAppender.append(android.support.v4.media.a_2.b("PermissionModel(icon=").append(this.icon).append(", title=").append(this.title).append(", description=").append(this.description).append(", action=").append(ForeignKeySetBuilder.actionName(this.action)).append(", checked="), this.checked, ')');
    }
}
