/*
 * Routes values from a ValueConsumer into a MutableLiveData with postValue, picking the cast from
 * the kind set at construction.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import comments.CommentsResponse;
import consumers.ValueConsumer;
import content.ContentItem;
import episodes.Episode;
import media.MediaItem;
import watchlist.WatchlistResult;

// Posts each value to the LiveData, cast by the kind the poster was created with.
public final class MultiTypePoster implements ValueConsumer {
   public final int kind;
   public final MutableLiveData liveData;

   public MultiTypePoster(MutableLiveData liveData , int kind ) {
      this.kind = kind;
      this.liveData = liveData;
   }

   @Override
   public final void accept(Object value) {
      // Kinds 0, 6 and 7 expect CommentsResponse, 1 and 2 WatchlistResult, 5 Episode and 8
      // ContentItem; 3, 4 and any unlisted kind expect MediaItem, and a mismatched value throws
      // ClassCastException.
      switch(this.kind) {
      case 0:
      case 6:
      case 7:
         this.liveData.postValue((CommentsResponse)value);
         break;
      case 1:
      case 2:
         this.liveData.postValue((WatchlistResult) value);
         break;
      case 3:
      case 4:
      default:
         this.liveData.postValue((MediaItem)value);
         break;
      case 5:
         this.liveData.postValue((Episode)value);
         break;
      case 8:
         this.liveData.postValue((ContentItem)value);
      }

   }
}
