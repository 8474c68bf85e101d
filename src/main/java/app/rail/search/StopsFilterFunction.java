/*
 * Picks which stop entries the rail stop search shows for one connection and publishes them, under
 * a header row, to the view model's types. It turns the connection's distance into kilometres,
 * then chooses up to one entity for which hasDirectionTs is false and up to one for which it is
 * true. Each pick is the first whose range covers the distance, else the first, by ascending range
 * end, whose range reaches it. Mode 1 reads the ranges from the entities themselves; any other
 * mode reads them from each stop's first tariff.
 */
package app.rail.search;

import kotlin.jvm.functions.Function1;
import app.ixmenix.ListItemType;
import app.sale.Tariff;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import model.ClockSource;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import pl.fenteto.module.network.models.tpe.connection.RailConnection;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel;
import kotlin.collections.CollectionsKt;
import sale.repository.ProductRepository;

public final class StopsFilterFunction extends Lambda implements Function1 {
    /**
     * 1 matches on the entities' own fromDistance and toDistance; any other value matches on
     * tariffs.
     */
    public final int mode;
    /**
     * Id looked up in viewModel.railConnections to find the distance to match.
     */
    public final int connectionId;
    public final SearchRailStopsViewModel viewModel;

    public StopsFilterFunction(int mode, SearchRailStopsViewModel searchRailStopsViewModel, int connectionId) {
        super(1);
        this.mode = mode;
        this.viewModel = searchRailStopsViewModel;
        this.connectionId = connectionId;
    }

    @Override
    public final Object invoke(Object obj) {
        List productEntities = (List) obj;
        Intrinsics.checkNotNullParameter(productEntities, "productEntities");
        if (!productEntities.isEmpty()) {
            int mode = this.mode;
            // Distance of the selected connection in km, 0 when it is not known
            double distanceKm = 0.0;
            ArrayList filtered;
            if (mode == 1) {
                // Entities are matched by their own distance ranges
                SearchRailStopsViewModel viewModel = this.viewModel;
                int connectionId = this.connectionId;
                filtered = new ArrayList();
                // The connection list is the LiveData's current value; a null list, no connection
                // with the id, or a null distance all leave distanceKm at 0.
                List<RailConnection> railConnectionList = (List<RailConnection>) viewModel.railConnections.getValue();
                if (railConnectionList != null) {
                    RailConnection connection = null;
                    for (RailConnection candidate : railConnectionList) {
                        if (candidate.getId() == connectionId) {
                            connection = candidate;
                            break;
                        }
                    }
                    if (connection != null) {
                        Integer distance = connection.getDistance();
                        if (distance != null) {
                            // The distance is in metres: 12500 gives 12.5 km.
                            distanceKm = distance.intValue() / 1000.0;
                        }
                    }
                }
                // First pick: the first entity, in list order, with hasDirectionTs false whose
                // from..to range, converted by toKilometers in its own unit, contains the
                // distance, both ends inclusive.
                ClockSource e = null;
                for (Object item : productEntities) {
                    ClockSource x = (ClockSource) item;
                    // parseInt throws NumberFormatException if fromDistance or toDistance is not a
                    // number, which aborts the whole invocation.
                    if (SearchRailStopsViewModel.toKilometers(x.fromDistance != null ? Integer.valueOf(Integer.parseInt(x.fromDistance)) : null, x.measureUnit) <= distanceKm
                            && SearchRailStopsViewModel.toKilometers(x.toDistance != null ? Integer.valueOf(Integer.parseInt(x.toDistance)) : null, x.measureUnit) >= distanceKm
                            && !viewModel.hasDirectionTs(x.stopId)) {
                        e = x;
                        break;
                    }
                }
                // Fallback when no range contains the distance: sort by raw toDistance ascending
                // and take the first entity with hasDirectionTs false whose range ends at or
                // beyond it.
                if (e == null) {
                    for (Object item : CollectionsKt.sortedWith(productEntities, new FirstStopNumberComparator())) {
                        ClockSource x = (ClockSource) item;
                        if (SearchRailStopsViewModel.toKilometers(x.toDistance != null ? Integer.valueOf(Integer.parseInt(x.toDistance)) : null, x.measureUnit) >= distanceKm
                                && !viewModel.hasDirectionTs(x.stopId)) {
                            e = x;
                            break;
                        }
                    }
                }
                if (e != null) filtered.add(e);
                // Reset so that a miss in the second search adds nothing.
                e = null;
                // Second pick mirrors the first for entities with hasDirectionTs true, but with a
                // strict lower bound: with distanceKm 0, an entity starting at 0 is not a direct
                // match and only the fallback can take it.
                for (Object item : productEntities) {
                    ClockSource x = (ClockSource) item;
                    if (SearchRailStopsViewModel.toKilometers(x.fromDistance != null ? Integer.valueOf(Integer.parseInt(x.fromDistance)) : null, x.measureUnit) < distanceKm
                            && SearchRailStopsViewModel.toKilometers(x.toDistance != null ? Integer.valueOf(Integer.parseInt(x.toDistance)) : null, x.measureUnit) >= distanceKm
                            && viewModel.hasDirectionTs(x.stopId)) {
                        e = x;
                        break;
                    }
                }
                if (e == null) {
                    for (Object item : CollectionsKt.sortedWith(productEntities, new SecondStopNumberComparator())) {
                        ClockSource x = (ClockSource) item;
                        if (SearchRailStopsViewModel.toKilometers(x.toDistance != null ? Integer.valueOf(Integer.parseInt(x.toDistance)) : null, x.measureUnit) >= distanceKm
                                && viewModel.hasDirectionTs(x.stopId)) {
                            e = x;
                            break;
                        }
                    }
                }
                // filtered now holds zero, one or two entities, the one with hasDirectionTs false
                // first.
                if (e != null) filtered.add(e);
            } else {
                // Entities are matched by the ranges of their tariffs
                SearchRailStopsViewModel viewModel = this.viewModel;
                int connectionId = this.connectionId;
                // Collects up to two picked RailProducts; only their stop ids are used later.
                ArrayList selectedProducts = new ArrayList();
                List<RailConnection> railConnectionList = (List<RailConnection>) viewModel.railConnections.getValue();
                if (railConnectionList != null) {
                    RailConnection connection = null;
                    for (RailConnection candidate : railConnectionList) {
                        if (candidate.getId() == connectionId) {
                            connection = candidate;
                            break;
                        }
                    }
                    if (connection != null) {
                        Integer distance = connection.getDistance();
                        if (distance != null) {
                            distanceKm = distance.intValue() / 1000.0;
                        }
                    }
                }
                // Each entity becomes a RailProduct built from its stop id and the first tariff
                // returned for that stop id; first throws NoSuchElementException when a stop has
                // no tariffs, and the DAO is queried once per entity.
                ArrayList railProducts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productEntities, 10));
                for (Object item : productEntities) {
                    ClockSource entity = (ClockSource) item;
                    ProductRepository productRepository = viewModel.productRepository;
                    int stopId = entity.stopId;
                    Tariff tariff = (Tariff) CollectionsKt.first(productRepository.getSaleDao().getTariffs(stopId));
                    railProducts.add(new SearchRailStopsViewModel.RailProduct(entity.stopId, tariff.tariffStartValue, tariff.tariffEndValue, tariff.measureUnitType));
                }

                // Same two picks as mode 1, applied to tariff start and end values in the tariff's
                // unit, with both fallbacks ordered by endValue.
                SearchRailStopsViewModel.RailProduct e2 = null;
                for (Object item : railProducts) {
                    SearchRailStopsViewModel.RailProduct x = (SearchRailStopsViewModel.RailProduct) item;
                    if (SearchRailStopsViewModel.toKilometers(x.startValue, x.measureType) <= distanceKm
                            && SearchRailStopsViewModel.toKilometers(x.endValue, x.measureType) >= distanceKm
                            && !viewModel.hasDirectionTs(x.contractId)) {
                        e2 = x;
                        break;
                    }
                }
                if (e2 == null) {
                    for (Object item : CollectionsKt.sortedWith(railProducts, new FromStopDistanceComparator())) {
                        SearchRailStopsViewModel.RailProduct x = (SearchRailStopsViewModel.RailProduct) item;
                        if (SearchRailStopsViewModel.toKilometers(x.endValue, x.measureType) >= distanceKm
                                && !viewModel.hasDirectionTs(x.contractId)) {
                            e2 = x;
                            break;
                        }
                    }
                }
                if (e2 != null) selectedProducts.add(e2);
                e2 = null;
                for (Object item : railProducts) {
                    SearchRailStopsViewModel.RailProduct x = (SearchRailStopsViewModel.RailProduct) item;
                    if (SearchRailStopsViewModel.toKilometers(x.startValue, x.measureType) < distanceKm
                            && SearchRailStopsViewModel.toKilometers(x.endValue, x.measureType) >= distanceKm
                            && viewModel.hasDirectionTs(x.contractId)) {
                        e2 = x;
                        break;
                    }
                }
                if (e2 == null) {
                    for (Object item : CollectionsKt.sortedWith(railProducts, new ToStopDistanceComparator())) {
                        SearchRailStopsViewModel.RailProduct x = (SearchRailStopsViewModel.RailProduct) item;
                        if (SearchRailStopsViewModel.toKilometers(x.endValue, x.measureType) >= distanceKm
                                && viewModel.hasDirectionTs(x.contractId)) {
                            e2 = x;
                            break;
                        }
                    }
                }
                if (e2 != null) selectedProducts.add(e2);
                // Unlike mode 1, the result keeps every entity whose stop id matches a pick, in
                // input order, so entities sharing a stop id all appear and the order of the picks
                // is not kept.
                filtered = new ArrayList();
                for (Object item : productEntities) {
                    ClockSource entity = (ClockSource) item;
                    ArrayList selectedIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedProducts, 10));
                    for (Object selected : selectedProducts) {
                        SearchRailStopsViewModel.RailProduct product = (SearchRailStopsViewModel.RailProduct) selected;
                        selectedIds.add(Integer.valueOf(product.contractId));
                    }
                    // stopId is boxed to Integer here, so contains compares by value.
                    if (selectedIds.contains(entity.stopId)) filtered.add(item);
                }
            }

            // The header takes its title from the first input entity, not from a pick, so it
            // appears even when filtered is empty.
            List existingList = new ArrayList();
            ClockSource headerEntity = (ClockSource) CollectionsKt.firstOrNull(productEntities);
            existingList.add(new TypesViewModel.ProductType(null,
                    headerEntity != null ? headerEntity.stopName : null, ListItemType.HEADER, null, null));
            ArrayList newItems = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(filtered, 10));
            for (Object item : filtered) {
                // Each pick becomes an ITEM row carrying the entity itself and its stop name.
                ClockSource it = (ClockSource) item;
                newItems.add(new TypesViewModel.ProductType(it, it.stopName, ListItemType.ITEM, null, null));
            }
            existingList.addAll(newItems);
            // Replaces the whole list in types: the header followed by the picked rows.
            this.viewModel.types.setValue(existingList);
        }
        return Unit.INSTANCE;
    }
}
