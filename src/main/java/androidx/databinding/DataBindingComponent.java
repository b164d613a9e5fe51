package androidx.databinding;

/**
 * The component the data binding compiler generates for an app. It is empty because neither the
 * app nor the binding-adapter library declares an adapter that needs an instance.
 */
public interface DataBindingComponent {
}
