/*
 * Shown when the installed build must be updated: start() swaps the calling activity for this
 * screen, and the layout's update button sends a view intent to the store app's page for this
 * package.
 */
package ro.syderio.beerhunter.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.UpdateBinding;

import ro.syderio.beerhunter.R;

/**
 * Shown instead of the app when data/appSettings says this build is too old; its button opens the
 * app's store page.
 */
public class UpdateAppActivity extends AppCompatActivity {
    public UpdateBinding binding;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, UpdateAppActivity.class));
        // Finishing the caller keeps it off the back stack, so Back leaves the app instead of
        // returning to it.
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_app);
        binding.getRoot().findViewById(R.id.update_app_button).setOnClickListener(view ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ro.syderio.beerhunter"))));
    }
}
