package pl.fenteto.spo.mob.quamedex.ui.sale.choose_method

import androidx.lifecycle.viewModelScope
import app.logarchive.LogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [block] in the view model's scope on the main thread. */
internal fun ChoosePayMethodViewModel.onMain(block: suspend CoroutineScope.() -> Unit): Job =
    viewModelScope.launch(Dispatchers.Main, block = block)

/** The log the view model's errors go to. */
internal fun ChoosePayMethodViewModel.logTag(): LogManager = getLogRepository()
