/*
 * Handles the result posted by the pay-method chooser. If the result carries a chosen
 * PayMethodType, a coroutine in the fragment's view lifecycle scope applies it. If it carries a
 * JSON list of aliases, the list is parsed and stored on the view model. Results under any other
 * request key are ignored.
 */
package app.sale.buy;

import android.os.Bundle;

import java.util.List;

import kotlin.jvm.functions.Function2;
import app.transactions2.PayMethodType;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.BlikAliasesResponseV1;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

public final class PayMethodResultHandler extends Lambda implements Function2 {
    public final BuyFragment fragment;

    public PayMethodResultHandler(BuyFragment buyFragment) {
        super(2);
        this.fragment = buyFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PayMethodType payMethodType;

        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "requestId");
        Intrinsics.checkNotNullParameter(bundle, "data");
        BuyFragment buyFragment = this.fragment;
        if (Intrinsics.areEqual(str, "ChoosePayMethodFragment")) {
            payMethodType = (PayMethodType) bundle.getParcelable("method_type_key");
            // The method type and the aliases are read independently, so a bundle may carry
            // either, both or neither.
            if (payMethodType != null) {
                // The coroutine is tied to the view lifecycle, so it is cancelled if the
                // fragment's view is destroyed before it finishes.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(buyFragment.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PayMethodCoroutine(buyFragment, payMethodType, null));
            }
            String string = bundle.getString("method_type_aliases_key");
            if (string != null) {
                BuyViewModel viewModel = buyFragment.getViewModel();
                // Gson parses the string as an array of alias pairs. A JSON null yields null and
                // fails the check below, and malformed JSON throws.
                Object aliasArray = new Gson().fromJson(string, BlikAliasesResponseV1.Pair[].class);
                Intrinsics.checkNotNullExpressionValue(aliasArray, "Gson().fromJson(\n       \u2026                        )");
                List aliases = kotlin.collections.ArraysKt.toList((Object[]) aliasArray);
                viewModel.getClass();
                // Replaces any earlier alias list instead of adding to it.
                viewModel.blikAliases = aliases;
            }
        }
        return Unit.INSTANCE;
    }
}
