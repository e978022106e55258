/*
 * Concrete binding for fragment_guest_login_2 that only locates views and binds no expressions. A
 * static table maps view ids to slots of the array that mapBindings fills. The private constructor
 * hands those slots to the base constructor in its parameter order, then tags the root and calls
 * invalidateAll. Rebinding clears the dirty flags without touching any view, and setVm just stores
 * the model, so the model does not drive any of this layout's views.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.guestlogin2.GuestLoginViewModel2;

public class FragmentGuestLogin2BindingImpl extends FragmentGuestLogin2Binding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot in the bindings array, numbered 1 to 23; slot 0 is not
        // listed here and is read by the constructor as the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.back_action, 2);
        sViewsWithIds.put(R.id.top_left_design_bg, 3);
        sViewsWithIds.put(R.id.top_left_design_logo, 4);
        sViewsWithIds.put(R.id.back_image, 5);
        sViewsWithIds.put(R.id.back_label, 6);
        sViewsWithIds.put(R.id.hint_label, 7);
        sViewsWithIds.put(R.id.container10, 8);
        sViewsWithIds.put(R.id.contactless_container, 9);
        sViewsWithIds.put(R.id.contactless_container_background, 10);
        sViewsWithIds.put(R.id.container8, 11);
        sViewsWithIds.put(R.id.contactless_login_label, 12);
        sViewsWithIds.put(R.id.contactless_login_sub_label, 13);
        sViewsWithIds.put(R.id.contactless_usage_label, 14);
        sViewsWithIds.put(R.id.container7, 15);
        sViewsWithIds.put(R.id.qr_container, 16);
        sViewsWithIds.put(R.id.main_qr_image, 17);
        sViewsWithIds.put(R.id.languages_recyclerview, 18);
        sViewsWithIds.put(R.id.kiosk_container_background, 19);
        sViewsWithIds.put(R.id.no_invite_label, 20);
        sViewsWithIds.put(R.id.no_invite_action, 21);
        sViewsWithIds.put(R.id.no_invite_action_image, 22);
        sViewsWithIds.put(R.id.no_invite_action_label, 23);
    }

    public FragmentGuestLogin2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the array size, one slot per view from 0 to 23; a new view with an id needs both a
        // new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the type the base constructor expects, in its parameter order:
     * back_action was put in slot 2, so bindings[2] becomes backAction, and bindings[0] becomes
     * container.
     */
    private FragmentGuestLogin2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.view.SurfaceView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // The root's tag is cleared, then setRootTag records this binding on the root so later
        // lookups from that view return it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x2 is the full-refresh flag from the mapping below,
                // so any earlier bit such as the vm bit 0x1 is replaced.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings has run, because the field
            // starts as all ones and invalidateAll sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id leaves state unchanged and
        // returns false, and a value of the wrong type makes the cast throw.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.guestlogin2.GuestLoginViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.guestlogin2.GuestLoginViewModel2 Vm) {
        // Only stores the reference read by getVm; no dirty flag is set and no rebind is
        // requested.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered in the constructor, so there is no observable change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the model, so running the pending bindings just clears every dirty
        // flag under the lock, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
