/*
 * Describes the navigation from the beer location screen to the map: the action id plus an
 * optional beer location, user location and flag, kept in a raw map and turned into a Bundle by
 * getArguments. Keys absent from the map are still written, as null or false, so the destination
 * always finds all three keys. equals and hashCode compare the values the getters read, and
 * hashCode also mixes in the action id.
 */
package app.ui.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.data.UserLocation;

/**
 * Navigation action to the map fragment. Nothing in this class writes to arguments, so getArguments() takes
 * the missing-key branches unless the map is filled from outside.
 */
public class ActionBeerLocationToMapFragment implements NavDirections {

    /**
     * Raw map from argument name to value; equals treats an absent key and a key mapped to null as
     * different, but the getters do not.
     */
    public final HashMap arguments = new HashMap();

    public ActionBeerLocationToMapFragment() {

    }

    /**
     * The marker is ignored and the call only delegates, so both constructors start with an empty
     * map.
     */
    public ActionBeerLocationToMapFragment(NavArgsMarker marker) {
        this();
    }

    public boolean getUserIsComingFromBeerLocationFragment() {
        // A flag that was never set reads as false, as in getArguments().
        return arguments.containsKey("userIsComingFromBeerLocationFragment") ? (boolean) arguments.get("userIsComingFromBeerLocationFragment") : false;
    }

    /**
     * Returns null both when the key is absent and when it maps to null.
     */
    public UserLocation getUserLocation() {
        return (UserLocation) arguments.get("userLocation");
    }

    public BeerLocation getBeerLocation() {
        return (BeerLocation) arguments.get("beerLocation");
    }

    @Override
    public int getActionId() {
        return R.id.action_beer_location_fragment_to_map_fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (arguments.containsKey("beerLocation")) {
            BeerLocation beerLocation = (BeerLocation) arguments.get("beerLocation");
            // The type check is on the class, not the value, so the branch is the same for every
            // instance; a null value always goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(BeerLocation.class) || beerLocation == null) {
                result.putParcelable("beerLocation", Parcelable.class.cast(beerLocation));
            } else if (Serializable.class.isAssignableFrom(BeerLocation.class)) {
                result.putSerializable("beerLocation", Serializable.class.cast(beerLocation));
            } else {
                // Reached only when BeerLocation is neither Parcelable nor Serializable and the
                // value is not null.
                throw new UnsupportedOperationException(
                        BeerLocation.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            result.putSerializable("beerLocation", null);
        }
        if (arguments.containsKey("userLocation")) {
            UserLocation userLocation = (UserLocation) arguments.get("userLocation");
            if (Parcelable.class.isAssignableFrom(UserLocation.class) || userLocation == null) {
                result.putParcelable("userLocation", Parcelable.class.cast(userLocation));
            } else if (Serializable.class.isAssignableFrom(UserLocation.class)) {
                result.putSerializable("userLocation", Serializable.class.cast(userLocation));
            } else {
                throw new UnsupportedOperationException(
                        UserLocation.class.getName()
                                + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            result.putSerializable("userLocation", null);
        }
        // The key must map to a Boolean, not null, for the unboxing cast to succeed.
        if (arguments.containsKey("userIsComingFromBeerLocationFragment")) {
            boolean userIsComingFromBeerLocationFragment = (boolean) arguments.get("userIsComingFromBeerLocationFragment");
            result.putBoolean("userIsComingFromBeerLocationFragment", userIsComingFromBeerLocationFragment);
        } else {
            result.putBoolean("userIsComingFromBeerLocationFragment", false);
        }
        return result;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionBeerLocationToMapFragment.class != object.getClass()) {
            return false;
        }

        ActionBeerLocationToMapFragment that = (ActionBeerLocationToMapFragment) object;

        // Presence is compared before value, so one action with an absent key and one with that
        // key mapped to null are unequal even though both getters return null.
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
        if (arguments.containsKey("userIsComingFromBeerLocationFragment") != that.arguments.containsKey("userIsComingFromBeerLocationFragment")) {
            return false;
        }
        if (getUserIsComingFromBeerLocationFragment() != that.getUserIsComingFromBeerLocationFragment()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;

        // Only values are read here, so the two cases equals tells apart hash alike, and equal
        // objects still get equal hashes. With every key absent the steps give 1, 31, 961, 29791,
        // then 31 × 29791 = 923521 plus the action id.
        result = 31 * result + (getBeerLocation() != null ? getBeerLocation().hashCode() : 0);
        result = 31 * result + (getUserLocation() != null ? getUserLocation().hashCode() : 0);
        result = 31 * result + (getUserIsComingFromBeerLocationFragment() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // The label uses the same action id resource that getActionId returns.
        String label = "ActionBeerLocationFragmentToMapFragment(actionId="
                + R.id.action_beer_location_fragment_to_map_fragment
                + ")";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(label);
        stringBuilder.append("{");
        return stringBuilder.append("beerLocation=").append(getBeerLocation())
                .append(", userLocation=").append(getUserLocation())
                .append(", userIsComingFromBeerLocationFragment=").append(getUserIsComingFromBeerLocationFragment())
                .append("}")
                .toString();
    }
}
