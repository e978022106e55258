/*
 * Builds a DialogPrinterBinding from an inflated dialog_printer view tree. It collects the views
 * into an array indexed through a static id table and hands them to the parent constructor. The
 * layout has no variables or expressions, so the rebind cycle reduces to one dirty flag:
 * invalidateAll raises it and executeBindings clears it without touching any view.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public class DialogPrinterBindingImpl extends DialogPrinterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // the ids take slots 1 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.printer_container, 2);
        sViewsWithIds.put(R.id.title_label, 3);
        sViewsWithIds.put(R.id.printer_name_label, 4);
        sViewsWithIds.put(R.id.printer_name_value, 5);
        sViewsWithIds.put(R.id.printer_serial_number_label, 6);
        sViewsWithIds.put(R.id.printer_serial_number_value, 7);
        sViewsWithIds.put(R.id.printer_state_label, 8);
        sViewsWithIds.put(R.id.printer_state_detail_label, 9);
        sViewsWithIds.put(R.id.printer_state_detail_value, 10);
        sViewsWithIds.put(R.id.printer_delete_action, 11);
        sViewsWithIds.put(R.id.printer_test_action, 12);
        sViewsWithIds.put(R.id.print_progress, 13);
        sViewsWithIds.put(R.id.paper_size_title_label, 14);
        sViewsWithIds.put(R.id.printer_paper_size_recyclerview, 15);
        sViewsWithIds.put(R.id.printer_setup_container, 16);
        sViewsWithIds.put(R.id.printer_setup_title_label, 17);
        sViewsWithIds.put(R.id.printer_setup_refresh_action, 18);
        sViewsWithIds.put(R.id.printer_setup_subtitle_label, 19);
        sViewsWithIds.put(R.id.printer_paired_devices_recyclerview, 20);
        sViewsWithIds.put(R.id.printer_setup_no_device_label, 21);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public DialogPrinterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 sizes the array that mapBindings fills: one slot for the root plus the 21 ids in
        // sViewsWithIds. Adding a view needs both a table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private DialogPrinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken out of order so that each view reaches the parameter for its field; for
        // example, slot 20 (paired devices) comes before slot 15 (paper sizes). Each cast must
        // match the view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.widget.ProgressBar) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later bind call on the same view can return it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings resets the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
