package androidx.databinding;

/**
 * The per-app component interface the data-binding compiler generates. It declares a getter for
 * each class that holds instance binding adapters; the app's layouts use none, so it is empty.
 */
public interface DataBindingComponent {
}
