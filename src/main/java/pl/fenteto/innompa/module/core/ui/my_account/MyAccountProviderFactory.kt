/*
 * Creates a new MyAccountProvider on each call, typed as Any.
 */
package pl.fenteto.innompa.module.core.ui.my_account

import provider.MyAccountProvider

internal object MyAccountProviderFactory : () -> Any {

    override fun invoke(): Any {
        return MyAccountProvider()
    }
}
