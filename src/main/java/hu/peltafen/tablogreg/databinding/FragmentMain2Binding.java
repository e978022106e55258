/*
 * Abstract data-binding base for the fragment_main_2 layout. It exposes each identified view as a
 * public final field and holds the bindable MainViewModel. The static inflate and bind factories
 * hand the layout id to the data binding library, which builds the layout's concrete binding. That
 * concrete class unpacks the views and passes them to this constructor, where each field is
 * assigned exactly once. As a result, the fields always refer to the view tree given at
 * construction, and setVm is left for the concrete class to define.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.main.MainViewModel;

/**
 * Subclasses pass 40 views, one per field below, together with the component, the root and the
 * observable field count.
 */
public abstract class FragmentMain2Binding extends ViewDataBinding {
    /**
     * The view fields are non-null by contract and final, so a binding can never be pointed at a
     * different view tree; a new tree needs a new binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView appVersionLabel;
    @NonNull
    public final android.widget.ImageView background;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView companySiteLabel;
    @NonNull
    public final android.widget.RelativeLayout contactlessContainer;
    @NonNull
    public final android.widget.ImageView contactlessContainerBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contactlessLoginLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contactlessLoginSubLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView contactlessUsageLabel;
    @NonNull
    public final android.widget.RelativeLayout container10;
    @NonNull
    public final android.widget.LinearLayout container11;
    @NonNull
    public final android.widget.RelativeLayout container12;
    @NonNull
    public final android.widget.LinearLayout container4;
    @NonNull
    public final android.widget.RelativeLayout container6;
    @NonNull
    public final android.widget.RelativeLayout container7;
    @NonNull
    public final android.widget.LinearLayout container8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateLabel;
    @NonNull
    public final android.widget.RelativeLayout guestLoginAction;
    @NonNull
    public final android.widget.ImageView guestLoginBg;
    @NonNull
    public final android.widget.ImageView guestLoginIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView guestLoginLabel;
    @NonNull
    public final android.widget.RelativeLayout guestRegistrationAction;
    @NonNull
    public final android.widget.ImageView guestRegistrationIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView guestRegistrationLabel;
    @NonNull
    public final android.widget.ImageView kioskContainerBackground;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView kioskLoginLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView kioskLoginSubLabel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView languagesRecyclerview;
    @NonNull
    public final android.widget.ImageView mainLogo;
    @NonNull
    public final android.widget.ImageView mainQrImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mainWelcomeDescription;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mainWelcomeTitle;
    @NonNull
    public final android.widget.RelativeLayout qrContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView registrationPrinterWarningIcon;
    @NonNull
    public final android.widget.RelativeLayout service2Action;
    @NonNull
    public final android.widget.RelativeLayout serviceAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeLabel;
    @NonNull
    public final android.widget.RelativeLayout topDateTimeContainer;
    @NonNull
    public final android.widget.ImageView topLeftDesignBg;
    @NonNull
    public final android.widget.RelativeLayout topLeftDesignContainer;
    @NonNull
    public final android.widget.ImageView topLeftDesignLogo;
    @Bindable
    protected MainViewModel mVm;

    /**
     * The parameters follow field names in sorted order (for example container10 before
     * container4, and service2Action before serviceAction). The subclass's super call must list
     * the views in exactly this order, or views land in the wrong fields or fail the casts there.
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected FragmentMain2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView appVersionLabel
        , android.widget.ImageView background
        , androidx.appcompat.widget.AppCompatTextView companySiteLabel
        , android.widget.RelativeLayout contactlessContainer
        , android.widget.ImageView contactlessContainerBackground
        , androidx.appcompat.widget.AppCompatTextView contactlessLoginLabel
        , androidx.appcompat.widget.AppCompatTextView contactlessLoginSubLabel
        , androidx.appcompat.widget.AppCompatTextView contactlessUsageLabel
        , android.widget.RelativeLayout container10
        , android.widget.LinearLayout container11
        , android.widget.RelativeLayout container12
        , android.widget.LinearLayout container4
        , android.widget.RelativeLayout container6
        , android.widget.RelativeLayout container7
        , android.widget.LinearLayout container8
        , androidx.appcompat.widget.AppCompatTextView dateLabel
        , android.widget.RelativeLayout guestLoginAction
        , android.widget.ImageView guestLoginBg
        , android.widget.ImageView guestLoginIcon
        , androidx.appcompat.widget.AppCompatTextView guestLoginLabel
        , android.widget.RelativeLayout guestRegistrationAction
        , android.widget.ImageView guestRegistrationIcon
        , androidx.appcompat.widget.AppCompatTextView guestRegistrationLabel
        , android.widget.ImageView kioskContainerBackground
        , androidx.appcompat.widget.AppCompatTextView kioskLoginLabel
        , androidx.appcompat.widget.AppCompatTextView kioskLoginSubLabel
        , androidx.recyclerview.widget.RecyclerView languagesRecyclerview
        , android.widget.ImageView mainLogo
        , android.widget.ImageView mainQrImage
        , androidx.appcompat.widget.AppCompatTextView mainWelcomeDescription
        , androidx.appcompat.widget.AppCompatTextView mainWelcomeTitle
        , android.widget.RelativeLayout qrContainer
        , androidx.appcompat.widget.AppCompatImageView registrationPrinterWarningIcon
        , android.widget.RelativeLayout service2Action
        , android.widget.RelativeLayout serviceAction
        , androidx.appcompat.widget.AppCompatTextView timeLabel
        , android.widget.RelativeLayout topDateTimeContainer
        , android.widget.ImageView topLeftDesignBg
        , android.widget.RelativeLayout topLeftDesignContainer
        , android.widget.ImageView topLeftDesignLogo
    ) {
        // The base class gets the component, root and local field count before any view field is
        // assigned, so the fields are only ready once this constructor returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.appVersionLabel = appVersionLabel;
        this.background = background;
        this.companySiteLabel = companySiteLabel;
        this.contactlessContainer = contactlessContainer;
        this.contactlessContainerBackground = contactlessContainerBackground;
        this.contactlessLoginLabel = contactlessLoginLabel;
        this.contactlessLoginSubLabel = contactlessLoginSubLabel;
        this.contactlessUsageLabel = contactlessUsageLabel;
        this.container10 = container10;
        this.container11 = container11;
        this.container12 = container12;
        this.container4 = container4;
        this.container6 = container6;
        this.container7 = container7;
        this.container8 = container8;
        this.dateLabel = dateLabel;
        this.guestLoginAction = guestLoginAction;
        this.guestLoginBg = guestLoginBg;
        this.guestLoginIcon = guestLoginIcon;
        this.guestLoginLabel = guestLoginLabel;
        this.guestRegistrationAction = guestRegistrationAction;
        this.guestRegistrationIcon = guestRegistrationIcon;
        this.guestRegistrationLabel = guestRegistrationLabel;
        this.kioskContainerBackground = kioskContainerBackground;
        this.kioskLoginLabel = kioskLoginLabel;
        this.kioskLoginSubLabel = kioskLoginSubLabel;
        this.languagesRecyclerview = languagesRecyclerview;
        this.mainLogo = mainLogo;
        this.mainQrImage = mainQrImage;
        this.mainWelcomeDescription = mainWelcomeDescription;
        this.mainWelcomeTitle = mainWelcomeTitle;
        this.qrContainer = qrContainer;
        this.registrationPrinterWarningIcon = registrationPrinterWarningIcon;
        this.service2Action = service2Action;
        this.serviceAction = serviceAction;
        this.timeLabel = timeLabel;
        this.topDateTimeContainer = topDateTimeContainer;
        this.topLeftDesignBg = topLeftDesignBg;
        this.topLeftDesignContainer = topLeftDesignContainer;
        this.topLeftDesignLogo = topLeftDesignLogo;
    }

    /**
     * Storing and rebinding the model is left to the subclass. getVm only reads mVm, so a subclass
     * that wants getVm to reflect the model must write mVm.
     */
    public abstract void setVm(@Nullable MainViewModel vm);

    @Nullable
    public MainViewModel getVm() {
        return mVm;
    }

    /**
     * This convenience overload uses the default component registered through DataBindingUtil,
     * which may be null. It forwards the parent and attach flag unchanged.
     */
    @NonNull
    public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_main_2 into root and attaches it only when
        // attachToRoot is true. Either way it returns the binding for the inflated layout, and the
        // caller adds the view itself when not attached.
        return ViewDataBinding.<FragmentMain2Binding>inflateInternal(inflater, R.layout.fragment_main_2, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater) {
        // This overload inflates with no parent and without attaching, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMain2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout's root element keeps no layout params resolved against a
        // container. A caller that adds binding.getRoot() to a parent later must supply them.
        return ViewDataBinding.<FragmentMain2Binding>inflateInternal(inflater, R.layout.fragment_main_2, null, false, component);
    }
    /**
     * Binds a view that is already inflated. The view must be the root of fragment_main_2, because
     * that layout id is what the library uses to choose the binding class.
     */
    @NonNull
    public static FragmentMain2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMain2Binding bind(@NonNull View view, @Nullable Object component) {
        // The library returns a ViewDataBinding, and this cast assumes it was created for this
        // layout; a view from another layout would fail here.
        return (FragmentMain2Binding)bind(component, view, R.layout.fragment_main_2);
    }
}
