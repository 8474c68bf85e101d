/*
 * Two outcomes of a validation: done, or return home.
 */
package pl.fenteto.module.network.models;

public enum SetOfValidationResult {
    DONE,
    GO_TO_HOME
}
