/*
 * Writes log messages to Android logcat and to daily log files under logDirectory, keeping all
 * file state in static fields shared by every caller. A file write goes through LogFacade, which
 * holds the LogFileWriter class lock for two steps. First, rotateLogFiles reopens today's file in
 * a date-named folder, deletes dated folders older than the retention period and writes
 * pendingHeader to a newly created file. Then writeEntry appends one formatted line. writeEntry
 * does nothing while writer is null, so file output starts only after rotateLogFiles has opened a
 * writer.
 */
package util.log;

import android.util.Log;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class FileLogger {
    static {
        new LogFacade();
    }

    /**
     * SimpleDateFormat is not thread-safe; both instances are used only inside methods
     * synchronized on LogFileWriter.class, which serializes their calls.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    public static File logDirectory;
    public static File currentFile;
    public static FileWriter writer;
    /**
     * Days to keep dated folders; null falls back to 30.
     */
    public static Integer retentionDays;

    /**
     * Placed between the timestamp and the level in every line; the empty default leaves two
     * spaces there.
     */
    public static String tagPrefix = "";
    /**
     * Written once at the start of each newly created log file; null writes nothing.
     */
    public static String pendingHeader;

    public static final class LogFileWriter {

        /**
         * Closes the current writer, makes sure today's folder exists, prunes old folders and
         * reopens today's file for appending. It runs before every file write, so the writer is
         * reopened for each entry, and the first entry of a new day switches to the new day's
         * file.
         */
        public static synchronized void rotateLogFiles() {
            try {
                if (logDirectory != null) {
                    FileWriter current = writer;
                    if (current != null) {
                        try {
                            current.close();
                        } catch (IOException e) {
                            LogFacade.logIoError(e);
                        }
                    }
                }

                Date now = new Date();
                File todayDir = new File(logDirectory, dateFormat.format(now));
                // mkdirs also creates logDirectory when it is missing, and simply returns false
                // when the folder already exists.
                todayDir.mkdirs();

                if (logDirectory != null) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    File[] folders = logDirectory.listFiles();
                    if (folders != null && folders.length != 0) {
                        // Date folders and "Inspection:" folders older than the retention period are deleted
                        for (File folder : folders) {
                            if (folder.isDirectory()) {
                                boolean matchDate = true;
                                try {
                                    // The throwing parse accepts names that merely begin with a
                                    // date, so a date followed by other text still counts as
                                    // dated.
                                    new SimpleDateFormat("yyyy-MM-dd").parse(folder.getName());
                                } catch (ParseException e) {
                                    matchDate = false;
                                }

                                if (!matchDate && !StringsKt.contains(folder.getName(), "Inspection:", false)) {
                                    continue;
                                }
                                // The position-based parse returns null instead of throwing, so an
                                // Inspection: folder whose name does not start with a date is
                                // kept.
                                Date folderDate = sdf.parse(folder.getName(), new ParsePosition(0));
                                if (folderDate == null) {
                                    continue;
                                }
                                Calendar cal = Calendar.getInstance();
                                int days = retentionDays != null ? retentionDays : 30;
                                // With the default 30 days, the cut-off is the current moment
                                // minus 30 days; a folder's date is midnight of its day, so a
                                // folder dated exactly 30 days ago falls before the cut-off and is
                                // deleted.
                                cal.add(Calendar.DAY_OF_MONTH, -days);
                                if (folderDate.before(cal.getTime())) {
                                    FilesKt.deleteRecursively(folder);
                                }
                            }
                        }
                    }
                }

                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
                String fileName = Intrinsics.stringPlus(fmt.format(new Date()), ".log");

                File f = new File(todayDir, fileName);
                currentFile = f;

                try {
                    // Existence is checked before the FileWriter opens, because opening in append
                    // mode creates the file; this keeps the header to files that are new in this
                    // call.
                    boolean isNewFile = currentFile != null && currentFile.exists() ? false : true;
                    writer = new FileWriter(currentFile, true);

                    if (isNewFile && pendingHeader != null) {
                        Writer w = writer;
                        if (w != null) {
                            w.write(pendingHeader);
                        }
                        Writer w2 = writer;
                        if (w2 != null) {
                            w2.flush();
                        }
                    }
                } catch (IOException e) {
                    // Reported with showFile false, so a file failure stays in logcat and does not
                    // re-enter the file path.
                    String stack = Log.getStackTraceString(e);
                    Intrinsics.checkNotNullExpressionValue(stack, "getStackTraceString(exc)");
                    LogFacade.error("LogFileHandler", stack, false);
                }
            } catch (Throwable t) {
                // Any exception leaves this method unwrapped and undeclared.
                throw sneakyThrow(t);
            }
        }

        /**
         * Appends one line made of the timestamp, tagPrefix, level, padded tag and message, then
         * flushes so each entry reaches the file at once.
         */
        public static synchronized void writeEntry(String level, String tag, String message) {
            if (writer == null) {
                return;
            }

            try {
                String paddedTag;
                // Tags shorter than 12 characters are padded with spaces to a bracketed width of
                // 14. For the tag Cards, the first format builds [Cards]%7s and the second fills
                // it with seven spaces. Tags of 12 or more characters are only bracketed.
                if (tag.length() >= 12) {
                    paddedTag = String.format("[%s]", new Object[]{tag});
                } else {
                    String fmt = String.format("[%s]%%%ss", new Object[]{tag, 12 - tag.length()});
                    Intrinsics.checkNotNullExpressionValue(fmt, "format(format, *args)");
                    paddedTag = String.format(fmt, new Object[]{""});
                }
                Intrinsics.checkNotNullExpressionValue(paddedTag, "format(format, *args)");

                // tagPrefix is joined into the format string itself, so String.format reads it as
                // format text.
                String fmt2 = "%s " + tagPrefix + " %s: %s %s\n";
                Writer w = writer;
                if (w != null) {
                    String formatted = String.format(fmt2, new Object[]{timestampFormat.format(new Date()), level, paddedTag, message});
                    Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                    w.write(formatted);
                }
                Writer w2 = writer;
                if (w2 != null) {
                    w2.flush();
                }
            } catch (IOException e) {
                LogFacade.logIoError(e);
                // A write failure drops the writer, so later writes skip the file until
                // rotateLogFiles reopens it.
                writer = null;
            }
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so the original throwable propagates unchanged;
            // the RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }
    }

    public static final class LogFacade {

        /**
         * Always logs to logcat, then rotates and writes under the same class lock the
         * synchronized LogFileWriter methods use, so no other thread's entry lands between the two
         * steps.
         */
        public static void debug(String tag, String message) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            Log.d(tag, message);
            synchronized (LogFileWriter.class) {
                fileWriter.rotateLogFiles();
                LogFileWriter.writeEntry("DEBUG", tag, message);
            }
        }

        public static void error(String tag, String message, boolean showFile) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            Log.e(tag, message);
            // With showFile false the message goes to logcat only.
            if (showFile) {
                synchronized (LogFileWriter.class) {
                    fileWriter.rotateLogFiles();
                    LogFileWriter.writeEntry("ERROR", tag, message);
                }
            }
        }

        /**
         * Uses showFile false so that reporting a file error never goes back through the file
         * writer.
         */
        public static void logIoError(IOException e) {
            String stack = Log.getStackTraceString(e);
            Intrinsics.checkNotNullExpressionValue(stack, "getStackTraceString(exc)");
            error("LogFileHandler", stack, false);
        }
    }

    /**
     * Instance through which LogFacade reaches the static rotateLogFiles; the class holds no
     * instance state.
     */
    public static final LogFileWriter fileWriter = new LogFileWriter();

}
