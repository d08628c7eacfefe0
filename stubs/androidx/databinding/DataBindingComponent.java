// Stand-in for the data-binding runtime (androidx.databinding), written from this app's callers.
package androidx.databinding;

/** Marker for the component handed to bindings; always null in this app. */
public interface DataBindingComponent {
}
