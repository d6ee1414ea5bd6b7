/*
 * Holds final references to the four views of one channel card: the outer CardView, a second
 * CardView, a SimpleDraweeView for the logo and the name TextView. The constructor assigns each
 * field once and nothing reassigns it.
 */
package app.ui.views;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ChannelCardViews {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final CardView highlightCard;

    @NonNull
    public final SimpleDraweeView logoImage;

    @NonNull
    public final TextView nameText;

    public ChannelCardViews(@NonNull CardView cardView,
                            @NonNull CardView highlightCard,
                            @NonNull SimpleDraweeView logoImage,
                            @NonNull TextView nameText) {
        this.cardView = cardView;
        this.highlightCard = highlightCard;
        this.logoImage = logoImage;
        this.nameText = nameText;
    }
}
