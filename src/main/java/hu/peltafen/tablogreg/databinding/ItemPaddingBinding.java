/*
 * Exposes the spacer layout R.layout.item_padding as a typed binding whose only view is the root,
 * held in placeholder. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout, and the short overloads pass DataBindingUtil's default component. The bind overloads
 * wrap a view that was already inflated from the layout.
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
 * View references for the empty spacer row at either end of the language list; the placeholder is the root (R.layout.item_padding).
 */
public abstract class ItemPaddingBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View placeholder;

    protected ItemPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View placeholder
    ) {
        // The field count is the number of observables the subclass tracks, and
        // ItemPaddingBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
    }

    @NonNull
    public static ItemPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params and the view is not added
        // to it.
        return ViewDataBinding.<ItemPaddingBinding>inflateInternal(inflater, R.layout.item_padding, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root's layout params that need a parent are not applied.
        return ViewDataBinding.<ItemPaddingBinding>inflateInternal(inflater, R.layout.item_padding, null, false, component);
    }

    public static ItemPaddingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPaddingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated item_padding layout, because only the root
        // carries the layout tag.
        return (ItemPaddingBinding)bind(component, view, R.layout.item_padding);
    }
}
