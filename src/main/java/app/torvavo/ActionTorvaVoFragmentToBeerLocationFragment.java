/*
 * Carries the arguments for one navigation action: a beer location, a user location and a boolean
 * flag, all held in the public arguments map under their own names. getArguments turns that map
 * into a Bundle and writes all three keys whether or not they were set. getActionId gives the
 * fixed action, and the two together are what the navigation library reads from a NavDirections.
 * The getters read the same map, so a value placed there is seen by the Bundle and also by equals,
 * hashCode and toString.
 */
package app.torvavo;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

public class ActionTorvaVoFragmentToBeerLocationFragment implements androidx.navigation.NavDirections {
    /**
     * Raw map from argument name to value, and only the keys beerLocation, userLocation and
     * userIsComingFromMapFragment are read. The reference is final but the contents are open, so
     * callers fill it directly. Each read casts, so a value of the wrong type fails with
     * ClassCastException when it is read.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Both constructors start with an empty map, and the marker argument is not stored.
     */
    public ActionTorvaVoFragmentToBeerLocationFragment(SafeArgsMarker marker) {
    }

    public ActionTorvaVoFragmentToBeerLocationFragment() {
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("beerLocation")) {
            BeerLocation beerLocation = (BeerLocation) arguments.get("beerLocation");
            // The type test runs on the declared class, not on the value. A null value also takes
            // the Parcelable branch, because casting null always succeeds, so the exception below
            // can only be reached with a non-null value of a class that is neither.
            if (Parcelable.class.isAssignableFrom(BeerLocation.class)




                            || beerLocation == null) {
                bundle.putParcelable("beerLocation", Parcelable.class.cast(beerLocation));
            } else if (Serializable.class.isAssignableFrom(BeerLocation.class)) {
                bundle.putSerializable("beerLocation", Serializable.class.cast(beerLocation));
            } else {
                throw new UnsupportedOperationException(BeerLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // An unset location is still written as a null entry, so the Bundle always has the
            // key.
            bundle.putSerializable("beerLocation", null);
        }
        if (arguments.containsKey("userLocation")) {
            UserLocation userLocation = (UserLocation) arguments.get("userLocation");
            if (Parcelable.class.isAssignableFrom(UserLocation.class)




                            || userLocation == null) {
                bundle.putParcelable("userLocation", Parcelable.class.cast(userLocation));
            } else if (Serializable.class.isAssignableFrom(UserLocation.class)) {
                bundle.putSerializable("userLocation", Serializable.class.cast(userLocation));
            } else {
                throw new UnsupportedOperationException(UserLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            bundle.putSerializable("userLocation", null);
        }
        if (arguments.containsKey("userIsComingFromMapFragment")) {
            // This is an unboxing cast, so a null stored under this key throws
            // NullPointerException here.
            boolean userIsComingFromMapFragment = (boolean) arguments.get("userIsComingFromMapFragment");
            bundle.putBoolean("userIsComingFromMapFragment", userIsComingFromMapFragment);
        } else {
            bundle.putBoolean("userIsComingFromMapFragment", false);
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_beer_locations_fragment_to_beer_location_fragment;
    }

    @SuppressWarnings("unchecked")
    public BeerLocation getBeerLocation() {
        return (BeerLocation) arguments.get("beerLocation");
    }

    @SuppressWarnings("unchecked")
    public UserLocation getUserLocation() {
        return (UserLocation) arguments.get("userLocation");
    }

    /**
     * A flag that was never set reads as false, as in getArguments().
     */
    public boolean getUserIsComingFromMapFragment() {
        return arguments.containsKey("userIsComingFromMapFragment") ? (boolean) arguments.get("userIsComingFromMapFragment") : false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionTorvaVoFragmentToBeerLocationFragment.class != object.getClass()) {
            return false;
        }
        ActionTorvaVoFragmentToBeerLocationFragment that = (ActionTorvaVoFragmentToBeerLocationFragment) object;
        // Presence is compared before value, so a map holding an explicit null and a map without
        // the key are unequal, although getBeerLocation returns null for both.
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

    /**
     * The action id is mixed in, so different actions with equal arguments hash apart. Example:
     * with null locations and a false flag, the result is 29791 * 31 + the id.
     */
    @Override
    public int hashCode() {
        int result = 1;
        // Key presence is not hashed, so the two cases that equals tells apart above share a hash,
        // which the hashCode contract allows.
        result = 31 * result + (getBeerLocation() != null ? getBeerLocation().hashCode() : 0);
        result = 31 * result + (getUserLocation() != null ? getUserLocation().hashCode() : 0);
        result = 31 * result + (getUserIsComingFromMapFragment() ? 1 : 0);
        result = 31 * result + R.id.action_beer_locations_fragment_to_beer_location_fragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionTorvaVoFragmentToBeerLocationFragment(actionId=" + R.id.action_beer_locations_fragment_to_beer_location_fragment + "){"
                + "beerLocation=" + getBeerLocation()
                + ", userLocation=" + getUserLocation()
                + ", userIsComingFromMapFragment=" + getUserIsComingFromMapFragment()
                + "}";
    }
}
