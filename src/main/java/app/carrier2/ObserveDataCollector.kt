/*
 * Watches two view-model flows while the view lifecycle allows, and turns their states into bottom
 * sheets. Session-creation results either open the returned gateway URL in a custom tab or show a
 * failure sheet. User-input results show either a success sheet, whose hiding dismisses this
 * fragment, or a failure sheet. Both collectors run at the same time and share the
 * loadingBottomCymeRen reference, which most branches dismiss before acting. Exceptions pass
 * through exceptionRetrying and then catch, which reports them and shows the same failure sheet.
 */
package app.carrier2

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.viewModelScope
import app.errors.exceptionRetrying
import app.lifecycle.repeatWithLifecycle
import app.model2.UiState
import app.cymeren.CymeRenFragment
import app.cymeren.ProgressState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.spo.mob.lib.spoapiclient.modules.mtt.SwitchIoSessionLinkResponse

internal suspend fun AddCarrierChooserDialogFragment.observeDataCollector() = repeatWithLifecycle(viewLifecycleOwner) {
    launch {
        // Only Success and Error act here; Idle and every other state are ignored.
        viewModel.sessionCreationFlow
            .onEach {
                when (it) {
                    UiState.Idle -> {
                    }

                    is UiState.Success -> {
                        // This is launched in viewModelScope on the view model's dispatcher, so
                        // the state update is not bound to this lifecycle-scoped collector.
                        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.updateState(false) }
                        // dismiss is called only when isAdded reports true; a null sheet skips both.
                        if (loadingBottomCymeRen?.isAdded == true) {
                            loadingBottomCymeRen?.dismiss()
                        }
                        // Open the gateway link in a custom tab
                        CustomTabsIntent.Builder().build()
                            .launchUrl(requireContext(), Uri.parse((it.data as SwitchIoSessionLinkResponse).gtwUrl))
                    }

                    is UiState.Error -> {
                        // Unlike the Success branch, this branch dismisses without first checking
                        // isAdded.
                        loadingBottomCymeRen?.dismiss()
                        CymeRenFragment.CymeRenFactory.newInstance(message = getString(R.string.error_occured), state = ProgressState.FAIL)
                            .show(childFragmentManager, "BottomCymeRen")
                    }

                    else -> {
                    }
                }
            }
            .exceptionRetrying()
            .catch {
                // Once catch runs, the upstream flow has ended, so this launch collects no more
                // session states.
                viewModel.acra.report(null, null, it)
                loadingBottomCymeRen?.dismiss()
                CymeRenFragment.CymeRenFactory.newInstance(message = getString(R.string.error_occured), state = ProgressState.FAIL)
                    .show(childFragmentManager, "BottomCymeRen")
            }
            .collect()
    }

    // Runs alongside the session collector above, and both can dismiss the same loading sheet.
    launch {
        viewModel.userInputFlow
            .onEach {
                when (it) {
                    is UiState.Idle -> {
                    }

                    // Loading only closes an open loading sheet and shows nothing in its place.
                    UiState.Loading -> {
                        loadingBottomCymeRen?.dismiss()
                    }

                    is UiState.Success -> {
                        loadingBottomCymeRen?.dismiss()
                        // Every sheet in this file uses the same "BottomCymeRen" tag.
                        CymeRenFragment.CymeRenFactory.newInstance(state = ProgressState.SUCCESS).apply {
                            // The qualified receiver is needed because inside apply, a bare
                            // childFragmentManager would resolve to the new sheet's own manager.
                            show(this@observeDataCollector.childFragmentManager, "BottomCymeRen")
                            // Hiding the success sheet runs this fragment's own onCancel and dismiss.
                            onHideCallback = {
                                this@observeDataCollector.onCancel()
                                this@observeDataCollector.dismiss()
                            }
                        }
                    }

                    is UiState.Error -> {
                        loadingBottomCymeRen?.dismiss()
                        CymeRenFragment.CymeRenFactory.newInstance(message = getString(R.string.error_occured), state = ProgressState.FAIL)
                            .show(childFragmentManager, "BottomCymeRen")
                    }

                    is UiState.Trigger -> {
                    }
                }
            }
            .exceptionRetrying()
            .catch {
                // Handled the same way as in the session collector: report, dismiss, then show the
                // failure sheet; collection stops afterwards.
                viewModel.acra.report(null, null, it)
                loadingBottomCymeRen?.dismiss()
                CymeRenFragment.CymeRenFactory.newInstance(message = getString(R.string.error_occured), state = ProgressState.FAIL)
                    .show(childFragmentManager, "BottomCymeRen")
            }
            .collect()
    }

}
