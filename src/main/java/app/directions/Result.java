/*
 * Holds a value of type T and an exception of type E side by side.
 */
package app.directions;

public class Result<T, E extends Exception>
{
    public T data;
    public E exception;
}
