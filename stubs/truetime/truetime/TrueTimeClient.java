// Stand-in for the TrueTime library (not served): a small SNTP client with the members the app calls.
package truetime;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * True time from an NTP server, independent of the device clock: sync() asks the server once over
 * SNTP (RFC 4330) and keeps the answer in sntpCache, from which the time is then read with the
 * device uptime. Until a sync succeeds isInitialized() is false.
 */
public final class TrueTimeClient {

    /** The answer of the last successful sync, shared by all clients of the process. */
    public static final SntpCache sntpCache = new SntpCache();

    /**
     * Where a result could be kept across restarts of the app. This client keeps none, so after a
     * restart the time is unknown until the next sync.
     */
    public static final DiskCache diskCache = new DiskCache();

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final int NTP_MODE_SERVER = 4;
    private static final int NTP_MODE_BROADCAST = 5;
    private static final int ORIGINATE_TIME_OFFSET = 24;
    private static final int RECEIVE_TIME_OFFSET = 32;
    private static final int TRANSMIT_TIME_OFFSET = 40;
    /** Seconds from 1900-01-01 (NTP era) to 1970-01-01. */
    private static final long OFFSET_1900_TO_1970 = 2208988800L;

    private String ntpHost = "1.us.pool.ntp.org";
    private final int timeoutMillis = 30_000;

    private TrueTimeClient() {
    }

    public static TrueTimeClient build() {
        return new TrueTimeClient();
    }

    public static boolean isInitialized() {
        return sntpCache.initialized.get();
    }

    public TrueTimeClient withNtpHost(String host) {
        this.ntpHost = host;
        return this;
    }

    /**
     * Asks the NTP server for the time and keeps the answer; an unreachable server, a timeout or
     * an untrusted answer throws IOException and leaves the cache as it was.
     */
    public void sync() throws IOException {
        byte[] buffer = new byte[NTP_PACKET_SIZE];
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(this.timeoutMillis);
            InetAddress address = InetAddress.getByName(this.ntpHost);
            // LI = 0 (no warning), version, mode = client
            buffer[0] = (byte) (NTP_VERSION << 3 | NTP_MODE_CLIENT);
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));

            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            long responseTime = requestTime + (responseTicks - requestTicks);

            int mode = buffer[0] & 0x7;
            if (mode != NTP_MODE_SERVER && mode != NTP_MODE_BROADCAST) {
                throw new IOException("untrusted mode value for TrueTime: " + mode);
            }
            int stratum = buffer[1] & 0xff;
            if (stratum < 1 || stratum > 15) {
                throw new IOException("untrusted stratum value for TrueTime: " + stratum);
            }
            long originateTime = readTimeStamp(buffer, ORIGINATE_TIME_OFFSET);
            long receiveTime = readTimeStamp(buffer, RECEIVE_TIME_OFFSET);
            long transmitTime = readTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            if (transmitTime == 0L) {
                throw new IOException("zero transmit time in the answer of " + this.ntpHost);
            }
            // Offset of the server clock against the device clock, halving the round trip.
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;
            sntpCache.store(responseTime + clockOffset, responseTicks);
        }
    }

    /** Reads an NTP time stamp (seconds and fraction since 1900) as ms since 1970. */
    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        if (seconds == 0L && fraction == 0L) {
            return 0L;
        }
        return (seconds - OFFSET_1900_TO_1970) * 1000L + (fraction * 1000L) / 0x100000000L;
    }

    /** Writes ms since 1970 as an NTP time stamp. */
    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) seconds;
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = (byte) (Math.random() * 255.0);
    }

    private static long read32(byte[] buffer, int offset) {
        return ((long) (buffer[offset] & 0xff) << 24) | ((long) (buffer[offset + 1] & 0xff) << 16)
                | ((long) (buffer[offset + 2] & 0xff) << 8) | (long) (buffer[offset + 3] & 0xff);
    }

    /** Keeps nothing: see diskCache. */
    public static final class DiskCache {
    }
}
