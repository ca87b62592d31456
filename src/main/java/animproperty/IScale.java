/*
 * Declares a single callback, scale, that takes no arguments and returns nothing.
 */
package animproperty;

public interface IScale {
    void scale();
}
