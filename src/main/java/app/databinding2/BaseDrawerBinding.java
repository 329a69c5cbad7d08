/*
 * Abstract binding that exposes a drawer layout, its navigation view and a progress bar as final
 * fields; a concrete subclass resolves these views and hands them to this constructor once.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class BaseDrawerBinding extends ViewDataBinding
{
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final ProgressBar progressBar;

    /**
     * The super call registers the root and observed-field count with the library before the three
     * views are stored.
     */
    public BaseDrawerBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, NavigationView navigationView, ProgressBar progressBar)
    {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.progressBar = progressBar;
    }
}
