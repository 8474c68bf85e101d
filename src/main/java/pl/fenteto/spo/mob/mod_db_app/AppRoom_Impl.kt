/*
 * Room's builder instantiates this class and calls createOpenHelper to get the SQLite helper. From
 * then on it drives the database through the RoomOpenHelper delegate: createAllTables on a fresh
 * file, dropAllTables on a destructive upgrade, onValidateSchema to compare the live tables with
 * the expected ones, and onOpen to hand the connection to RoomDatabase. The DDL, the drops, the
 * validation blocks, the invalidation tracker and clearAllTables each name the same tables in the
 * same order. A table added or renamed must be changed in each of them, together with the version
 * and the identity hash. Each DAO accessor builds its DAO on the first call and caches it in a
 * volatile field.
 */
package pl.fenteto.spo.mob.mod_db_app

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.carrier4.CarrierDao
import app.carrier4.CarrierDaoImpl
import app.data.ticket.TicketTimerDao
import app.data.ticket.TicketTimerDao_Impl
import app.lorvezo.LorveZoDao
import app.lorvezo.LorveZoDaoImpl
import app.luggage2.LuggageDao
import app.luggage2.LuggageDaoImpl
import app.melrerix.MelreRixDao
import app.melrerix.MelreRixDaoImpl
import app.passenger.db.PassengerDaoImpl
import app.passenger.db.PassengerStore
import app.registry.RegistryQrDao
import app.registry.RegistryQrDao_Impl
import app.sale.ProfileDao
import app.sale.SaleDao
import app.settings.AppSettingsDao
import app.settings.AppSettingsDaoImpl
import app.stops.StopDao
import app.stops.StopLineDao
import app.user.UserDaoImpl
import app.user.UserRepository
import app.validation.CicoDaoImpl
import app.validation.ValidationEventSource
import app.zendavik.ZendaVikDao
import app.zendavik.ZendaVikDaoImpl
import billing.UserBillingDao
import billing.UserBillingDaoImpl
import util.callback.ObjectCallback
import wallet.WalletTransactionDao
import wallet.WalletTransactionDao_Impl

/**
 * The concrete AppRoom that Room's database builder loads by name (AppRoom + "_Impl"). It holds
 * the schema (version 48, identity hash f8f1082a3d61e11880f28d4cda04d19c): the SQL that creates and drops its 34 tables, the
 * column and index layout each table must have when the database is opened, and one lazily
 * created DAO per accessor of AppRoom.
 *
 * It says in Kotlin, with Room's own types, what AppRoom_Impl.java (the decompiled form, which
 * names Room's types under obfuscated names) says; the schema below is the one of that file.
 */
class AppRoom_Impl : AppRoom() {

    @Volatile
    private var _ticketTimerDao: TicketTimerDao_Impl? = null

    /**
     * Filled by getUserRepository. The cached object is a UserDaoImpl, but callers see it only
     * through the UserRepository type.
     */
    @Volatile
    private var _userDao: UserDaoImpl? = null

    /**
     * Filled by getUserBillingDao the first time it is called.
     */
    @Volatile
    private var _userBillingDao: UserBillingDaoImpl? = null

    /**
     * Filled by getPassengerStore, which hands this PassengerDaoImpl out as a PassengerStore.
     */
    @Volatile
    private var _passengerDao: PassengerDaoImpl? = null

    /**
     * Filled by getCarrierDao on first use.
     */
    @Volatile
    private var _carrierDao: CarrierDaoImpl? = null

    /**
     * Filled by getAppSettingsDao on first use.
     */
    @Volatile
    private var _appSettingsDao: AppSettingsDaoImpl? = null

    /**
     * Filled by getProfileDao. It holds a SaleDao built with this database and returns it as a
     * ProfileDao.
     */
    @Volatile
    private var _saleDao: SaleDao? = null

    /**
     * Filled by getLuggageDao on first use.
     */
    @Volatile
    private var _luggageDao: LuggageDaoImpl? = null

    /**
     * Filled by getValidationEventSource, which serves this CicoDaoImpl as the
     * ValidationEventSource.
     */
    @Volatile
    private var _cicoDao: CicoDaoImpl? = null

    /**
     * Filled by getZendaVikDao on first use.
     */
    @Volatile
    private var _zendaVikDao: ZendaVikDaoImpl? = null

    /**
     * Filled by getWalletTransactionDao on first use.
     */
    @Volatile
    private var _walletTransactionDao: WalletTransactionDao_Impl? = null

    /**
     * Filled by getStopDao. The instance is a StopLineDao, returned through the StopDao type.
     */
    @Volatile
    private var _stopDao: StopLineDao? = null

    /**
     * Filled by getLorveZoDao on first use.
     */
    @Volatile
    private var _lorveZoDao: LorveZoDaoImpl? = null

    /**
     * Filled by getMelreRixDao on first use.
     */
    @Volatile
    private var _melreRixDao: MelreRixDaoImpl? = null

    /**
     * The last of the fifteen cached DAOs. Like the others it is never reset, so the same instance
     * serves every caller of getRegistryQrDao.
     */
    @Volatile
    private var _registryQrDao: RegistryQrDao_Impl? = null


    /**
     * Builds the SQLite helper for the configuration the Room builder collected. The
     * RoomOpenHelper created here is the callback SQLite invokes on create, upgrade and open. It
     * forwards those events to the anonymous delegate below, and it checks the stored identity
     * hash against the expected one before onOpen runs.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // 48 is the schema version. A file at another version goes through the builder's
        // migrations, or through dropAllTables and then createAllTables when a destructive
        // fallback applies. The hashes passed after the delegate must change whenever any table
        // below changes; otherwise opening an existing file fails the identity check.
        val openCallback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(48) {
            // Runs on a fresh file before onCreate. Every statement uses IF NOT EXISTS, so against
            // a file that already holds some of these tables it leaves those tables untouched and
            // adds only the missing ones. The column lists here must agree with the maps in
            // onValidateSchema in name, type, nullability and key position.
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Twenty-one columns keyed by an id with no AUTOINCREMENT. Only
                // default_payment_method_cico may be NULL, so inserts have to supply a value for
                // every other column.
                db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `authorized` INTEGER NOT NULL, `first_launch` INTEGER NOT NULL, `first_cico_launch` INTEGER NOT NULL, `first_personalize_account_launch` INTEGER NOT NULL, `personalized_account` INTEGER NOT NULL, `anonymous_account` INTEGER NOT NULL, `photo` TEXT NOT NULL, `app_instance_mode` INTEGER NOT NULL, `first_request_location_permission` INTEGER NOT NULL, `default_payment_method_cico` TEXT, `pin` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `nationality` TEXT NOT NULL, `pesel` TEXT NOT NULL, `relief` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `bankAccountNumber` TEXT NOT NULL, `isIdentityConfirmed` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `user_billing` (`id` INTEGER NOT NULL, `company_name` TEXT NOT NULL, `company_nip` TEXT NOT NULL, `company_postcode` TEXT NOT NULL, `company_city` TEXT NOT NULL, `company_street` TEXT NOT NULL, `company_street_number` TEXT NOT NULL, `company_apartment_number` TEXT NOT NULL, `personal_first_name` TEXT NOT NULL, `personal_last_name` TEXT NOT NULL, `personal_postcode` TEXT NOT NULL, `personal_city` TEXT NOT NULL, `personal_street` TEXT NOT NULL, `personal_street_number` TEXT NOT NULL, `personal_apartment_number` TEXT NOT NULL, `is_personal` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `card_type` (`id` INTEGER NOT NULL, `card_name` TEXT NOT NULL, `card_description` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `document_type` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // AUTOINCREMENT makes SQLite record the highest id used in sqlite_sequence and
                // never hand out a smaller one again. Passenger ids therefore stay unique even
                // after rows are deleted, and the same holds for every table below declared this
                // way.
                db.execSQL("CREATE TABLE IF NOT EXISTS `passenger` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `user_id` INTEGER NOT NULL, `alias` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `card_id` INTEGER NOT NULL, `is_in_travel_profile` INTEGER NOT NULL)")
                // Keyed by the pair (passenger_id, reduced_id), so a second insert of the same
                // pair conflicts. The validation map gives these two columns key positions 1 and
                // 2, in this order.
                db.execSQL("CREATE TABLE IF NOT EXISTS `passenger_reduced` (`passenger_id` INTEGER NOT NULL, `reduced_id` INTEGER NOT NULL, `document_symbol` INTEGER NOT NULL, PRIMARY KEY(`passenger_id`, `reduced_id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `reduced` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `carrier_type` (`id` INTEGER NOT NULL, `carrier_name` TEXT NOT NULL, `can_user_add` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Only carrier_type, name and can_user_delete are required. The card and device
                // columns may be NULL, and the validation map for carrier marks them the same way.
                db.execSQL("CREATE TABLE IF NOT EXISTS `carrier` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `carrier_type` INTEGER NOT NULL, `name` TEXT NOT NULL, `card_number` TEXT, `card_valid` TEXT, `card_type` TEXT, `device_type` TEXT, `device_model` TEXT, `status` TEXT, `can_user_delete` INTEGER NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_settings` (`id` INTEGER NOT NULL, `is_biometric_enabled` INTEGER NOT NULL, `is_stops_map_filter_enabled` INTEGER NOT NULL, `is_pois_map_filter_enabled` INTEGER NOT NULL, `is_vehicles_map_filter_enabled` INTEGER NOT NULL, `is_app_locked` INTEGER NOT NULL, `is_first_request_location_permission` INTEGER NOT NULL, `is_first_request_reminder_permission` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_company` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `com_id` INTEGER, `business_id` TEXT, `short_name` TEXT, `name` TEXT, `state_code` INTEGER, `region` TEXT, `town` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_price_list` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sale_item_id` INTEGER, `price_list_active` INTEGER, `price_list_id` INTEGER, `price_list_date_from` TEXT, `sale_start_date` TEXT, `sc_priced_db_id` INTEGER, `price_list_date_to` TEXT, `source_sale_item_id` INTEGER, `contract_class` TEXT, `price_list_status` TEXT, `contract_type` TEXT, `source_price_list_id` INTEGER, `contract_version_id` INTEGER, `price_list_description` TEXT, `only_in_package` INTEGER, `price_code` TEXT, `tariff_id` INTEGER, `tariff_version_id` INTEGER, `contract_id` INTEGER, `si_company_id` INTEGER, `sale_item_type` TEXT, `destiny` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_item_description` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sale_item_id` INTEGER, `language_code` TEXT, `full_description` TEXT, `description` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_contracts_with_depends` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_type` TEXT, `offer_of_company` INTEGER, `service_type` TEXT, `contract_id` INTEGER, `contract_status` TEXT, `device_type` TEXT, `sale_channel` TEXT, `contract_class` TEXT, `customer_type_code` TEXT, `duration_in_days` INTEGER, `expiry_code` TEXT, `max_offer` INTEGER, `media_type` TEXT, `min_offer` INTEGER, `notes` TEXT, `pricing_method` TEXT, `quantity` INTEGER, `renew_quantity` INTEGER, `renew_unit_of_measurement` TEXT, `restri_service_type` TEXT, `saleable_after` TEXT, `saleable_until` TEXT, `search_code` TEXT, `serv_restri_number` TEXT, `slot_management` TEXT, `start_validity_code` TEXT, `usable_after` TEXT, `usable_until` TEXT, `validity_code` TEXT, `validity_quantity` INTEGER, `validity_range_end_day` TEXT, `validity_range_end_month` TEXT, `validity_range_start_day` TEXT, `validity_range_start_month` TEXT, `validity_unit_of_measurement` TEXT, `version_valid_to` TEXT, `version_valid_from` TEXT, `contract_usage_periods` TEXT, `restriction_code` TEXT, `restriction_name` TEXT, `restriction_type` TEXT, `service` TEXT, `service_order` TEXT, `contract_ver_status` TEXT, `version_number` INTEGER)")
                // A unique index over (contract_id, version_number). Both columns are nullable,
                // and SQLite treats NULLs as distinct in a unique index. So only rows with both
                // values set are held to one row per pair.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_contracts_with_depends_contract_id_version_number` ON `sale_contracts_with_depends` (`contract_id`, `version_number`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_contract_description` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_version_number` INTEGER, `contract_id` INTEGER, `language_code` TEXT, `full_description` TEXT, `description` TEXT)")
                // The index lists contract_id before contract_version_number, the reverse of their
                // order in the table. Validation compares the index's own column order, which has
                // to stay as written here.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_contract_description_contract_id_contract_version_number_language_code` ON `sale_contract_description` (`contract_id`, `contract_version_number`, `language_code`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_price` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sale_item_id` INTEGER, `tariff_data_id` INTEGER, `amount` INTEGER, `s_cprice_db_id` INTEGER, `description` TEXT, `full_description` TEXT, `language_code` TEXT, `control` TEXT, `volume` INTEGER, `tarifProfileDesc` TEXT, `tProfileCode` TEXT, `tariffProfileId` INTEGER)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `luggage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `iconId` INTEGER NOT NULL, `amount` INTEGER NOT NULL)")
                // cico's id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL, unlike most
                // tables here, so its validation entry marks id as nullable. Adding NOT NULL here
                // alone would make the SQL and the map disagree.
                db.execSQL("CREATE TABLE IF NOT EXISTS `cico` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `validationSetType` TEXT NOT NULL, `transportMeanCode` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `deviceSeries` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `stopDescription` TEXT, `longitude` REAL NOT NULL, `latitude` REAL NOT NULL, `stopType` INTEGER, `validationStatus` TEXT NOT NULL, `stopId` INTEGER, `operatorName` TEXT, `lineId` INTEGER, `lineName` TEXT, `lineType` INTEGER, `eventDate` TEXT NOT NULL, `validationType` TEXT NOT NULL, `valCompanyId` INTEGER NOT NULL, `isMainValidation` INTEGER NOT NULL, `lineCode` TEXT, `clientIdType` TEXT NOT NULL, `clientAccountId` INTEGER NOT NULL, `clientIdId` INTEGER NOT NULL, `operationCounter` INTEGER NOT NULL, `location` TEXT, `sequenceType` TEXT, `tripStartDateTime` TEXT, `tripEndDateTime` TEXT, `tProfileCode` TEXT, `stopCode` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_tariff` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` INTEGER, `tariff_company_id` INTEGER, `contract_type` TEXT, `contract_class` TEXT, `price_code` TEXT, `tariff_status` TEXT, `tariff_type` TEXT, `tariff_data_end_value` INTEGER, `tariff_data_start_value` INTEGER, `tariff_data_measure_unit_type` TEXT, `value` TEXT, `tariff_data_id` INTEGER, `unit_of_value` TEXT, `algorithm_name` TEXT, `volume` INTEGER, `tariff_data_description` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_tariff_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_id` INTEGER NOT NULL, `tariff_profile_id` INTEGER NOT NULL)")
                // Each (tariff_id, tariff_profile_id) pair may occur once. Both columns are NOT
                // NULL, so, unlike the other unique indexes here, no NULL rows slip past it.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_tariff_profile_tariff_id_tariff_profile_id` ON `sale_tariff_profile` (`tariff_id`, `tariff_profile_id`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tariff_profile_id` INTEGER, `enabled` INTEGER, `tariff_profile_description` TEXT, `expiry_date` TEXT, `smart_card` INTEGER, `t_profile_code` TEXT, `the_right_to_discount` TEXT)")
                // tariff_profile_id is unique but nullable. Any number of profiles without a
                // tariff_profile_id can coexist, while each set value stays on one row.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_sale_profile_tariff_profile_id` ON `sale_profile` (`tariff_profile_id`)")
                // Rows get their own local_id key. The id column is NOT NULL but not unique, so
                // the same id can be stored more than once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `rail_stops` (`local_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `stop_name` TEXT NOT NULL, `company_id` TEXT NOT NULL, `ibnr` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_additional_attris` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_id` INTEGER, `code` TEXT NOT NULL, `value` TEXT NOT NULL, `attri_type` TEXT NOT NULL)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_tariff_to_contract` (`tariff_id` INTEGER NOT NULL, `contract_id` INTEGER NOT NULL, PRIMARY KEY(`tariff_id`, `contract_id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `wallet_transaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `datetime` TEXT NOT NULL, `amount` INTEGER NOT NULL, `transaction_type` TEXT NOT NULL)")
                // Like rail_stops, tsd_stop keeps an autoincrement local key in id, apart from
                // stop_id. Only stop_id and main_stop_id are required; every descriptive, area,
                // organization and position column may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tsd_stop` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `stop_id` INTEGER NOT NULL, `enabled` INTEGER, `last_modification` TEXT, `stop_code` TEXT, `stop_type` TEXT, `stop_name` TEXT, `stop_description` TEXT, `main_stop_id` INTEGER NOT NULL, `parent_station` INTEGER, `tolerance` INTEGER, `area_id` INTEGER, `area_code` TEXT, `area_description` TEXT, `organization_id` INTEGER, `org_code` TEXT, `org_description` TEXT, `latitude` REAL, `longitude` REAL, `stop_type_description` TEXT, `stake_number` TEXT, `stake_type_code` TEXT)")
                // Lines point to their stop through parent_stop_local_id and parent_stop_id, but
                // the schema declares no foreign key. SQLite therefore neither checks those values
                // nor deletes lines together with their stop.
                db.execSQL("CREATE TABLE IF NOT EXISTS `tsd_line` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_stop_local_id` INTEGER NOT NULL, `parent_stop_id` INTEGER NOT NULL, `line_code` TEXT, `line_description` TEXT, `line_type` TEXT, `long_name` TEXT, `line_id` INTEGER)")
                // Keyed by id without AUTOINCREMENT. content is required, while requestId,
                // prevRequestId and deviceId may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `claim_draft` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `requestId` TEXT, `prevRequestId` TEXT, `deviceId` TEXT, PRIMARY KEY(`id`))")
                // The key stop_on_route_id is declared without NOT NULL or AUTOINCREMENT, so
                // validation expects it to be nullable. tolerance, is_start and last_seen are the
                // only required columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `stop_on_route_resources` (`stop_on_route_id` INTEGER, `stop_id` INTEGER, `ride_id` INTEGER, `stop_sequence` INTEGER, `stop_code` TEXT, `hours_of_arrival` INTEGER, `minutes_of_arrival` INTEGER, `latitude` REAL, `longitude` REAL, `tolerance` INTEGER NOT NULL, `is_start` INTEGER NOT NULL, `stop_description` TEXT, `route_description` TEXT, `stake_type_code` TEXT, `last_seen` INTEGER NOT NULL, PRIMARY KEY(`stop_on_route_id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_definition_attris` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_id` INTEGER, `attri_domain_type` TEXT, `date_max` TEXT, `date_min` TEXT, `date_offset` INTEGER, `name_of_attribute` TEXT, `validit_u` TEXT, `validity_of_attri` TEXT, `attri_dic_code` TEXT)")
                // ride_id, like cico's id, is an AUTOINCREMENT key without NOT NULL, and every
                // other column of qr_trip may be NULL.
                db.execSQL("CREATE TABLE IF NOT EXISTS `qr_trip` (`ride_id` INTEGER PRIMARY KEY AUTOINCREMENT, `vehicle_code` TEXT, `company_code` TEXT, `organizator_code` TEXT, `type` TEXT, `vehicle_type` INTEGER, `destination_stop` TEXT)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `registry_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `registry_time` INTEGER NOT NULL, `active_blockade` INTEGER NOT NULL, `block_to` INTEGER NOT NULL)")
                // The only table here keyed by TEXT: a timer row is found by its string id, and
                // all three columns are required.
                db.execSQL("CREATE TABLE IF NOT EXISTS `TicketTimer` (`id` TEXT NOT NULL, `validTo` TEXT NOT NULL, `isDynamicTravel` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `sale_contracts_restriction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contract_id` INTEGER NOT NULL, `contract_version_number` INTEGER, `service` TEXT, `service_order` INTEGER, `service_type` TEXT, `restriction_type` TEXT)")
                // Room's own bookkeeping table, created alongside the entities. It is left out of
                // dropAllTables, clearAllTables and the invalidation tracker, so it survives a
                // destructive rebuild until createAllTables overwrites its row.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Stores this schema's identity hash in the fixed row Room reads back on every
                // open. INSERT OR REPLACE overwrites an older hash. This text must equal the first
                // hash passed to RoomOpenHelper, or the next open fails the identity check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8f1082a3d61e11880f28d4cda04d19c')")
            }

            // Drops the same 34 tables in the order createAllTables made them, and IF EXISTS lets
            // it run on a file where some are already gone. No table declares a foreign key, so
            // the order carries no dependency.
            override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `user`")
                db.execSQL("DROP TABLE IF EXISTS `user_billing`")
                db.execSQL("DROP TABLE IF EXISTS `card_type`")
                db.execSQL("DROP TABLE IF EXISTS `document_type`")
                db.execSQL("DROP TABLE IF EXISTS `passenger`")
                db.execSQL("DROP TABLE IF EXISTS `passenger_reduced`")
                db.execSQL("DROP TABLE IF EXISTS `reduced`")
                db.execSQL("DROP TABLE IF EXISTS `carrier_type`")
                db.execSQL("DROP TABLE IF EXISTS `carrier`")
                db.execSQL("DROP TABLE IF EXISTS `app_settings`")
                db.execSQL("DROP TABLE IF EXISTS `sale_company`")
                db.execSQL("DROP TABLE IF EXISTS `sale_price_list`")
                db.execSQL("DROP TABLE IF EXISTS `sale_item_description`")
                db.execSQL("DROP TABLE IF EXISTS `sale_contracts_with_depends`")
                db.execSQL("DROP TABLE IF EXISTS `sale_contract_description`")
                db.execSQL("DROP TABLE IF EXISTS `sale_price`")
                db.execSQL("DROP TABLE IF EXISTS `luggage`")
                db.execSQL("DROP TABLE IF EXISTS `cico`")
                db.execSQL("DROP TABLE IF EXISTS `sale_tariff`")
                db.execSQL("DROP TABLE IF EXISTS `sale_tariff_profile`")
                db.execSQL("DROP TABLE IF EXISTS `sale_profile`")
                db.execSQL("DROP TABLE IF EXISTS `rail_stops`")
                db.execSQL("DROP TABLE IF EXISTS `sale_additional_attris`")
                db.execSQL("DROP TABLE IF EXISTS `sale_tariff_to_contract`")
                db.execSQL("DROP TABLE IF EXISTS `wallet_transaction`")
                db.execSQL("DROP TABLE IF EXISTS `tsd_stop`")
                db.execSQL("DROP TABLE IF EXISTS `tsd_line`")
                db.execSQL("DROP TABLE IF EXISTS `claim_draft`")
                db.execSQL("DROP TABLE IF EXISTS `stop_on_route_resources`")
                db.execSQL("DROP TABLE IF EXISTS `sale_definition_attris`")
                db.execSQL("DROP TABLE IF EXISTS `qr_trip`")
                db.execSQL("DROP TABLE IF EXISTS `registry_qr`")
                db.execSQL("DROP TABLE IF EXISTS `TicketTimer`")
                db.execSQL("DROP TABLE IF EXISTS `sale_contracts_restriction`")
                // Registered RoomDatabase callbacks hear about the destructive migration only
                // after every table is gone. mCallbacks is null when the builder was given none,
                // hence the ?. call.
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            // Called after createAllTables on a new file, so callbacks registered with the builder
            // find every table already in place.
            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            // Runs on every open, after the identity check has passed.
            override fun onOpen(db: SupportSQLiteDatabase) {
                // Publishes the connection to RoomDatabase first, so the invalidation tracker set
                // up next, and any callback that queries through this database, find it in place.
                mDatabase = db
                // Prepares invalidation tracking on this connection before user callbacks run.
                // Writes those callbacks make are then already seen by observers of the tables
                // listed in createInvalidationTracker.
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Before migrations run, this removes any FTS sync triggers Room created.
            // createAllTables makes no FTS table, so on this schema there are none to find.
            override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            // Left empty: with no FTS table in the schema, there are no triggers to restore once
            // migrations end.
            override fun onPostMigrate(db: SupportSQLiteDatabase) {
            }

            // Compares every table with the layout the DAOs expect; the first difference makes
            // the open fail with both layouts in the message.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                // Each table is checked in three steps. First, build the TableInfo the entity
                // needs from a column map, a foreign key set and an index set. Second, read the
                // live layout from SQLite with TableInfo.read. Third, compare the two. The HashMap
                // capacity is the table's column count, 21 here.
                val columnsUser = HashMap<String, TableInfo.Column>(21)
                // The first four Column arguments are the name, the declared type, the not-null
                // flag and the position in the primary key (0 for a column outside it). The last
                // two are passed the same way for every column in this file. id is the only key
                // column, hence position 1.
                columnsUser["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsUser["authorized"] = TableInfo.Column("authorized", "INTEGER", true, 0, null, 1)
                columnsUser["first_launch"] = TableInfo.Column("first_launch", "INTEGER", true, 0, null, 1)
                columnsUser["first_cico_launch"] = TableInfo.Column("first_cico_launch", "INTEGER", true, 0, null, 1)
                columnsUser["first_personalize_account_launch"] = TableInfo.Column("first_personalize_account_launch", "INTEGER", true, 0, null, 1)
                columnsUser["personalized_account"] = TableInfo.Column("personalized_account", "INTEGER", true, 0, null, 1)
                columnsUser["anonymous_account"] = TableInfo.Column("anonymous_account", "INTEGER", true, 0, null, 1)
                columnsUser["photo"] = TableInfo.Column("photo", "TEXT", true, 0, null, 1)
                columnsUser["app_instance_mode"] = TableInfo.Column("app_instance_mode", "INTEGER", true, 0, null, 1)
                columnsUser["first_request_location_permission"] = TableInfo.Column("first_request_location_permission", "INTEGER", true, 0, null, 1)
                // The only entry in user with the not-null flag false, matching the only user
                // column created without NOT NULL.
                columnsUser["default_payment_method_cico"] = TableInfo.Column("default_payment_method_cico", "TEXT", false, 0, null, 1)
                columnsUser["pin"] = TableInfo.Column("pin", "TEXT", true, 0, null, 1)
                columnsUser["firstName"] = TableInfo.Column("firstName", "TEXT", true, 0, null, 1)
                columnsUser["lastName"] = TableInfo.Column("lastName", "TEXT", true, 0, null, 1)
                columnsUser["nationality"] = TableInfo.Column("nationality", "TEXT", true, 0, null, 1)
                columnsUser["pesel"] = TableInfo.Column("pesel", "TEXT", true, 0, null, 1)
                columnsUser["relief"] = TableInfo.Column("relief", "TEXT", true, 0, null, 1)
                columnsUser["countryCode"] = TableInfo.Column("countryCode", "TEXT", true, 0, null, 1)
                columnsUser["phoneNumber"] = TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1)
                columnsUser["bankAccountNumber"] = TableInfo.Column("bankAccountNumber", "TEXT", true, 0, null, 1)
                columnsUser["isIdentityConfirmed"] = TableInfo.Column("isIdentityConfirmed", "INTEGER", true, 0, null, 1)
                // Empty, since no table in this schema declares a foreign key. A table read back
                // with a foreign key would no longer compare equal.
                val foreignKeysUser = HashSet<TableInfo.ForeignKey>(0)
                val indicesUser = HashSet<TableInfo.Index>(0)
                // This is the layout the User entity needs. Its name must be the exact table name,
                // user, because TableInfo.read below looks the table up by that same string.
                val infoUser = TableInfo("user", columnsUser, foreignKeysUser, indicesUser)
                // Reads the table's columns, foreign keys and indexes as SQLite reports them. A
                // table that does not exist yields an empty column map, which can never equal the
                // expected one.
                val existingUser = TableInfo.read(db, "user")
                // TableInfo equality compares the table name and, for each column, its type
                // affinity, nullability, key position and default, plus the foreign keys and the
                // indexes. A user table whose pin column had lost NOT NULL, for example, would
                // stop here.
                if (infoUser != existingUser) {
                    // Returning invalid at the first mismatch skips all later tables. The message
                    // names the table, the entity class and both layouts.
                    return RoomOpenHelper.ValidationResult(false, "user(pl.fenteto.spo.mob.mod_db_app.model.user.User).\n Expected:\n" + infoUser + "\n Found:\n" + existingUser)
                }
                // Sixteen required columns under a non-autoincrement id; no column of user_billing
                // is nullable.
                val columnsUserBilling = HashMap<String, TableInfo.Column>(16)
                columnsUserBilling["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsUserBilling["company_name"] = TableInfo.Column("company_name", "TEXT", true, 0, null, 1)
                columnsUserBilling["company_nip"] = TableInfo.Column("company_nip", "TEXT", true, 0, null, 1)
                columnsUserBilling["company_postcode"] = TableInfo.Column("company_postcode", "TEXT", true, 0, null, 1)
                columnsUserBilling["company_city"] = TableInfo.Column("company_city", "TEXT", true, 0, null, 1)
                columnsUserBilling["company_street"] = TableInfo.Column("company_street", "TEXT", true, 0, null, 1)
                columnsUserBilling["company_street_number"] = TableInfo.Column("company_street_number", "TEXT", true, 0, null, 1)
                columnsUserBilling["company_apartment_number"] = TableInfo.Column("company_apartment_number", "TEXT", true, 0, null, 1)
                columnsUserBilling["personal_first_name"] = TableInfo.Column("personal_first_name", "TEXT", true, 0, null, 1)
                columnsUserBilling["personal_last_name"] = TableInfo.Column("personal_last_name", "TEXT", true, 0, null, 1)
                columnsUserBilling["personal_postcode"] = TableInfo.Column("personal_postcode", "TEXT", true, 0, null, 1)
                columnsUserBilling["personal_city"] = TableInfo.Column("personal_city", "TEXT", true, 0, null, 1)
                columnsUserBilling["personal_street"] = TableInfo.Column("personal_street", "TEXT", true, 0, null, 1)
                columnsUserBilling["personal_street_number"] = TableInfo.Column("personal_street_number", "TEXT", true, 0, null, 1)
                columnsUserBilling["personal_apartment_number"] = TableInfo.Column("personal_apartment_number", "TEXT", true, 0, null, 1)
                columnsUserBilling["is_personal"] = TableInfo.Column("is_personal", "INTEGER", true, 0, null, 1)
                val foreignKeysUserBilling = HashSet<TableInfo.ForeignKey>(0)
                val indicesUserBilling = HashSet<TableInfo.Index>(0)
                val infoUserBilling = TableInfo("user_billing", columnsUserBilling, foreignKeysUserBilling, indicesUserBilling)
                val existingUserBilling = TableInfo.read(db, "user_billing")
                if (infoUserBilling != existingUserBilling) {
                    return RoomOpenHelper.ValidationResult(false, "user_billing(pl.fenteto.spo.mob.mod_db_app.model.billing.UserBilling).\n Expected:\n" + infoUserBilling + "\n Found:\n" + existingUserBilling)
                }
                // card_type has an id key without AUTOINCREMENT, and both of its other columns are
                // required.
                val columnsCardType = HashMap<String, TableInfo.Column>(3)
                columnsCardType["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsCardType["card_name"] = TableInfo.Column("card_name", "TEXT", true, 0, null, 1)
                columnsCardType["card_description"] = TableInfo.Column("card_description", "TEXT", true, 0, null, 1)
                val foreignKeysCardType = HashSet<TableInfo.ForeignKey>(0)
                val indicesCardType = HashSet<TableInfo.Index>(0)
                val infoCardType = TableInfo("card_type", columnsCardType, foreignKeysCardType, indicesCardType)
                val existingCardType = TableInfo.read(db, "card_type")
                if (infoCardType != existingCardType) {
                    return RoomOpenHelper.ValidationResult(false, "card_type(pl.fenteto.spo.mob.mod_db_app.model.passenger.CardType).\n Expected:\n" + infoCardType + "\n Found:\n" + existingCardType)
                }
                // Two required columns only. An extra column in the live table would also fail the
                // comparison, because the column maps must match exactly.
                val columnsDocumentType = HashMap<String, TableInfo.Column>(2)
                columnsDocumentType["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsDocumentType["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                val foreignKeysDocumentType = HashSet<TableInfo.ForeignKey>(0)
                val indicesDocumentType = HashSet<TableInfo.Index>(0)
                val infoDocumentType = TableInfo("document_type", columnsDocumentType, foreignKeysDocumentType, indicesDocumentType)
                val existingDocumentType = TableInfo.read(db, "document_type")
                if (infoDocumentType != existingDocumentType) {
                    return RoomOpenHelper.ValidationResult(false, "document_type(pl.fenteto.spo.mob.mod_db_app.model.passenger.DocumentType).\n Expected:\n" + infoDocumentType + "\n Found:\n" + existingDocumentType)
                }
                // passenger's autoincrement key still has the not-null flag true, because its SQL
                // says NOT NULL. Compare cico below, where the flag is false.
                val columnsPassenger = HashMap<String, TableInfo.Column>(7)
                columnsPassenger["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsPassenger["user_id"] = TableInfo.Column("user_id", "INTEGER", true, 0, null, 1)
                columnsPassenger["alias"] = TableInfo.Column("alias", "TEXT", true, 0, null, 1)
                columnsPassenger["first_name"] = TableInfo.Column("first_name", "TEXT", true, 0, null, 1)
                columnsPassenger["last_name"] = TableInfo.Column("last_name", "TEXT", true, 0, null, 1)
                columnsPassenger["card_id"] = TableInfo.Column("card_id", "INTEGER", true, 0, null, 1)
                columnsPassenger["is_in_travel_profile"] = TableInfo.Column("is_in_travel_profile", "INTEGER", true, 0, null, 1)
                val foreignKeysPassenger = HashSet<TableInfo.ForeignKey>(0)
                val indicesPassenger = HashSet<TableInfo.Index>(0)
                val infoPassenger = TableInfo("passenger", columnsPassenger, foreignKeysPassenger, indicesPassenger)
                val existingPassenger = TableInfo.read(db, "passenger")
                if (infoPassenger != existingPassenger) {
                    return RoomOpenHelper.ValidationResult(false, "passenger(pl.fenteto.spo.mob.mod_db_app.model.passenger.Passenger).\n Expected:\n" + infoPassenger + "\n Found:\n" + existingPassenger)
                }
                val columnsPassengerReduced = HashMap<String, TableInfo.Column>(3)
                // The composite key is encoded by position: passenger_id is 1 and reduced_id is 2,
                // following PRIMARY KEY(passenger_id, reduced_id). Swapping the two in the SQL
                // alone would fail this check.
                columnsPassengerReduced["passenger_id"] = TableInfo.Column("passenger_id", "INTEGER", true, 1, null, 1)
                columnsPassengerReduced["reduced_id"] = TableInfo.Column("reduced_id", "INTEGER", true, 2, null, 1)
                columnsPassengerReduced["document_symbol"] = TableInfo.Column("document_symbol", "INTEGER", true, 0, null, 1)
                val foreignKeysPassengerReduced = HashSet<TableInfo.ForeignKey>(0)
                val indicesPassengerReduced = HashSet<TableInfo.Index>(0)
                val infoPassengerReduced = TableInfo("passenger_reduced", columnsPassengerReduced, foreignKeysPassengerReduced, indicesPassengerReduced)
                val existingPassengerReduced = TableInfo.read(db, "passenger_reduced")
                if (infoPassengerReduced != existingPassengerReduced) {
                    return RoomOpenHelper.ValidationResult(false, "passenger_reduced(pl.fenteto.spo.mob.mod_db_app.model.passenger.PassengerReduced).\n Expected:\n" + infoPassengerReduced + "\n Found:\n" + existingPassengerReduced)
                }
                // reduced stores value as a required INTEGER; a live column with another type
                // affinity would not match.
                val columnsReduced = HashMap<String, TableInfo.Column>(3)
                columnsReduced["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsReduced["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                columnsReduced["value"] = TableInfo.Column("value", "INTEGER", true, 0, null, 1)
                val foreignKeysReduced = HashSet<TableInfo.ForeignKey>(0)
                val indicesReduced = HashSet<TableInfo.Index>(0)
                val infoReduced = TableInfo("reduced", columnsReduced, foreignKeysReduced, indicesReduced)
                val existingReduced = TableInfo.read(db, "reduced")
                if (infoReduced != existingReduced) {
                    return RoomOpenHelper.ValidationResult(false, "reduced(pl.fenteto.spo.mob.mod_db_app.model.passenger.Reduced).\n Expected:\n" + infoReduced + "\n Found:\n" + existingReduced)
                }
                // carrier_type has three required columns, with can_user_add declared as INTEGER.
                val columnsCarrierType = HashMap<String, TableInfo.Column>(3)
                columnsCarrierType["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsCarrierType["carrier_name"] = TableInfo.Column("carrier_name", "TEXT", true, 0, null, 1)
                columnsCarrierType["can_user_add"] = TableInfo.Column("can_user_add", "INTEGER", true, 0, null, 1)
                val foreignKeysCarrierType = HashSet<TableInfo.ForeignKey>(0)
                val indicesCarrierType = HashSet<TableInfo.Index>(0)
                val infoCarrierType = TableInfo("carrier_type", columnsCarrierType, foreignKeysCarrierType, indicesCarrierType)
                val existingCarrierType = TableInfo.read(db, "carrier_type")
                if (infoCarrierType != existingCarrierType) {
                    return RoomOpenHelper.ValidationResult(false, "carrier_type(pl.fenteto.spo.mob.mod_db_app.model.carrier.CarrierType).\n Expected:\n" + infoCarrierType + "\n Found:\n" + existingCarrierType)
                }
                val columnsCarrier = HashMap<String, TableInfo.Column>(10)
                columnsCarrier["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsCarrier["carrier_type"] = TableInfo.Column("carrier_type", "INTEGER", true, 0, null, 1)
                columnsCarrier["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                // From here to status, the carrier columns are nullable, mirroring the columns the
                // CREATE statement leaves without NOT NULL.
                columnsCarrier["card_number"] = TableInfo.Column("card_number", "TEXT", false, 0, null, 1)
                columnsCarrier["card_valid"] = TableInfo.Column("card_valid", "TEXT", false, 0, null, 1)
                columnsCarrier["card_type"] = TableInfo.Column("card_type", "TEXT", false, 0, null, 1)
                columnsCarrier["device_type"] = TableInfo.Column("device_type", "TEXT", false, 0, null, 1)
                columnsCarrier["device_model"] = TableInfo.Column("device_model", "TEXT", false, 0, null, 1)
                columnsCarrier["status"] = TableInfo.Column("status", "TEXT", false, 0, null, 1)
                columnsCarrier["can_user_delete"] = TableInfo.Column("can_user_delete", "INTEGER", true, 0, null, 1)
                val foreignKeysCarrier = HashSet<TableInfo.ForeignKey>(0)
                val indicesCarrier = HashSet<TableInfo.Index>(0)
                val infoCarrier = TableInfo("carrier", columnsCarrier, foreignKeysCarrier, indicesCarrier)
                val existingCarrier = TableInfo.read(db, "carrier")
                if (infoCarrier != existingCarrier) {
                    return RoomOpenHelper.ValidationResult(false, "carrier(pl.fenteto.spo.mob.mod_db_app.model.carrier.Carrier).\n Expected:\n" + infoCarrier + "\n Found:\n" + existingCarrier)
                }
                // Eight required columns. app_settings has no nullable column, so its row must
                // carry a value for every setting.
                val columnsAppSettings = HashMap<String, TableInfo.Column>(8)
                columnsAppSettings["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsAppSettings["is_biometric_enabled"] = TableInfo.Column("is_biometric_enabled", "INTEGER", true, 0, null, 1)
                columnsAppSettings["is_stops_map_filter_enabled"] = TableInfo.Column("is_stops_map_filter_enabled", "INTEGER", true, 0, null, 1)
                columnsAppSettings["is_pois_map_filter_enabled"] = TableInfo.Column("is_pois_map_filter_enabled", "INTEGER", true, 0, null, 1)
                columnsAppSettings["is_vehicles_map_filter_enabled"] = TableInfo.Column("is_vehicles_map_filter_enabled", "INTEGER", true, 0, null, 1)
                columnsAppSettings["is_app_locked"] = TableInfo.Column("is_app_locked", "INTEGER", true, 0, null, 1)
                columnsAppSettings["is_first_request_location_permission"] = TableInfo.Column("is_first_request_location_permission", "INTEGER", true, 0, null, 1)
                columnsAppSettings["is_first_request_reminder_permission"] = TableInfo.Column("is_first_request_reminder_permission", "INTEGER", true, 0, null, 1)
                val foreignKeysAppSettings = HashSet<TableInfo.ForeignKey>(0)
                val indicesAppSettings = HashSet<TableInfo.Index>(0)
                val infoAppSettings = TableInfo("app_settings", columnsAppSettings, foreignKeysAppSettings, indicesAppSettings)
                val existingAppSettings = TableInfo.read(db, "app_settings")
                if (infoAppSettings != existingAppSettings) {
                    return RoomOpenHelper.ValidationResult(false, "app_settings(pl.fenteto.spo.mob.mod_db_app.model.settings.AppSettings).\n Expected:\n" + infoAppSettings + "\n Found:\n" + existingAppSettings)
                }
                // From sale_company on, most sale tables keep only id required and allow NULL in
                // every other column.
                val columnsSaleCompany = HashMap<String, TableInfo.Column>(8)
                columnsSaleCompany["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleCompany["com_id"] = TableInfo.Column("com_id", "INTEGER", false, 0, null, 1)
                columnsSaleCompany["business_id"] = TableInfo.Column("business_id", "TEXT", false, 0, null, 1)
                columnsSaleCompany["short_name"] = TableInfo.Column("short_name", "TEXT", false, 0, null, 1)
                columnsSaleCompany["name"] = TableInfo.Column("name", "TEXT", false, 0, null, 1)
                columnsSaleCompany["state_code"] = TableInfo.Column("state_code", "INTEGER", false, 0, null, 1)
                columnsSaleCompany["region"] = TableInfo.Column("region", "TEXT", false, 0, null, 1)
                columnsSaleCompany["town"] = TableInfo.Column("town", "TEXT", false, 0, null, 1)
                val foreignKeysSaleCompany = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleCompany = HashSet<TableInfo.Index>(0)
                val infoSaleCompany = TableInfo("sale_company", columnsSaleCompany, foreignKeysSaleCompany, indicesSaleCompany)
                val existingSaleCompany = TableInfo.read(db, "sale_company")
                if (infoSaleCompany != existingSaleCompany) {
                    return RoomOpenHelper.ValidationResult(false, "sale_company(pl.fenteto.spo.mob.mod_db_app.model.sale.Company).\n Expected:\n" + infoSaleCompany + "\n Found:\n" + existingSaleCompany)
                }
                // Twenty-three columns, all nullable except id. The map's insertion order does not
                // matter for the comparison; only the names and the column properties do.
                val columnsSalePriceList = HashMap<String, TableInfo.Column>(23)
                columnsSalePriceList["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSalePriceList["sale_item_id"] = TableInfo.Column("sale_item_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["price_list_active"] = TableInfo.Column("price_list_active", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["price_list_id"] = TableInfo.Column("price_list_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["price_list_date_from"] = TableInfo.Column("price_list_date_from", "TEXT", false, 0, null, 1)
                columnsSalePriceList["sale_start_date"] = TableInfo.Column("sale_start_date", "TEXT", false, 0, null, 1)
                columnsSalePriceList["sc_priced_db_id"] = TableInfo.Column("sc_priced_db_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["price_list_date_to"] = TableInfo.Column("price_list_date_to", "TEXT", false, 0, null, 1)
                columnsSalePriceList["source_sale_item_id"] = TableInfo.Column("source_sale_item_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["contract_class"] = TableInfo.Column("contract_class", "TEXT", false, 0, null, 1)
                columnsSalePriceList["price_list_status"] = TableInfo.Column("price_list_status", "TEXT", false, 0, null, 1)
                columnsSalePriceList["contract_type"] = TableInfo.Column("contract_type", "TEXT", false, 0, null, 1)
                columnsSalePriceList["source_price_list_id"] = TableInfo.Column("source_price_list_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["contract_version_id"] = TableInfo.Column("contract_version_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["price_list_description"] = TableInfo.Column("price_list_description", "TEXT", false, 0, null, 1)
                columnsSalePriceList["only_in_package"] = TableInfo.Column("only_in_package", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["price_code"] = TableInfo.Column("price_code", "TEXT", false, 0, null, 1)
                columnsSalePriceList["tariff_id"] = TableInfo.Column("tariff_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["tariff_version_id"] = TableInfo.Column("tariff_version_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["contract_id"] = TableInfo.Column("contract_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["si_company_id"] = TableInfo.Column("si_company_id", "INTEGER", false, 0, null, 1)
                columnsSalePriceList["sale_item_type"] = TableInfo.Column("sale_item_type", "TEXT", false, 0, null, 1)
                columnsSalePriceList["destiny"] = TableInfo.Column("destiny", "TEXT", false, 0, null, 1)
                val foreignKeysSalePriceList = HashSet<TableInfo.ForeignKey>(0)
                val indicesSalePriceList = HashSet<TableInfo.Index>(0)
                val infoSalePriceList = TableInfo("sale_price_list", columnsSalePriceList, foreignKeysSalePriceList, indicesSalePriceList)
                val existingSalePriceList = TableInfo.read(db, "sale_price_list")
                if (infoSalePriceList != existingSalePriceList) {
                    return RoomOpenHelper.ValidationResult(false, "sale_price_list(pl.fenteto.spo.mob.mod_db_app.model.sale.PriceList).\n Expected:\n" + infoSalePriceList + "\n Found:\n" + existingSalePriceList)
                }
                // sale_item_description expects no index on sale_item_id or language_code, unlike
                // the contract description table further down.
                val columnsSaleItemDescription = HashMap<String, TableInfo.Column>(5)
                columnsSaleItemDescription["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleItemDescription["sale_item_id"] = TableInfo.Column("sale_item_id", "INTEGER", false, 0, null, 1)
                columnsSaleItemDescription["language_code"] = TableInfo.Column("language_code", "TEXT", false, 0, null, 1)
                columnsSaleItemDescription["full_description"] = TableInfo.Column("full_description", "TEXT", false, 0, null, 1)
                columnsSaleItemDescription["description"] = TableInfo.Column("description", "TEXT", false, 0, null, 1)
                val foreignKeysSaleItemDescription = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleItemDescription = HashSet<TableInfo.Index>(0)
                val infoSaleItemDescription = TableInfo("sale_item_description", columnsSaleItemDescription, foreignKeysSaleItemDescription, indicesSaleItemDescription)
                val existingSaleItemDescription = TableInfo.read(db, "sale_item_description")
                if (infoSaleItemDescription != existingSaleItemDescription) {
                    return RoomOpenHelper.ValidationResult(false, "sale_item_description(pl.fenteto.spo.mob.mod_db_app.model.sale.SaleItemDescription).\n Expected:\n" + infoSaleItemDescription + "\n Found:\n" + existingSaleItemDescription)
                }
                // Capacity 46, the column count of the widest table here. Its only required column
                // is id.
                val columnsSaleContractsWithDepends = HashMap<String, TableInfo.Column>(46)
                columnsSaleContractsWithDepends["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleContractsWithDepends["contract_type"] = TableInfo.Column("contract_type", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["offer_of_company"] = TableInfo.Column("offer_of_company", "INTEGER", false, 0, null, 1)
                columnsSaleContractsWithDepends["service_type"] = TableInfo.Column("service_type", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["contract_id"] = TableInfo.Column("contract_id", "INTEGER", false, 0, null, 1)
                columnsSaleContractsWithDepends["contract_status"] = TableInfo.Column("contract_status", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["device_type"] = TableInfo.Column("device_type", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["sale_channel"] = TableInfo.Column("sale_channel", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["contract_class"] = TableInfo.Column("contract_class", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["customer_type_code"] = TableInfo.Column("customer_type_code", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["duration_in_days"] = TableInfo.Column("duration_in_days", "INTEGER", false, 0, null, 1)
                columnsSaleContractsWithDepends["expiry_code"] = TableInfo.Column("expiry_code", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["max_offer"] = TableInfo.Column("max_offer", "INTEGER", false, 0, null, 1)
                columnsSaleContractsWithDepends["media_type"] = TableInfo.Column("media_type", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["min_offer"] = TableInfo.Column("min_offer", "INTEGER", false, 0, null, 1)
                columnsSaleContractsWithDepends["notes"] = TableInfo.Column("notes", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["pricing_method"] = TableInfo.Column("pricing_method", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["quantity"] = TableInfo.Column("quantity", "INTEGER", false, 0, null, 1)
                columnsSaleContractsWithDepends["renew_quantity"] = TableInfo.Column("renew_quantity", "INTEGER", false, 0, null, 1)
                columnsSaleContractsWithDepends["renew_unit_of_measurement"] = TableInfo.Column("renew_unit_of_measurement", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["restri_service_type"] = TableInfo.Column("restri_service_type", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["saleable_after"] = TableInfo.Column("saleable_after", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["saleable_until"] = TableInfo.Column("saleable_until", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["search_code"] = TableInfo.Column("search_code", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["serv_restri_number"] = TableInfo.Column("serv_restri_number", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["slot_management"] = TableInfo.Column("slot_management", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["start_validity_code"] = TableInfo.Column("start_validity_code", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["usable_after"] = TableInfo.Column("usable_after", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["usable_until"] = TableInfo.Column("usable_until", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["validity_code"] = TableInfo.Column("validity_code", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["validity_quantity"] = TableInfo.Column("validity_quantity", "INTEGER", false, 0, null, 1)
                columnsSaleContractsWithDepends["validity_range_end_day"] = TableInfo.Column("validity_range_end_day", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["validity_range_end_month"] = TableInfo.Column("validity_range_end_month", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["validity_range_start_day"] = TableInfo.Column("validity_range_start_day", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["validity_range_start_month"] = TableInfo.Column("validity_range_start_month", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["validity_unit_of_measurement"] = TableInfo.Column("validity_unit_of_measurement", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["version_valid_to"] = TableInfo.Column("version_valid_to", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["version_valid_from"] = TableInfo.Column("version_valid_from", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["contract_usage_periods"] = TableInfo.Column("contract_usage_periods", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["restriction_code"] = TableInfo.Column("restriction_code", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["restriction_name"] = TableInfo.Column("restriction_name", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["restriction_type"] = TableInfo.Column("restriction_type", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["service"] = TableInfo.Column("service", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["service_order"] = TableInfo.Column("service_order", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["contract_ver_status"] = TableInfo.Column("contract_ver_status", "TEXT", false, 0, null, 1)
                columnsSaleContractsWithDepends["version_number"] = TableInfo.Column("version_number", "INTEGER", false, 0, null, 1)
                val foreignKeysSaleContractsWithDepends = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleContractsWithDepends = HashSet<TableInfo.Index>(1)
                // Expected indexes are matched by name, uniqueness, column list and sort order.
                // The name must equal the one in the CREATE UNIQUE INDEX statement, and both
                // columns are ascending because the SQL gives no direction.
                indicesSaleContractsWithDepends.add(TableInfo.Index("index_sale_contracts_with_depends_contract_id_version_number", true, listOf("contract_id", "version_number"), listOf("ASC", "ASC")))
                val infoSaleContractsWithDepends = TableInfo("sale_contracts_with_depends", columnsSaleContractsWithDepends, foreignKeysSaleContractsWithDepends, indicesSaleContractsWithDepends)
                val existingSaleContractsWithDepends = TableInfo.read(db, "sale_contracts_with_depends")
                if (infoSaleContractsWithDepends != existingSaleContractsWithDepends) {
                    return RoomOpenHelper.ValidationResult(false, "sale_contracts_with_depends(pl.fenteto.spo.mob.mod_db_app.model.sale.ContractWithDepends).\n Expected:\n" + infoSaleContractsWithDepends + "\n Found:\n" + existingSaleContractsWithDepends)
                }
                // Six columns; the index set below holds the table's only unique constraint.
                val columnsSaleContractDescription = HashMap<String, TableInfo.Column>(6)
                columnsSaleContractDescription["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleContractDescription["contract_version_number"] = TableInfo.Column("contract_version_number", "INTEGER", false, 0, null, 1)
                columnsSaleContractDescription["contract_id"] = TableInfo.Column("contract_id", "INTEGER", false, 0, null, 1)
                columnsSaleContractDescription["language_code"] = TableInfo.Column("language_code", "TEXT", false, 0, null, 1)
                columnsSaleContractDescription["full_description"] = TableInfo.Column("full_description", "TEXT", false, 0, null, 1)
                columnsSaleContractDescription["description"] = TableInfo.Column("description", "TEXT", false, 0, null, 1)
                val foreignKeysSaleContractDescription = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleContractDescription = HashSet<TableInfo.Index>(1)
                // Each column in the list needs a matching entry in the order list, so three
                // columns take three ASC values.
                indicesSaleContractDescription.add(TableInfo.Index("index_sale_contract_description_contract_id_contract_version_number_language_code", true, listOf("contract_id", "contract_version_number", "language_code"), listOf("ASC", "ASC", "ASC")))
                val infoSaleContractDescription = TableInfo("sale_contract_description", columnsSaleContractDescription, foreignKeysSaleContractDescription, indicesSaleContractDescription)
                val existingSaleContractDescription = TableInfo.read(db, "sale_contract_description")
                if (infoSaleContractDescription != existingSaleContractDescription) {
                    return RoomOpenHelper.ValidationResult(false, "sale_contract_description(pl.fenteto.spo.mob.mod_db_app.model.sale.ContractDescriptions).\n Expected:\n" + infoSaleContractDescription + "\n Found:\n" + existingSaleContractDescription)
                }
                // Capacity 13. Columns such as tarifProfileDesc and tProfileCode must keep exactly
                // the spelling used in the SQL, because columns are matched by name.
                val columnsSalePrice = HashMap<String, TableInfo.Column>(13)
                columnsSalePrice["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSalePrice["sale_item_id"] = TableInfo.Column("sale_item_id", "INTEGER", false, 0, null, 1)
                columnsSalePrice["tariff_data_id"] = TableInfo.Column("tariff_data_id", "INTEGER", false, 0, null, 1)
                columnsSalePrice["amount"] = TableInfo.Column("amount", "INTEGER", false, 0, null, 1)
                columnsSalePrice["s_cprice_db_id"] = TableInfo.Column("s_cprice_db_id", "INTEGER", false, 0, null, 1)
                columnsSalePrice["description"] = TableInfo.Column("description", "TEXT", false, 0, null, 1)
                columnsSalePrice["full_description"] = TableInfo.Column("full_description", "TEXT", false, 0, null, 1)
                columnsSalePrice["language_code"] = TableInfo.Column("language_code", "TEXT", false, 0, null, 1)
                columnsSalePrice["control"] = TableInfo.Column("control", "TEXT", false, 0, null, 1)
                columnsSalePrice["volume"] = TableInfo.Column("volume", "INTEGER", false, 0, null, 1)
                columnsSalePrice["tarifProfileDesc"] = TableInfo.Column("tarifProfileDesc", "TEXT", false, 0, null, 1)
                columnsSalePrice["tProfileCode"] = TableInfo.Column("tProfileCode", "TEXT", false, 0, null, 1)
                columnsSalePrice["tariffProfileId"] = TableInfo.Column("tariffProfileId", "INTEGER", false, 0, null, 1)
                val foreignKeysSalePrice = HashSet<TableInfo.ForeignKey>(0)
                val indicesSalePrice = HashSet<TableInfo.Index>(0)
                val infoSalePrice = TableInfo("sale_price", columnsSalePrice, foreignKeysSalePrice, indicesSalePrice)
                val existingSalePrice = TableInfo.read(db, "sale_price")
                if (infoSalePrice != existingSalePrice) {
                    return RoomOpenHelper.ValidationResult(false, "sale_price(pl.fenteto.spo.mob.mod_db_app.model.sale.Price).\n Expected:\n" + infoSalePrice + "\n Found:\n" + existingSalePrice)
                }
                // Four required columns under an autoincrement id.
                val columnsLuggage = HashMap<String, TableInfo.Column>(4)
                columnsLuggage["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsLuggage["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
                columnsLuggage["iconId"] = TableInfo.Column("iconId", "INTEGER", true, 0, null, 1)
                columnsLuggage["amount"] = TableInfo.Column("amount", "INTEGER", true, 0, null, 1)
                val foreignKeysLuggage = HashSet<TableInfo.ForeignKey>(0)
                val indicesLuggage = HashSet<TableInfo.Index>(0)
                val infoLuggage = TableInfo("luggage", columnsLuggage, foreignKeysLuggage, indicesLuggage)
                val existingLuggage = TableInfo.read(db, "luggage")
                if (infoLuggage != existingLuggage) {
                    return RoomOpenHelper.ValidationResult(false, "luggage(pl.fenteto.spo.mob.mod_db_app.model.luggage.Luggage).\n Expected:\n" + infoLuggage + "\n Found:\n" + existingLuggage)
                }
                // Capacity 31 for the cico columns. The required ones include both coordinates,
                // the event date and the client ids, while the stop and line details may be NULL.
                val columnsCico = HashMap<String, TableInfo.Column>(31)
                // The not-null flag is false even though id is the primary key, because the CREATE
                // statement for cico declares id without NOT NULL. SQLite's table_info reports it
                // the same way, so the two agree.
                columnsCico["id"] = TableInfo.Column("id", "INTEGER", false, 1, null, 1)
                columnsCico["validationSetType"] = TableInfo.Column("validationSetType", "TEXT", true, 0, null, 1)
                columnsCico["transportMeanCode"] = TableInfo.Column("transportMeanCode", "TEXT", true, 0, null, 1)
                columnsCico["deviceType"] = TableInfo.Column("deviceType", "TEXT", true, 0, null, 1)
                columnsCico["deviceSeries"] = TableInfo.Column("deviceSeries", "TEXT", true, 0, null, 1)
                columnsCico["mediaType"] = TableInfo.Column("mediaType", "TEXT", true, 0, null, 1)
                columnsCico["stopDescription"] = TableInfo.Column("stopDescription", "TEXT", false, 0, null, 1)
                columnsCico["longitude"] = TableInfo.Column("longitude", "REAL", true, 0, null, 1)
                columnsCico["latitude"] = TableInfo.Column("latitude", "REAL", true, 0, null, 1)
                columnsCico["stopType"] = TableInfo.Column("stopType", "INTEGER", false, 0, null, 1)
                columnsCico["validationStatus"] = TableInfo.Column("validationStatus", "TEXT", true, 0, null, 1)
                columnsCico["stopId"] = TableInfo.Column("stopId", "INTEGER", false, 0, null, 1)
                columnsCico["operatorName"] = TableInfo.Column("operatorName", "TEXT", false, 0, null, 1)
                columnsCico["lineId"] = TableInfo.Column("lineId", "INTEGER", false, 0, null, 1)
                columnsCico["lineName"] = TableInfo.Column("lineName", "TEXT", false, 0, null, 1)
                columnsCico["lineType"] = TableInfo.Column("lineType", "INTEGER", false, 0, null, 1)
                columnsCico["eventDate"] = TableInfo.Column("eventDate", "TEXT", true, 0, null, 1)
                columnsCico["validationType"] = TableInfo.Column("validationType", "TEXT", true, 0, null, 1)
                columnsCico["valCompanyId"] = TableInfo.Column("valCompanyId", "INTEGER", true, 0, null, 1)
                columnsCico["isMainValidation"] = TableInfo.Column("isMainValidation", "INTEGER", true, 0, null, 1)
                columnsCico["lineCode"] = TableInfo.Column("lineCode", "TEXT", false, 0, null, 1)
                columnsCico["clientIdType"] = TableInfo.Column("clientIdType", "TEXT", true, 0, null, 1)
                columnsCico["clientAccountId"] = TableInfo.Column("clientAccountId", "INTEGER", true, 0, null, 1)
                columnsCico["clientIdId"] = TableInfo.Column("clientIdId", "INTEGER", true, 0, null, 1)
                columnsCico["operationCounter"] = TableInfo.Column("operationCounter", "INTEGER", true, 0, null, 1)
                columnsCico["location"] = TableInfo.Column("location", "TEXT", false, 0, null, 1)
                columnsCico["sequenceType"] = TableInfo.Column("sequenceType", "TEXT", false, 0, null, 1)
                columnsCico["tripStartDateTime"] = TableInfo.Column("tripStartDateTime", "TEXT", false, 0, null, 1)
                columnsCico["tripEndDateTime"] = TableInfo.Column("tripEndDateTime", "TEXT", false, 0, null, 1)
                columnsCico["tProfileCode"] = TableInfo.Column("tProfileCode", "TEXT", false, 0, null, 1)
                columnsCico["stopCode"] = TableInfo.Column("stopCode", "TEXT", false, 0, null, 1)
                val foreignKeysCico = HashSet<TableInfo.ForeignKey>(0)
                val indicesCico = HashSet<TableInfo.Index>(0)
                val infoCico = TableInfo("cico", columnsCico, foreignKeysCico, indicesCico)
                val existingCico = TableInfo.read(db, "cico")
                if (infoCico != existingCico) {
                    return RoomOpenHelper.ValidationResult(false, "cico(pl.fenteto.spo.mob.mod_db_app.model.cico.CiCo).\n Expected:\n" + infoCico + "\n Found:\n" + existingCico)
                }
                // In sale_tariff, all sixteen columns besides id may be NULL.
                val columnsSaleTariff = HashMap<String, TableInfo.Column>(17)
                columnsSaleTariff["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleTariff["tariff_id"] = TableInfo.Column("tariff_id", "INTEGER", false, 0, null, 1)
                columnsSaleTariff["tariff_company_id"] = TableInfo.Column("tariff_company_id", "INTEGER", false, 0, null, 1)
                columnsSaleTariff["contract_type"] = TableInfo.Column("contract_type", "TEXT", false, 0, null, 1)
                columnsSaleTariff["contract_class"] = TableInfo.Column("contract_class", "TEXT", false, 0, null, 1)
                columnsSaleTariff["price_code"] = TableInfo.Column("price_code", "TEXT", false, 0, null, 1)
                columnsSaleTariff["tariff_status"] = TableInfo.Column("tariff_status", "TEXT", false, 0, null, 1)
                columnsSaleTariff["tariff_type"] = TableInfo.Column("tariff_type", "TEXT", false, 0, null, 1)
                columnsSaleTariff["tariff_data_end_value"] = TableInfo.Column("tariff_data_end_value", "INTEGER", false, 0, null, 1)
                columnsSaleTariff["tariff_data_start_value"] = TableInfo.Column("tariff_data_start_value", "INTEGER", false, 0, null, 1)
                columnsSaleTariff["tariff_data_measure_unit_type"] = TableInfo.Column("tariff_data_measure_unit_type", "TEXT", false, 0, null, 1)
                columnsSaleTariff["value"] = TableInfo.Column("value", "TEXT", false, 0, null, 1)
                columnsSaleTariff["tariff_data_id"] = TableInfo.Column("tariff_data_id", "INTEGER", false, 0, null, 1)
                columnsSaleTariff["unit_of_value"] = TableInfo.Column("unit_of_value", "TEXT", false, 0, null, 1)
                columnsSaleTariff["algorithm_name"] = TableInfo.Column("algorithm_name", "TEXT", false, 0, null, 1)
                columnsSaleTariff["volume"] = TableInfo.Column("volume", "INTEGER", false, 0, null, 1)
                columnsSaleTariff["tariff_data_description"] = TableInfo.Column("tariff_data_description", "TEXT", false, 0, null, 1)
                val foreignKeysSaleTariff = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleTariff = HashSet<TableInfo.Index>(0)
                val infoSaleTariff = TableInfo("sale_tariff", columnsSaleTariff, foreignKeysSaleTariff, indicesSaleTariff)
                val existingSaleTariff = TableInfo.read(db, "sale_tariff")
                if (infoSaleTariff != existingSaleTariff) {
                    return RoomOpenHelper.ValidationResult(false, "sale_tariff(pl.fenteto.spo.mob.mod_db_app.model.sale.Tariff).\n Expected:\n" + infoSaleTariff + "\n Found:\n" + existingSaleTariff)
                }
                val columnsSaleTariffProfile = HashMap<String, TableInfo.Column>(3)
                columnsSaleTariffProfile["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleTariffProfile["tariff_id"] = TableInfo.Column("tariff_id", "INTEGER", true, 0, null, 1)
                columnsSaleTariffProfile["tariff_profile_id"] = TableInfo.Column("tariff_profile_id", "INTEGER", true, 0, null, 1)
                val foreignKeysSaleTariffProfile = HashSet<TableInfo.ForeignKey>(0)
                // Sized for the one unique index the table has.
                val indicesSaleTariffProfile = HashSet<TableInfo.Index>(1)
                // A unique index over the two required columns tariff_id and tariff_profile_id,
                // both ascending.
                indicesSaleTariffProfile.add(TableInfo.Index("index_sale_tariff_profile_tariff_id_tariff_profile_id", true, listOf("tariff_id", "tariff_profile_id"), listOf("ASC", "ASC")))
                val infoSaleTariffProfile = TableInfo("sale_tariff_profile", columnsSaleTariffProfile, foreignKeysSaleTariffProfile, indicesSaleTariffProfile)
                val existingSaleTariffProfile = TableInfo.read(db, "sale_tariff_profile")
                if (infoSaleTariffProfile != existingSaleTariffProfile) {
                    return RoomOpenHelper.ValidationResult(false, "sale_tariff_profile(pl.fenteto.spo.mob.mod_db_app.model.sale.TariffProfile).\n Expected:\n" + infoSaleTariffProfile + "\n Found:\n" + existingSaleTariffProfile)
                }
                // sale_profile expects exactly one index. An index in the file that is not listed
                // here also makes the comparison fail.
                val columnsSaleProfile = HashMap<String, TableInfo.Column>(8)
                columnsSaleProfile["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleProfile["tariff_profile_id"] = TableInfo.Column("tariff_profile_id", "INTEGER", false, 0, null, 1)
                columnsSaleProfile["enabled"] = TableInfo.Column("enabled", "INTEGER", false, 0, null, 1)
                columnsSaleProfile["tariff_profile_description"] = TableInfo.Column("tariff_profile_description", "TEXT", false, 0, null, 1)
                columnsSaleProfile["expiry_date"] = TableInfo.Column("expiry_date", "TEXT", false, 0, null, 1)
                columnsSaleProfile["smart_card"] = TableInfo.Column("smart_card", "INTEGER", false, 0, null, 1)
                columnsSaleProfile["t_profile_code"] = TableInfo.Column("t_profile_code", "TEXT", false, 0, null, 1)
                columnsSaleProfile["the_right_to_discount"] = TableInfo.Column("the_right_to_discount", "TEXT", false, 0, null, 1)
                val foreignKeysSaleProfile = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleProfile = HashSet<TableInfo.Index>(1)
                // A single-column unique index on tariff_profile_id. As with the other indexes,
                // renaming it in the SQL without renaming it here fails validation.
                indicesSaleProfile.add(TableInfo.Index("index_sale_profile_tariff_profile_id", true, listOf("tariff_profile_id"), listOf("ASC")))
                val infoSaleProfile = TableInfo("sale_profile", columnsSaleProfile, foreignKeysSaleProfile, indicesSaleProfile)
                val existingSaleProfile = TableInfo.read(db, "sale_profile")
                if (infoSaleProfile != existingSaleProfile) {
                    return RoomOpenHelper.ValidationResult(false, "sale_profile(pl.fenteto.spo.mob.mod_db_app.model.sale.Profile).\n Expected:\n" + infoSaleProfile + "\n Found:\n" + existingSaleProfile)
                }
                val columnsRailStops = HashMap<String, TableInfo.Column>(5)
                // rail_stops is keyed by local_id, not id, so local_id carries key position 1 and
                // id carries position 0.
                columnsRailStops["local_id"] = TableInfo.Column("local_id", "INTEGER", true, 1, null, 1)
                columnsRailStops["id"] = TableInfo.Column("id", "INTEGER", true, 0, null, 1)
                columnsRailStops["stop_name"] = TableInfo.Column("stop_name", "TEXT", true, 0, null, 1)
                columnsRailStops["company_id"] = TableInfo.Column("company_id", "TEXT", true, 0, null, 1)
                columnsRailStops["ibnr"] = TableInfo.Column("ibnr", "TEXT", true, 0, null, 1)
                val foreignKeysRailStops = HashSet<TableInfo.ForeignKey>(0)
                val indicesRailStops = HashSet<TableInfo.Index>(0)
                val infoRailStops = TableInfo("rail_stops", columnsRailStops, foreignKeysRailStops, indicesRailStops)
                val existingRailStops = TableInfo.read(db, "rail_stops")
                if (infoRailStops != existingRailStops) {
                    // The message names ZendaVik as the entity class behind rail_stops, which is
                    // the type to look at when this check fails.
                    return RoomOpenHelper.ValidationResult(false, "rail_stops(pl.fenteto.spo.mob.mod_db_app.model.rail_stops.ZendaVik).\n Expected:\n" + infoRailStops + "\n Found:\n" + existingRailStops)
                }
                // In sale_additional_attris, code, value and attri_type are required, while
                // contract_id is optional.
                val columnsSaleAdditionalAttris = HashMap<String, TableInfo.Column>(5)
                columnsSaleAdditionalAttris["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleAdditionalAttris["contract_id"] = TableInfo.Column("contract_id", "INTEGER", false, 0, null, 1)
                columnsSaleAdditionalAttris["code"] = TableInfo.Column("code", "TEXT", true, 0, null, 1)
                columnsSaleAdditionalAttris["value"] = TableInfo.Column("value", "TEXT", true, 0, null, 1)
                columnsSaleAdditionalAttris["attri_type"] = TableInfo.Column("attri_type", "TEXT", true, 0, null, 1)
                val foreignKeysSaleAdditionalAttris = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleAdditionalAttris = HashSet<TableInfo.Index>(0)
                val infoSaleAdditionalAttris = TableInfo("sale_additional_attris", columnsSaleAdditionalAttris, foreignKeysSaleAdditionalAttris, indicesSaleAdditionalAttris)
                val existingSaleAdditionalAttris = TableInfo.read(db, "sale_additional_attris")
                if (infoSaleAdditionalAttris != existingSaleAdditionalAttris) {
                    return RoomOpenHelper.ValidationResult(false, "sale_additional_attris(pl.fenteto.spo.mob.mod_db_app.model.sale.AdditionalAttris).\n Expected:\n" + infoSaleAdditionalAttris + "\n Found:\n" + existingSaleAdditionalAttris)
                }
                val columnsSaleTariffToContract = HashMap<String, TableInfo.Column>(2)
                // A two-column key with no other columns: each (tariff_id, contract_id) pair
                // appears once, with positions 1 and 2 in that order.
                columnsSaleTariffToContract["tariff_id"] = TableInfo.Column("tariff_id", "INTEGER", true, 1, null, 1)
                columnsSaleTariffToContract["contract_id"] = TableInfo.Column("contract_id", "INTEGER", true, 2, null, 1)
                val foreignKeysSaleTariffToContract = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleTariffToContract = HashSet<TableInfo.Index>(0)
                val infoSaleTariffToContract = TableInfo("sale_tariff_to_contract", columnsSaleTariffToContract, foreignKeysSaleTariffToContract, indicesSaleTariffToContract)
                val existingSaleTariffToContract = TableInfo.read(db, "sale_tariff_to_contract")
                if (infoSaleTariffToContract != existingSaleTariffToContract) {
                    return RoomOpenHelper.ValidationResult(false, "sale_tariff_to_contract(pl.fenteto.spo.mob.mod_db_app.model.sale.TariffToContract).\n Expected:\n" + infoSaleTariffToContract + "\n Found:\n" + existingSaleTariffToContract)
                }
                // wallet_transaction requires all four of its columns, with amount held as an
                // INTEGER.
                val columnsWalletTransaction = HashMap<String, TableInfo.Column>(4)
                columnsWalletTransaction["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsWalletTransaction["datetime"] = TableInfo.Column("datetime", "TEXT", true, 0, null, 1)
                columnsWalletTransaction["amount"] = TableInfo.Column("amount", "INTEGER", true, 0, null, 1)
                columnsWalletTransaction["transaction_type"] = TableInfo.Column("transaction_type", "TEXT", true, 0, null, 1)
                val foreignKeysWalletTransaction = HashSet<TableInfo.ForeignKey>(0)
                val indicesWalletTransaction = HashSet<TableInfo.Index>(0)
                val infoWalletTransaction = TableInfo("wallet_transaction", columnsWalletTransaction, foreignKeysWalletTransaction, indicesWalletTransaction)
                val existingWalletTransaction = TableInfo.read(db, "wallet_transaction")
                if (infoWalletTransaction != existingWalletTransaction) {
                    return RoomOpenHelper.ValidationResult(false, "wallet_transaction(pl.fenteto.spo.mob.mod_db_app.model.wallet.WalletTransaction).\n Expected:\n" + infoWalletTransaction + "\n Found:\n" + existingWalletTransaction)
                }
                // Twenty-two columns. Besides id, stop_id and main_stop_id are the only required
                // ones.
                val columnsTsdStop = HashMap<String, TableInfo.Column>(22)
                columnsTsdStop["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsTsdStop["stop_id"] = TableInfo.Column("stop_id", "INTEGER", true, 0, null, 1)
                columnsTsdStop["enabled"] = TableInfo.Column("enabled", "INTEGER", false, 0, null, 1)
                columnsTsdStop["last_modification"] = TableInfo.Column("last_modification", "TEXT", false, 0, null, 1)
                columnsTsdStop["stop_code"] = TableInfo.Column("stop_code", "TEXT", false, 0, null, 1)
                columnsTsdStop["stop_type"] = TableInfo.Column("stop_type", "TEXT", false, 0, null, 1)
                columnsTsdStop["stop_name"] = TableInfo.Column("stop_name", "TEXT", false, 0, null, 1)
                columnsTsdStop["stop_description"] = TableInfo.Column("stop_description", "TEXT", false, 0, null, 1)
                columnsTsdStop["main_stop_id"] = TableInfo.Column("main_stop_id", "INTEGER", true, 0, null, 1)
                columnsTsdStop["parent_station"] = TableInfo.Column("parent_station", "INTEGER", false, 0, null, 1)
                columnsTsdStop["tolerance"] = TableInfo.Column("tolerance", "INTEGER", false, 0, null, 1)
                columnsTsdStop["area_id"] = TableInfo.Column("area_id", "INTEGER", false, 0, null, 1)
                columnsTsdStop["area_code"] = TableInfo.Column("area_code", "TEXT", false, 0, null, 1)
                columnsTsdStop["area_description"] = TableInfo.Column("area_description", "TEXT", false, 0, null, 1)
                columnsTsdStop["organization_id"] = TableInfo.Column("organization_id", "INTEGER", false, 0, null, 1)
                columnsTsdStop["org_code"] = TableInfo.Column("org_code", "TEXT", false, 0, null, 1)
                columnsTsdStop["org_description"] = TableInfo.Column("org_description", "TEXT", false, 0, null, 1)
                columnsTsdStop["latitude"] = TableInfo.Column("latitude", "REAL", false, 0, null, 1)
                columnsTsdStop["longitude"] = TableInfo.Column("longitude", "REAL", false, 0, null, 1)
                columnsTsdStop["stop_type_description"] = TableInfo.Column("stop_type_description", "TEXT", false, 0, null, 1)
                columnsTsdStop["stake_number"] = TableInfo.Column("stake_number", "TEXT", false, 0, null, 1)
                columnsTsdStop["stake_type_code"] = TableInfo.Column("stake_type_code", "TEXT", false, 0, null, 1)
                val foreignKeysTsdStop = HashSet<TableInfo.ForeignKey>(0)
                val indicesTsdStop = HashSet<TableInfo.Index>(0)
                val infoTsdStop = TableInfo("tsd_stop", columnsTsdStop, foreignKeysTsdStop, indicesTsdStop)
                val existingTsdStop = TableInfo.read(db, "tsd_stop")
                if (infoTsdStop != existingTsdStop) {
                    return RoomOpenHelper.ValidationResult(false, "tsd_stop(pl.fenteto.spo.mob.mod_db_app.model.tsd.Stop).\n Expected:\n" + infoTsdStop + "\n Found:\n" + existingTsdStop)
                }
                // No index is expected on parent_stop_local_id or parent_stop_id. An index added
                // on only one side, SQL or map, would make validation fail.
                val columnsTsdLine = HashMap<String, TableInfo.Column>(8)
                columnsTsdLine["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsTsdLine["parent_stop_local_id"] = TableInfo.Column("parent_stop_local_id", "INTEGER", true, 0, null, 1)
                columnsTsdLine["parent_stop_id"] = TableInfo.Column("parent_stop_id", "INTEGER", true, 0, null, 1)
                columnsTsdLine["line_code"] = TableInfo.Column("line_code", "TEXT", false, 0, null, 1)
                columnsTsdLine["line_description"] = TableInfo.Column("line_description", "TEXT", false, 0, null, 1)
                columnsTsdLine["line_type"] = TableInfo.Column("line_type", "TEXT", false, 0, null, 1)
                columnsTsdLine["long_name"] = TableInfo.Column("long_name", "TEXT", false, 0, null, 1)
                columnsTsdLine["line_id"] = TableInfo.Column("line_id", "INTEGER", false, 0, null, 1)
                val foreignKeysTsdLine = HashSet<TableInfo.ForeignKey>(0)
                val indicesTsdLine = HashSet<TableInfo.Index>(0)
                val infoTsdLine = TableInfo("tsd_line", columnsTsdLine, foreignKeysTsdLine, indicesTsdLine)
                val existingTsdLine = TableInfo.read(db, "tsd_line")
                if (infoTsdLine != existingTsdLine) {
                    return RoomOpenHelper.ValidationResult(false, "tsd_line(pl.fenteto.spo.mob.mod_db_app.model.tsd.Line).\n Expected:\n" + infoTsdLine + "\n Found:\n" + existingTsdLine)
                }
                // The claim_draft table is checked under LorveZo names, and the message points at
                // the LorveZo entity.
                val columnsLorveZo = HashMap<String, TableInfo.Column>(5)
                columnsLorveZo["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsLorveZo["content"] = TableInfo.Column("content", "TEXT", true, 0, null, 1)
                columnsLorveZo["requestId"] = TableInfo.Column("requestId", "TEXT", false, 0, null, 1)
                columnsLorveZo["prevRequestId"] = TableInfo.Column("prevRequestId", "TEXT", false, 0, null, 1)
                columnsLorveZo["deviceId"] = TableInfo.Column("deviceId", "TEXT", false, 0, null, 1)
                val foreignKeysLorveZo = HashSet<TableInfo.ForeignKey>(0)
                val indicesLorveZo = HashSet<TableInfo.Index>(0)
                val infoLorveZo = TableInfo("claim_draft", columnsLorveZo, foreignKeysLorveZo, indicesLorveZo)
                val existingLorveZo = TableInfo.read(db, "claim_draft")
                if (infoLorveZo != existingLorveZo) {
                    return RoomOpenHelper.ValidationResult(false, "claim_draft(pl.fenteto.spo.mob.mod_db_app.model.draft_claim.LorveZo).\n Expected:\n" + infoLorveZo + "\n Found:\n" + existingLorveZo)
                }
                // stop_on_route_resources is validated under MelreRix names, and its key column,
                // like cico's, is nullable.
                val columnsMelreRixResources = HashMap<String, TableInfo.Column>(15)
                // Key position 1 with the not-null flag false, matching the SQL that declares
                // stop_on_route_id as INTEGER without NOT NULL.
                columnsMelreRixResources["stop_on_route_id"] = TableInfo.Column("stop_on_route_id", "INTEGER", false, 1, null, 1)
                columnsMelreRixResources["stop_id"] = TableInfo.Column("stop_id", "INTEGER", false, 0, null, 1)
                columnsMelreRixResources["ride_id"] = TableInfo.Column("ride_id", "INTEGER", false, 0, null, 1)
                columnsMelreRixResources["stop_sequence"] = TableInfo.Column("stop_sequence", "INTEGER", false, 0, null, 1)
                columnsMelreRixResources["stop_code"] = TableInfo.Column("stop_code", "TEXT", false, 0, null, 1)
                columnsMelreRixResources["hours_of_arrival"] = TableInfo.Column("hours_of_arrival", "INTEGER", false, 0, null, 1)
                columnsMelreRixResources["minutes_of_arrival"] = TableInfo.Column("minutes_of_arrival", "INTEGER", false, 0, null, 1)
                columnsMelreRixResources["latitude"] = TableInfo.Column("latitude", "REAL", false, 0, null, 1)
                columnsMelreRixResources["longitude"] = TableInfo.Column("longitude", "REAL", false, 0, null, 1)
                columnsMelreRixResources["tolerance"] = TableInfo.Column("tolerance", "INTEGER", true, 0, null, 1)
                columnsMelreRixResources["is_start"] = TableInfo.Column("is_start", "INTEGER", true, 0, null, 1)
                columnsMelreRixResources["stop_description"] = TableInfo.Column("stop_description", "TEXT", false, 0, null, 1)
                columnsMelreRixResources["route_description"] = TableInfo.Column("route_description", "TEXT", false, 0, null, 1)
                columnsMelreRixResources["stake_type_code"] = TableInfo.Column("stake_type_code", "TEXT", false, 0, null, 1)
                columnsMelreRixResources["last_seen"] = TableInfo.Column("last_seen", "INTEGER", true, 0, null, 1)
                val foreignKeysMelreRixResources = HashSet<TableInfo.ForeignKey>(0)
                val indicesMelreRixResources = HashSet<TableInfo.Index>(0)
                val infoMelreRixResources = TableInfo("stop_on_route_resources", columnsMelreRixResources, foreignKeysMelreRixResources, indicesMelreRixResources)
                val existingMelreRixResources = TableInfo.read(db, "stop_on_route_resources")
                if (infoMelreRixResources != existingMelreRixResources) {
                    return RoomOpenHelper.ValidationResult(false, "stop_on_route_resources(pl.fenteto.spo.mob.mod_db_app.model.stop_on_route_resources.MelreRixResource).\n Expected:\n" + infoMelreRixResources + "\n Found:\n" + existingMelreRixResources)
                }
                // Ten columns, every one except id nullable. validit_u must keep the spelling used
                // in the SQL.
                val columnsSaleDefinitionAttris = HashMap<String, TableInfo.Column>(10)
                columnsSaleDefinitionAttris["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsSaleDefinitionAttris["contract_id"] = TableInfo.Column("contract_id", "INTEGER", false, 0, null, 1)
                columnsSaleDefinitionAttris["attri_domain_type"] = TableInfo.Column("attri_domain_type", "TEXT", false, 0, null, 1)
                columnsSaleDefinitionAttris["date_max"] = TableInfo.Column("date_max", "TEXT", false, 0, null, 1)
                columnsSaleDefinitionAttris["date_min"] = TableInfo.Column("date_min", "TEXT", false, 0, null, 1)
                columnsSaleDefinitionAttris["date_offset"] = TableInfo.Column("date_offset", "INTEGER", false, 0, null, 1)
                columnsSaleDefinitionAttris["name_of_attribute"] = TableInfo.Column("name_of_attribute", "TEXT", false, 0, null, 1)
                columnsSaleDefinitionAttris["validit_u"] = TableInfo.Column("validit_u", "TEXT", false, 0, null, 1)
                columnsSaleDefinitionAttris["validity_of_attri"] = TableInfo.Column("validity_of_attri", "TEXT", false, 0, null, 1)
                columnsSaleDefinitionAttris["attri_dic_code"] = TableInfo.Column("attri_dic_code", "TEXT", false, 0, null, 1)
                val foreignKeysSaleDefinitionAttris = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleDefinitionAttris = HashSet<TableInfo.Index>(0)
                val infoSaleDefinitionAttris = TableInfo("sale_definition_attris", columnsSaleDefinitionAttris, foreignKeysSaleDefinitionAttris, indicesSaleDefinitionAttris)
                val existingSaleDefinitionAttris = TableInfo.read(db, "sale_definition_attris")
                if (infoSaleDefinitionAttris != existingSaleDefinitionAttris) {
                    return RoomOpenHelper.ValidationResult(false, "sale_definition_attris(pl.fenteto.spo.mob.mod_db_app.model.sale.DefinitionOfAttributes).\n Expected:\n" + infoSaleDefinitionAttris + "\n Found:\n" + existingSaleDefinitionAttris)
                }
                val columnsQrTrip = HashMap<String, TableInfo.Column>(7)
                // Same pattern as cico: the AUTOINCREMENT key ride_id is expected to be nullable.
                columnsQrTrip["ride_id"] = TableInfo.Column("ride_id", "INTEGER", false, 1, null, 1)
                columnsQrTrip["vehicle_code"] = TableInfo.Column("vehicle_code", "TEXT", false, 0, null, 1)
                columnsQrTrip["company_code"] = TableInfo.Column("company_code", "TEXT", false, 0, null, 1)
                columnsQrTrip["organizator_code"] = TableInfo.Column("organizator_code", "TEXT", false, 0, null, 1)
                columnsQrTrip["type"] = TableInfo.Column("type", "TEXT", false, 0, null, 1)
                columnsQrTrip["vehicle_type"] = TableInfo.Column("vehicle_type", "INTEGER", false, 0, null, 1)
                columnsQrTrip["destination_stop"] = TableInfo.Column("destination_stop", "TEXT", false, 0, null, 1)
                val foreignKeysQrTrip = HashSet<TableInfo.ForeignKey>(0)
                val indicesQrTrip = HashSet<TableInfo.Index>(0)
                val infoQrTrip = TableInfo("qr_trip", columnsQrTrip, foreignKeysQrTrip, indicesQrTrip)
                val existingQrTrip = TableInfo.read(db, "qr_trip")
                if (infoQrTrip != existingQrTrip) {
                    return RoomOpenHelper.ValidationResult(false, "qr_trip(pl.fenteto.spo.mob.mod_db_app.model.cico.qr_trip.QrTrip).\n Expected:\n" + infoQrTrip + "\n Found:\n" + existingQrTrip)
                }
                // registry_qr keeps registry_time, active_blockade and block_to as required
                // INTEGER columns.
                val columnsRegistryQr = HashMap<String, TableInfo.Column>(4)
                columnsRegistryQr["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                columnsRegistryQr["registry_time"] = TableInfo.Column("registry_time", "INTEGER", true, 0, null, 1)
                columnsRegistryQr["active_blockade"] = TableInfo.Column("active_blockade", "INTEGER", true, 0, null, 1)
                columnsRegistryQr["block_to"] = TableInfo.Column("block_to", "INTEGER", true, 0, null, 1)
                val foreignKeysRegistryQr = HashSet<TableInfo.ForeignKey>(0)
                val indicesRegistryQr = HashSet<TableInfo.Index>(0)
                val infoRegistryQr = TableInfo("registry_qr", columnsRegistryQr, foreignKeysRegistryQr, indicesRegistryQr)
                val existingRegistryQr = TableInfo.read(db, "registry_qr")
                if (infoRegistryQr != existingRegistryQr) {
                    return RoomOpenHelper.ValidationResult(false, "registry_qr(pl.fenteto.spo.mob.mod_db_app.model.registry_qr.RegistryQr).\n Expected:\n" + infoRegistryQr + "\n Found:\n" + existingRegistryQr)
                }
                val columnsTicketTimer = HashMap<String, TableInfo.Column>(3)
                // A TEXT column can still be the primary key: the declared type is TEXT, the key
                // position is 1 and the column is required.
                columnsTicketTimer["id"] = TableInfo.Column("id", "TEXT", true, 1, null, 1)
                columnsTicketTimer["validTo"] = TableInfo.Column("validTo", "TEXT", true, 0, null, 1)
                columnsTicketTimer["isDynamicTravel"] = TableInfo.Column("isDynamicTravel", "INTEGER", true, 0, null, 1)
                val foreignKeysTicketTimer = HashSet<TableInfo.ForeignKey>(0)
                val indicesTicketTimer = HashSet<TableInfo.Index>(0)
                val infoTicketTimer = TableInfo("TicketTimer", columnsTicketTimer, foreignKeysTicketTimer, indicesTicketTimer)
                val existingTicketTimer = TableInfo.read(db, "TicketTimer")
                if (infoTicketTimer != existingTicketTimer) {
                    return RoomOpenHelper.ValidationResult(false, "TicketTimer(pl.fenteto.spo.mob.mod_db_app.model.ticket.TicketTimer).\n Expected:\n" + infoTicketTimer + "\n Found:\n" + existingTicketTimer)
                }
                val columnsSaleContractRestriction = HashMap<String, TableInfo.Column>(7)
                columnsSaleContractRestriction["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
                // In sale_contracts_restriction, only id and contract_id are required.
                columnsSaleContractRestriction["contract_id"] = TableInfo.Column("contract_id", "INTEGER", true, 0, null, 1)
                columnsSaleContractRestriction["contract_version_number"] = TableInfo.Column("contract_version_number", "INTEGER", false, 0, null, 1)
                columnsSaleContractRestriction["service"] = TableInfo.Column("service", "TEXT", false, 0, null, 1)
                columnsSaleContractRestriction["service_order"] = TableInfo.Column("service_order", "INTEGER", false, 0, null, 1)
                columnsSaleContractRestriction["service_type"] = TableInfo.Column("service_type", "TEXT", false, 0, null, 1)
                columnsSaleContractRestriction["restriction_type"] = TableInfo.Column("restriction_type", "TEXT", false, 0, null, 1)
                val foreignKeysSaleContractRestriction = HashSet<TableInfo.ForeignKey>(0)
                val indicesSaleContractRestriction = HashSet<TableInfo.Index>(0)
                val infoSaleContractRestriction = TableInfo("sale_contracts_restriction", columnsSaleContractRestriction, foreignKeysSaleContractRestriction, indicesSaleContractRestriction)
                val existingSaleContractRestriction = TableInfo.read(db, "sale_contracts_restriction")
                if (infoSaleContractRestriction != existingSaleContractRestriction) {
                    return RoomOpenHelper.ValidationResult(false, "sale_contracts_restriction(pl.fenteto.spo.mob.mod_db_app.model.sale.ContractRestriction).\n Expected:\n" + infoSaleContractRestriction + "\n Found:\n" + existingSaleContractRestriction)
                }
                // Reached only when all 34 tables matched; Room then finishes opening the
                // database.
                return RoomOpenHelper.ValidationResult(true, null)
            }
        }, "f8f1082a3d61e11880f28d4cda04d19c", "91781b2b52e965991a040347bfc19199")
        // Wraps the Room builder's context, the file name and the callback above into the
        // configuration the SQLite layer needs. The callback is what ties SQLite's create, upgrade
        // and open events to the delegate. A null name gives an in-memory database.
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(openCallback)
            .build()
        // The factory comes from the Room configuration, so the builder decides which SQLite
        // implementation opens the file.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Lists every table whose writes notify observers. The two empty maps mean no table is
     * shadowed and no view depends on these tables. A table missing from this list would change
     * without waking the queries that watch it.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, HashMap<String, String>(0), HashMap<String, Set<String>>(0), "user", "user_billing", "card_type", "document_type", "passenger", "passenger_reduced", "reduced", "carrier_type", "carrier", "app_settings", "sale_company", "sale_price_list", "sale_item_description", "sale_contracts_with_depends", "sale_contract_description", "sale_price", "luggage", "cico", "sale_tariff", "sale_tariff_profile", "sale_profile", "rail_stops", "sale_additional_attris", "sale_tariff_to_contract", "wallet_transaction", "tsd_stop", "tsd_line", "claim_draft", "stop_on_route_resources", "sale_definition_attris", "qr_trip", "registry_qr", "TicketTimer", "sale_contracts_restriction")

    /**
     * Deletes every row of the 34 tables in one transaction, then shrinks the file. The tables
     * themselves, and room_master_table, stay as they are.
     */
    override fun clearAllTables() {
        // Room's check fails the call when it runs on the main thread, unless the builder allowed
        // main-thread queries.
        assertNotMainThread()
        // Taking writableDatabase opens the file. On the first access, that runs the create,
        // upgrade and validation path above.
        val db = openHelper.writableDatabase
        try {
            // The transaction is begun through RoomDatabase rather than on db directly. The
            // invalidation tracker therefore sees the deletes and notifies observers once the
            // transaction ends.
            beginTransaction()
            // No foreign keys exist, so the tables can be emptied in any order. DELETE leaves
            // sqlite_sequence alone, so AUTOINCREMENT tables keep counting: if passenger ids
            // reached 7, the next passenger inserted after clearing gets 8.
            db.execSQL("DELETE FROM `user`")
            db.execSQL("DELETE FROM `user_billing`")
            db.execSQL("DELETE FROM `card_type`")
            db.execSQL("DELETE FROM `document_type`")
            db.execSQL("DELETE FROM `passenger`")
            db.execSQL("DELETE FROM `passenger_reduced`")
            db.execSQL("DELETE FROM `reduced`")
            db.execSQL("DELETE FROM `carrier_type`")
            db.execSQL("DELETE FROM `carrier`")
            db.execSQL("DELETE FROM `app_settings`")
            db.execSQL("DELETE FROM `sale_company`")
            db.execSQL("DELETE FROM `sale_price_list`")
            db.execSQL("DELETE FROM `sale_item_description`")
            db.execSQL("DELETE FROM `sale_contracts_with_depends`")
            db.execSQL("DELETE FROM `sale_contract_description`")
            db.execSQL("DELETE FROM `sale_price`")
            db.execSQL("DELETE FROM `luggage`")
            db.execSQL("DELETE FROM `cico`")
            db.execSQL("DELETE FROM `sale_tariff`")
            db.execSQL("DELETE FROM `sale_tariff_profile`")
            db.execSQL("DELETE FROM `sale_profile`")
            db.execSQL("DELETE FROM `rail_stops`")
            db.execSQL("DELETE FROM `sale_additional_attris`")
            db.execSQL("DELETE FROM `sale_tariff_to_contract`")
            db.execSQL("DELETE FROM `wallet_transaction`")
            db.execSQL("DELETE FROM `tsd_stop`")
            db.execSQL("DELETE FROM `tsd_line`")
            db.execSQL("DELETE FROM `claim_draft`")
            db.execSQL("DELETE FROM `stop_on_route_resources`")
            db.execSQL("DELETE FROM `sale_definition_attris`")
            db.execSQL("DELETE FROM `qr_trip`")
            db.execSQL("DELETE FROM `registry_qr`")
            db.execSQL("DELETE FROM `TicketTimer`")
            db.execSQL("DELETE FROM `sale_contracts_restriction`")
            // Marks success only after all 34 deletes. If any of them throws, endTransaction in
            // finally rolls back, and no table is left half cleared.
            setTransactionSuccessful()
        } finally {
            // Commits or rolls back according to the success mark, and lets the invalidation
            // tracker react.
            endTransaction()
            // A full WAL checkpoint copies the journal into the main file, so the deleted pages
            // are no longer held in the log. The cursor is closed at once, since the result is not
            // used.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction. When clearAllTables is called within an
            // outer transaction, endTransaction has closed only the nested one, so inTransaction
            // is still true and the vacuum is skipped.
            if (!db.inTransaction()) {
                // Rebuilds the file without the freed pages, so the database shrinks once the rows
                // are gone.
                db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Tells Room, for each DAO class, which type converters must be supplied to the builder. Every
     * list is empty, so none of the 16 classes requires a converter.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val typeConverters = HashMap<Class<*>, List<Class<*>>>()
        typeConverters[UserRepository::class.java] = emptyList()
        typeConverters[UserBillingDao::class.java] = emptyList()
        typeConverters[PassengerStore::class.java] = emptyList()
        typeConverters[CarrierDao::class.java] = emptyList()
        typeConverters[AppSettingsDao::class.java] = emptyList()
        typeConverters[ProfileDao::class.java] = emptyList()
        typeConverters[LuggageDao::class.java] = emptyList()
        typeConverters[ValidationEventSource::class.java] = emptyList()
        typeConverters[ZendaVikDao::class.java] = emptyList()
        typeConverters[WalletTransactionDao::class.java] = emptyList()
        typeConverters[StopDao::class.java] = emptyList()
        typeConverters[LorveZoDao::class.java] = emptyList()
        typeConverters[MelreRixDao::class.java] = emptyList()
        // ObjectCallback is listed here although no accessor in this class returns it; it too
        // requires no converter.
        typeConverters[ObjectCallback::class.java] = emptyList()
        typeConverters[RegistryQrDao::class.java] = emptyList()
        typeConverters[TicketTimerDao::class.java] = emptyList()
        return typeConverters
    }

    /**
     * No auto-migration needs a spec object.
     */
    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * No auto-migrations are generated. Any upgrade path to version 48 has to come from Migration
     * objects the builder receives, or from the builder's destructive fallback.
     */
    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = emptyList()

    /**
     * Every accessor follows the same double-checked pattern. It returns the cached DAO without
     * locking when the field is set; otherwise it locks on the database, checks again, and builds
     * the DAO only if the field is still null. Two threads racing on the first call therefore end
     * up with one shared DAO.
     */
    override fun getTicketTimerDao(): TicketTimerDao {
        // Fast path: no lock is taken once the DAO exists.
        _ticketTimerDao?.let { return it }
        // Locks on the database object itself, the monitor all fifteen accessors share, so
        // building one DAO briefly blocks the first call to another accessor.
        return synchronized(this) {
            // Each DAO receives this database, so every DAO runs on the one open helper and shares
            // its transactions.
            _ticketTimerDao ?: TicketTimerDao_Impl(this).also { _ticketTimerDao = it }
        }
    }

    /**
     * Returns a UserDaoImpl typed as UserRepository, cached in _userDao.
     */
    override fun getUserRepository(): UserRepository {
        _userDao?.let { return it }
        return synchronized(this) {
            _userDao ?: UserDaoImpl(this).also { _userDao = it }
        }
    }

    /**
     * Builds UserBillingDaoImpl once and keeps it in _userBillingDao.
     */
    override fun getUserBillingDao(): UserBillingDao {
        _userBillingDao?.let { return it }
        return synchronized(this) {
            _userBillingDao ?: UserBillingDaoImpl(this).also { _userBillingDao = it }
        }
    }

    /**
     * The PassengerStore is served by the PassengerDaoImpl held in _passengerDao.
     */
    override fun getPassengerStore(): PassengerStore {
        _passengerDao?.let { return it }
        return synchronized(this) {
            _passengerDao ?: PassengerDaoImpl(this).also { _passengerDao = it }
        }
    }

    /**
     * Caches CarrierDaoImpl in _carrierDao on first use.
     */
    override fun getCarrierDao(): CarrierDao {
        _carrierDao?.let { return it }
        return synchronized(this) {
            _carrierDao ?: CarrierDaoImpl(this).also { _carrierDao = it }
        }
    }

    /**
     * Caches AppSettingsDaoImpl in _appSettingsDao on first use.
     */
    override fun getAppSettingsDao(): AppSettingsDao {
        _appSettingsDao?.let { return it }
        return synchronized(this) {
            _appSettingsDao ?: AppSettingsDaoImpl(this).also { _appSettingsDao = it }
        }
    }

    /**
     * Returns the SaleDao cached in _saleDao, so callers of ProfileDao work with that object.
     */
    override fun getProfileDao(): ProfileDao {
        _saleDao?.let { return it }
        return synchronized(this) {
            _saleDao ?: SaleDao(this).also { _saleDao = it }
        }
    }

    /**
     * Caches LuggageDaoImpl in _luggageDao on first use.
     */
    override fun getLuggageDao(): LuggageDao {
        _luggageDao?.let { return it }
        return synchronized(this) {
            _luggageDao ?: LuggageDaoImpl(this).also { _luggageDao = it }
        }
    }

    /**
     * ValidationEventSource is served by the CicoDaoImpl cached in _cicoDao.
     */
    override fun getValidationEventSource(): ValidationEventSource {
        _cicoDao?.let { return it }
        return synchronized(this) {
            _cicoDao ?: CicoDaoImpl(this).also { _cicoDao = it }
        }
    }

    /**
     * Caches ZendaVikDaoImpl in _zendaVikDao on first use.
     */
    override fun getZendaVikDao(): ZendaVikDao {
        _zendaVikDao?.let { return it }
        return synchronized(this) {
            _zendaVikDao ?: ZendaVikDaoImpl(this).also { _zendaVikDao = it }
        }
    }

    /**
     * Caches WalletTransactionDao_Impl in _walletTransactionDao on first use.
     */
    override fun getWalletTransactionDao(): WalletTransactionDao {
        _walletTransactionDao?.let { return it }
        return synchronized(this) {
            _walletTransactionDao ?: WalletTransactionDao_Impl(this).also { _walletTransactionDao = it }
        }
    }

    /**
     * The StopDao handed out is a StopLineDao, cached in _stopDao.
     */
    override fun getStopDao(): StopDao {
        _stopDao?.let { return it }
        return synchronized(this) {
            _stopDao ?: StopLineDao(this).also { _stopDao = it }
        }
    }

    /**
     * Caches LorveZoDaoImpl in _lorveZoDao on first use.
     */
    override fun getLorveZoDao(): LorveZoDao {
        _lorveZoDao?.let { return it }
        return synchronized(this) {
            _lorveZoDao ?: LorveZoDaoImpl(this).also { _lorveZoDao = it }
        }
    }

    /**
     * Caches MelreRixDaoImpl in _melreRixDao on first use.
     */
    override fun getMelreRixDao(): MelreRixDao {
        _melreRixDao?.let { return it }
        return synchronized(this) {
            _melreRixDao ?: MelreRixDaoImpl(this).also { _melreRixDao = it }
        }
    }

    /**
     * The last accessor. Like the others it never clears its field, so the DAO lives as long as
     * this database object.
     */
    override fun getRegistryQrDao(): RegistryQrDao {
        _registryQrDao?.let { return it }
        return synchronized(this) {
            _registryQrDao ?: RegistryQrDao_Impl(this).also { _registryQrDao = it }
        }
    }

}
