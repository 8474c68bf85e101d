/*
 * Loads the signed-in client's personal data for the "my data" screen and keeps the avatar file
 * and image state that the screen's photo picking uses. loadUserData reads the account id from
 * userManager, fetches the client record, then fetches that client's contacts inside the same
 * coroutine. It merges both into a ClientData posted on clientDataLiveData, and reports each stage
 * through clientDataState and an optional LoadUserDataCallback. ClientData is Parcelable so it can
 * travel in screen arguments, and ClientData2 copies its fields for Java callers. The remaining
 * properties expose injected collaborators to the screen under other names.
 */
package pl.fenteto.innompa.module.core.ui.my_data

import app.logging.log
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import billing.UserBilling
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.dates.DateUtils2
import app.domain.UserRepository
import app.events.MainViewModelHelper
import app.di2.ImageUtilsKt
import app.instance.UserManager
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import menu.MenuNavigator
import app.model2.ActionMessage
import app.model2.ConsumableValue
import pl.fenteto.module.network.repository.CiCoRepository
import pl.fenteto.module.network.repository.UserAccountRepository
import pl.fenteto.module.network.repository.UserDataRepository
import app.ixmenix.BillingSynchronizator
import app.viewmodel2.BaseViewModel

class MyDataViewModel(
    val context: Context,
    val dispatcher: UserRepository,
    val userDataRepository: UserDataRepository,
    val userManager: UserManager,
    val userAccountRepository: UserAccountRepository,
    private val settingsStore: MainViewModelHelper,
    val tokenProvider: DateUtils2,
    private val billingSynchronizator: BillingSynchronizator,
    private val navigator: MenuNavigator,
    val imageUtils: ImageUtilsKt,
    private val ciCoRepository: CiCoRepository
) : BaseViewModel() {

    /**
     * Success and error outcomes of the loading stages; loadUserData posts them to
     * clientDataState.
     */
    enum class ClientDataResultCode {
        GET_CLIENT_DATA_SUCCESS,
        GET_CLIENT_DATA_ERROR,
        GET_CLIENT_CONTACTS_DATA_SUCCESS,
        GET_CLIENT_CONTACTS_DATA_ERROR,
        GET_CLIENT_ACCOUNTS_DATA_SUCCESS,
        GET_CLIENT_ACCOUNTS_DATA_ERROR,
        GET_CLIENT_ADDRESS_DATA_SUCCESS,
        GET_CLIENT_ADDRESS_DATA_ERROR
    }

    /**
     * Set from each client record that loadUserData receives, before that client's contacts are
     * fetched, so it stays null until the first record arrives.
     */
    var clientId: Int? = null

    @JvmField
    var avatarUri: Uri? = null
    var cameraUri: Uri? = null
    @JvmField
    var galleryUri: Uri? = null
    var photoPending: Boolean = false

    /**
     * Each stage of loadUserData posts its result code here, wrapped with no message payload.
     */
    val clientDataState = MutableLiveData<ConsumableValue<ActionMessage<ClientDataResultCode>>>()

    /**
     * Receives one merged ClientData for each contacts emission that loadUserData processes.
     */
    val clientDataLiveData = MutableLiveData<ClientData>()

    private val unusedLiveData = MutableLiveData<Any>()

    val eventLiveData = MutableLiveData<UserBilling>()

    /** The billing data shown on the screen, as [eventLiveData] holds it. */
    val userBillingLiveData: MutableLiveData<UserBilling> get() = eventLiveData

    /** Set from the launching intent: when true the data is shown but nothing can be edited. */
    var isBlockAllInputs: Boolean = false

    /**
     * Exposes the private navigator to the screen.
     */
    val menuNavigator: MenuNavigator get() = navigator

    /** Knows whether a trip is being processed, which the bottom menu reflects. */
    val tripRepository: CiCoRepository get() = ciCoRepository

    /** Knows the signed-in client's account id. */
    val clientRepository: UserAccountRepository get() = userAccountRepository

    /** Stores fetched billing data locally. */
    val billingSynchronizer: BillingSynchronizator get() = billingSynchronizator

    /**
     * Creates an empty "AVATAR_*.jpg" temp file for a photo and records its Uri in avatarUri. Any
     * exception is caught: its stack trace is shown in a dialog, the method still returns a File
     * without throwing, and avatarUri is left unchanged.
     */
    fun createAvatarFile(context: Context): File {
        return try {
            // On API 30 and above, external storage is used only when it is mounted; otherwise the
            // app-private filesDir is used.
            val dir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val state = Environment.getExternalStorageState()
                if (state == Environment.MEDIA_MOUNTED) {
                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                } else {
                    context.filesDir
                }
            } else {
                // Below API 30 the external pictures directory is used without a state check; if
                // getExternalFilesDir returns null, File.createTempFile falls back to the system
                // temp directory.
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            }
            File.createTempFile("AVATAR_", ".jpg", dir).also {
                avatarUri = Uri.parse("file://" + it.absolutePath)
            }
        } catch (e: Exception) {
            MaterialAlertDialogBuilder(context)
                .setMessage(e.stackTraceToString())
                .show()
            File("")
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    fun decodeAvatarBitmap(uri: Uri): Bitmap {
        avatarUri = uri
        val source: ImageDecoder.Source = ImageDecoder.createSource(context.contentResolver, uri)
        return ImageDecoder.decodeBitmap(source)
    }

    /**
     * Without an account id, this logs, calls onError, posts GET_CLIENT_DATA_ERROR and returns
     * without a network call. Otherwise each client record triggers a contacts fetch that is
     * collected inside the outer onEach, so the next client record waits until that contacts flow
     * completes. A contacts failure is handled by the inner catch and reported as
     * GET_CLIENT_CONTACTS_DATA_ERROR. A failure of the client-data flow is reported as
     * GET_CLIENT_DATA_ERROR.
     */
    fun loadUserData(callback: LoadUserDataCallback?) {
        val lClientId = userManager.clientAccountId()
        if (lClientId == null) {
            userDataRepository.logRepository.log("MyDataViewModel.getUserData(), clientAccountId is null", null)
            callback?.onError()
            clientDataState.setValue(ConsumableValue(ActionMessage(pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel.ClientDataResultCode.GET_CLIENT_DATA_ERROR, null)))
            return
        }
        // Runs in viewModelScope, so collection stops when the ViewModel is cleared.
        viewModelScope.launch {
            userDataRepository.getClientData(lClientId)
                .onEach { clientDataEntity ->
                    clientId = clientDataEntity.clientId
                    clientDataState.setValue(ConsumableValue(ActionMessage(pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel.ClientDataResultCode.GET_CLIENT_DATA_SUCCESS, null)))

                    // The contacts query takes the record's clientId and the account id as
                    // strings; a null clientId becomes the text "null".
                    userDataRepository.getClientContactsData(clientDataEntity.clientId.toString(), lClientId.toString())
                        .onEach { clientContactsList ->
                            val clientMobileNumber = clientContactsList?.firstOrNull { it.contactType == "Mobile" }?.phoneNumber
                            // The first contact of type "Mobile" gives the phone and the first of
                            // type "Mail" gives the email; if either is absent, an empty string is
                            // stored.
                            val clientEmail = clientContactsList?.firstOrNull { it.contactType == "Mail" }?.emailAddress
                            clientDataState.setValue(ConsumableValue(ActionMessage(pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel.ClientDataResultCode.GET_CLIENT_CONTACTS_DATA_SUCCESS, null)))
                            // onSuccess runs before clientDataLiveData is set, so a callback that
                            // reads that LiveData sees the previous value.
                            callback?.onSuccess()
                            // Names come from the last record whose dataValidTo is null. For
                            // example, [A(validTo set, "Jan"), B(validTo null, "Ola")] yields
                            // "Ola". Citizenship and photo come from the last record where they
                            // are non-empty, which can be a different record.
                            clientDataLiveData.setValue(
                                ClientData(
                                    clientId = clientDataEntity.clientId,
                                    idNumber = clientDataEntity.idNumber,
                                    firstName = clientDataEntity.clientData?.lastOrNull { it?.dataValidTo == null }?.firstName,
                                    surName = clientDataEntity.clientData?.lastOrNull { it?.dataValidTo == null }?.surName,
                                    phoneNumber = clientMobileNumber ?: "",
                                    citizenship = clientDataEntity.clientData?.lastOrNull { it?.citizenship != null && it.citizenship != "" }?.citizenship,
                                    emailAddress = clientEmail ?: "",
                                    photo = clientDataEntity.clientData?.lastOrNull { it?.photo != null && it.photo != "" }?.photo,
                                    contactType = null
                                )
                            )
                        }
                        .catch {
                            callback?.onError()
                            clientDataState.setValue(ConsumableValue(ActionMessage(pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel.ClientDataResultCode.GET_CLIENT_CONTACTS_DATA_ERROR, null)))
                        }
                        .collect()
                }
                .catch {
                    callback?.onError()
                    clientDataState.setValue(ConsumableValue(ActionMessage(pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel.ClientDataResultCode.GET_CLIENT_DATA_ERROR, null)))
                }
                .collect()
        }
    }

    interface LoadUserDataCallback {
        fun onSuccess()
        fun onError()
    }

    /**
     * The client's personal data as the phone number editor (Java) reads it: plain fields copied
     * from the [ClientData] the screen passes in its arguments.
     */
    class ClientData2(
        @JvmField val idNumber: String?,
        @JvmField val firstName: String?,
        @JvmField val surName: String?,
        @JvmField val phoneNumber: String?,
        @JvmField val citizenship: String?
    ) {
        companion object {
            /** The fields of [data], or null when there is no data. */
            @JvmStatic
            fun of(data: ClientData?): ClientData2? =
                data?.let { ClientData2(it.idNumber, it.firstName, it.surName, it.phoneNumber, it.citizenship) }
        }
    }

    /**
     * The client data merged by loadUserData, parcelled field by field so the screen can pass it
     * in arguments.
     */
    data class ClientData(
        val clientId: Int?,
        val idNumber: String?,
        val firstName: String?,
        val surName: String?,
        val phoneNumber: String?,
        val citizenship: String?,
        val emailAddress: String?,
        val photo: String?,
        val contactType: String?
    ) : Parcelable {
        /**
         * Reads fields in the order writeToParcel writes them. The first int is a presence flag,
         * and the clientId int follows only when that flag is non-zero.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Field order here must match the Parcel constructor. For example, clientId 42 writes 1
         * then 42, and a null clientId writes only 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A leading 0/1 flag marks whether clientId is present
            if (clientId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(clientId)
            }
            parcel.writeString(idNumber)
            parcel.writeString(firstName)
            parcel.writeString(surName)
            parcel.writeString(phoneNumber)
            parcel.writeString(citizenship)
            parcel.writeString(emailAddress)
            parcel.writeString(photo)
            parcel.writeString(contactType)
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to rebuild a Parcelable.
         */
        companion object CREATOR : Parcelable.Creator<ClientData> {
            override fun createFromParcel(parcel: Parcel): ClientData {
                return ClientData(parcel)
            }

            /**
             * Returns an array of nulls that the platform fills when unparcelling arrays.
             */
            override fun newArray(size: Int): Array<ClientData?> {
                return arrayOfNulls(size)
            }
        }

    }

}
