/*
 * Implements the service-menu binding: it locates the layout's views once, then tracks a two-bit
 * dirty mask recording either a view-model change or a full refresh. setVm and invalidateAll set
 * bits and ask for a rebind. executeBindings then takes and clears the mask under the instance
 * lock. If either bit was set, it attaches one shared listener forwarding to the model's onClick
 * to all four action containers, or removes the listener when the model is null.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public class ActivityServiceMenuBindingImpl extends ActivityServiceMenuBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slots 0 to 4 (root and the four
        // action containers) are absent because mapBindings finds those views through their tags,
        // which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_reg_input_container_bg, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.dialog_bg, 7);
        sViewsWithIds.put(R.id.service_menu_title, 8);
        sViewsWithIds.put(R.id.connection_state_label, 9);
        sViewsWithIds.put(R.id.connection_state_image, 10);
        sViewsWithIds.put(R.id.app_code_label, 11);
        sViewsWithIds.put(R.id.app_version_label, 12);
        sViewsWithIds.put(R.id.kiosk_label, 13);
        sViewsWithIds.put(R.id.printer_label, 14);
        sViewsWithIds.put(R.id.back_label, 15);
        sViewsWithIds.put(R.id.logout_label, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public ActivityServiceMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index 0 to 16 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityServiceMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which matches
        // onFieldChange always returning false; each array index must match the view's slot, e.g.
        // kioskAction 1, printerAction 2, backAction 3, logoutAction 4.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Clears the tags that located these views, so they start with null tags for application
        // code.
        this.backAction.setTag(null);
        this.kioskAction.setTag(null);
        this.logoutAction.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.printerAction.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Forces a first pass, so listeners are set, to null, even if setVm is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs, the mask with bit 1, the full-refresh flag;
                // executeBindings treats it like a model change because both bits fall in its 0x3
                // test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones initial value, means a change is still waiting
            // for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled here; other ids return false so the caller knows
        // nothing was applied, and an object of the wrong type fails at the cast with
        // ClassCastException.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.servicemenu.ServiceMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogreg.view.servicemenu.ServiceMenuViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORed so that a pending full refresh (0x2) is kept; with both set the mask is 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Announces property id 1 to observers, then schedules executeBindings.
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
            // Copying and clearing under the lock means a setVm that runs during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;
        hu.peltafen.tablogreg.view.servicemenu.ServiceMenuViewModel vm = mVm;
        if ((dirtyFlags & 0x3L) != 0) {
                // The cached listener is created once and reused; setValue repoints it at the
                // current model and returns it. With a null model this branch is skipped and the
                // local listener stays null.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = ((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four actions share one listener, so the model's onClick must tell them apart by
            // the clicked view; passing null removes any earlier listener.
            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.kioskAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.logoutAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.printerAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on every pass with a non-null model.
         */
        private hu.peltafen.tablogreg.view.servicemenu.ServiceMenuViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.servicemenu.ServiceMenuViewModel value) {
            this.value = value;
            // Returning null for a null model keeps a listener without a target from being
            // attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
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
