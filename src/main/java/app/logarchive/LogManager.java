/*
 * Routes app logging to Android's Log, the FileLogger file log and the crash and analytics
 * services held by firebaseManager. enabled gates every local log write, while crash reports,
 * screen logs and analytics events go out regardless. logResponse dumps a finished Retrofit call.
 * The inner LoggingInterceptor logs each OkHttp request and response through debug, masking
 * sensitive headers and skipping bodies for blocked URLs. Static helpers name archive files, list
 * past day strings and zip a set of files into one archive.
 */
package app.logarchive;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.util.Log;

import app.ixmenix.AppAnalytics;
import app.model2.ApiError2;


import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import retrofit2.Response;

import util.log.FileLogger;


import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import com.google.gson.Gson;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public final class LogManager {
    public final AppAnalytics firebaseManager;
    public final String logsDirectory = "logs";
    public final int retentionDays = 14;
    public final String defaultTag = "App";
    public boolean enabled = true;
    public File logFile;
    public boolean debug;

    public LogManager(AppAnalytics firebaseManager) {
        this.firebaseManager = firebaseManager;
    }

    /**
     * Logs msg at info level under defaultTag.
     */
    public static void infoDefault(LogManager logManager, String msg) {
        logManager.info(msg, null);
    }

    /**
     * A null tag falls back to defaultTag "App"; the entry goes to logcat at debug level and to
     * the file log, after the file writer is asked to rotate.
     */
    public final void info(String msg, String tag) {
        if (this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            Log.d(tagToUse, msg);
            FileLogger.fileWriter.rotateLogFiles();
            FileLogger.LogFileWriter.writeEntry("INFO", tagToUse, msg);
        }

    }

    /** Writes msg under tag at info level (the form the login screen logs with). */
    public final void log(String msg, String tag) {
        info(msg, tag);
    }

    /**
     * Goes only through FileLogger's facade, with the same tag fallback as info.
     */
    public final void debug(String msg, String tag) {
        if (this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            FileLogger.LogFacade.debug(tagToUse, msg);
        }

    }

    /** An error message under [tag], as the handlers that log by tag call it (same as error). */
    public final void logError(String msg, String tag) {
        error(msg, tag);
    }

    /**
     * Writes through the facade's error call, with the same tag fallback.
     */
    public final void error(String msg, String tag) {
        if (this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            FileLogger.LogFacade.error(tagToUse, msg, true);
        }

    }

    /**
     * Every entry of keys is set as a crash custom key before the exception is logged, so the keys
     * travel with that report; keys must not be null. The report is sent even when enabled is
     * false. Only the file entry is gated by enabled, and it uses an empty text when the exception
     * has no message.
     */
    public final void recordException(Throwable exception, String tag, Map<String, String> keys) {
        Iterator<Map.Entry<String, String>> iterator = keys.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String k = entry.getKey();
            String v = entry.getValue();
            try {
                this.firebaseManager.crashlytics.setCustomKey(k, v);
            } catch (IllegalArgumentException invalidKey) {
                // Invalid keys only fail loudly in debuggable builds. The on-device crash reporter
                // knows no app context, so here a bad key is always logged and ignored.
                Context context = null;
                if (context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    throw invalidKey;
                }
                Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
            }
        }

        this.firebaseManager.logException(tag != null ? tag : "", exception);
        String tagToUse;
        if (this.enabled) {
            tagToUse = tag != null ? tag : this.defaultTag;
            String message = exception.getMessage();
            FileLogger.LogFacade.error(tagToUse, message != null ? message : "", true);
        }

    }

    /**
     * Sends throwable to crash reporting only, tagged "" when tag is null, regardless of enabled.
     */
    public final void recordError(String tag, Throwable throwable) {
        this.firebaseManager.logException(tag != null ? tag : "", throwable);
    }

    public final void recordScreen(String name) {
        // Appends the screen name to the Crashlytics log with its offset from the session start.
        this.firebaseManager.crashlytics.log(name);
    }

    /**
     * Writes up to two error entries: msg when it is non-null, then the full stack trace of exc;
     * Log.getStackTraceString gives an empty string for a null exc.
     */
    public final void logException(String msg, String tag, Throwable exc) {
        if (msg != null && this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            FileLogger.LogFacade.error(tagToUse, msg, true);
        }

        if (this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            String stackTrace = Log.getStackTraceString(exc);
            FileLogger.LogFacade.error(tagToUse, stackTrace, true);
        }

    }

    /**
     * Passes the event straight to analytics, not gated by enabled.
     */
    public final void logEvent(String event, Bundle params) {
        this.firebaseManager.analytics.logEvent(event, params);
    }

    /**
     * Needs a completed Retrofit response; the raw OkHttp request supplies the URL, headers and
     * body for the log.
     */
    public final void logResponse(Response<?> response, String tag) throws IOException {
        if (enabled) {
            Request request = response.raw().request();
            HttpUrl url = request.url();
            Headers headers = request.headers();

            RequestBody requestBody = request.body();
            Object error = null;
            String requestBodyText;
            if (requestBody == null) {
                requestBodyText = null;
            } else {
                Buffer buffer = new Buffer();
                // The request body is rendered by writing it into a fresh Buffer and reading that
                // back as UTF-8.
                requestBody.writeTo(buffer);
                requestBodyText = buffer.readUtf8();
            }

            int code = response.raw().code();
            // A missing body prints as the text "null".
            String body = String.valueOf(response.body());

            FileLogger.LogFacade.debug(tag, "<--- Start request - " + url);
            FileLogger.LogFacade.debug(tag, "Request: url=" + url + ", headers=" + headers + ", requestBody=" + requestBodyText);
            FileLogger.LogFacade.debug(tag, "Response " + code + ": url=" + url + ", headers=" + headers + ", responseBody=" + body);

            try {
                Gson mapper = new Gson();
                // charStream consumes the error body, which OkHttp lets be read only once, so
                // later readers of this response get nothing.
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) error = mapper.fromJson(errorBody.charStream(), ApiError2.class);
            } catch (Exception parseError) {
                // Parse failures are logged and swallowed, leaving error null so the error line is
                // skipped.
                FileLogger.LogFacade.error(tag, "Exception trying get ApiError, " + parseError.getMessage(), true);
            }

            ApiError2 errObj = (ApiError2) error;
            if (errObj != null) {
                Collection errors = errObj.errors;
                // The error line appears only when the parsed error lists at least one entry.
                if (errors != null && !errors.isEmpty()) {
                    FileLogger.LogFacade.debug(tag, "Error " + code + ": url=" + url + ", headers=" + headers + ", errors=" + error);
                }
            }

            FileLogger.LogFacade.debug(tag, "<--- End request");
        }
    }

    /**
     * Logs each call passing through OkHttp in this order: start, headers, body, then timing. It
     * writes through the outer LogManager's debug, so it is silent when enabled is false.
     */
    public final class LoggingInterceptor implements Interceptor {
        public final String tag;
        public final boolean logHeaders = true;
        public final boolean logBodies = true;
        /**
         * URL fragments whose requests and responses are logged without bodies; see
         * containsBlocked.
         */
        public final List<String> blockedHeaders;
        public final List<String> sensitiveHeaders;

        public LoggingInterceptor(String tag, List blockedHeaders) {
            this.tag = tag;
            this.blockedHeaders = blockedHeaders;
            // Header names are lowercased before lookup, so these match in any case.
            this.sensitiveHeaders = CollectionsKt.listOf(new String[]{"authorization", "password", "pass"});
        }

        @Override
        public okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
            // Works only with OkHttp's own chain implementation; any other Chain fails this cast
            // with ClassCastException.
            okhttp3.internal.http.RealInterceptorChain realChain = (okhttp3.internal.http.RealInterceptorChain) chain;
            Request request = realChain.request();

            debug("Request -> " + request.method() + ' ' + request.url(), tag);

            if (logHeaders) {
                Iterable names = request.headers().names();
                Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
                Iterator iterator = names.iterator();

                while (iterator.hasNext()) {
                    String header = (String) iterator.next();

                    String value;
                    String lowerHeader = header.toLowerCase(Locale.ROOT);

                    if (sensitiveHeaders.contains(lowerHeader)) {
                        value = "---";
                    } else {
                        // values() prints as a list, for example [application/json].
                        value = request.headers().values(header).toString();
                    }

                    debug(header + ": " + value, tag);
                    results.add(kotlin.Unit.INSTANCE);
                }

            }

            RequestBody requestBody = request.body();
            if (logBodies && requestBody != null && !containsBlocked(request.url().toString())) {
                Buffer buffer = new Buffer();
                // Copies the body into a local buffer purely for logging.
                requestBody.writeTo(buffer);

                // gzip is compared ignoring case; a compressed body is inflated into a new buffer,
                // and the GzipSource is closed on both paths.
                if (StringsKt.equals("gzip", request.headers().get("Content-Encoding"), true)) {
                    GzipSource source = new GzipSource(buffer);
                    try {
                        buffer = new Buffer();
                        buffer.writeAll(source);
                    } catch (Throwable failure) {
                        CloseableKt.closeFinally(source, failure);
                        throw failure;
                    }
                    CloseableKt.closeFinally(source, null);
                }

                try {
                    debug("Request body", tag);

                    Charset charset = Charset.defaultCharset();
                    debug(buffer.readString(buffer.size(), charset), tag);
                } catch (Throwable failure) {
                    // A body that cannot be decoded is dropped without logging, and the failure
                    // object is discarded.
                    ResultKt.createFailure(failure);
                }
            }


            long t1 = System.nanoTime();

            okhttp3.Response response = realChain.proceed(request);

            // Elapsed time covers proceed, so it includes the network and every interceptor after
            // this one.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);

            debug("Response " + response.request().method() + ' ' + response.request().url(), tag);
            debug("Code: " + response.code() + ", Time: " + tookMs + " ms", tag);


            if (logHeaders) {
                Iterable names = response.headers().names();
                Collection results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));
                Iterator iterator = names.iterator();

                while (iterator.hasNext()) {
                    String header = (String) iterator.next();

                    String lowerHeader = header.toLowerCase(Locale.ROOT);

                    String value;
                    if (sensitiveHeaders.contains(lowerHeader)) {
                        value = "---";
                    } else {
                        value = response.headers().values(header).toString();
                    }

                    debug(header + ": " + value, tag);
                    results.add(kotlin.Unit.INSTANCE);
                }
            }

            ResponseBody responseBody = response.body();
            if (logBodies && responseBody != null && !containsBlocked(request.url().toString())) {

                BufferedSource source = responseBody.source();
                // Buffers the whole response body without consuming it, so the caller still reads
                // it in full.
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.getBuffer();
                if (StringsKt.equals("gzip", response.headers().get("Content-Encoding"), true)) {
                    // Inflates a clone, leaving the buffered compressed bytes for the caller.
                    GzipSource gzipSource = new GzipSource(buffer.clone());
                    try {
                        buffer = new Buffer();
                        buffer.writeAll(gzipSource);
                    } catch (Throwable failure) {
                        CloseableKt.closeFinally(gzipSource, failure);
                        throw failure;
                    }
                    CloseableKt.closeFinally(gzipSource, null);
                }

                try {
                    debug("Response body", tag);

                    // Reads from a clone so the shared buffer keeps its bytes.
                    Buffer copy = buffer.clone();
                    Charset charset = Charset.defaultCharset();
                    debug(copy.readString(copy.size(), charset), tag);
                } catch (Throwable failure) {
                    ResultKt.createFailure(failure);
                }

            }

            debug("<- End request", tag);
            // A blank entry separates calls in the log.
            debug("", tag);
            return response;
        }

        /**
         * True when the lowercased path contains any blockedHeaders entry as a substring, so
         * /api/Login is blocked by the entry login; an empty list blocks nothing.
         */
        public final boolean containsBlocked(String path) {

            for (String blocked : blockedHeaders) {
                String lowerPath = path.toLowerCase(Locale.ROOT);
                String lowerBlocked = blocked.toLowerCase(Locale.ROOT);
                if (StringsKt.contains(lowerPath, lowerBlocked, false)) {
                    return true;
                }
            }

            return false;
        }

    }

    // Helpers
    public static String archiveName(File source, int idx) {
        // Example: app.log with idx 3 gives app.log-3.zip.
        return source.getName() + "-" + idx + ".zip";
    }

    /**
     * Returns days strings in yyyy-MM-dd form, newest first, starting with the base day and
     * stepping back one day each time. days 3 covers the base day and the two before it; days 0 or
     * less gives an empty list. tz, when given, sets the calendar's zone.
     */
    public static List datesBefore(int days, Date base, TimeZone tz) {
        List dates = CollectionsKt.createListBuilder();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(base);
        if (tz != null) calendar.setTimeZone(tz);

        for (int day = 1; day <= days; day++) {
            dates.add(fmt.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        return CollectionsKt.build(dates);
    }

    /**
     * Writes one zip at destination, replacing its content, with one entry per file named by its
     * bare file name. Files of 0 or 1 byte are skipped, which includes missing ones since length()
     * is then 0. Two files with the same name make ZipOutputStream throw a duplicate entry
     * ZipException.
     */
    public static void zipFiles(File destination, List files) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destination)))) {
            for (Object item : files) {
                File source = (File) item;
                if (source.length() <= 1L) continue;
                try (FileInputStream input = new FileInputStream(source);
                     BufferedInputStream bufferedSource = new BufferedInputStream(input)) {
                    // putNextEntry closes the previous entry, and closing the stream finishes the
                    // archive.
                    zip.putNextEntry(new ZipEntry(source.getName()));
                    ByteStreamsKt.copyTo(bufferedSource, zip, 1024);
                }
            }
        }
    }

}
