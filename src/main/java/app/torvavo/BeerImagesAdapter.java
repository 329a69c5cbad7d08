/*
 * Shows the first six beers of a list as image cards in a RecyclerView, with one data-bound
 * item_beer_image card per beer.
 */
package app.torvavo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingUtil;

import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;

import app.databinding2.BaseBeerCardBinding;

public class BeerImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Beer> beers;

    public class BeerImageViewHolder extends RecyclerView.ViewHolder {

        public BaseBeerCardBinding binding;

        public BeerImageViewHolder(final BaseBeerCardBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    public BeerImagesAdapter(List<Beer> beers) {
        int beersSize = beers.size();
        // Caps the list at six: 9 beers give indices 0 to 5, and 4 beers give all four. subList
        // returns a view backed by the caller's list rather than a copy.
        this.beers = beersSize >= 6 ? beers.subList(0, 6) : beers.subList(0, beersSize);
    }

    @Override
    public int getItemCount() {
        return beers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BeerImageViewHolder beerImageViewHolder =
                (BeerImageViewHolder) holder;
        Beer beer = beers.get(position);

        // For a null entry setBeer is skipped, and the binding keeps whatever beer it held before.
        if (beer != null) {
            beerImageViewHolder.binding.setBeer(beer);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because the RecyclerView adds the view itself.
        BaseBeerCardBinding binding = DataBindingUtil.inflate(
                inflater,
                R.layout.item_beer_image,
                parent,
                false
        );

        return new BeerImageViewHolder(binding);
    }
}
