/*
 * Base binding that exposes the beer list screen's views as public final fields for callers to use
 * directly. A subclass finds the views and passes them up once in its constructor, and nothing
 * here reads or writes them after that.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds the beer list screen's views. TorvaVoBinding casts a fragment's binding to this type
 * to reach its root for navigation.
 */
public abstract class AbstractBeerLocationsBinding extends ViewDataBinding {
    public final FloatingActionButton mapButton;
    public final RecyclerView beerLocationsRecyclerView;
    public final ProgressBar progressBar;
    public final SearchView searchView;
    public final Toolbar toolbar;

    /**
     * The views are stored once in final fields, in the order the subclass passes them.
     */
    public AbstractBeerLocationsBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView beerLocationsRecyclerView, FloatingActionButton mapButton, ProgressBar progressBar, SearchView searchView, Toolbar toolbar) {
        // The root and localFieldCount go straight to ViewDataBinding; BeerLocationsBinding passes
        // 0 because the screen observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.beerLocationsRecyclerView = beerLocationsRecyclerView;
        this.mapButton = mapButton;
        this.progressBar = progressBar;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
