/*
 * A read-only pair of width and height values, each returned as a double.
 */
package metrics;

public interface Dimensions {
    double getWidth();

    double getHeight();
}
