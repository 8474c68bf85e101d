package fragment;

import app.ui.base.SecureBottomSheet;

/**
 * Base of the dialog fragments shown as secure bottom sheets that need nothing injected but the
 * feature flags inherited from SecureBottomSheet. The fragment component fills them through
 * injectInjectableFragment.
 */
public abstract class InjectableFragment extends SecureBottomSheet {
}
