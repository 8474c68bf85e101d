package profile.model;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class Nationalities {
    /**
     * Order matters: both lookups fall back to CollectionsKt.last(ALL) when no entry has the value "POL".
     */
    public static final List<Nationality> ALL = CollectionsKt.listOf(new Nationality[]{
            new Nationality("POL", R.string.nat_polish),
            new Nationality("OTHER", R.string.nat_other)
    });

    public static Nationality fromValue(String name) {
        // Locale.ROOT keeps matching independent of the device locale. A null name throws here.
        String valueUpper = name.toUpperCase(Locale.ROOT);

        Nationality byValueOrNull = null;
        // Only input passing the StringsKt.contains test against "POL" is looked up; all other input goes
        // straight to the fallback.
        if (StringsKt.contains(valueUpper, "POL", false)) {
            for (Nationality nationality : ALL) {
                if (Intrinsics.areEqual(nationality.value, "POL")) {
                    byValueOrNull = nationality;
                    break;
                }
            }
        }

        return byValueOrNull != null ? byValueOrNull : CollectionsKt.last(ALL);
    }

    public static Nationality defaultNationality() {
        Nationality byValueOrNull = null;
        for (Nationality nationality : ALL) {
            if (Intrinsics.areEqual(nationality.value, "POL")) {
                byValueOrNull = nationality;
                break;
            }
        }

        return byValueOrNull == null ? CollectionsKt.last(ALL) : byValueOrNull;
    }
}
