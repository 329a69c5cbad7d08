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
    public AbstractBeerLocationsBinding(Object obj, View view, int i, RecyclerView recyclerView, FloatingActionButton floatingActionButton, ProgressBar progressBar2, SearchView searchView2, Toolbar toolbar2) {
        super(obj, view, i);
        this.beerLocationsRecyclerView = recyclerView;
        this.mapButton = floatingActionButton;
        this.progressBar = progressBar2;
        this.searchView = searchView2;
        this.toolbar = toolbar2;
    }
}
