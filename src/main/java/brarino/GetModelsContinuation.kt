/*
 * Turns a ReportLogModel into a BrariNoUiModel and writes it to the view model's details state.
 * Each label is a string resource looked up through StringResources with the repository's
 * dataStore. Seven label and value rows go into the main list. The two status rows use the
 * claim_status colour and 12f, and the rest use black, a transparent colour and 14f. Full name and
 * e-mail go into a separate footer, under the personal-data heading.
 */
package brarino

import app.claim.model.BrariNoFooterModel
import app.claim.model.BrariNoModel
import app.claim.model.BrariNoUiModel
import app.claim.model.ReportLogModel
import pl.fenteto.innompa.m2go.R
import pl.fenteto.innompa.module.core.ui.application.report_log.details.BrariNoViewModel
import app.resources.StringResources

/**
 * A null details leaves detailsState unchanged.
 */
suspend fun BrariNoViewModel.getModelsContinuation(details: ReportLogModel?) {
    if (details != null) {
        val s1 = logRepository2.dataStore
        val f1 = logRepository2.fileManager
        // The order of the add calls sets the row order: external status, claim status, claim id,
        // claim date, claim type, form of response, then form of payment.
        val l2 = buildList<BrariNoModel> {
            val s2 = StringResources.getString(s1, R.string.report_log_details_status)
            val s3 = details.externalStatusDesc
            val s4 = details.externalStatus
            // The first row's fourth argument comes from fileManager.getStatusBackground, applied
            // to externalStatus. The second row takes claimStatusBackground straight from details.
            val i1 = f1.getStatusBackground(s4)
            val m1 = BrariNoModel(s2, s3, R.color.claim_status, i1, 12f)
            add(m1)
            val s5 = StringResources.getString(s1, R.string.report_log_details_claim_status)
            val z1 = details.claimStatus
            val i2 = details.claimStatusBackground
            val m2 = BrariNoModel(s5, z1, R.color.claim_status, i2, 12f)
            add(m2)
            val s6 = StringResources.getString(s1, R.string.report_log_details_claim_id)
            val s7 = details.reportId
            val m3 = BrariNoModel(s6, s7, R.color.black, android.R.color.transparent, 14f)
            add(m3)
            val s8 = StringResources.getString(s1, R.string.report_log_details_claim_date)
            val u1 = details.claimDate
            val m4 = BrariNoModel(s8, u1, R.color.black, android.R.color.transparent, 14f)
            add(m4)
            val s9 = StringResources.getString(s1, R.string.report_log_details_claim_type)
            val s10 = details.claimType
            val m5 = BrariNoModel(s9, s10, R.color.black, android.R.color.transparent, 14f)
            add(m5)
            val s11 = StringResources.getString(s1, R.string.report_log_details_form_of_response)
            val s12 = details.requestedFormOfResponse
            val m6 = BrariNoModel(s11, s12, R.color.black, android.R.color.transparent, 14f)
            add(m6)
            val s13 = StringResources.getString(s1, R.string.report_log_details_form_of_payment)
            val s14 = details.requestedFormOfPayment
            val m7 = BrariNoModel(s13, s14, R.color.black, android.R.color.transparent, 14f)
            add(m7)
        }
        val s15 = StringResources.getString(s1, R.string.report_log_details_personal_data)
        val s16 = StringResources.getString(s1, R.string.report_log_details_full_name)
        val s17 = details.fullName
        val m8 = BrariNoModel(s16, s17, R.color.black, android.R.color.transparent, 14f)
        val s18 = StringResources.getString(s1, R.string.report_log_details_e_mail)
        val s19 = details.email
        val m9 = BrariNoModel(s18, s19, R.color.black, android.R.color.transparent, 14f)
        // The name and e-mail rows are never added to l2. They exist only inside the footer,
        // together with the heading s15.
        val m10 = BrariNoFooterModel(s15, m8, m9)
        val m11 = BrariNoUiModel(m10, l2)
        // The qualified this is needed because the parameter is also called details. The
        // assignment replaces whatever model the state held before.
        this@getModelsContinuation.details.value = m11
    }
}
