/*
 * Backs a filterable list of beers. getView binds each shown beer through item_beer, and the
 * filter narrows the shown items to beers whose name contains the typed text. The full list is
 * kept in beers, while the ArrayAdapter's own item list is the one each filtering pass clears and
 * refills.
 */
package app.torvavo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import ro.syderio.beerhunter.R;
import ro.syderio.beerhunter.data.Beer;

import app.databinding2.BeerItemBinding;

public class BeerSearchAdapter extends ArrayAdapter<Beer> {

    public List<Beer> beers;

    public class BeerViewHolder {

        public BeerItemBinding binding;

        public BeerViewHolder(final BeerItemBinding itemBinding) {
            this.binding = itemBinding;
        }
    }

    public BeerSearchAdapter(Context context, List<Beer> beers) {
        super(context, 0, beers);
        // beers is a separate copy, so clear() in publishResults never empties the list the filter
        // searches.
        this.beers = new ArrayList<>(beers);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Beer beer = getItem(position);
        BeerViewHolder holder;

        // A view is inflated only when none is recycled, and a recycled view gets its holder back
        // from the tag set here.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            BeerItemBinding binding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_beer,
                    parent,
                    false
            );

            holder = new BeerViewHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (BeerViewHolder) convertView.getTag();
        }

        if (beer != null) {
            holder.binding.setBeer(beer);
        }

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return beerFilter;
    }

    public Filter beerFilter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            List<Beer> filteredBeers = new ArrayList<>();

            // A null or empty constraint brings back every beer.
            if (constraint == null || constraint.length() == 0) {
                filteredBeers.addAll(beers);
            } else {
                // The query is lowercased and trimmed, so "  IPA " becomes "ipa" and matches a
                // beer named "Hazy IPA".
                String queryString = constraint.toString().toLowerCase().trim();

                for (Beer beer : beers) {
                    if (beer.name.toLowerCase().contains(queryString)) {
                        // Writes the query onto the shared Beer object. It is not reset when that
                        // beer later stops matching or the constraint is cleared.
                        beer.searchedText = queryString;
                        filteredBeers.add(beer);
                    }
                }
            }

            results.values = filteredBeers;
            results.count = filteredBeers.size();

            return results;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults filterResults) {
            // Filter runs performFiltering on a worker thread and this method on the UI thread, so
            // the adapter's items change only here.
            List<Beer> filteredBeers = (List) filterResults.values;

            if (filteredBeers != null) {
                clear();
                addAll(filteredBeers);
            }

            notifyDataSetChanged();
        }
    };
}
