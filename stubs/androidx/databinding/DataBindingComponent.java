// A small replacement for the androidx data-binding runtime (databinding-runtime), written from
// this project's calls only.
package androidx.databinding;

/**
 * Marker for a binding component. This app never sets one, so every binding gets null.
 */
public interface DataBindingComponent {
}
