package ads;

import com.appnext.core.callbacks.OnVideoEnded;

/** Appnext video-ended callback that takes no action: the closed callback plays the media. */
public final class VideoEndedCallbacks implements OnVideoEnded {

    public static final VideoEndedCallbacks VIDEO_ENDED = new VideoEndedCallbacks();

    @Override
    public void videoEnded() {
    }
}
