package app.ui.nav;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.List;

import app.databinding2.BeerItemBinding;
import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;

public class BeerAdapter extends RecyclerView.Adapter<BeerAdapter.BeerViewHolder> {
    public List<Beer> beers;

    /**
     * Sorts and reorders the caller's list in place and keeps the same reference, so the caller
     * sees the new order. A beer with a null name makes the sort throw.
     */
    public BeerAdapter(List<Beer> beers) {
        this.beers = beers;
        if (beers == null || beers.isEmpty())
            return;
        beers.sort(Comparator.comparing(BeerNameFunction.INSTANCE));
        // Beers matching the search text are moved to the top
        int shift = 0;
        for (int i = 0; i < beers.size(); i++) {
            Beer beer = beers.get(i);
            // Each match is moved behind the matches before it. For example, [A*, B, C*] becomes
            // [A, C, B], so matches keep their name order.
            if (beer.searchedText != null) {
                beers.remove(i);
                beers.add(shift, beer);
                shift++;
            }
        }
    }

    @Override
    public BeerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BeerItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent
                .getContext()), R.layout.item_beer,
                parent,
                false);
        return new BeerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BeerViewHolder holder, int position) {
        Beer beer = beers.get(position);
        holder.binding.setBeer(beer);
    }

    @Override
    public int getItemCount() {
        return beers == null ? 0 : beers.size();
    }

    public class BeerViewHolder extends RecyclerView.ViewHolder {
        public BeerItemBinding binding;

        public BeerViewHolder(BeerItemBinding binding) {
            // The view holder's item view is the binding's root view getRoot().
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
