/*
 * Models three identification states as a closed hierarchy: the private constructor lets only the
 * nested classes extend it, and each state is one shared instance, so states compare by identity.
 */
package pl.fenteto.module.network.repository;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IdentificationState {
    private IdentificationState() {
    }

    /**
     * Lets the nested subclasses reach the private constructor by passing null.
     */
    public /* synthetic */ IdentificationState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Open extends IdentificationState {
        public static final Open INSTANCE = new Open();

        private Open() {
            super(null);
        }
    }

    public static final class Locked extends IdentificationState {
        public static final Locked INSTANCE = new Locked();

        private Locked() {
            super(null);
        }
    }

    public static final class Blocked extends IdentificationState {
        public static final Blocked INSTANCE = new Blocked();

        private Blocked() {
            super(null);
        }
    }
}
