package androidx.activity.result;

/**
 * An ActivityResultCallback whose b gets the result.
 */
public interface b_2 extends ActivityResultCallback<Object> {

    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
