/*
 * Implements the setup binding: it locates the layout's views once and tracks a two-bit dirty mask
 * for a view-model change or a full refresh. setVm and invalidateAll set bits and request a
 * rebind. executeBindings takes and clears the mask under the instance lock. When either bit was
 * set, it gives one shared forwarding listener to the five controls, or removes the listener when
 * the model is null.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public class ActivitySetupBindingImpl extends ActivitySetupBinding {

    /**
     * The layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to bindings-array slots; slots 0 to 5 (root and the five clickable
        // controls) are missing because mapBindings finds those views through their tags, which
        // the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_bg, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.dialog_bg, 8);
        sViewsWithIds.put(R.id.setup_title, 9);
        sViewsWithIds.put(R.id.setup_description, 10);
        sViewsWithIds.put(R.id.lockscreen_permission_label, 11);
        sViewsWithIds.put(R.id.screen_pinning_permission_label, 12);
        sViewsWithIds.put(R.id.skip_label, 13);
        sViewsWithIds.put(R.id.forward_label, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivitySetupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySetupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields are watched; indices must match each view's
        // slot, e.g. lockscreenPermissionAction 1, screenPinningPermissionAction 2, skipAction 3,
        // kioskSwitchAction 4, forwardAction 5.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the tags used to locate these views, so they start with null tags.
        this.forwardAction.setTag(null);
        this.kioskSwitchAction.setTag(null);
        this.lockscreenPermissionAction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.screenPinningPermissionAction.setTag(null);
        this.skipAction.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Forces a first pass, so listeners are set, to null, even before any setVm.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-refresh bit 0x2, which executeBindings tests
                // together with the model bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the all-ones initial value included, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is handled; other ids return false, and a wrong object type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.setup.SetupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogreg.view.setup.SetupViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORed so that a pending full refresh survives; both bits together give 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 to observers before scheduling the pass.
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
            // Copy-and-clear under the lock lets a concurrent setVm set a new bit for the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;
        hu.peltafen.tablogreg.view.setup.SetupViewModel vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
                // The single cached listener is created on first use and repointed by setValue;
                // with a null model it is not touched and the local listener stays null.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = ((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all five controls, so the model's onClick must distinguish them
            // by the clicked view; a null listener removes earlier ones.
            this.forwardAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.kioskSwitchAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.lockscreenPermissionAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.screenPinningPermissionAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.skipAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks go to, replaced on each pass with a non-null model.
         */
        private hu.peltafen.tablogreg.view.setup.SetupViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.setup.SetupViewModel value) {
            this.value = value;
            // Returns null for a null model so no targetless listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged.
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
