/*
 * Typed reference to the single flag image in the item_flag layout. The inflate overloads inflate
 * it and the bind overloads wrap an already inflated view, each through ViewDataBinding with a
 * cast to this type.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public abstract class ItemFlagBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView flag;
    /**
     * The base class records the root and observable slot count; only the image view is stored
     * here.
     */
    protected ItemFlagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView flag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flag = flag;
    }

    @NonNull
    public static ItemFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return (ItemFlagBinding)ViewDataBinding.<ItemFlagBinding>inflateInternal(inflater, R.layout.item_flag,
            root, attachToRoot, component);
    }
    @NonNull
    public static ItemFlagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the view detached.
        return (ItemFlagBinding)ViewDataBinding.<ItemFlagBinding>inflateInternal(inflater, R.layout.item_flag, null, false, component);
    }

    public static ItemFlagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFlagBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_flag.
        return (ItemFlagBinding)bind(component, view, R.layout.item_flag);
    }
}
