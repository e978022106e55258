/*
 * Keeps the views of a main screen layout in step with a MainViewModel. setVm, or a change to one
 * of six observable string fields, sets bits in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits, re-reading and redrawing only what they select. Each field is
 * registered through updateRegistration under a slot number that onFieldChange maps back to its
 * handler, so slot numbers, handler bits and the masks in executeBindings must agree. Four action
 * views share one click listener that forwards to the view model's onClick.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import hu.peltafen.tablogreg.R;

/**
 * The constructor resolves every view from the layout root before any binding pass. The mutable
 * state here is the cached listener and mDirtyFlags, and mDirtyFlags is only touched inside
 * synchronized blocks on this object.
 */
public class FragmentMain2BindingImpl extends FragmentMain2Binding {

    /**
     * This layout includes no other layouts, so mapBindings gets no included-layout table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id gets a fixed slot in the 40-element array that mapBindings fills, here
        // slots 11 through 39. The constructor casts each slot to its widget type, so an index
        // changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 11);
        sViewsWithIds.put(R.id.container11, 12);
        sViewsWithIds.put(R.id.top_left_design_container, 13);
        sViewsWithIds.put(R.id.top_left_design_bg, 14);
        sViewsWithIds.put(R.id.top_left_design_logo, 15);
        sViewsWithIds.put(R.id.top_date_time_container, 16);
        sViewsWithIds.put(R.id.container10, 17);
        sViewsWithIds.put(R.id.contactless_container, 18);
        sViewsWithIds.put(R.id.contactless_container_background, 19);
        sViewsWithIds.put(R.id.container8, 20);
        sViewsWithIds.put(R.id.contactless_login_label, 21);
        sViewsWithIds.put(R.id.contactless_login_sub_label, 22);
        sViewsWithIds.put(R.id.contactless_usage_label, 23);
        sViewsWithIds.put(R.id.container7, 24);
        sViewsWithIds.put(R.id.qr_container, 25);
        sViewsWithIds.put(R.id.main_qr_image, 26);
        sViewsWithIds.put(R.id.main_logo, 27);
        sViewsWithIds.put(R.id.languages_recyclerview, 28);
        sViewsWithIds.put(R.id.kiosk_container_background, 29);
        sViewsWithIds.put(R.id.kiosk_login_label, 30);
        sViewsWithIds.put(R.id.kiosk_login_sub_label, 31);
        sViewsWithIds.put(R.id.guest_login_bg, 32);
        sViewsWithIds.put(R.id.guest_login_icon, 33);
        sViewsWithIds.put(R.id.guest_login_label, 34);
        sViewsWithIds.put(R.id.container6, 35);
        sViewsWithIds.put(R.id.container4, 36);
        sViewsWithIds.put(R.id.guest_registration_icon, 37);
        sViewsWithIds.put(R.id.guest_registration_label, 38);
        sViewsWithIds.put(R.id.registration_printer_warning_icon, 39);
    }
    /**
     * Created on first use and reused by every later pass; only the view model it forwards to is
     * swapped through setValue.
     */
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    /**
     * -1L sets every bit, so hasPendingBindings reports true from the moment the object exists.
     * The constructor's invalidateAll then replaces this with 0x80.
     */
    private long mDirtyFlags = -1L;

    public FragmentMain2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 40-slot array, indices 0 to 39, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private FragmentMain2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each id 0 to 5 used with updateRegistration
        // and onFieldChange. Each cast ties an array slot to its widget type, so a slot holding
        // another kind of view fails here with ClassCastException.
        super(bindingComponent, root, 6
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[36]
                , (android.widget.RelativeLayout) bindings[35]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.ImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (android.widget.ImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.ImageView) bindings[15]
        );
        // After mapping, the tag of each of these eleven bound views is reset to null.
        this.appVersionLabel.setTag(null);
        this.companySiteLabel.setTag(null);
        this.container12.setTag(null);
        this.dateLabel.setTag(null);
        this.guestLoginAction.setTag(null);
        this.guestRegistrationAction.setTag(null);
        this.mainWelcomeDescription.setTag(null);
        this.mainWelcomeTitle.setTag(null);
        this.service2Action.setTag(null);
        this.serviceAction.setTag(null);
        this.timeLabel.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills all texts and listeners even if no view
        // model is ever set. With vm null that pass writes null texts and clears the four click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough: bit 0x80 is part of every mask tested in
            // executeBindings, so it alone forces a full pass and any narrower bits would add
            // nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed; only executeBindings puts the value back to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is vm, the same id that setVm passes to notifyPropertyChanged. Any other id returns
        // false to tell the caller this layout has no such variable. A non-MainViewModel object
        // under id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.main.MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable hu.peltafen.tablogreg.view.main.MainViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a new view model makes the next
            // pass re-read all six fields and re-register each slot on the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it here, so several setters in a row lead
        // to one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration. Returning true
        // reports that the change dirtied this binding and needs a rebind; unknown slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeVmWelcomeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeVmCurrentDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeVmWelcomeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeVmCurrentCompanySite((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeVmCurrentTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmWelcomeDescription(androidx.databinding.ObservableField<java.lang.String> VmWelcomeDescription, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports from set, dirties the
        // binding. Bit 0x1 is then matched by mask 0xc1 in executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCurrentDate(androidx.databinding.ObservableField<java.lang.String> VmCurrentDate, int fieldId) {
        // Same rule as the description handler; bit 0x2 is matched by mask 0xc2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmAppVersion(androidx.databinding.ObservableField<java.lang.String> VmAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmWelcomeTitle(androidx.databinding.ObservableField<java.lang.String> VmWelcomeTitle, int fieldId) {
        // Same rule; bit 0x8 is matched by mask 0xc8, so a new title redraws only
        // mainWelcomeTitle.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCurrentCompanySite(androidx.databinding.ObservableField<java.lang.String> VmCurrentCompanySite, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmCurrentTime(androidx.databinding.ObservableField<java.lang.String> VmCurrentTime, int fieldId) {
        // Same rule; bit 0x20 is matched by mask 0xe0.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared in one locked step. A change that arrives during the
            // pass sets fresh bits for the next pass instead of being wiped when the pass ends.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCurrentTimeGet = null;
        java.lang.String vmWelcomeDescriptionGet = null;
        java.lang.String vmCurrentDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentCompanySite = null;
        java.lang.String vmCurrentCompanySiteGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentTime = null;
        androidx.databinding.ObservableField<java.lang.String> vmCurrentDate = null;
        androidx.databinding.ObservableField<java.lang.String> vmWelcomeDescription = null;
        java.lang.String vmAppVersionGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmWelcomeTitle = null;
        androidx.databinding.ObservableField<java.lang.String> vmAppVersion = null;
        java.lang.String vmWelcomeTitleGet = null;
        // vm is read once into a local, so the whole pass uses one model even if setVm runs
        // meanwhile.
        hu.peltafen.tablogreg.view.main.MainViewModel vm = mVm;
        OnClickListenerImpl vmOnClickAndroidViewViewOnClickListener = null;

        // 0xff covers all eight bits, so this block is skipped only when nothing at all is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is invalidate-all (0x80) plus vm (0x40) plus welcomeDescription (0x1). For
            // example, after only welcomeTitle changes, dirtyFlags is 0x8 and 0x8 & 0xc1 is 0, so
            // this block is skipped while the 0xc8 block runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read vm.welcomeDescription
                vmWelcomeDescription = null;
                if (vm != null) {
                    // read vm.getWelcomeDescription()
                    vmWelcomeDescription = vm.getWelcomeDescription();
                }
                // Moves the listener for slot 0 onto the current field. A new model's field
                // replaces the old one, and null, when vm is null, removes it, so a later set on
                // that field reaches onFieldChange.
                updateRegistration(0, vmWelcomeDescription);


                // If vm or its field is null, the text stays null and the label is cleared below.
                if (vmWelcomeDescription != null) {
                    // read vm.welcomeDescription.get()
                    vmWelcomeDescriptionGet = vmWelcomeDescription.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read vm.currentDate
                vmCurrentDate = null;
                if (vm != null) {
                    // read vm.getCurrentDate()
                    vmCurrentDate = vm.getCurrentDate();
                }
                updateRegistration(1, vmCurrentDate);


                if (vmCurrentDate != null) {
                    // read vm.currentDate.get()
                    vmCurrentDateGet = vmCurrentDate.get();
                }
            }
            if ((dirtyFlags & 0xc0L) != 0) {


                // setValue returns null for a null model. When vm is null this block leaves the
                // local listener null, and the four views then lose their click handler.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read vm.appVersion
                vmAppVersion = null;
                if (vm != null) {
                    // read vm.getAppVersion()
                    vmAppVersion = vm.getAppVersion();
                }
                updateRegistration(2, vmAppVersion);


                if (vmAppVersion != null) {
                    // read vm.appVersion.get()
                    vmAppVersionGet = vmAppVersion.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read vm.welcomeTitle
                vmWelcomeTitle = null;
                if (vm != null) {
                    // read vm.getWelcomeTitle()
                    vmWelcomeTitle = vm.getWelcomeTitle();
                }
                updateRegistration(3, vmWelcomeTitle);


                if (vmWelcomeTitle != null) {
                    // read vm.welcomeTitle.get()
                    vmWelcomeTitleGet = vmWelcomeTitle.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read vm.currentCompanySite
                vmCurrentCompanySite = null;
                if (vm != null) {
                    // read vm.getCurrentCompanySite()
                    vmCurrentCompanySite = vm.getCurrentCompanySite();
                }
                updateRegistration(4, vmCurrentCompanySite);


                if (vmCurrentCompanySite != null) {
                    // read vm.currentCompanySite.get()
                    vmCurrentCompanySiteGet = vmCurrentCompanySite.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read vm.currentTime
                vmCurrentTime = null;
                if (vm != null) {
                    // read vm.getCurrentTime()
                    vmCurrentTime = vm.getCurrentTime();
                }
                updateRegistration(5, vmCurrentTime);


                if (vmCurrentTime != null) {
                    // read vm.currentTime.get()
                    vmCurrentTimeGet = vmCurrentTime.get();
                }
            }
        }
        // Views are written only after all reads, and only for masks that matched, so a single
        // field change redraws one label and leaves the others untouched.
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionLabel, vmAppVersionGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companySiteLabel, vmCurrentCompanySiteGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, vmCurrentDateGet);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // One listener serves all four action views; the view passed to onClick is what tells
            // them apart.
            this.guestLoginAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.guestRegistrationAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.service2Action.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.serviceAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainWelcomeDescription, vmWelcomeDescriptionGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mainWelcomeTitle, vmWelcomeTitleGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, vmCurrentTimeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.welcomeDescription
        flag 1 (0x2L): vm.currentDate
        flag 2 (0x4L): vm.appVersion
        flag 3 (0x8L): vm.welcomeTitle
        flag 4 (0x10L): vm.currentCompanySite
        flag 5 (0x20L): vm.currentTime
        flag 6 (0x40L): vm
        flag 7 (0x80L): invalidate all
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * The model every click is forwarded to; setValue replaces it on each pass that matches
         * mask 0xc0.
         */
        private hu.peltafen.tablogreg.view.main.MainViewModel value;

        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.main.MainViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear click handlers instead of
            // attaching a listener with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view straight to the model, which must decide from the view what
            // was pressed.
            this.value.onClick(view);
        }
    }
}
