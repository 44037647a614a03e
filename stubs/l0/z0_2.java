// Stand-in for Jetpack Compose runtime's MutableState, under the name the app calls it by (l0.z0_2).
package l0;

/**
 * A value a composition reads; setting it recomposes its readers.
 */
public interface z0_2<T> {

    T getValue();

    void setValue(T value);
}
