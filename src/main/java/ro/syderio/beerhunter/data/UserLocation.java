/*
 * Country and city from the location lookup; AuthActivity saves the pair only when both are
 * non-null.
 */
package ro.syderio.beerhunter.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class UserLocation implements Serializable {

    public String country;
    public String city;

    public UserLocation(String country, String city) {
        this.country = country;
        this.city = city;
    }
}
