package app.cico.block;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.module.network.repository.WalletRepository;

/**
 * Shown in place of the check-in screen when the e-wallet balance is too low to pay for the trip:
 * it tells the user the balance and that the wallet has to be topped up first; the button closes
 * the check-in screen.
 */
public final class BlockCicoNoFundsFragment extends HiltFragmentBase {
    public WalletRepository walletRepository;

    @Override
    public final View bindContentView() {
        return getLayoutInflater().inflate(R.layout.fragment_block_cico_no_funds, null, false);
    }

    @Override
    public final void setupViews() {
        View view = requireView();
        ((TextView) view.findViewById(R.id.block_cico_no_funds_tv_title)).setText(R.string.cico_no_funds_title);
        ((TextView) view.findViewById(R.id.block_cico_no_funds_tv_desc)).setText(R.string.cico_no_funds_desc);
        ((Button) view.findViewById(R.id.block_cico_no_funds_bt_close)).setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        });
    }

    @Override
    public final void bindData() {
        // The balance is shown as soon as the wallet repository has one (in grosze).
        TextView balance = requireView().findViewById(R.id.block_cico_no_funds_tv_balance);
        walletRepository.getWalletBalance().observe(getViewLifecycleOwner(), amount -> {
            if (amount != null) {
                balance.setText(getString(R.string.cico_no_funds_balance, formatting.FormattingKt.formatValue(amount)));
            }
        });
    }
}
