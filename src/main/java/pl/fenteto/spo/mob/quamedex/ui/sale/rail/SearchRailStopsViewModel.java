/*
 * ViewModel for a rail stop search: it looks up stops through the DAO held by the injected dialog
 * interactor, checks a product's sale attributes for a Direction of TS, and converts distance
 * values to whole kilometres. It holds LiveData for rail connections and product types, and both
 * stay empty until something outside this class sets them. RailProduct is a value type for a
 * contract's start and end distance and its unit, and its equals and hashCode compare all four
 * fields.
 */
package pl.fenteto.spo.mob.quamedex.ui.sale.rail;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import quamedex.utils.TicketUtils;

import format.ToStringFormatter;

import java.util.Collection;
import java.util.List;

import pl.fenteto.module.network.models.tpe.connection.RailConnection;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel;

import sale.repository.ProductRepository;

import app.dates.DateUtils2;

import app.zendavik.ZendaVik;
import app.zendavik.ZendaVikDao;

import app.sale.AdditionalAttris;

import app.viewmodel2.BaseViewModel;

import app.dialog.DialogInteractor;

public final class SearchRailStopsViewModel extends BaseViewModel {
    public final DialogInteractor stopsSource;
    public final TSPRepository tspRepository;
    public final ProductRepository productRepository;
    public final TicketUtils ticketUtils;
    public final DateUtils2 settings;
    /**
     * Both lists start with no value, and nothing in this class posts to them.
     */
    public MutableLiveData<List<RailConnection>> railConnections;
    public MutableLiveData<List<TypesViewModel.ProductType>> types;

    public SearchRailStopsViewModel(DialogInteractor stopsSource,
                                    TSPRepository tspRepository,
                                    ProductRepository productRepository,
                                    TicketUtils ticketUtils,
                                    DateUtils2 settings) {
        this.stopsSource = stopsSource;
        this.tspRepository = tspRepository;
        this.productRepository = productRepository;
        this.ticketUtils = ticketUtils;
        this.settings = settings;
        railConnections = new MutableLiveData<>();
        types = new MutableLiveData<>();
    }

    /**
     * Converts a distance to whole kilometres. The unit match is exact and case-sensitive, so
     * "km", a null unit or any other unit gives 0, and a null value also gives 0.
     */
    public static int toKilometers(Integer value, String measureType) {
        if (Intrinsics.areEqual(measureType, "KM")) {
            return value != null ? value : 0;
        }
        if (Intrinsics.areEqual(measureType, "Meter")) {
            // Integer division truncates: 2500 metres gives 2, and 999 metres gives 0.
            return value != null ? value / 1000 : 0;
        }
        return 0;
    }

    /**
     * Wyszukuje przystanki dla podanego zapytania.
     *
     * @return Przystanki
     */
    public final List<ZendaVik> findStops(String query) {
        // Requires stopsDao to be a ZendaVikDao; any other type makes the cast throw
        // ClassCastException.
        // The rail screens pass the chosen offer's company id (ClockSource.id): the stops of that
        // carrier, one per id, by name.
        return ((ZendaVikDao) stopsSource.stopsDao).getStopsForCompany(query);
    }

    /**
     * True only when at least one sale attribute of the given product has code Direction and value
     * TS. The first match ends the loop, and an empty list gives false.
     */
    public final boolean hasDirectionTs(int modsaleGloId) {
        List<AdditionalAttris> sales = productRepository.getSales(modsaleGloId);
        if (sales instanceof Collection && sales.isEmpty()) return false;
        for (AdditionalAttris sale : sales) {
            if (Intrinsics.areEqual(sale.code, "Direction") && Intrinsics.areEqual(sale.value, "TS")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Value holder for a contract's start and end distance and their unit. startValue, endValue
     * and measureType may be null and are compared null-safely.
     */
    public static final class RailProduct {

        public final int contractId;
        public final Integer startValue;
        public final Integer endValue;
        public final String measureType;

        public RailProduct(int contractId, Integer startValue, Integer endValue, String measureType) {
            this.contractId = contractId;
            this.startValue = startValue;
            this.endValue = endValue;
            this.measureType = measureType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RailProduct)) return false;
            RailProduct otherProduct = (RailProduct) other;
            if (contractId != otherProduct.contractId) return false;
            if (!Intrinsics.areEqual(startValue, otherProduct.startValue)) return false;
            if (!Intrinsics.areEqual(endValue, otherProduct.endValue)) return false;
            if (!Intrinsics.areEqual(measureType, otherProduct.measureType)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the fields in the same order as equals with the usual 31 multiplier, and a
            // null field adds 0, so equal products always hash equally.
            int result = Integer.hashCode(contractId);
            result = 31 * result + (startValue == null ? 0 : startValue.hashCode());
            result = 31 * result + (endValue == null ? 0 : endValue.hashCode());
            result = 31 * result + (measureType == null ? 0 : measureType.hashCode());
            return result;
        }

        @Override
        public String toString() {
            // Lists the fields in declaration order. The last field and the ')' character are
            // handed to ToStringFormatter.appendAndBuild, which returns the finished text.
            StringBuilder sb = new StringBuilder("RailProduct(contractId=");
            sb.append(contractId);
            sb.append(", startValue=");
            sb.append(startValue);
            sb.append(", endValue=");
            sb.append(endValue);
            sb.append(", measureType=");
            return ToStringFormatter.appendAndBuild(sb, measureType, ')');
        }
    }
}
