// Stand-in for Google Cast's IntroductoryOverlay.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

/**
 * The one-time hint pointing at the cast button. show marks it shown; remove takes it away and
 * tells the dismissed listener.
 */
public interface IntroductoryOverlay {

    void show();

    void remove();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        private String titleText;
        private OnOverlayDismissedListener listener;

        public Builder(Activity activity, MenuItem menuItem) {
        }

        public Builder(Activity activity, View view) {
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        /**
         * Ignored here. In the SDK, this makes the overlay show only once.
         */
        public Builder setSingleTime() {
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            final OnOverlayDismissedListener dismissed = listener;
            return new IntroductoryOverlay() {
                private boolean shown;

                @Override
                public void show() {
                    // Only sets the flag. Unlike the SDK, nothing is drawn, and the activity and
                    // anchor given to the Builder go unused.
                    shown = true;
                }

                @Override
                public void remove() {
                    if (shown) {
                        shown = false;
                        if (dismissed != null) {
                            dismissed.onOverlayDismissed();
                        }
                    }
                }

                @Override
                public String toString() {
                    return "IntroductoryOverlay{" + titleText + (shown ? ", shown" : "") + "}";
                }
            };
        }
    }
}
