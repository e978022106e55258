/*
 * Declares the typed view references and the vm variable of the fragment_main layout, plus static
 * factories that build a concrete binding for it. The inflate variants create the layout through
 * ViewDataBinding.inflateInternal, and the bind variants attach to a view that is already
 * inflated. Both use DataBindingUtil's default component unless one is passed. A subclass supplies
 * setVm and passes every view to the protected constructor, which stores each in a final field, so
 * the view references are fixed for the binding's lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.main.MainViewModel;

public abstract class FragmentMainBinding extends ViewDataBinding {
    @Bindable
    protected MainViewModel mVm;
    @NonNull
    public final AppCompatTextView appVersionLabel;
    @NonNull
    public final ImageView background;
    @NonNull
    public final CardView cardBackground;
    @NonNull
    public final AppCompatTextView contactlessUsageLabel;
    @NonNull
    public final RelativeLayout container10;
    @NonNull
    public final LinearLayout container11;
    @NonNull
    public final RelativeLayout container12;
    @NonNull
    public final LinearLayout container4;
    @NonNull
    public final RelativeLayout container6;
    @NonNull
    public final RelativeLayout container7;
    @NonNull
    public final LinearLayout container8;
    @NonNull
    public final LinearLayout container9;
    @NonNull
    public final AppCompatTextView dateLabel;
    @NonNull
    public final RelativeLayout guestLoginAction;
    @NonNull
    public final ImageView guestLoginBg;
    @NonNull
    public final ImageView guestLoginIcon;
    @NonNull
    public final AppCompatTextView guestLoginLabel;
    @NonNull
    public final RelativeLayout guestRegistrationAction;
    @NonNull
    public final ImageView guestRegistrationIcon;
    @NonNull
    public final AppCompatTextView guestRegistrationLabel;
    @NonNull
    public final RelativeLayout languageSelectorAction;
    @NonNull
    public final ImageView languageSelectorBg;
    @NonNull
    public final AppCompatTextView languageSelectorLabel;
    @NonNull
    public final ImageView languageSelectorSecondaryBg;
    @NonNull
    public final ImageView mainFlagImage;
    @NonNull
    public final ImageView mainQrImage;
    @NonNull
    public final AppCompatTextView mainWelcomeDescription;
    @NonNull
    public final AppCompatTextView mainWelcomeTitle;
    @NonNull
    public final RelativeLayout qrContainer;
    @NonNull
    public final RelativeLayout serviceAction;
    @NonNull
    public final AppCompatTextView timeLabel;
    @NonNull
    public final RelativeLayout topDateTimeContainer;
    @NonNull
    public final ImageView topLeftDesignBg;
    @NonNull
    public final RelativeLayout topLeftDesignContainer;
    @NonNull
    public final ImageView topLeftDesignLogo;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass will
     * register. The views must arrive in exactly this parameter order, because each is stored by
     * position.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView appVersionLabel
            , ImageView background
            , CardView cardBackground
            , AppCompatTextView contactlessUsageLabel
            , RelativeLayout container10
            , LinearLayout container11
            , RelativeLayout container12
            , LinearLayout container4
            , RelativeLayout container6
            , RelativeLayout container7
            , LinearLayout container8
            , LinearLayout container9
            , AppCompatTextView dateLabel
            , RelativeLayout guestLoginAction
            , ImageView guestLoginBg
            , ImageView guestLoginIcon
            , AppCompatTextView guestLoginLabel
            , RelativeLayout guestRegistrationAction
            , ImageView guestRegistrationIcon
            , AppCompatTextView guestRegistrationLabel
            , RelativeLayout languageSelectorAction
            , ImageView languageSelectorBg
            , AppCompatTextView languageSelectorLabel
            , ImageView languageSelectorSecondaryBg
            , ImageView mainFlagImage
            , ImageView mainQrImage
            , AppCompatTextView mainWelcomeDescription
            , AppCompatTextView mainWelcomeTitle
            , RelativeLayout qrContainer
            , RelativeLayout serviceAction
            , AppCompatTextView timeLabel
            , RelativeLayout topDateTimeContainer
            , ImageView topLeftDesignBg
            , RelativeLayout topLeftDesignContainer
            , ImageView topLeftDesignLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersionLabel = appVersionLabel;
        this.background = background;
        this.cardBackground = cardBackground;
        this.contactlessUsageLabel = contactlessUsageLabel;
        this.container10 = container10;
        this.container11 = container11;
        this.container12 = container12;
        this.container4 = container4;
        this.container6 = container6;
        this.container7 = container7;
        this.container8 = container8;
        this.container9 = container9;
        this.dateLabel = dateLabel;
        this.guestLoginAction = guestLoginAction;
        this.guestLoginBg = guestLoginBg;
        this.guestLoginIcon = guestLoginIcon;
        this.guestLoginLabel = guestLoginLabel;
        this.guestRegistrationAction = guestRegistrationAction;
        this.guestRegistrationIcon = guestRegistrationIcon;
        this.guestRegistrationLabel = guestRegistrationLabel;
        this.languageSelectorAction = languageSelectorAction;
        this.languageSelectorBg = languageSelectorBg;
        this.languageSelectorLabel = languageSelectorLabel;
        this.languageSelectorSecondaryBg = languageSelectorSecondaryBg;
        this.mainFlagImage = mainFlagImage;
        this.mainQrImage = mainQrImage;
        this.mainWelcomeDescription = mainWelcomeDescription;
        this.mainWelcomeTitle = mainWelcomeTitle;
        this.qrContainer = qrContainer;
        this.serviceAction = serviceAction;
        this.timeLabel = timeLabel;
        this.topDateTimeContainer = topDateTimeContainer;
        this.topLeftDesignBg = topLeftDesignBg;
        this.topLeftDesignContainer = topLeftDesignContainer;
        this.topLeftDesignLogo = topLeftDesignLogo;
    }

    /**
     * Abstract, so the concrete binding decides how a new model is stored and redrawn.
     */
    public abstract void setVm(@Nullable MainViewModel vm);

    @Nullable
    public MainViewModel getVm() {
        // Returns null until a view model has been set.
        return mVm;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root may be null. With attachToRoot false the inflated view is not added to root, and
        // the caller must attach it.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view tree whose layout parameters
        // come from no container.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }

    @NonNull
    @SuppressWarnings("unused")
    public static FragmentMainBinding bind(@NonNull View view) {
        // view must be the root of an inflated fragment_main layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for R.layout.fragment_main, which is
        // cast to this type here.
        return (FragmentMainBinding) bind(component, view, R.layout.fragment_main);
    }
}
