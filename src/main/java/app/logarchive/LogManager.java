package app.logarchive;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.util.Log;

import app.ixmenix.AppAnalytics;
import app.model2.ApiError;

import b9.u_2;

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

import app.retrofit.ext.a0_2;

import util.log.FileLogger;

import v5.e1_2;
import v5.k1_2;

import xd.c0_2;
import xd.d0_2;
import xd.e0_2;
import xd.r_2;
import xd.s_2;
import xd.t_2;
import xd.y_2;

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

    public static void infoDefault(LogManager logManager, String msg) {
        logManager.info(msg, null);
    }

    public final void info(String msg, String tag) {
        if (this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            Log.d(tagToUse, msg);
            FileLogger.Writer.prepare();
            FileLogger.Writer.write("INFO", tagToUse, msg);
        }

    }

    public final void debug(String msg, String tag) {
        if (this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            FileLogger.LogFacade.debug(tagToUse, msg);
        }

    }

    public final void error(String msg, String tag) {
        if (this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            FileLogger.LogFacade.error(tagToUse, msg, true);
        }

    }

    public final void recordException(Throwable exception, String tag, Map<String, String> keys) {
        Iterator<Map.Entry<String, String>> iterator = keys.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String k = entry.getKey();
            String v = entry.getValue();
            b9.y_2 controller = this.firebaseManager.crashlytics.a.g;
            try {
                controller.d.d.a(k, v);
            } catch (IllegalArgumentException invalidKey) {
                // Invalid keys only fail loudly in debuggable builds.
                Context context = controller.a;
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

    public final void recordError(String tag, Throwable throwable) {
        this.firebaseManager.logException(tag != null ? tag : "", throwable);
    }

    public final void recordScreen(String name) {
        // Appends the screen name to the Crashlytics log with its offset from the session start.
        b9.c0_2 core = this.firebaseManager.crashlytics.a;
        long timestamp = System.currentTimeMillis() - core.d;
        b9.y_2 controller = core.g;
        controller.e.a(new u_2(controller, timestamp, name));
    }

    public final void logException(String msg, String tag, Throwable exc) {
        if (msg != null) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            FileLogger.LogFacade.error(tagToUse, msg, true);
        }

        if (this.enabled) {
            String tagToUse = tag != null ? tag : this.defaultTag;
            String stackTrace = Log.getStackTraceString(exc);
            FileLogger.LogFacade.error(tagToUse, stackTrace, true);
        }

    }

    public final void logEvent(String event, Bundle params) {
        k1_2 measurement = this.firebaseManager.analytics.a;
        measurement.b(new e1_2(measurement, null, event, params, false));
    }

    public final void logResponse(a0_2<?> response, String tag) {
        if (enabled) {
            y_2 request = response.a.q;
            s_2 url = request.b;
            r_2 headers = request.d;

            c0_2 requestBody = request.e;
            Object error = null;
            String requestBodyText;
            if (requestBody == null) {
                requestBodyText = null;
            } else {
                ke.e_2 buffer = new ke.e_2();
                requestBody.c(buffer);
                requestBodyText = buffer.c0();
            }

            int code = response.a.t;
            String body = String.valueOf(response.b);

            FileLogger.LogFacade.debug(tag, "<--- Start request - " + url);
            FileLogger.LogFacade.debug(tag, "Request: url=" + url + ", headers=" + headers + ", requestBody=" + requestBodyText);
            FileLogger.LogFacade.debug(tag, "Response " + code + ": url=" + url + ", headers=" + headers + ", responseBody=" + body);

            try {
                ba.i_2 mapper = new ba.i_2();
                e0_2 errorBody = response.c;
                error = mapper.d(errorBody != null ? errorBody.charStream() : null, ApiError.class);
            } catch (Exception parseError) {
                FileLogger.LogFacade.error(tag, "Exception trying get ApiError, " + parseError.getMessage(), true);
            }

            ApiError errObj = (ApiError) error;
            if (errObj != null) {
                Collection errors = errObj.errors;
                if (errors != null && !errors.isEmpty()) {
                    FileLogger.LogFacade.debug(tag, "Error " + code + ": url=" + url + ", headers=" + headers + ", errors=" + error);
                }
            }

            FileLogger.LogFacade.debug(tag, "<--- End request");
        }
    }

    public final class LoggingInterceptor implements t_2 {
        public final String tag;
        public final boolean logHeaders = true;
        public final boolean logBodies = true;
        public final List<String> blockedHeaders;
        public final List<String> sensitiveHeaders;

        public LoggingInterceptor(String tag, List blockedHeaders) {
            this.tag = tag;
            this.blockedHeaders = blockedHeaders;
            this.sensitiveHeaders = b2.a_2.v(new String[]{"authorization", "password", "pass"});
        }

        @Override
        public d0_2 intercept(t_2.a_2 chain) {
            ce.g_2 realChain = (ce.g_2) chain;
            y_2 request = realChain.f;

            debug("Request -> " + request.c + ' ' + request.b, tag);

            if (logHeaders) {
                Iterable names = request.d.i();
                Collection results = new ArrayList<>(qc.h_2.P(names));
                Iterator iterator = names.iterator();

                while (iterator.hasNext()) {
                    String header = (String) iterator.next();

                    String value;
                    String lowerHeader = header.toLowerCase(Locale.ROOT);

                    if (sensitiveHeaders.contains(lowerHeader)) {
                        value = "---";
                    } else {
                        value = request.d.s(header).toString();
                    }

                    debug(header + ": " + value, tag);
                    results.add(pc.j_2.a);
                }

            }

            c0_2 requestBody = request.e;
            if (logBodies && requestBody != null && !containsBlocked(request.b.j)) {
                ke.e_2 buffer = new ke.e_2();
                requestBody.c(buffer);

                if (id.i_2.W("gzip", request.d.e("Content-Encoding"), true)) {
                    ke.m_2 source = new ke.m_2(buffer);
                    try {
                        buffer = new ke.e_2();
                        buffer.N(source);
                    } catch (Throwable failure) {
                        b2.a_2.h(source, failure);
                        throw failure;
                    }
                    b2.a_2.h(source, null);
                }

                try {
                    debug("Request body", tag);

                    Charset charset = Charset.defaultCharset();
                    debug(buffer.b0(buffer.r, charset), tag);
                } catch (Throwable failure) {
                    g6.w0_2.r(failure);
                }
            }


            long t1 = System.nanoTime();

            d0_2 response = realChain.a(request);

            long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);

            debug("Response " + response.q.c + ' ' + response.q.b, tag);
            debug("Code: " + response.t + ", Time: " + tookMs + " ms", tag);


            if (logHeaders) {
                Iterable names = response.v.i();
                Collection results = new ArrayList<>(qc.h_2.P(names));
                Iterator iterator = names.iterator();

                while (iterator.hasNext()) {
                    String header = (String) iterator.next();

                    String lowerHeader = header.toLowerCase(Locale.ROOT);

                    String value;
                    if (sensitiveHeaders.contains(lowerHeader)) {
                        value = "---";
                    } else {
                        value = response.v.s(header).toString();
                    }

                    debug(header + ": " + value, tag);
                    results.add(pc.j_2.a);
                }
            }

            e0_2 responseBody = response.w;
            if (logBodies && responseBody != null && !containsBlocked(request.b.j)) {

                ke.h_2 source = responseBody.source();
                source.U(Long.MAX_VALUE);
                ke.e_2 buffer = source.d();
                if (id.i_2.W("gzip", response.v.e("Content-Encoding"), true)) {
                    ke.m_2 gzipSource = new ke.m_2(buffer.clone());
                    try {
                        buffer = new ke.e_2();
                        buffer.N(gzipSource);
                    } catch (Throwable failure) {
                        b2.a_2.h(gzipSource, failure);
                        throw failure;
                    }
                    b2.a_2.h(gzipSource, null);
                }

                try {
                    debug("Response body", tag);

                    ke.e_2 copy = buffer.clone();
                    Charset charset = Charset.defaultCharset();
                    debug(copy.b0(copy.r, charset), tag);
                } catch (Throwable failure) {
                    g6.w0_2.r(failure);
                }

            }

            debug("<- End request", tag);
            debug("", tag);
            return response;
        }

        public final boolean containsBlocked(String path) {

            for (String blocked : blockedHeaders) {
                String lowerPath = path.toLowerCase(Locale.ROOT);
                String lowerBlocked = blocked.toLowerCase(Locale.ROOT);
                if (id.m_2.c0(lowerPath, lowerBlocked, false)) {
                    return true;
                }
            }

            return false;
        }

    }

    // Helpers
    public static String archiveName(File source, int idx) {
        return source.getName() + "-" + idx + ".zip";
    }

    public static rc.a_2 datesBefore(int days, Date base, TimeZone tz) {
        rc.a_2 dates = new rc.a_2<>();
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(base);
        if (tz != null) calendar.setTimeZone(tz);

        for (int day = 1; day <= days; day++) {
            dates.add(fmt.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, -1);
        }

        return b2.a_2.e(dates);
    }

    public static void zipFiles(File destination, List files) throws IOException {
        try (ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destination)))) {
            for (Object item : files) {
                File source = (File) item;
                if (source.length() <= 1L) continue;
                try (FileInputStream input = new FileInputStream(source);
                     BufferedInputStream bufferedSource = new BufferedInputStream(input)) {
                    zip.putNextEntry(new ZipEntry(source.getName()));
                    e.b_2.i(bufferedSource, zip, 1024);
                }
            }
        }
    }

}
