/*
 * Keeps a two-page guest registration form in step with the GuestRegistrationViewModel held in
 * mVm. The bitmask mDirtyFlags records what needs refreshing: an observable field of the view
 * model, the view model reference itself, or a full pass. setVm, invalidateAll and onFieldChange
 * set bits and request a rebind, and executeBindings later takes and clears the mask under the
 * lock, reads only the affected values and pushes them to the views. Text flows both ways:
 * executeBindings writes five ObservableField strings into the edit fields, and the five
 * InverseBindingListener instances copy user edits back. Two ObservableInt values show or hide the
 * page groups, and one shared click listener forwards taps to vm.onClick.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.BR;
import hu.peltafen.tablogreg.R;

public class FragmentGuestRegistrationBindingImpl extends FragmentGuestRegistrationBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-only view to its fixed slot in the bindings array that mapBindings fills
        // (slots 18 to 44). The constructor casts the same indices, so a slot number here and its
        // cast there must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 18);
        sViewsWithIds.put(R.id.container11, 19);
        sViewsWithIds.put(R.id.top_left_design_bg, 20);
        sViewsWithIds.put(R.id.top_left_design_logo, 21);
        sViewsWithIds.put(R.id.back_image, 22);
        sViewsWithIds.put(R.id.back_label, 23);
        sViewsWithIds.put(R.id.reg_hint_image, 24);
        sViewsWithIds.put(R.id.reg_hint_ll_container, 25);
        sViewsWithIds.put(R.id.hint_label, 26);
        sViewsWithIds.put(R.id.reg_flow_title, 27);
        sViewsWithIds.put(R.id.main_welcome_title, 28);
        sViewsWithIds.put(R.id.page_counter_container, 29);
        sViewsWithIds.put(R.id.page_counter_1_bg, 30);
        sViewsWithIds.put(R.id.page_counter_1_label, 31);
        sViewsWithIds.put(R.id.page_counter_2_bg, 32);
        sViewsWithIds.put(R.id.page_counter_2_label, 33);
        sViewsWithIds.put(R.id.input_container, 34);
        sViewsWithIds.put(R.id.reg_form_card_bg, 35);
        sViewsWithIds.put(R.id.input_inner_container, 36);
        sViewsWithIds.put(R.id.placeholder_label, 37);
        sViewsWithIds.put(R.id.reg_input_lastname_icon, 38);
        sViewsWithIds.put(R.id.reg_input_firstname_icon, 39);
        sViewsWithIds.put(R.id.reg_input_company_icon, 40);
        sViewsWithIds.put(R.id.reg_input_host_icon, 41);
        sViewsWithIds.put(R.id.reg_input_comment_icon, 42);
        sViewsWithIds.put(R.id.reg_input_next_bg, 43);
        sViewsWithIds.put(R.id.reg_input_arrow, 44);
    }
    // views
    @NonNull
    private final android.view.View page2Group;
    /**
     * page2Group, page1GroupA and page1GroupB are held only in this class, not in the base class.
     * They come from slots 14, 6 and 9, and executeBindings sets their visibility from
     * page2Visibility and page1Visibility.
     */
    @NonNull
    private final android.view.View page1GroupA;
    @NonNull
    private final android.view.View page1GroupB;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmOnClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener regInputCommentandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user changes regInputComment and copies its current text into vm.comment.
        // If vm or vm.comment is null, the typed text is dropped and the view model is not
        // touched.
        @Override
        public void onChange() {
            // Inverse of vm.comment.get()
            //         is vm.comment.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regInputComment);
            // localize variables for thread safety
            // vm.comment != null
            boolean vmCommentJavaLangObjectNull = false;
            // vm.comment
            androidx.databinding.ObservableField<java.lang.String> vmComment = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // The getter is called again on each edit, so a field object swapped inside the
                // view model still receives the text.
                vmComment = vm.getComment();
                vmCommentJavaLangObjectNull = (vmComment) != (null);
                if (vmCommentJavaLangObjectNull) {




                    // The set notifies this binding through the registration made in
                    // executeBindings, so onChangeVmComment marks flag 0x20 and a rebind follows.
                    vmComment.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener regInputCompanyandroidTextAttrChanged = new InverseBindingListener() {
        // Same round trip as the comment listener, for regInputCompany into vm.company. A null vm
        // or a null company field discards the edit.
        @Override
        public void onChange() {
            // Inverse of vm.company.get()
            //         is vm.company.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regInputCompany);
            // localize variables for thread safety
            // vm.company != null
            boolean vmCompanyJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.company
            androidx.databinding.ObservableField<java.lang.String> vmCompany = null;
            // vm
            hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmCompany = vm.getCompany();
                vmCompanyJavaLangObjectNull = (vmCompany) != (null);
                if (vmCompanyJavaLangObjectNull) {




                    vmCompany.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener regInputFirstnameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies regInputFirstname text into vm.firstname. This in turn marks flag 0x10 through
        // onChangeVmFirstname. A null vm or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of vm.firstname.get()
            //         is vm.firstname.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regInputFirstname);
            // localize variables for thread safety
            // vm.firstname
            androidx.databinding.ObservableField<java.lang.String> vmFirstname = null;
            // vm.firstname != null
            boolean vmFirstnameJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmFirstname = vm.getFirstname();
                vmFirstnameJavaLangObjectNull = (vmFirstname) != (null);
                if (vmFirstnameJavaLangObjectNull) {




                    vmFirstname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener regInputHostandroidTextAttrChanged = new InverseBindingListener() {
        // Copies regInputHost text into vm.host, which marks flag 0x2. A null vm or field drops
        // the edit.
        @Override
        public void onChange() {
            // Inverse of vm.host.get()
            //         is vm.host.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regInputHost);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.host
            androidx.databinding.ObservableField<java.lang.String> vmHost = null;
            // vm.host != null
            boolean vmHostJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmHost = vm.getHost();
                vmHostJavaLangObjectNull = (vmHost) != (null);
                if (vmHostJavaLangObjectNull) {




                    vmHost.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener regInputLastnameandroidTextAttrChanged = new InverseBindingListener() {
        // Copies regInputLastname text into vm.lastname, which marks flag 0x40. A null vm or field
        // drops the edit.
        @Override
        public void onChange() {
            // Inverse of vm.lastname.get()
            //         is vm.lastname.set((String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(regInputLastname);
            // localize variables for thread safety
            // vm.lastname != null
            boolean vmLastnameJavaLangObjectNull = false;
            // vm.lastname
            androidx.databinding.ObservableField<java.lang.String> vmLastname = null;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel vm = mVm;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmLastname = vm.getLastname();
                vmLastnameJavaLangObjectNull = (vmLastname) != (null);
                if (vmLastnameJavaLangObjectNull) {




                    vmLastname.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Field IDs for bindings.
    private static final int FIELD_VMPAGE1VISIBILITY = 0;
    /**
     * These ids are registration slots for updateRegistration and the keys that onFieldChange
     * switches on. They run 0 to 6, which matches the 7 passed to super. Slot n marks dirty bit
     * 1<<n; for example, FIELD_VMCOMMENT 5 marks 0x20.
     */
    private static final int FIELD_VMPAGE2VISIBILITY = 2;
    private static final int FIELD_VMCOMPANY = 3;
    private static final int FIELD_VMCOMMENT = 5;
    private static final int FIELD_VMLASTNAME = 6;
    private static final int FIELD_VMFIRSTNAME = 4;
    private static final int FIELD_VMHOST = 1;


    /**
     * mapBindings walks the view tree under root and fills an array of 45 slots, both tagged views
     * and those listed in sViewsWithIds. The private constructor then takes that array apart.
     */
    public FragmentGuestRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentGuestRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots this binding can register, one per FIELD_
        // constant. The casts must match the actual view types in each slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 7
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[35]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[44]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[40]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            );
        // Tags on the bound views are reset to null once the array has been built.
        this.backAction.setTag(null);
        this.container.setTag(null);
        this.page2Group = (android.view.View) bindings[14];
        this.page2Group.setTag(null);
        this.page1GroupA = (android.view.View) bindings[6];
        this.page1GroupA.setTag(null);
        this.page1GroupB = (android.view.View) bindings[9];
        this.page1GroupB.setTag(null);
        this.pageCounter1.setTag(null);
        this.pageCounter2.setTag(null);
        this.regInputComment.setTag(null);
        this.regInputCommentContainer.setTag(null);
        this.regInputCompany.setTag(null);
        this.regInputCompanyContainer.setTag(null);
        this.regInputFirstname.setTag(null);
        this.regInputFirstnameContainer.setTag(null);
        this.regInputHost.setTag(null);
        this.regInputHostContainer.setTag(null);
        this.regInputLastname.setTag(null);
        this.regInputLastnameContainer.setTag(null);
        this.regInputNextAction.setTag(null);
        // Links the root view to this binding, so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full pass, which fills every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because every mask tested in
                // executeBindings includes 0x100. This single bit therefore forces every read and
                // write, including the one-time watcher setup.
                mDirtyFlags = 0x100L;
        }
        // Defers the work to executeBindings instead of updating the views right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change not yet bound, counts as pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 1, so a caller can tell the variable does not belong to
     * this layout. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the vm variable
        if (1 == variableId) {
            setVm((hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Tells property listeners of this binding that the bindable vm (id 1) changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change reported on a registration slot to the handler for that field. A true
        // result means a dirty bit was set and a rebind is needed. An unknown slot returns false.
        switch (localFieldId) {
            case FIELD_VMPAGE1VISIBILITY :
                return onChangeVmPage1Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case FIELD_VMHOST :
                return onChangeVmHost((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_VMPAGE2VISIBILITY :
                return onChangeVmPage2Visibility((androidx.databinding.ObservableInt) object, fieldId);
            case FIELD_VMCOMPANY :
                return onChangeVmCompany((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_VMFIRSTNAME :
                return onChangeVmFirstname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_VMCOMMENT :
                return onChangeVmComment((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case FIELD_VMLASTNAME :
                return onChangeVmLastname((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change, the id a plain set reports, marks flag 0x1. Any other property id
     * returns false, so no rebind is triggered.
     */
    private boolean onChangeVmPage1Visibility(androidx.databinding.ObservableInt VmPage1Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A set on vm.host marks flag 0x2, which reruns only the host read and regInputHost setText,
     * plus nothing else unless other bits are set.
     */
    private boolean onChangeVmHost(androidx.databinding.ObservableField<java.lang.String> VmHost, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x4, which drives page2Group and the comment and host containers.
     */
    private boolean onChangeVmPage2Visibility(androidx.databinding.ObservableInt VmPage2Visibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x8 for the company text.
     */
    private boolean onChangeVmCompany(androidx.databinding.ObservableField<java.lang.String> VmCompany, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x10 for the first-name text.
     */
    private boolean onChangeVmFirstname(androidx.databinding.ObservableField<java.lang.String> VmFirstname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x20 for the comment text. This is also reached when the comment listener writes
     * an edit back.
     */
    private boolean onChangeVmComment(androidx.databinding.ObservableField<java.lang.String> VmComment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks flag 0x40 for the last-name text.
     */
    private boolean onChangeVmLastname(androidx.databinding.ObservableField<java.lang.String> VmLastname, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared under the lock. A change that arrives during the pass
            // then sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.page1Visibility.get()
        int vmPage1VisibilityGet = 0;
        // vm.host.get()
        java.lang.String vmHostGet = null;
        // vm.host
        androidx.databinding.ObservableField<java.lang.String> vmHost = null;
        // vm.page1Visibility
        androidx.databinding.ObservableInt vmPage1Visibility = null;
        // vm.page2Visibility
        androidx.databinding.ObservableInt vmPage2Visibility = null;
        // vm.page2Visibility.get()
        int vmPage2VisibilityGet = 0;
        // vm.company.get()
        java.lang.String vmCompanyGet = null;
        // vm.company
        androidx.databinding.ObservableField<java.lang.String> vmCompany = null;
        // vm.firstname.get()
        java.lang.String vmFirstnameGet = null;
        // vm.comment.get()
        java.lang.String vmCommentGet = null;
        // vm
        hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel vm = mVm;
        // vm.firstname
        androidx.databinding.ObservableField<java.lang.String> vmFirstname = null;
        // vm.comment
        androidx.databinding.ObservableField<java.lang.String> vmComment = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener = null;
        // vm.lastname.get()
        java.lang.String vmLastnameGet = null;
        // vm.lastname
        androidx.databinding.ObservableField<java.lang.String> vmLastname = null;

        // 0x1ff covers all nine flags. The read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is flag 0 (page1Visibility), flag 7 (vm) or flag 8 (full pass). For example, a
            // bare setVm with mask 0x80 still enters here.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read vm.page1Visibility
                    vmPage1Visibility = (vm != null) ? vm.getPage1Visibility() : null;
                    // Moves slot 0's listener onto the current ObservableInt, so later sets on it
                    // reach onFieldChange. When vmPage1Visibility is null the slot ends up with
                    // nothing to observe.
                    updateRegistration(FIELD_VMPAGE1VISIBILITY, vmPage1Visibility);


                    // With a null vm or field the value stays 0, which is View.VISIBLE, so the
                    // page-1 views are shown.
                    if (vmPage1Visibility != null) {
                        // read vm.page1Visibility.get()
                        vmPage1VisibilityGet = vmPage1Visibility.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read vm.host
                    vmHost = (vm != null) ? vm.getHost() : null;
                    updateRegistration(FIELD_VMHOST, vmHost);


                    // A null vm, field or value leaves vmHostGet null, and null is what setText
                    // receives.
                    if (vmHost != null) {
                        // read vm.host.get()
                        vmHostGet = vmHost.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read vm.page2Visibility
                    vmPage2Visibility = (vm != null) ? vm.getPage2Visibility() : null;
                    updateRegistration(FIELD_VMPAGE2VISIBILITY, vmPage2Visibility);


                    if (vmPage2Visibility != null) {
                        // read vm.page2Visibility.get()
                        vmPage2VisibilityGet = vmPage2Visibility.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read vm.company
                    vmCompany = (vm != null) ? vm.getCompany() : null;
                    updateRegistration(FIELD_VMCOMPANY, vmCompany);


                    if (vmCompany != null) {
                        // read vm.company.get()
                        vmCompanyGet = vmCompany.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read vm.firstname
                    vmFirstname = (vm != null) ? vm.getFirstname() : null;
                    updateRegistration(FIELD_VMFIRSTNAME, vmFirstname);


                    if (vmFirstname != null) {
                        // read vm.firstname.get()
                        vmFirstnameGet = vmFirstname.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read vm.comment
                    vmComment = (vm != null) ? vm.getComment() : null;
                    updateRegistration(FIELD_VMCOMMENT, vmComment);


                    if (vmComment != null) {
                        // read vm.comment.get()
                        vmCommentGet = vmComment.get();
                    }
            }
                // The click listener depends only on vm, so it is rebuilt just for flag 7 or a
                // full pass. One OnClickListenerImpl is created once and reused, with only its
                // target swapped. A null vm leaves the local listener null, which clears the click
                // handlers.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (vm != null) {
                            // read vm::onClick
                            vmOnClickAndroidViewViewOnClickListener = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                        }
                }
            // 0x1c0 combines flag 6 (lastname) with flags 7 and 8.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read vm.lastname
                    vmLastname = (vm != null) ? vm.getLastname() : null;
                    updateRegistration(FIELD_VMLASTNAME, vmLastname);


                    if (vmLastname != null) {
                        // read vm.lastname.get()
                        vmLastnameGet = vmLastname.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x180L) != 0) {

            // The same listener instance serves the back, both page counters and next views.
            // vm.onClick receives the tapped view to tell them apart.
            this.backAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.pageCounter1.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.pageCounter2.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
            this.regInputNextAction.setOnClickListener(vmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The page-2 group and the comment and host containers all follow one value, so they
            // are always shown or hidden together.
            this.page2Group.setVisibility(vmPage2VisibilityGet);
            this.regInputCommentContainer.setVisibility(vmPage2VisibilityGet);
            this.regInputHostContainer.setVisibility(vmPage2VisibilityGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The five page-1 views share one visibility value from vm.page1Visibility.
            this.page1GroupA.setVisibility(vmPage1VisibilityGet);
            this.page1GroupB.setVisibility(vmPage1VisibilityGet);
            this.regInputCompanyContainer.setVisibility(vmPage1VisibilityGet);
            this.regInputFirstnameContainer.setVisibility(vmPage1VisibilityGet);
            this.regInputLastnameContainer.setVisibility(vmPage1VisibilityGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Writes the comment text. This runs after an inverse edit too, because the listener's
            // set marks flag 0x20.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regInputComment, vmCommentGet);
        }
        // Only flag 8 reaches this block, so the watchers are attached on the first pass or after
        // invalidateAll, not on each text change. The last argument is the inverse listener, which
        // pushes edits back into the view model.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regInputComment, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regInputCommentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regInputCompany, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regInputCompanyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regInputFirstname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regInputFirstnameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regInputHost, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regInputHostandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.regInputLastname, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, regInputLastnameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Writes company text when flag 0x8, vm or a full pass is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regInputCompany, vmCompanyGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Writes first-name text for flag 0x10, vm or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regInputFirstname, vmFirstnameGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Writes host text for flag 0x2, vm or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regInputHost, vmHostGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Writes last-name text for flag 0x40, vm or a full pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.regInputLastname, vmLastnameGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Target of the forwarded clicks. It is replaced in place by setValue on each vm change.
         */
        private hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel value;
        /**
         * Returns null for a null view model. The result can then be handed straight to
         * setOnClickListener to remove the handler.
         */
        public OnClickListenerImpl setValue(hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the tapped view to the stored view model's onClick. This is reached only while
         * the listener is attached, and it is attached only with a non-null vm.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.page1Visibility
        flag 1 (0x2L): vm.host
        flag 2 (0x4L): vm.page2Visibility
        flag 3 (0x8L): vm.company
        flag 4 (0x10L): vm.firstname
        flag 5 (0x20L): vm.comment
        flag 6 (0x40L): vm.lastname
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}
