package app.ui3;

import androidx.fragment.app.Fragment;

/**
 * Base of PersonalizeInfoFragment. The screen needs no injected members, so this is a plain
 * fragment; the subclass builds its own view and clears its binding in onDestroyView.
 */
public abstract class BasePersonalizeInfoFragment extends Fragment {
}
