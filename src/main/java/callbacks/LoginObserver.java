package callbacks;

import io.reactivex.functions.Consumer;
import logging.Logger;

/**
 * A failed request of the login view model, logged; the screen keeps what it shows.
 */
public final class LoginObserver implements Consumer<Throwable> {

    public final Object viewModel;
    public final int kind;

    public LoginObserver(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Logger.tag("LoginViewModel").warn(error);
    }
}
