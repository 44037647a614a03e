package adapters;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose items arrive page by page and are told apart by its DiffUtil callback.
 */
public abstract class BaseListAdapter extends PagedListAdapter<Object, RecyclerView.ViewHolder> {

    @SuppressWarnings("unchecked")
    protected BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }
}
