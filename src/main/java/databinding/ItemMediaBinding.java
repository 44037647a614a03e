/*
 * Holds the views of one media card and shows or hides its rating row and label from a shared
 * on/off flag. setCallbacks stores the callbacks, listens to the flag and applies it right away;
 * each later change of the flag reapplies it through executeBindings.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.pandaflix.R;

import util.ClickCallbacks;

/**
 * The views of a media card (item_media_card), for the card adapters.
 */
public final class ItemMediaBinding extends ViewDataBinding {

    public final View itemCard;
    public final ImageView posterImage;
    public final TextView labelText;
    public final TextView tagText;
    public final TextView titleText;
    public final TextView nameText;
    public final TextView subtitleText;
    public final View statusBadge;
    public final View markerBadge;
    public final View newEpisodesBadge;
    public final View premiumBadge;
    public final RatingBar ratingBar;
    public final TextView ratingText;
    public final TextView yearText;

    /**
     * Null until setCallbacks runs; executeBindings does nothing while it is null, so a fresh card
     * keeps the layout's own visibilities.
     */
    private ClickCallbacks callbacks;

    public ItemMediaBinding(View root) {
        super(root);
        itemCard = root.findViewById(R.id.item_card);
        posterImage = root.findViewById(R.id.poster_image);
        labelText = root.findViewById(R.id.label_text);
        tagText = root.findViewById(R.id.tag_text);
        titleText = root.findViewById(R.id.title_text);
        nameText = root.findViewById(R.id.name_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        statusBadge = root.findViewById(R.id.status_badge);
        markerBadge = root.findViewById(R.id.marker_badge);
        newEpisodesBadge = root.findViewById(R.id.new_episodes_badge);
        premiumBadge = root.findViewById(R.id.premium_badge);
        ratingBar = root.findViewById(R.id.rating_bar);
        ratingText = root.findViewById(R.id.rating_text);
        yearText = root.findViewById(R.id.year_text);
    }

    /** Inflates a card for the list, unattached (the list attaches it). */
    public static ItemMediaBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, the parent only supplies layout params and the returned view is
        // the card itself, not the parent.
        return new ItemMediaBinding(inflater.inflate(R.layout.item_media_card, parent, false));
    }

    /**
     * The card reads the "card option" flag of its callbacks: with it on, the card shows its
     * rating row and label; off, only the poster and names.
     */
    public void setCallbacks(ClickCallbacks callbacks) {
        this.callbacks = callbacks;
        // Any later change of the flag, from anywhere, reruns executeBindings on this card.
        callbacks.cardOptionEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                executeBindings();
            }
        });
        // Applies the current flag now, since the listener fires only on later changes.
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        if (callbacks != null) {
            // Flag true gives VISIBLE and false gives GONE, which also frees the space; the rating
            // bar's parent container is hidden rather than the bar alone.
            int visibility = callbacks.cardOptionEnabled.get() ? View.VISIBLE : View.GONE;
            ((View) ratingBar.getParent()).setVisibility(visibility);
            labelText.setVisibility(visibility);
        }
    }
}
