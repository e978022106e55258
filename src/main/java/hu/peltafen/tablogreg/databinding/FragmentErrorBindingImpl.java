/*
 * Keeps the error screen's views in step with an ErrorViewModel. setVm and the observable change
 * callbacks set bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits
 * under the lock and reads only the values whose bits are set. It then writes the cause text, the
 * reconnect label's text and visibility, and the service menu click listener. Three observation
 * slots (0 reconnectVisibility, 1 cause, 2 reconnectLabel) link the view model's observables to
 * onFieldChange, which sets the matching bit.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogreg.R;

public class FragmentErrorBindingImpl extends FragmentErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    // cached click listener, reused across rebinds
    @Nullable
    private FragmentErrorBindingImpl.OnClickListenerImpl vmOnClickListener;
    /**
     * Bit layout: 0x1 reconnectVisibility changed, 0x2 cause changed, 0x4 reconnectLabel changed,
     * 0x8 vm replaced, 0x10 full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // Maps layout ids to slots 4–10 of the bindings array; slots 0–3 are the views whose tags
        // the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_bg, 4);
        sViewsWithIds.put(R.id.dialog_container, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.cause_title_label, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.languages_recyclerview, 10);
    }

    public FragmentErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each index 0–10 used below.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observation slots and must match the ids passed to
        // updateRegistration and the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (AppCompatTextView) bindings[8]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[10]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags on the root and the three bound views, so that after mapping these views
        // carry no tag.
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.reconnectLabel.setTag(null);
        this.serviceMenuAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, rather than ORs, any pending bits with 0x10, which every mask in
            // executeBindings includes, so the next pass refreshes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted. Any other id leaves the binding untouched and
        // returns false, so a caller can tell the variable was not applied.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.error.ErrorViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.error.ErrorViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x8 is in every value mask, so a new vm (or null) makes the next pass re-read all
            // three observables and rebuild the listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeVmReconnectVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeVmCause((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmReconnectLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmReconnectVisibility(androidx.databinding.ObservableInt Vm, int fieldId) {
        // Only fieldId 0 marks the bit and reports a change; any other fieldId is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCause(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmReconnectLabel(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int vmReconnectVisibilityGet = 0;
        java.lang.String vmCauseGet = null;
        hu.peltafen.tablogreg.view.error.ErrorViewModel vm = mVm;
        java.lang.String vmReconnectLabelGet = null;
        androidx.databinding.ObservableInt vmReconnectVisibility = null;
        hu.peltafen.tablogreg.databinding.FragmentErrorBindingImpl.OnClickListenerImpl vmOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmCause = null;
        androidx.databinding.ObservableField<java.lang.String> vmReconnectLabel = null;

        synchronized (this) {
            // Takes the bits and zeroes them in one locked step. A change arriving during this
            // pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10 | 0x8 | 0x1. For example, a cause-only change (0x2) skips this block
            // and the 0x1c block, and only the message text is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.reconnectVisibility
                        vmReconnectVisibility = vm.getReconnectVisibility();
                    }
                    // Points slot 0 at the current observable, or at null when vm is null, so
                    // onFieldChange fires only for the observable now in use.
                    updateRegistration(0, vmReconnectVisibility);

                    // When vm or its observable is null, the value stays 0, which is View.VISIBLE,
                    // so the label is shown.
                    if (vmReconnectVisibility != null) {
                        // read vm.reconnectVisibility.get()
                        vmReconnectVisibilityGet = vmReconnectVisibility.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.cause
                        vmCause = vm.getCause();
                    }
                    updateRegistration(1, vmCause);

                    if (vmCause != null) {
                        // read vm.cause.get()
                        vmCauseGet = vmCause.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.reconnectLabel
                        vmReconnectLabel = vm.getReconnectLabel();
                    }
                    updateRegistration(2, vmReconnectLabel);

                    if (vmReconnectLabel != null) {
                        // read vm.reconnectLabel.get()
                        vmReconnectLabelGet = vmReconnectLabel.get();
                    }
            }
        }
        // Reuses one cached listener and re-aims it at the current vm. When vm is null the local
        // stays null, so the click handler is removed.
        if ((dirtyFlags & 0x18L) != 0) {

                if (vm != null) {
                    // read vm::onClick
                    vmOnClickListener = (((this.vmOnClickListener == null) ? (this.vmOnClickListener = new hu.peltafen.tablogreg.databinding.FragmentErrorBindingImpl.OnClickListenerImpl()) : this.vmOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // vmCauseGet is null when vm or cause is null, so the text is set from null in that
            // case.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, vmCauseGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reconnectLabel, vmReconnectLabelGet);
        }
        // Uses the same 0x19 mask as the read above, so the value was read in this pass and is
        // never a leftover 0.
        if ((dirtyFlags & 0x19L) != 0) {

            this.reconnectLabel.setVisibility(vmReconnectVisibilityGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.serviceMenuAction.setOnClickListener(vmOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogreg.view.error.ErrorViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.error.ErrorViewModel value) {
            this.value = value;
            // Returns null for a null view model, so the caller installs no listener instead of
            // one that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model's onClick.
            this.value.onClick(arg0); 
        }
    }
}
