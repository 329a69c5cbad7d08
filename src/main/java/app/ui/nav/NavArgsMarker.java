/*
 * Empty class; ActionBeerLocationToMapFragment accepts one and ignores it.
 */
package app.ui.nav;

public class NavArgsMarker {
}
