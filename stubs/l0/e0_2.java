// Stand-in for Jetpack Compose runtime's DisposableEffectResult, under the name the app calls it by (l0.e0_2).
package l0;

/**
 * What a DisposableEffect returns: dispose runs when the effect leaves the composition.
 */
public interface e0_2 {

    void dispose();
}
