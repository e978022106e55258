/*
 * Binds the main fragment layout to a MainViewModel. Six observable string fields of the model
 * fill six text views, and the model's onClick handler is installed on four action views. setVm
 * and the field-change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the object lock, then touches only the
 * views whose bits were set. Bits 0–5 each stand for one observable field. Bit 6 (0x40) marks a
 * new model and bit 7 (0x80) a full invalidation, so either of these two makes every view refresh.
 * The updateRegistration slots 0–5 match both the onFieldChange cases and those low bits.
 */
package hu.peltafen.tablogreg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

/**
 * The view fields and mVm live in the FragmentMainBinding parent; this class adds the view lookup
 * and the dirty-flag logic.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that carry no binding expression to array slots 11–34.
        // Slots 0–10 are the root and the bound views, which the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 11);
        sViewsWithIds.put(R.id.container11, 12);
        sViewsWithIds.put(R.id.top_left_design_container, 13);
        sViewsWithIds.put(R.id.top_left_design_bg, 14);
        sViewsWithIds.put(R.id.top_left_design_logo, 15);
        sViewsWithIds.put(R.id.top_date_time_container, 16);
        sViewsWithIds.put(R.id.container10, 17);
        sViewsWithIds.put(R.id.card_background, 18);
        sViewsWithIds.put(R.id.container9, 19);
        sViewsWithIds.put(R.id.guest_login_bg, 20);
        sViewsWithIds.put(R.id.guest_login_icon, 21);
        sViewsWithIds.put(R.id.guest_login_label, 22);
        sViewsWithIds.put(R.id.language_selector_bg, 23);
        sViewsWithIds.put(R.id.language_selector_secondary_bg, 24);
        sViewsWithIds.put(R.id.main_flag_image, 25);
        sViewsWithIds.put(R.id.container6, 26);
        sViewsWithIds.put(R.id.container4, 27);
        sViewsWithIds.put(R.id.guest_registration_icon, 28);
        sViewsWithIds.put(R.id.guest_registration_label, 29);
        sViewsWithIds.put(R.id.contactless_usage_label, 30);
        sViewsWithIds.put(R.id.container8, 31);
        sViewsWithIds.put(R.id.container7, 32);
        sViewsWithIds.put(R.id.qr_container, 33);
        sViewsWithIds.put(R.id.main_qr_image, 34);
    }
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the size of the view array, slots 0–34, so the highest slot in sViewsWithIds must
        // stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots used by updateRegistration. The casts follow the
        // parent constructor's parameter order, not slot order, so each index must match the slot
        // its view was mapped to.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[15]
            );
        // These eleven views fill slots 0–10. Their tags are cleared once mapBindings has picked
        // them up, so the tags no longer show on the views.
        this.appVersionLabel.setTag(null);
        this.container12.setTag(null);
        this.dateLabel.setTag(null);
        this.guestLoginAction.setTag(null);
        this.guestRegistrationAction.setTag(null);
        this.languageSelectorAction.setTag(null);
        this.languageSelectorLabel.setTag(null);
        this.mainWelcomeDescription.setTag(null);
        this.mainWelcomeTitle.setTag(null);
        this.serviceAction.setTag(null);
        this.timeLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass. With no model set yet, that pass writes null text and
        // null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc0, 0xc8,
                // 0xd0, 0xe0), so this single bit refreshes every view. Assigning rather than
                // OR-ing drops other pending bits, but they are all covered by 0x80.
                mDirtyFlags = 0x80L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. After construction this is the 0x80 left by
            // invalidateAll, since the field's all-ones start value is overwritten there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the "vm" variable
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.main.MainViewModel) variable);
        }
        else {
            // Any id other than the vm variable is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.main.MainViewModel Vm) {
        // Bit 0x40 appears in every mask, so a new model, or a null one, re-reads all six fields
        // and rebuilds the click listener. Example: 0xd0 = 0x80 | 0x40 | 0x10.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells property listeners on this binding that variable id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each handler
        // sets bit 1 << slot, so slot 3 (appVersion) sets 0x8. Returning true makes the base class
        // request a rebind; unknown slots return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmWelcomeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmLanguage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmCurrentDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmWelcomeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmCurrentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmWelcomeDescription(androidx.databinding.ObservableField<java.lang.String> VmWelcomeDescription, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when its value is set.
        // Other property ids are ignored, so no bit is set and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLanguage(androidx.databinding.ObservableField<java.lang.String> VmLanguage, int fieldId) {
        // Slot 1, bit 0x2, drives languageSelectorLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentDate(androidx.databinding.ObservableField<java.lang.String> VmCurrentDate, int fieldId) {
        // Slot 2, bit 0x4, drives dateLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAppVersion(androidx.databinding.ObservableField<java.lang.String> VmAppVersion, int fieldId) {
        // Slot 3, bit 0x8, drives appVersionLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmWelcomeTitle(androidx.databinding.ObservableField<java.lang.String> VmWelcomeTitle, int fieldId) {
        // Slot 4, bit 0x10, drives mainWelcomeTitle.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCurrentTime(androidx.databinding.ObservableField<java.lang.String> VmCurrentTime, int fieldId) {
        // Slot 5, bit 0x20, drives timeLabel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives while the views are
        // being set then raises fresh bits for the next pass instead of being wiped by a later
        // clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmWelcomeDescriptionGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWelcomeDescription = null;
        java.lang.String vmLanguageGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmLanguage = null;
        java.lang.String vmCurrentDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentDate = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        java.lang.String vmAppVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmAppVersion = null;
        hu.peltafen.tablogreg.view.main.MainViewModel vm = mVm;
        java.lang.String vmWelcomeTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWelcomeTitle = null;
        java.lang.String vmCurrentTimeGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentTime = null;

        // 0xff covers every bit in use; with none set, no model field is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: after only welcomeDescription.set(...), dirtyFlags is 0x1. Only the 0xc1
            // mask matches, so only mainWelcomeDescription is updated and the other five fields
            // are neither read nor re-registered.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.getWelcomeDescription()
                        vmWelcomeDescription = vm.getWelcomeDescription();
                    }
                    // Re-points slot 0 at the current model's field, which drops the listener on a
                    // previous model's field. With a null field the slot is left unobserved.
                    updateRegistration(0, vmWelcomeDescription);


                    // A null model or a null field leaves the value null, and the label is then
                    // set to null text.
                    if (vmWelcomeDescription != null) {
                        // read vm.getWelcomeDescription().get()
                        vmWelcomeDescriptionGet = vmWelcomeDescription.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.getLanguage()
                        vmLanguage = vm.getLanguage();
                    }
                    updateRegistration(1, vmLanguage);


                    if (vmLanguage != null) {
                        // read vm.getLanguage().get()
                        vmLanguageGet = vmLanguage.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentDate()
                        vmCurrentDate = vm.getCurrentDate();
                    }
                    updateRegistration(2, vmCurrentDate);


                    if (vmCurrentDate != null) {
                        // read vm.getCurrentDate().get()
                        vmCurrentDateGet = vmCurrentDate.get();
                    }
            }
            // 0xc0 holds no field bit, because the listener depends only on the model. It is
            // rebuilt only on setVm or a full invalidation.
            if ((dirtyFlags & 0xc0L) != 0) {



                    // One OnClickListenerImpl is created lazily and reused on later passes;
                    // setValue re-aims it at the current model. With a null model the local stays
                    // null, so all four views lose their listener.
                    if (vm != null) {
                        // read (vm)::onClick
                        vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.getAppVersion()
                        vmAppVersion = vm.getAppVersion();
                    }
                    updateRegistration(3, vmAppVersion);


                    if (vmAppVersion != null) {
                        // read vm.getAppVersion().get()
                        vmAppVersionGet = vmAppVersion.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.getWelcomeTitle()
                        vmWelcomeTitle = vm.getWelcomeTitle();
                    }
                    updateRegistration(4, vmWelcomeTitle);


                    if (vmWelcomeTitle != null) {
                        // read vm.getWelcomeTitle().get()
                        vmWelcomeTitleGet = vmWelcomeTitle.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.getCurrentTime()
                        vmCurrentTime = vm.getCurrentTime();
                    }
                    updateRegistration(5, vmCurrentTime);


                    if (vmCurrentTime != null) {
                        // read vm.getCurrentTime().get()
                        vmCurrentTimeGet = vmCurrentTime.get();
                    }
            }
        }
        // The write phase repeats the read-phase masks, so a view is set only when its value was
        // read in this pass. Without that match, the null defaults would overwrite text that did
        // not change.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionLabel, vmAppVersionGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, vmCurrentDateGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // All four actions share one listener, so MainViewModel.onClick gets the clicked View
            // and must tell the four apart itself.
            this.guestLoginAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.guestRegistrationAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.languageSelectorAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.serviceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageSelectorLabel, vmLanguageGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainWelcomeDescription, vmWelcomeDescriptionGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainWelcomeTitle, vmWelcomeTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, vmCurrentTimeGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to, replaced on each setValue.
         */
        private hu.peltafen.tablogreg.view.main.MainViewModel value;
        /**
         * Returns null for a null model, so the binding clears listeners instead of installing one
         * whose click would reach a null model.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.main.MainViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being non-null. The binding only installs this listener after
            // setValue returned it for a non-null model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.welcomeDescription
        flag 1 (0x2L): vm.language
        flag 2 (0x4L): vm.currentDate
        flag 3 (0x8L): vm.appVersion
        flag 4 (0x10L): vm.welcomeTitle
        flag 5 (0x20L): vm.currentTime
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
