/*
 * Shows pages of beer locations in a RecyclerView, with one data-bound item_beer_location row per
 * location and the click listener passed to each row's binding. Each bind also marks the
 * location's beers that equal searchedBeer. It then fills a nested image strip through a fresh
 * BeerImagesAdapter, which shows at most six of them.
 */
package app.torvavo;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.AbstractTorvaVoBinding;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;
import ro.syderio.beerhunter.data.BeerLocation;

public class TorvaVoAdapter extends PagedListAdapter<BeerLocation, RecyclerView.ViewHolder> {

    public ItemClickListener listener;
    /**
     * Set by the caller. The marking loop in onBindViewHolder reads its name whenever one of a
     * location's beers equals it.
     */
    public Beer searchedBeer;

    public static DiffUtil.ItemCallback<BeerLocation> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<BeerLocation>() {

        @Override
        public boolean areItemsTheSame(BeerLocation oldLocation, BeerLocation newLocation) {
            return oldLocation.equals(newLocation);
        }

        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(BeerLocation oldLocation, BeerLocation newLocation) {
            // Item identity uses equals, but content sameness uses reference equality. A reloaded
            // location that is equal to the old one but is a new instance therefore counts as
            // changed and is rebound.
            return oldLocation == newLocation;
        }
    };

    public class BeerLocationViewHolder extends RecyclerView.ViewHolder {

        public AbstractTorvaVoBinding binding;

        public BeerLocationViewHolder(final AbstractTorvaVoBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public TorvaVoAdapter(ItemClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BeerLocationViewHolder holder = (BeerLocationViewHolder) viewHolder;

        BeerLocation location = getItem(position);
        if (location != null) {
            for (Beer beer : location.beers) {
                if (beer.equals(searchedBeer)) {
                    // Stores the name on the Beer inside the location, so the mark stays on that
                    // object after the row is recycled.
                    beer.searchedText = searchedBeer.name;
                }
            }

            holder.binding.setBeerLocation(location);
            holder.binding.setListener(listener);

            BeerImagesAdapter beerImagesAdapter = new BeerImagesAdapter(location.beers);
            holder.binding.beerImagesRecyclerView.setAdapter(beerImagesAdapter);
            // Suppressing layout also blocks scroll calls on the nested strip, so it stays a fixed
            // row of images inside the item.
            holder.binding.beerImagesRecyclerView.suppressLayout(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        AbstractTorvaVoBinding binding = DataBindingUtil.inflate(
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
