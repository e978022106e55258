/*
 * Binds the language selector layout to its view model. setVm or setVariable stores the model,
 * sets a dirty bit and requests a rebind. executeBindings later installs a click listener on the
 * container that forwards clicks to the model's onClick. Bit 0x1 marks a new model and 0x2 a full
 * rebind, and both are tested together with the mask 0x3. One OnClickListenerImpl is created on
 * first use and then reused, with its target swapped on each rebind.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

/**
 * Binds vm.onClick to the container; flag 0x1 is a new vm, 0x2 a full rebind.
 */
public class DialogLanguageSelectorBindingImpl extends DialogLanguageSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, found by its tag "layout/dialog_language_selector_0".
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.languages, 1);
    }
    /**
     * executeBindings creates this at the first non-null vm. Later models only replace its value,
     * so the container keeps the same listener object.
     */
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public DialogLanguageSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the root container and slot 1 is the RecyclerView with
        // R.id.languages.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogLanguageSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 goes to setVm. Any other id leaves the binding unchanged and returns
        // false.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.language.LanguageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogreg.view.language.LanguageViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.tablogreg.view.language.LanguageViewModel vm = mVm;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so this
        // branch runs even before a model is set. With vm null the listener stays null and the
        // container gets no click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                // read vm::onClick
                vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
            }
            this.container.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogreg.view.language.LanguageViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.language.LanguageViewModel value) {
            this.value = value;
            // A null model gives no listener, so the caller never installs one whose target is
            // missing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
