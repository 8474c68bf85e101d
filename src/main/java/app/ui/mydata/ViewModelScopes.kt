package app.ui.mydata

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** The view model's own coroutine scope (viewModelScope), cancelled when the model is cleared. */
fun ViewModel.scope(): CoroutineScope = viewModelScope
