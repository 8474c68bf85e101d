/*
 * Shows a failure fragment on the activity, titled and captioned from string resources and given a
 * value read from the activity's view-model repository. The class is itself a suspending function
 * of a CoroutineScope, so it can be launched directly as a coroutine body.
 */
package pl.fenteto.innompa.module.core.ui.intro
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import pl.fenteto.innompa.m2go.R
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState

internal class ShowPersonalizeErrorSheet(
    private val activity: SkupUnlockFullAccessActivity
) : suspend (CoroutineScope) -> Unit {
    /** The form the activity launches; the completion is supplied by the launch. */
    constructor(activity: SkupUnlockFullAccessActivity, completion: Continuation<*>?) : this(activity)

    /**
     * The scope is ignored, so both entry points show the same fragment.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        CymeRenFragment.newInstance(
            outcome = ProgressState.FAIL,
            message = activity.getString(R.string.account_personalize_error_title),
            cta = activity.getString(R.string.account_personalize_error_desc),
            timeout = 5000L,
            conectionDown = activity.viewModel.repository.getInfoNumbers()
        ).show(activity.supportFragmentManager, "BottomCymeRen")
    }

}
