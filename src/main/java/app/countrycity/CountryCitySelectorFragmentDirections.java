/*
 * Empty holder type, passed to but not read by the action class's one-argument constructor.
 */
package app.countrycity;

public class CountryCitySelectorFragmentDirections {
}
