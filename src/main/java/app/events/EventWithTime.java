/*
 * Parcelable record of a named event with its params, origin and timestamp. Both writing and
 * CREATOR go through ActivityInjectorBase, so any change to the fields must be matched there.
 */
package app.events;

import android.os.Parcel;
import android.os.Parcelable;

public final class EventWithTime extends j5.a_2 {
    public static final Parcelable.Creator<EventWithTime> CREATOR = new ActivityInjectorBase();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventWithTime(String name, EventParams params, String origin, long timestamp) {
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.timestamp = timestamp;
    }

    /**
     * Copies the name, params and origin of an existing event but gives the copy a new timestamp.
     */
    public EventWithTime(EventWithTime eventWithTime, long timestamp) {
        i5.o_2.h(eventWithTime);
        this.origin = eventWithTime.origin;
        this.name = eventWithTime.name;
        this.params = eventWithTime.params;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
	    // The timestamp is left out of the text form.
	    return "origin=" + this.origin + ",name=" + this.name + ",params=" + this.params;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
	    ActivityInjectorBase.writeToParcel(this, parcel, flags);
	}
}
