/*
 * Single-method callback that receives a TransactionMainFragment instance.
 */
package welvinia;

public interface MainFragmentCallback {
    void onFragmentReady(TransactionMainFragment transactionMainFragment);
}
