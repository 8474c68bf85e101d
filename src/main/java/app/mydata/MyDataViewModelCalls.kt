package app.mydata

import app.dates.DateUtils2
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel

/** The date source the screen stamps confirmations with ("now" in the user's time zone). */
internal val MyDataViewModel.clock: DateUtils2 get() = tokenProvider

/** The local store of the user's billing data. */
internal val app.domain.UserRepository.billingStore: billing.UserBillingDao get() = userBillingDao

/** The most recently stored billing data, or null when none is stored. */
internal val billing.UserBillingDao.userBilling: billing.UserBilling? get() = latest
