/*
 * Exposes typed references to the option dialog's six views and the static ways to get them. The
 * inflate overloads create R.layout.dialog_options through ViewDataBinding.inflateInternal. The
 * bind overloads wrap a root of that layout that is already inflated. Overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and hand it to the deprecated overload, so
 * each path ends in one library call. The generated subclass sets the final fields once, through
 * the protected constructor.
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
 * View references for the option dialog: background image, title, message and the two answers (R.layout.dialog_options).
 */
public abstract class DialogOptionsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.ImageView dialogBg;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView message;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView negative;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView positive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView title;

    /**
     * Only a subclass calls this. The views come in the order container, background, message,
     * negative, positive, title, while their slots run title 2, message 3, negative 4, positive 5.
     */
    protected DialogOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , android.widget.ImageView dialogBg
        , androidx.appcompat.widget.AppCompatTextView message
        , androidx.appcompat.widget.AppCompatTextView negative
        , androidx.appcompat.widget.AppCompatTextView positive
        , androidx.appcompat.widget.AppCompatTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.dialogBg = dialogBg;
        this.message = message;
        this.negative = negative;
        this.positive = positive;
        this.title = title;
    }

    @NonNull
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root. With attachToRoot false, the root only supplies layout parameters
        // and the caller adds binding.getRoot() later.
        return ViewDataBinding.<DialogOptionsBinding>inflateInternal(inflater, R.layout.dialog_options, root, attachToRoot, component);
    }
    @NonNull
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogOptionsBinding>inflateInternal(inflater, R.layout.dialog_options, null, false, component);
    }

    /**
     * The view passed in is expected to be the root of R.layout.dialog_options. The default
     * component is filled in before the deprecated overload runs.
     */
    public static DialogOptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogOptionsBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogOptionsBinding)bind(component, view, R.layout.dialog_options);
    }
}
