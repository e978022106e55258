/*
 * Concrete binding for fragment_guest_login that wires both backAction and guestRegAction to the
 * view model's onClick. mapBindings fills a 16-slot array, and the constructor passes the slots to
 * the base constructor and calls invalidateAll. executeBindings later reads mVm and installs one
 * shared listener wrapper on both views. setVm sets the vm flag, notifies observers and requests a
 * rebind, so changing the model refreshes the listeners, and a null model removes them.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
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
import hu.peltafen.tablogreg.view.guestlogin.GuestLoginViewModel;

public class FragmentGuestLoginBindingImpl extends FragmentGuestLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 15 are looked up by id here; slots 0 to 2 are not in the table, and the
        // constructor reads them as container, backAction and guestRegAction, the three views
        // whose tags it clears.
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.top_left_design_bg, 4);
        sViewsWithIds.put(R.id.top_left_design_logo, 5);
        sViewsWithIds.put(R.id.back_image, 6);
        sViewsWithIds.put(R.id.back_label, 7);
        sViewsWithIds.put(R.id.reg_hint_image, 8);
        sViewsWithIds.put(R.id.reg_hint_ll_container, 9);
        sViewsWithIds.put(R.id.hint_label, 10);
        sViewsWithIds.put(R.id.no_invite_image, 11);
        sViewsWithIds.put(R.id.no_invite_ll_container, 12);
        sViewsWithIds.put(R.id.no_invite_label, 13);
        sViewsWithIds.put(R.id.no_invite_action_image, 14);
        sViewsWithIds.put(R.id.no_invite_action_label, 15);
    }
    // variables
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentGuestLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentGuestLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.SurfaceView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the tags on the root and both clickable views once their slots are read, before
        // setRootTag records this binding on the root.
        this.backAction.setTag(null);
        this.container.setTag(null);
        this.guestRegAction.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with the full-refresh bit 0x2, which the 0x3 mask in
                // executeBindings also matches.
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
        // Variable id 1 goes to setVm; other ids are rejected with false.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.guestlogin.GuestLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.guestlogin.GuestLoginViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, so the next executeBindings reinstalls the
            // listeners; notifyPropertyChanged(1) then tells registered observers that the vm
            // property changed.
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
            // The flags are copied and cleared together under the lock, so a bit set after this
            // point stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        hu.peltafen.tablogreg.view.guestlogin.GuestLoginViewModel vm = mVm;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        // Mask 0x3 covers both the vm bit and the full-refresh bit: after invalidateAll dirtyFlags
        // is 0x2, and 0x2 & 0x3 = 0x2, so the listeners are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // One wrapper instance is created on first use and reused, with setValue pointing
                // it at the current model. With a null model the listener stays null, and the
                // setOnClickListener calls below then remove any listener from both views.
                if (vm != null) {
                    // read vm::onClick
                    androidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views share one listener, so vm.onClick must tell them apart by the view it
            // receives.
            this.backAction.setOnClickListener(androidViewViewOnClickListener);
            this.guestRegAction.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private hu.peltafen.tablogreg.view.guestlogin.GuestLoginViewModel value;
        /**
         * Returns null when given null, so callers install no listener rather than one whose
         * onClick would dereference a null model.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.guestlogin.GuestLoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the model that setValue stored last, so re-pointing the
            // shared wrapper changes the target of both views at once.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
