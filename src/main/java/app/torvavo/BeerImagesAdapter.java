package app.torvavo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import b.l.e_2;

import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;

import app.databinding2.BaseBeerBinding2;

public class BeerImagesAdapter extends RecyclerView.g_2 {

    public List<Beer> beers;

    public class BeerImageViewHolder extends RecyclerView.d0 {

        public BaseBeerBinding2 binding;

        public BeerImageViewHolder(final BaseBeerBinding2 itemBinding) {
            super(itemBinding.d);
            this.binding = itemBinding;
        }
    }

    /**
     * Keeps at most the first six beers: 9 beers show 6, and 4 show all 4. The result is a subList
     * view of the given list. Structural changes to that list make the view unusable. A null list
     * throws NullPointerException.
     */
    public BeerImagesAdapter(List<Beer> beers) {
        int beersSize = beers.size();
        this.beers = beersSize >= 6 ? beers.subList(0, 6) : beers.subList(0, beersSize);
    }

    @Override
    public int a() {
        return beers.size();
    }

    @Override
    public void d(RecyclerView.d0 holder, int position) {
        BeerImagesAdapter.BeerImageViewHolder beerImageViewHolder =
                (BeerImagesAdapter.BeerImageViewHolder) holder;
        Beer beer = beers.get(position);

        // A null entry leaves the holder with its previous binding.
        if (beer != null) {
            beerImageViewHolder.binding.setBeer(beer);
        }
    }

    @Override
    public RecyclerView.d0 e(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        BaseBeerBinding2 binding2 = (BaseBeerBinding2) e_2.c(
                inflater,
                R.layout.item_beer_image,
                parent,
                false
        );

        return new BeerImagesAdapter.BeerImageViewHolder(binding2);
    }
}
