/*
 * Base binding for the guest done layout. It holds a final reference to each view found in that
 * layout, including the back and next action containers, plus the bindable view model. The static
 * inflate and bind overloads route to the library with R.layout.fragment_guest_done, so each
 * created binding matches that layout. Subclasses implement setVm and decide how changes reach the
 * views.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel;

public abstract class FragmentGuestDoneBinding extends ViewDataBinding {

    /**
     * Holds the last view model given to a subclass's setVm; it is null until then.
     */
    @Bindable
    protected GuestDoneViewModel mVm;
    @NonNull
    public final RelativeLayout backAction;
    @NonNull
    public final ImageView background;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout container11;
    @NonNull
    public final AppCompatTextView doneDescription;
    @NonNull
    public final AppCompatTextView donePrinterDescription;
    @NonNull
    public final AppCompatTextView doneTitle;
    @NonNull
    public final RelativeLayout inputContainer;
    @NonNull
    public final LinearLayout inputInnerContainer;
    @NonNull
    public final RelativeLayout regDoneNextAction;
    @NonNull
    public final ImageView regDoneNextBg;
    @NonNull
    public final AppCompatTextView regDoneNextLabel;
    @NonNull
    public final ImageView topLeftDesignBg;
    @NonNull
    public final ImageView topLeftDesignLogo;

    /**
     * Each view reference is taken as given and stored in a final field, so it can't be swapped
     * later. _localFieldCount sizes the observation slots in the superclass.
     */
    protected FragmentGuestDoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout backAction
        , ImageView background
        , RelativeLayout container
        , LinearLayout container11
        , AppCompatTextView doneDescription
        , AppCompatTextView donePrinterDescription
        , AppCompatTextView doneTitle
        , RelativeLayout inputContainer
        , LinearLayout inputInnerContainer
        , RelativeLayout regDoneNextAction
        , ImageView regDoneNextBg
        , AppCompatTextView regDoneNextLabel
        , ImageView topLeftDesignBg
        , ImageView topLeftDesignLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.background = background;
        this.container = container;
        this.container11 = container11;
        this.doneDescription = doneDescription;
        this.donePrinterDescription = donePrinterDescription;
        this.doneTitle = doneTitle;
        this.inputContainer = inputContainer;
        this.inputInnerContainer = inputInnerContainer;
        this.regDoneNextAction = regDoneNextAction;
        this.regDoneNextBg = regDoneNextBg;
        this.regDoneNextLabel = regDoneNextLabel;
        this.topLeftDesignBg = topLeftDesignBg;
        this.topLeftDesignLogo = topLeftDesignLogo;
    }

    /**
     * Left abstract so the subclass can also mark dirty bits and request a rebind.
     */
    public abstract void setVm(@Nullable GuestDoneViewModel Vm);

    @Nullable
    public GuestDoneViewModel getVm() {
        // Returns the stored model without any checks; it is null before setVm is called or after
        // setVm(null).
        return mVm;
    }

    @NonNull
    public static FragmentGuestDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component, then delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGuestDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Layout id is fixed here, so every binding from this path wraps a fragment_guest_done
        // hierarchy.
        return ViewDataBinding.<FragmentGuestDoneBinding>inflateInternal(inflater, R.layout.fragment_guest_done, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGuestDoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGuestDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false: the inflated view is returned unattached.
        return ViewDataBinding.<FragmentGuestDoneBinding>inflateInternal(inflater, R.layout.fragment_guest_done, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentGuestDoneBinding bind(@NonNull View view) {
        // Wraps a view inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGuestDoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets the library check that the view comes from fragment_guest_done before
        // the cast.
        return (FragmentGuestDoneBinding)ViewDataBinding.<FragmentGuestDoneBinding>bind(bindingComponent, view, R.layout.fragment_guest_done);
    }
}
