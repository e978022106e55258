/*
 * Exposes R.layout.item_statement as a typed binding for a statement row with four views: the
 * header container, its state image, the title and the body text. The layout's root is not among
 * them, because ItemStatementBindingImpl keeps it private. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout, and the short overloads supply
 * DataBindingUtil's default component. bind wraps a root that is already inflated.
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
 * View references for one statement row: title and state image in the clickable header, and the text below it (R.layout.item_statement).
 */
public abstract class ItemStatementBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout mainContainer;
    @NonNull
    public final android.widget.ImageView statementStateImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statementText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statementTitle;

    protected ItemStatementBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout mainContainer
        , android.widget.ImageView statementStateImage
        , androidx.appcompat.widget.AppCompatTextView statementText
        , androidx.appcompat.widget.AppCompatTextView statementTitle
    ) {
        // Fields are in alphabetical order, so statementText comes before statementTitle, and the
        // subclass passes slots 4 and 3 in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContainer = mainContainer;
        this.statementStateImage = statementStateImage;
        this.statementText = statementText;
        this.statementTitle = statementTitle;
    }

    @NonNull
    public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the row is added to root; when it is false, root only lends
        // its layout params.
        return ViewDataBinding.<ItemStatementBinding>inflateInternal(inflater, R.layout.item_statement, root, attachToRoot, component);
    }
    @NonNull
    public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemStatementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, layout params that need one are not applied.
        return ViewDataBinding.<ItemStatementBinding>inflateInternal(inflater, R.layout.item_statement, null, false, component);
    }

    public static ItemStatementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemStatementBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of item_statement, not mainContainer, because only the root
        // carries the layout tag.
        return (ItemStatementBinding)bind(component, view, R.layout.item_statement);
    }
}
