/*
 * Holds the typed view references of the error dialog layout and the static ways to obtain them.
 * The inflate overloads inflate R.layout.dialog_error through ViewDataBinding.inflateInternal. The
 * bind overloads attach to a root of that layout that is already inflated. Overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and pass it to the deprecated
 * overload that takes one, so each path ends in a single library call. The generated subclass
 * fills the final fields through the protected constructor.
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
 * View references for the error dialog: title, message and the back label, with the dimmed container as root (R.layout.dialog_error).
 */
public abstract class DialogErrorBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView backAction;
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView message;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Only a subclass calls this, passing views it has already found in the inflated tree. The
     * fields are final, so they refer to the same views for the binding's whole life.
     */
    protected DialogErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView backAction
        , android.widget.RelativeLayout container
        , androidx.appcompat.widget.AppCompatTextView message
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.container = container;
        this.message = message;
        this.title = title;
    }

    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, root, attachToRoot, component);
    }
    @NonNull
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller gets a detached tree and
        // must add binding.getRoot() to a parent itself.
        return ViewDataBinding.<DialogErrorBinding>inflateInternal(inflater, R.layout.dialog_error, null, false, component);
    }

    public static DialogErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogErrorBinding)bind(component, view, R.layout.dialog_error);
    }
}
