/*
 * Per-user settings; a new instance starts with the distance stored as the text "3.5 km".
 */
package ro.syderio.beerhunter.data;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Settings implements Serializable {

    public String distanceToBeerLocation;

    public Settings() {
        distanceToBeerLocation = "3.5 km";
    }
}
