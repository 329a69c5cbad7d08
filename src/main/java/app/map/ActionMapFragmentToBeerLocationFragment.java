/*
 * Builds the navigation request from the map screen to the beer location screen, carrying
 * beerLocation, userLocation and a userIsComingFromMapFragment flag in a public arguments map.
 * getArguments() turns that map into a Bundle, choosing Parcelable or Serializable storage for
 * each object by its declared class, while getActionId() supplies the fixed action id. equals,
 * hashCode and toString all read the same map through the getters.
 */
package app.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

public class ActionMapFragmentToBeerLocationFragment implements NavDirections {
    /**
     * Nothing here writes it; callers put entries under the three argument names, and the getters
     * cast them, so a value of the wrong type fails with ClassCastException when read.
     */
    public final HashMap arguments = new HashMap();

    public ActionMapFragmentToBeerLocationFragment(MapFragmentDirections directions) {
    }

    public ActionMapFragmentToBeerLocationFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("beerLocation")) {
            BeerLocation beerLocation = (BeerLocation) this.arguments.get("beerLocation");
            // Serializable storage is used only for a non-null value whose class is not
            // Parcelable. A null value, or a Parcelable class, goes to putParcelable, so a null
            // entry is still written under its key.
            if (!Parcelable.class.isAssignableFrom(BeerLocation.class) && beerLocation != null) {
                if (Serializable.class.isAssignableFrom(BeerLocation.class)) {
                    bundle.putSerializable("beerLocation", Serializable.class.cast(beerLocation));
                } else {
                    throw new UnsupportedOperationException(BeerLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("beerLocation", Parcelable.class.cast(beerLocation));
            }
        } else {
            // An absent argument is written as a null value, so the resulting bundle always
            // contains both location keys.
            bundle.putSerializable("beerLocation", null);
        }

        if (this.arguments.containsKey("userLocation")) {
            UserLocation userLocation = (UserLocation) this.arguments.get("userLocation");
            if (!Parcelable.class.isAssignableFrom(UserLocation.class) && userLocation != null) {
                if (Serializable.class.isAssignableFrom(UserLocation.class)) {
                    bundle.putSerializable("userLocation", Serializable.class.cast(userLocation));
                } else {
                    throw new UnsupportedOperationException(UserLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("userLocation", Parcelable.class.cast(userLocation));
            }
        } else {
            bundle.putSerializable("userLocation", null);
        }

        // The flag defaults to false when unset; a present entry must hold a non-null Boolean, or
        // unboxing throws NullPointerException.
        bundle.putBoolean("userIsComingFromMapFragment", this.arguments.containsKey("userIsComingFromMapFragment") ? (Boolean) this.arguments.get("userIsComingFromMapFragment") : false);
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_map_fragment_to_beer_location_fragment;
    }

    @SuppressWarnings("unchecked")
    public BeerLocation getBeerLocation() {
        return (BeerLocation) this.arguments.get("beerLocation");
    }

    @SuppressWarnings("unchecked")
    public UserLocation getUserLocation() {
        return (UserLocation) this.arguments.get("userLocation");
    }

    /**
     * A flag that was never set reads as false, as in getArguments().
     */
    public boolean getUserIsComingFromMapFragment() {
        return this.arguments.containsKey("userIsComingFromMapFragment") ? (Boolean) this.arguments.get("userIsComingFromMapFragment") : false;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionMapFragmentToBeerLocationFragment.class == object.getClass()) {
            ActionMapFragmentToBeerLocationFragment that = (ActionMapFragmentToBeerLocationFragment) object;
            // Each argument compares key presence first, then the value, so an entry mapped to
            // null is not equal to a missing entry.
            if (this.arguments.containsKey("beerLocation") != that.arguments.containsKey("beerLocation")) {
                return false;
            } else if (this.getBeerLocation() != null ? !this.getBeerLocation().equals(that.getBeerLocation()) : that.getBeerLocation() != null) {
                return false;
            } else if (this.arguments.containsKey("userLocation") != that.arguments.containsKey("userLocation")) {
                return false;
            } else if (this.getUserLocation() != null ? !this.getUserLocation().equals(that.getUserLocation()) : that.getUserLocation() != null) {
                return false;
            } else if (this.arguments.containsKey("userIsComingFromMapFragment") != that.arguments.containsKey("userIsComingFromMapFragment")) {
                return false;
            } else {
                // Reached only when both sides agree on the flag's presence; when it is absent,
                // the getter yields false on both sides.
                return this.getUserIsComingFromMapFragment() == that.getUserIsComingFromMapFragment();
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Example with no locations and the flag true: 31, then 31 * 31 = 961, then 961 * 31 =
        // 29791, then (29791 + 1) * 31 = 923552, plus the action id.
        int part = this.getBeerLocation() != null ? this.getBeerLocation().hashCode() : 0;
        int result = 31 + part;
        result = result * 31 + (this.getUserLocation() != null ? this.getUserLocation().hashCode() : 0);
        result = result * 31;
        part = 0;
        if (this.getUserIsComingFromMapFragment()) {
            part = 1;
        }
        return (result + part) * 31 + R.id.action_map_fragment_to_beer_location_fragment;
    }

    public String toString() {
        return "ActionMapFragmentToBeerLocationFragment(actionId="
                + R.id.action_map_fragment_to_beer_location_fragment + "){beerLocation=" + this.getBeerLocation()
                + ", userLocation=" + this.getUserLocation()
                + ", userIsComingFromMapFragment=" + this.getUserIsComingFromMapFragment() + "}";
    }
}
