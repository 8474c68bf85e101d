/*
 * Callback contract: deliver passes a string with a PlanChangeType, and clear takes no arguments.
 */
package app.events2;

import app.plan.PlanChangeType;

public interface ConfigListener {
    void deliver(String str, PlanChangeType planChangeType);

    void clear();
}
