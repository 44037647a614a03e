package picker;

import android.app.Activity;
import android.content.Intent;

import pickeroptions.AvatarSource;

/**
 * Lets the user pick a picture. The result comes to the activity's onActivityResult with
 * {@link #REQUEST_CODE}, its data's Uri the picture.
 */
public final class PhotoPicker {

    public static final int REQUEST_CODE = 2404;

    private PhotoPicker() {
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {

        private final Activity activity;
        /** Whether the picture is cropped to the maximum size. */
        public boolean enabled;
        public AvatarSource source = AvatarSource.GALLERY;
        public String[] mimeTypes = {"image/*"};
        public int maxWidth;
        public int maxHeight;
        private Intent intent;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /** Makes the picking intent from the options. */
        public void prepare() {
            intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .setType("image/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    .putExtra("crop", String.valueOf(enabled))
                    .putExtra("outputX", maxWidth)
                    .putExtra("outputY", maxHeight);
        }

        public void start() {
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
