/*
 * Binds a beer to one list item. setBeer stores the beer and sets a dirty bit, requestRebind
 * schedules a pass, and executeBindings reads the beer's name and token to load the logo with
 * Glide and puts its beer name into the title. The constructor maps four views from the layout,
 * clears their tags and calls invalidateAll, so the first pass runs even before a beer is set. Two
 * dirty bits are kept under the object's lock: 0x1 for beer and 0x2 for a full invalidation.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;

import app.utils.Utils;

/**
 * Binds the beer variable to the title text and logo image of an item layout. mapBindings supplies
 * the views in slots 0 to 3.
 */
public class BeerItemBindingImpl extends BeerItemBinding  {

    /**
     * Only slot 3 is listed here; mapBindings fills slots 0 to 2 from the views' binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The line view has an id but no binding tag, so it is found by id into slot 3. It is
        // passed up as the plain View argument.
        sViewsWithIds.put(ro.syderio.beerhunter.R.id.line_view, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BeerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 holds the root layout, the logo, the title and the line view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BeerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means the item observes no fields. Slot 1 is the logo, slot 3 the line
        // view and slot 2 the title, in the order the parent constructor takes them.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.logoImageView.setTag(null);
        // Slot 0 is the item's root ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Without this first invalidation, executeBindings would write nothing until setBeer is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable. The 0x3 mask in executeBindings still matches it, so
                // a full pass reads beer even when it is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Covers both bits: a beer that has been set (0x1) and a full invalidation (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false and leaves the beer untouched.
            if (1 == variableId) {
                // A value that is not a Beer makes this cast throw ClassCastException.
                setBeer((ro.syderio.beerhunter.data.Beer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBeer(@Nullable ro.syderio.beerhunter.data.Beer beer) {
        this.beer = beer;
        synchronized(this) {
            // The OR keeps any flag already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable accepts for beer.
        notifyPropertyChanged(1);
        // requestRebind only schedules the pass; the views change later, when executeBindings
        // runs.
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets fresh flags and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole pass uses the same beer even if
        // setBeer runs in the meantime.
        ro.syderio.beerhunter.data.Beer beer = this.beer;

        java.lang.CharSequence beerTitle = null;
        java.lang.String beerToken = null;
        java.lang.String beerName = null;
        java.lang.String imageUrl = null;

        // Example: flags are 0x1 after setBeer alone and 0x2 after invalidateAll, and both give a
        // nonzero result with 0x3, so the beer is read. Only flags of 0 skip this step.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null beer the title text is set to null, and getImageUrl receives a null
                // name and token.
                if (beer != null) {
                    // read beer.beerName
                    beerTitle = beer.getBeerName();
                    // read beer.token
                    beerToken = beer.getToken();
                    // read beer.name
                    beerName = beer.name;
                }


                // read Utils.getImageUrl(beer.name,beer.token)
                imageUrl = Utils.getImageUrl(beerName, beerToken);
        }
        // The views are written only on a dirty pass; Glide loads the URL asynchronously, while
        // the title is set at once.
        if ((dirtyFlags & 0x3L) != 0) {
            Glide.with(this.logoImageView.getContext()).load(imageUrl).into(this.logoImageView);
            TextViewBindingAdapter.setText(this.titleTextView, beerTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): beer
        flag 1 (0x2L): null
    flag mapping end*/

}
