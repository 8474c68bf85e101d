/*
 * Base for ConsentsActivity that injects its dependencies once: the constructor registers an
 * ActivityInjectCallback, and inject() sets the injected flag so only the first call reaches
 * injectConsentsActivity.
 */
package consents2;

import app.ui.base.MainActivity2;

import pl.fenteto.innompa.module.core.ui.consents.ConsentsActivity;

public abstract class ConsentsActivityBase extends MainActivity2 {
   public boolean injected;

   public ConsentsActivityBase() {
      this.injected = false;
      this.addOnContextAvailableListener(new ActivityInjectCallback(this));
   }

   @Override
   public final void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ConsentsActivityInjector)this.generatedComponent()).injectConsentsActivity((ConsentsActivity)this);
      }

   }
}
