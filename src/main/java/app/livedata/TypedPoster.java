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
      // Kinds 0 to 6 each expect one type, and any other kind takes a CommentsResponse, as kind 2
      // does. A mismatched value throws ClassCastException.
      switch (kind) {
         case 0:
            CategoryItem categoryItem = (CategoryItem) value;
            this.liveData.postValue(categoryItem);
            return;
         case 1:
            WatchlistResult watchlistResult = (WatchlistResult) value;
            this.liveData.postValue(watchlistResult);
            return;
         case 2:
            CommentsResponse commentsResponse = (CommentsResponse) value;
            this.liveData.postValue(commentsResponse);
            return;
         case 3:
            StreamLink streamLink = (StreamLink) value;
            this.liveData.postValue(streamLink);
            return;
         case 4:
            MediaItem mediaItem = (MediaItem) value;
            this.liveData.postValue(mediaItem);
            return;
         case 5:
            ContentItem contentItem = (ContentItem) value;
            this.liveData.postValue(contentItem);
            return;
         case 6:
            StatusResult statusResult = (StatusResult)value;
            // Only kind 6 uses setValue, which must run on the main thread and delivers at once.
            // All other kinds use postValue, which may deliver later.
            this.liveData.setValue(statusResult);
            return;
         default:
            CommentsResponse response = (CommentsResponse) value;
            this.liveData.postValue(response);
      }
   }
}
