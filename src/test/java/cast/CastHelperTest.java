/*
 * Runs CastHelper.resolve against host entries registered on the local Backend and records each
 * callback as one string. The string is "pick" or "play" followed by title=link for each quality,
 * or "error". The resolve helper makes a new CastHelper per call and drains until an answer
 * arrives. It then asserts exactly one answer, so a second callback would fail the test.
 */
package cast;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.paging.PageSourcesTest;
import backend.Backend;
import streams.Episode;

/** The resolver turns a supported host's link into the qualities it plays in. */
@RunWith(RobolectricTestRunner.class)
public class CastHelperTest {

    private final List<String> answers = new ArrayList<>();

    private final CastHelper.CastCallbacks<Episode> callbacks = new CastHelper.CastCallbacks<Episode>() {
        @Override
        public void onItemsLoaded(ArrayList<Episode> qualities, boolean multiple) {
            StringBuilder answer = new StringBuilder(multiple ? "pick" : "play");
            for (Episode quality : qualities) {
                answer.append(' ').append(quality.title).append('=').append(quality.link);
            }
            answers.add(answer.toString());
        }

        @Override
        public void onError() {
            answers.add("error");
        }
    };

    private String resolve(String link) {
        CastHelper resolver = new CastHelper(RuntimeEnvironment.getApplication());
        resolver.castListener = callbacks;
        resolver.resolve(link);
        // Up to 500 idle rounds, stopping at the first answer.
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            PageSourcesTest.idle();
        }
        assertEquals(1, answers.size());
        // Removing the answer empties the list for the next resolve in the same test.
        return answers.remove(0);
    }

    @Test
    public void aHostWithSeveralQualitiesIsOfferedToPickOneWithOneItPlays() {
        Backend backend = Backend.start();
        backend.putHost("http://host/a", List.of(Map.of("label", "1080p", "url", "http://cdn/a1080"),
                Map.of("label", "720p", "url", "http://cdn/a720")));
        backend.putHost("http://host/b", List.of(Map.of("label", "480p", "url", "http://cdn/b480")));

        assertEquals("pick 1080p=http://cdn/a1080 720p=http://cdn/a720", resolve("http://host/a"));
        assertEquals("play 480p=http://cdn/b480", resolve("http://host/b"));
    }

    @Test
    public void aLinkTheHostDoesNotKnowOrNoQualitiesIsAnError() {
        Backend backend = Backend.start();
        // A host with an empty list ends in the same error as a link with no entry at all.
        backend.putHost("http://host/empty", List.of());
        assertEquals("error", resolve("http://host/unknown"));
        assertEquals("error", resolve("http://host/empty"));
    }
}
