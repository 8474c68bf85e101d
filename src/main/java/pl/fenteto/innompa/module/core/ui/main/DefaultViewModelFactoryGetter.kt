/*
 * Function object that reads the activity's default ViewModelProvider factory on every call rather
 * than storing it once.
 */
package pl.fenteto.innompa.module.core.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
