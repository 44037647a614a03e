/*
 * Carries a download's new destination Uri as a Parcelable. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order.
 */
package downloads;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * New parameters for a download: where its file goes.
 */
public class DownloadParams implements Parcelable {

    public Uri destinationUri;

    public DownloadParams() {
    }

    protected DownloadParams(Parcel in) {
        // Uri's class loader lets the parcelled Uri be rebuilt, and a null that writeParcelable
        // wrote reads back as null.
        destinationUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(destinationUri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadParams> CREATOR = new Creator<DownloadParams>() {
        @Override
        public DownloadParams createFromParcel(Parcel in) {
            return new DownloadParams(in);
        }

        @Override
        public DownloadParams[] newArray(int size) {
            return new DownloadParams[size];
        }
    };
}
