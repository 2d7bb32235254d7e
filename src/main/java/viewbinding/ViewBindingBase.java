package viewbinding;

import androidx.viewbinding.ViewBinding;

/** The binding type of the app's screens, list items and dialogs: a ViewBinding, with its root view. */
public interface ViewBindingBase extends ViewBinding {
}
