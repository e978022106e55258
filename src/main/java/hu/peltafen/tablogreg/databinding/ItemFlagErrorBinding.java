/*
 * Gives typed access to the single ImageView that makes up R.layout.item_flag_error, and the
 * static ways to create or attach that binding. The inflate overloads go through
 * ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind, both with
 * the same layout id. Each default overload supplies DataBindingUtil.getDefaultComponent(). The
 * generated subclass supplies the flag view through the protected constructor.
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

/**
 * View references for one flag of the error screen's language list; the flag is the root (R.layout.item_flag_error).
 */
public abstract class ItemFlagErrorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView flag;

    /**
     * Only the subclass calls this, passing the root ImageView. flag is final and refers to that
     * view for the binding's whole life.
     */
    protected ItemFlagErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView flag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flag = flag;
    }

    @NonNull
    public static ItemFlagErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFlagErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemFlagErrorBinding>inflateInternal(inflater, R.layout.item_flag_error, root, attachToRoot, component);
    }
    @NonNull
    public static ItemFlagErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemFlagErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: with no parent and attachToRoot false, the caller must attach
        // binding.getRoot() itself.
        return ViewDataBinding.<ItemFlagErrorBinding>inflateInternal(inflater, R.layout.item_flag_error, null, false, component);
    }

    public static ItemFlagErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemFlagErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemFlagErrorBinding)bind(component, view, R.layout.item_flag_error);
    }
}
