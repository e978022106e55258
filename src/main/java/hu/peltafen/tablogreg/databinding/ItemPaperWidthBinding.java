/*
 * Exposes R.layout.item_paper_width as a typed binding with three views: the RelativeLayout root,
 * the check image and the label. The subclass fills these fields once in its constructor and they
 * are final, so a caller changes the row by setting properties on the views directly. The inflate
 * overloads go through ViewDataBinding.inflateInternal with that layout, and the bind overloads
 * wrap a root that is already inflated.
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
 * View references for one paper size row: its label and the check mark of the chosen one (R.layout.item_paper_width).
 */
public abstract class ItemPaperWidthBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.ImageView paperChecked;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView paperWidthLabel;

    protected ItemPaperWidthBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.ImageView paperChecked
        , androidx.appcompat.widget.AppCompatTextView paperWidthLabel
    ) {
        // Parameters follow field order rather than slot order, so ItemPaperWidthBindingImpl
        // passes slot 2 as paperChecked and slot 1 as paperWidthLabel.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.paperChecked = paperChecked;
        this.paperWidthLabel = paperWidthLabel;
    }

    @NonNull
    public static ItemPaperWidthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaperWidthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; when it is false, root only lends
        // its layout params.
        return ViewDataBinding.<ItemPaperWidthBinding>inflateInternal(inflater, R.layout.item_paper_width, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPaperWidthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemPaperWidthBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, layout params that need one are dropped.
        return ViewDataBinding.<ItemPaperWidthBinding>inflateInternal(inflater, R.layout.item_paper_width, null, false, component);
    }

    public static ItemPaperWidthBinding bind(@NonNull View view) {
        // The view must be the root of an item_paper_width layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPaperWidthBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemPaperWidthBinding)bind(component, view, R.layout.item_paper_width);
    }
}
