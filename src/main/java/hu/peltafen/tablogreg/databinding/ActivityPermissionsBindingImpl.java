/*
 * Wires the permissions layout's two action views to a PermissionsViewModel's onClick handler.
 * setVm sets dirty bit 0x1 and requests a rebind, and invalidateAll, which the constructor also
 * runs, sets 0x2. executeBindings takes and clears the bits under the lock and, when either bit is
 * set, attaches one shared listener to both actions. No observable fields are tracked, so only
 * setVm or invalidateAll change how the actions respond.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.permissions.PermissionsViewModel;

public class ActivityPermissionsBindingImpl extends ActivityPermissionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.splash_bg, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.dialog_bg, 5);
        sViewsWithIds.put(R.id.permissions_title, 6);
        sViewsWithIds.put(R.id.permissions_description, 7);
        sViewsWithIds.put(R.id.camera_permission_label, 8);
        sViewsWithIds.put(R.id.forward_label, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivityPermissionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are filled: 0 is the root, 1 the camera action, 2 the forward action, and 3 to
        // 9 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags on the two action views are cleared after the views have been located.
        this.cameraPermissionAction.setTag(null);
        this.forwardAction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass with bit 0x2. With no model yet, that pass sets both click
        // listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the full-invalidation bit, which on its own satisfies
                // both 0x3 masks.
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
        // Only id 1 is handled. The value must be a PermissionsViewModel or null, otherwise the
        // cast fails.
        if (1 == variableId) {
            setVm((PermissionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PermissionsViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; both masks in executeBindings include it.
            mDirtyFlags |= 0x1L;
        }
        // Notifies under id 1, the id setVariable uses, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setVm during this pass sets a new bit
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PermissionsViewModel vm = mVm;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 matches either bit. For example, after setVm the flags are 0x1, and 0x1 & 0x3 =
        // 0x1, so the listener is rebuilt for the current model.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the listener stays null, and both actions lose their click
                // handler.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both actions share the listener, and the model's onClick is handed the clicked view
            // so it can tell them apart.
            this.cameraPermissionAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.forwardAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
      public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private PermissionsViewModel value;
        /**
         * One instance is cached per binding and retargeted. A null model returns null, so no
         * listener pointing at a null model is installed.
         */
        public OnClickListenerImpl setValue(PermissionsViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only when setValue received a non-null model, because otherwise the views
            // were given a null listener.
            this.value.onClick(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
