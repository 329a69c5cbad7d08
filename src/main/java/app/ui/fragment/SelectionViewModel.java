package app.ui.fragment;

import b.q.o;
import b.q.u;

import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;

public class SelectionViewModel extends u {
    public o<BeerLocation> selectedLocation = new o<>();
    public o<Beer> selectedBeer = new o<>();

    /**
     * Only the location has a setter. selectedBeer is set through its field.
     */
    public void setSelectedLocation(BeerLocation selectedLocation) {
        this.selectedLocation.j(selectedLocation);
    }
}
