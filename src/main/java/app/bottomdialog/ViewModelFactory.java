/*
 * Holds one static creation method per screen ViewModel. Each method takes that ViewModel's
 * dependencies as parameters and forwards them unchanged, in the same order, to its constructor,
 * returning a new instance on every call. Nothing is checked, cached or kept, so the class has no
 * state and calls may come in any order. Parameter names often differ from their types; the type
 * decides which constructor slot a value fills. Two creators take no arguments at all.
 */
package app.bottomdialog;

import android.app.Application;

import app.transactions.ZonesDictionaryDependencies;

import app.repository.ClaimRepository;
import app.repository.NewClaimValidator;
import app.repository.PhoneCountryFormatter;
import app.instance.UserManager;
import app.feature.FeatureFlags;
import app.client.ClientConfiguration;
import app.location.AuthViewModel;
import app.location.EncryptedPrefsStore;
import app.location.LocationFinder;
import app.logarchive.ClipboardHolder;
import app.logarchive.TimeRepository;
import app.discount.DiscountDownloader;
import app.solbenex.TicketHandlerRepository;
import app.dates.DateUtils2;
import app.transactions.filter.FilterEvents;
import app.userstore.UserAccountProtoStore;
import app.resources.StringResources;
import app.domain.AppSettingsRepository;
import app.domain.CarrierRepository;
import app.domain.UserRepository;
import menu.MenuNavigator;
import quamedex.utils.ProductsUtils;
import quamedex.utils.TicketUtils;
import reminder.alarm.AlarmScheduler;
import sale.repository.BuyRepository;
import sale.repository.EmvCardsRepository;
import sale.repository.InvoiceRepository;
import sale.repository.ProductRepository;
import sale.repository.SaleTransactionsRepository;
import sale.repository.BannerRepository;
import sale.repository.TicketIconResolver;
import sale.repository.VehicleRepository;

import app.di.ViewModelFactoryModule;

import app.dialog.DialogInteractor;
import kotlinx.coroutines.CoroutineDispatcher;
import com.google.android.gms.tasks.Task;
import inputfilter.CharacterInputFilter;

import pl.fenteto.innompa.module.core.ui.bottom_dialog.BottomDialogFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.bugs.BugsViewModel;
import pl.fenteto.innompa.module.core.ui.carrier.add.CarrierCardViewModel;
import pl.fenteto.innompa.module.core.ui.carrier.details.CarrierDetailsViewModel;
import pl.fenteto.innompa.module.core.ui.carrier.edit.CarrierEditViewModel;
import pl.fenteto.innompa.module.core.ui.carrier.main.CarrierMainViewModel;
import pl.fenteto.innompa.module.core.ui.change_password.ChangePasswordViewModel;
import pl.fenteto.innompa.module.core.ui.claim.ClaimViewModel;
import pl.fenteto.innompa.module.core.ui.claim.form_of_payment.FormOfPaymentViewModel;
import pl.fenteto.innompa.module.core.ui.claim.response_method.ResponseMethodViewModel;
import pl.fenteto.innompa.module.core.ui.claim_dialogs.ClaimDialogViewModel;
import pl.fenteto.innompa.module.core.ui.consents.ConsentsViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.account.ConsentsFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.account.FillDataFragmentViewModel;
import pl.fenteto.innompa.module.core.ui.fragments.account.PhotoFragmentViewModel;
import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.ConsentsRepository;
import pl.fenteto.module.network.repository.DictionaryRepository;
import pl.fenteto.module.network.repository.IdempotenceRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.PinRepository;
import pl.fenteto.module.network.repository.RemoteLogRepository;
import pl.fenteto.module.network.repository.TSPRepository;
import pl.fenteto.module.network.repository.UserAccountRepository;
import pl.fenteto.module.network.repository.UserDataRepository;
import pl.fenteto.module.network.repository.WalletRepository;
import pl.fenteto.spo.mob.lib.spoapiclient.idempotence.IdempotenceManager;
import pl.fenteto.spo.mob.quamedex.ui.sale.choose_method.ChoosePayMethodViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.companies.CompaniesViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.dialogs.BlikDialogViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.main.buy_tickets.BuyTicketsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.main.my_tickets.MyTicketsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.sale.types.TypesViewModel;
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsBottomSheetViewModel;
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.TicketDetailsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.ticket_details_qr.trip_on_rails.NearestZalriZoViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.TransactionViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.DynamicDetailsSheetViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.NonFinancialDetailsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.details.TransactionDetailsViewModel;
import pl.fenteto.spo.mob.quamedex.ui.transaction.filter.FilterDialogViewModel;

/**
 * Has no fields; every member is a static creator.
 */
public final class ViewModelFactory implements ViewModelFactoryModule {

	/**
	 * {@link DynamicDetailsSheetViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static DynamicDetailsSheetViewModel createDynamicDetailsSheetViewModel(TimeRepository scope,
																				  MenuNavigator binRepository,
																				  DictionaryRepository saleTransactionSummaryUtils,
																				  DateUtils2 stethoClient,
																				  InvoiceRepository localStorageEntryPoint,
																				  UserManager entryPoint) {
		// Forwards a TimeRepository, MenuNavigator, DictionaryRepository, DateUtils2,
		// InvoiceRepository and UserManager in that order; nothing is null-checked, so a null
		// reaches the constructor unchanged.
		return new DynamicDetailsSheetViewModel(scope, binRepository, saleTransactionSummaryUtils,
				stethoClient, localStorageEntryPoint, entryPoint);
	}

	/**
	 * {@link NonFinancialDetailsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static NonFinancialDetailsViewModel createNonFinancialDetailsViewModel(DateUtils2 dateUtils, TimeRepository application) {
		// Takes a DateUtils2 and then a TimeRepository, the reverse of the order in which
		// createTransactionDetailsViewModel takes those two types.
		return new NonFinancialDetailsViewModel(dateUtils, application);
	}

	/**
	 * {@link TransactionDetailsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static TransactionDetailsViewModel createTransactionDetailsViewModel(SaleTransactionsRepository saleTransactionsRepository,
																				DictionaryRepository dictionaryRepository,
																				ProductRepository productRepository, TimeRepository timeRepository,
																				DateUtils2 dateUtils2,
																				TicketIconResolver ticketIconResolver) {
		// Six arguments of distinct types, ending with a TicketIconResolver; the BuyTickets,
		// MyTickets, Types and TicketDetails creators also receive that type.
		return new TransactionDetailsViewModel(saleTransactionsRepository, dictionaryRepository,
				productRepository, timeRepository, dateUtils2, ticketIconResolver);
	}

	/**
	 * {@link FilterDialogViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static FilterDialogViewModel createFilterDialogViewModel(
			Application application, FilterEvents filterRepository,
			DictionaryRepository authViewModel, DateUtils2 dateUtils,
			MMMRepository trainTrip, TimeRepository repository) {
		// Takes the Application first, plus the FilterEvents type that createTransactionViewModel
		// also receives; this method does not tie the two together.
		return new FilterDialogViewModel(application, filterRepository, authViewModel, dateUtils, trainTrip, repository);
	}

	/**
	 * {@link BottomDialogFragmentViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static BottomDialogFragmentViewModel createBottomDialogFragmentViewModel() {
		// No dependencies: each call builds a separate instance, so two calls give two distinct
		// objects.
		return new BottomDialogFragmentViewModel();
	}

	/**
	 * {@link BugsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static BugsViewModel createBugsViewModel(TimeRepository tripDetailsRepository, UserManager stethoClient,
													RemoteLogRepository vehicleManager) {
		// Forwards TimeRepository, UserManager and RemoteLogRepository; no other creator here
		// takes RemoteLogRepository.
		return new BugsViewModel(tripDetailsRepository, stethoClient, vehicleManager);
	}

	/**
	 * {@link CarrierCardViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static CarrierCardViewModel createCarrierCardViewModel(CarrierRepository timeInterface,
																  PinRepository downloaderRepository,
																  UserManager phoneNumberValidator, Application phoneCountryFormatter) {
		// Forwards CarrierRepository, PinRepository, UserManager and Application; no other creator
		// takes CarrierRepository or PinRepository.
		return new CarrierCardViewModel(timeInterface, downloaderRepository, phoneNumberValidator, phoneCountryFormatter);
	}


	/**
	 * {@link CarrierDetailsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static CarrierDetailsViewModel createCarrierDetailsViewModel(UserDataRepository timeRepository, UserManager phoneNumberValidator,
																		AppSettingsRepository phoneCountryFmt) {
		// Takes UserDataRepository, UserManager and AppSettingsRepository; AppSettingsRepository
		// appears in no other creator.
		return new CarrierDetailsViewModel(timeRepository, phoneNumberValidator, phoneCountryFmt);
	}

	/**
	 * {@link CarrierEditViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static CarrierEditViewModel createCarrierEditViewModel() {
		// The second argument-free creator; like the bottom dialog one, it returns a new instance
		// on each call and shares nothing.
		return new CarrierEditViewModel();
	}


	/**
	 * {@link CarrierMainViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static CarrierMainViewModel createCarrierMainViewModel(UserDataRepository timeInterface, FeatureFlags downloaderRepository,
																  UserManager phoneNumberValidator) {
		// Forwards UserDataRepository, FeatureFlags and UserManager; FeatureFlags fields are
		// final, so the ViewModel sees the switch values fixed when that object was built.
		return new CarrierMainViewModel(timeInterface, downloaderRepository, phoneNumberValidator);
	}

	/**
	 * {@link ChangePasswordViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static ChangePasswordViewModel createChangePasswordViewModel(
			ClientConfiguration binRepository,
			EncryptedPrefsStore repository) {
		// Two dependencies only, a ClientConfiguration and an EncryptedPrefsStore, and no other
		// creator takes either.
		return new ChangePasswordViewModel(binRepository, repository);
	}

	/**
	 * {@link ClaimViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static ClaimViewModel createClaimViewModel(PhoneCountryFormatter TimeInterface,
													  ClaimRepository downloaderRepository, IdempotenceRepository downloaderRepository1,
													  IdempotenceManager dfUtils,
													  UserDataRepository binRepository, UserAccountRepository application,
													  UserRepository userRepository, NewClaimValidator dateUtils,
													  DialogInteractor stethoClient, FeatureFlags api, UserManager localStorageEntryPoint,
													  TimeRepository claimsSaveDataConverter) {
		// Twelve arguments, all of distinct types, so a call site that mixes up their order fails
		// to compile instead of wiring the wrong object into a slot.
		return new ClaimViewModel(TimeInterface, downloaderRepository, downloaderRepository1, dfUtils, binRepository, application,
				userRepository, dateUtils, stethoClient, api, localStorageEntryPoint, claimsSaveDataConverter);
	}

	/**
	 * {@link FormOfPaymentViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static FormOfPaymentViewModel createFormOfPaymentViewModel(ClaimRepository binRepository) {
		// Takes just a ClaimRepository; createResponseMethodViewModel has the same single
		// dependency, and ClaimViewModel also receives that type.
		return new FormOfPaymentViewModel(binRepository);
	}

	/**
	 * {@link ResponseMethodViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static ResponseMethodViewModel createResponseMethodViewModel(ClaimRepository binRepository) {
		// Same shape as the form-of-payment creator: one ClaimRepository forwarded and one new
		// instance returned.
		return new ResponseMethodViewModel(binRepository);
	}

	/**
	 * {@link ClaimDialogViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static ClaimDialogViewModel createClaimDialogViewModel(DialogInteractor binRepository) {
		// Only a DialogInteractor; the same type also goes to ClaimViewModel and
		// SearchRailStopsViewModel.
		return new ClaimDialogViewModel(binRepository);
	}

	/**
	 * {@link ConsentsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static ConsentsViewModel createConsentsViewModel(ConsentsRepository binRepository,
															UserDataRepository Consents, UserManager cryptoBinRepository,
															TimeRepository cryptoSessionRepository,
															DateUtils2 TimeRepository,
															MenuNavigator placeRepository,
															TicketHandlerRepository CicoDataTo,
															DiscountDownloader accountRepository,
															MMMRepository repositoryRepository,
															CiCoRepository discountsRepository) {
		// Ten arguments of ten distinct types, from ConsentsRepository through CiCoRepository,
		// forwarded in declaration order.
		return new ConsentsViewModel(binRepository, Consents, cryptoBinRepository, cryptoSessionRepository,
				TimeRepository, placeRepository, CicoDataTo, accountRepository, repositoryRepository, discountsRepository);
	}

	/**
	 * {@link ConsentsFragmentViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static ConsentsFragmentViewModel createConsentsFragmentViewModel(ConsentsRepository binRepository,
																			TimeRepository timeRepository, DateUtils2 cryptoSessionRepository,
																			MMMRepository TimeRepository) {
		// A subset of ConsentsViewModel's dependencies: ConsentsRepository, TimeRepository,
		// DateUtils2 and MMMRepository, all four of which that creator also takes.
		return new ConsentsFragmentViewModel(binRepository, timeRepository, cryptoSessionRepository, TimeRepository);
	}

	/**
	 * {@link FillDataFragmentViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static FillDataFragmentViewModel createFillDataFragmentViewModel(Application binRepository,
																	PhoneCountryFormatter Consents, CharacterInputFilter cryptoBinRepository) {
		// Forwards Application, PhoneCountryFormatter and CharacterInputFilter; no other creator
		// uses CharacterInputFilter.
		return new FillDataFragmentViewModel(binRepository, Consents, cryptoBinRepository);
	}

	/**
	 * {@link PhotoFragmentViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static PhotoFragmentViewModel createPhotoFragmentViewModel(Application binRepository) {
		// Needs only the Application.
		return new PhotoFragmentViewModel(binRepository);
	}

	/**
	 * {@link ChoosePayMethodViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static ChoosePayMethodViewModel createChoosePayMethodViewModel(BuyRepository repository,
																		  EmvCardsRepository Consents,
																		  UserAccountRepository cryptoBinRepository, WalletRepository cryptoSessionRepository,
																		  Task<Boolean> placeRepository,
																		  UserAccountProtoStore binRepository,
																		  FeatureFlags environmentInfo, UserManager TimeInterface) {
		// Eight arguments. The Task<Boolean> is handed over as the Task object itself rather than
		// its result, so this method never waits for it to complete.
		return new ChoosePayMethodViewModel(repository, Consents, cryptoBinRepository, cryptoSessionRepository, placeRepository,
				binRepository, environmentInfo, TimeInterface);
	}

	/**
	 * {@link CompaniesViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static CompaniesViewModel createCompaniesViewModel(Application binRepository,
															  ProductRepository Consents, CoroutineDispatcher cryptoBinRepository) {
		// The caller supplies the CoroutineDispatcher, as it does for the MyTickets and
		// TicketDetails creators, so the dispatcher is chosen outside the ViewModel.
		return new CompaniesViewModel(binRepository, Consents, cryptoBinRepository);
	}

	/**
	 * {@link BlikDialogViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static BlikDialogViewModel createBlikDialogViewModel(ClipboardHolder binRepository) {
		// A single ClipboardHolder dependency, which no other creator takes.
		return new BlikDialogViewModel(binRepository);
	}

	/**
	 * {@link BuyTicketsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static BuyTicketsViewModel createBuyTicketsViewModel(ProductRepository binRepository,
																SaleTransactionsRepository Consents, TimeRepository cryptoBinRepository,
																ProductsUtils cryptoSessionRepository,
																MMMRepository TimeRepository, TicketIconResolver placeRepository,
																AuthViewModel dateUtils, UserManager eventUtils,
																DateUtils2 repository) {
		// Nine arguments of distinct types; AuthViewModel is passed in as an ordinary dependency,
		// as it also is for MyTickets and TicketDetails.
		return new BuyTicketsViewModel(binRepository, Consents, cryptoBinRepository, cryptoSessionRepository,
				TimeRepository, placeRepository, dateUtils, eventUtils, repository);
	}

	/**
	 * {@link MyTicketsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static MyTicketsViewModel createMyTicketsViewModel(ProductRepository Consents, CiCoRepository cryptoBinRepository,
															  MMMRepository cryptoSessionRepository,
															  ProductsUtils customerBinRepository, TimeRepository placeRepository,
															  TicketUtils TimeInterface, DateUtils2 repository,
															  TicketIconResolver discountUtils, AuthViewModel accountRepository,
															  CoroutineDispatcher eventUtils) {
		// Ten arguments ending with a CoroutineDispatcher; unlike BuyTickets it takes
		// CiCoRepository and TicketUtils, but no SaleTransactionsRepository or UserManager.
		return new MyTicketsViewModel(Consents, cryptoBinRepository, cryptoSessionRepository, customerBinRepository,
				placeRepository, TimeInterface, repository, discountUtils, accountRepository, eventUtils);
	}

	/**
	 * {@link SearchRailStopsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static SearchRailStopsViewModel createSearchRailStopsViewModel(DialogInteractor binRepository, TSPRepository Consents,
																		  ProductRepository cryptoBinRepository, TicketUtils cryptoSessionRepository,
																		  DateUtils2 dateUtils) {
		// Forwards DialogInteractor, TSPRepository, ProductRepository, TicketUtils and DateUtils2
		// in that order.
		return new SearchRailStopsViewModel(binRepository, Consents, cryptoBinRepository, cryptoSessionRepository, dateUtils);
	}

	/**
	 * {@link TypesViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static TypesViewModel createTypesViewModel(Application binRepository, ProductRepository cryptoBinRepository,
													  MMMRepository cryptoSessionRepository,
													  MenuNavigator placeRepository, ProductsUtils ticketsUtils,
													  TicketIconResolver eventUtils) {
		// Forwards Application, ProductRepository, MMMRepository, MenuNavigator, ProductsUtils and
		// TicketIconResolver in that order.
		return new TypesViewModel(binRepository, cryptoBinRepository, cryptoSessionRepository, placeRepository, ticketsUtils, eventUtils);
	}

	/**
	 * {@link TicketDetailsBottomSheetViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static TicketDetailsBottomSheetViewModel createTicketDetailsBottomSheetViewModel(MenuNavigator binRepository) {
		// Only a MenuNavigator, which TicketDetailsViewModel also receives.
		return new TicketDetailsBottomSheetViewModel(binRepository);
	}

	/**
	 * {@link TicketDetailsViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static TicketDetailsViewModel createTicketDetailsViewModel(Application Consents, UserDataRepository repository,
																	  ProductRepository user, MMMRepository cryptoBinRepository,
																	  CiCoRepository cryptoSessionRepository,
																	  TSPRepository placeRepository, UserManager TimeRepository,
																	  TicketUtils TicketRepository, VehicleRepository eventUtils,
																	  DictionaryRepository dateUtils, CiCoRepository dateUtils2,
																	  LocationFinder repositoryRepository, MenuNavigator discountUtils,
																	  TimeRepository accountRepository, ProductsUtils eventRepository,
																	  AuthViewModel TicketHandlerRepository, AlarmScheduler locationFinder,
																	  DateUtils2 mapUtils, TicketHandlerRepository dateUtils3,
																	  TicketIconResolver navigationUtils, StringResources cicoDataTokenUseCase,
																	  UserAccountProtoStore createTicketMultimodalPathUseCase,
																	  BannerRepository application,
																	  ZonesDictionaryDependencies compositionRoot,
																	  CoroutineDispatcher entryPoint) {
		// The largest creator, with twenty-five arguments forwarded in the same order.
		// CiCoRepository fills both the fifth and the eleventh slot, so those two can be swapped
		// at a call site without a compile error; every other argument has a type of its own.
		return new TicketDetailsViewModel(Consents, repository, user, cryptoBinRepository, cryptoSessionRepository, placeRepository,
				TimeRepository, TicketRepository, eventUtils, dateUtils, dateUtils2, repositoryRepository, discountUtils,
				accountRepository, eventRepository, TicketHandlerRepository, locationFinder, mapUtils, dateUtils3, navigationUtils,
				cicoDataTokenUseCase, createTicketMultimodalPathUseCase, application, compositionRoot, entryPoint);
	}

	/**
	 * {@link NearestZalriZoViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static NearestZalriZoViewModel createNearestZalriZoViewModel(LocationFinder binRepository,
																			  MMMRepository Consents, CiCoRepository cryptoBinRepository, TSPRepository consents,
																			  ProductRepository cryptoSessionRepository,
																			  AlarmScheduler customerBinRepository, TicketHandlerRepository TimeRepository,
																			  ProductsUtils dateUtils) {
		// Eight arguments of distinct types; LocationFinder and AlarmScheduler are shared only
		// with TicketDetailsViewModel.
		return new NearestZalriZoViewModel(binRepository, Consents, cryptoBinRepository, consents, cryptoSessionRepository,
				customerBinRepository, TimeRepository, dateUtils);
	}

	/**
	 * {@link TransactionViewModel}
	 *
	 * @return viewModel - factory
	 */
	public static TransactionViewModel createTransactionViewModel(MenuNavigator binRepository,
																  FilterEvents Consents, CiCoRepository cryptoBinRepository) {
		// Forwards MenuNavigator, FilterEvents and CiCoRepository; createFilterDialogViewModel
		// also receives FilterEvents.
		return new TransactionViewModel(binRepository, Consents, cryptoBinRepository);
	}
}
