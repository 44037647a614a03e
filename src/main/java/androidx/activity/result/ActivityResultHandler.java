package androidx.activity.result;

/**
 * An ActivityResultCallback whose b gets the result.
 */
public interface ActivityResultHandler extends ActivityResultCallback<Object> {

    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
