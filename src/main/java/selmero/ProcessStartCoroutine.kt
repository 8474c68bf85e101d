/*
 * Fills the no-funds panel of SelmeRoFragment from a balance check result. When that result is
 * false, it also starts the wallet countdown and shows the debt dialog. ProcessStartDelayCoroutine
 * repeats only the dialog step.
 */
package selmero

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.view.View
import app.ixmenix.AppHelpers
import app.trip.ui.ClickDispatcher
import kotlinx.coroutines.flow.firstOrNull
import pl.fenteto.innompa.m2go.R

class ProcessStartCoroutine(
    private val fragment: SelmeRoFragment
) {
    suspend fun run(inDebt: Boolean) {
        with(fragment) {
            // The panel is shown only for a false inDebt, and the else branch below sets it
            // VISIBLE again.
            AppHelpers.setVisible(binding!!.selmeRoLlNoFunds, !inDebt)
            if (inDebt) {
                resetSwipe()
            } else {
                binding!!.run {
                    selmeRoLlNoFunds.visibility = View.VISIBLE
                    selmeRoTvNoFunds.text =
                        Html.fromHtml(
                            getString(
                                when (viewModel.walletRepository.isInDebt().firstOrNull() ?: false) {
                                    true -> {
                                        R.string.cico_qr_is_debt
                                    }
                                    else -> {
                                        R.string.cico_qr_no_funds
                                    }
                                }
                            ),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    selmeRoLlNoFunds.setOnClickListener(ClickDispatcher(1, fragment))
                    selmeRoProgress.progressTintList = ColorStateList.valueOf(Color.LTGRAY)
                    startWalletCountdown()
                    showInDebtDialog()
                }
            }
        }
    }

    class ProcessStartDelayCoroutine(
        private val fragment: SelmeRoFragment
    ) {
        suspend fun run() {
            with(fragment) {
                showInDebtDialog()
            }
        }
    }
}
