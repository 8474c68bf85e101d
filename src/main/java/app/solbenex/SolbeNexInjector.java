/*
 * Lets SolbeNexLayoutBase's generated component inject a SolbeNexComponent view.
 */
package app.solbenex;

import pl.fenteto.spo.mob.quamedex.ui.ticket_banner.SolbeNexComponent;

public interface SolbeNexInjector {
  void injectComponent(
      SolbeNexComponent composableComponent);
}
