package app.torvavo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.l.e_2;
import b.v.a_2;
import b.v.i_2;
import b.v.j_2;

import app.databinding2.AbstractTorvaVoBinding;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;

/**
 * Paged adapter for beer location rows. Items are compared with DIFF_CALLBACK, and each row holds
 * a nested list of beer images that does not lay out again or scroll.
 */
public class TorvaVoAdapter extends j_2 {

    public ItemClickListener listener;
    public Beer searchedBeer;

    public static b.x.d.o.d_2<BeerLocation> DIFF_CALLBACK =
            new b.x.d.o.d_2<BeerLocation>() {

        @Override
        public boolean areItemsTheSame(BeerLocation oldBeer, BeerLocation newBeer) {
            return oldBeer.equals(newBeer);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(BeerLocation oldBeer, BeerLocation newBeer) {
            // This is a reference check. An equal location that arrives as a new instance counts
            // as changed, so its row is bound again.
            return oldBeer == newBeer;
        }
    };

    public class BeerLocationViewHolder extends RecyclerView.d0 {

        public AbstractTorvaVoBinding binding;

        public BeerLocationViewHolder(final AbstractTorvaVoBinding itemBinding) {
            super(itemBinding.d);
            this.binding = itemBinding;
        }
    }

    public TorvaVoAdapter(ItemClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    /**
     * Binds one row. A position whose item is still null leaves the holder showing whatever it was
     * bound to before.
     */
    @Override
    public void d(RecyclerView.d0 viewHolder, int position) {
        BeerLocationViewHolder holder = (BeerLocationViewHolder) viewHolder;

        // Take the item from the current paged list, or from the snapshot when there is none
        a_2<BeerLocation> differ = c;
        i_2<BeerLocation> pagedList = differ.f;
        i_2 source;
        Object item;
        if (pagedList == null) {
            source = differ.g;
            if (source == null) {
                // Neither a paged list nor a snapshot exists, so the item count is zero.
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
            item = source.f.get(position);
            if (item != null) {
                source.h = item;
            }
        } else {
            pagedList.x(position);
            source = differ.f;
            item = source.f.get(position);
            if (item != null) {
                source.h = item;
            }
        }
        BeerLocation location = (BeerLocation) item;
        if (location != null) {
            // The mark is written on the shared Beer objects and is not reset here. A beer that
            // matched once keeps its searchedText.
            for (Beer beer : location.beers) {
                if (beer.equals(searchedBeer)) {
                    beer.searchedText = searchedBeer.name;
                }
            }

            holder.binding.setBeerLocation(location);
            holder.binding.setListener(listener);

            // A new image adapter is created on every bind and shows at most six beers.
            // Suppressing layout keeps the nested list from scrolling or laying out again.
            BeerImagesAdapter beerImagesAdapter = new BeerImagesAdapter(location.beers);
            holder.binding.beerImagesRecyclerView.setAdapter(beerImagesAdapter);
            holder.binding.beerImagesRecyclerView.suppressLayout(true);
        }
    }

    @Override
    public RecyclerView.d0 e(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view is not attached to parent here, because RecyclerView attaches item views
        // itself.
        AbstractTorvaVoBinding binding = (AbstractTorvaVoBinding) e_2.c(
                inflater,
                R.layout.item_beer_location,
                parent,
                false
        );

        return new BeerLocationViewHolder(binding);
    }

    public interface ItemClickListener {

    }
}
