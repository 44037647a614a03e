package subtitledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subtitle track: its language and the link of its file. The external subtitle search answers
 * with the same two values under its own names.
 */
public class Subtitle implements Serializable, app.data.subtitles.StreamSelection {

    @Expose
    @SerializedName(value = "lang", alternate = "LanguageName")
    private String lang;

    @Expose
    @SerializedName(value = "link", alternate = "SubDownloadLink")
    private String link;

    public String getLang() {
        return lang;
    }

    public String getLink() {
        return link;
    }

    /** 1 for a zip archive (the link names a .zip file), 0 for a subtitle file. */
    @Override
    public int getKind() {
        return link != null && link.toLowerCase(java.util.Locale.ROOT).endsWith(".zip") ? 1 : 0;
    }

    @Override
    public String getUrl() {
        return link;
    }

    @Override
    public String getLabel() {
        return lang;
    }
}
