// Stand-in for the data-binding runtime's DataBindingComponent.
package androidx.databinding;

/**
 * The (here empty) holder of binding adapters that inflate calls may pass along.
 */
public interface DataBindingComponent {
}
