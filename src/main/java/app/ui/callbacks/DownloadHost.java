package app.ui.callbacks;

/**
 * The downloads list of an anime's episodes; its rows resolve an episode's stream into qualities.
 */
public class DownloadHost {

    /** An episode row of the list. */
    public static class ItemHolder {

        public final DownloadHandler this$0;

        public ItemHolder(DownloadHandler outer) {
            this.this$0 = outer;
        }

        /** The qualities the row's stream resolved to. */
        public static class ResolveCallback {

            public final ItemHolder this$1;

            public ResolveCallback(ItemHolder row) {
                this.this$1 = row;
            }
        }
    }
}
