/*
 * Firestore document shape holding a list of beers, empty by default.
 */
package ro.syderio.beerhunter.data;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BeersDocument {

    public List<Beer> beers = new ArrayList<>();
}
