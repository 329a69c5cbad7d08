/*
 * Shows a User in a panel that switches between two layouts: anonymous users see only a message,
 * and other users see name, email and photo. setUser stores the user, sets bit 1 and requests a
 * rebind, while invalidateAll sets bit 4. executeBindings copies and clears the flags and, when
 * either bit is set, fills the texts, sets each view's visibility from the user type, and has
 * Glide load the photo.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import ro.syderio.beerhunter.data.User;

public class UserBinding extends AbstractUserBinding {
    /**
     * Bit 1 means the user changed and bit 4 a full refresh; -1 holds every bit until the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    public UserBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, photo 1, name 2, email 3, anonymousMessage 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private UserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        this.anonymousMessage.setTag(null);
        this.email.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.photo.setTag(null);
        setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted, matching the id setUser reports in
        // notifyPropertyChanged.
        if (8 != variableId) {
            variableSet = false;
        } else {
            setUser((User) variable);
        }
        return variableSet;
    }

    public void setUser(@Nullable User user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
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
        // Read once so the whole pass works from one user even if setUser runs meanwhile.
        User user = this.user;
        String userAnonymousMessage = null;
        String userName = null;
        String userPhotoUrl = null;
        String userEmail = null;
        // visible only for anonymous users
        int anonymousVisibility = 0;
        // visible only for users that are not anonymous
        int accountVisibility = 0;
        // Mask 5 is bits 1 and 4, so a new user or a full refresh rebinds every view.
        if ((dirtyFlags & 5) != 0) {
            String userType = null;
            if (user != null) {
                userName = user.getName();
                userAnonymousMessage = user.getAnonymousMessage();
                userType = user.type;
                userEmail = user.getEmail();
                userPhotoUrl = user.photoUrl;
            }
            boolean userTypeAnonymous;
            // The comparison is exact and case-sensitive; a null user or null type counts as not
            // anonymous, so a null user shows the account views with empty texts.
            if (userType != null) {
                userTypeAnonymous = userType.equals("Anonymous");
            } else {
                userTypeAnonymous = false;
            }
            if ((dirtyFlags & 5) != 0) {
                if (userTypeAnonymous) {
                    dirtyFlags = dirtyFlags | 16 | 64;
                } else {
                    dirtyFlags = dirtyFlags | 8 | 32;
                }
            }
            // For example, an anonymous user gets anonymousMessage VISIBLE, and email, name and
            // photo GONE.
            anonymousVisibility = userTypeAnonymous ? View.VISIBLE : View.GONE;
            accountVisibility = userTypeAnonymous ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.anonymousMessage, userAnonymousMessage);
            // Each view's visibility is set on every pass, so a user whose type changes flips
            // which views show.
            this.anonymousMessage.setVisibility(anonymousVisibility);
            TextViewBindingAdapter.setText(this.email, userEmail);
            this.email.setVisibility(accountVisibility);
            TextViewBindingAdapter.setText(this.name, userName);
            this.name.setVisibility(accountVisibility);
            this.photo.setVisibility(accountVisibility);
            // The photo is fit-centered and requested at 250 by 250 pixels; the load runs even
            // when the photo is hidden, and a null URL is passed to Glide as is.
            Glide.with(this.photo.getContext()).load(userPhotoUrl).apply(RequestOptions.fitCenterTransform()).apply(new RequestOptions().override(250, 250)).into(this.photo);
        }
    }
}
