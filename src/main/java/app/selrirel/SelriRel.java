/*
 * Keeps a Context and a fixed asset name, and offers a static helper that reads a whole asset as
 * UTF-8 text. readAssetText opens the asset through the AssetManager and wraps it in a buffered
 * reader. It copies the text chunk by chunk into a StringWriter and closes the reader on every
 * path. Any failure, checked or not, is rethrown undeclared.
 */
package app.selrirel;

import android.content.Context;
import android.content.res.AssetManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.Charset;

/**
 * Holds the context and the name of the stops JSON asset, TsdSelriRel.json.
 */
public final class SelriRel {
    public final Context aContext;
    public final String fileName;

    public SelriRel(Context aContext) {
        this.aContext = aContext;
        this.fileName = "TsdSelriRel.json";
    }

    public static String readAssetText(AssetManager assetManager, String filePath) {
        try {
            InputStream stream = assetManager.open(filePath);
            Intrinsics.checkNotNullExpressionValue(stream, "open(fileName)");
            Charset charset = kotlin.text.Charsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(stream, charset);
            Reader bufferedReader;
            // An InputStreamReader is never a BufferedReader, so this branch always wraps it with
            // an 8192-char buffer.
            if ((Object) inputStreamReader instanceof BufferedReader) {
                bufferedReader = (BufferedReader) (Object) inputStreamReader;
            } else {
                bufferedReader = new BufferedReader(inputStreamReader, 0x2000);
            }
            String text;
            try {
                // Read the whole asset into a string
                StringWriter writer = new StringWriter();
                char[] buffer = new char[0x2000];
                while (true) {
                    // read returns -1 at the end of the asset, so an empty asset ends on the first
                    // pass with an empty string.
                    int read = bufferedReader.read(buffer);
                    if (read < 0) {
                        break;
                    }
                    writer.write(buffer, 0, read);
                }
                text = writer.toString();
                Intrinsics.checkNotNullExpressionValue(text, "buffer.toString()");
            }
            catch(Throwable throwable) {
                try {
                    throw throwable;
                }
                finally {
                    // closeFinally closes the reader and attaches any close failure to the
                    // original throwable as suppressed, and that throwable is then rethrown.
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, throwable);
                }
            }
            // Closes the reader on the normal path; a close failure here propagates, since there
            // is no earlier exception to attach it to.
            kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
            return text;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
