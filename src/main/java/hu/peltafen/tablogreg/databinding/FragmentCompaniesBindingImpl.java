/*
 * Builds a FragmentCompaniesBinding from an inflated fragment_companies tree and keeps the click
 * listeners of its two action views in step with the view model. setVm stores the model, raises
 * dirty bit 0x1 and requests a rebind, while invalidateAll raises bit 0x2. executeBindings takes
 * the bits under the lock and, if either is set, applies one shared OnClickListenerImpl to
 * backAction and selectComapnyNextNextAction. That listener forwards each click to the model's
 * onClick.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public class FragmentCompaniesBindingImpl extends FragmentCompaniesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 3 to 11 appear in this table. Slots 0 to 2 (container, backAction and
        // selectComapnyNextNextAction) are found by mapBindings through their layout tags, which
        // the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.container11, 4);
        sViewsWithIds.put(R.id.top_left_design_bg, 5);
        sViewsWithIds.put(R.id.top_left_design_logo, 6);
        sViewsWithIds.put(R.id.back_label, 7);
        sViewsWithIds.put(R.id.input_container, 8);
        sViewsWithIds.put(R.id.input_inner_container, 9);
        sViewsWithIds.put(R.id.select_comapny_next_next_bg, 10);
        sViewsWithIds.put(R.id.select_comapny_next_next_label, 11);
    }
    /**
     * Cached listener: it is created on the first rebind with a non-null model and reused after
     * that, so a later rebind only changes the model it targets.
     */
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentCompaniesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCompaniesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to find slots 0 to 2.
        this.backAction.setTag(null);
        this.container.setTag(null);
        this.selectComapnyNextNextAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidate; it falls inside the 0x3 mask tested in
                // executeBindings, so the listeners are reapplied even when the model has not
                // changed.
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
        // Id 1 is the id that setVm passes to notifyPropertyChanged; any other id changes nothing
        // and returns false.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel Vm) {
        // mVm is assigned before the dirty bit is raised, so the pass scheduled by requestRebind
        // sees the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setVm that arrives
            // during the pass raises a fresh bit and asks for another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel vm = mVm;
        // Example: after setVm the flags are 0x1, and 0x1 & 0x3 is nonzero; after invalidateAll
        // they are 0x2, which also passes. Either way both listeners are set again.
        if ((dirtyFlags & 0x3L) != 0) {
            // read vm::onClick
            android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
            // With a null model the listener stays null, so setOnClickListener below removes any
            // earlier handler from both views.
            if (vm != null) {
                OnClickListenerImpl listener = this.mVmOnClickAndroidViewViewOnClickListener;
                if (listener == null) {
                    listener = new OnClickListenerImpl();
                    this.mVmOnClickAndroidViewViewOnClickListener = listener;
                }
                // setValue returns the cached object itself for a non-null model, so the same
                // listener is retargeted rather than replaced.
                vmOnClickAndroidViewViewOnClickListener = listener.setValue(vm);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Both views share one listener; the model's onClick receives the clicked view and
                // must tell the two apart.
                this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
                this.selectComapnyNextNextAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel value) {
            this.value = value;
            // Returning null for a null model gives a result that can go straight to
            // setOnClickListener to remove click handling.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model; value is non-null whenever this object is
            // installed, because setValue returns null otherwise.
            this.value.onClick(arg0);
        }
    }
}
