package castlist;

import android.content.Context;

/**
 * The cast list; a row opens its person.
 */
public class CastAdapter {

    public final Context context;

    public CastAdapter(Context context) {
        this.context = context;
    }

    public static class CastViewHolder {

        public final CastAdapter adapter;

        public CastViewHolder(CastAdapter outer) {
            this.adapter = outer;
        }
    }
}
