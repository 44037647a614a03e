package app.livedata;

import androidx.lifecycle.MutableLiveData;

import comments.CommentsResponse;
import consumers.ValueConsumer;
import server.ServerResult;

// Posts each value to the LiveData, cast by the kind the poster was created with.
public final class SearchResultPoster implements ValueConsumer {
   public final int kind;
   public final MutableLiveData liveData;

   public SearchResultPoster(MutableLiveData liveData , int kind) {
      this.kind = kind;
      this.liveData = liveData;
   }

   @Override
   public final void accept(Object value) {
      // Kind 0 expects a CommentsResponse and any other kind a ServerResult. A mismatched value
      // throws ClassCastException before anything is posted.
      switch (this.kind) {
         case 0:
            this.liveData.postValue((CommentsResponse)value);
            break;
         default:
            this.liveData.postValue((ServerResult)value);
      }

   }
}
