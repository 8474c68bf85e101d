/*
 * Collects ten dependencies for a view model and derives a few settings from them. The constructor
 * null-checks each dependency by name and stores it. It then prepares an empty LiveData for
 * countdown seconds and two lazily computed flows of integer parameters read from mmmRepository.
 * Neither flow is requested during construction; each is fetched the first time its Lazy is read.
 * selmeRoEnabled starts false and defaultAmount starts at 100, and both stay mutable for other
 * code to change.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip.auto;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.logarchive.CountDownManager;

import app.discount2.DiscountRepository;

import app.feature.FeatureFlags;

import menu.MenuNavigator;

import kotlin.Lazy;
import kotlin.UnsafeLazyImpl;
import kotlinx.coroutines.flow.Flow;

import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.WalletRepository;

import sale.repository.ProductRepository;
import sale.repository.TicketIconResolver;

import app.instance.UserManager;

public final class SelmeRoViewModel extends BaseViewModel {
    public final DiscountRepository discountRepository;
    public final UserAccountRepository userAccountRepository;
    public final ProductRepository productRepository;
    public final CountDownManager countDownRepository;
    public final WalletRepository walletRepository;
    public final MenuNavigator menuNavigator;
    public final MMMRepository mmmRepository;
    public final FeatureFlags featureManager;
    public final TicketIconResolver iconRepository;
    public final UserManager userManager;

    /**
     * Created empty in the constructor, so observers get nothing until a value is posted to it.
     */
    public final MutableLiveData<Integer> countDownSeconds;

    /**
     * Flow for the "CicoAutoStart" parameter, with 30 passed as the default to getParamInt.
     */
    public final Lazy<Flow<Integer>> autoStartDelay;

    /**
     * Flow for the "CICOeWalletMinValue" parameter, with 0 passed as the default to getParamInt.
     */
    public final Lazy<Flow<Integer>> eWalletMinValue;

    /**
     * Not set in the constructor, so it keeps the Java default of false until other code changes
     * it.
     */
    public boolean selmeRoEnabled;

    public int defaultAmount;

    public SelmeRoViewModel(
            DiscountRepository discountRepository,
            UserAccountRepository userAccountRepository,
            ProductRepository productRepository,
            CountDownManager countDownRepository,
            WalletRepository walletRepository,
            MenuNavigator menuNavigator,
            MMMRepository mmmRepository,
            FeatureFlags featureManager,
            TicketIconResolver iconRepository,
            UserManager userManager) {
        Intrinsics.checkNotNullParameter(discountRepository, "discountRepository");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        Intrinsics.checkNotNullParameter(countDownRepository, "countDownRepository");
        Intrinsics.checkNotNullParameter(walletRepository, "walletRepository");
        Intrinsics.checkNotNullParameter(menuNavigator, "menuNavigator");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
        Intrinsics.checkNotNullParameter(featureManager, "featureManager");
        Intrinsics.checkNotNullParameter(iconRepository, "iconRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        this.discountRepository = discountRepository;
        this.userAccountRepository = userAccountRepository;
        this.productRepository = productRepository;
        this.countDownRepository = countDownRepository;
        this.walletRepository = walletRepository;
        this.menuNavigator = menuNavigator;
        this.mmmRepository = mmmRepository;
        this.featureManager = featureManager;
        this.iconRepository = iconRepository;
        this.userManager = userManager;
        this.countDownSeconds = new MutableLiveData<>();
        // Remote parameters, read lazily on first use
        this.autoStartDelay = new UnsafeLazyImpl<>(() -> this.mmmRepository.getParamInt("CicoAutoStart", 30));
        // UnsafeLazyImpl does no locking, so if two threads read one of these for the first time
        // at once, the initializer can run and call getParamInt twice; reads from a single thread
        // trigger one call.
        this.eWalletMinValue = new UnsafeLazyImpl<>(() -> this.mmmRepository.getParamInt("CICOeWalletMinValue", 0));
        this.defaultAmount = 100;
    }
}
