package consumers;

import com.pandaflix.ui.viewmodels.AnimeViewModel;

import io.reactivex.functions.Consumer;

/**
 * Hands a request's error to the view model that made it; kind tags the request.
 */
public final class ErrorHandler implements Consumer<Throwable> {

    public final AnimeViewModel viewModel;
    public final int kind;

    public ErrorHandler(AnimeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        AnimeViewModel.handleError(viewModel, error);
    }
}
