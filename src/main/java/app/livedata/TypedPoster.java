/*
 * Feeds values from a ValueConsumer into a MutableLiveData, choosing the cast by the kind set at
 * construction; kind 2 and any value outside 0 to 6 both expect CommentsResponse.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import categories.CategoryItem;
import comments.CommentsResponse;
import consumers.ValueConsumer;
import content.ContentItem;
import media.MediaItem;
import statuses.StatusResult;
import streams.StreamLink;
import watchlist.WatchlistResult;

// Sends each value to the LiveData, cast by the kind the poster was created with.
public final class TypedPoster implements ValueConsumer {
   public final int kind;
   public final MutableLiveData liveData;

   public TypedPoster(MutableLiveData liveData, int kind) {
      this.kind = kind;
      this.liveData = liveData;
   }

   @Override
   public final void accept(Object value) {
      switch (kind) {
         case 0:
            this.liveData.postValue((CategoryItem) value);
            return;
         case 1:
            this.liveData.postValue((WatchlistResult) value);
            return;
         case 2:
            this.liveData.postValue((CommentsResponse) value);
            return;
         case 3:
            this.liveData.postValue((StreamLink) value);
            return;
         case 4:
            this.liveData.postValue((MediaItem) value);
            return;
         case 5:
            this.liveData.postValue((ContentItem) value);
            return;
         case 6:
            // Kind 6 uses setValue, which updates observers at once but must run on the main
            // thread, or LiveData throws IllegalStateException; every other kind uses postValue
            // and may be called from any thread.
            StatusResult statusResult = (StatusResult)value;
            this.liveData.setValue(statusResult);
            return;
         default:
            this.liveData.postValue((CommentsResponse) value);
      }
   }
}
