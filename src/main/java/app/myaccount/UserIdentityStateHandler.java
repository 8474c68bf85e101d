/*
 * Renders a UserIdQrViewModel.IdConfirmationState onto the fragment's identity panel. invoke turns
 * the state's ordinal into a case number through WhenMappings; each known case first calls
 * showRows to undo any hiding from an earlier state, then sets the footer background and the icon
 * and text of two rows, row two for identity confirmation and row one for the discount. Whatever
 * the state, even null, the main container is made visible at the end. Every binding read goes
 * through checkNotNull, so this must run only while the fragment's binding is set.
 */
package app.myaccount;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.ContextCompat;

import pl.fenteto.innompa.m2go.R;
import pl.fenteto.innompa.module.core.ui.my_account.UserIdQrViewModel;

import ui.binding2.ConstraintRootBinding;

/**
 * Each call with a known state rewrites every view it touches, so states can arrive in any order.
 */
public final class UserIdentityStateHandler extends Lambda implements Function1 {
    public final UserIdQrFragment fragment;

    public UserIdentityStateHandler(UserIdQrFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object state) {
        // A null state becomes -1 and an unmapped ordinal reads 0; both fall to default. Example:
        // a state with ordinal 3 reads mapping[3] = 4 and runs case 4.
        switch (state == null ? -1 : WhenMappings.$EnumSwitchMapping$0[((UserIdQrViewModel.IdConfirmationState) state).ordinal()]) {
            // Case 1: both rows confirmed, and the only case with the primary footer background
            // instead of the neutral one.
            case 1: {
                showRows();
                ConstraintRootBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.footerLayout.setBackgroundResource(R.color.primary_background);

                ConstraintRootBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView separatorTwo = (ImageView) binding2.separatorTwo;
                Context requireContext = fragment.requireContext();
                // ic_identity_confirm on row two marks identity as confirmed; cases 1 to 3 share
                // it, while cases 4 to 6 use ic_identity_wrong there.
                separatorTwo.setImageDrawable(ContextCompat.getDrawable(requireContext, R.drawable.ic_identity_confirm));

                ConstraintRootBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.labelTwo.setText(R.string.my_data_identity_confirmed);

                ConstraintRootBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ((ImageView) binding4.separatorOne).setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_identity_ok));

                ConstraintRootBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.labelOne.setText(R.string.my_data_identity_discount_confirmed);
                break;
            }

            // Case 2: identity confirmed, discount not confirmed, shown with the wrong icon on row
            // one.
            case 2: {
                showRows();
                ConstraintRootBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.footerLayout.setBackgroundResource(R.color.color_neutral_200);

                ConstraintRootBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView separatorTwo = (ImageView) binding2.separatorTwo;
                Context requireContext = fragment.requireContext();
                separatorTwo.setImageDrawable(ContextCompat.getDrawable(requireContext, R.drawable.ic_identity_confirm));

                ConstraintRootBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.labelTwo.setText(R.string.my_data_identity_confirmed);

                ConstraintRootBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ((ImageView) binding4.separatorOne).setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_identity_wrong));

                ConstraintRootBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.labelOne.setText(R.string.my_data_identity_discount_not_confirmed);
                break;
            }

            // Case 3: identity confirmed, and row one shows the wrong icon with the
            // empty-confirmed text; it differs from case 2 only in that text.
            case 3: {
                showRows();
                ConstraintRootBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.footerLayout.setBackgroundResource(R.color.color_neutral_200);

                ConstraintRootBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView separatorTwo = (ImageView) binding2.separatorTwo;
                Context requireContext = fragment.requireContext();
                separatorTwo.setImageDrawable(ContextCompat.getDrawable(requireContext, R.drawable.ic_identity_confirm));

                ConstraintRootBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.labelTwo.setText(R.string.my_data_identity_confirmed);

                ConstraintRootBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ImageView separatorOne = (ImageView) binding4.separatorOne;
                Context separatorContext = fragment.requireContext();
                separatorOne.setImageDrawable(ContextCompat.getDrawable(separatorContext, R.drawable.ic_identity_wrong));

                ConstraintRootBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.labelOne.setText(R.string.my_data_identity_discount_empty_confirmed);
                break;
            }

            // Case 4: identity not confirmed on row two; row one's icon and label are not touched,
            // so they keep whatever an earlier call set, while the description layout is hidden.
            case 4: {
                showRows();
                ConstraintRootBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.footerLayout.setBackgroundResource(R.color.color_neutral_200);

                ConstraintRootBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView separatorTwo = (ImageView) binding2.separatorTwo;
                Context requireContext = fragment.requireContext();
                separatorTwo.setImageDrawable(ContextCompat.getDrawable(requireContext, R.drawable.ic_identity_wrong));

                ConstraintRootBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.labelTwo.setText(R.string.my_data_identity_not_confirmed);

                ConstraintRootBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                View description = (LinearLayout) binding4.userIdentityLlDescription;
                description.setVisibility(View.GONE);
                break;
            }

            // The fifth and sixth enum constants render the same: both rows wrong, with the
            // have-to-confirm discount text.
            case 5:
            case 6: {
                showRows();
                ConstraintRootBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.footerLayout.setBackgroundResource(R.color.color_neutral_200);

                ConstraintRootBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ImageView separatorTwo = (ImageView) binding2.separatorTwo;
                Context requireContext = fragment.requireContext();
                separatorTwo.setImageDrawable(ContextCompat.getDrawable(requireContext, R.drawable.ic_identity_wrong));

                ConstraintRootBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.labelTwo.setText(R.string.my_data_identity_not_confirmed);

                ConstraintRootBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ((ImageView) binding4.separatorOne).setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_identity_wrong));

                ConstraintRootBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.labelOne.setText(R.string.my_data_identity_discount_have_to_confirmed);
                break;
            }

            // Case 7 hides the second row. Every non-default case first shows all rows again, so
            // rows hidden here or by case 4 reappear when the state later changes.
            case 7: {
                showRows();
                ConstraintRootBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.footerLayout.setBackgroundResource(R.color.color_neutral_200);

                ConstraintRootBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                ((ImageView) binding2.separatorTwo).setVisibility(View.GONE);

                ConstraintRootBinding binding3 = fragment.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.labelTwo.setVisibility(View.GONE);

                ConstraintRootBinding binding4 = fragment.binding;
                Intrinsics.checkNotNull(binding4);
                ImageView separatorOne = (ImageView) binding4.separatorOne;
                Context requireContext = fragment.requireContext();
                // Row one gets the wrong icon and the same empty-confirmed text as case 3.
                separatorOne.setImageDrawable(ContextCompat.getDrawable(requireContext, R.drawable.ic_identity_wrong));

                ConstraintRootBinding binding5 = fragment.binding;
                Intrinsics.checkNotNull(binding5);
                binding5.labelOne.setText(R.string.my_data_identity_discount_empty_confirmed);
                break;
            }

            // Default skips showRows too, so rows hidden by an earlier case 4 or case 7 stay
            // hidden for a null or unmapped state.
            default:
                break;
        }

        // Runs after every branch, so the container becomes visible on the first call even when
        // the state is null.
        ConstraintRootBinding binding6 = fragment.binding;
        Intrinsics.checkNotNull(binding6);
        View mainContainer = (ConstraintLayout) binding6.userIdentityLlMainContainer;
        mainContainer.setVisibility(View.VISIBLE);

        return Unit.INSTANCE;
    }

    /**
     * Restores the three views that cases 4 and 7 can hide; it must run before a case sets its own
     * visibility, or that case's hiding would be undone.
     */
    private void showRows() {
        ConstraintRootBinding binding = fragment.binding;
        Intrinsics.checkNotNull(binding);
        ((ImageView) binding.separatorTwo).setVisibility(View.VISIBLE);
        binding.labelTwo.setVisibility(View.VISIBLE);
        ((LinearLayout) binding.userIdentityLlDescription).setVisibility(View.VISIBLE);
    }

    /**
     * Maps enum ordinals to the case numbers in invoke: ordinal i gives case i + 1 for the first
     * seven constants, and any slot left unset stays 0 and reaches default.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // Sized from values(), so every ordinal of the current enum indexes inside the array.
            int[] mapping = new int[UserIdQrViewModel.IdConfirmationState.values().length];
            try {
                // Each assignment has its own try, so a NoSuchFieldError in one leaves the rest of
                // the table filled.
                mapping[0] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[1] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[2] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[3] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[4] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[5] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[6] = 7;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
