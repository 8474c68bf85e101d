/*
 * Single-method callback that receives a selected alias pair; BlikAliasAdapter keeps one as its
 * listener.
 */
package blik.alias;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;

public interface AliasSelectionListener {
    void onAliasSelected(BlikAliasesResponseV1.Pair alias);
}
