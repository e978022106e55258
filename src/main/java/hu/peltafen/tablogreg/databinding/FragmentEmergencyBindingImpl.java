/*
 * Binds the emergency layout, whose only data task is routing clicks on serviceMenuAction to the
 * view model. setVm marks a dirty bit and schedules a rebind. executeBindings then takes and
 * clears the bits and installs or clears the click listener. One OnClickListenerImpl is created
 * lazily and reused, with its target swapped on each bind. This binding watches no observable
 * fields.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public class FragmentEmergencyBindingImpl extends FragmentEmergencyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ids to slots in the bindings array; the root (slot 0) and serviceMenuAction (slot
        // 1) are located by their view tags, which the constructor clears afterwards.
        sViewsWithIds.put(R.id.dialog_container, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sub_title, 4);
        sViewsWithIds.put(R.id.icon, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first bind with a non-null model and reused afterwards; each bind only
     * replaces its target model.
     */
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentEmergencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, covering slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEmergencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since this layout binds only a click listener; slots follow the
        // parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.serviceMenuAction.setTag(null);
        setRootTag(root);
        // Forces the first bind so the listener state matches the current model from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 carries no data but lies inside the 0x3 mask, so it forces a full
                // recompute.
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
        // Only variable id 1, the id setVm announces, is accepted; other ids return false.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.emergency.EmergencyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogreg.view.emergency.EmergencyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks bit 0: dirtyFlags becomes 0x1, 0x1 & 0x3 is nonzero, so the next bind re-reads
            // the model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a concurrent setVm schedules another bind
        // rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.tablogreg.view.emergency.EmergencyViewModel vm = mVm;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the listener stays null, and setOnClickListener(null) then
                // removes any earlier listener.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.serviceMenuAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards clicks to the model's onClick(View); setValue returns this only for a non-null
     * model and null otherwise.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogreg.view.emergency.EmergencyViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.emergency.EmergencyViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the model from the last bind; this listener is installed only while that
            // model is non-null.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces this with 0x2 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
