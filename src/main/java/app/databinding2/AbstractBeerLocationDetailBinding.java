/*
 * Declares the view handles and bound variables for the beer location detail screen, and leaves
 * the setters abstract so a subclass decides how a new value marks the screen for rebinding. The
 * subclass finds each view and passes it through the constructor into the final fields. It later
 * reads the three mutable variables when it refreshes views or handles taps.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.ui.nav.BeerLocationCallNavigator;
import app.ui.nav.BeerLocationNavigator;
import ro.syderio.beerhunter.data.BeerLocation;

public abstract class AbstractBeerLocationDetailBinding extends ViewDataBinding {
    /**
     * The bound location, written by setBeerLocation in the subclass and read there both when
     * filling views and when a tap needs the phone number.
     */
    public BeerLocation beerLocation;
    public final CollapsingToolbarLayout collapsingToolbar;
    public BeerLocationCallNavigator fragmentListener;
    public final ImageView image;
    public final TextView phone;
    public final TextView openingHours;
    public final TextView address;
    public final RecyclerView beersRecyclerView;
    public final Toolbar toolbar;
    public BeerLocationNavigator beerListener;

    /**
     * Implementations store the value in the matching public field and then request a rebind;
     * writing the field directly skips that request.
     */
    public abstract void setBeerListener(@Nullable BeerLocationNavigator beerListener);
    public abstract void setFragmentListener(@Nullable BeerLocationCallNavigator fragmentListener);
    public abstract void setBeerLocation(@Nullable BeerLocation beerLocation);

    /**
     * Views arrive in this fixed order, which differs from the field order; a subclass must match
     * it exactly.
     */
    public AbstractBeerLocationDetailBinding(Object bindingComponent,
                                             View root,
                                             int localFieldCount,
                                             TextView address,
                                             RecyclerView beersRecyclerView,
                                             CollapsingToolbarLayout collapsingToolbar,
                                             ImageView image,
                                             TextView phone,
                                             TextView openingHours, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.beersRecyclerView = beersRecyclerView;
        this.collapsingToolbar = collapsingToolbar;
        this.image = image;
        this.phone = phone;
        this.openingHours = openingHours;
        this.toolbar = toolbar;
    }
}
