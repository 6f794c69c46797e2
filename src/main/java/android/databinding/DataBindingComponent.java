package android.databinding;

/**
 * The binding adapters' holder that the data-binding runtime hands to every binding; this app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
