/*
 * Holds typed references to the views of the activity_setup layout, plus the setup view model.
 * Instances come from the static inflate or bind factories, which all target the same layout
 * resource and leave construction to ViewDataBinding. The implementing subclass fills the fields
 * and, once a non-null model is set and a rebind runs, routes clicks on five controls to the
 * model.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.setup.SetupViewModel;

/**
 * Abstract so that setVm, which must flag the change and schedule a rebind, is supplied by the
 * implementing subclass.
 */
public abstract class ActivitySetupBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final RelativeLayout forwardAction;

  @NonNull
  public final AppCompatTextView forwardLabel;

  /**
   * Wired in the implementing subclass through the same click listener as the action containers,
   * so the model sees taps on the switch through onClick.
   */
  @NonNull
  public final SwitchCompat kioskSwitchAction;

  /**
   * One of four clickable containers, together with screenPinningPermissionAction, skipAction and
   * forwardAction, whose clicks are forwarded to the model.
   */
  @NonNull
  public final RelativeLayout lockscreenPermissionAction;

  @NonNull
  public final AppCompatTextView lockscreenPermissionLabel;

  @NonNull
  public final RelativeLayout screenPinningPermissionAction;

  @NonNull
  public final AppCompatTextView screenPinningPermissionLabel;

  @NonNull
  public final AppCompatTextView setupDescription;

  @NonNull
  public final AppCompatTextView setupTitle;

  @NonNull
  public final RelativeLayout skipAction;

  @NonNull
  public final AppCompatTextView skipLabel;

  @NonNull
  public final ImageView splashBg;

  @Bindable
  protected SetupViewModel mVm;

  /**
   * Views arrive in this fixed order; several parameters share a type, so a reordered call would
   * compile but bind views to the wrong fields.
   */
  protected ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView dialogBg, RelativeLayout forwardAction,
      AppCompatTextView forwardLabel, SwitchCompat kioskSwitchAction,
      RelativeLayout lockscreenPermissionAction, AppCompatTextView lockscreenPermissionLabel,
      RelativeLayout screenPinningPermissionAction, AppCompatTextView screenPinningPermissionLabel,
      AppCompatTextView setupDescription, AppCompatTextView setupTitle, RelativeLayout skipAction,
      AppCompatTextView skipLabel, ImageView splashBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dialogBg = dialogBg;
    this.forwardAction = forwardAction;
    this.forwardLabel = forwardLabel;
    this.kioskSwitchAction = kioskSwitchAction;
    this.lockscreenPermissionAction = lockscreenPermissionAction;
    this.lockscreenPermissionLabel = lockscreenPermissionLabel;
    this.screenPinningPermissionAction = screenPinningPermissionAction;
    this.screenPinningPermissionLabel = screenPinningPermissionLabel;
    this.setupDescription = setupDescription;
    this.setupTitle = setupTitle;
    this.skipAction = skipAction;
    this.skipLabel = skipLabel;
    this.splashBg = splashBg;
  }

  /**
   * Implemented by the subclass, which also records the change and requests a rebind.
   */
  public abstract void setVm(@Nullable SetupViewModel vm);

  @Nullable
  public SetupViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setup and returns its binding cast to this type.
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View view) {
    // Binds views already inflated from this layout rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base class constructs for the view.
    return (ActivitySetupBinding)bind(component, view, R.layout.activity_setup);
  }
}
