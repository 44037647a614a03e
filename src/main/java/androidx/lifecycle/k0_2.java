package androidx.lifecycle;

/**
 * MutableLiveData under its R8 name.
 */
public class k0_2<T> extends MutableLiveData<T> {
}
