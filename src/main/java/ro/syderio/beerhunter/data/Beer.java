/*
 * Holds a beer's name and token as mapped to Firestore, and builds a display name in which every
 * occurrence of searchedText is coloured and bolded. Matching ignores case and diacritics, because
 * both strings are NFD-normalized, stripped of combining marks and lower-cased.
 */
package ro.syderio.beerhunter.data;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.annotation.Keep;

import com.google.firebase.firestore.Exclude;

import app.utils.Colors;
import app.utils.Utils;

import java.io.Serializable;
import java.text.Normalizer;

@Keep
public class Beer implements Serializable {

    public String name;
    public String token;

    /**
     * Not stored in Firestore; a null or empty value turns highlighting off in getBeerName.
     */
    @Exclude
    public String searchedText;

    public Beer() {}

    public Beer(String name, String token) {
        this.name = name;
        this.token = token;
    }

    /**
     * Compares name and token, the same two fields hashCode combines, so equal beers also hash
     * alike.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Beer)) {
            return false;
        }

        Beer beer = (Beer) o;

        return beer.name.equals(name) &&
               beer.token.equals(token);
    }

    @Override
    public int hashCode() {
        return name.hashCode() ^ token.hashCode();
    }

    public String getToken() {
        return token;
    }

    @Exclude
    public CharSequence getBeerName() {
        String beerName = Utils.getDisplayName(name);

        if (searchedText != null && !searchedText.equalsIgnoreCase("")) {
            String normalized = Normalizer.normalize(beerName, Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .toLowerCase();

            String searchedTextNormalized = Normalizer.normalize(Utils.getDisplayName(searchedText), Normalizer.Form.NFD)
                    .replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                    .toLowerCase();
            // Example: beerName "Ciuc" and searchedText "c" give normalized "ciuc" and a first
            // match at 0.
            int start = normalized.indexOf(searchedTextNormalized);

            if (start < 0) {
                return beerName;
            } else {
                Spannable highlighted = new SpannableStringBuilder(beerName);

                while (start >= 0) {
                    // Each match gets its own spans; setting a span again would move it.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Colors.highlight);
                    StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                    // The offsets are found in normalized but applied to beerName, so Math.min
                    // keeps every span inside beerName.
                    int spanStart = Math.min(start, beerName.length());
                    int spanEnd = Math.min(start + searchedTextNormalized.length(), beerName.length());

                    highlighted.setSpan(colorSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    highlighted.setSpan(boldSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The search resumes at spanEnd, so matches never overlap; for "ciuc" the next
                    // match is at 3, giving a span from 3 to 4, and then -1 ends the loop.
                    start = normalized.indexOf(searchedTextNormalized, spanEnd);
                }

                return highlighted;
            }
        }

        return beerName;
    }
}
