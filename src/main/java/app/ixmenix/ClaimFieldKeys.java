package app.ixmenix;

import java.util.List;

public final class ClaimFieldKeys {
    public static final List<String> claimFieldKeys;

    static {
        // A fixed list of four claim field keys, created once when the class loads.
        List<String> keys = b2.a_2.v(new String[]{"ApplType", "ClaimOpS", "ClaEStat", "ClaEType"});
        claimFieldKeys = keys;
    }

}
