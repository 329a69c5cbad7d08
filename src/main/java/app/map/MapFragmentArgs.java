/*
 * Reads the map screen's navigation arguments from a Bundle into a public arguments map.
 * fromBundle is the entry point, and the getters, equals, hashCode and toString all read that map.
 * fromBundle puts each of the three keys even when the bundle lacks it, using null for the
 * locations and false for the userIsComingFromBeerLocationFragment flag.
 */
package app.map;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

@SuppressWarnings("unused")
public class MapFragmentArgs {
    public final HashMap arguments = new HashMap();

    public MapFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static MapFragmentArgs fromBundle(Bundle bundle) {
        MapFragmentArgs args = new MapFragmentArgs();
        // Setting this class's loader lets the bundle unmarshal app types such as BeerLocation
        // when they are read below.
        bundle.setClassLoader(MapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("beerLocation")) {
            // The check runs on the declared class and only when the key is present; a class that
            // is neither Parcelable nor Serializable makes fromBundle throw.
            if (!Parcelable.class.isAssignableFrom(BeerLocation.class) && !Serializable.class.isAssignableFrom(BeerLocation.class)) {
                throw new UnsupportedOperationException(BeerLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // bundle.get returns whatever was stored under the key, so a value of another type
                // fails this cast with ClassCastException.
                BeerLocation beerLocation = (BeerLocation) bundle.get("beerLocation");
                args.arguments.put("beerLocation", beerLocation);
            }
        } else {
            args.arguments.put("beerLocation", null);
        }

        if (bundle.containsKey("userLocation")) {
            if (!Parcelable.class.isAssignableFrom(UserLocation.class) && !Serializable.class.isAssignableFrom(UserLocation.class)) {
                throw new UnsupportedOperationException(UserLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                UserLocation userLocation = (UserLocation) bundle.get("userLocation");
                args.arguments.put("userLocation", userLocation);
            }
        } else {
            args.arguments.put("userLocation", null);
        }

        if (bundle.containsKey("userIsComingFromBeerLocationFragment")) {
            boolean userIsComingFromBeerLocationFragment = bundle.getBoolean("userIsComingFromBeerLocationFragment");
            args.arguments.put("userIsComingFromBeerLocationFragment", userIsComingFromBeerLocationFragment);
        } else {
            // The false default means the getter's Boolean unboxing always finds an entry for
            // instances built here.
            args.arguments.put("userIsComingFromBeerLocationFragment", false);
        }

        return args;
    }

    @SuppressWarnings("unchecked")
    public BeerLocation getBeerLocation() {
        return (BeerLocation) this.arguments.get("beerLocation");
    }

    @SuppressWarnings("unchecked")
    public UserLocation getUserLocation() {
        return (UserLocation) this.arguments.get("userLocation");
    }

    public boolean getUserIsComingFromBeerLocationFragment() {
        // Unboxes directly, so it needs a non-null Boolean in the map. fromBundle guarantees one,
        // but an instance made with the public constructor and left empty throws
        // NullPointerException.
        return (Boolean) this.arguments.get("userIsComingFromBeerLocationFragment");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && MapFragmentArgs.class == object.getClass()) {
            MapFragmentArgs that = (MapFragmentArgs) object;
            // Key presence is compared before values, so a missing entry and an entry mapped to
            // null are unequal.
            if (this.arguments.containsKey("beerLocation") != that.arguments.containsKey("beerLocation")) {
                return false;
            } else if (this.getBeerLocation() != null ? !this.getBeerLocation().equals(that.getBeerLocation()) : that.getBeerLocation() != null) {
                return false;
            } else if (this.arguments.containsKey("userLocation") != that.arguments.containsKey("userLocation")) {
                return false;
            } else if (this.getUserLocation() != null ? !this.getUserLocation().equals(that.getUserLocation()) : that.getUserLocation() != null) {
                return false;
            } else {
                return this.arguments.containsKey("userIsComingFromBeerLocationFragment") != that.arguments.containsKey("userIsComingFromBeerLocationFragment") ? false : this.getUserIsComingFromBeerLocationFragment() == that.getUserIsComingFromBeerLocationFragment();
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int part = this.getBeerLocation() != null ? this.getBeerLocation().hashCode() : 0;
        int result = 31 + part;
        result = result * 31 + (this.getUserLocation() != null ? this.getUserLocation().hashCode() : 0);
        result = result * 31;
        part = 0;
        if (this.getUserIsComingFromBeerLocationFragment()) {
            part = 1;
        }

        // No action id is mixed in here. Example with no locations and the flag false: 31, then
        // 961, then 29791.
        return result + part;
    }

    public String toString() {
        return "MapFragmentArgs{beerLocation=" + this.getBeerLocation() + ", userLocation=" + this.getUserLocation() + ", userIsComingFromBeerLocationFragment=" + this.getUserIsComingFromBeerLocationFragment() + "}";
    }
}
