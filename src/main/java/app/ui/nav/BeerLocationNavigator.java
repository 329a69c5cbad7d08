package app.ui.nav;

/**
 * Declares no members, and nothing here implements it.
 */
public interface BeerLocationNavigator {
}
