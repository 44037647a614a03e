// Stand-in for androidx.webkit's WebViewCompat (named c6.d_2 here): its WebMessageListener (a_2).
package c6;

import android.net.Uri;
import android.webkit.WebView;

import org.json.JSONException;

public class d_2 {

    public interface a_2 {

        void onPostMessage(WebView view, c_2 message, Uri sourceOrigin, boolean isMainFrame, c6.a_2 replyProxy) throws JSONException;
    }
}
