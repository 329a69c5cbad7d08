/*
 * Fills a beer location card in a list and, when the card is tapped, navigates to the location's
 * detail screen. setBeerLocation and setListener set bits 1 and 2 and request a rebind.
 * executeBindings copies and clears the flags, refreshes the texts and image when the location
 * changed or on a full refresh, and attaches the card click listener only on the full refresh. The
 * tap reaches onItemClick through an ItemClickListener, which builds navigation arguments from the
 * current location and the listener's fragment.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import app.utils.Utils;
import app.directions.OpeningHours;
import app.torvavo.ActionTorvaVoFragmentToBeerLocationFragment;
import app.torvavo.TorvaVoAdapter;
import app.ui.listener.ItemClickListener;
import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.main.beer_locations.TorvaVoFragment;

public class TorvaVoBinding extends AbstractTorvaVoBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 location, 2 listener, 4 full refresh; -1 keeps every bit set until the constructor's
     * invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final CardView cardView;
    @Nullable
    public final View.OnClickListener cardClickListener;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler is found by id; slots 0 to 4 come from binding tags.
        sViewsWithIds.put(R.id.beer_images_recycler_view, 5);
    }

    public TorvaVoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: card 0, image 1, name 2, address 3, openingHours 4, recycler 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TorvaVoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[4]);
        this.address.setTag(null);
        this.image.setTag(null);
        this.name.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.openingHours.setTag(null);
        setRootTag(root);
        // Must be assigned before invalidateAll schedules the pass that attaches it to the card.
        this.cardClickListener = new ItemClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Id 6 goes to setListener and id 2 to setBeerLocation; other ids return false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setListener((TorvaVoAdapter.ItemClickListener) variable);
        } else if (2 == variableId) {
            setBeerLocation((BeerLocation) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBeerLocation(@Nullable BeerLocation beerLocation) {
        this.beerLocation = beerLocation;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setListener(@Nullable TorvaVoAdapter.ItemClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 2 is outside both masks in executeBindings, so a new listener updates no view;
            // it is read on the next tap.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BeerLocation beerLocation = this.beerLocation;
        String beerLocationAddress = null;
        String displayName = null;
        String imageUrl = null;
        CharSequence beerLocationInterval = null;
        // Mask 5 is bits 1 and 4. A null location leaves the address and interval null, so those
        // views are cleared, while the name and image come from what the Utils helpers return for
        // null input.
        if ((dirtyFlags & 5) != 0) {
            Map<String, String> beerLocationHours = null;
            String beerLocationCountry = null;
            String beerLocationName = null;
            String beerLocationToken = null;
            OpeningHours beerLocationDayProgram = null;
            String beerLocationCity = null;
            if (beerLocation != null) {
                beerLocationHours = beerLocation.hours;
                beerLocationCountry = beerLocation.country;
                beerLocationName = beerLocation.name;
                beerLocationAddress = beerLocation.address;
                beerLocationToken = beerLocation.token;
                beerLocationDayProgram = beerLocation.dayProgram;
                beerLocationCity = beerLocation.city;
            }
            displayName = Utils.getDisplayName(beerLocationName);
            imageUrl = Utils.getLocationImageUrl(beerLocationName, beerLocationToken, beerLocationCountry, beerLocationCity);
            // Without a day program the interval stays null, and the openingHours view's text is
            // cleared.
            if (beerLocationDayProgram != null) {
                beerLocationInterval = beerLocationDayProgram.getInterval(beerLocationHours);
            }
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.address, beerLocationAddress);
            Utils.loadImage(this.image, imageUrl);
            // Unlike the detail screen, the display name goes into a text view here.
            TextViewBindingAdapter.setText(this.name, displayName);
            TextViewBindingAdapter.setText(this.openingHours, beerLocationInterval);
        }
        // The listener field is final, so attaching it once on the full refresh is enough.
        if ((dirtyFlags & 4) != 0) {
            this.cardView.setOnClickListener(this.cardClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // The location is read at tap time, so a card rebound to another location navigates with
        // the new one; a null location is still passed as the argument.
        BeerLocation beerLocation = this.beerLocation;
        TorvaVoAdapter.ItemClickListener listener = this.listener;
        int listenerNotNull = 0;
        if (listener != null) {
            listenerNotNull = 1;
        }
        if (listenerNotNull != 0) {
            // The listener must be a TorvaVoFragment. Any other implementation throws
            // ClassCastException here.
            TorvaVoFragment torvaVoFragment = (TorvaVoFragment) listener;
            // Arguments are added to the map after construction, and userLocation is taken from
            // the fragment's field at tap time.
            ActionTorvaVoFragmentToBeerLocationFragment navDirections = new ActionTorvaVoFragmentToBeerLocationFragment(null);
            navDirections.arguments.put("beerLocation", beerLocation);
            navDirections.arguments.put("userLocation", torvaVoFragment.userLocation);
            // The fragment's binding must be an AbstractBeerLocationsBinding. Its root view is used to
            // find the nav controller.
            Navigation.findNavController(((AbstractBeerLocationsBinding) torvaVoFragment.binding).getRoot()).navigate(navDirections);
        }
    }
}
