package androidx.databinding;

/**
 * The app's binding component, generated with the app in an Android build; no layout of this
 * app uses a binding adapter that needs a member of it.
 */
public interface DataBindingComponent {
}
