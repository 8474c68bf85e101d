/*
 * Seven constants, each carrying a fixed label and a one-letter group. The two rail constants use
 * group K and the other five use group A.
 */
package app.model.ticket;

public enum CheckType {
    CI_VEHICLE("CInVehi", "A"),
    CO_VEHICLE("COutVehi", "A"),
    CI_RAIL("CInRail", "K"),
    CO_RAIL("COutRail", "K"),
    CI_DIST("CInDist", "A"),
    CO_DIST("COutDist", "A"),
    CI_MULTITRIP("Validati", "A");
    
    public final String label;
    public final String group;

    private CheckType(String label, String group) {
        this.label = label;
        this.group = group;
    }

    public final String getGroup() {
        return this.group;
    }

    public final String getLabel() {
        return this.label;
    }
}
