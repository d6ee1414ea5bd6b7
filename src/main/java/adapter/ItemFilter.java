package adapter;

import android.widget.Filter;

import app.channel.repo.dao.model.Channel;

import java.util.ArrayList;
import java.util.List;

/**
 * A filter object for the RecyclerView, this will generate a list of the Channel Objects whose name contains the user's filter string, ignoring case
 */
public class ItemFilter extends Filter {

	public final ItemAdapter adapter;

	public ItemFilter(ItemAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public Filter.FilterResults performFiltering(CharSequence constraint) {

		List<Channel> filteredList;
		// A null constraint throws here.
		String filterText = constraint.toString();

		// An empty constraint reuses the full items list itself rather than a copy.
		if (filterText.isEmpty()) filteredList = adapter.items;
		else
		{
			filteredList = new ArrayList<>();
			for (Channel channel : adapter.items)
			{
				// The match is a substring test after lowercasing both sides with the default
				// locale.
				if (channel.name.toLowerCase().contains(filterText.toLowerCase())) filteredList.add(channel);
			}
		}

		Filter.FilterResults filterResults = new Filter.FilterResults();
		filterResults.values = filteredList;
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint, Filter.FilterResults results) {
		adapter.visibleItems = (ArrayList<Channel>) results.values;
		adapter.notifyDataSetChanged();
	}
}
