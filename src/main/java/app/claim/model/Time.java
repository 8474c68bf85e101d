/*
 * Mutable hour-and-minutes pair compared and hashed by both values. Because the fields are public
 * and non-final, changing one after placing a Time in a hash-based collection changes its hash.
 */
package app.claim.model;

public final class Time {
    public int hour;
    public int minutes;

    public Time(int hour, int minutes) {
        this.hour = hour;
        this.minutes = minutes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Time)) {
            return false;
        }
        Time time = (Time) obj;
        if (this.hour != time.hour) {
            return false;
        }
        if (this.minutes != time.minutes) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hour * 31 + minutes; for 8:30 this gives 8 * 31 + 30 = 278. Different pairs can collide,
        // e.g. 0:31 and 1:00 both give 31.
        return Integer.hashCode(this.minutes) + (Integer.hashCode(this.hour) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Time(hour=");
        sb.append(this.hour);
        sb.append(", minutes=");
        sb.append(this.minutes);
        sb.append(')');
        return sb.toString();
    }
}
