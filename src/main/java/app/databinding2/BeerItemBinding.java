package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ro.syderio.beerhunter.data.Beer;

/**
 * Base for a list item showing a beer's logo and title; subclasses define how setBeer binds it.
 */
public abstract class BeerItemBinding extends ViewDataBinding
{
    public final ImageView logoImageView;
    public final TextView titleTextView;
    public Beer beer;

    public BeerItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImageView, View lineView, TextView titleTextView)
    {
        super(bindingComponent, root, localFieldCount);
        this.logoImageView = logoImageView;
        this.titleTextView = titleTextView;
    }

    public abstract void setBeer(Beer beer);
}
