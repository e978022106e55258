/*
 * Base binding for the guest company layout. It holds a final reference to each view found in that
 * layout and the bindable view model field. It offers static inflate and bind factories that tie
 * the class to R.layout.fragment_guest_company. Subclasses supply setVm and the binding logic;
 * this class only stores what the constructor receives.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.guestcompany.GuestCompanyViewModel;

public abstract class FragmentGuestCompanyBinding extends ViewDataBinding {

    /**
     * Written only by subclass setVm implementations; getVm returns whatever was last set there,
     * or null before any set.
     */
    @Bindable
    protected GuestCompanyViewModel mVm;
    @NonNull
    public final RelativeLayout backAction;
    @NonNull
    public final AppCompatTextView backLabel;
    @NonNull
    public final ImageView background;
    @NonNull
    public final RecyclerView companies;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final LinearLayout container11;
    @NonNull
    public final AppCompatTextView hintLabel;
    @NonNull
    public final RelativeLayout inputContainer;
    @NonNull
    public final LinearLayout inputInnerContainer;
    @NonNull
    public final ImageView regHint;
    @NonNull
    public final LinearLayout regHintLlContainer;
    @NonNull
    public final AppCompatTextView regStatementNext;
    @NonNull
    public final RelativeLayout regStatementNextAction;
    @NonNull
    public final ImageView regStatementNextBg;
    @NonNull
    public final AppCompatTextView statementLabel;
    @NonNull
    public final ImageView topLeftDesignBg;
    @NonNull
    public final RelativeLayout topLeftDesignLogo;

    /**
     * Views arrive in the constructor already looked up, in this fixed order, and are stored
     * as-is. _localFieldCount is passed up to size the observation slots.
     */
    protected FragmentGuestCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout backAction
        , AppCompatTextView backLabel
        , ImageView background
        , RecyclerView companies
        , RelativeLayout container
        , LinearLayout container11
        , AppCompatTextView hintLabel
        , RelativeLayout inputContainer
        , LinearLayout inputInnerContainer
        , ImageView regHint
        , LinearLayout regHintLlContainer
        , AppCompatTextView regStatementNext
        , RelativeLayout regStatementNextAction
        , ImageView regStatementNextBg
        , AppCompatTextView statementLabel
        , ImageView topLeftDesignBg
        , RelativeLayout topLeftDesignLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backAction = backAction;
        this.backLabel = backLabel;
        this.background = background;
        this.companies = companies;
        this.container = container;
        this.container11 = container11;
        this.hintLabel = hintLabel;
        this.inputContainer = inputContainer;
        this.inputInnerContainer = inputInnerContainer;
        this.regHint = regHint;
        this.regHintLlContainer = regHintLlContainer;
        this.regStatementNext = regStatementNext;
        this.regStatementNextAction = regStatementNextAction;
        this.regStatementNextBg = regStatementNextBg;
        this.statementLabel = statementLabel;
        this.topLeftDesignBg = topLeftDesignBg;
        this.topLeftDesignLogo = topLeftDesignLogo;
    }

    /**
     * Abstract so each subclass decides whether setting the view model marks bindings dirty and
     * requests a rebind.
     */
    public abstract void setVm(@Nullable GuestCompanyViewModel Vm);

    @Nullable
    public GuestCompanyViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentGuestCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGuestCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the fixed fragment_guest_company layout into root. When attachToRoot is true
        // the result is also added to root.
        return ViewDataBinding.<FragmentGuestCompanyBinding>inflateInternal(inflater, R.layout.fragment_guest_company, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentGuestCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience path with no parent, ending in the two-argument overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGuestCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated without a parent and not
        // attached.
        return ViewDataBinding.<FragmentGuestCompanyBinding>inflateInternal(inflater, R.layout.fragment_guest_company, null, false, bindingComponent);
    }
    @NonNull
    public static FragmentGuestCompanyBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentGuestCompanyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view by checking it against the fragment_guest_company layout id, then
        // casts the result to this type.
        return (FragmentGuestCompanyBinding)ViewDataBinding.<FragmentGuestCompanyBinding>bind(bindingComponent, view, R.layout.fragment_guest_company);
    }
}
