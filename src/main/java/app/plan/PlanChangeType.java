/*
 * Two constants that tell the current plan from a new one.
 */
package app.plan;

public enum PlanChangeType {
    CURRENT, NEW
}
