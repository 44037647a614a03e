package viewmodelcallbacks;

import com.pandaflix.ui.viewmodels.PlayerViewModel;

import io.reactivex.functions.Consumer;

/**
 * The error side of a view model's request: the failure becomes the view model's error.
 */
public final class ErrorConsumer implements Consumer<Throwable> {

    public final PlayerViewModel viewModel;
    public final int kind;

    public ErrorConsumer(PlayerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        viewModel.errorLiveData.setValue(error);
    }
}
