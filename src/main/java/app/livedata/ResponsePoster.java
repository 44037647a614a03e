package app.livedata;

import androidx.lifecycle.MutableLiveData;

import consumers.ValueConsumer;
import responses.ResponseResult;
import server.ServerResult;

// Posts each value to the LiveData, cast by the kind the poster was created with.
public final class ResponsePoster implements ValueConsumer {
   public final int kind;
   public final MutableLiveData liveData;

   public ResponsePoster(MutableLiveData liveData , int kind) {
      this.kind = kind;
      this.liveData = liveData;
   }

   @Override
   public final void accept(Object value) {
      // Kind 0 expects a ResponseResult and any other kind a ServerResult. A mismatched value
      // throws ClassCastException and nothing is posted.
      switch (this.kind) {
         case 0:
            this.liveData.postValue((ResponseResult)value);
            break;
         default:
            this.liveData.postValue((ServerResult)value);
      }

   }
}
