package app.ui.nav;

/**
 * Declares no members. BeerLocationFragment implements it, and the detail binding casts its
 * beerListener back to that fragment to call locateOnMap.
 */
public interface BeerLocationNavigator {
}
