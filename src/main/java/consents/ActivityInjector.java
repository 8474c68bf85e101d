/*
 * Injection entry point that InjectingActivity casts its generated component to, for
 * PersonalizeAccountActivity.
 */
package consents;

import pl.fenteto.innompa.module.core.ui.personalize_account.PersonalizeAccountActivity;

public interface ActivityInjector {
    void inject(PersonalizeAccountActivity activity);
}
