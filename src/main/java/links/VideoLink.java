package links;

/** A resolved stream under the name the anime stream dialog casts to (models.Episode). */
public class VideoLink extends models.Episode {

    public VideoLink(String url) {
        super(url);
    }
}
