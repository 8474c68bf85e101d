/*
 * Receives the alias pair picked in BlikAliasesDialog, which forwards each pick here before it
 * closes.
 */
package app.ui;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;

public interface AliasSelectionListener {
    void onAliasSelected(BlikAliasesResponseV1.Pair pair);
}
