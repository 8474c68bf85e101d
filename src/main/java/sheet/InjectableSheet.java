package sheet;

import app.ui.base.SecureBottomSheet;

/**
 * Base of the bottom sheets whose only injected member is the feature flags they inherit from
 * SecureBottomSheet (read when the dialog is built, to decide on FLAG_SECURE). The fragment
 * component fills it through injectInjectableSheet.
 */
public abstract class InjectableSheet extends SecureBottomSheet {
}
