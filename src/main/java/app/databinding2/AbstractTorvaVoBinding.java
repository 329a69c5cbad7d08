/*
 * Base binding for one beer location card in a list. Final fields hold the card's image, name,
 * address, opening hours and beer image list, and two mutable variables hold the location shown
 * and the click listener. A subclass finds the views, passes them to the constructor, and
 * implements the setters so that each change schedules a rebind.
 */
package app.databinding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractTorvaVoBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView beerImagesRecyclerView;
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.widget.TextView openingHours;
    // variables
    @Nullable
    public ro.syderio.beerhunter.data.BeerLocation beerLocation;

    public abstract void setBeerLocation(@Nullable ro.syderio.beerhunter.data.BeerLocation beerLocation);

    /**
     * Read only when the card is tapped, so changing it affects the next tap rather than the
     * displayed views.
     */
    @Nullable
    public app.torvavo.TorvaVoAdapter.ItemClickListener listener;

    public abstract void setListener(@Nullable app.torvavo.TorvaVoAdapter.ItemClickListener listener);

    /**
     * The argument order (address, recycler, image, name, opening hours) must match the subclass
     * call exactly.
     */
    public AbstractTorvaVoBinding(@Nullable Object bindingComponent,
                                        @NonNull android.view.View root,
                                        int localFieldCount,
                                        @NonNull android.widget.TextView address,
                                        @NonNull androidx.recyclerview.widget.RecyclerView beerImagesRecyclerView,
                                        @NonNull android.widget.ImageView image,
                                        @NonNull android.widget.TextView name,
                                        @NonNull android.widget.TextView openingHours) {
        super(bindingComponent, root, localFieldCount);
        this.address = address;
        this.beerImagesRecyclerView = beerImagesRecyclerView;
        this.image = image;
        this.name = name;
        this.openingHours = openingHours;
    }
}
