package androidx.databinding;

/**
 * What the data binding compiler would have generated: the component that binding classes receive.
 * The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
