/*
 * Declares the typed view holder for the fragment_guest_login layout, with one public final
 * reference per view and a view model of type GuestLoginViewModel. The protected constructor
 * receives the views from the concrete subclass in a fixed parameter order. The static inflate
 * overloads create a new view tree from the layout, and the bind overloads wrap a tree already
 * inflated from it. getVm returns whatever the subclass's setVm last stored.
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

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.guestlogin.GuestLoginViewModel;

public abstract class FragmentGuestLoginBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backAction;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatTextView backLabel;

  @NonNull
  public final SurfaceView background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout guestRegAction;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final ImageView noInviteActionImage;

  @NonNull
  public final AppCompatTextView noInviteActionLabel;

  @NonNull
  public final ImageView noInviteImage;

  @NonNull
  public final AppCompatTextView noInviteLabel;

  @NonNull
  public final LinearLayout noInviteLlContainer;

  @NonNull
  public final ImageView regHintImage;

  @NonNull
  public final LinearLayout regHintLlContainer;

  @NonNull
  public final ImageView topLeftDesignBg;

  @NonNull
  public final RelativeLayout topLeftDesignLogo;

  /**
   * Written only through the subclass's setVm; it is null until that call, and null is also
   * accepted.
   */
  @Bindable
  protected GuestLoginViewModel mVm;

  /**
   * Assigns each view exactly as passed, so the subclass must keep the parameter order; same-typed
   * neighbours such as backAction and container would be swapped silently if reordered.
   */
  protected FragmentGuestLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backAction, ImageView backImage, AppCompatTextView backLabel,
      SurfaceView background, RelativeLayout container, RelativeLayout guestRegAction,
      AppCompatTextView hintLabel, ImageView noInviteActionImage,
      AppCompatTextView noInviteActionLabel, ImageView noInviteImage,
      AppCompatTextView noInviteLabel, LinearLayout noInviteLlContainer, ImageView regHintImage,
      LinearLayout regHintLlContainer, ImageView topLeftDesignBg,
      RelativeLayout topLeftDesignLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.backImage = backImage;
    this.backLabel = backLabel;
    this.background = background;
    this.container = container;
    this.guestRegAction = guestRegAction;
    this.hintLabel = hintLabel;
    this.noInviteActionImage = noInviteActionImage;
    this.noInviteActionLabel = noInviteActionLabel;
    this.noInviteImage = noInviteImage;
    this.noInviteLabel = noInviteLabel;
    this.noInviteLlContainer = noInviteLlContainer;
    this.regHintImage = regHintImage;
    this.regHintLlContainer = regHintLlContainer;
    this.topLeftDesignBg = topLeftDesignBg;
    this.topLeftDesignLogo = topLeftDesignLogo;
  }

  /**
   * The subclass implementation also marks the model dirty and schedules a rebind, which is how
   * the click listeners get attached.
   */
  public abstract void setVm(@Nullable GuestLoginViewModel vm);

  @Nullable
  public GuestLoginViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates the layout with the default component; root supplies layout parameters and receives
   * the views only when attachToRoot is true.
   */
  @NonNull
  public static FragmentGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestLoginBinding>inflateInternal(inflater, R.layout.fragment_guest_login, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentGuestLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestLoginBinding>inflateInternal(inflater, R.layout.fragment_guest_login, null, false, component);
  }

  /**
   * Wraps an already inflated root of fragment_guest_login rather than creating new views,
   * returning an existing binding for that view if there is one.
   */
  public static FragmentGuestLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGuestLoginBinding)bind(component, view, R.layout.fragment_guest_login);
  }
}
