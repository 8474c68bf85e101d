/*
 * Holds four claim field keys in a fixed order, built once when the class loads.
 */
package app.ixmenix;

import java.util.List;

public final class ClaimFieldKeys {
    public static final List<String> claimFieldKeys;

    static {
        List<String> keys = kotlin.collections.CollectionsKt.listOf(new String[]{"ApplType", "ClaimOpS", "ClaEStat", "ClaEType"});
        claimFieldKeys = keys;
    }

}
