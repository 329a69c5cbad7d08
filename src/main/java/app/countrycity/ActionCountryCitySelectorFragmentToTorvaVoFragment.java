/*
 * Builds the navigation request from the country/city selector, with its destination taken from a
 * fixed resource id and its single argument, userLocation, kept in the public arguments map.
 * Callers put the value into arguments before navigation calls getArguments(). equals, hashCode
 * and toString read the same map through getUserLocation(), so two instances match when both hold
 * the key, or both lack it, and their locations are equal.
 */
package app.countrycity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.UserLocation;

/**
 * Navigation action carrying an optional userLocation; getActionId() supplies the destination id and getArguments() the
 * argument bundle.
 */
public class ActionCountryCitySelectorFragmentToTorvaVoFragment implements NavDirections {
    /**
     * Nothing in this class writes to it, so a userLocation entry exists only if a caller puts
     * one. The entry must be a UserLocation, or the casts below fail with ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public ActionCountryCitySelectorFragmentToTorvaVoFragment(CountryCitySelectorFragmentDirections directions) {
    }

    public ActionCountryCitySelectorFragmentToTorvaVoFragment() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("userLocation")) {
            UserLocation userLocation = (UserLocation) this.arguments.get("userLocation");
            // The Parcelable test checks the declared class, not the value. A null value also
            // takes this branch, so an entry that is present but null is stored as a null
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(UserLocation.class) || userLocation == null) {
                bundle.putParcelable("userLocation", (Parcelable) Parcelable.class.cast(userLocation));
            } else {
                // Reached only when UserLocation is not Parcelable and the value is non-null; the
                // type must then be Serializable, or building the bundle throws.
                if (!Serializable.class.isAssignableFrom(UserLocation.class)) {
                    throw new UnsupportedOperationException(UserLocation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("userLocation", (Serializable) Serializable.class.cast(userLocation));
            }
        } else {
            // Even with no entry the key is written, holding null, so the destination always finds
            // a userLocation key.
            bundle.putSerializable("userLocation", (Serializable) null);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_country_city_selector_fragment_to_beer_locations_fragment;
    }

    @SuppressWarnings("unchecked")
    public UserLocation getUserLocation() {
        return (UserLocation) this.arguments.get("userLocation");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionCountryCitySelectorFragmentToTorvaVoFragment.class == object.getClass()) {
            ActionCountryCitySelectorFragmentToTorvaVoFragment that = (ActionCountryCitySelectorFragmentToTorvaVoFragment) object;
            // Key presence counts as well as the value, so an instance with userLocation mapped to
            // null differs from one without the key.
            if (this.arguments.containsKey("userLocation") != that.arguments.containsKey("userLocation")) {
                return false;
            } else {
                return this.getUserLocation() != null ? this.getUserLocation().equals(that.getUserLocation()) : that.getUserLocation() == null;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Example: with no location the sum starts at 0 + 31 = 31, giving 31 * 31 + action id =
        // 961 + id.
        int result = (this.getUserLocation() != null ? this.getUserLocation().hashCode() : 0) + 31;
        return result * 31 + R.id.action_country_city_selector_fragment_to_beer_locations_fragment;
    }

    public String toString() {
        return "ActionCountryCitySelectorFragmentToTorvaVoFragment(actionId="
                + R.id.action_country_city_selector_fragment_to_beer_locations_fragment + "){userLocation="
                + this.getUserLocation() + "}";
    }
}
