/*
 * Binds the map screen's layout and connects the grant-permissions button to a runtime
 * location-permission request. The constructor takes nine view slots from
 * ViewDataBinding.mapBindings and casts them into the base fields. It then wraps itself in an
 * ItemClickListener and calls invalidateAll, so the first executeBindings attaches that listener
 * to the button. A click reaches onItemClick, which uses the current mapFragment both as the
 * activity source and as the permission listener. setMapFragment and setVariable replace that
 * fragment, and the dirtyFlags bits, guarded by this binding's lock, track what executeBindings
 * still has to apply.
 */
package app.databinding2;

import android.Manifest;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.karumi.dexter.Dexter;

import app.ui.listener.ItemClickListener;
import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.main.map.MapFragment;

public class MapBinding extends MapBaseBinding implements ItemClickListener.ItemClickCallback {

    /**
     * Slots 2 to 8 come from view ids. Slot 0 is the root, and slot 1, the grant-permissions
     * button, has no entry here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.permissions_relative_layout, 2);
        viewIdMap.put(R.id.map_frame_layout, 3);
        viewIdMap.put(R.id.map_view, 4);
        viewIdMap.put(R.id.invisible_text_view, 5);
        viewIdMap.put(R.id.progress_bar, 6);
        viewIdMap.put(R.id.back_button, 7);
        viewIdMap.put(R.id.offline_message_text_view, 8);
    }

    public final RelativeLayout rootLayout;
    /**
     * Built in the constructor around this binding as its callback, with the value 1.
     * executeBindings attaches it to the button.
     */
    public final View.OnClickListener grantPermissionsClickListener;
    /**
     * Bit 0x2 means the click listener still needs attaching, and bit 0x1 means mapFragment
     * changed. The initial -1 lasts only until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public MapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // The views are mapped once and then handed to the base constructor
    private MapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[7],
                (Button) bindings[1],
                (TextView) bindings[5],
                (FrameLayout) bindings[3],
                (FragmentContainerView) bindings[4],
                (TextView) bindings[8],
                (RelativeLayout) bindings[2],
                (ProgressBar) bindings[6]);
        grantPermissionsButton.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        grantPermissionsClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once into a local, so a concurrent setMapFragment cannot swap it between
        // the null check and its use. A null fragment makes the click do nothing.
        MapFragment fragment = mapFragment;
        if (fragment != null) {
            // Requests both fine and coarse location. Results go to the fragment itself, errors go
            // to MapFragment.logPermissionError, and delivery happens on the calling thread.
            Dexter.withActivity(fragment.activity)
                    .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION)
                    .withListener(fragment)
                    .withErrorListener(MapFragment::logPermissionError)
                    .onSameThread()
                    .check();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsCopy;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setMapFragment that arrives during
            // the view work sets a fresh bit instead of being wiped.
            dirtyFlagsCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only bit 0x2, set by invalidateAll(), attaches the listener. Bit 0x1 from setMapFragment needs no
        // view work, because onItemClick reads the field on every click.
        if ((dirtyFlagsCopy & 0x2) != 0) {
            grantPermissionsButton.setOnClickListener(grantPermissionsClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setMapFragment(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
        synchronized (this) {
            // ORs in 0x1 without clearing 0x2, so a pending first bind still attaches the
            // listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 4 (mapFragment) is accepted.
        if (4 == variableId) {
            setMapFragment((MapFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
