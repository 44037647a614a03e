package downloads;

import io.reactivex.functions.Consumer;

/**
 * A download's check came back: the engine's listeners are told it changed; kind tells its uses
 * apart.
 */
public class EngineCallback implements Consumer<Object> {

    public final DownloadEngine engine;
    public final int kind;

    public EngineCallback(DownloadEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        for (DownloadEngineListener listener : engine.listeners) {
            listener.onChanged();
        }
    }
}
