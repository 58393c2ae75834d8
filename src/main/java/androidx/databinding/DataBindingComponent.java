package androidx.databinding;

/**
 * The app's binding component. The data-binding compiler writes this interface for each app with
 * one getter per class that holds instance binding adapters. This app's layouts use none, so it
 * has no methods.
 */
public interface DataBindingComponent {
}
