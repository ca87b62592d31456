/*
 * Declares a single callback, rotate, that takes no arguments and returns nothing.
 */
package animproperty;

public interface IRotateAnimRun {
    void rotate();
}
