/*
 * Builds a payment-link request from named string parameters and fetches its hash through the
 * payment repository on that repository's dispatcher, passing each hash to a callback. The
 * companion invoke is the entry point: it casts a generic function to the suspend callback and
 * runs the lookup. Failures go to ObtainPaymentLinkErrorHandler, which reports an error state
 * instead of rethrowing.
 */
package pep.payform.coroutines

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

import pl.fenteto.spo.mob.lib.spoapiclient.modules.epc.dmn.PaymentLinksRequest
import pl.fenteto.spo.mob.quamedex.ui.pep_pay_form.PePPayFormViewModel

class ObtainPaymentLinkContinuation(
    private val paramsToCoroutine: List<Pair<String, String>>,
    private val viewModel: PePPayFormViewModel,
    private val onHashReady: suspend (hash: String) -> Unit

) {

    suspend fun run() {

        // Each field takes the value of the first pair whose key matches exactly. A missing key
        // gives null, and later duplicates are ignored.
        val amount = paramsToCoroutine.firstOrNull { it.first == "amount" }?.second
        val currency = paramsToCoroutine.firstOrNull { it.first == "currency" }?.second
        val description = paramsToCoroutine.firstOrNull { it.first == "description" }?.second
        val transactionDescription = paramsToCoroutine.firstOrNull { it.first == "transaction_description" }?.second
        val transactionType = paramsToCoroutine.firstOrNull { it.first == "transaction_type" }?.second
        val customerId = paramsToCoroutine.firstOrNull { it.first == "customer_id" }?.second
        val customerName = paramsToCoroutine.firstOrNull { it.first == "customer_name" }?.second
        val customerEmail = paramsToCoroutine.firstOrNull { it.first=="customer_email" }?.second
        val customerAddress = paramsToCoroutine.firstOrNull { it.first=="customer_address" }?.second
        val customerCity = paramsToCoroutine.firstOrNull { it.first=="customer_city" }?.second
        val customerZip = paramsToCoroutine.firstOrNull { it.first=="customer_zip" }?.second
        val customerCountry = paramsToCoroutine.firstOrNull { it.first=="customer_country" }?.second
        val paymentMethods = paramsToCoroutine.firstOrNull { it.first=="payment_methods" }?.second
        val selectedPaymentMethod = paramsToCoroutine.firstOrNull { it.first=="selected_payment_method" }?.second
        val autosubmit = paramsToCoroutine.firstOrNull { it.first=="autosubmit" }?.second
        val timestamp = paramsToCoroutine.firstOrNull { it.first=="timestamp" }?.second
        val tokenize = paramsToCoroutine.firstOrNull { it.first=="tokenize" }?.second
        val language = paramsToCoroutine.firstOrNull { it.first=="language" }?.second

        // appType is fixed here rather than read from the parameters.
        val paymentLinksRequest = PaymentLinksRequest(amount, currency, description, transactionDescription, transactionType,
            customerId, customerName, customerEmail, customerAddress, customerCity, customerZip, customerCountry,
            paymentMethods, selectedPaymentMethod, autosubmit, timestamp, tokenize, language, appType = "MobPaymM")

        viewModel.paymentRepository
            .obtainHash(paymentLinksRequest)
            .flowOn(viewModel.paymentRepository.dispatcher)
            .catch { ObtainPaymentLinkErrorHandler(viewModel).invoke(this, it) }
            .collect(HashCollector(onHashReady))
    }

    companion object {
        /**
         * The view model's call form: builds the payment-link request from [args], runs it, and
         * hands the returned link to [content], the step that opens the secure form (a suspend
         * function of the link, such as OpenSecureFormCoroutine).
         */
        @Suppress("UNCHECKED_CAST")
        suspend operator fun invoke(
            args: List<Pair<String, String>>,
            viewModel: PePPayFormViewModel,
            content: Function2<Any?, Any?, Any?>,
        ) {
            // The unchecked cast relies on a one-parameter suspend function being, at runtime, a
            // Function2 of the argument and a continuation.
            ObtainPaymentLinkContinuation(args, viewModel, content as suspend (String) -> Unit).run()
        }
    }
}
