package util.sequence;

import androidx.fragment.app.s0_2;

/**
 * Declares no members of its own; everything it offers comes from s0_2.
 */
public class SequenceBase extends s0_2 {
}
