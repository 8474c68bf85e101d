/*
 * Given two ints, looks up a Price in the product repository. It then stores a new
 * ProductsDiscount as the view model's selected tariff, combining the price fields with the
 * profile from the pair captured at construction.
 */
package app.sale.buy;

import kotlin.jvm.functions.Function2;
import app.sale.Price;
import app.sale.Profile;
import app.sale.Tariff;
import app.transactions2.ProductsDiscount;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import sale.repository.ProductRepository;
import pl.fenteto.spo.mob.quamedex.ui.sale.buy.BuyViewModel;

public final class TariffLookupHandler extends Lambda implements Function2 {
    public final BuyFragment fragment;
    public final Pair<Profile, Tariff> tariffPair;

    public TariffLookupHandler(BuyFragment buyFragment, Pair<Profile, Tariff> pair) {
        super(2);
        this.fragment = buyFragment;
        this.tariffPair = pair;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments arrive as Number and are narrowed to int, so a long value beyond int
        // range would wrap.
        int first = ((Number) obj).intValue();
        int second = ((Number) obj2).intValue();
        Price price = ProductRepository.findPrice(this.fragment.getViewModel().productRepository, first, second);
        BuyViewModel viewModel = this.fragment.getViewModel();
        Pair<Profile, Tariff> pair = this.tariffPair;
        Profile profile = pair != null ? pair.getFirst() : null;
        // Any missing piece becomes a null field rather than an error. With no price, the item id,
        // amount and control are null; with no pair or profile, both profile fields are null.
        viewModel.selectedTariff = new ProductsDiscount(price != null ? price.saleItemId : null, price != null ? price.amount : null, profile != null ? profile.tariffProfileId : null, profile != null ? profile.tProfileCode : null, price != null ? price.control : null);
        return Unit.INSTANCE;
    }
}
