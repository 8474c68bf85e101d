/*
 * Lets the user enter a departure stop, an arrival stop and, for "Single" contracts, a date, then
 * asks the SearchRailStopsViewModel for rail connections and shows them. Stop names arrive through
 * onTextReceived and dates through onDateSelected. Both write into the input fields and call
 * search, which resolves the typed names to stop ids and launches a coroutine on the view model.
 * Results come back through the railConnections LiveData observed in setupViews, which switches
 * between the animation view, the result list and the empty panel. The binding is set only in
 * createContentView, and bindData, search and setDate throw without it, so createContentView has
 * to run first.
 */
package app.rail.search;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.ixmenix.AppHelpers;
import app.dates.DateUtils2;
import app.list2.ListWithFooterAdapter;
import app.logarchive.TimeRepository;
import app.rail.ui.RailConnectionAdapter;
import app.rail.ui.RailConnectionRemoveListener;
import app.zendavik.ZendaVik;
import app.ui.datetimepicker.DateSelectionListener;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import menu.MenuNavigator;
import model.ClockSource;
import tickets.CallbackObserver;
import ui.binding2.MainScreenBinding;

import pl.fenteto.module.network.models.tpe.connection.ConnectionStopToStopParams;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.BuyRailTicketActivity;
import pl.fenteto.spo.mob.quamedex.ui.sale.rail.SearchRailStopsViewModel;

public final class RailSearchFragment extends HiltInjectedFragmentA implements TextResultListener, RailConnectionRemoveListener, DateSelectionListener {
	public final ClockSource args;
	public final Lazy viewModelDelegate;
	public MainScreenBinding binding;
	public RailConnectionAdapter resultsAdapter;
	/**
	 * Display form of the chosen date in the pattern dd.MM.yyyy HH:mm, written into the date field
	 * by setDate.
	 */
	public String dateText;
	/**
	 * Date-time sent in connection queries, in the pattern yyyy-MM-dd'T'HH:mm:ss. It starts from
	 * TimeRepository's current date and is replaced by each setDate.
	 */
	public String isoDateTime;
	/**
	 * Last chosen date. It starts as Calendar.getInstance(), which reads the device clock rather
	 * than TimeRepository, and bindData shows it for Single contracts.
	 */
	public Calendar selectedDateTime;
	/**
	 * Three-state target for the next stop name: TRUE fills the from field, FALSE fills the to
	 * field, and null fills neither. onTextReceived resets it to null after use.
	 */
	public Boolean editingFromStop;
	public final DateUtils2 dateFormatter;
	/**
	 * Index given to the from-stop field's click listener in bindData. The to-stop and date fields
	 * use 1 and 2.
	 */
	public static final int DEFAULT_INDEX = 0;

	/**
	 * The view model is only wrapped in a lazy delegate here. It is created on the first
	 * getViewModel call, from the store, the factory and the activity's creation extras.
	 */
	public RailSearchFragment(ClockSource args, TimeRepository timeRepository) {
		this.args = args;
		this.viewModelDelegate = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SearchRailStopsViewModel.class), new ViewModelStoreGetter(this), () -> this.requireActivity().getDefaultViewModelCreationExtras(), new ViewModelFactoryGetter(this));
		Date date = timeRepository.currentDate();
		String currentIsoDateTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
		Intrinsics.checkNotNullExpressionValue(currentIsoDateTime, "sdfTo.format(date)");
		this.isoDateTime = currentIsoDateTime;
		this.selectedDateTime = Calendar.getInstance();
		this.dateFormatter = new DateUtils2();
	}

	/**
	 * A null text returns at once, before editingFromStop is reset or search runs, so the pending
	 * target stays set. Otherwise the name goes into whichever field editingFromStop points at,
	 * and search runs even when neither field was written.
	 */
	@Override
	public final void onTextReceived(String text) {
		if (text == null) {
			return;
		} else {
			if (Intrinsics.areEqual(this.editingFromStop, Boolean.TRUE)) {
				MainScreenBinding binding = this.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((TextInputEditText) binding.panelTwo).setText(text);
			} else if (Intrinsics.areEqual(this.editingFromStop, Boolean.FALSE)) {
				MainScreenBinding binding = this.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((TextInputEditText) binding.groupThree).setText(text);
			}
		}
		// This is cleared before search, so a later text that arrives without a new target writes
		// no field.
		this.editingFromStop = null;
		search();
	}

	/**
	 * Inflates the layout and looks up its ten required child views in a fixed order, building
	 * MainScreenBinding only when all of them are found. id always holds the last id looked up, so
	 * when a lookup fails the exception names that first missing view.
	 */
	@Override
	public final View createContentView() {
		View view = getLayoutInflater().inflate(pl.fenteto.innompa.m2go.R.layout.fragment_rail_search_route, null, false);
		int id = pl.fenteto.innompa.m2go.R.id.search_rail_date;
		TextInputLayout groupOne = (TextInputLayout) ViewBindings.findChildViewById(view, id);
		if (groupOne != null) {
			id = pl.fenteto.innompa.m2go.R.id.search_rail_et_date;
			TextInputEditText groupTwo = (TextInputEditText) ViewBindings.findChildViewById(view, id);
			if (groupTwo != null) {
				id = pl.fenteto.innompa.m2go.R.id.search_rail_et_from_stop;
				TextInputEditText panelTwo = (TextInputEditText) ViewBindings.findChildViewById(view, id);
				if (panelTwo != null) {
					id = pl.fenteto.innompa.m2go.R.id.search_rail_et_to_stop;
					TextInputEditText groupThree = (TextInputEditText) ViewBindings.findChildViewById(view, id);
					if (groupThree != null) {
						id = pl.fenteto.innompa.m2go.R.id.search_rail_from_stop;
						TextInputLayout iconOne = (TextInputLayout) ViewBindings.findChildViewById(view, id);
						if (iconOne != null) {
							id = pl.fenteto.innompa.m2go.R.id.search_rail_ll_empty_results;
							LinearLayout panelOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
							if (panelOne != null) {
								id = pl.fenteto.innompa.m2go.R.id.search_rail_pb_loader;
								LottieAnimationView panelThree = (LottieAnimationView) ViewBindings.findChildViewById(view, id);
								if (panelThree != null) {
									id = pl.fenteto.innompa.m2go.R.id.search_rail_rv_results;
									RecyclerView iconTwo = (RecyclerView) ViewBindings.findChildViewById(view, id);
									if (iconTwo != null) {
										id = pl.fenteto.innompa.m2go.R.id.search_rail_to_stop;
										TextInputLayout groupThree2 = (TextInputLayout) ViewBindings.findChildViewById(view, id);
										if (groupThree2 != null) {
											id = pl.fenteto.innompa.m2go.R.id.search_rail_tv_company;
											TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
											if (titleText != null) {
												this.binding = new MainScreenBinding((ConstraintLayout) view, groupOne, groupTwo, panelTwo, groupThree, iconOne, panelOne, panelThree, iconTwo, groupThree2, titleText);
												ConstraintLayout constraintLayout = this.binding.resolveRoot();
												Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
												return constraintLayout;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * Wires the from, to and date fields to ZendaVikClickListener with indexes 0, 1 and 2, then
	 * creates the result adapter and attaches it to the list. The observer in setupViews depends
	 * on the adapter created here.
	 */
	@Override
	public final void bindData() {
		MainScreenBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TextInputEditText) binding.panelTwo).setOnClickListener(new ZendaVikClickListener(this, DEFAULT_INDEX));
		((TextInputEditText) binding.groupThree).setOnClickListener(new ZendaVikClickListener(this, 1));
		((TextInputEditText) binding.groupTwo).setOnClickListener(new ZendaVikClickListener(this, 2));
		TextInputLayout searchRailDate = (TextInputLayout) binding.groupOne;
		Intrinsics.checkNotNullExpressionValue(searchRailDate, "searchRailDate");
		AppHelpers.setVisible(searchRailDate, false);
		// The date row hidden just above is shown only when the contract type is exactly "Single".
		// setDate then fills the field and replaces isoDateTime with selectedDateTime's value, so
		// other contracts query with the construction-time date.
		if (Intrinsics.areEqual(this.args.getContractType(), "Single")) {
			TextInputLayout textInputLayout13 = (TextInputLayout) binding.groupOne;
			Intrinsics.checkNotNullExpressionValue(textInputLayout13, "searchRailDate");
			AppHelpers.setVisible(textInputLayout13, true);
			Calendar calendar = this.selectedDateTime;
			Intrinsics.checkNotNullExpressionValue(calendar, "_defaultDateTime");
			setDate(calendar);
		}
		Context context = requireContext();
		FragmentManager fragmentManager = getParentFragmentManager();
		this.resultsAdapter = new RailConnectionAdapter(context, this, fragmentManager);
		binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((RecyclerView) binding.iconTwo).setAdapter(this.resultsAdapter);
		RecyclerView recyclerView9 = (RecyclerView) binding.iconTwo;
		requireContext();
		// Orientation 1 is vertical, and the list is not reversed.
		recyclerView9.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
	}

	/**
	 * Observes railConnections through CallbackObserver with this fragment as the lifecycle owner,
	 * so updates arrive only while the fragment is started. Each emission hides the animation view
	 * and then chooses between the empty panel and the result list.
	 */
	@Override
	public final void setupViews() {
		LiveData data = getViewModel().railConnections;
		final class ResultsHandler extends Lambda implements Function1 {
			public ResultsHandler() {
				super(1);
			}

			@Override
			public final Object invoke(Object value) {
				List clustered = (List) value;
				final RailSearchFragment fragment = RailSearchFragment.this;
				MainScreenBinding binding = fragment.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((LottieAnimationView) binding.iconOne).setVisibility(4);
				// A null or empty list shows the empty panel and hides both the list and the
				// company name. Visibility 8 is GONE, 0 is VISIBLE, and the 4 used just above is
				// INVISIBLE.
				if (clustered == null || clustered.isEmpty()) {
					((RecyclerView) binding.iconTwo).setVisibility(8);
					binding.titleText.setVisibility(8);
					((LinearLayout) binding.panelOne).setVisibility(0);
				} else {
					((LinearLayout) binding.panelOne).setVisibility(8);
					((RecyclerView) binding.iconTwo).setVisibility(0);
					binding.titleText.setVisibility(0);
					binding.titleText.setText(fragment.args.getCompanyName());
					// Throws if bindData has not created the adapter before the first non-empty
					// emission.
					ListWithFooterAdapter railConnectionAdapter = fragment.resultsAdapter;
					if (railConnectionAdapter == null) {
						Intrinsics.throwUninitializedPropertyAccessException("adapter");
						throw null;
					}
					railConnectionAdapter.replaceItems(clustered);
				}
				return Unit.INSTANCE;
			}
		}
		ResultsHandler callback = new ResultsHandler();
		data.observe(this, new CallbackObserver(callback, 1));
	}

	/**
	 * The first call creates the model through the delegate's store and factory, and later calls
	 * return that same instance.
	 */
	public final SearchRailStopsViewModel getViewModel() {
		return (SearchRailStopsViewModel) this.viewModelDelegate.getValue();
	}

	/**
	 * Runs only when both stop fields hold text; otherwise it returns without touching the list or
	 * the animation view. Identical names, a null stop list, or a name that matches no stop all
	 * publish an empty list, which the observer turns into the empty panel. Only a resolved pair
	 * launches a query, which leaves the animation view visible until railConnections emits.
	 */
	public final void search() {
		MainScreenBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		if (!Intrinsics.areEqual(String.valueOf(((TextInputEditText) binding.panelTwo).getText()), "")) {
			binding = this.binding;
			if (binding == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			if (!Intrinsics.areEqual(String.valueOf(((TextInputEditText) binding.groupThree).getText()), "")) {
				binding = this.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((LinearLayout) binding.panelOne).setVisibility(8);
				binding = this.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				String valueOf = String.valueOf(((TextInputEditText) binding.panelTwo).getText());
				binding = this.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				// Identical from and to texts need no query. For example, "Central" in both fields
				// gives an empty result at once, without any stop lookup.
				if (Intrinsics.areEqual(valueOf, String.valueOf(((TextInputEditText) binding.groupThree).getText()))) {
					getViewModel().railConnections.setValue(EmptyList.INSTANCE);
					return;
				}
				binding = this.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((RecyclerView) binding.iconTwo).setVisibility(4);
				binding = this.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((LottieAnimationView) binding.iconOne).setVisibility(0);
				binding = this.binding;
				if (binding == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				binding.titleText.setText("");
				SearchRailStopsViewModel viewModel = getViewModel();
				ClockSource clockSource = this.args;
				String str = clockSource.getCompanyId();
				if (str == null) {
					str = "-1";
				}
				// Names are matched to the field text by exact, case-sensitive equality, and the
				// first stop in list order wins when names repeat. The field text is read again
				// from the binding on every step.
				Iterable stops = viewModel.findStops(str);
				if (stops != null) {
					// Look up the departure stop by the name entered in the "from" field
					Iterator iterator = stops.iterator();
					Object obj;
					while (true) {
						if (!iterator.hasNext()) {
							obj = null;
							break;
						}
						obj = iterator.next();
						String stopName = ((ZendaVik) obj).stopName;
						binding = this.binding;
						if (binding == null) {
							Intrinsics.throwUninitializedPropertyAccessException("binding");
							throw null;
						}
						if (Intrinsics.areEqual(stopName, String.valueOf(((TextInputEditText) binding.panelTwo).getText()))) {
							break;
						}
					}
					ZendaVik stop = (ZendaVik) obj;
					if (stop != null) {
						int stopId1 = stop.id;
						// Look up the arrival stop by the name entered in the "to" field
						Iterator iterator2 = stops.iterator();
						Object obj2;
						while (true) {
							if (!iterator2.hasNext()) {
								obj2 = null;
								break;
							}
							obj2 = iterator2.next();
							String stopName2 = ((ZendaVik) obj2).stopName;
							binding = this.binding;
							if (binding == null) {
								Intrinsics.throwUninitializedPropertyAccessException("binding");
								throw null;
							}
							if (Intrinsics.areEqual(stopName2, String.valueOf(((TextInputEditText) binding.groupThree).getText()))) {
								break;
							}
						}
						ZendaVik stop2 = (ZendaVik) obj2;
						if (stop2 != null) {
							int stopId2 = stop2.id;
							SearchRailStopsViewModel model = getViewModel();
							// The query carries the two resolved ids and isoDateTime, so its date
							// comes from the last setDate or, if none was made, from construction
							// time.
							ConnectionStopToStopParams params = new ConnectionStopToStopParams(stopId1, stopId2, this.isoDateTime, true, Integer.valueOf(15), Integer.valueOf(5), Integer.valueOf(4), null, null, null, null);
							// The connections are searched among the carrier's rail stops.
							RailStopLookupKt.useRailStops(model.tspRepository, stops);
							// The request runs in the view model's scope, not the fragment's, and
							// its result is not read in this method.
							kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new InvoiceRepository(model, params, null));
							return;
						}
					}
				}
				// Reached when findStops returns null or when either name matches no stop.
				getViewModel().railConnections.setValue(EmptyList.INSTANCE);
			}
		}
	}

	/**
	 * Stores the calendar and derives two text forms from it: the display text goes into the date
	 * field and the ISO text into later queries. It needs the binding, so it throws if called
	 * before createContentView.
	 */
	public final void setDate(Calendar calendar) {
		this.selectedDateTime = calendar;
		Date time = calendar.getTime();
		Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
		this.dateText = DateUtils2.formatDate("dd.MM.yyyy HH:mm", time);
		Date time2 = calendar.getTime();
		Intrinsics.checkNotNullExpressionValue(time2, "calendar.time");
		String formatted2 = DateUtils2.formatDate("yyyy-MM-dd'T'HH:mm:ss", time2);
		this.isoDateTime = formatted2;
		MainScreenBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((TextInputEditText) binding.groupTwo).setText(this.dateText);
	}

	/**
	 * A picked date runs search again at once, and a query follows only if both stop fields are
	 * filled.
	 */
	@Override
	public final void onDateSelected(Calendar calendar) {
		setDate(calendar);
		search();
	}

	/**
	 * Opens RailTicketDetailsFragment for the given code. It does nothing when the code is null,
	 * when the host is not BuyRailTicketActivity, or when canOpenMenu(true) refuses. It throws if
	 * the activity's navigator is unset.
	 */
	@Override
	public final void removeConnection(Integer requestCode) {
		if (requestCode == null) {
			return;
		} else {
			androidx.fragment.app.FragmentActivity activity = getActivity();
			BuyRailTicketActivity railTicketActivity = activity instanceof BuyRailTicketActivity ? (BuyRailTicketActivity) activity : null;
			if (railTicketActivity != null) {
				MenuNavigator navigator = railTicketActivity.navigator;
				if (navigator == null) {
					Intrinsics.throwUninitializedPropertyAccessException("navigator");
					throw null;
				} else {
					RailTicketDetailsFragment targetFragment = new RailTicketDetailsFragment(requestCode);
					FragmentManager fragmentManager = getParentFragmentManager();
					if (navigator.canOpenMenu(true)) {
						androidx.fragment.app.Fragment visibleFragment;
						// The last fragment in the parent manager's list is taken as the one on
						// top, and an empty list means there is none.
						if (fragmentManager.getFragments().size() == 0) {
							visibleFragment = null;
						} else {
							List<androidx.fragment.app.Fragment> listFragments = fragmentManager.getFragments();
							Intrinsics.checkNotNullExpressionValue(listFragments, "supportFragmentManager.fragments");
							visibleFragment = CollectionsKt.last(listFragments);
						}
						// Skips the transaction when a RailTicketDetailsFragment is already on
						// top, so repeated taps do not stack copies. The check compares only
						// classes, not which code that fragment shows.
						if (visibleFragment == null || !Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(visibleFragment.getClass()), Reflection.getOrCreateKotlinClass(RailTicketDetailsFragment.class))) {
							androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
							transaction.replace(pl.fenteto.innompa.m2go.R.id.navigation_container, targetFragment, null);
							transaction.addToBackStack(null);
							// Adding the replacement to the back stack lets Back undo it.
							// commitAllowingStateLoss commits even after the activity state has
							// been saved.
							transaction.commitAllowingStateLoss();
						}
					}
				}
			}
		}
	}
}
