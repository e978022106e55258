/*
 * Holds the typed views of the language selector layout and its one variable, the view model mVm.
 * Callers get an instance from inflate or bind, which resolve R.layout.dialog_language_selector
 * through ViewDataBinding and cast the result. They then pass a model to setVm, whose
 * implementation stores it and schedules a rebind; getVm reads the same field back. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

/**
 * View references for the language selector: the list of languages; a click on the container goes to vm.onClick (R.layout.dialog_language_selector).
 */
public abstract class DialogLanguageSelectorBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView languages;

    @Bindable
    protected hu.peltafen.tablogreg.view.language.LanguageViewModel mVm;

    protected DialogLanguageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout container
        , androidx.recyclerview.widget.RecyclerView languages
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.languages = languages;
    }

    public abstract void setVm(@Nullable hu.peltafen.tablogreg.view.language.LanguageViewModel vm);

    @Nullable
    public hu.peltafen.tablogreg.view.language.LanguageViewModel getVm() {
        // Returns null until setVm has been called with a model, and again after setVm(null).
        return mVm;
    }

    @NonNull
    public static DialogLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogLanguageSelectorBinding>inflateInternal(inflater, R.layout.dialog_language_selector, root, attachToRoot, component);
    }
    @NonNull
    public static DialogLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the returned tree is detached and the caller adds
        // binding.getRoot() where it is needed.
        return ViewDataBinding.<DialogLanguageSelectorBinding>inflateInternal(inflater, R.layout.dialog_language_selector, null, false, component);
    }

    public static DialogLanguageSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogLanguageSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogLanguageSelectorBinding)bind(component, view, R.layout.dialog_language_selector);
    }
}
