/*
 * Holds state for a user ID QR screen: LiveData for the QR bitmap and for the ID confirmation
 * state, plus repositories exposed as public properties. It also builds a display name from the
 * user data repository.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.discount2.DiscountRepository
import kotlinx.coroutines.flow.firstOrNull
import menu.MenuNavigator
import pl.fenteto.module.network.repository.UserDataRepository
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.ClientAccountLightV1Response
import pl.fenteto.spo.mob.lib.spoapiclient.modules.cac.dmn.DiscountsV4Response
import app.logarchive.TimeRepository
import app.instance.UserManager
import app.viewmodel2.BaseAndroidViewModel
import java.text.SimpleDateFormat
import java.util.Locale

class UserIdQrViewModel(
    application: Application,
    @JvmField
    val userDataRepository: UserDataRepository,
    val timeRepository: TimeRepository,
    val userManager: UserManager,
    navigator: MenuNavigator,
    val discountRepository: DiscountRepository,
) : BaseAndroidViewModel(application) {

    /**
     * The pattern gives year-month-day with 24-hour time, using the device's default locale.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    @JvmField
    val qrCode = MutableLiveData<Bitmap?>()
    @JvmField
    val idConfirmationState = MutableLiveData<IdConfirmationState>()

    /**
     * Pairs a discount list with client account data, and either one may be null.
     */
    data class UserDiscountAndData(
        val discounts: List<DiscountsV4Response.Embedded.DiscountV4Response>?,
        val clientData: ClientAccountLightV1Response?,
    )

    /**
     * Takes the first value of each name flow and uses an empty string when a flow ends without
     * one; the space is always added, so first name "A" with no second name gives "A ".
     */
    suspend fun getUsername(): String {
        return StringBuilder()
            .append("${userDataRepository.getUserFirstName().firstOrNull() ?: ""} ")
            .append("${userDataRepository.getUserSecondName().firstOrNull() ?: ""}")
            .toString()
    }

    /**
     * Each state combines whether the ID is confirmed with a valid, invalid or empty discount;
     * ID_NOT_CONFIRMED_ANONYMOUS has no discount part.
     */
    enum class IdConfirmationState {
        ID_CONFIRMED_VALID_DISCOUNT,
        ID_CONFIRMED_INVALID_DISCOUNT,
        ID_CONFIRMED_EMPTY_DISCOUNT,


        ID_NOT_CONFIRMED_VALID_DISCOUNT,
        ID_NOT_CONFIRMED_INVALID_DISCOUNT,
        ID_NOT_CONFIRMED_EMPTY_DISCOUNT,

        ID_NOT_CONFIRMED_ANONYMOUS,
    }
}
