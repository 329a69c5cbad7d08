/*
 * Holds the browse-locations layout's views as public final fields, so callers reach each view
 * without a lookup. The constructor hands the binding component, root and local field count to
 * ViewDataBinding, then stores the views it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class BrowseLocationsBaseBinding extends ViewDataBinding {

    /**
     * The local field count is passed through unchanged; the subclass passes 0, so no observable
     * fields are tracked.
     */
    public BrowseLocationsBaseBinding(Object bindingComponent, View root, int localFieldCount, Button browseLocationsTextView, Spinner citySpinner, Spinner countrySpinner, TextView offlineMessageTextView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.browseLocationsTextView = browseLocationsTextView;
        this.citySpinner = citySpinner;
        this.countrySpinner = countrySpinner;
        this.offlineMessageTextView = offlineMessageTextView;
        this.toolbar = toolbar;
    }

    public final Button browseLocationsTextView;
    public final Spinner citySpinner;
    public final Spinner countrySpinner;
    public final TextView offlineMessageTextView;
    public final Toolbar toolbar;

}
