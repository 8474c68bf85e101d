/*
 * Fills each home-screen widget instance with shortcut buttons, a list backed by WidgetService and
 * the wallet balance. For each widget id, onUpdate builds one RemoteViews and wires the click
 * pending intents through createPendingIntent. It then starts a coroutine that looks up the client
 * account and collects the balance into those same views. The views are pushed to AppWidgetManager
 * only when that coroutine completes, so the balance text set last is what the widget shows.
 */
package pl.fenteto.innompa.module.core.ui.widget

import app.logging.logError
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.my_account.MyAccountActivity
import pl.fenteto.innompa.module.core.ui.subscription.SubscriptionActivity
import pl.fenteto.innompa.module.core.ui.time_tables.TimeTablesActivity
import pl.fenteto.module.network.repository.WalletRepository
import pl.fenteto.spo.mob.quamedex.ui.sale.SaleActivity
import app.instance.UserManager
import util.toDisplayableMoneyString
import app.widget.WidgetReceiver

class MainWidgetProvider : WidgetReceiver() {

    @Inject
    lateinit var walletRepository: WalletRepository
    @Inject
    lateinit var userManager: UserManager

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        appWidgetIds.forEach { widgetId ->
            val views = RemoteViews(context.packageName, R.layout.widget_layout).apply {
                setOnClickPendingIntent(
                    R.id.add_subscription,
                    createPendingIntent(context, Intent(context, SubscriptionActivity::class.java))
                )
                setOnClickPendingIntent(
                    R.id.widget_time_table,
                    createPendingIntent(context, Intent(context, TimeTablesActivity::class.java))
                )
                setOnClickPendingIntent(
                    R.id.widget_ticket,
                    createPendingIntent(context, Intent(context, SaleActivity::class.java).apply { putExtra("flag_go_to_my_tickets", true) })
                )
                // The QR shortcut opens the same screen as the account one under the same request
                // code; its own action keeps the two pending intents apart, so the account one's
                // FLAG_UPDATE_CURRENT does not drop its extra.
                setOnClickPendingIntent(
                    R.id.widget_qr,
                    createPendingIntent(context, Intent(context, MyAccountActivity::class.java).apply { putExtra("SHOW_USER_QR_ID_FRAGMENT", true); action = "SHOW_USER_QR_ID_FRAGMENT" })
                )
                setOnClickPendingIntent(
                    R.id.widget_account,
                    createPendingIntent(context, Intent(context, MyAccountActivity::class.java))
                )

                // The widget id travels as an extra, which intent matching ignores; encoding the
                // whole intent, extras included, into its data Uri makes each widget's adapter
                // intent differ.
                Intent(context, WidgetService::class.java).apply {
                    putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                    // Embed extra so that the intent is not the same as the one returned earlier
                    data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
                }.run { setRemoteAdapter(R.id.widget_list_view, this) }
            }

            GlobalScope.launch {
                val clientAccountId = userManager.clientAccountId()
                // With no account id, the balance shows 0 with the ticket price symbol and nothing
                // is fetched.
                if (clientAccountId == null) {
                    walletRepository.logRepository.logError("MainWidgetProvider.onUpdate(), clientAccountId is null", null)

                    views.setTextViewText(
                        R.id.widget_balance, 0.toDisplayableMoneyString(
                            context.getString(R.string.sale_ticket_price_symbol)
                        )
                    )

                    return@launch
                }

                walletRepository.getWalletBalanceAmount(clientAccountId)
                    .catch {
                        views.setTextViewText(
                            R.id.widget_balance, 0.toDisplayableMoneyString(
                                context.getString(R.string.sale_ticket_price_symbol)
                            )
                        )
                    }
                    .collect { balanceAmount ->
                        views.setTextViewText(
                            R.id.widget_balance, balanceAmount.toDisplayableMoneyString(
                                context.getString(R.string.sale_ticket_price_symbol)
                            )
                        )
                    }
            }.invokeOnCompletion {
                // invokeOnCompletion also runs when the coroutine fails or is cancelled, so the
                // widget is updated in every case with whatever text the views hold by then; if
                // none was set, the balance field keeps the layout's own text.
                appWidgetManager.updateAppWidget(widgetId, views)
            }
        }
    }

    companion object {
        /**
         * Every shortcut shares this request code, so their pending intents are told apart only by
         * intent matching (action, data, type, component, categories), not by extras.
         */
        private const val PENDING_INTENT_REQUEST_CODE = 12345

        /**
         * FLAG_UPDATE_CURRENT replaces the extras of an existing matching pending intent with this
         * intent's, and FLAG_IMMUTABLE stops the widget host from filling in the intent when it
         * fires.
         */
        private fun createPendingIntent(context: Context, intent: Intent): PendingIntent {
            return PendingIntent.getActivity(
                context, PENDING_INTENT_REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

}
