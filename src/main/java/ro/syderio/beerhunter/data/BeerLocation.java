/*
 * Describes a beer location as mapped to Firestore: address, contact, coordinates, opening hours
 * keyed by string, and the beers it offers. dayProgram is kept only on the object and is not
 * stored in Firestore.
 */
package ro.syderio.beerhunter.data;

import androidx.annotation.Keep;

import com.google.firebase.firestore.Exclude;

import app.directions.OpeningHours;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class BeerLocation implements Serializable {

    public String token;
    public String name;
    public String country;
    public String city;
    public String address;
    public String phoneNumber;

    /**
     * Starts as an empty list, so neither constructor leaves it null.
     */
    public List<Beer> beers = new ArrayList<>();
    public Map<String, String> hours;

    public double lat;
    public double lng;

    /**
     * Not stored in Firestore; every instance starts with its own empty OpeningHours.
     */
    @Exclude
    public OpeningHours dayProgram = new OpeningHours();

    public BeerLocation() {}

    /**
     * Sets only the name and coordinates; token, address, hours and the other strings stay null.
     */
    public BeerLocation(String name, double lat, double lng) {
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public BeerLocation(String token, String name,
                        String country, String city,
                        String address, String phoneNumber,
                        double lat, double lng,
                        Map<String, String> hours) {
        this.token = token;
        this.name = name;
        this.country = country;
        this.city = city;
        this.address = address;
        this.phoneNumber = phoneNumber;
        this.lat = lat;
        this.lng = lng;
        this.hours = hours;
    }

    /**
     * Only the name is compared, so two locations with the same name but different coordinates are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BeerLocation)) {
            return false;
        }

        BeerLocation beerLocation = (BeerLocation) o;
        return beerLocation.name.equals(name);
    }
}
