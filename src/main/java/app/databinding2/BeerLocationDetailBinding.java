/*
 * Fills the beer location detail screen from a BeerLocation and turns taps on the address and
 * phone into actions. Setters record which variable changed as a bit in mDirtyFlags and request a
 * rebind. executeBindings copies and clears the flags, refreshes texts, title and image when the
 * location changed or everything is invalid, and attaches the two click listeners only on the full
 * refresh. Both listeners are ItemClickListener instances that call onItemClick with position 1
 * for the address or 2 for the phone, and onItemClick reads the current location and listeners at
 * tap time.
 */
package app.databinding2;

import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Map;

import app.utils.Utils;
import app.directions.OpeningHours;
import app.ui.nav.BeerLocationCallNavigator;
import app.ui.nav.BeerLocationNavigator;
import app.ui.listener.ItemClickListener;
import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.BeerLocation;
import ro.syderio.beerhunter.main.beer_location.BeerLocationFragment;

public class BeerLocationDetailBinding extends AbstractBeerLocationDetailBinding implements ItemClickListener.ItemClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 location, 2 fragment listener, 4 beer listener, 8 full refresh. The listener bits
     * change no view, since listeners are read only when a tap arrives.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * Created once in the constructor and attached in executeBindings; position 1 routes taps to
     * the locate branch of onItemClick.
     */
    @Nullable
    public final View.OnClickListener locateClickListener;
    /**
     * Position 2 routes taps to the dial branch of onItemClick.
     */
    @Nullable
    public final View.OnClickListener callClickListener;

    static {
        // Only the toolbar and recycler are found by id; the other six views carry binding tags
        // read by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.beers_recycler_view, 7);
    }

    public BeerLocationDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: coordinator 0, collapsing toolbar 1, image 2, address 3, phone 4, openingHours 5,
        // toolbar 6, recycler 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private BeerLocationDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (RecyclerView) bindings[7], (CollapsingToolbarLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (Toolbar) bindings[6]);
        // Clears the binding tags that mapBindings used to find these views.
        this.address.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.image.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.phone.setTag(null);
        this.openingHours.setTag(null);
        setRootTag(root);
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them.
        this.locateClickListener = new ItemClickListener(this, 1);
        this.callClickListener = new ItemClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 8 rather than OR-ing drops pending bits, but bit 8 alone passes both masks
            // 9 and 8, so every view is refreshed anyway.
            this.mDirtyFlags = 8;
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
     * Ids 5, 7 and 2 route to the beer listener, fragment listener and location setters; any other
     * id returns false so the caller knows it was not handled.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setBeerListener((BeerLocationNavigator) variable);
        } else if (7 == variableId) {
            setFragmentListener((BeerLocationCallNavigator) variable);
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
        // Notifies observers of property 2, the same id that setVariable maps to setBeerLocation.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setFragmentListener(@Nullable BeerLocationCallNavigator fragmentListener) {
        this.fragmentListener = fragmentListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void setBeerListener(@Nullable BeerLocationNavigator beerListener) {
        this.beerListener = beerListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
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
        String beerLocationPhoneNumber = null;
        String displayName = null;
        String imageUrl = null;
        CharSequence beerLocationInterval = null;
        // Mask 9 is bits 1 and 8: a new location or a full refresh. For a null location every
        // field value stays null, and the name and image come from whatever the Utils helpers
        // return for null input.
        if ((dirtyFlags & 9) != 0) {
            String beerLocationName = null;
            String beerLocationCity = null;
            Map<String, String> beerLocationHours = null;
            String beerLocationCountry = null;
            String beerLocationToken = null;
            OpeningHours beerLocationDayProgram = null;
            if (beerLocation != null) {
                beerLocationName = beerLocation.name;
                beerLocationAddress = beerLocation.address;
                beerLocationPhoneNumber = beerLocation.phoneNumber;
                beerLocationCity = beerLocation.city;
                beerLocationHours = beerLocation.hours;
                beerLocationCountry = beerLocation.country;
                beerLocationToken = beerLocation.token;
                beerLocationDayProgram = beerLocation.dayProgram;
            }
            displayName = Utils.getDisplayName(beerLocationName);
            imageUrl = Utils.getLocationImageUrl(beerLocationName, beerLocationToken, beerLocationCountry, beerLocationCity);
            // Without a day program the interval stays null, and the openingHours view's text is cleared.
            if (beerLocationDayProgram != null) {
                beerLocationInterval = beerLocationDayProgram.getInterval(beerLocationHours);
            }
        }
        if ((dirtyFlags & 9) != 0) {
            TextViewBindingAdapter.setText(this.address, beerLocationAddress);
            this.collapsingToolbar.setTitle(displayName);
            Utils.loadImage(this.image, imageUrl);
            TextViewBindingAdapter.setText(this.phone, beerLocationPhoneNumber);
            TextViewBindingAdapter.setText(this.openingHours, beerLocationInterval);
        }
        // Listeners are attached only on a full refresh; they are final, so attaching them again
        // on each location change would change nothing.
        if ((dirtyFlags & 8) != 0) {
            this.address.setOnClickListener(this.locateClickListener);
            this.phone.setOnClickListener(this.callClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Position 1 is the address tap and 2 is the phone tap; other positions do nothing.
        if (position != 1) {
            if (position == 2) {
                BeerLocationCallNavigator fragmentListener = this.fragmentListener;
                BeerLocation beerLocation = this.beerLocation;
                // Nothing happens until both the fragment listener and a location are set.
                if (fragmentListener != null && beerLocation != null) {
                    String phoneNumber = beerLocation.phoneNumber;
                    // The fragment listener must be a BeerLocationFragment, or this cast throws
                    // ClassCastException.
                    Fragment fragment = (BeerLocationFragment) fragmentListener;
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // For example, a phone number of 0123 gives the URI tel:0123, and ACTION_DIAL
                    // opens the dialer with it filled in without placing the call; a null number
                    // yields tel:null.
                    intent.setData(Uri.parse("tel:" + phoneNumber));
                    fragment.startActivity(intent);
                }
            }
        } else {
            BeerLocationNavigator beerListener = this.beerListener;
            BeerLocation beerLocation = this.beerLocation;
            if (beerListener != null && beerLocation != null) {
                BeerLocationFragment beerLocationFragment = (BeerLocationFragment) beerListener;
                // The locate action is skipped when the fragment has hideLocateAction set.
                if (!beerLocationFragment.hideLocateAction) {
                    beerLocationFragment.locateOnMap();
                }
            }
        }
    }
}
