/*
 * Function object that returns the activity's ViewModelStore, read anew on each call.
 */
package pl.fenteto.innompa.module.core.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
