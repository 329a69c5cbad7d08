/*
 * Reads the userLocation argument from a public map and gives it value equality, hashing and a
 * text form. Its equals also tells a missing key apart from an explicit null.
 */
package app.torvavo;

import java.util.HashMap;

import ro.syderio.beerhunter.data.UserLocation;

public class TorvaVoFragmentArgs {

    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public UserLocation getUserLocation() {
        return (UserLocation) arguments.get("userLocation");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TorvaVoFragmentArgs.class != object.getClass()) {
            return false;
        }
        TorvaVoFragmentArgs that = (TorvaVoFragmentArgs) object;
        // A map holding userLocation as null and an empty map both return null from the getter,
        // but this check makes them unequal.
        if (arguments.containsKey("userLocation") != that.arguments.containsKey("userLocation")) {
            return false;
        }
        if (getUserLocation() != null ? !getUserLocation().equals(that.getUserLocation()) : that.getUserLocation() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // With no location, the result is 31 * 1 + 0 = 31.
        result = 31 * result + (getUserLocation() != null ? getUserLocation().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TorvaVoFragmentArgs{"
                + "userLocation=" + getUserLocation()
                + "}";
    }
}
