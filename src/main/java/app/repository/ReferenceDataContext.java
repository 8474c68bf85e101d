/*
 * Holds a SpoApiRef client, a DateUtils2 settings object and the log manager; spoApiRef and
 * logRepository are null-checked at construction, while appSettings may be null.
 */
package app.repository;

import app.dates.DateUtils2;
import app.logarchive.LogManager;

import pl.fenteto.spo.mob.lib.spoapiclient.modules.ref.SpoApiRef;

public final class ReferenceDataContext {
    public final SpoApiRef spoApiRef;
    public final DateUtils2 appSettings;
    public final LogManager logRepository;

    public ReferenceDataContext(SpoApiRef spoApiRef, DateUtils2 appSettings, LogManager logRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spoApiRef, "spoApiRef");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logRepository, "logRepository");
        this.spoApiRef = spoApiRef;
        this.appSettings = appSettings;
        this.logRepository = logRepository;
    }
}
