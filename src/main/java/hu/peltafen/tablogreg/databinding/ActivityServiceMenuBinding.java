/*
 * Holds typed references to the views of the activity_service_menu layout, plus the service-menu
 * view model bound to it. Callers get an instance from the static inflate or bind factories. Each
 * factory resolves to the same layout resource and hands construction to ViewDataBinding, which
 * creates the implementing subclass that fills these fields. Clicks on the action containers reach
 * the view model only after a rebind has run with a non-null model stored by setVm.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.servicemenu.ServiceMenuViewModel;

/**
 * Abstract so that setVm, which must also flag the change and schedule a rebind, lives in the
 * implementing subclass; the view fields are final and assigned once in the constructor.
 */
public abstract class ActivityServiceMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView appCodeLabel;

  @NonNull
  public final ImageView appRegInputContainerBg;

  @NonNull
  public final AppCompatTextView appVersionLabel;

  /**
   * One of the four clickable action containers, together with kioskAction, logoutAction and
   * printerAction; the implementing subclass attaches the view model's click handler to each of
   * them.
   */
  @NonNull
  public final RelativeLayout backAction;

  @NonNull
  public final AppCompatTextView backLabel;

  @NonNull
  public final ImageView connectionStateImage;

  @NonNull
  public final AppCompatTextView connectionStateLabel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final RelativeLayout kioskAction;

  @NonNull
  public final AppCompatTextView kioskLabel;

  @NonNull
  public final RelativeLayout logoutAction;

  @NonNull
  public final AppCompatTextView logoutLabel;

  @NonNull
  public final RelativeLayout printerAction;

  @NonNull
  public final AppCompatTextView printerLabel;

  @NonNull
  public final AppCompatTextView serviceMenuTitle;

  @Bindable
  protected ServiceMenuViewModel mVm;

  /**
   * Receives views already located in the inflated hierarchy, in this fixed parameter order;
   * because many parameters share the AppCompatTextView type, passing them in a different order
   * would compile but attach views to the wrong fields.
   */
  protected ActivityServiceMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView appCodeLabel, ImageView appRegInputContainerBg,
      AppCompatTextView appVersionLabel, RelativeLayout backAction, AppCompatTextView backLabel,
      ImageView connectionStateImage, AppCompatTextView connectionStateLabel,
      RelativeLayout container, ImageView dialogBg, RelativeLayout kioskAction,
      AppCompatTextView kioskLabel, RelativeLayout logoutAction, AppCompatTextView logoutLabel,
      RelativeLayout printerAction, AppCompatTextView printerLabel,
      AppCompatTextView serviceMenuTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCodeLabel = appCodeLabel;
    this.appRegInputContainerBg = appRegInputContainerBg;
    this.appVersionLabel = appVersionLabel;
    this.backAction = backAction;
    this.backLabel = backLabel;
    this.connectionStateImage = connectionStateImage;
    this.connectionStateLabel = connectionStateLabel;
    this.container = container;
    this.dialogBg = dialogBg;
    this.kioskAction = kioskAction;
    this.kioskLabel = kioskLabel;
    this.logoutAction = logoutAction;
    this.logoutLabel = logoutLabel;
    this.printerAction = printerAction;
    this.printerLabel = printerLabel;
    this.serviceMenuTitle = serviceMenuTitle;
  }

  /**
   * Implemented by the subclass so that it can record the change and request a rebind in addition
   * to storing the model.
   */
  public abstract void setVm(@Nullable ServiceMenuViewModel vm);

  @Nullable
  public ServiceMenuViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent; as with LayoutInflater, attachToRoot true adds the
   * inflated root to root.
   */
  @NonNull
  public static ActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_service_menu and returns the binding created for
    // that layout, cast to this type.
    return ViewDataBinding.<ActivityServiceMenuBinding>inflateInternal(inflater, R.layout.activity_service_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceMenuBinding>inflateInternal(inflater, R.layout.activity_service_menu, null, false, component);
  }

  @NonNull
  public static ActivityServiceMenuBinding bind(@NonNull View view) {
    // For a hierarchy already inflated from this layout; it binds the existing views instead of
    // inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivityServiceMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding class to construct for the given view.
    return (ActivityServiceMenuBinding)bind(component, view, R.layout.activity_service_menu);
  }
}
