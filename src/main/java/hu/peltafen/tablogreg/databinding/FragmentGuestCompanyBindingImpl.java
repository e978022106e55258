/*
 * Binds the guest company layout with no expressions. The constructor maps sixteen ids into a
 * seventeen-slot array and hands each view to the base class. The root, slot 0, becomes container.
 * No observables are registered, so onFieldChange never reports a change. setVm only stores the
 * view model, and executeBindings only clears the dirty bits, so no view is updated from the
 * model.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogreg.R;

public class FragmentGuestCompanyBindingImpl extends FragmentGuestCompanyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x2, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;

        // Ids fill slots 1–16. Slot 0 is absent because it is the root, passed to the base as
        // container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.container11, 2);
        sViewsWithIds.put(R.id.back_action, 3);
        sViewsWithIds.put(R.id.top_left_design_bg, 4);
        sViewsWithIds.put(R.id.top_left_design_logo, 5);
        sViewsWithIds.put(R.id.back_label, 6);
        sViewsWithIds.put(R.id.reg_hint, 7);
        sViewsWithIds.put(R.id.reg_hint_ll_container, 8);
        sViewsWithIds.put(R.id.hint_label, 9);
        sViewsWithIds.put(R.id.statement_label, 10);
        sViewsWithIds.put(R.id.input_container, 11);
        sViewsWithIds.put(R.id.input_inner_container, 12);
        sViewsWithIds.put(R.id.companies, 13);
        sViewsWithIds.put(R.id.reg_statement_next_action, 14);
        sViewsWithIds.put(R.id.reg_statement_next_bg, 15);
        sViewsWithIds.put(R.id.reg_statement_next, 16);
    }

    public FragmentGuestCompanyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size for slots 0–16.
        this(bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentGuestCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observation slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[13]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (AppCompatTextView) bindings[9]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[16]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[15]
            , (AppCompatTextView) bindings[10]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[5]
        );
        // Only the root's tag is cleared, since it is the one slot not found by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class ever sets, apart from the initial -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings after construction or invalidateAll clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.guestcompany.GuestCompanyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.guestcompany.GuestCompanyViewModel Vm) {
        // Only stores the field. Nothing is marked dirty and no rebind is requested, since no view
        // reads the model.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only work is clearing the bits, which makes hasPendingBindings return false
        // afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
