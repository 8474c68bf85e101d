package app.ui.mydata

import app.dates.DateUtils2
import app.support.observeOnceForever
import pl.fenteto.innompa.module.core.ui.fragments.my_data.EditInvoiceDataFragmentViewModel
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.OperationResourceGid

// The forms in which the invoice-data jobs of this package build requests and read the view model.

/** The view model's date helper, under the name the jobs read it by. */
internal val EditInvoiceDataFragmentViewModel.timeProvider: DateUtils2
    get() = userSynchronizer

/**
 * A request to create invoice (billing) data, by the names the jobs pass: the billing client's
 * name and address, the date the data are valid from ([clientCreationDate]), the client account
 * ([clientNumber]) and the idempotence key of the operation ([operationMetaData]).
 */
internal fun ClientDataForInvoicesCreateRequest(
    apartmentNumber: String?,
    billingClientName: String?,
    billingClientPostCode: String?,
    billingClientShortName: String?,
    billingClientStreet: String?,
    billingClientStreetNumber: String?,
    billingClientTownName: String?,
    clientCreationDate: String?,
    clientNumber: Int?,
    identificationNumber: String?,
    operationMetaData: OperationResourceGid,
) = pl.fenteto.spo.mob.lib.spoapiclient.modules.cli.dmn.ClientDataForInvoicesCreateRequest(
    apartmentNumber,
    billingClientName,
    billingClientPostCode,
    billingClientShortName,
    billingClientStreet,
    billingClientStreetNumber,
    billingClientTownName,
    clientCreationDate,
    clientNumber,
    identificationNumber,
    operationMetaData,
)

/** Delivers the next value of [liveData] to [callback] once, then stops observing. */
internal fun <T> observeOnceForever(liveData: androidx.lifecycle.LiveData<T>, callback: (T) -> Any?) =
    liveData.observeOnceForever { value -> callback(value) }

/** Loads the stored invoice data into clientData (the active record, or an empty one). */
internal suspend fun EditInvoiceDataFragmentViewModel.fetchData() = FetchUserBillingData(this)()

/** The save button of the invoice data screen (the binding is there while the view is). */
internal val pl.fenteto.innompa.m2go.databinding.FragmentEditInvoiceDataBinding?.subtitleLabel: android.widget.Button
    get() = this!!.editInvoiceDataBtSave
