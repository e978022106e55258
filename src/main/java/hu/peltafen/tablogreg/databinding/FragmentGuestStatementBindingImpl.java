/*
 * Generated data-binding code that maps the guest statement layout's views into the binding's
 * fields and puts one click listener, taken from the GuestStatementViewModel, on two of them.
 * setVm and invalidateAll set bits in the shared mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those flags under the instance lock. When bit 0x1 or 0x2 was set, it
 * installs the reused OnClickListenerImpl on both views, or null when there is no view model.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public class FragmentGuestStatementBindingImpl extends FragmentGuestStatementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings fills. Slots 3 to 18 are
     * listed here; slots 0 to 2 are absent and belong to the three views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.container11, 4);
        sViewsWithIds.put(R.id.top_left_design_bg, 5);
        sViewsWithIds.put(R.id.top_left_design_logo, 6);
        sViewsWithIds.put(R.id.back_label, 7);
        sViewsWithIds.put(R.id.reg_hint, 8);
        sViewsWithIds.put(R.id.reg_hint_ll_container, 9);
        sViewsWithIds.put(R.id.hint_label, 10);
        sViewsWithIds.put(R.id.statement_label, 11);
        sViewsWithIds.put(R.id.input_container, 12);
        sViewsWithIds.put(R.id.input_inner_container, 13);
        sViewsWithIds.put(R.id.reg_statement_accept_label, 14);
        sViewsWithIds.put(R.id.statement_scrollview, 15);
        sViewsWithIds.put(R.id.statements, 16);
        sViewsWithIds.put(R.id.reg_statement_next_bg, 17);
        sViewsWithIds.put(R.id.reg_statement_next, 18);
    }
    // listeners
    private hu.peltafen.tablogreg.databinding.FragmentGuestStatementBindingImpl.OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks root and fills a 19-element array, one entry for each slot 0 to 18, which
     * the private constructor then unpacks.
     */
    public FragmentGuestStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type in the order the superclass constructor expects, so any
     * reordering must keep every cast matching the view at that index. A local field count of 0
     * means no observable fields are watched, which matches onFieldChange always returning false.
     */
    private FragmentGuestStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            );
        // The tags on the three tagged views are cleared after mapping, and setRootTag links root
        // to this binding.
        this.backAction.setTag(null);
        this.container.setTag(null);
        this.regStatementNextAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than ORed: 0x2 alone is enough, because executeBindings
        // tests the mask 0x3, so a pending 0x1 is still covered.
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
        // Only variable id 1 is accepted and routed to setVm. Any other id changes nothing and
        // returns false.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.gueststatement.GuestStatementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.gueststatement.GuestStatementViewModel Vm) {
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
            // Taking a snapshot and clearing it under the lock means a setVm arriving during this
            // pass sets its bit again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.tablogreg.view.gueststatement.GuestStatementViewModel vm = mVm;
        hu.peltafen.tablogreg.databinding.FragmentGuestStatementBindingImpl.OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // The mask 0x3 covers bit 0x1 (setVm) and bit 0x2 (invalidateAll). For example, after
        // setVm the flags are 0x1, 0x1 & 0x3 = 1, and the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm the listener stays null, so both views lose their click listener.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so the view model's onClick gets the clicked view and
            // has to tell the two apart itself.
            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.regStatementNextAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogreg.view.gueststatement.GuestStatementViewModel value;
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.gueststatement.GuestStatementViewModel value) {
            this.value = value;
            // Returning null for a null model means no listener is installed, so onClick only runs
            // with a non-null value.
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
