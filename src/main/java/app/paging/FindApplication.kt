package app.paging

import android.app.Application
import android.content.Context

/** The Application behind this context (see CommonUtilsKt.findApplication), as an extension. */
fun Context.findApplication(): Application = CommonUtilsKt.findApplication(this)
