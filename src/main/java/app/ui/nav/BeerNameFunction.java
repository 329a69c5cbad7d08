/*
 * Raw Function returning a Beer's name field; BeerAdapter sorts its beers by this key.
 */
package app.ui.nav;

import java.util.function.Function;

import ro.syderio.beerhunter.data.Beer;

public final class BeerNameFunction implements Function{

  public static final BeerNameFunction INSTANCE = new BeerNameFunction();

  private BeerNameFunction() {
  }

  @Override
  public final Object apply(Object beer) {
    return ((Beer) beer).name;
  }
}
