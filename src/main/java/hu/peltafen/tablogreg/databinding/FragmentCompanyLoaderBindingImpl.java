/*
 * Keeps the company loader's progress label text in step with its view model. setVm, and changes
 * to the model's observable progressLabel, each set a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock. It re-registers the
 * observer on the current model's progressLabel field and writes that field's text into the label
 * view. The constructor maps the inflated views into an array by index, hands them to the parent
 * and forces an initial full bind through invalidateAll.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public class FragmentCompanyLoaderBindingImpl extends FragmentCompanyLoaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the root (slot 0) and progressLabel
        // (slot 1) are absent because they are located through their view tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.splash_bg, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.check_one_container, 5);
        sViewsWithIds.put(R.id.check_one_image, 6);
        sViewsWithIds.put(R.id.check_two_container, 7);
        sViewsWithIds.put(R.id.check_two_image, 8);
        sViewsWithIds.put(R.id.check_three_container, 9);
        sViewsWithIds.put(R.id.check_three_image, 10);
        sViewsWithIds.put(R.id.check_four_container, 11);
        sViewsWithIds.put(R.id.check_four_image, 12);
        sViewsWithIds.put(R.id.check_five_container, 13);
        sViewsWithIds.put(R.id.check_five_image, 14);
    }
    /**
     * Root RelativeLayout, kept so its mapping tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentCompanyLoaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size, slots 0 through 14, matching the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyLoaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields (the model's progressLabel, watched as local
        // field 0); array slots are passed in the parent constructor's parameter order, so
        // reordering either side would give a view to the wrong field.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears tags used only for mapping; setRootTag then stores this binding on the root view
        // so it can be found from that view.
        this.mboundView0.setTag(null);
        this.progressLabel.setTag(null);
        setRootTag(root);
        // Forces the first bind; without it the label keeps its layout text until setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which carries no data but lies inside the 0x7 mask tested in
                // executeBindings, so every binding is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any change bit is still waiting for executeBindings to consume it.
     */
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
        // 1 is the same variable id setVm announces through notifyPropertyChanged; other ids are
        // ignored and reported as false so callers know the variable does not belong to this
        // layout.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 1 instead of reading the model at once: a new model makes dirtyFlags 0x2, 0x2 &
     * 0x7 is nonzero, so the next executeBindings re-reads progressLabel from it.
     */
    public void setVm(@Nullable hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that vm changed, then schedules executeBindings
        // instead of running it inline.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Local field 0 is the progressLabel observable registered in executeBindings; any other id
     * returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmProgressLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmProgressLabel(androidx.databinding.ObservableField<java.lang.String> VmProgressLabel, int fieldId) {
        // Field id 0 is how an ObservableField reports a whole-value set; only then is bit 0
        // marked and true returned to trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during the bind sets
        // fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmProgressLabelGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmProgressLabel = null;
        hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.progressLabel
                    vmProgressLabel = vm.getProgressLabel();
                }
                // Re-points the observer at the current model's field, or drops it when that is
                // null, so edits to an old model's label stop triggering rebinds.
                updateRegistration(0, vmProgressLabel);


                // A null model or null field leaves the text null, and that null is what setText
                // applies.
                if (vmProgressLabel != null) {
                    // read vm.progressLabel.get()
                    vmProgressLabelGet = vmProgressLabel.get();
                }
        }
        // Same mask, so a new model, a label change or a full invalidate each rewrite the text.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progressLabel, vmProgressLabelGet);
        }
    }
    /**
     * Starts with every bit set, though invalidateAll in the constructor replaces it with 0x4
     * before any bind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.progressLabel
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
