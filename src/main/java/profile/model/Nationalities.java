package profile.model;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import pl.fenteto.innompa.m2go.R;

public final class Nationalities {
    /**
     * Order matters: both lookups fall back to qc.m_2.c0(ALL) when no entry has the value "POL".
     */
    public static final List<Nationality> ALL = b2.a_2.v(new Nationality[]{
            new Nationality("POL", R.string.nat_polish),
            new Nationality("OTHER", R.string.nat_other)
    });

    public static Nationality fromValue(String name) {
        // Locale.ROOT keeps matching independent of the device locale. A null name throws here.
        String valueUpper = name.toUpperCase(Locale.ROOT);

        Nationality byValueOrNull = null;
        // Only input passing the id.m_2.c0 test against "POL" is looked up; all other input goes
        // straight to the fallback.
        if (id.m_2.c0(valueUpper, "POL", false)) {
            for (Nationality nationality : ALL) {
                if (Intrinsics.areEqual(nationality.value, "POL")) {
                    byValueOrNull = nationality;
                    break;
                }
            }
        }

        return byValueOrNull != null ? byValueOrNull : qc.m_2.c0(ALL);
    }

    public static Nationality defaultNationality() {
        Nationality byValueOrNull = null;
        for (Nationality nationality : ALL) {
            if (Intrinsics.areEqual(nationality.value, "POL")) {
                byValueOrNull = nationality;
                break;
            }
        }

        return byValueOrNull == null ? qc.m_2.c0(ALL) : byValueOrNull;
    }
}
