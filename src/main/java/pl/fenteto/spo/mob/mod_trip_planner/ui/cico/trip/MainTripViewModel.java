/*
 * Holds the discount, user account, product and countdown dependencies of a view model and exposes
 * one LiveData channel for discount outcomes. The constructor rejects each null dependency by name
 * before storing it, so every field is non-null once construction returns. Outcomes are typed by
 * the nested DiscountStatus enum and arrive wrapped in an ActionMessage inside a ConsumableValue.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.trip;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel2.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.logarchive.CountDownManager;

import app.discount2.DiscountRepository;

import app.model2.ActionMessage;
import app.model2.ConsumableValue;

import pl.fenteto.module.network.repository.UserAccountRepository;

import sale.repository.ProductRepository;

public final class MainTripViewModel extends BaseViewModel {
    public final DiscountRepository discountRepository;
    public final UserAccountRepository userAccountRepository;
    public final ProductRepository productRepository;
    public final CountDownManager countDownRepository;
    /**
     * Created without an initial value, so an observer receives nothing until a result is set on
     * it.
     */
    public final MutableLiveData<ConsumableValue<ActionMessage<DiscountStatus>>> discountResult = new MutableLiveData<>();

    /**
     * The three outcomes a discount result can carry to observers of discountResult.
     */
    public enum DiscountStatus {
        DISCOUNT_EXIST,
        DISCOUNT_100_PERCENT,
        DISCOUNT_EMPTY,
    }

    public MainTripViewModel(
            DiscountRepository discountRepository,
            UserAccountRepository userAccountRepository,
            ProductRepository productRepository,
            CountDownManager countDownRepository) {
        Intrinsics.checkNotNullParameter(discountRepository, "discountRepository");
        Intrinsics.checkNotNullParameter(userAccountRepository, "userAccountRepository");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        Intrinsics.checkNotNullParameter(countDownRepository, "countDownRepository");
        this.discountRepository = discountRepository;
        this.userAccountRepository = userAccountRepository;
        this.productRepository = productRepository;
        this.countDownRepository = countDownRepository;
    }

}
