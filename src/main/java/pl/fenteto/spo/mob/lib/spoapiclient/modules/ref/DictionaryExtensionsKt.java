/*
 * Looks up the localized description of a dictionary element in a list of element values. Each
 * helper scans the list once, front to back, and stops at the first match. A null list, an empty
 * list or no match gives null, and so does a match whose description is null.
 */
package pl.fenteto.spo.mob.lib.spoapiclient.modules.ref;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class DictionaryExtensionsKt {

    /**
     * Matches on element code alone. Intrinsics.areEqual compares null-safely, so a null
     * elementCode matches the first entry whose code is null.
     */
    public static final String getLangElementDesc(List<DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue> list, String elementCode) {
        if (list != null) {
            Iterator<DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue> it = list.iterator();
            Object obj;
            while (true) {
                // Resetting obj on every pass means that when the iterator runs out, obj is null
                // rather than the last element checked.
                obj = null;
                if (it.hasNext()) {
                    obj = it.next();
                    DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue spoElementValue = (DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue) obj;
                    // A null list entry is treated as having a null code. It can match a null
                    // elementCode, but the null check below then still returns null.
                    if (Intrinsics.areEqual(spoElementValue != null ? spoElementValue.getElementCode() : null, elementCode)) {
                        break;
                    }
                } else {
                    break;
                }
            }
            DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue spoElementValue2 = (DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue) obj;
            if (spoElementValue2 != null) {
                return spoElementValue2.getLangElementDescr();
            }
        }
        return null;
    }

    /**
     * Needs both codes to match. For example, with entries (A, x) and (B, x), dictionaryCode B and
     * elementCode x, the first entry fails the dictionary test and the second returns its
     * description.
     */
    public static final String getLangElementDescFromDictionaryCode(List<DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue> list, String dictionaryCode, String elementCode) {
        if (list != null) {
            Iterator<DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue> it = list.iterator();
            Object obj;
            while (true) {
                obj = null;
                if (it.hasNext()) {
                    obj = it.next();
                    DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue spoElementValue = (DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue) obj;
                    String dictionaryCode2 = spoElementValue != null ? spoElementValue.getDictionaryCode() : null;
                    boolean matches = true;
                    // The element code is checked only after the dictionary code matches. A null
                    // entry never matches here, even if both requested codes are null.
                    if (Intrinsics.areEqual(dictionaryCode2, dictionaryCode)) {
                        if (spoElementValue == null || !Intrinsics.areEqual(spoElementValue.getElementCode(), elementCode)) {
                            matches = false;
                        }
                        if (matches) {
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
            // obj is null here either because no entry matched or because the loop ended without a
            // match.
            DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue spoElementValue2 = (DictionaryResponse.Embedded.SPODictionaryValue.SpoElementValue) obj;
            if (spoElementValue2 != null) {
                return spoElementValue2.getLangElementDescr();
            }
        }
        return null;
    }
}
