/*
 * Switches the current layout's progress_bar view between visible and gone, always through
 * runOnUiThread so callers on any thread may use it.
 */
package app.utils;

import android.app.Activity;
import android.view.View;

import ro.syderio.beerhunter.R;

/** Shows and hides the progress bar that both activity layouts hold. */
public class ProgressHelper {

    public void showProgress(Activity activity) {
        setProgressVisibility(activity, View.VISIBLE);
    }

    public void hideProgress(Activity activity) {
        setProgressVisibility(activity, View.GONE);
    }

    private void setProgressVisibility(Activity activity, int visibility) {
        activity.runOnUiThread(() -> {
            View progressBar = activity.findViewById(R.id.progress_bar);
            // Layouts without a progress_bar are left alone instead of throwing.
            if (progressBar != null) {
                progressBar.setVisibility(visibility);
            }
        });
    }
}
