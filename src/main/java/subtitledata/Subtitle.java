package subtitledata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One subtitle track: its language and the link of its file. The external subtitle search answers
 * with the same two values under its own names.
 */
public class Subtitle implements Serializable {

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
}
