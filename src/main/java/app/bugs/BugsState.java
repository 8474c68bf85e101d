/*
 * Immutable snapshot for the bug-report screen: a success flag plus an optional list of BugFile
 * entries, each pairing a directory with its absolute path. Equality, hashing and toString are
 * based on both fields, so a new instance with the same contents equals an old one.
 */
package app.bugs;

import app.paging.ListToStringBuilder;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BugsState {
    public final List<BugFile> bugs;
    public final boolean success;

    /**
     * The no-argument form (null list and false) is the empty or failed state; its toString is
     * "Bugs(success=false, bugs=null)".
     */
    public BugsState() {
        this(null, false);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BugsState)) {
            return false;
        }
        BugsState bugsState = (BugsState) obj;
        if (this.success != bugsState.success) {
            return false;
        }
        return Intrinsics.areEqual(this.bugs, bugsState.bugs);
    }

    public int hashCode() {
        // The hash is 31 times the flag's 0 or 1, plus the list hash, with a null list counting as
        // 0; for example, success true with null bugs gives 31.
        int i = (this.success ? 1 : 0) * 31;
        List<BugFile> list = this.bugs;
        return i + (list == null ? 0 : list.hashCode());
    }

    public String toString() {
        StringBuilder b = new StringBuilder("Bugs(success=");
        b.append(this.success);
        b.append(", bugs=");
        return ListToStringBuilder.appendAndClose(b, this.bugs, ')');
    }

    public BugsState(List<BugFile> list, boolean z) {
        this.success = z;
        this.bugs = list;
    }

    public static final class BugFile {
        public final File dir;
        public final String pathToArch;

        public BugFile(File file, String str) {
            this.pathToArch = str;
            this.dir = file;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BugFile)) {
                return false;
            }
            BugFile bugFile = (BugFile) obj;
            // The path is compared first, then the directory, and both must match.
            if (!Intrinsics.areEqual(this.pathToArch, bugFile.pathToArch)) {
                return false;
            }
            return Intrinsics.areEqual(this.dir, bugFile.dir);
        }

        @Override
        public final int hashCode() {
            // The result is the dir hash plus 31 times the path hash; a null dir or pathToArch
            // throws NullPointerException here.
            return this.dir.hashCode() + (this.pathToArch.hashCode() * 31);
        }

        @Override
        public final String toString() {
            StringBuilder b = new StringBuilder("Bug(pathToArch=");
            b.append(this.pathToArch);
            b.append(", dir=");
            b.append(this.dir);
            b.append(')');
            return b.toString();
        }
    }
}
