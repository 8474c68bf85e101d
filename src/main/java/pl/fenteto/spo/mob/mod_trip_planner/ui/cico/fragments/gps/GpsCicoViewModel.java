/*
 * Keeps the state of the GPS check-in flow: injected repositories and helpers, the route chosen on
 * screen (cachedRequest), the current step, a reload flag, and a messages LiveData of
 * StatusMessage values. The constructor stores its arguments before null-checking them, so a null
 * argument still aborts construction, only later. StatusMessage is a small value type with
 * equality and hashing over both of its fields. The setters and getters here only read and write
 * fields and hold no logic of their own.
 */
package pl.fenteto.spo.mob.mod_trip_planner.ui.cico.fragments.gps;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.ixmenix.QRCodeBlocker;

import quamedex.utils.TicketUtils;

import format.ToStringFormatter;

import reminder.alarm.AlarmScheduler;

import app.events.MainViewModelHelper;

import app.instance.UserManager;

import pl.fenteto.module.network.repository.CiCoRepository;
import pl.fenteto.module.network.repository.MMMRepository;
import pl.fenteto.module.network.repository.UserDataRepository;

import app.solbenex.TicketHandlerRepository;

import app.cico.gps.SelectedStopState;

import sale.repository.ProductRepository;

import app.dates.DateUtils2;

import app.viewmodel2.BaseAndroidViewModel;

public final class GpsCicoViewModel extends BaseAndroidViewModel {

    public final Application application;
    public final MainViewModelHelper preferenceStore;
    public final CiCoRepository cicoRepository;
    public final UserManager userManager;
    public final ProductRepository productRepository;
    public final TicketUtils ticketUtils;
    public final DateUtils2 notificationScheduler;
    public final QRCodeBlocker qrCodeBlocker;
    public final TicketHandlerRepository ticketHandlerRepository;
    public final UserDataRepository userDataRepository;
    public final MMMRepository mmmRepository;

    /**
     * false until setReloadPending(true) is called.
     */
    public boolean reloadPending;
    /**
     * null until setSelectedRoute assigns it.
     */
    public SelectedStopState cachedRequest;
    /**
     * Starts at 1.
     */
    public int currentStep = 1;
    public final MutableLiveData<StatusMessage> messages = new MutableLiveData<StatusMessage>();

    public GpsCicoViewModel(
        Application application,
        MainViewModelHelper preferenceStore,
        CiCoRepository cicoRepository,
        UserManager userManager,
        ProductRepository productRepository,
        TicketUtils ticketUtils,
        AlarmScheduler remindersManager,
        DateUtils2 notificationScheduler,
        QRCodeBlocker qrCodeBlocker,
        TicketHandlerRepository ticketHandlerRepository,
        UserDataRepository userDataRepository,
        MMMRepository mmmRepository
    ) {
        // The superclass constructor must run first, so the application is passed on before any
        // field is set.
        super(application);
        this.application = application;
        this.preferenceStore = preferenceStore;
        this.cicoRepository = cicoRepository;
        this.userManager = userManager;
        this.productRepository = productRepository;
        this.ticketUtils = ticketUtils;
        this.notificationScheduler = notificationScheduler;
        this.qrCodeBlocker = qrCodeBlocker;
        this.ticketHandlerRepository = ticketHandlerRepository;
        this.userDataRepository = userDataRepository;
        this.mmmRepository = mmmRepository;
        // These checks run after the fields are assigned; a null in any checked argument still
        // makes the constructor throw. application, preferenceStore and notificationScheduler are
        // not checked.
        Intrinsics.checkNotNullParameter(cicoRepository, "cicoRepository");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(productRepository, "productRepository");
        Intrinsics.checkNotNullParameter(ticketUtils, "ticketUtils");
        // remindersManager is null-checked but not kept in any field.
        Intrinsics.checkNotNullParameter(remindersManager, "remindersManager");
        Intrinsics.checkNotNullParameter(qrCodeBlocker, "qrCodeBlocker");
        Intrinsics.checkNotNullParameter(ticketHandlerRepository, "ticketHandlerRepository");
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(mmmRepository, "mmmRepository");
    }

    /**
     * Immutable pair of a success flag and an optional text; equals and hashCode both use both
     * fields, so two messages with the same flag and text are equal.
     */
    public static final class StatusMessage {
        public final boolean successful;
        public final String message;

        public StatusMessage() {
            // Mask 3 has bit 0 set, so this yields successful = true with a null message.
            this(3);
        }

        // bit 0 of the mask marks the message as successful
        public StatusMessage(int i) {
            // Worked example: i = 2 gives 2 & 1 = 0, so false; i = 3 gives 3 & 1 = 1, so true. The
            // message is always null here.
            this(null, (i & 1) != 0);
        }

        public StatusMessage(String message, boolean successful) {
            this.successful = successful;
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof StatusMessage)) {
                return false;
            }
            StatusMessage statusMessage = (StatusMessage) other;
            // Intrinsics.areEqual treats two null messages as equal.
            return this.successful == statusMessage.successful &&
                    Intrinsics.areEqual(this.message, statusMessage.message);
        }

        @Override
        public int hashCode() {
            // true contributes 1 times 31 = 31 and false contributes 0; for example
            // StatusMessage() hashes to 31, since its message is null and adds 0.
            int hashCode = (this.successful ? 1 : 0) * 31;
            String message = this.message;
            return hashCode + (message == null ? 0 : message.hashCode());
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Msg(successful=");
            sb.append(this.successful);
            sb.append(", message=");
            return ToStringFormatter.appendAndBuild(sb, this.message, ')');
        }
    }

    /** The route chosen on the GPS screen; the check-in request is built from it. */
    public final void setSelectedRoute(SelectedStopState route) {
        // No null check, so passing null clears the chosen route.
        this.cachedRequest = route;
    }
    /** The check-in step (1 = route choice, 2 = line for a chosen route, 3 = line typed by hand). */
    public final int getCurrentStep() {
        return this.currentStep;
    }

    /** Set once a route is chosen, so the swipe cycle restarts on every resume. */
    public final boolean isReloadPending() {
        return this.reloadPending;
    }

    public final void setReloadPending(boolean reloadPending) {
        // Plain field write with no side effects; callers decide when to reset it.
        this.reloadPending = reloadPending;
    }
}
