/*
 * Abstract state type with five nested subclasses. Three of them, EmptyState, ErrorState and
 * LoadingState, carry no data and expose a single INSTANCE; they do not override equals, so they
 * compare by identity. ActiveState and InfoState wrap a SolbeNexData and compare, hash and print
 * by that data, but only InfoState handles a null data in hashCode.
 */
package app.transactions2;

import bd.l_2;

public abstract class TicketsState {

    public static final class EmptyState extends TicketsState {
        public static final EmptyState INSTANCE = new EmptyState();
    }

    public static final class ErrorState extends TicketsState {
        public static final ErrorState INSTANCE = new ErrorState();
    }

    public static final class LoadingState extends TicketsState {
        public static final LoadingState INSTANCE = new LoadingState();
    }

    public static final class ActiveState extends TicketsState {

        public final SolbeNexData data;

        public ActiveState(SolbeNexData data) {
            l_2.f(data, "data");
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if ( !(other instanceof ActiveState)) return false;
            ActiveState active = (ActiveState) other;
            return l_2.a(data, active.data);
        }

        @Override
        public int hashCode() {
            // Dereferences data directly, unlike InfoState, so hashing assumes data was non-null
            // at construction.
            return data.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Active(data=").append(data).append(')').toString();
        }
    }

    public static final class InfoState extends TicketsState {

        public final SolbeNexData data;

        public InfoState(SolbeNexData data) {
            this.data = data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if ( !(other instanceof InfoState)) return false;
            InfoState info = (InfoState) other;
            return l_2.a(data, info.data);
        }

        @Override
        public int hashCode() {
            // A null data hashes to 0 and prints as data=null.
            return data == null ? 0 : data.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Info(data=").append(data).append(')').toString();
        }
    }
}
