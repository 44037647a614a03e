package downloads;

import java.util.UUID;

import io.reactivex.functions.Consumer;

/**
 * Reading the download id failed: the error is logged and the listeners told (the engine's
 * error callback, com.applovin.exoplayer2.a.q_2 kind 7); kind tells its uses apart.
 */
public class EngineIdCallback implements Consumer<Throwable> {

    public final DownloadEngine engine;
    public final UUID id;
    public final int kind;

    public EngineIdCallback(DownloadEngine engine, UUID id, int kind) {
        this.engine = engine;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        new com.applovin.exoplayer2.a.q_2(engine, id, 7).accept(error);
    }
}
