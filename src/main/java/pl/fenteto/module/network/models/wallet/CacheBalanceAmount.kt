/*
 * Holds a wallet balance for caching, with lastTime defaulting to zero.
 */
package pl.fenteto.module.network.models.wallet

data class CacheBalanceAmount(
    val balance: Int,
    val lastTime: Long = 0
)
