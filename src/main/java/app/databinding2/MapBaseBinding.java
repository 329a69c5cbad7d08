/*
 * Base type for the map screen's binding. It stores the layout's views as public final fields and
 * keeps one mutable variable, mapFragment, which subclasses update through setMapFragment. The
 * constructor hands the binding component, root and local field count to ViewDataBinding and then
 * assigns the views it receives.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ro.syderio.beerhunter.main.map.MapFragment;

public abstract class MapBaseBinding extends ViewDataBinding {

    public MapBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, Button grantPermissionsButton, TextView invisibleTextView, FrameLayout mapFrameLayout, FragmentContainerView mapView, TextView offlineMessageTextView, RelativeLayout permissionsLayout, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.grantPermissionsButton = grantPermissionsButton;
        this.invisibleTextView = invisibleTextView;
        this.mapFrameLayout = mapFrameLayout;
        this.offlineMessageTextView = offlineMessageTextView;
        this.permissionsLayout = permissionsLayout;
        this.progressBar = progressBar;
    }

    /**
     * Implementations store the fragment and mark the binding dirty. Writing the public field
     * below directly skips that flag update and the property notification.
     */
    public abstract void setMapFragment(MapFragment mapFragment);

    public MapFragment mapFragment;
    public final ImageView backButton;
    public final Button grantPermissionsButton;
    public final TextView invisibleTextView;
    public final FrameLayout mapFrameLayout;
    public final TextView offlineMessageTextView;
    public final RelativeLayout permissionsLayout;
    public final ProgressBar progressBar;

}
