package navigation

import android.content.Context
import sale.SaleArgs

/**
 * Opens the sale screen (SaleActivity) as [args] describe it (intent flags, whether it goes to
 * the user's tickets).
 */
object SaleNavigation {
    fun start(args: SaleArgs, context: Context) {
        Navigator.navigate(args, context)
    }
}
