/*
 * Delivers values from a ValueConsumer callback into a MutableLiveData, choosing the cast from the
 * kind fixed at construction. accept is the only entry point, and both fields are set once and
 * never changed.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import comments.CommentsResponse;
import consumers.ValueConsumer;
import details.DetailResult;
import media.MediaItem;
import resource.Resource;
import streams.StreamLink;
import subscriptions.SubscriptionItem;
import subscriptions.SubscriptionList;
import watchlist.WatchlistUpdate;

// Posts each value to the LiveData, cast by the kind the poster was created with.
public final class DispatchPoster implements ValueConsumer {
   /**
    * Selects the cast in accept: 0, 5 and 9 expect Resource, 1 and 10 CommentsResponse, 7 and 8
    * MediaItem, and any value outside 0 to 10 DetailResult.
    */
   public final int kind;
   public final MutableLiveData liveData;

   public DispatchPoster(MutableLiveData liveData , int kind) {
      this.kind = kind;
      this.liveData = liveData;
   }

   @Override
   public final void accept(Object value) {
      // postValue hands the value over to the main thread, so accept may run on any thread; a
      // value of the wrong type for the kind throws ClassCastException before anything is posted.
      switch (this.kind) {
         case 0:
            this.liveData.postValue((Resource)value);
            break;
         case 1:
            this.liveData.postValue((CommentsResponse) value);
            break;
         case 2:
            this.liveData.postValue((SubscriptionList)value);
            break;
         case 3:
            this.liveData.postValue((SubscriptionItem) value);
            break;
         case 4:
            this.liveData.postValue((WatchlistUpdate)value);
            break;
         case 5:
            this.liveData.postValue((Resource)value);
            break;
         case 6:
            this.liveData.postValue((StreamLink) value);
            break;
         case 7:
            this.liveData.postValue((MediaItem)value);
            break;
         case 8:
            this.liveData.postValue((MediaItem) value);
            break;
         case 9:
            this.liveData.postValue((Resource)value);
            break;
         case 10:
            this.liveData.postValue((CommentsResponse)value);
            break;
         default:
            this.liveData.postValue((DetailResult)value);
      }

   }
}
