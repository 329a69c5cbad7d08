/*
 * Binds the beer locations screen, which has views but no variables. mapBindings fills a six-slot
 * array from the view ids in torvaVoViewIds, and the private constructor casts the slots into the
 * inherited fields and keeps the root layout. The only state is a dirty flag: invalidateAll sets
 * it and schedules a rebind, and executeBindings clears it and writes no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ro.syderio.beerhunter.R;

/**
 * Binding for the beer locations screen. The root sits at index 0 of the bindings array, and the
 * toolbar, search view, list, progress bar and button sit at indices 1 to 5.
 */
public class BeerLocationsBinding extends AbstractBeerLocationsBinding {

    /**
     * The highest index is 5, so the array requested in the constructor has 6 entries.
     */
    public static final SparseIntArray torvaVoViewIds;
    /**
     * Slot 0 of the bindings array, which is the layout's root.
     */
    public final CoordinatorLayout rootLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll() call then replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    static {
        torvaVoViewIds = new SparseIntArray();
        torvaVoViewIds.put(R.id.toolbar, 1);
        torvaVoViewIds.put(R.id.search_view, 2);
        torvaVoViewIds.put(R.id.beer_locations_recycler_view, 3);
        torvaVoViewIds.put(R.id.progress_bar, 4);
        torvaVoViewIds.put(R.id.floating_action_button, 5);
    }

    public BeerLocationsBinding(DataBindingComponent bindingComponent, View root) {
        // Mapping happens here, before the private constructor runs, so that constructor's super
        // call can take the finished array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, torvaVoViewIds));
    }

    // The views are mapped once and then handed to the base constructor
    private BeerLocationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the index given in torvaVoViewIds, or construction fails with
        // a ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (FloatingActionButton) bindings[5], (ProgressBar) bindings[4], (SearchView) bindings[2], (Toolbar) bindings[1]);
        rootLayout = (CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        rootLayout.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty and schedules its first pass, which writes nothing.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no bound values, so a pass only clears the flag; hasPendingBindings then
            // returns false until the next invalidateAll.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending work.
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever asks for a rebind.
        return false;
    }

}
