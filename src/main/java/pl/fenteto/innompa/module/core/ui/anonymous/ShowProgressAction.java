/*
 * One-argument callback that takes the list of consents, shows the progress overlay, starts the
 * anonymous account creation coroutine in the view model's scope with the pending PIN and those
 * consents, and opens a bottom sheet fragment, which it stores on the activity as cymeRen. The
 * activity's binding must be set; otherwise the call throws before anything is shown or started.
 */
package pl.fenteto.innompa.module.core.ui.anonymous;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

import app.ixmenix.AppHelpers;
import app.cymeren.CymeRenFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.createAnonymAccount.CreateAnonymousAccountBodyV3;

import pl.fenteto.innompa.module.core.ui.anonymous.calls.CreateAnonymousAccountCoroutine;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;

import ui.binding2.AnonymousAccountBinding;

public final class ShowProgressAction extends Lambda<Unit> implements Function1<List<CreateAnonymousAccountBodyV3.SPOAccountConsent>, Unit> {
    public final AnonymousAccountActivity activity;

    public ShowProgressAction(AnonymousAccountActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(List<CreateAnonymousAccountBodyV3.SPOAccountConsent> obj) {
        // The consent list is handed on to the coroutine as is, through a raw cast.
        List<String> list = (List) obj;
        AnonymousAccountBinding binding = this.activity.binding;
        if (binding != null) {
            FrameLayout frameLayout = binding.progress;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.progress");
            AppHelpers.setVisible(frameLayout, true);
            AnonymousAccountViewModel viewModel = this.activity.getViewModel();
            String str = this.activity.getViewModel().pendingPin;
            viewModel.getClass();
            // pendingPin must be set before this callback runs; a null PIN throws here and no
            // coroutine is started, though the overlay is already visible.
            Intrinsics.checkNotNullParameter(str, "pin");
            // The launch uses the view model's eventTracker as its coroutine context and ties the
            // coroutine to the view model's scope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.eventTracker, CoroutineStart.DEFAULT, new CreateAnonymousAccountCoroutine(viewModel, str, list, null));
            AnonymousAccountActivity anonymousAccountActivity = this.activity;
            CymeRenFragment.CymeRenFactory cymeRenFactory = CymeRenFragment.Companion;
            CymeRenFragment cymeRenFragment = CymeRenFragment.CymeRenFactory.create(cymeRenFactory, null, null, null, null, null, null, 0L, null, 1023);
            // Shown under the tag "BottomCymeRen", so the fragment manager can find it by
            // that tag.
            cymeRenFragment.show(this.activity.getSupportFragmentManager(), "BottomCymeRen");
            anonymousAccountActivity.cymeRen = cymeRenFragment;
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
