/*
 * Reads the beer location screen's arguments from a Bundle into a raw map and exposes them through
 * getters. fromBundle fills every key, with null or false for absent entries, so the getters
 * always find a key; equals and hashCode compare those values.
 */
package app.ui.nav;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

public class BeerLocationFragmentArgs {

    /**
     * fromBundle fills this map; an instance made with new starts empty.
     */
    public final HashMap arguments = new HashMap();

    public static BeerLocationFragmentArgs fromBundle(Bundle bundle) {
        BeerLocationFragmentArgs result = new BeerLocationFragmentArgs();
        // Setting the class loader first lets the bundle rebuild app classes such as BeerLocation
        // when their values are read.
        bundle.setClassLoader(BeerLocationFragmentArgs.class.getClassLoader());

        if (bundle.containsKey("beerLocation")) {
            // The check is on the declared class, so for a given build either every call reads the
            // value or every call throws.
            if (Parcelable.class.isAssignableFrom(BeerLocation.class)
                    || Serializable.class.isAssignableFrom(BeerLocation.class)) {
                BeerLocation beerLocation = (BeerLocation) bundle.get("beerLocation");
                result.arguments.put("beerLocation", beerLocation);
            } else {
                throw new UnsupportedOperationException(
                        BeerLocation.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An absent key is stored as null, so equals sees it as present and getBeerLocation
            // returns null.
            result.arguments.put("beerLocation", null);
        }
        if (bundle.containsKey("userLocation")) {
            if (Parcelable.class.isAssignableFrom(UserLocation.class)
                    || Serializable.class.isAssignableFrom(UserLocation.class)) {
                UserLocation userLocation = (UserLocation) bundle.get("userLocation");
                result.arguments.put("userLocation", userLocation);
            } else {
                throw new UnsupportedOperationException(
                        UserLocation.class.getName()
                            + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            result.arguments.put("userLocation", null);
        }
        // An absent flag is stored as false so the unboxing cast in getUserIsComingFromMapFragment
        // finds a value.
        if (bundle.containsKey("userIsComingFromMapFragment")) {
            boolean userIsComingFromMapFragment = bundle.getBoolean("userIsComingFromMapFragment");
            result.arguments.put("userIsComingFromMapFragment", userIsComingFromMapFragment);
        } else {
            result.arguments.put("userIsComingFromMapFragment", false);
        }
        return result;
    }

    public BeerLocation getBeerLocation() {
        return (BeerLocation) arguments.get("beerLocation");
    }

    public UserLocation getUserLocation() {
        return (UserLocation) arguments.get("userLocation");
    }

    /**
     * The cast unboxes the stored Boolean, so it needs the key to be present, which fromBundle
     * ensures.
     */
    public boolean getUserIsComingFromMapFragment() {
        return (boolean) arguments.get("userIsComingFromMapFragment");
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || BeerLocationFragmentArgs.class != object.getClass()) {
            return false;
        }

        BeerLocationFragmentArgs that = (BeerLocationFragmentArgs) object;

        // Because fromBundle writes all three keys, these presence checks only differ for maps
        // filled some other way.
        if (arguments.containsKey("beerLocation") != that.arguments.containsKey("beerLocation")) {
            return false;
        }
        if (getBeerLocation() != null ? !getBeerLocation().equals(that.getBeerLocation()) : that.getBeerLocation() != null) {
            return false;
        }
        if (arguments.containsKey("userLocation") != that.arguments.containsKey("userLocation")) {
            return false;
        }
        if (getUserLocation() != null ? !getUserLocation().equals(that.getUserLocation()) : that.getUserLocation() != null) {
            return false;
        }
        if (arguments.containsKey("userIsComingFromMapFragment") != that.arguments.containsKey("userIsComingFromMapFragment")) {
            return false;
        }
        if (getUserIsComingFromMapFragment() != that.getUserIsComingFromMapFragment()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Same scheme as equals: start at 1, then multiply by 31 and add each value's hash. Both
        // locations null and the flag true give 31, 961, then 31 × 961 + 1 = 29792.
        int result = 1;
        result = 31 * result + (getBeerLocation() != null ? getBeerLocation().hashCode() : 0);
        result = 31 * result + (getUserLocation() != null ? getUserLocation().hashCode() : 0);
        result = 31 * result + (getUserIsComingFromMapFragment() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("BeerLocationFragmentArgs{")
                .append("beerLocation=").append(getBeerLocation())
                .append(", userLocation=").append(getUserLocation())
                .append(", userIsComingFromMapFragment=").append(getUserIsComingFromMapFragment())
                .append("}")
                .toString();
    }
}
