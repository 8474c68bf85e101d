/*
 * Fragment-result callback that starts the settings intent chosen by CurrentLocationHandler when
 * the prompt sheet delivers a result.
 */
package planner.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;
import android.os.Bundle;

public final class IntentResultHandler extends Lambda implements Function2 {
    public final SearchFragment fragment;
    public final Intent intent;

    public IntentResultHandler(SearchFragment searchFragment, Intent intent) {
        super(2);
        this.fragment = searchFragment;
        this.intent = intent;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        // Any result under the registered key starts the intent. The key and bundle must be
        // non-null but are not read.
        this.fragment.startActivity(this.intent);
        return Unit.INSTANCE;
    }
}
