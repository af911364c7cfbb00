// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not on Maven Central):
// a binding that holds its layout's root view. Only what the project calls.
package androidx.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
