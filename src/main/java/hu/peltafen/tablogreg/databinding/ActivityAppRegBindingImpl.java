/*
 * Keeps the app registration views in step with an AppRegViewModel by tracking dirty bits. setVm,
 * invalidateAll and change callbacks from the two ObservableField sources (appVersion and license)
 * each set a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the object lock and updates only the views whose inputs changed. The license field is
 * two-way: text typed into deviceIdCodeInput is written back through an InverseBindingListener,
 * and the field's value is pushed into the input on rebind. Clicks on the service menu and on the
 * register action both go to the model's onClick.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.appreg.AppRegViewModel;

public class ActivityAppRegBindingImpl extends ActivityAppRegBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 10 of the array that
     * mapBindings fills. Slots 0 to 4 hold the root and the four bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_reg_main_bg, 5);
        sViewsWithIds.put(R.id.app_reg_input_container_bg, 6);
        sViewsWithIds.put(R.id.app_reg_welcome_title, 7);
        sViewsWithIds.put(R.id.app_reg_welcome_description, 8);
        sViewsWithIds.put(R.id.device_id_code_label, 9);
        sViewsWithIds.put(R.id.app_reg_login_label, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener deviceIdCodeInputandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the input's text changes. It reads the text as a String and stores it in
        // vm.license, and does nothing if the model or its license field is null. While license is
        // registered, this set reaches onChangeVmLicense and marks bit 0x2.
        @Override
        public void onChange() {
            // Inverse of vm.license.get()
            //         is vm.license.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(deviceIdCodeInput);
            // localize variables for thread safety
            AppRegViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // vm.license
                androidx.databinding.ObservableField<java.lang.String> vmLicense = vm.getLicense();
                if (vmLicense != null) {
                    vmLicense.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityAppRegBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 11 views: slots 0 to 4 are the root and the bound
        // views, and slots 5 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAppRegBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 is appVersion and slot 1 is license,
        // matching the ids used in updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The tags used to locate the bound views are cleared once the views have been mapped.
        this.appRegServiceMenu.setTag(null);
        this.appVersionLabel.setTag(null);
        this.deviceIdCodeInput.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.registerDeviceAction.setTag(null);
        setRootTag(root);
        // Schedules a first full pass (bit 0x8) so the text watcher is installed and every value
        // is pushed. With no model yet, both click listeners are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x8 alone selects every branch in
                // executeBindings, because it is part of each mask used there (0xc, 0xd, 0xe and
                // 0x8).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings clears the flags, and again
            // after any setVm or observed field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setVm. Any other id returns false, and a
        // value of another type would fail the cast.
        if (1 == variableId) {
            setVm((AppRegViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable AppRegViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 selects the listener, appVersion and license branches (masks 0xc, 0xd and
            // 0xe) but not the 0x8 step. Changing the model therefore re-reads every value without
            // reinstalling the text watcher.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers under id 1, the same id setVariable uses, before scheduling
        // executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is appVersion and 1 is license.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLicense((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAppVersion(androidx.databinding.ObservableField<java.lang.String> VmAppVersion, int fieldId) {
        // Only fieldId 0, the id an ObservableField reports when its value is set, marks bit 0x1.
        // Returning true tells the superclass that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLicense(androidx.databinding.ObservableField<java.lang.String> VmLicense, int fieldId) {
        // Follows the same rule as appVersion but marks bit 0x2, so only the license input is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAppVersionGet = null;
        java.lang.String vmLicenseGet = null;
        // The model is read once, so every branch below works with the same instance.
        AppRegViewModel vm = mVm;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> vmAppVersion = null;
        androidx.databinding.ObservableField<java.lang.String> vmLicense = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // The listener is rebuilt only when the model changed or on full invalidation.
                // With a null model it stays null, so both click targets lose their handler.
                if (((dirtyFlags & 0xcL) != 0) && (vm != null)) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Mask 0xd covers appVersion (0x1), the model (0x4) and full invalidation (0x8). For
        // example, a lone appVersion change gives 0x1 & 0xd = 0x1, so only this branch and its
        // setText run.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.appVersion
                    vmAppVersion = vm.getAppVersion();
                }
                // Registers slot 0 on the current field in place of the previous one. With a null
                // model this registers null, and appVersion stops being tracked.
                updateRegistration(0, vmAppVersion);


                // A null field or a null value leaves vmAppVersionGet null, and that null is what
                // setText receives.
                if (vmAppVersion != null) {
                    // read vm.appVersion.get()
                    vmAppVersionGet = vmAppVersion.get();
                }
        }
        // Mask 0xe covers license (0x2), the model and full invalidation. A typed change (0x2)
        // refreshes only the input.
        if ((dirtyFlags & 0xeL) != 0) {



                if (vm != null) {
                    // read vm.license
                    vmLicense = vm.getLicense();
                }
                updateRegistration(1, vmLicense);


                if (vmLicense != null) {
                    // read vm.license.get()
                    vmLicenseGet = vmLicense.get();
                }
        }
        // Both click targets share one listener, and vm.onClick receives the clicked view to tell
        // them apart.
        if ((dirtyFlags & 0xcL) != 0) {

            this.appRegServiceMenu.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.registerDeviceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionLabel, vmAppVersionGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceIdCodeInput, vmLicenseGet);
        }
        // Runs only on full invalidation (bit 0x8), after construction or invalidateAll, so setVm
        // alone never reinstalls the watcher. The watcher forwards text changes to
        // deviceIdCodeInputandroidTextAttrChanged.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.deviceIdCodeInput, (null), (null), (null), deviceIdCodeInputandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
      public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private AppRegViewModel value;
        /**
         * One listener instance is cached per binding and retargeted. A null model returns null,
         * so the views get no listener rather than one pointing at a null model.
         */
        public OnClickListenerImpl setValue(AppRegViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setValue with a non-null model, because for a null model the
            // views were handed a null listener.
            this.value.onClick(arg0);
        }
    }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.appVersion
        flag 1 (0x2L): vm.license
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
