package adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.appsgallery.player.m3u8.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import app.channel.repo.dao.model.Channel;
import app.ui.views.ChannelCardViews;

import java.util.List;

/**
 * ItemAdapter. Places a list of Channel objects into the RecyclerView widget as a group of card views,
 * and can filter them by name
 */
public class ItemAdapter extends RecyclerView.Adapter implements Filterable
{

	/**
	 * Interface used to pass RecyclerView item events on
	 */
	public interface ItemListener
	{
		/**
		 * Runs when an item in the RecyclerView is clicked
		 */
		void onItemClick(String url, String userAgent, String icon, String playerType, String name);
		/**
		 * Runs when an item in the RecyclerView is long-pressed
		 * @param channelId The id of the long-pressed channel
		 */
		void onItemLongClick(int channelId);
	}

	/**
	 * Context used to load the animations
	 */
	public Context context;
	/**
	 * Position of the most recently bound item, used to pick the animation direction
	 */
	public int lastPosition = -1;
	/**
	 * A raw list of all data Objects associated with the RecyclerView
	 */
	public List<Channel> items;
	/**
	 * A list of visible data Objects associated with the RecyclerView (affected by search results)
	 */
	public List<Channel> visibleItems;
	public ItemListener listener;

	/**
	 * visibleItems aliases items until a filter publishes a new list.
	 */
	public ItemAdapter(Context context, List<Channel> items, ItemListener listener) {
		this.context = context;
		this.items = items;
		this.visibleItems = this.items;
		this.listener = listener;
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The fields are checked in the order cardView, ivIcon, txtName, and the first one absent
		// is named in the thrown exception.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_item_layout, parent, false);
		CardView highlightCard = (CardView) view.findViewById(R.id.cardView);
		String missingId;
		if (highlightCard != null) {
			SimpleDraweeView logoImage = (SimpleDraweeView) view.findViewById(R.id.ivIcon);
			if (logoImage != null) {
				TextView nameText = (TextView) view.findViewById(R.id.txtName);
				if (nameText != null) {
					ChannelCardViews binding = new ChannelCardViews((CardView) view, highlightCard, logoImage, nameText);
					return new ViewHolder(binding);
				}
				missingId = "txtName";
			} else {
				missingId = "ivIcon";
			}
		} else {
			missingId = "cardView";
		}
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

		final ViewHolder holder = (ViewHolder) viewHolder;
		// Indexes visibleItems, not items, so the position refers to the filtered list.
		Channel item = visibleItems.get(i);

		holder.binding.nameText.setText(item.name);

		holder.binding.logoImage.setImageURI(item.icon);

		// set the scale type of the image layer (index 2), wrapping that layer in a scale type drawable if it has none
		holder.binding.logoImage.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);

		// The lambda captures the channel bound here, so the click reports this item even if the
		// list is later filtered.
		holder.binding.highlightCard.setOnClickListener(v -> holder.onItemClick(item, v));
		holder.binding.highlightCard.setOnLongClickListener(v -> holder.onLongClick(v));

		// Binding a position above the last one bound counts as scrolling down. Because
		// lastPosition starts at -1, the first bind always uses up_from_bottom.
		Animation animation = AnimationUtils.loadAnimation(context, (i > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
		holder.binding.highlightCard.startAnimation(animation);
		lastPosition = i;

	}

	@Override
	public Filter getFilter() {
		return new ItemFilter(this);
	}

	@Override
	public int getItemCount() {
		// Reports 0 if visibleItems is null.
		try {
			return visibleItems.size();
		} catch (Exception ignored) {
			return 0;
		}
	}

	public class ViewHolder extends RecyclerView.ViewHolder
	{

		public ChannelCardViews binding;

		public ViewHolder(ChannelCardViews itemView) {
			super(itemView.cardView);
			this.binding = itemView;
		}

		public void onItemClick(Channel station, View v) {
			binding.highlightCard.setAnimation(AnimationUtils.loadAnimation(context, R.anim.button_click_animation));
			listener.onItemClick(station.url, station.userAgent, station.icon, station.playerType, station.name);
			binding.highlightCard.setCardBackgroundColor(Color.RED);
			(new Handler()).postDelayed(() -> binding.highlightCard.setCardBackgroundColor(Color.LTGRAY), 500L);
		}
		public boolean onLongClick(View v) {
			// Passes the channel's id, not its position, for the visibleItems entry at getAdapterPosition().
			listener.onItemLongClick(visibleItems.get(getAdapterPosition()).channelId);
			return true;
		}
	}

}
