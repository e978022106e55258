/*
 * Exposes typed references to the container, flag image and name text of one language selector
 * row, and the static ways to obtain them. The inflate overloads inflate R.layout.item_language
 * through ViewDataBinding.inflateInternal. The bind overloads wrap a row that is already inflated.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated variant, so each path ends in a single library call. A generated subclass sets the
 * final fields through the protected constructor.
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
 * View references for one row of the language selector: flag and language name (R.layout.item_language).
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final android.widget.ImageView flag;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView langName;

    /**
     * Only a subclass calls this. The container, flag and name views arrive already located in the
     * inflated tree and stay bound to those views for the binding's life.
     */
    protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView flag
        , androidx.appcompat.widget.AppCompatTextView langName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.flag = flag;
        this.langName = langName;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
    }
    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the tree comes back detached, and the caller
        // attaches binding.getRoot().
        return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
    }

    public static ItemLanguageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result for R.layout.item_language, so the view given must be the
        // root of that layout.
        return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
    }
}
