package androidx.activity.result;

/**
 * ActivityResultCallback under its R8 name: b gets the result.
 */
public interface b_2 extends ActivityResultCallback<Object> {

    void b(Object result);

    @Override
    default void onActivityResult(Object result) {
        b(result);
    }
}
