/*
 * Sorts consents with ConsentDescComparator wrapping ConsentObligatoryComparator and checks the
 * resulting order of ids. It runs as a plain JUnit test without Robolectric.
 */
package app.ui3;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cns.dmn.ConsentsV2Response.Embedded.ConsentV2ResourceList.SpoConsentVersion.SpoConsentContent;

public class ConsentOrderTest {
    /**
     * A null description means the consent gets no version at all; otherwise its version holds one
     * content entry in "pl".
     */
    private static ConsentV2ResourceList consent(int id, Boolean obligatory, String description) {
        SpoConsentVersion version = description == null ? null : new SpoConsentVersion(null, null, null, null, null, null, null, null,
                Collections.singletonList(new SpoConsentContent(null, description, "pl")));
        return new ConsentV2ResourceList(id, null, null, obligatory, null, version, null);
    }

    private static List<Integer> ids(List<ConsentV2ResourceList> consents) {
        List<Integer> ids = new ArrayList<>();
        for (ConsentV2ResourceList consent : consents) {
            ids.add(consent.getConsentId());
        }
        return ids;
    }

    @Test
    public void obligatoryConsentsComeFirstThenByDescriptionWithMissingDescriptionsAhead() {
        // Consent 3 has a null obligatory flag, and consent 5 has no description.
        List<ConsentV2ResourceList> consents = new ArrayList<>(Arrays.asList(
                consent(1, false, "Newsletter"),
                consent(2, true, "Regulations"),
                consent(3, null, "Marketing"),
                consent(4, true, "Privacy"),
                consent(5, false, null)));

        // Collections.sort needs a mutable list, which the ArrayList copy provides.
        Collections.sort(consents, new ConsentDescComparator(new ConsentObligatoryComparator()));

        // The obligatory consents come first by description: Privacy (4), then Regulations (2).
        // The rest follow: 5 with no description, then Marketing (3), then Newsletter (1). Consent
        // 3's null flag sorts with the false ones.
        assertEquals(Arrays.asList(4, 2, 5, 3, 1), ids(consents));
    }
}
