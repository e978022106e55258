/*
 * Declares the typed view holder for the fragment_guest_login_2 layout. Each public final field
 * points directly at one view and is set once by the protected constructor from whatever the
 * concrete subclass passes in. The static inflate overloads build a new binding from the layout
 * resource through ViewDataBinding.inflateInternal. The bind overloads wrap a view tree already
 * inflated from the same layout. The view model lives in mVm: getVm reads it here, but only the
 * subclass's setVm decides how it is written and whether the views refresh.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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
import hu.peltafen.tablogreg.view.guestlogin2.GuestLoginViewModel2;

public abstract class FragmentGuestLogin2Binding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backAction;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatTextView backLabel;

  @NonNull
  public final SurfaceView background;

  @NonNull
  public final RelativeLayout contactlessContainer;

  @NonNull
  public final ImageView contactlessContainerBackground;

  @NonNull
  public final AppCompatTextView contactlessLoginLabel;

  @NonNull
  public final AppCompatTextView contactlessLoginSubLabel;

  @NonNull
  public final AppCompatTextView contactlessUsageLabel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout container10;

  @NonNull
  public final RelativeLayout container7;

  @NonNull
  public final LinearLayout container8;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final ImageView kioskContainerBackground;

  @NonNull
  public final RecyclerView languagesRecyclerview;

  @NonNull
  public final ImageView mainQrImage;

  @NonNull
  public final RelativeLayout noInviteAction;

  @NonNull
  public final ImageView noInviteActionImage;

  @NonNull
  public final AppCompatTextView noInviteActionLabel;

  @NonNull
  public final AppCompatTextView noInviteLabel;

  @NonNull
  public final RelativeLayout qrContainer;

  @NonNull
  public final ImageView topLeftDesignBg;

  @NonNull
  public final RelativeLayout topLeftDesignLogo;

  /**
   * Holds the view model last passed to setVm; it is null until then and may be set back to null.
   */
  @Bindable
  protected GuestLoginViewModel2 mVm;

  /**
   * The subclass must supply the views in exactly this parameter order, because same-typed
   * neighbours such as the many RelativeLayouts could be swapped without any error.
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks.
   */
  protected FragmentGuestLogin2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backAction, ImageView backImage, AppCompatTextView backLabel,
      SurfaceView background, RelativeLayout contactlessContainer,
      ImageView contactlessContainerBackground, AppCompatTextView contactlessLoginLabel,
      AppCompatTextView contactlessLoginSubLabel, AppCompatTextView contactlessUsageLabel,
      RelativeLayout container, RelativeLayout container10, RelativeLayout container7,
      LinearLayout container8, AppCompatTextView hintLabel, ImageView kioskContainerBackground,
      RecyclerView languagesRecyclerview, ImageView mainQrImage, RelativeLayout noInviteAction,
      ImageView noInviteActionImage, AppCompatTextView noInviteActionLabel,
      AppCompatTextView noInviteLabel, RelativeLayout qrContainer, ImageView topLeftDesignBg,
      RelativeLayout topLeftDesignLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.backImage = backImage;
    this.backLabel = backLabel;
    this.background = background;
    this.contactlessContainer = contactlessContainer;
    this.contactlessContainerBackground = contactlessContainerBackground;
    this.contactlessLoginLabel = contactlessLoginLabel;
    this.contactlessLoginSubLabel = contactlessLoginSubLabel;
    this.contactlessUsageLabel = contactlessUsageLabel;
    this.container = container;
    this.container10 = container10;
    this.container7 = container7;
    this.container8 = container8;
    this.hintLabel = hintLabel;
    this.kioskContainerBackground = kioskContainerBackground;
    this.languagesRecyclerview = languagesRecyclerview;
    this.mainQrImage = mainQrImage;
    this.noInviteAction = noInviteAction;
    this.noInviteActionImage = noInviteActionImage;
    this.noInviteActionLabel = noInviteActionLabel;
    this.noInviteLabel = noInviteLabel;
    this.qrContainer = qrContainer;
    this.topLeftDesignBg = topLeftDesignBg;
    this.topLeftDesignLogo = topLeftDesignLogo;
  }

  /**
   * Implemented by the concrete subclass, which decides whether assigning the view model also
   * schedules a rebind.
   */
  public abstract void setVm(@Nullable GuestLoginViewModel2 vm);

  @Nullable
  public GuestLoginViewModel2 getVm() {
    return mVm;
  }

  /**
   * Inflates a fresh copy of the layout with the default binding component; when attachToRoot is
   * true the new views are added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentGuestLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit binding component, passed through to inflateInternal together
   * with the layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentGuestLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestLogin2Binding>inflateInternal(inflater, R.layout.fragment_guest_login_2, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentGuestLogin2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestLogin2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestLogin2Binding>inflateInternal(inflater, R.layout.fragment_guest_login_2, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_guest_login_2 instead of inflating a new
   * one; the view passed must be that layout's root.
   */
  public static FragmentGuestLogin2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the existing binding for that root or creates one for the given layout id, then casts
   * the result to this type.
   */
  @Deprecated
  public static FragmentGuestLogin2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGuestLogin2Binding)bind(component, view, R.layout.fragment_guest_login_2);
  }
}
