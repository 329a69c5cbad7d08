/*
 * Stateless static helpers used across screens. The two validators show their own toast on
 * failure, so callers only branch on the returned boolean. getDisplayName and the two URL builders
 * turn stored names into display text and storage image addresses, and return null when any input
 * is null.
 */
package app.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import java.util.Locale;

import ro.syderio.beerhunter.data.User;

/**
 * Static helpers shared by the screens: logging, messages, input checks, display names, image
 * URLs and distance parsing.
 */
public class Utils {

    public static final String TAG = "BeerHunterTag";

    private static final String STORAGE_URL = "https://backend.example/";

    /** Callers pass getMessage(), which may be null. */
    public static void logError(String message) {
        // String.valueOf logs a null message as the text null instead of passing null to Log.
        Log.d(TAG, String.valueOf(message));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /** Shows its own message when the email is not valid. */
    public static boolean isValidEmail(Context context, String email) {
        // The pattern must match the whole string, so an address with nothing after the @ fails.
        if (email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            return true;
        }
        showToast(context, "Please enter a valid email address");
        return false;
    }

    /** Firebase accepts passwords of six characters or more. */
    public static boolean isValidPassword(Context context, String password) {
        // Six characters passes; null or five characters shows the toast and returns false.
        if (password != null && password.length() >= 6) {
            return true;
        }
        showToast(context, "The password must have at least 6 characters");
        return false;
    }

    /** A stored name such as "ursus_premium" is shown as "Ursus Premium". */
    public static String getDisplayName(String name) {
        if (name == null) {
            return null;
        }
        // Underscores become spaces first, so bar_one and bar_7 come out as Bar One and Bar 7;
        // only the first letter of each word changes, and an empty name gives an empty string.
        StringBuilder displayName = new StringBuilder(name.replace('_', ' '));
        for (int i = 0; i < displayName.length(); i++) {
            if (i == 0 || displayName.charAt(i - 1) == ' ') {
                displayName.setCharAt(i, Character.toUpperCase(displayName.charAt(i)));
            }
        }
        return displayName.toString();
    }

    public static String getImageUrl(String name, String token) {
        if (name == null || token == null) {
            return null;
        }
        // Uri.encode escapes the slash too, so for a name x the path is appended as beers%2Fx.png,
        // one segment after the base URL.
        return STORAGE_URL + Uri.encode("beers/" + name + ".png") + "?alt=media&token=" + token;
    }

    public static String getLocationImageUrl(String name, String token, String country, String city) {
        if (name == null || token == null || country == null || city == null) {
            return null;
        }
        return STORAGE_URL + Uri.encode("torvaVo/" + country + "/" + city + "/" + name + ".jpg") + "?alt=media&token=" + token;
    }

    /** A Directions distance text ("3.2 km", "850 m") in kilometres. */
    public static double parseDistance(String distance) {
        String[] parts = distance.trim().split(" ");
        // The first word loses its commas, so 1,234 km gives 1234.0 and 850 m gives 0.85; with no
        // unit the number is read as kilometres, and a non-numeric first word throws
        // NumberFormatException.
        double value = Double.parseDouble(parts[0].replace(",", ""));
        return parts.length > 1 && parts[1].toLowerCase(Locale.ROOT).equals("m") ? value / 1000 : value;
    }

    public static void logUser(Activity activity, User user) {
        logError("Signed in: " + (user == null ? null : user.uid));
    }

    @BindingAdapter("imageUrl")
    public static void loadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }
}
