/*
 * Binds a Beer to a card that shows only its picture. setBeer stores the beer, sets bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags
 * under the lock, builds an image URL from the beer's name and token, and has Glide load it into
 * the image view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;

import app.utils.Utils;
import ro.syderio.beerhunter.data.Beer;

public class BeerCardBinding extends BaseBeerCardBinding {
    @NonNull
    public final CardView cardView;
    /**
     * Bit 1 means the beer changed and bit 2 means a full refresh; -1 keeps every bit set until
     * the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;

    public BeerCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, both found by binding tags: the card at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private BeerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        this.image.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it goes to setBeer.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setBeer((Beer) variable);
        }
        return variableSet;
    }

    public void setBeer(@Nullable Beer beer) {
        this.beer = beer;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a change made during binding sets a fresh
            // bit and is handled on the next pass.
            this.mDirtyFlags = 0;
        }
        Beer beer = this.beer;
        String beerToken = null;
        String beerName = null;
        String imageUrl = null;
        // Mask 3 covers both bits, so a new beer or a full refresh reloads the image; a null beer
        // still passes a null name and token to Utils.getImageUrl.
        if ((dirtyFlags & 3) != 0) {
            if (beer != null) {
                beerToken = beer.getToken();
                beerName = beer.name;
            }
            imageUrl = Utils.getImageUrl(beerName, beerToken);
        }
        if ((dirtyFlags & 3) != 0) {
            Glide.with(this.image.getContext()).load(imageUrl).into(this.image);
        }
    }
}
