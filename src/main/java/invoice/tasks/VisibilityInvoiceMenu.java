/*
 * Holds two immutable flags, isShowMenuEdit and isShowMenuShare, with value equality and hashing
 * over both.
 */
package invoice.tasks;

import app.paging.BuilderAppender;

public final class VisibilityInvoiceMenu {
    public final boolean isShowMenuEdit;
    public final boolean isShowMenuShare;

    public VisibilityInvoiceMenu(boolean isShowMenuEdit, boolean isShowMenuShare) {
        this.isShowMenuEdit = isShowMenuEdit;
        this.isShowMenuShare = isShowMenuShare;
    }

    public int hashCode() {
        boolean edit = this.isShowMenuEdit;
        int i = 1;
        // The hash is edit*31 + share, with true counted as 1: (true,false) gives 31, (false,true)
        // gives 1 and (true,true) gives 32, so the four combinations never collide.
        int i2 = (edit ? 1 : 0) * 31;
        boolean share = this.isShowMenuShare;
        // i stays 1 when share is true and becomes 0 otherwise.
        if (!share) {
            i = share ? 1 : 0;
        }
        return i2 + i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisibilityInvoiceMenu)) {
            return false;
        }
        VisibilityInvoiceMenu visibilityInvoiceMenu = (VisibilityInvoiceMenu) obj;
        // Both flags must match, which is consistent with hashCode since equal flags give equal
        // hashes.
        return this.isShowMenuEdit == visibilityInvoiceMenu.isShowMenuEdit && this.isShowMenuShare == visibilityInvoiceMenu.isShowMenuShare;
    }

    public String toString() {
        return BuilderAppender.append(new StringBuilder("VisibilityInvoiceMenu(isShowMenuEdit=").append(this.isShowMenuEdit).append(", isShowMenuShare="), this.isShowMenuShare, ')');
    }
}
