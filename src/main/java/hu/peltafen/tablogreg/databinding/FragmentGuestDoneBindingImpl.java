/*
 * Binds the guest done layout to a GuestDoneViewModel, whose only use here is as the click target.
 * setVm sets bit 0x1 and requests a rebind. invalidateAll sets 0x2. executeBindings then aims one
 * cached listener at the view model and installs it on both the back and next actions. No
 * observables are registered, so only setVm and invalidateAll trigger work.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public class FragmentGuestDoneBindingImpl extends FragmentGuestDoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // cached click listener, reused across rebinds
    @Nullable
    private FragmentGuestDoneBindingImpl.OnClickListenerImpl vmOnClickListener;
    /**
     * Bits: 0x1 vm replaced, 0x2 full invalidation. Starting at -1 keeps the binding pending until
     * the constructor resets it to 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // Ids fill slots 3–13. Slots 0–2 are the root and the two action views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.container11, 4);
        sViewsWithIds.put(R.id.top_left_design_bg, 5);
        sViewsWithIds.put(R.id.top_left_design_logo, 6);
        sViewsWithIds.put(R.id.input_container, 7);
        sViewsWithIds.put(R.id.input_inner_container, 8);
        sViewsWithIds.put(R.id.done_title, 9);
        sViewsWithIds.put(R.id.done_description, 10);
        sViewsWithIds.put(R.id.done_printer_description, 11);
        sViewsWithIds.put(R.id.reg_done_next_bg, 12);
        sViewsWithIds.put(R.id.reg_done_next_label, 13);
    }

    public FragmentGuestDoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size for slots 0–13.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentGuestDoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observation slots: onFieldChange has nothing to report and always returns false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
        );
        // Clears the tags on the three views not located through the id table.
        this.backAction.setTag(null);
        this.container.setTag(null);
        this.regDoneNextAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next pass re-installs the listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is recognised; other ids leave the state unchanged and return false.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // Marks the model as replaced. The listener rebuilt in executeBindings then forwards
            // to the new model, or is removed if it is null.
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
        hu.peltafen.tablogreg.databinding.FragmentGuestDoneBindingImpl.OnClickListenerImpl vmOnClickListener = null;
        hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel vm = mVm;

        synchronized (this) {
            // Copies and zeroes the bits in one locked step, so a setVm during the pass schedules
            // its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // When vm is null the local listener stays null, and both actions lose their click
                // handler below.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickListener = (((this.vmOnClickListener == null) ? (this.vmOnClickListener = new hu.peltafen.tablogreg.databinding.FragmentGuestDoneBindingImpl.OnClickListenerImpl()) : this.vmOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both actions share the same listener instance, so either click reaches the same
            // onClick of the view model.
            this.backAction.setOnClickListener(vmOnClickListener);
            this.regDoneNextAction.setOnClickListener(vmOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel value) {
            this.value = value;
            // A null model yields a null listener, so the views get no handler instead of one that
            // forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on, which lets the single onClick of the view model tell the
            // back and next actions apart.
            this.value.onClick(arg0); 
        }
    }
}
