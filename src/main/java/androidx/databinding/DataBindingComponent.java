package androidx.databinding;

/**
 * The runtime names this interface but leaves it to the app; the app's layouts use no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
