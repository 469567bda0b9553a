/*
 * Stand-in for android.viewbinding.ViewBinding (the view binding runtime, not served on Maven Central).
 * The served data binding runtime's ViewDataBinding implements it; only getRoot() is called.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
