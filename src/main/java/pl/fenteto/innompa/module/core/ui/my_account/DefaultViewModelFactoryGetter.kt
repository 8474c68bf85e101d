/*
 * Supplies the activity's default ViewModelProvider.Factory as a no-argument function, reading it
 * from the activity on each call.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class DefaultViewModelFactoryGetter(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
