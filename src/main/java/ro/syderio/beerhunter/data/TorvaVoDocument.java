/*
 * Firestore document shape holding a list of beer locations in torvaVo, empty by default.
 */
package ro.syderio.beerhunter.data;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class TorvaVoDocument {

    public List<BeerLocation> torvaVo = new ArrayList<>();
}
