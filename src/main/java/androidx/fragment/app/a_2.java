package androidx.fragment.app;

/**
 * A fragment transaction under its R8 name: b adds a fragment under a tag, m commits.
 */
public final class a_2 {

    private final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public void b(Fragment fragment, String tag) {
        transaction.add(fragment, tag);
    }

    public int m() {
        return transaction.commit();
    }
}
