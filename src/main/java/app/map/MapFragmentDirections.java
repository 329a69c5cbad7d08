/*
 * Empty holder type, accepted but not read by the one-argument constructor of the
 * map-to-beer-location action.
 */
package app.map;

public class MapFragmentDirections {
}
