package app.functions;

/**
 * A step of background work (RxJava's Action), run when the Completable that wraps it is subscribed.
 */
public interface BackgroundAction extends io.reactivex.functions.Action {

    @Override
    void run();
}
