/*
 * Shared stateless Kotlin function that turns a CicoEntryPoint and a Bundle into a fragment. The
 * first entry point gets a new GpsCicoFragment with the Bundle as its arguments, and any other
 * entry point gets null.
 */
package app.di2;

import android.os.Bundle;

import app.cico.gps.GpsCicoFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import menu.MenuNavigator.CicoEntryPoint;

public final class FragmentFactory extends Lambda implements Function2 {
    public static final FragmentFactory INSTANCE = new FragmentFactory();

    public FragmentFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object entryPoint, Object args) {
        GpsCicoFragment gpsCicoFragment;
        CicoEntryPoint point = (CicoEntryPoint) entryPoint;
        Bundle bundle = (Bundle) args;
        Intrinsics.checkNotNullParameter(point, "name");
        // Dispatch is by ordinal, so case 0 is whichever constant CicoEntryPoint declares first;
        // reordering that enum changes which entry point gets the fragment.
        switch (point.ordinal()) {
            case 0:
                GpsCicoFragment fragment = new GpsCicoFragment();
                fragment.setArguments(bundle);
                gpsCicoFragment = fragment;
                break;
            default:
                gpsCicoFragment = null;
                break;
        }
        return gpsCicoFragment;
    }
}
