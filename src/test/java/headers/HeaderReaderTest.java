package headers;

import static org.junit.Assert.assertEquals;

import okhttp3.Headers;
import okio.Buffer;

import org.junit.Test;

/** Header lines read leniently: a line with no name keeps its value under an empty name. */
public class HeaderReaderTest {
    @Test
    public void linesWithoutANameAreKeptUnderAnEmptyName() throws Exception {
        Headers headers = new HeaderReader(new Buffer().writeUtf8("Content-Type: text/plain\r\n:path-value\r\nno colon\r\n\r\n"))
                .readHeaders();

        assertEquals(3, headers.size());
        assertEquals("text/plain", headers.get("Content-Type"));
        assertEquals("[path-value, no colon]", headers.values("").toString());
    }
}
