package app.ui.nav;

/**
 * Marker for the listener the beer location detail binding is given; it declares no members.
 */
public interface BeerLocationCallNavigator {
}
