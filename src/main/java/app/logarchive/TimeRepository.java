/*
 * Supplies the current time and date helpers tied to Europe/Warsaw. currentDate is the source of
 * "now": when TrueTime is initialized it extrapolates from TrueTimeClient's cached SNTP time, and
 * otherwise it launches a background sync on the injected dispatcher and returns the device clock.
 * currentOffsetDateTime and nowOffsetDateTime tag that instant with the Warsaw offset in force at
 * it, and daysSinceToday measures against it. The other methods parse or format with formatters
 * built once in the constructor, or convert dates to Warsaw midnight.
 */
package app.logarchive;

import android.os.SystemClock;
import android.util.Log;




import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScopeKt;

import truetime.SntpCache;
import truetime.TrueTimeClient;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TimeRepository {
  public final LogManager logRepository;
  public final TrueTimeClient trueTime;
  public final CoroutineDispatcher timeSource;
  public final List<String> dateFormatPatterns;
  /**
   * Warsaw offset captured once at construction, so a long-lived instance built in winter keeps
   * +01:00 after the switch to summer time (+02:00).
   */
  public final ZoneOffset currentZone;
  public final DateTimeFormatter reversedDateWithDashTTimeFormatter;
  public final DateTimeFormatter reversedDateTimeWithDashFormatter;
  public final DateTimeFormatter dateWithDashFormatter;
  public final DateTimeFormatter dateWithDotsFormatter;
  public final DateTimeFormatter reversedDateFormatter;
  public final DateTimeFormatter dateWithDashTimeFormatter;

  /**
   * Parses str as an ISO date-time with offset and reformats it with newFormat. Null input gives
   * null. Any failure also gives null after a log warning, because the broad catch covers both a
   * malformed str and an invalid newFormat.
   */
  public static String adaptDateString(String str, String newFormat) {
    if (str != null) {
      try {
        return DateTimeFormatter.ofPattern(newFormat).format(OffsetDateTime.parse(str));
      } catch (Exception unused) {
        Log.w("TimeRepository", "getAdaptDateString error");
        return null;
      }
    }
    return null;
  }

  /**
   * logRepository and trueTime must be non-null. timeSource is not checked here, but currentDate
   * builds a coroutine scope from it.
   */
  public TimeRepository(LogManager logRepository, TrueTimeClient trueTime, CoroutineDispatcher timeSource) {
    Intrinsics.checkNotNullParameter(logRepository, "logRepository");
    Intrinsics.checkNotNullParameter(trueTime, "trueTime");
    this.logRepository = logRepository;
    this.trueTime = trueTime;
    this.timeSource = timeSource;
    this.dateFormatPatterns = kotlin.collections.CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy-MM-dd", "yyyy.MM.dd"});
    DateTimeFormatter dateTimeFormatterWarsawOfPattern = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    Intrinsics.checkNotNullExpressionValue(dateTimeFormatterWarsawOfPattern, "ofPattern(DD_MM_YYYY)");
    this.dateWithDotsFormatter = dateTimeFormatterWarsawOfPattern;
    // Same "yyyy-MM-dd" pattern as dateWithDashFormatter below, so the two fields format
    // identically.
    DateTimeFormatter dateTimeFormatterWarsawOfPattern2 = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    Intrinsics.checkNotNullExpressionValue(dateTimeFormatterWarsawOfPattern2, "ofPattern(DateUtils.REVERSED_DATE_WITH_DASH)");
    this.reversedDateFormatter = dateTimeFormatterWarsawOfPattern2;
    DateTimeFormatter dateTimeFormatterWarsawOfPattern3 = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");
    Intrinsics.checkNotNullExpressionValue(dateTimeFormatterWarsawOfPattern3, "ofPattern(DATE_WITH_DASH_TIME_NO_SECONDS)");
    this.dateWithDashTimeFormatter = dateTimeFormatterWarsawOfPattern3;
    DateTimeFormatter dateTimeFormatterWarsawOfPattern4 = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    Intrinsics.checkNotNullExpressionValue(dateTimeFormatterWarsawOfPattern4, "ofPattern(DATE_WITH_DASH_NO_TIME)");
    this.dateWithDashFormatter = dateTimeFormatterWarsawOfPattern4;
    // Offset is taken for the current instant rather than a fixed rule, so it depends on the
    // season when the object is created.
    ZoneOffset zoneOffset = ZoneId.of("Europe/Warsaw").getRules().getOffset(Instant.now());
    Intrinsics.checkNotNull(zoneOffset);
    this.currentZone = zoneOffset;
    // This pattern and reversedDateTimeWithDashFormatter are identical. Five Z letters print the
    // offset as "+01:00", or "Z" when the offset is zero.
    DateTimeFormatter dateTimeFormatterWarsawOfPattern5 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
    Intrinsics.checkNotNullExpressionValue(dateTimeFormatterWarsawOfPattern5, "ofPattern(\"yyyy-MM-dd'T'HH:mm:ssZZZZZ\")");
    this.reversedDateWithDashTTimeFormatter = dateTimeFormatterWarsawOfPattern5;
    DateTimeFormatter dateTimeFormatterWarsawOfPattern6 = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
    Intrinsics.checkNotNullExpressionValue(dateTimeFormatterWarsawOfPattern6, "ofPattern(DateUtils.REVE…TH_DASH_T_TIME_WITH_ZONE)");
    this.reversedDateTimeWithDashFormatter = dateTimeFormatterWarsawOfPattern6;
  }

  /**
   * Warsaw TimeZone for APIs that still take java.util.TimeZone.
   */
  public static TimeZone warsawTimeZone() {
    return TimeZone.getTimeZone("Europe/Warsaw");
  }

  /**
   * Offset Warsaw uses at the given local date-time. ZoneRules returns one offset even for local
   * times inside a DST gap or overlap, so this never fails for those.
   */
  public static ZoneOffset warsawOffsetAt(LocalDateTime localDateTime) {
    ZoneOffset zoneOffset = ZoneId.of("Europe/Warsaw").getRules().getOffset(localDateTime);
    Intrinsics.checkNotNull(zoneOffset);
    return zoneOffset;
  }

  /**
   * Keeps the argument's own offset and does not convert it to Warsaw. An input at +00:00 is
   * printed with a trailing "Z".
   */
  public final String formatIsoDateTime(OffsetDateTime offsetDateTime) {
    String str = this.reversedDateWithDashTTimeFormatter.format(offsetDateTime);
    Intrinsics.checkNotNullExpressionValue(str, "reversedDateWithDashTTime.format(offsetDateTime)");
    return str;
  }

  /**
   * Prints only the date part, taken in the argument's own offset.
   */
  public final String formatDateWithDots(OffsetDateTime offsetDateTime) {
    String str = this.dateWithDotsFormatter.format(offsetDateTime);
    Intrinsics.checkNotNullExpressionValue(str, "dateWithDotsFormatter.format(offsetDateTime)");
    return str;
  }

  public final String formatReversedDateTime(OffsetDateTime offsetDateTime) {
    String str = this.reversedDateTimeWithDashFormatter.format(offsetDateTime);
    Intrinsics.checkNotNullExpressionValue(str, "reversedDateTimeWithDash…ne.format(offsetDateTime)");
    return str;
  }

  public final Date currentDate() {
    Date date;
    if (TrueTimeClient.isInitialized()) {
      if (!TrueTimeClient.isInitialized()) {
        throw new IllegalStateException("You need to call init() on TrueTime at least once.");
      }
      // Both cached values are read from the in-memory SNTP cache. If that cache is not
      // initialized they become 0, and the method throws instead of returning a wrong time.
      SntpCache sntpCache = TrueTimeClient.sntpCache;
      long cachedSntpTime;
      if (sntpCache.initialized.get()) {
        cachedSntpTime = sntpCache.cachedSntpTime.get();
      } else {
        TrueTimeClient.diskCache.getClass();
        cachedSntpTime = 0L;
      }
      if (cachedSntpTime == 0L) {
        throw new RuntimeException("expected SNTP time from last boot to be cached. couldn't find it.");
      }
      long cachedDeviceUptime;
      if (sntpCache.initialized.get()) {
        cachedDeviceUptime = sntpCache.cachedDeviceUptime.get();
      } else {
        TrueTimeClient.diskCache.getClass();
        cachedDeviceUptime = 0L;
      }
      if (cachedDeviceUptime == 0L) {
        throw new RuntimeException("expected device time from last boot to be cached. couldn't find it.");
      }
      // Adds the uptime elapsed since the SNTP sample to the SNTP time. Example: SNTP time
      // 1,000,000 ms sampled at uptime 5,000 ms, now at uptime 8,000 ms, gives 1,003,000 ms.
      // elapsedRealtime counts deep sleep and ignores wall-clock changes, so changing the device
      // clock does not shift the result.
      long now = SystemClock.elapsedRealtime() - cachedDeviceUptime + cachedSntpTime;
      date = new Date(now);
    } else {
      // Starts a background TrueTime sync and falls back to the device clock meanwhile.
      @DebugMetadata(c = "com.example.app.module.core.repository.TimeRepository$date$1", f = "TimeRepository.kt", l = {}, m = "invokeSuspend")
      final class InitTrueTimeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        public InitTrueTimeLambda(Continuation<? super InitTrueTimeLambda> continuation) {
          super(2, (Continuation) continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
          return (Continuation<Unit>) (Continuation) new InitTrueTimeLambda((Continuation) continuation);
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
          return ((InitTrueTimeLambda) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
          // Rethrows if the coroutine was resumed with a failure. The sync then runs on the
          // dispatcher's thread.
          ResultKt.throwOnFailure(result);
          try {
            // Lets the IOException catch compile even if sync() declares no checked exception.
            if (false) {
              throw (IOException) null;
            }
            TimeRepository.this.trueTime.sync();
          } catch (IOException e) {
            // An IOException from sync is only recorded, so a failed sync leaves TrueTime
            // uninitialized and later calls keep taking the device-clock branch. Other exceptions
            // escape into the coroutine.
            TimeRepository.this.logRepository.recordError("Initialize TrueTime", e);
          }
          return Unit.INSTANCE;
        }
      }
      // Fire-and-forget: the current call does not wait for the sync. Each call made while
      // TrueTime is uninitialized launches another sync in a new scope.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(this.timeSource), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InitTrueTimeLambda(null));
      ZoneId zoneIdOf = ZoneId.of("Europe/Warsaw");
      // Converts now to Warsaw local time and back using the live Warsaw offset, so the result
      // matches Instant.now().
      Instant nowInstant = Instant.now();
      ZoneOffset liveOffset = zoneIdOf.getRules().getOffset(nowInstant);
      date = Date.from(nowInstant.atOffset(liveOffset).toLocalDateTime()
          .toInstant(liveOffset));
      Intrinsics.checkNotNullExpressionValue(date, "fun date(): Date {\n     \u2026entZone))\n        }\n    }");
    }
    return date;
  }

  /**
   * Counts calendar days from today's Warsaw date to the argument's date, ignoring times. The
   * result is positive for future dates: today the 10th and an argument on the 7th gives -3.
   * Yesterday 23:59 and today 00:00 are one day apart.
   */
  public final long daysSinceToday(LocalDateTime localDateTime) {
    Intrinsics.checkNotNullParameter(localDateTime, "localDateTime");
    return ChronoUnit.DAYS.between(currentOffsetDateTime().toLocalDate(), localDateTime.toLocalDate());
  }

  /**
   * Expects "dd.MM.yyyy" and throws on any other shape. The result is midnight in Europe/Warsaw.
   */
  public final OffsetDateTime parseDotDate(String str) {
    LocalDate localDateParse = LocalDate.parse(str, this.dateWithDotsFormatter);
    Intrinsics.checkNotNullExpressionValue(localDateParse, "parse(date, dateWithDotsFormatter)");
    OffsetDateTime offsetDateTimeAtOffset = localDateParse.atStartOfDay(ZoneId.of("Europe/Warsaw")).toOffsetDateTime();
    Intrinsics.checkNotNullExpressionValue(offsetDateTimeAtOffset, "getLocalDateInFormatDate…y().atOffset(currentZone)");
    return offsetDateTimeAtOffset;
  }

  public final OffsetDateTime nowOffsetDateTime() {
    ZoneId zoneIdOf = ZoneId.of("Europe/Warsaw");
    Instant.now().atOffset(zoneIdOf.getRules().getOffset(Instant.now()));
    Instant instantOfEpochMilli = Instant.ofEpochMilli(currentDate().getTime());
    OffsetDateTime offsetDateTimeAtOffset2 = instantOfEpochMilli.atOffset(zoneIdOf.getRules().getOffset(instantOfEpochMilli));
    Intrinsics.checkNotNull(offsetDateTimeAtOffset2);
    return offsetDateTimeAtOffset2;
  }

  /**
   * Keeps the argument's local date whatever its offset, then takes midnight in Europe/Warsaw.
   */
  public final OffsetDateTime startOfDay(OffsetDateTime offsetDateTime) {
    // Example: 23:30 at +00:00 on day D is already 00:30 on D+1 in Warsaw, but the result is still
    // midnight of D at the Warsaw offset.
    OffsetDateTime offsetDateTimeOffsetDateTime = offsetDateTime.toLocalDateTime().toLocalDate().atStartOfDay(ZoneId.of("Europe/Warsaw")).toOffsetDateTime();
    Intrinsics.checkNotNull(offsetDateTimeOffsetDateTime);
    return offsetDateTimeOffsetDateTime;
  }

  /**
   * Same result as nowOffsetDateTime. The offset is looked up for the extrapolated instant, so
   * near a DST switch it follows the SNTP time rather than the device clock.
   */
  public final OffsetDateTime currentOffsetDateTime() {
    ZoneId zoneIdOf = ZoneId.of("Europe/Warsaw");
    Instant instantOfEpochMilli = Instant.ofEpochMilli(currentDate().getTime());
    return instantOfEpochMilli.atOffset(zoneIdOf.getRules().getOffset(instantOfEpochMilli));
  }

  /**
   * The instance argument is only dereferenced, so a null throws NullPointerException. An invalid
   * month (outside 1 to 12) or day makes LocalDateTime.of throw DateTimeException.
   */
  public static OffsetDateTime dateAtStartOfDay(TimeRepository TimeRepository, int year, int month, int day) {
    TimeRepository.getClass();
    OffsetDateTime offsetDateTimeL = LocalDateTime.of(year, month, day, 0, 0, 0).atZone(ZoneId.of("Europe/Warsaw")).toOffsetDateTime();
    Intrinsics.checkNotNull(offsetDateTimeL);
    return offsetDateTimeL;
  }

  public static OffsetDateTime parseIsoOffsetDateTime(String date) {
    Intrinsics.checkNotNullParameter(date, "date");
    // The string must carry an offset. A local date-time without one throws
    // DateTimeParseException.
    OffsetDateTime offsetDateTimeParse = OffsetDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    Intrinsics.checkNotNullExpressionValue(offsetDateTimeParse, "parse(date, formatter)");
    return offsetDateTimeParse;
  }

  /**
   * Builds a new formatter on every call. An invalid pattern throws IllegalArgumentException from
   * ofPattern.
   */
  public static String formatWithPattern(OffsetDateTime offsetDateTime, String pattern) {
    Intrinsics.checkNotNullParameter(offsetDateTime, "offsetDateTime");
    DateTimeFormatter dateTimeFormatterWarsawOfPattern = DateTimeFormatter.ofPattern(pattern);
    Intrinsics.checkNotNullExpressionValue(dateTimeFormatterWarsawOfPattern, "ofPattern(pattern)");
    String str = dateTimeFormatterWarsawOfPattern.format(offsetDateTime);
    Intrinsics.checkNotNullExpressionValue(str, "dateTimeFormatter.format(offsetDateTime)");
    return str;
  }
}
