/*
 * Defines the local SQLite schema and builds the objects the app's getters return, one per kind,
 * on first request. The schema callback in e() creates every table and index in one pass and can
 * drop them all. It also checks an opened database table by table against column lists written out
 * by hand, and stops at the first table that differs. The table list given to m_2 in d(), the
 * CREATE and DROP statements and the expected descriptions in the check each name the same 34
 * tables in the same order, so a schema change has to be made in all of them together.
 */
package pl.fenteto.spo.mob.mod_db_app;

import android.content.Context;

import app.data.ticket.TicketTimerDao;
import app.data.ticket.TicketTimerDao_Impl;
import app.carrier4.CarrierDao;
import app.carrier4.CarrierDaoImpl;
import app.lorvezo.LorveZoDao;
import app.lorvezo.LorveZoDaoImpl;
import app.luggage2.LuggageDao;
import app.luggage2.LuggageDaoImpl;
import app.passenger.db.PassengerDaoImpl;
import app.passenger.db.PassengerStore;
import app.zendavik.ZendaVikDao;
import app.zendavik.ZendaVikDaoImpl;
import app.registry.RegistryQrDao;
import app.registry.RegistryQrDao_Impl;
import app.sale.ProfileDao;
import app.sale.SaleDao;
import app.settings.AppSettingsDao;
import app.settings.AppSettingsDaoImpl;
import app.melrerix.MelreRixDao;
import app.melrerix.MelreRixDaoImpl;
import app.stops.StopDao;
import app.stops.StopLineDao;
import app.user.UserDaoImpl;
import app.user.UserRepository;
import app.validation.CicoDaoImpl;
import app.validation.ValidationEventSource;
import billing.UserBillingDao;
import billing.UserBillingDaoImpl;
import wallet.WalletTransactionDao;
import wallet.WalletTransactionDao_Impl;
import util.callback.ObjectCallback;

import helpers.SchemaMismatchMessages;
import helpers.ForeignKeySetBuilder;
import helpers.SqlExecutor;

import e2.e0_2;
import e2.g_2;
import e2.m_2;
import e2.x_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements the members AppRoom declares: the table list, the opener with its schema callback,
 * two empty collections, a class-to-list map and fifteen getters. Two kinds of state are shared
 * across methods. The first is the cached objects in the fields below. The second is the fields a
 * and g, which this class reads and writes but does not declare. The callback writes a and walks g
 * while the database is being opened.
 */
public final class AppRoom_Impl extends AppRoom {
    /**
     * Each of these fifteen fields caches one object, created by its getter on first use and
     * returned unchanged for the life of this instance. They are volatile so that the unlocked
     * null check at the top of a getter sees either null or a fully built object published by
     * another thread; the double-checked locking in the getters depends on that. A field stays
     * null until its getter first runs.
     */
    public volatile TicketTimerDao_Impl _ticketTimerDao;
    public volatile UserDaoImpl _userDao;
    public volatile UserBillingDaoImpl _userBillingDao;
    public volatile PassengerDaoImpl _passengerDao;
    public volatile CarrierDaoImpl _carrierDao;
    public volatile AppSettingsDaoImpl _appSettingsDao;
    /**
     * Declared as SaleDao and filled only by profileDao(), which returns it typed as ProfileDao,
     * so when tracing it, search by the getter rather than by a matching field name.
     */
    public volatile SaleDao _saleDao;
    public volatile LuggageDaoImpl _luggageDao;
    public volatile CicoDaoImpl _cicoDao;
    public volatile ZendaVikDaoImpl _zendaVikDao;
    public volatile WalletTransactionDao_Impl _walletTransactionDao;
    /**
     * Typed StopLineDao and filled only by stopDao(), which hands it out as a StopDao.
     */
    public volatile StopLineDao _stopDao;
    public volatile LorveZoDaoImpl _lorveZoDao;
    public volatile MelreRixDaoImpl _melreRixDao;
    public volatile RegistryQrDao_Impl _registryQrDao;

    /**
     * Builds the object that receives the schema's table names. Two empty maps sized 0 come first,
     * then all 34 table names in exactly the order the CREATE statements in a() use.
     * room_master_table is not in the list. When a table is added, renamed or removed, this list,
     * the CREATE and DROP statements and the check in g() all need the same edit, because each
     * names the tables on its own.
     */
    @Override // e2.x_2
    public final m_2 d() {
        return new m_2(this, new HashMap(0), new HashMap(0), "user", "user_billing", "card_type", "document_type", "passenger", "passenger_reduced", "reduced", "carrier_type", "carrier", "app_settings", "sale_company", "sale_price_list", "sale_item_description", "sale_contracts_with_depends", "sale_contract_description", "sale_price", "luggage", "cico", "sale_tariff", "sale_tariff_profile", "sale_profile", "rail_stops", "sale_additional_attris", "sale_tariff_to_contract", "wallet_transaction", "tsd_stop", "tsd_line", "claim_draft", "stop_on_route_resources", "sale_definition_attris", "qr_trip", "registry_qr", "TicketTimer", "sale_contracts_restriction");
    }

    /**
     * Builds the open helper for the given configuration. It wraps the schema callback in an e0_2
     * together with two strings. It then requires config.b to be a non-null Context and passes the
     * context, config.c and the wrapped callback to config.a.a, whose result it returns unchanged.
     * Nothing reaches config.a when the context is null, because the exception is thrown first.
     */
    @Override // e2.x_2
    public final j2.c_2 e(g_2 config) {
        // The anonymous subclass of e0_2.a_2 passes 48 to its super constructor and overrides
        // seven methods; six of them receive the database handle typed as k2.a_2, and e() takes
        // none. The first of the two strings given to the e0_2 constructor is the same literal
        // that a() writes into room_master_table, so the stored row and the callback carry
        // identical text.
        e0_2 _openCallback = new e0_2(config, new e0_2.a_2(48) {
            // Creates the whole schema on the given handle: 34 tables, four unique indexes, and
            // room_master_table with its one row. Every CREATE uses IF NOT EXISTS and the row uses
            // INSERT OR REPLACE, so running this against a database that already has these objects
            // keeps their rows instead of failing. Across the execAll calls the statements run top
            // to bottom. That order matters, because each CREATE INDEX must come after the CREATE
            // TABLE of its table.
            @Override // e2.e0_2.a_2
            public void a(k2.a_2 _db) {
                // Each call runs the given statements in order
                SqlExecutor.execAll(_db,
                        "CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `authorized` INTEGER NOT NULL, `first_launch` INTEGER NOT NULL, `first_cico_launch` INTEGER NOT NULL, `first_personalize_account_launch` INTEGER NOT NULL, `personalized_account` INTEGER NOT NULL, `anonymous_account` INTEGER NOT NULL, `photo` TEXT NOT NULL, `app_instance_mode` INTEGER NOT NULL, `first_request_location_permission` INTEGER NOT NULL, `default_payment_method_cico` TEXT, `pin` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `nationality` TEXT NOT NULL, `pesel` TEXT NOT NULL, `relief` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `bankAccountNumber` TEXT NOT NULL, `isIdentityConfirmed` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `user_billing` (`id` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `company_nip` TEXT NOT NULL, `company_postcode` TEXT NOT NULL, `company_city` TEXT NOT NULL, `company_street` TEXT NOT NULL, `company_street_number` TEXT NOT NULL, `company_apartment_number` TEXT NOT NULL, `personal_first_name` TEXT NOT NULL, `personal_last_name` TEXT NOT NULL, `personal_postcode` TEXT NOT NULL, `personal_city` TEXT NOT NULL, `personal_street` TEXT NOT NULL, `personal_street_number` TEXT NOT NULL, `personal_apartment_number` TEXT NOT NULL, `is_personal` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `card_type` (`id` INTEGER NOT NULL, `card_name` TEXT NOT NULL, `card_description` TEXT NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `document_type` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // passenger uses INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns ids and
                // never reuses an id left by a deleted row. reduced and carrier_type take ids
                // supplied by the caller. passenger_reduced keys on the pair (passenger_id,
                // reduced_id): one passenger may have several reduced_id rows, but inserting the
                // same pair twice, say (3, 5) again, breaks the key.
                SqlExecutor.execAll(_db,
                        "CREATE TABLE IF NOT EXISTS `passenger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `alias` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `card_id` INTEGER NOT NULL, `is_in_travel_profile` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `passenger_reduced` (`passenger_id` INTEGER NOT NULL, `reduced_id` INTEGER NOT NULL, `document_symbol` INTEGER NOT NULL, PRIMARY KEY(`passenger_id`, `reduced_id`))",
                        "CREATE TABLE IF NOT EXISTS `reduced` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `carrier_type` (`id` INTEGER NOT NULL, `carrier_name` TEXT NOT NULL, `can_user_add` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // carrier, sale_company and sale_price_list get AUTOINCREMENT ids, while
                // app_settings has a caller-supplied id. All eight app_settings columns are
                // INTEGER NOT NULL with no default, so every insert there must give each flag a
                // value. In sale_price_list every column except id may be NULL.
                SqlExecutor.execAll(_db,
                        "CREATE TABLE IF NOT EXISTS `carrier` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carrier_type` INTEGER NOT NULL, `name` TEXT NOT NULL, `card_number` TEXT, `card_valid` TEXT, `card_type` TEXT, `device_type` TEXT, `device_model` TEXT, `status` TEXT, `can_user_delete` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER NOT NULL, `is_biometric_enabled` INTEGER NOT NULL, `is_stops_map_filter_enabled` INTEGER NOT NULL, `is_pois_map_filter_enabled` INTEGER NOT NULL, `is_vehicles_map_filter_enabled` INTEGER NOT NULL, `is_app_locked` INTEGER NOT NULL, `is_first_request_location_permission` INTEGER NOT NULL, `is_first_request_reminder_permission` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sale_company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `com_id` INTEGER, `business_id` TEXT, `short_name` TEXT, `name` TEXT, `state_code` INTEGER, `region` TEXT, `town` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `sale_price_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sale_item_id` INTEGER, `price_list_active` INTEGER, `price_list_id` INTEGER, `price_list_date_from` TEXT, `sale_start_date` TEXT, `sc_priced_db_id` INTEGER, `price_list_date_to` TEXT, `source_sale_item_id` INTEGER, `contract_class` TEXT, `price_list_status` TEXT, `contract_type` TEXT, `source_price_list_id` INTEGER, `contract_version_id` INTEGER, `price_list_description` TEXT, `only_in_package` INTEGER, `price_code` TEXT, `tariff_id` INTEGER, `tariff_version_id` INTEGER, `contract_id` INTEGER, `si_company_id` INTEGER, `sale_item_type` TEXT, `destiny` TEXT)");
                // The unique index on (contract_id, version_number) is created right after its
                // table, in the same batch. Both columns are nullable, and SQLite treats NULLs as
                // distinct in a unique index, so a NULL in either column never collides. Example:
                // inserting (7, 1) twice fails on the second row, while (7, NULL) twice succeeds.
                SqlExecutor.execAll(_db,
                        "CREATE TABLE IF NOT EXISTS `sale_item_description` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sale_item_id` INTEGER, `language_code` TEXT, `full_description` TEXT, `description` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `sale_contracts_with_depends` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_type` TEXT, `offer_of_company` INTEGER, `service_type` TEXT, `contract_id` INTEGER, `contract_status` TEXT, `device_type` TEXT, `sale_channel` TEXT, `contract_class` TEXT, `customer_type_code` TEXT, `duration_in_days` INTEGER, `expiry_code` TEXT, `max_offer` INTEGER, `media_type` TEXT, `min_offer` INTEGER, `notes` TEXT, `pricing_method` TEXT, `quantity` INTEGER, `renew_quantity` INTEGER, `renew_unit_of_measurement` TEXT, `restri_service_type` TEXT, `saleable_after` TEXT, `saleable_until` TEXT, `search_code` TEXT, `serv_restri_number` TEXT, `slot_management` TEXT, `start_validity_code` TEXT, `usable_after` TEXT, `usable_until` TEXT, `validity_code` TEXT, `validity_quantity` INTEGER, `validity_range_end_day` TEXT, `validity_range_end_month` TEXT, `validity_range_start_day` TEXT, `validity_range_start_month` TEXT, `validity_unit_of_measurement` TEXT, `version_valid_to` TEXT, `version_valid_from` TEXT, `contract_usage_periods` TEXT, `restriction_code` TEXT, `restriction_name` TEXT, `restriction_type` TEXT, `service` TEXT, `service_order` TEXT, `contract_ver_status` TEXT, `version_number` INTEGER)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_contracts_with_depends_contract_id_version_number` ON `sale_contracts_with_depends` (`contract_id`, `version_number`)",
                        "CREATE TABLE IF NOT EXISTS `sale_contract_description` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_version_number` INTEGER, `contract_id` INTEGER, `language_code` TEXT, `full_description` TEXT, `description` TEXT)");
                // This index belongs to sale_contract_description, which is the last statement of
                // the previous batch; moving the index above that batch would fail because the
                // table would not exist yet. It makes (contract_id, contract_version_number,
                // language_code) unique, so (7, 2, 'en') and (7, 2, 'de') can coexist but a second
                // (7, 2, 'en') cannot. cico's id has no NOT NULL, yet as an INTEGER PRIMARY KEY it
                // aliases the rowid, so inserting NULL there makes SQLite generate the next id.
                SqlExecutor.execAll(_db,
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_contract_description_contract_id_contract_version_number_language_code` ON `sale_contract_description` (`contract_id`, `contract_version_number`, `language_code`)",
                        "CREATE TABLE IF NOT EXISTS `sale_price` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sale_item_id` INTEGER, `tariff_data_id` INTEGER, `amount` INTEGER, `s_cprice_db_id` INTEGER, `description` TEXT, `full_description` TEXT, `language_code` TEXT, `control` TEXT, `volume` INTEGER, `tarifProfileDesc` TEXT, `tProfileCode` TEXT, `tariffProfileId` INTEGER)",
                        "CREATE TABLE IF NOT EXISTS `luggage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `iconId` INTEGER NOT NULL, `amount` INTEGER NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `cico` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `validationSetType` TEXT NOT NULL, `transportMeanCode` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceSeries` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `stopDescription` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `stopType` INTEGER, `validationStatus` TEXT NOT NULL, `stopId` INTEGER, `operatorName` TEXT, `lineId` INTEGER, `lineName` TEXT, `lineType` INTEGER, `eventDate` TEXT NOT NULL, `validationType` TEXT NOT NULL, `valCompanyId` INTEGER NOT NULL, `isMainValidation` INTEGER NOT NULL, `lineCode` TEXT, `clientIdType` TEXT NOT NULL, `clientAccountId` INTEGER NOT NULL, `clientIdId` INTEGER NOT NULL, `operationCounter` INTEGER NOT NULL, `location` TEXT, `sequenceType` TEXT, `tripStartDateTime` TEXT, `tripEndDateTime` TEXT, `tProfileCode` TEXT, `stopCode` TEXT)");
                // sale_tariff keeps every column but id nullable. In sale_tariff_profile both ids
                // are NOT NULL, and the unique index created within this same batch lets each
                // (tariff_id, tariff_profile_id) pair be stored only once. sale_profile is the
                // last statement here, and its own index follows in the next batch.
                SqlExecutor.execAll(_db,
                        "CREATE TABLE IF NOT EXISTS `sale_tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` INTEGER, `tariff_company_id` INTEGER, `contract_type` TEXT, `contract_class` TEXT, `price_code` TEXT, `tariff_status` TEXT, `tariff_type` TEXT, `tariff_data_end_value` INTEGER, `tariff_data_start_value` INTEGER, `tariff_data_measure_unit_type` TEXT, `value` TEXT, `tariff_data_id` INTEGER, `unit_of_value` TEXT, `algorithm_name` TEXT, `volume` INTEGER, `tariff_data_description` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `sale_tariff_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` INTEGER NOT NULL, `tariff_profile_id` INTEGER NOT NULL)",
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_tariff_profile_tariff_id_tariff_profile_id` ON `sale_tariff_profile` (`tariff_id`, `tariff_profile_id`)",
                        "CREATE TABLE IF NOT EXISTS `sale_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_profile_id` INTEGER, `enabled` INTEGER, `tariff_profile_description` TEXT, `expiry_date` TEXT, `smart_card` INTEGER, `t_profile_code` TEXT, `the_right_to_discount` TEXT)");
                // The unique index on sale_profile.tariff_profile_id covers a nullable column: it
                // allows any number of rows with NULL but only one row per non-NULL value.
                // rail_stops keys on local_id, so its id column may repeat. The composite primary
                // key of sale_tariff_to_contract already rejects a second identical (tariff_id,
                // contract_id) pair, so no extra index is created for it.
                SqlExecutor.execAll(_db,
                        "CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_profile_tariff_profile_id` ON `sale_profile` (`tariff_profile_id`)",
                        "CREATE TABLE IF NOT EXISTS `rail_stops` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `stop_name` TEXT NOT NULL, `company_id` TEXT NOT NULL, `ibnr` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `sale_additional_attris` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_id` INTEGER, `code` TEXT NOT NULL, `value` TEXT NOT NULL, `attri_type` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `sale_tariff_to_contract` (`tariff_id` INTEGER NOT NULL, `contract_id` INTEGER NOT NULL, PRIMARY KEY(`tariff_id`, `contract_id`))");
                // All four wallet_transaction columns are required. tsd_stop and tsd_line use
                // AUTOINCREMENT ids, so SQLite numbers their rows. claim_draft's id is a plain
                // INTEGER primary key that the caller normally sets, and content is its only other
                // required column.
                SqlExecutor.execAll(_db,
                        "CREATE TABLE IF NOT EXISTS `wallet_transaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datetime` TEXT NOT NULL, `amount` INTEGER NOT NULL, `transaction_type` TEXT NOT NULL)",
                        "CREATE TABLE IF NOT EXISTS `tsd_stop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stop_id` INTEGER NOT NULL, `enabled` INTEGER, `last_modification` TEXT, `stop_code` TEXT, `stop_type` TEXT, `stop_name` TEXT, `stop_description` TEXT, `main_stop_id` INTEGER NOT NULL, `parent_station` INTEGER, `tolerance` INTEGER, `area_id` INTEGER, `area_code` TEXT, `area_description` TEXT, `organization_id` INTEGER, `org_code` TEXT, `org_description` TEXT, `latitude` REAL, `longitude` REAL, `stop_type_description` TEXT, `stake_number` TEXT, `stake_type_code` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `tsd_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_stop_local_id` INTEGER NOT NULL, `parent_stop_id` INTEGER NOT NULL, `line_code` TEXT, `line_description` TEXT, `line_type` TEXT, `long_name` TEXT, `line_id` INTEGER)",
                        "CREATE TABLE IF NOT EXISTS `claim_draft` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `requestId` TEXT, `prevRequestId` TEXT, `deviceId` TEXT, PRIMARY KEY(`id`))");
                // stop_on_route_resources declares its key in a trailing PRIMARY KEY clause rather
                // than inline. As a single INTEGER column it still aliases the rowid, so a NULL
                // there is replaced with a generated value. cico and qr_trip are the only
                // AUTOINCREMENT tables whose key column omits NOT NULL. registry_qr requires all
                // four of its columns.
                SqlExecutor.execAll(_db,
                        "CREATE TABLE IF NOT EXISTS `stop_on_route_resources` (`stop_on_route_id` INTEGER, `stop_id` INTEGER, `ride_id` INTEGER, `stop_sequence` INTEGER, `stop_code` TEXT, `hours_of_arrival` INTEGER, `minutes_of_arrival` INTEGER, `latitude` REAL, `longitude` REAL, `tolerance` INTEGER NOT NULL, `is_start` INTEGER NOT NULL, `stop_description` TEXT, `route_description` TEXT, `stake_type_code` TEXT, `last_seen` INTEGER NOT NULL, PRIMARY KEY(`stop_on_route_id`))",
                        "CREATE TABLE IF NOT EXISTS `sale_definition_attris` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_id` INTEGER, `attri_domain_type` TEXT, `date_max` TEXT, `date_min` TEXT, `date_offset` INTEGER, `name_of_attribute` TEXT, `validit_u` TEXT, `validity_of_attri` TEXT, `attri_dic_code` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `qr_trip` (`ride_id` INTEGER PRIMARY KEY AUTOINCREMENT, `vehicle_code` TEXT, `company_code` TEXT, `organizator_code` TEXT, `type` TEXT, `vehicle_type` INTEGER, `destination_stop` TEXT)",
                        "CREATE TABLE IF NOT EXISTS `registry_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `registry_time` INTEGER NOT NULL, `active_blockade` INTEGER NOT NULL, `block_to` INTEGER NOT NULL)");
                // TicketTimer is the only table whose key is TEXT rather than INTEGER, so its ids
                // always come from the caller. The last two statements create room_master_table
                // and store one row with id 42. On a rerun, INSERT OR REPLACE overwrites that row
                // rather than failing on the existing key, so the table keeps a single row for
                // that id.
                SqlExecutor.execAll(_db,
                        "CREATE TABLE IF NOT EXISTS `TicketTimer` (`id` TEXT NOT NULL, `validTo` TEXT NOT NULL, `isDynamicTravel` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                        "CREATE TABLE IF NOT EXISTS `sale_contracts_restriction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_id` INTEGER NOT NULL, `contract_version_number` INTEGER, `service` TEXT, `service_order` INTEGER, `service_type` TEXT, `restriction_type` TEXT)",
                        "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)",
                        "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8f1082a3d61e11880f28d4cda04d19c')");
            }

            // Drops each of the 34 schema tables with IF EXISTS, so it succeeds whether all, some
            // or none of them exist. room_master_table is not dropped. In SQLite, dropping a table
            // also removes its indexes, so no DROP INDEX statement is needed. The grouping into
            // execAll calls follows the same table order as a().
            @Override // e2.e0_2.a_2
            public void b(k2.a_2 _db) {
                SqlExecutor.execAll(_db, "DROP TABLE IF EXISTS `user`", "DROP TABLE IF EXISTS `user_billing`",
                        "DROP TABLE IF EXISTS `card_type`", "DROP TABLE IF EXISTS `document_type`");
                SqlExecutor.execAll(_db, "DROP TABLE IF EXISTS `passenger`", "DROP TABLE IF EXISTS `passenger_reduced`",
                        "DROP TABLE IF EXISTS `reduced`", "DROP TABLE IF EXISTS `carrier_type`");
                SqlExecutor.execAll(_db, "DROP TABLE IF EXISTS `carrier`", "DROP TABLE IF EXISTS `app_settings`",
                        "DROP TABLE IF EXISTS `sale_company`", "DROP TABLE IF EXISTS `sale_price_list`");
                SqlExecutor.execAll(_db, "DROP TABLE IF EXISTS `sale_item_description`",
                        "DROP TABLE IF EXISTS `sale_contracts_with_depends`",
                        "DROP TABLE IF EXISTS `sale_contract_description`", "DROP TABLE IF EXISTS `sale_price`");
                SqlExecutor.execAll(_db, "DROP TABLE IF EXISTS `luggage`", "DROP TABLE IF EXISTS `cico`",
                        "DROP TABLE IF EXISTS `sale_tariff`", "DROP TABLE IF EXISTS `sale_tariff_profile`");
                SqlExecutor.execAll(_db, "DROP TABLE IF EXISTS `sale_profile`", "DROP TABLE IF EXISTS `rail_stops`",
                        "DROP TABLE IF EXISTS `sale_additional_attris`",
                        "DROP TABLE IF EXISTS `sale_tariff_to_contract`");
                SqlExecutor.execAll(_db, "DROP TABLE IF EXISTS `wallet_transaction`", "DROP TABLE IF EXISTS `tsd_stop`",
                        "DROP TABLE IF EXISTS `tsd_line`", "DROP TABLE IF EXISTS `claim_draft`");
                SqlExecutor.execAll(_db, "DROP TABLE IF EXISTS `stop_on_route_resources`",
                        "DROP TABLE IF EXISTS `sale_definition_attris`", "DROP TABLE IF EXISTS `qr_trip`",
                        "DROP TABLE IF EXISTS `registry_qr`");
                _db.r("DROP TABLE IF EXISTS `TicketTimer`");
                _db.r("DROP TABLE IF EXISTS `sale_contracts_restriction`");
                List<x_2.b_2> list = AppRoom_Impl.this.g;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppRoom_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            // Calls a(_db) on every entry of the list g, in list order, when that list is not
            // null; a null list means nothing is called. The size is read once before the loop, so
            // entries appended to the list while the loop runs are not visited.
            @Override // e2.e0_2.a_2
            public void c(k2.a_2 _db) {
                List<x_2.b_2> list = AppRoom_Impl.this.g;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppRoom_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            // Stores the handle in the field a, then calls k with it. Because the store comes
            // first, anything k reads through field a already sees this handle rather than an
            // older or null value.
            @Override // e2.e0_2.a_2
            public void d(k2.a_2 _db) {
                AppRoom_Impl.this.a = _db;
                AppRoom_Impl.this.k(_db);
                List<x_2.b_2> list = AppRoom_Impl.this.g;
                if (list != null) {
                    int _size = list.size();
                    for (int _i = 0; _i < _size; _i++) {
                        AppRoom_Impl.this.g.get(_i).getClass();
                    }
                }
            }

            // Left empty, so this hook adds no work of its own.
            @Override // e2.e0_2.a_2
            public void e() {
            }

            // Forwards the handle to the static g2.c_2.a and does nothing else.
            @Override // e2.e0_2.a_2
            public void f(k2.a_2 _db) {
                g2.c_2.a(_db);
            }

            // Checks the opened database one table at a time. For each table it builds the
            // expected columns, foreign-key set and indices, reads the description g2.d_2.a
            // returns for the same table name, and compares the two with equals. The first table
            // that differs ends the method with a message and false, so later tables are not
            // examined and the message names only that one table. If all 34 match, the result
            // carries null and true.
            @Override // e2.e0_2.a_2
            public e0_2.b_2 g(k2.a_2 _db) {
                // Sized 21 for the user table's 21 columns: 20 go in by put below, and the 21st,
                // isIdentityConfirmed, is handed to ForeignKeySetBuilder.build together with this
                // map. HashMap rounds 21 up to a 32-slot table with a resize threshold of 24 at
                // load factor 0.75, so 21 entries fit without rehashing. Every table below follows
                // the same pattern: map size equals column count, one column fewer is put
                // directly, and the last goes through the builder.
                HashMap _columnsUser = new HashMap(21);
                // Each column entry mirrors its CREATE definition: name, declared type, and true
                // exactly where the column is NOT NULL. The fourth value is 1 for id here and 0
                // for every other user column. Across all tables, non-zero values fall only on
                // primary-key columns and follow the key's column order, with 1 then 2 in
                // passenger_reduced and sale_tariff_to_contract.
                _columnsUser.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUser.put("authorized", new g2.d_2.a_2("authorized", "INTEGER", true, 0, null, 1));
                _columnsUser.put("first_launch", new g2.d_2.a_2("first_launch", "INTEGER", true, 0, null, 1));
                _columnsUser.put("first_cico_launch", new g2.d_2.a_2("first_cico_launch", "INTEGER", true, 0, null, 1));
                _columnsUser.put("first_personalize_account_launch", new g2.d_2.a_2("first_personalize_account_launch", "INTEGER", true, 0, null, 1));
                _columnsUser.put("personalized_account", new g2.d_2.a_2("personalized_account", "INTEGER", true, 0, null, 1));
                _columnsUser.put("anonymous_account", new g2.d_2.a_2("anonymous_account", "INTEGER", true, 0, null, 1));
                _columnsUser.put("photo", new g2.d_2.a_2("photo", "TEXT", true, 0, null, 1));
                _columnsUser.put("app_instance_mode", new g2.d_2.a_2("app_instance_mode", "INTEGER", true, 0, null, 1));
                _columnsUser.put("first_request_location_permission", new g2.d_2.a_2("first_request_location_permission", "INTEGER", true, 0, null, 1));
                // default_payment_method_cico is the only user column passed false, matching its
                // CREATE definition, which lacks NOT NULL. Changing either side alone makes the
                // expected description and the created table disagree.
                _columnsUser.put("default_payment_method_cico", new g2.d_2.a_2("default_payment_method_cico", "TEXT", false, 0, null, 1));
                _columnsUser.put("pin", new g2.d_2.a_2("pin", "TEXT", true, 0, null, 1));
                _columnsUser.put("firstName", new g2.d_2.a_2("firstName", "TEXT", true, 0, null, 1));
                _columnsUser.put("lastName", new g2.d_2.a_2("lastName", "TEXT", true, 0, null, 1));
                _columnsUser.put("nationality", new g2.d_2.a_2("nationality", "TEXT", true, 0, null, 1));
                _columnsUser.put("pesel", new g2.d_2.a_2("pesel", "TEXT", true, 0, null, 1));
                _columnsUser.put("relief", new g2.d_2.a_2("relief", "TEXT", true, 0, null, 1));
                _columnsUser.put("countryCode", new g2.d_2.a_2("countryCode", "TEXT", true, 0, null, 1));
                _columnsUser.put("phoneNumber", new g2.d_2.a_2("phoneNumber", "TEXT", true, 0, null, 1));
                _columnsUser.put("bankAccountNumber", new g2.d_2.a_2("bankAccountNumber", "TEXT", true, 0, null, 1));
                // Adds the last column and returns a new, empty foreign-key set
                HashSet _foreignKeysUser = ForeignKeySetBuilder.build(_columnsUser, "isIdentityConfirmed", new g2.d_2.a_2("isIdentityConfirmed", "INTEGER", true, 0, null, 1), 0);
                // Empty because a() creates no index on user. Only the four tables that get a
                // CREATE INDEX in a() add an entry to their indices set below.
                HashSet _indicesUser = new HashSet(0);
                // Puts the table name, columns, foreign-key set and indices together into the
                // expected description. The name must equal the one used in a() and in the lookup
                // on the next line.
                g2.d_2 _infoUser = new g2.d_2("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // Fetches the description for the table of the same name in the opened database.
                // Its only uses are the equals comparison and the text of the mismatch message.
                g2.d_2 _existingUser = g2.d_2.a(_db, "user");
                // Because the columns sit in a HashMap, the order of the puts above does not
                // change the map's content or HashMap.equals; only names and argument values
                // count.
                if (!_infoUser.equals(_existingUser)) {
                    // The message joins the table name and model class, the expected description,
                    // the separator and the found one. Returning here skips every later table, so
                    // a database with two mismatched tables reports only the earlier one in this
                    // order.
                    return new e0_2.b_2(SchemaMismatchMessages.format("user(pl.fenteto.spo.mob.mod_db_app.model.user.User).\n Expected:\n", _infoUser, "\n Found:\n", _existingUser), false);
                }
                // Sixteen columns: 15 by put, with is_personal added through the builder. All are
                // NOT NULL, mirroring a(), so each of the fourteen text fields must hold a value
                // on every insert, though an empty string satisfies NOT NULL.
                HashMap _columnsUserBilling = new HashMap(16);
                _columnsUserBilling.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsUserBilling.put("company_name", new g2.d_2.a_2("company_name", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("company_nip", new g2.d_2.a_2("company_nip", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("company_postcode", new g2.d_2.a_2("company_postcode", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("company_city", new g2.d_2.a_2("company_city", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("company_street", new g2.d_2.a_2("company_street", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("company_street_number", new g2.d_2.a_2("company_street_number", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("company_apartment_number", new g2.d_2.a_2("company_apartment_number", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("personal_first_name", new g2.d_2.a_2("personal_first_name", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("personal_last_name", new g2.d_2.a_2("personal_last_name", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("personal_postcode", new g2.d_2.a_2("personal_postcode", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("personal_city", new g2.d_2.a_2("personal_city", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("personal_street", new g2.d_2.a_2("personal_street", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("personal_street_number", new g2.d_2.a_2("personal_street_number", "TEXT", true, 0, null, 1));
                _columnsUserBilling.put("personal_apartment_number", new g2.d_2.a_2("personal_apartment_number", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysUserBilling = ForeignKeySetBuilder.build(_columnsUserBilling, "is_personal", new g2.d_2.a_2("is_personal", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesUserBilling = new HashSet(0);
                g2.d_2 _infoUserBilling = new g2.d_2("user_billing", _columnsUserBilling, _foreignKeysUserBilling, _indicesUserBilling);
                g2.d_2 _existingUserBilling = g2.d_2.a(_db, "user_billing");
                if (!_infoUserBilling.equals(_existingUserBilling)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("user_billing(pl.fenteto.spo.mob.mod_db_app.model.billing.UserBilling).\n Expected:\n", _infoUserBilling, "\n Found:\n", _existingUserBilling), false);
                }
                // Three columns with a caller-supplied INTEGER key; card_description is the column
                // handed to the builder rather than put.
                HashMap _columnsCardType = new HashMap(3);
                _columnsCardType.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCardType.put("card_name", new g2.d_2.a_2("card_name", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysCardType = ForeignKeySetBuilder.build(_columnsCardType, "card_description", new g2.d_2.a_2("card_description", "TEXT", true, 0, null, 1), 0);
                HashSet _indicesCardType = new HashSet(0);
                g2.d_2 _infoCardType = new g2.d_2("card_type", _columnsCardType, _foreignKeysCardType, _indicesCardType);
                g2.d_2 _existingCardType = g2.d_2.a(_db, "card_type");
                if (!_infoCardType.equals(_existingCardType)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("card_type(pl.fenteto.spo.mob.mod_db_app.model.passenger.CardType).\n Expected:\n", _infoCardType, "\n Found:\n", _existingCardType), false);
                }
                // The smallest map, sized 2: id is put here and name goes through the builder, so
                // the map holds only one entry before that call.
                HashMap _columnsDocumentType = new HashMap(2);
                _columnsDocumentType.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysDocumentType = ForeignKeySetBuilder.build(_columnsDocumentType, "name", new g2.d_2.a_2("name", "TEXT", true, 0, null, 1), 0);
                HashSet _indicesDocumentType = new HashSet(0);
                g2.d_2 _infoDocumentType = new g2.d_2("document_type", _columnsDocumentType, _foreignKeysDocumentType, _indicesDocumentType);
                g2.d_2 _existingDocumentType = g2.d_2.a(_db, "document_type");
                if (!_infoDocumentType.equals(_existingDocumentType)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("document_type(pl.fenteto.spo.mob.mod_db_app.model.passenger.DocumentType).\n Expected:\n", _infoDocumentType, "\n Found:\n", _existingDocumentType), false);
                }
                // passenger's id is AUTOINCREMENT in a(), but its entry here is simply a required
                // INTEGER key at position 1; none of these arguments carries AUTOINCREMENT. The
                // other six columns are all required.
                HashMap _columnsPassenger = new HashMap(7);
                _columnsPassenger.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsPassenger.put("user_id", new g2.d_2.a_2("user_id", "INTEGER", true, 0, null, 1));
                _columnsPassenger.put("alias", new g2.d_2.a_2("alias", "TEXT", true, 0, null, 1));
                _columnsPassenger.put("first_name", new g2.d_2.a_2("first_name", "TEXT", true, 0, null, 1));
                _columnsPassenger.put("last_name", new g2.d_2.a_2("last_name", "TEXT", true, 0, null, 1));
                _columnsPassenger.put("card_id", new g2.d_2.a_2("card_id", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysPassenger = ForeignKeySetBuilder.build(_columnsPassenger, "is_in_travel_profile", new g2.d_2.a_2("is_in_travel_profile", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesPassenger = new HashSet(0);
                g2.d_2 _infoPassenger = new g2.d_2("passenger", _columnsPassenger, _foreignKeysPassenger, _indicesPassenger);
                g2.d_2 _existingPassenger = g2.d_2.a(_db, "passenger");
                if (!_infoPassenger.equals(_existingPassenger)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("passenger(pl.fenteto.spo.mob.mod_db_app.model.passenger.Passenger).\n Expected:\n", _infoPassenger, "\n Found:\n", _existingPassenger), false);
                }
                // Key positions 1 and 2 follow PRIMARY KEY(passenger_id, reduced_id) in a().
                // Swapping them would describe the key in the opposite column order from the one
                // a() creates.
                HashMap _columnsPassengerReduced = new HashMap(3);
                _columnsPassengerReduced.put("passenger_id", new g2.d_2.a_2("passenger_id", "INTEGER", true, 1, null, 1));
                _columnsPassengerReduced.put("reduced_id", new g2.d_2.a_2("reduced_id", "INTEGER", true, 2, null, 1));
                HashSet _foreignKeysPassengerReduced = ForeignKeySetBuilder.build(_columnsPassengerReduced, "document_symbol", new g2.d_2.a_2("document_symbol", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesPassengerReduced = new HashSet(0);
                g2.d_2 _infoPassengerReduced = new g2.d_2("passenger_reduced", _columnsPassengerReduced, _foreignKeysPassengerReduced, _indicesPassengerReduced);
                g2.d_2 _existingPassengerReduced = g2.d_2.a(_db, "passenger_reduced");
                if (!_infoPassengerReduced.equals(_existingPassengerReduced)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("passenger_reduced(pl.fenteto.spo.mob.mod_db_app.model.passenger.PassengerReduced).\n Expected:\n", _infoPassengerReduced, "\n Found:\n", _existingPassengerReduced), false);
                }
                // reduced has a caller-supplied key, and all three of its columns are required,
                // including the INTEGER value added through the builder.
                HashMap _columnsReduced = new HashMap(3);
                _columnsReduced.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsReduced.put("name", new g2.d_2.a_2("name", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysReduced = ForeignKeySetBuilder.build(_columnsReduced, "value", new g2.d_2.a_2("value", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesReduced = new HashSet(0);
                g2.d_2 _infoReduced = new g2.d_2("reduced", _columnsReduced, _foreignKeysReduced, _indicesReduced);
                g2.d_2 _existingReduced = g2.d_2.a(_db, "reduced");
                if (!_infoReduced.equals(_existingReduced)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("reduced(pl.fenteto.spo.mob.mod_db_app.model.passenger.Reduced).\n Expected:\n", _infoReduced, "\n Found:\n", _existingReduced), false);
                }
                // carrier_type's three columns are all required; can_user_add is the column passed
                // to the builder.
                HashMap _columnsCarrierType = new HashMap(3);
                _columnsCarrierType.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCarrierType.put("carrier_name", new g2.d_2.a_2("carrier_name", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysCarrierType = ForeignKeySetBuilder.build(_columnsCarrierType, "can_user_add", new g2.d_2.a_2("can_user_add", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesCarrierType = new HashSet(0);
                g2.d_2 _infoCarrierType = new g2.d_2("carrier_type", _columnsCarrierType, _foreignKeysCarrierType, _indicesCarrierType);
                g2.d_2 _existingCarrierType = g2.d_2.a(_db, "carrier_type");
                if (!_infoCarrierType.equals(_existingCarrierType)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("carrier_type(pl.fenteto.spo.mob.mod_db_app.model.carrier.CarrierType).\n Expected:\n", _infoCarrierType, "\n Found:\n", _existingCarrierType), false);
                }
                // carrier mixes required and optional columns: id, carrier_type, name and
                // can_user_delete are NOT NULL, while the six card and device columns may be NULL,
                // exactly as in a(). The carrier_type column here is an INTEGER, while card_type
                // is TEXT.
                HashMap _columnsCarrier = new HashMap(10);
                _columnsCarrier.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCarrier.put("carrier_type", new g2.d_2.a_2("carrier_type", "INTEGER", true, 0, null, 1));
                _columnsCarrier.put("name", new g2.d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsCarrier.put("card_number", new g2.d_2.a_2("card_number", "TEXT", false, 0, null, 1));
                _columnsCarrier.put("card_valid", new g2.d_2.a_2("card_valid", "TEXT", false, 0, null, 1));
                _columnsCarrier.put("card_type", new g2.d_2.a_2("card_type", "TEXT", false, 0, null, 1));
                _columnsCarrier.put("device_type", new g2.d_2.a_2("device_type", "TEXT", false, 0, null, 1));
                _columnsCarrier.put("device_model", new g2.d_2.a_2("device_model", "TEXT", false, 0, null, 1));
                _columnsCarrier.put("status", new g2.d_2.a_2("status", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysCarrier = ForeignKeySetBuilder.build(_columnsCarrier, "can_user_delete", new g2.d_2.a_2("can_user_delete", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesCarrier = new HashSet(0);
                g2.d_2 _infoCarrier = new g2.d_2("carrier", _columnsCarrier, _foreignKeysCarrier, _indicesCarrier);
                g2.d_2 _existingCarrier = g2.d_2.a(_db, "carrier");
                if (!_infoCarrier.equals(_existingCarrier)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("carrier(pl.fenteto.spo.mob.mod_db_app.model.carrier.Carrier).\n Expected:\n", _infoCarrier, "\n Found:\n", _existingCarrier), false);
                }
                // Eight required INTEGER flags keyed by id; is_first_request_reminder_permission
                // is the one added through the builder.
                HashMap _columnsAppSettings = new HashMap(8);
                _columnsAppSettings.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsAppSettings.put("is_biometric_enabled", new g2.d_2.a_2("is_biometric_enabled", "INTEGER", true, 0, null, 1));
                _columnsAppSettings.put("is_stops_map_filter_enabled", new g2.d_2.a_2("is_stops_map_filter_enabled", "INTEGER", true, 0, null, 1));
                _columnsAppSettings.put("is_pois_map_filter_enabled", new g2.d_2.a_2("is_pois_map_filter_enabled", "INTEGER", true, 0, null, 1));
                _columnsAppSettings.put("is_vehicles_map_filter_enabled", new g2.d_2.a_2("is_vehicles_map_filter_enabled", "INTEGER", true, 0, null, 1));
                _columnsAppSettings.put("is_app_locked", new g2.d_2.a_2("is_app_locked", "INTEGER", true, 0, null, 1));
                _columnsAppSettings.put("is_first_request_location_permission", new g2.d_2.a_2("is_first_request_location_permission", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysAppSettings = ForeignKeySetBuilder.build(_columnsAppSettings, "is_first_request_reminder_permission", new g2.d_2.a_2("is_first_request_reminder_permission", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesAppSettings = new HashSet(0);
                g2.d_2 _infoAppSettings = new g2.d_2("app_settings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
                g2.d_2 _existingAppSettings = g2.d_2.a(_db, "app_settings");
                if (!_infoAppSettings.equals(_existingAppSettings)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("app_settings(pl.fenteto.spo.mob.mod_db_app.model.settings.AppSettings).\n Expected:\n", _infoAppSettings, "\n Found:\n", _existingAppSettings), false);
                }
                // Every column except id is nullable here and in a(), a pattern several sale_
                // tables below share.
                HashMap _columnsSaleCompany = new HashMap(8);
                _columnsSaleCompany.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleCompany.put("com_id", new g2.d_2.a_2("com_id", "INTEGER", false, 0, null, 1));
                _columnsSaleCompany.put("business_id", new g2.d_2.a_2("business_id", "TEXT", false, 0, null, 1));
                _columnsSaleCompany.put("short_name", new g2.d_2.a_2("short_name", "TEXT", false, 0, null, 1));
                _columnsSaleCompany.put("name", new g2.d_2.a_2("name", "TEXT", false, 0, null, 1));
                _columnsSaleCompany.put("state_code", new g2.d_2.a_2("state_code", "INTEGER", false, 0, null, 1));
                _columnsSaleCompany.put("region", new g2.d_2.a_2("region", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSaleCompany = ForeignKeySetBuilder.build(_columnsSaleCompany, "town", new g2.d_2.a_2("town", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesSaleCompany = new HashSet(0);
                g2.d_2 _infoSaleCompany = new g2.d_2("sale_company", _columnsSaleCompany, _foreignKeysSaleCompany, _indicesSaleCompany);
                g2.d_2 _existingSaleCompany = g2.d_2.a(_db, "sale_company");
                if (!_infoSaleCompany.equals(_existingSaleCompany)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_company(pl.fenteto.spo.mob.mod_db_app.model.sale.Company).\n Expected:\n", _infoSaleCompany, "\n Found:\n", _existingSaleCompany), false);
                }
                // 23 columns: 22 by put and destiny through the builder, all nullable except id.
                // The map is sized 23 and needs no resize, since HashMap gives it a 32-slot table
                // with a threshold of 24.
                HashMap _columnsSalePriceList = new HashMap(23);
                _columnsSalePriceList.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSalePriceList.put("sale_item_id", new g2.d_2.a_2("sale_item_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("price_list_active", new g2.d_2.a_2("price_list_active", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("price_list_id", new g2.d_2.a_2("price_list_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("price_list_date_from", new g2.d_2.a_2("price_list_date_from", "TEXT", false, 0, null, 1));
                _columnsSalePriceList.put("sale_start_date", new g2.d_2.a_2("sale_start_date", "TEXT", false, 0, null, 1));
                _columnsSalePriceList.put("sc_priced_db_id", new g2.d_2.a_2("sc_priced_db_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("price_list_date_to", new g2.d_2.a_2("price_list_date_to", "TEXT", false, 0, null, 1));
                _columnsSalePriceList.put("source_sale_item_id", new g2.d_2.a_2("source_sale_item_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("contract_class", new g2.d_2.a_2("contract_class", "TEXT", false, 0, null, 1));
                _columnsSalePriceList.put("price_list_status", new g2.d_2.a_2("price_list_status", "TEXT", false, 0, null, 1));
                _columnsSalePriceList.put("contract_type", new g2.d_2.a_2("contract_type", "TEXT", false, 0, null, 1));
                _columnsSalePriceList.put("source_price_list_id", new g2.d_2.a_2("source_price_list_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("contract_version_id", new g2.d_2.a_2("contract_version_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("price_list_description", new g2.d_2.a_2("price_list_description", "TEXT", false, 0, null, 1));
                _columnsSalePriceList.put("only_in_package", new g2.d_2.a_2("only_in_package", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("price_code", new g2.d_2.a_2("price_code", "TEXT", false, 0, null, 1));
                _columnsSalePriceList.put("tariff_id", new g2.d_2.a_2("tariff_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("tariff_version_id", new g2.d_2.a_2("tariff_version_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("contract_id", new g2.d_2.a_2("contract_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("si_company_id", new g2.d_2.a_2("si_company_id", "INTEGER", false, 0, null, 1));
                _columnsSalePriceList.put("sale_item_type", new g2.d_2.a_2("sale_item_type", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSalePriceList = ForeignKeySetBuilder.build(_columnsSalePriceList, "destiny", new g2.d_2.a_2("destiny", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesSalePriceList = new HashSet(0);
                g2.d_2 _infoSalePriceList = new g2.d_2("sale_price_list", _columnsSalePriceList, _foreignKeysSalePriceList, _indicesSalePriceList);
                g2.d_2 _existingSalePriceList = g2.d_2.a(_db, "sale_price_list");
                if (!_infoSalePriceList.equals(_existingSalePriceList)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_price_list(pl.fenteto.spo.mob.mod_db_app.model.sale.PriceList).\n Expected:\n", _infoSalePriceList, "\n Found:\n", _existingSalePriceList), false);
                }
                // Five columns, all optional except id. This table has no unique index, unlike
                // sale_contract_description, whose description rows are keyed by language.
                HashMap _columnsSaleItemDescription = new HashMap(5);
                _columnsSaleItemDescription.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleItemDescription.put("sale_item_id", new g2.d_2.a_2("sale_item_id", "INTEGER", false, 0, null, 1));
                _columnsSaleItemDescription.put("language_code", new g2.d_2.a_2("language_code", "TEXT", false, 0, null, 1));
                _columnsSaleItemDescription.put("full_description", new g2.d_2.a_2("full_description", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSaleItemDescription = ForeignKeySetBuilder.build(_columnsSaleItemDescription, "description", new g2.d_2.a_2("description", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesSaleItemDescription = new HashSet(0);
                g2.d_2 _infoSaleItemDescription = new g2.d_2("sale_item_description", _columnsSaleItemDescription, _foreignKeysSaleItemDescription, _indicesSaleItemDescription);
                g2.d_2 _existingSaleItemDescription = g2.d_2.a(_db, "sale_item_description");
                if (!_infoSaleItemDescription.equals(_existingSaleItemDescription)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_item_description(pl.fenteto.spo.mob.mod_db_app.model.sale.SaleItemDescription).\n Expected:\n", _infoSaleItemDescription, "\n Found:\n", _existingSaleItemDescription), false);
                }
                // The widest table, with 46 columns: 45 by put and version_number through the
                // builder. HashMap(46) gets a 64-slot table with a threshold of 48, so all 46
                // entries fit. Every column but id is nullable, and the unique index below covers
                // contract_id together with version_number.
                HashMap _columnsSaleContractsWithDepends = new HashMap(46);
                _columnsSaleContractsWithDepends.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleContractsWithDepends.put("contract_type", new g2.d_2.a_2("contract_type", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("offer_of_company", new g2.d_2.a_2("offer_of_company", "INTEGER", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("service_type", new g2.d_2.a_2("service_type", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("contract_id", new g2.d_2.a_2("contract_id", "INTEGER", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("contract_status", new g2.d_2.a_2("contract_status", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("device_type", new g2.d_2.a_2("device_type", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("sale_channel", new g2.d_2.a_2("sale_channel", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("contract_class", new g2.d_2.a_2("contract_class", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("customer_type_code", new g2.d_2.a_2("customer_type_code", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("duration_in_days", new g2.d_2.a_2("duration_in_days", "INTEGER", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("expiry_code", new g2.d_2.a_2("expiry_code", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("max_offer", new g2.d_2.a_2("max_offer", "INTEGER", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("media_type", new g2.d_2.a_2("media_type", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("min_offer", new g2.d_2.a_2("min_offer", "INTEGER", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("notes", new g2.d_2.a_2("notes", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("pricing_method", new g2.d_2.a_2("pricing_method", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("quantity", new g2.d_2.a_2("quantity", "INTEGER", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("renew_quantity", new g2.d_2.a_2("renew_quantity", "INTEGER", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("renew_unit_of_measurement", new g2.d_2.a_2("renew_unit_of_measurement", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("restri_service_type", new g2.d_2.a_2("restri_service_type", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("saleable_after", new g2.d_2.a_2("saleable_after", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("saleable_until", new g2.d_2.a_2("saleable_until", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("search_code", new g2.d_2.a_2("search_code", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("serv_restri_number", new g2.d_2.a_2("serv_restri_number", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("slot_management", new g2.d_2.a_2("slot_management", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("start_validity_code", new g2.d_2.a_2("start_validity_code", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("usable_after", new g2.d_2.a_2("usable_after", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("usable_until", new g2.d_2.a_2("usable_until", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("validity_code", new g2.d_2.a_2("validity_code", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("validity_quantity", new g2.d_2.a_2("validity_quantity", "INTEGER", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("validity_range_end_day", new g2.d_2.a_2("validity_range_end_day", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("validity_range_end_month", new g2.d_2.a_2("validity_range_end_month", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("validity_range_start_day", new g2.d_2.a_2("validity_range_start_day", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("validity_range_start_month", new g2.d_2.a_2("validity_range_start_month", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("validity_unit_of_measurement", new g2.d_2.a_2("validity_unit_of_measurement", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("version_valid_to", new g2.d_2.a_2("version_valid_to", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("version_valid_from", new g2.d_2.a_2("version_valid_from", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("contract_usage_periods", new g2.d_2.a_2("contract_usage_periods", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("restriction_code", new g2.d_2.a_2("restriction_code", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("restriction_name", new g2.d_2.a_2("restriction_name", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("restriction_type", new g2.d_2.a_2("restriction_type", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("service", new g2.d_2.a_2("service", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("service_order", new g2.d_2.a_2("service_order", "TEXT", false, 0, null, 1));
                _columnsSaleContractsWithDepends.put("contract_ver_status", new g2.d_2.a_2("contract_ver_status", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSaleContractsWithDepends = ForeignKeySetBuilder.build(_columnsSaleContractsWithDepends, "version_number", new g2.d_2.a_2("version_number", "INTEGER", false, 0, null, 1), 0);
                // The one expected index mirrors the CREATE UNIQUE INDEX in a(): same name, unique
                // flag true, columns (contract_id, version_number), both ASC. SQLite orders index
                // columns ascending when no order is written, which is why ASC is expected even
                // though a() never states it.
                HashSet _indicesSaleContractsWithDepends = new HashSet(1);
                _indicesSaleContractsWithDepends.add(new g2.d_2.d_3("index_sale_contracts_with_depends_contract_id_version_number", true, Arrays.asList("contract_id", "version_number"), Arrays.asList("ASC", "ASC")));
                g2.d_2 _infoSaleContractsWithDepends = new g2.d_2("sale_contracts_with_depends", _columnsSaleContractsWithDepends, _foreignKeysSaleContractsWithDepends, _indicesSaleContractsWithDepends);
                g2.d_2 _existingSaleContractsWithDepends = g2.d_2.a(_db, "sale_contracts_with_depends");
                if (!_infoSaleContractsWithDepends.equals(_existingSaleContractsWithDepends)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_contracts_with_depends(pl.fenteto.spo.mob.mod_db_app.model.sale.ContractWithDepends).\n Expected:\n", _infoSaleContractsWithDepends, "\n Found:\n", _existingSaleContractsWithDepends), false);
                }
                // Six columns, all optional except id; description is added through the builder.
                HashMap _columnsSaleContractDescription = new HashMap(6);
                _columnsSaleContractDescription.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleContractDescription.put("contract_version_number", new g2.d_2.a_2("contract_version_number", "INTEGER", false, 0, null, 1));
                _columnsSaleContractDescription.put("contract_id", new g2.d_2.a_2("contract_id", "INTEGER", false, 0, null, 1));
                _columnsSaleContractDescription.put("language_code", new g2.d_2.a_2("language_code", "TEXT", false, 0, null, 1));
                _columnsSaleContractDescription.put("full_description", new g2.d_2.a_2("full_description", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSaleContractDescription = ForeignKeySetBuilder.build(_columnsSaleContractDescription, "description", new g2.d_2.a_2("description", "TEXT", false, 0, null, 1), 0);
                // Mirrors the three-column unique index from a(), with the columns in the same
                // order, contract_id first, and every column ASC.
                HashSet _indicesSaleContractDescription = new HashSet(1);
                _indicesSaleContractDescription.add(new g2.d_2.d_3("index_sale_contract_description_contract_id_contract_version_number_language_code", true, Arrays.asList("contract_id", "contract_version_number", "language_code"), Arrays.asList("ASC", "ASC", "ASC")));
                g2.d_2 _infoSaleContractDescription = new g2.d_2("sale_contract_description", _columnsSaleContractDescription, _foreignKeysSaleContractDescription, _indicesSaleContractDescription);
                g2.d_2 _existingSaleContractDescription = g2.d_2.a(_db, "sale_contract_description");
                if (!_infoSaleContractDescription.equals(_existingSaleContractDescription)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_contract_description(pl.fenteto.spo.mob.mod_db_app.model.sale.ContractDescriptions).\n Expected:\n", _infoSaleContractDescription, "\n Found:\n", _existingSaleContractDescription), false);
                }
                // sale_price uses snake_case and camelCase names side by side (tarifProfileDesc,
                // tProfileCode, tariffProfileId). Each name here has to be spelled exactly as in
                // the CREATE statement for the descriptions to agree.
                HashMap _columnsSalePrice = new HashMap(13);
                _columnsSalePrice.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSalePrice.put("sale_item_id", new g2.d_2.a_2("sale_item_id", "INTEGER", false, 0, null, 1));
                _columnsSalePrice.put("tariff_data_id", new g2.d_2.a_2("tariff_data_id", "INTEGER", false, 0, null, 1));
                _columnsSalePrice.put("amount", new g2.d_2.a_2("amount", "INTEGER", false, 0, null, 1));
                _columnsSalePrice.put("s_cprice_db_id", new g2.d_2.a_2("s_cprice_db_id", "INTEGER", false, 0, null, 1));
                _columnsSalePrice.put("description", new g2.d_2.a_2("description", "TEXT", false, 0, null, 1));
                _columnsSalePrice.put("full_description", new g2.d_2.a_2("full_description", "TEXT", false, 0, null, 1));
                _columnsSalePrice.put("language_code", new g2.d_2.a_2("language_code", "TEXT", false, 0, null, 1));
                _columnsSalePrice.put("control", new g2.d_2.a_2("control", "TEXT", false, 0, null, 1));
                _columnsSalePrice.put("volume", new g2.d_2.a_2("volume", "INTEGER", false, 0, null, 1));
                _columnsSalePrice.put("tarifProfileDesc", new g2.d_2.a_2("tarifProfileDesc", "TEXT", false, 0, null, 1));
                _columnsSalePrice.put("tProfileCode", new g2.d_2.a_2("tProfileCode", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSalePrice = ForeignKeySetBuilder.build(_columnsSalePrice, "tariffProfileId", new g2.d_2.a_2("tariffProfileId", "INTEGER", false, 0, null, 1), 0);
                HashSet _indicesSalePrice = new HashSet(0);
                g2.d_2 _infoSalePrice = new g2.d_2("sale_price", _columnsSalePrice, _foreignKeysSalePrice, _indicesSalePrice);
                g2.d_2 _existingSalePrice = g2.d_2.a(_db, "sale_price");
                if (!_infoSalePrice.equals(_existingSalePrice)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_price(pl.fenteto.spo.mob.mod_db_app.model.sale.Price).\n Expected:\n", _infoSalePrice, "\n Found:\n", _existingSalePrice), false);
                }
                // Four required columns; amount is an INTEGER added through the builder, and
                // iconId is a required INTEGER.
                HashMap _columnsLuggage = new HashMap(4);
                _columnsLuggage.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsLuggage.put("name", new g2.d_2.a_2("name", "TEXT", true, 0, null, 1));
                _columnsLuggage.put("iconId", new g2.d_2.a_2("iconId", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysLuggage = ForeignKeySetBuilder.build(_columnsLuggage, "amount", new g2.d_2.a_2("amount", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesLuggage = new HashSet(0);
                g2.d_2 _infoLuggage = new g2.d_2("luggage", _columnsLuggage, _foreignKeysLuggage, _indicesLuggage);
                g2.d_2 _existingLuggage = g2.d_2.a(_db, "luggage");
                if (!_infoLuggage.equals(_existingLuggage)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("luggage(pl.fenteto.spo.mob.mod_db_app.model.luggage.Luggage).\n Expected:\n", _infoLuggage, "\n Found:\n", _existingLuggage), false);
                }
                // 31 columns: id is passed false for NOT NULL, matching a(), where cico's id lacks
                // NOT NULL. Of the remaining 30 columns, 16 are required and 14 are optional; the
                // last, stopCode, goes through the builder.
                HashMap _columnsCico = new HashMap(31);
                _columnsCico.put("id", new g2.d_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsCico.put("validationSetType", new g2.d_2.a_2("validationSetType", "TEXT", true, 0, null, 1));
                _columnsCico.put("transportMeanCode", new g2.d_2.a_2("transportMeanCode", "TEXT", true, 0, null, 1));
                _columnsCico.put("deviceType", new g2.d_2.a_2("deviceType", "TEXT", true, 0, null, 1));
                _columnsCico.put("deviceSeries", new g2.d_2.a_2("deviceSeries", "TEXT", true, 0, null, 1));
                _columnsCico.put("mediaType", new g2.d_2.a_2("mediaType", "TEXT", true, 0, null, 1));
                _columnsCico.put("stopDescription", new g2.d_2.a_2("stopDescription", "TEXT", false, 0, null, 1));
                // longitude and latitude are required REAL columns here, while tsd_stop and
                // stop_on_route_resources declare their coordinates nullable, so every cico row
                // must carry both coordinates.
                _columnsCico.put("longitude", new g2.d_2.a_2("longitude", "REAL", true, 0, null, 1));
                _columnsCico.put("latitude", new g2.d_2.a_2("latitude", "REAL", true, 0, null, 1));
                _columnsCico.put("stopType", new g2.d_2.a_2("stopType", "INTEGER", false, 0, null, 1));
                _columnsCico.put("validationStatus", new g2.d_2.a_2("validationStatus", "TEXT", true, 0, null, 1));
                _columnsCico.put("stopId", new g2.d_2.a_2("stopId", "INTEGER", false, 0, null, 1));
                _columnsCico.put("operatorName", new g2.d_2.a_2("operatorName", "TEXT", false, 0, null, 1));
                _columnsCico.put("lineId", new g2.d_2.a_2("lineId", "INTEGER", false, 0, null, 1));
                _columnsCico.put("lineName", new g2.d_2.a_2("lineName", "TEXT", false, 0, null, 1));
                _columnsCico.put("lineType", new g2.d_2.a_2("lineType", "INTEGER", false, 0, null, 1));
                _columnsCico.put("eventDate", new g2.d_2.a_2("eventDate", "TEXT", true, 0, null, 1));
                _columnsCico.put("validationType", new g2.d_2.a_2("validationType", "TEXT", true, 0, null, 1));
                _columnsCico.put("valCompanyId", new g2.d_2.a_2("valCompanyId", "INTEGER", true, 0, null, 1));
                _columnsCico.put("isMainValidation", new g2.d_2.a_2("isMainValidation", "INTEGER", true, 0, null, 1));
                _columnsCico.put("lineCode", new g2.d_2.a_2("lineCode", "TEXT", false, 0, null, 1));
                _columnsCico.put("clientIdType", new g2.d_2.a_2("clientIdType", "TEXT", true, 0, null, 1));
                _columnsCico.put("clientAccountId", new g2.d_2.a_2("clientAccountId", "INTEGER", true, 0, null, 1));
                _columnsCico.put("clientIdId", new g2.d_2.a_2("clientIdId", "INTEGER", true, 0, null, 1));
                _columnsCico.put("operationCounter", new g2.d_2.a_2("operationCounter", "INTEGER", true, 0, null, 1));
                _columnsCico.put("location", new g2.d_2.a_2("location", "TEXT", false, 0, null, 1));
                _columnsCico.put("sequenceType", new g2.d_2.a_2("sequenceType", "TEXT", false, 0, null, 1));
                _columnsCico.put("tripStartDateTime", new g2.d_2.a_2("tripStartDateTime", "TEXT", false, 0, null, 1));
                _columnsCico.put("tripEndDateTime", new g2.d_2.a_2("tripEndDateTime", "TEXT", false, 0, null, 1));
                _columnsCico.put("tProfileCode", new g2.d_2.a_2("tProfileCode", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysCico = ForeignKeySetBuilder.build(_columnsCico, "stopCode", new g2.d_2.a_2("stopCode", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesCico = new HashSet(0);
                g2.d_2 _infoCico = new g2.d_2("cico", _columnsCico, _foreignKeysCico, _indicesCico);
                g2.d_2 _existingCico = g2.d_2.a(_db, "cico");
                if (!_infoCico.equals(_existingCico)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("cico(pl.fenteto.spo.mob.mod_db_app.model.cico.CiCo).\n Expected:\n", _infoCico, "\n Found:\n", _existingCico), false);
                }
                // Seventeen columns, all nullable except id. value is TEXT here, although the
                // tariff_data start and end values are INTEGER.
                HashMap _columnsSaleTariff = new HashMap(17);
                _columnsSaleTariff.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleTariff.put("tariff_id", new g2.d_2.a_2("tariff_id", "INTEGER", false, 0, null, 1));
                _columnsSaleTariff.put("tariff_company_id", new g2.d_2.a_2("tariff_company_id", "INTEGER", false, 0, null, 1));
                _columnsSaleTariff.put("contract_type", new g2.d_2.a_2("contract_type", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("contract_class", new g2.d_2.a_2("contract_class", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("price_code", new g2.d_2.a_2("price_code", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("tariff_status", new g2.d_2.a_2("tariff_status", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("tariff_type", new g2.d_2.a_2("tariff_type", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("tariff_data_end_value", new g2.d_2.a_2("tariff_data_end_value", "INTEGER", false, 0, null, 1));
                _columnsSaleTariff.put("tariff_data_start_value", new g2.d_2.a_2("tariff_data_start_value", "INTEGER", false, 0, null, 1));
                _columnsSaleTariff.put("tariff_data_measure_unit_type", new g2.d_2.a_2("tariff_data_measure_unit_type", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("value", new g2.d_2.a_2("value", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("tariff_data_id", new g2.d_2.a_2("tariff_data_id", "INTEGER", false, 0, null, 1));
                _columnsSaleTariff.put("unit_of_value", new g2.d_2.a_2("unit_of_value", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("algorithm_name", new g2.d_2.a_2("algorithm_name", "TEXT", false, 0, null, 1));
                _columnsSaleTariff.put("volume", new g2.d_2.a_2("volume", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysSaleTariff = ForeignKeySetBuilder.build(_columnsSaleTariff, "tariff_data_description", new g2.d_2.a_2("tariff_data_description", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesSaleTariff = new HashSet(0);
                g2.d_2 _infoSaleTariff = new g2.d_2("sale_tariff", _columnsSaleTariff, _foreignKeysSaleTariff, _indicesSaleTariff);
                g2.d_2 _existingSaleTariff = g2.d_2.a(_db, "sale_tariff");
                if (!_infoSaleTariff.equals(_existingSaleTariff)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_tariff(pl.fenteto.spo.mob.mod_db_app.model.sale.Tariff).\n Expected:\n", _infoSaleTariff, "\n Found:\n", _existingSaleTariff), false);
                }
                // Both tariff_id and tariff_profile_id are required. Their unique index is the
                // single entry of the expected indices set below, so each pairing may appear only
                // once.
                HashMap _columnsSaleTariffProfile = new HashMap(3);
                _columnsSaleTariffProfile.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleTariffProfile.put("tariff_id", new g2.d_2.a_2("tariff_id", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysSaleTariffProfile = ForeignKeySetBuilder.build(_columnsSaleTariffProfile, "tariff_profile_id", new g2.d_2.a_2("tariff_profile_id", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesSaleTariffProfile = new HashSet(1);
                // Mirrors the index from a(): unique, over (tariff_id, tariff_profile_id), both
                // ASC.
                _indicesSaleTariffProfile.add(new g2.d_2.d_3("index_sale_tariff_profile_tariff_id_tariff_profile_id", true, Arrays.asList("tariff_id", "tariff_profile_id"), Arrays.asList("ASC", "ASC")));
                g2.d_2 _infoSaleTariffProfile = new g2.d_2("sale_tariff_profile", _columnsSaleTariffProfile, _foreignKeysSaleTariffProfile, _indicesSaleTariffProfile);
                g2.d_2 _existingSaleTariffProfile = g2.d_2.a(_db, "sale_tariff_profile");
                if (!_infoSaleTariffProfile.equals(_existingSaleTariffProfile)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_tariff_profile(pl.fenteto.spo.mob.mod_db_app.model.sale.TariffProfile).\n Expected:\n", _infoSaleTariffProfile, "\n Found:\n", _existingSaleTariffProfile), false);
                }
                // Eight columns, all nullable except id. the_right_to_discount is the TEXT column
                // added through the builder.
                HashMap _columnsSaleProfile = new HashMap(8);
                _columnsSaleProfile.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleProfile.put("tariff_profile_id", new g2.d_2.a_2("tariff_profile_id", "INTEGER", false, 0, null, 1));
                _columnsSaleProfile.put("enabled", new g2.d_2.a_2("enabled", "INTEGER", false, 0, null, 1));
                _columnsSaleProfile.put("tariff_profile_description", new g2.d_2.a_2("tariff_profile_description", "TEXT", false, 0, null, 1));
                _columnsSaleProfile.put("expiry_date", new g2.d_2.a_2("expiry_date", "TEXT", false, 0, null, 1));
                _columnsSaleProfile.put("smart_card", new g2.d_2.a_2("smart_card", "INTEGER", false, 0, null, 1));
                _columnsSaleProfile.put("t_profile_code", new g2.d_2.a_2("t_profile_code", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSaleProfile = ForeignKeySetBuilder.build(_columnsSaleProfile, "the_right_to_discount", new g2.d_2.a_2("the_right_to_discount", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesSaleProfile = new HashSet(1);
                // The unique index covers tariff_profile_id alone, a nullable column: any number
                // of rows may hold NULL there, but two rows that both hold 5 conflict.
                _indicesSaleProfile.add(new g2.d_2.d_3("index_sale_profile_tariff_profile_id", true, Arrays.asList("tariff_profile_id"), Arrays.asList("ASC")));
                g2.d_2 _infoSaleProfile = new g2.d_2("sale_profile", _columnsSaleProfile, _foreignKeysSaleProfile, _indicesSaleProfile);
                g2.d_2 _existingSaleProfile = g2.d_2.a(_db, "sale_profile");
                if (!_infoSaleProfile.equals(_existingSaleProfile)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_profile(pl.fenteto.spo.mob.mod_db_app.model.sale.Profile).\n Expected:\n", _infoSaleProfile, "\n Found:\n", _existingSaleProfile), false);
                }
                // local_id is the key (position 1) and id is an ordinary required column at 0, so
                // two rows may carry the same id as long as their local_id values differ.
                HashMap _columnsRailStops = new HashMap(5);
                _columnsRailStops.put("local_id", new g2.d_2.a_2("local_id", "INTEGER", true, 1, null, 1));
                _columnsRailStops.put("id", new g2.d_2.a_2("id", "INTEGER", true, 0, null, 1));
                _columnsRailStops.put("stop_name", new g2.d_2.a_2("stop_name", "TEXT", true, 0, null, 1));
                _columnsRailStops.put("company_id", new g2.d_2.a_2("company_id", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysRailStops = ForeignKeySetBuilder.build(_columnsRailStops, "ibnr", new g2.d_2.a_2("ibnr", "TEXT", true, 0, null, 1), 0);
                HashSet _indicesRailStops = new HashSet(0);
                g2.d_2 _infoRailStops = new g2.d_2("rail_stops", _columnsRailStops, _foreignKeysRailStops, _indicesRailStops);
                g2.d_2 _existingRailStops = g2.d_2.a(_db, "rail_stops");
                if (!_infoRailStops.equals(_existingRailStops)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("rail_stops(pl.fenteto.spo.mob.mod_db_app.model.rail_stops.ZendaVik).\n Expected:\n", _infoRailStops, "\n Found:\n", _existingRailStops), false);
                }
                // code, value and attri_type are required while contract_id may be NULL, so an
                // attribute row can be stored without a contract id.
                HashMap _columnsSaleAdditionalAttris = new HashMap(5);
                _columnsSaleAdditionalAttris.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleAdditionalAttris.put("contract_id", new g2.d_2.a_2("contract_id", "INTEGER", false, 0, null, 1));
                _columnsSaleAdditionalAttris.put("code", new g2.d_2.a_2("code", "TEXT", true, 0, null, 1));
                _columnsSaleAdditionalAttris.put("value", new g2.d_2.a_2("value", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysSaleAdditionalAttris = ForeignKeySetBuilder.build(_columnsSaleAdditionalAttris, "attri_type", new g2.d_2.a_2("attri_type", "TEXT", true, 0, null, 1), 0);
                HashSet _indicesSaleAdditionalAttris = new HashSet(0);
                g2.d_2 _infoSaleAdditionalAttris = new g2.d_2("sale_additional_attris", _columnsSaleAdditionalAttris, _foreignKeysSaleAdditionalAttris, _indicesSaleAdditionalAttris);
                g2.d_2 _existingSaleAdditionalAttris = g2.d_2.a(_db, "sale_additional_attris");
                if (!_infoSaleAdditionalAttris.equals(_existingSaleAdditionalAttris)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_additional_attris(pl.fenteto.spo.mob.mod_db_app.model.sale.AdditionalAttris).\n Expected:\n", _infoSaleAdditionalAttris, "\n Found:\n", _existingSaleAdditionalAttris), false);
                }
                // Only tariff_id is put directly. contract_id, the second key column, goes through
                // the builder with key position 2, and together with 1 on tariff_id this describes
                // PRIMARY KEY(tariff_id, contract_id). The map is sized 2 for exactly these two
                // columns.
                HashMap _columnsSaleTariffToContract = new HashMap(2);
                _columnsSaleTariffToContract.put("tariff_id", new g2.d_2.a_2("tariff_id", "INTEGER", true, 1, null, 1));
                HashSet _foreignKeysSaleTariffToContract = ForeignKeySetBuilder.build(_columnsSaleTariffToContract, "contract_id", new g2.d_2.a_2("contract_id", "INTEGER", true, 2, null, 1), 0);
                HashSet _indicesSaleTariffToContract = new HashSet(0);
                g2.d_2 _infoSaleTariffToContract = new g2.d_2("sale_tariff_to_contract", _columnsSaleTariffToContract, _foreignKeysSaleTariffToContract, _indicesSaleTariffToContract);
                g2.d_2 _existingSaleTariffToContract = g2.d_2.a(_db, "sale_tariff_to_contract");
                if (!_infoSaleTariffToContract.equals(_existingSaleTariffToContract)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_tariff_to_contract(pl.fenteto.spo.mob.mod_db_app.model.sale.TariffToContract).\n Expected:\n", _infoSaleTariffToContract, "\n Found:\n", _existingSaleTariffToContract), false);
                }
                // All four columns are required; datetime and transaction_type are TEXT, while
                // amount is INTEGER.
                HashMap _columnsWalletTransaction = new HashMap(4);
                _columnsWalletTransaction.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsWalletTransaction.put("datetime", new g2.d_2.a_2("datetime", "TEXT", true, 0, null, 1));
                _columnsWalletTransaction.put("amount", new g2.d_2.a_2("amount", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysWalletTransaction = ForeignKeySetBuilder.build(_columnsWalletTransaction, "transaction_type", new g2.d_2.a_2("transaction_type", "TEXT", true, 0, null, 1), 0);
                HashSet _indicesWalletTransaction = new HashSet(0);
                g2.d_2 _infoWalletTransaction = new g2.d_2("wallet_transaction", _columnsWalletTransaction, _foreignKeysWalletTransaction, _indicesWalletTransaction);
                g2.d_2 _existingWalletTransaction = g2.d_2.a(_db, "wallet_transaction");
                if (!_infoWalletTransaction.equals(_existingWalletTransaction)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("wallet_transaction(pl.fenteto.spo.mob.mod_db_app.model.wallet.WalletTransaction).\n Expected:\n", _infoWalletTransaction, "\n Found:\n", _existingWalletTransaction), false);
                }
                // 22 columns, of which only id, stop_id and main_stop_id are required. latitude
                // and longitude may be NULL here, unlike in cico.
                HashMap _columnsTsdStop = new HashMap(22);
                _columnsTsdStop.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTsdStop.put("stop_id", new g2.d_2.a_2("stop_id", "INTEGER", true, 0, null, 1));
                _columnsTsdStop.put("enabled", new g2.d_2.a_2("enabled", "INTEGER", false, 0, null, 1));
                _columnsTsdStop.put("last_modification", new g2.d_2.a_2("last_modification", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("stop_code", new g2.d_2.a_2("stop_code", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("stop_type", new g2.d_2.a_2("stop_type", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("stop_name", new g2.d_2.a_2("stop_name", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("stop_description", new g2.d_2.a_2("stop_description", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("main_stop_id", new g2.d_2.a_2("main_stop_id", "INTEGER", true, 0, null, 1));
                _columnsTsdStop.put("parent_station", new g2.d_2.a_2("parent_station", "INTEGER", false, 0, null, 1));
                _columnsTsdStop.put("tolerance", new g2.d_2.a_2("tolerance", "INTEGER", false, 0, null, 1));
                _columnsTsdStop.put("area_id", new g2.d_2.a_2("area_id", "INTEGER", false, 0, null, 1));
                _columnsTsdStop.put("area_code", new g2.d_2.a_2("area_code", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("area_description", new g2.d_2.a_2("area_description", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("organization_id", new g2.d_2.a_2("organization_id", "INTEGER", false, 0, null, 1));
                _columnsTsdStop.put("org_code", new g2.d_2.a_2("org_code", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("org_description", new g2.d_2.a_2("org_description", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("latitude", new g2.d_2.a_2("latitude", "REAL", false, 0, null, 1));
                _columnsTsdStop.put("longitude", new g2.d_2.a_2("longitude", "REAL", false, 0, null, 1));
                _columnsTsdStop.put("stop_type_description", new g2.d_2.a_2("stop_type_description", "TEXT", false, 0, null, 1));
                _columnsTsdStop.put("stake_number", new g2.d_2.a_2("stake_number", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysTsdStop = ForeignKeySetBuilder.build(_columnsTsdStop, "stake_type_code", new g2.d_2.a_2("stake_type_code", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesTsdStop = new HashSet(0);
                g2.d_2 _infoTsdStop = new g2.d_2("tsd_stop", _columnsTsdStop, _foreignKeysTsdStop, _indicesTsdStop);
                g2.d_2 _existingTsdStop = g2.d_2.a(_db, "tsd_stop");
                if (!_infoTsdStop.equals(_existingTsdStop)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("tsd_stop(pl.fenteto.spo.mob.mod_db_app.model.tsd.Stop).\n Expected:\n", _infoTsdStop, "\n Found:\n", _existingTsdStop), false);
                }
                // id, parent_stop_local_id and parent_stop_id are required; the line fields,
                // including line_id added through the builder, may be NULL.
                HashMap _columnsTsdLine = new HashMap(8);
                _columnsTsdLine.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsTsdLine.put("parent_stop_local_id", new g2.d_2.a_2("parent_stop_local_id", "INTEGER", true, 0, null, 1));
                _columnsTsdLine.put("parent_stop_id", new g2.d_2.a_2("parent_stop_id", "INTEGER", true, 0, null, 1));
                _columnsTsdLine.put("line_code", new g2.d_2.a_2("line_code", "TEXT", false, 0, null, 1));
                _columnsTsdLine.put("line_description", new g2.d_2.a_2("line_description", "TEXT", false, 0, null, 1));
                _columnsTsdLine.put("line_type", new g2.d_2.a_2("line_type", "TEXT", false, 0, null, 1));
                _columnsTsdLine.put("long_name", new g2.d_2.a_2("long_name", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysTsdLine = ForeignKeySetBuilder.build(_columnsTsdLine, "line_id", new g2.d_2.a_2("line_id", "INTEGER", false, 0, null, 1), 0);
                HashSet _indicesTsdLine = new HashSet(0);
                g2.d_2 _infoTsdLine = new g2.d_2("tsd_line", _columnsTsdLine, _foreignKeysTsdLine, _indicesTsdLine);
                g2.d_2 _existingTsdLine = g2.d_2.a(_db, "tsd_line");
                if (!_infoTsdLine.equals(_existingTsdLine)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("tsd_line(pl.fenteto.spo.mob.mod_db_app.model.tsd.Line).\n Expected:\n", _infoTsdLine, "\n Found:\n", _existingTsdLine), false);
                }
                // Checked under the table name claim_draft, while the local variables use the
                // LorveZo name. id is an INTEGER key normally set by the caller, content is
                // required, and requestId, prevRequestId and deviceId are optional.
                HashMap _columnsLorveZo = new HashMap(5);
                _columnsLorveZo.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsLorveZo.put("content", new g2.d_2.a_2("content", "TEXT", true, 0, null, 1));
                _columnsLorveZo.put("requestId", new g2.d_2.a_2("requestId", "TEXT", false, 0, null, 1));
                _columnsLorveZo.put("prevRequestId", new g2.d_2.a_2("prevRequestId", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysLorveZo = ForeignKeySetBuilder.build(_columnsLorveZo, "deviceId", new g2.d_2.a_2("deviceId", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesLorveZo = new HashSet(0);
                g2.d_2 _infoLorveZo = new g2.d_2("claim_draft", _columnsLorveZo, _foreignKeysLorveZo, _indicesLorveZo);
                g2.d_2 _existingLorveZo = g2.d_2.a(_db, "claim_draft");
                if (!_infoLorveZo.equals(_existingLorveZo)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("claim_draft(pl.fenteto.spo.mob.mod_db_app.model.draft_claim.LorveZo).\n Expected:\n", _infoLorveZo, "\n Found:\n", _existingLorveZo), false);
                }
                // The key column stop_on_route_id is passed false, as in a(), where it has no NOT
                // NULL. tolerance, is_start and last_seen are the only required columns; last_seen
                // is added through the builder.
                HashMap _columnsMelreRixResources = new HashMap(15);
                _columnsMelreRixResources.put("stop_on_route_id", new g2.d_2.a_2("stop_on_route_id", "INTEGER", false, 1, null, 1));
                _columnsMelreRixResources.put("stop_id", new g2.d_2.a_2("stop_id", "INTEGER", false, 0, null, 1));
                _columnsMelreRixResources.put("ride_id", new g2.d_2.a_2("ride_id", "INTEGER", false, 0, null, 1));
                _columnsMelreRixResources.put("stop_sequence", new g2.d_2.a_2("stop_sequence", "INTEGER", false, 0, null, 1));
                _columnsMelreRixResources.put("stop_code", new g2.d_2.a_2("stop_code", "TEXT", false, 0, null, 1));
                _columnsMelreRixResources.put("hours_of_arrival", new g2.d_2.a_2("hours_of_arrival", "INTEGER", false, 0, null, 1));
                _columnsMelreRixResources.put("minutes_of_arrival", new g2.d_2.a_2("minutes_of_arrival", "INTEGER", false, 0, null, 1));
                _columnsMelreRixResources.put("latitude", new g2.d_2.a_2("latitude", "REAL", false, 0, null, 1));
                _columnsMelreRixResources.put("longitude", new g2.d_2.a_2("longitude", "REAL", false, 0, null, 1));
                _columnsMelreRixResources.put("tolerance", new g2.d_2.a_2("tolerance", "INTEGER", true, 0, null, 1));
                _columnsMelreRixResources.put("is_start", new g2.d_2.a_2("is_start", "INTEGER", true, 0, null, 1));
                _columnsMelreRixResources.put("stop_description", new g2.d_2.a_2("stop_description", "TEXT", false, 0, null, 1));
                _columnsMelreRixResources.put("route_description", new g2.d_2.a_2("route_description", "TEXT", false, 0, null, 1));
                _columnsMelreRixResources.put("stake_type_code", new g2.d_2.a_2("stake_type_code", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysMelreRixResources = ForeignKeySetBuilder.build(_columnsMelreRixResources, "last_seen", new g2.d_2.a_2("last_seen", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesMelreRixResources = new HashSet(0);
                g2.d_2 _infoMelreRixResources = new g2.d_2("stop_on_route_resources", _columnsMelreRixResources, _foreignKeysMelreRixResources, _indicesMelreRixResources);
                g2.d_2 _existingMelreRixResources = g2.d_2.a(_db, "stop_on_route_resources");
                if (!_infoMelreRixResources.equals(_existingMelreRixResources)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("stop_on_route_resources(pl.fenteto.spo.mob.mod_db_app.model.stop_on_route_resources.MelreRixResource).\n Expected:\n", _infoMelreRixResources, "\n Found:\n", _existingMelreRixResources), false);
                }
                // Ten columns, all nullable except id; attri_dic_code is the one added through the
                // builder.
                HashMap _columnsSaleDefinitionAttris = new HashMap(10);
                _columnsSaleDefinitionAttris.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleDefinitionAttris.put("contract_id", new g2.d_2.a_2("contract_id", "INTEGER", false, 0, null, 1));
                _columnsSaleDefinitionAttris.put("attri_domain_type", new g2.d_2.a_2("attri_domain_type", "TEXT", false, 0, null, 1));
                _columnsSaleDefinitionAttris.put("date_max", new g2.d_2.a_2("date_max", "TEXT", false, 0, null, 1));
                _columnsSaleDefinitionAttris.put("date_min", new g2.d_2.a_2("date_min", "TEXT", false, 0, null, 1));
                _columnsSaleDefinitionAttris.put("date_offset", new g2.d_2.a_2("date_offset", "INTEGER", false, 0, null, 1));
                _columnsSaleDefinitionAttris.put("name_of_attribute", new g2.d_2.a_2("name_of_attribute", "TEXT", false, 0, null, 1));
                _columnsSaleDefinitionAttris.put("validit_u", new g2.d_2.a_2("validit_u", "TEXT", false, 0, null, 1));
                _columnsSaleDefinitionAttris.put("validity_of_attri", new g2.d_2.a_2("validity_of_attri", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSaleDefinitionAttris = ForeignKeySetBuilder.build(_columnsSaleDefinitionAttris, "attri_dic_code", new g2.d_2.a_2("attri_dic_code", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesSaleDefinitionAttris = new HashSet(0);
                g2.d_2 _infoSaleDefinitionAttris = new g2.d_2("sale_definition_attris", _columnsSaleDefinitionAttris, _foreignKeysSaleDefinitionAttris, _indicesSaleDefinitionAttris);
                g2.d_2 _existingSaleDefinitionAttris = g2.d_2.a(_db, "sale_definition_attris");
                if (!_infoSaleDefinitionAttris.equals(_existingSaleDefinitionAttris)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_definition_attris(pl.fenteto.spo.mob.mod_db_app.model.sale.DefinitionOfAttributes).\n Expected:\n", _infoSaleDefinitionAttris, "\n Found:\n", _existingSaleDefinitionAttris), false);
                }
                // ride_id is the key at position 1 yet is passed false, like every other column
                // here, matching a(), where qr_trip declares no NOT NULL at all.
                HashMap _columnsQrTrip = new HashMap(7);
                _columnsQrTrip.put("ride_id", new g2.d_2.a_2("ride_id", "INTEGER", false, 1, null, 1));
                _columnsQrTrip.put("vehicle_code", new g2.d_2.a_2("vehicle_code", "TEXT", false, 0, null, 1));
                _columnsQrTrip.put("company_code", new g2.d_2.a_2("company_code", "TEXT", false, 0, null, 1));
                _columnsQrTrip.put("organizator_code", new g2.d_2.a_2("organizator_code", "TEXT", false, 0, null, 1));
                _columnsQrTrip.put("type", new g2.d_2.a_2("type", "TEXT", false, 0, null, 1));
                _columnsQrTrip.put("vehicle_type", new g2.d_2.a_2("vehicle_type", "INTEGER", false, 0, null, 1));
                HashSet _foreignKeysQrTrip = ForeignKeySetBuilder.build(_columnsQrTrip, "destination_stop", new g2.d_2.a_2("destination_stop", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesQrTrip = new HashSet(0);
                g2.d_2 _infoQrTrip = new g2.d_2("qr_trip", _columnsQrTrip, _foreignKeysQrTrip, _indicesQrTrip);
                g2.d_2 _existingQrTrip = g2.d_2.a(_db, "qr_trip");
                if (!_infoQrTrip.equals(_existingQrTrip)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("qr_trip(pl.fenteto.spo.mob.mod_db_app.model.cico.qr_trip.QrTrip).\n Expected:\n", _infoQrTrip, "\n Found:\n", _existingQrTrip), false);
                }
                // All four columns are required INTEGERs, with id as the key; block_to is added
                // through the builder.
                HashMap _columnsRegistryQr = new HashMap(4);
                _columnsRegistryQr.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsRegistryQr.put("registry_time", new g2.d_2.a_2("registry_time", "INTEGER", true, 0, null, 1));
                _columnsRegistryQr.put("active_blockade", new g2.d_2.a_2("active_blockade", "INTEGER", true, 0, null, 1));
                HashSet _foreignKeysRegistryQr = ForeignKeySetBuilder.build(_columnsRegistryQr, "block_to", new g2.d_2.a_2("block_to", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesRegistryQr = new HashSet(0);
                g2.d_2 _infoRegistryQr = new g2.d_2("registry_qr", _columnsRegistryQr, _foreignKeysRegistryQr, _indicesRegistryQr);
                g2.d_2 _existingRegistryQr = g2.d_2.a(_db, "registry_qr");
                if (!_infoRegistryQr.equals(_existingRegistryQr)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("registry_qr(pl.fenteto.spo.mob.mod_db_app.model.registry_qr.RegistryQr).\n Expected:\n", _infoRegistryQr, "\n Found:\n", _existingRegistryQr), false);
                }
                // id is TEXT and the key, the only non-INTEGER key in the schema. All three
                // columns are required.
                HashMap _columnsTicketTimer = new HashMap(3);
                _columnsTicketTimer.put("id", new g2.d_2.a_2("id", "TEXT", true, 1, null, 1));
                _columnsTicketTimer.put("validTo", new g2.d_2.a_2("validTo", "TEXT", true, 0, null, 1));
                HashSet _foreignKeysTicketTimer = ForeignKeySetBuilder.build(_columnsTicketTimer, "isDynamicTravel", new g2.d_2.a_2("isDynamicTravel", "INTEGER", true, 0, null, 1), 0);
                HashSet _indicesTicketTimer = new HashSet(0);
                g2.d_2 _infoTicketTimer = new g2.d_2("TicketTimer", _columnsTicketTimer, _foreignKeysTicketTimer, _indicesTicketTimer);
                g2.d_2 _existingTicketTimer = g2.d_2.a(_db, "TicketTimer");
                if (!_infoTicketTimer.equals(_existingTicketTimer)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("TicketTimer(pl.fenteto.spo.mob.mod_db_app.model.ticket.TicketTimer).\n Expected:\n", _infoTicketTimer, "\n Found:\n", _existingTicketTimer), false);
                }
                // contract_id is required and the rest are optional. service_order is INTEGER here
                // but TEXT in sale_contracts_with_depends, so the two tables store that column
                // with different type affinities.
                HashMap _columnsSaleContractRestriction = new HashMap(7);
                _columnsSaleContractRestriction.put("id", new g2.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsSaleContractRestriction.put("contract_id", new g2.d_2.a_2("contract_id", "INTEGER", true, 0, null, 1));
                _columnsSaleContractRestriction.put("contract_version_number", new g2.d_2.a_2("contract_version_number", "INTEGER", false, 0, null, 1));
                _columnsSaleContractRestriction.put("service", new g2.d_2.a_2("service", "TEXT", false, 0, null, 1));
                _columnsSaleContractRestriction.put("service_order", new g2.d_2.a_2("service_order", "INTEGER", false, 0, null, 1));
                _columnsSaleContractRestriction.put("service_type", new g2.d_2.a_2("service_type", "TEXT", false, 0, null, 1));
                HashSet _foreignKeysSaleContractRestriction = ForeignKeySetBuilder.build(_columnsSaleContractRestriction, "restriction_type", new g2.d_2.a_2("restriction_type", "TEXT", false, 0, null, 1), 0);
                HashSet _indicesSaleContractRestriction = new HashSet(0);
                g2.d_2 _infoSaleContractRestriction = new g2.d_2("sale_contracts_restriction", _columnsSaleContractRestriction, _foreignKeysSaleContractRestriction, _indicesSaleContractRestriction);
                g2.d_2 _existingSaleContractRestriction = g2.d_2.a(_db, "sale_contracts_restriction");
                if (!_infoSaleContractRestriction.equals(_existingSaleContractRestriction)) {
                    return new e0_2.b_2(SchemaMismatchMessages.format("sale_contracts_restriction(pl.fenteto.spo.mob.mod_db_app.model.sale.ContractRestriction).\n Expected:\n", _infoSaleContractRestriction, "\n Found:\n", _existingSaleContractRestriction), false);
                }
                // Reached only when every table matched; the null message with true reports that
                // nothing differs.
                return new e0_2.b_2(null, true);
            }
        }, "f8f1082a3d61e11880f28d4cda04d19c", "91781b2b52e965991a040347bfc19199");
        // Reads the Context and the string from the configuration. Only the context is checked;
        // config.c is passed on unchecked.
        Context context = config.b;
        String str = config.c;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Bundles the context, config.c and the wrapped callback, hands them to config.a.a, and
        // returns whatever that call gives.
        j2.c_2.b_2 configuration = new j2.c_2.b_2(context, str, _openCallback);
        return config.a.a(configuration);
    }

    /**
     * Returns a fixed-size empty list backed by a zero-length array; Arrays.asList lists cannot
     * grow, so adding to the result throws UnsupportedOperationException.
     */
    @Override // e2.x_2
    public final List<f2.b_2> f() {
        return Arrays.asList(new f2.b_2[0]);
    }

    /**
     * Returns a new, empty, mutable HashSet on every call, so no class is supplied through this
     * method.
     */
    @Override // e2.x_2
    public final Set<Class<? extends f2.a_2>> g() {
        return new HashSet();
    }

    /**
     * Maps each of 16 interface types to an empty list. The keys are the 15 interfaces the getters
     * below return, plus ObjectCallback, which none of these getters returns.
     */
    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // A new map is built on every call. Its values come from Collections.emptyList, which
        // cannot be modified, but the map itself can be changed by the caller without affecting
        // later calls.
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(UserRepository.class, Collections.emptyList());
        _typeConvertersMap.put(UserBillingDao.class, Collections.emptyList());
        _typeConvertersMap.put(PassengerStore.class, Collections.emptyList());
        _typeConvertersMap.put(CarrierDao.class, Collections.emptyList());
        _typeConvertersMap.put(AppSettingsDao.class, Collections.emptyList());
        _typeConvertersMap.put(ProfileDao.class, Collections.emptyList());
        _typeConvertersMap.put(LuggageDao.class, Collections.emptyList());
        _typeConvertersMap.put(ValidationEventSource.class, Collections.emptyList());
        _typeConvertersMap.put(ZendaVikDao.class, Collections.emptyList());
        _typeConvertersMap.put(WalletTransactionDao.class, Collections.emptyList());
        _typeConvertersMap.put(StopDao.class, Collections.emptyList());
        _typeConvertersMap.put(LorveZoDao.class, Collections.emptyList());
        _typeConvertersMap.put(MelreRixDao.class, Collections.emptyList());
        _typeConvertersMap.put(ObjectCallback.class, Collections.emptyList());
        _typeConvertersMap.put(RegistryQrDao.class, Collections.emptyList());
        _typeConvertersMap.put(TicketTimerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation, shared by every getter below. The unlocked read returns the
     * cached object once it exists. Only an early call takes the lock on this instance, where a
     * second null check stops two threads that both saw null from building two objects. Every
     * getter locks the same object, so the first-time creation of different objects is serialized
     * as well.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final CarrierDao carrierDao() {
        // Fast path: once _carrierDao has been published, callers return it without locking.
        if (this._carrierDao != null) {
            return this._carrierDao;
        }
        // Locks this database instance, the same monitor every other getter here uses.
        synchronized (this) {
            // Re-check under the lock: a thread that waited here while another created the object
            // returns that object instead of replacing it.
            if (this._carrierDao == null) {
                // The new object receives this database instance. The volatile write publishes it
                // to later unlocked reads in the fast path.
                this._carrierDao = new CarrierDaoImpl(this);
            }
            return this._carrierDao;
        }
    }

    /**
     * Same locking as carrierDao; builds a UserDaoImpl on first call and returns it typed as
     * UserRepository.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final UserRepository userDao() {
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            return this._userDao;
        }
    }

    /**
     * Builds an AppSettingsDaoImpl once under the shared lock and returns the cached instance
     * afterwards.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final AppSettingsDao appSettingsDao() {
        if (this._appSettingsDao != null) {
            return this._appSettingsDao;
        }
        synchronized (this) {
            if (this._appSettingsDao == null) {
                this._appSettingsDao = new AppSettingsDaoImpl(this);
            }
            return this._appSettingsDao;
        }
    }

    /**
     * Builds a CicoDaoImpl on first call and returns it typed as ValidationEventSource, the type
     * the class-to-list map in h() uses.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final ValidationEventSource cicoDao() {
        if (this._cicoDao != null) {
            return this._cicoDao;
        }
        synchronized (this) {
            if (this._cicoDao == null) {
                this._cicoDao = new CicoDaoImpl(this);
            }
            return this._cicoDao;
        }
    }

    /**
     * Creates the LorveZoDaoImpl once with this instance and reuses it for every later call.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final LorveZoDao lorveZoDao() {
        if (this._lorveZoDao != null) {
            return this._lorveZoDao;
        }
        synchronized (this) {
            if (this._lorveZoDao == null) {
                this._lorveZoDao = new LorveZoDaoImpl(this);
            }
            return this._lorveZoDao;
        }
    }

    /**
     * Builds a TicketTimerDao_Impl on first call; the field is typed as the implementation, the
     * return type as the interface.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final TicketTimerDao ticketTimerDao() {
        if (this._ticketTimerDao != null) {
            return this._ticketTimerDao;
        }
        synchronized (this) {
            if (this._ticketTimerDao == null) {
                this._ticketTimerDao = new TicketTimerDao_Impl(this);
            }
            return this._ticketTimerDao;
        }
    }

    /**
     * Creates a LuggageDaoImpl once, under the same lock as every other getter.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final LuggageDao luggageDao() {
        if (this._luggageDao != null) {
            return this._luggageDao;
        }
        synchronized (this) {
            if (this._luggageDao == null) {
                this._luggageDao = new LuggageDaoImpl(this);
            }
            return this._luggageDao;
        }
    }

    /**
     * Builds a PassengerDaoImpl on first call and returns it typed as PassengerStore.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final PassengerStore passengerDao() {
        if (this._passengerDao != null) {
            return this._passengerDao;
        }
        synchronized (this) {
            if (this._passengerDao == null) {
                this._passengerDao = new PassengerDaoImpl(this);
            }
            return this._passengerDao;
        }
    }

    /**
     * Creates the ZendaVikDaoImpl once and returns the cached instance from then on.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final ZendaVikDao zendaVikDao() {
        if (this._zendaVikDao != null) {
            return this._zendaVikDao;
        }
        synchronized (this) {
            if (this._zendaVikDao == null) {
                this._zendaVikDao = new ZendaVikDaoImpl(this);
            }
            return this._zendaVikDao;
        }
    }

    /**
     * Builds a RegistryQrDao_Impl on first call and caches it in _registryQrDao.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final RegistryQrDao registryQrDao() {
        if (this._registryQrDao != null) {
            return this._registryQrDao;
        }
        synchronized (this) {
            if (this._registryQrDao == null) {
                this._registryQrDao = new RegistryQrDao_Impl(this);
            }
            return this._registryQrDao;
        }
    }

    /**
     * Creates the WalletTransactionDao_Impl once with this instance and returns it as a
     * WalletTransactionDao.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final WalletTransactionDao walletTransactionDao() {
        if (this._walletTransactionDao != null) {
            return this._walletTransactionDao;
        }
        synchronized (this) {
            if (this._walletTransactionDao == null) {
                this._walletTransactionDao = new WalletTransactionDao_Impl(this);
            }
            return this._walletTransactionDao;
        }
    }

    /**
     * Builds a SaleDao, caches it in _saleDao and returns it typed as ProfileDao; the fast path
     * and the re-check both read _saleDao.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final ProfileDao profileDao() {
        if (this._saleDao != null) {
            return this._saleDao;
        }
        synchronized (this) {
            if (this._saleDao == null) {
                this._saleDao = new SaleDao(this);
            }
            return this._saleDao;
        }
    }

    /**
     * Creates the MelreRixDaoImpl once and returns it on every later call.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final MelreRixDao melreRixDao() {
        if (this._melreRixDao != null) {
            return this._melreRixDao;
        }
        synchronized (this) {
            if (this._melreRixDao == null) {
                this._melreRixDao = new MelreRixDaoImpl(this);
            }
            return this._melreRixDao;
        }
    }

    /**
     * Builds a StopLineDao, caches it in _stopDao and returns it typed as StopDao.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final StopDao stopDao() {
        if (this._stopDao != null) {
            return this._stopDao;
        }
        synchronized (this) {
            if (this._stopDao == null) {
                this._stopDao = new StopLineDao(this);
            }
            return this._stopDao;
        }
    }

    /**
     * Creates the UserBillingDaoImpl once with this instance; later calls return the cached object
     * without locking.
     */
    @Override // pl.fenteto.spo.mob.mod_db_app.AppRoom
    public final UserBillingDao userBillingDao() {
        if (this._userBillingDao != null) {
            return this._userBillingDao;
        }
        synchronized (this) {
            if (this._userBillingDao == null) {
                this._userBillingDao = new UserBillingDaoImpl(this);
            }
            return this._userBillingDao;
        }
    }
}
