/*
 * States a CountDown posts through stateData: paused, running, finished.
 */
package app.logarchive;

public enum TimerState {

    PAUSE,
    ACTIVE,
    FINISHED;

    TimerState() {
    }
}
