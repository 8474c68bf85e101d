// Stand-in for the TrueTime library (not served): a small SNTP client with the members the app calls.
package truetime;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The result of the last successful SNTP exchange of this process: the true time it gave
 * (cachedSntpTime, ms since 1970) and the device uptime (SystemClock.elapsedRealtime) at that
 * moment. True time now is cachedSntpTime + (uptime now - cachedDeviceUptime).
 */
public final class SntpCache {

    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicLong cachedSntpTime = new AtomicLong();
    public final AtomicLong cachedDeviceUptime = new AtomicLong();

    /** Stores a new result; the values are set before the cache is marked initialized. */
    void store(long sntpTime, long deviceUptime) {
        this.cachedSntpTime.set(sntpTime);
        this.cachedDeviceUptime.set(deviceUptime);
        this.initialized.set(true);
    }
}
