package links;

/** A resolved stream under the name the player sheet rows cast to (models.Episode). */
public class Episode2 extends VideoLink {

    public Episode2(String url) {
        super(url);
    }
}
