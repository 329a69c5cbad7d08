/*
 * Shows the user's distance-to-beer-location setting and lets them pick a new value from a
 * single-choice dialog. onActivityCreated takes the user from the hosting MainActivity, sets up
 * the toolbar and label, and makes the row open showDistanceDialog. A choice updates the label at
 * once and sends the change through the view model. It copies the value into the local user only
 * when the update result reports true.
 */
package ro.syderio.beerhunter.main.settings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.databinding2.DistanceBaseBinding;
import app.ui.fragment.BaseBindingFragment;
import app.settings.SettingsViewModel;
import app.utils.Utils;

import java.util.Arrays;
import java.util.HashMap;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.User;
import ro.syderio.beerhunter.main.MainActivity;

public class SettingsFragment extends BaseBindingFragment<DistanceBaseBinding> {
    public Dialog dialog;
    public Context context;
    public MainActivity mainActivity;
    public SettingsViewModel viewModel;
    public User user;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast assumes the host is MainActivity, and user and context must be set here before
        // the label and the dialog code read them.
        mainActivity = (MainActivity) getActivity();
        user = mainActivity.user;
        context = getContext();
        initToolBar();
        binding.distanceTextView.setText(user.settings.distanceToBeerLocation);
        binding.distanceContainer.setOnClickListener(v -> showDistanceDialog());
    }

    private void initToolBar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.toolbar.setTitle(getResources().getString(R.string.settings));
        binding.toolbar.setNavigationOnClickListener(v -> mainActivity.onBackPressed());
    }

    public final void showDistanceDialog() {
        String[] distances = getResources().getStringArray(R.array.distances);
        // The index found for the stored value is passed as the checked item, so the dialog opens
        // with the current setting marked.
        int selectedItem = Arrays.binarySearch(distances, user.settings.distanceToBeerLocation);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setTitle(getResources().getString(R.string.distance_to_location_title));

        //Checks a single radio item
        builder.setSingleChoiceItems(distances, selectedItem, (dialogInterface, i) -> {
            String distance = distances[i];
            binding.distanceTextView.setText(distance);

            HashMap<String, Object> map = new HashMap<>();
            // The map key is a dotted path to the nested settings field, so the update targets
            // only the distance value.
            map.put("settings.distanceToBeerLocation", distance);

            viewModel.updateSettings(user.uid, map);
            viewModel.updateResult.observe(mainActivity, result -> {
                if (result.data != null && result.data) {
                    // The label was already changed before the request, but the in-memory user
                    // changes only when the result data is true.
                    user.settings.distanceToBeerLocation = distance;
                }
                if (result.exception != null) {
                    Utils.logError(result.exception.getMessage());
                }
            });

            // dialog holds the instance created below, so the listener can close the shown dialog
            // as soon as a choice is made.
            dialog.dismiss();
        });

        dialog = builder.create();
        dialog.show();
    }
}
