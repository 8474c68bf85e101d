package app.mydata

import app.dates.DateUtils2
import pl.fenteto.innompa.module.core.ui.my_data.MyDataViewModel

/** The date source the screen stamps confirmations with ("now" in the user's time zone). */
internal val MyDataViewModel.clock: DateUtils2 get() = tokenProvider
