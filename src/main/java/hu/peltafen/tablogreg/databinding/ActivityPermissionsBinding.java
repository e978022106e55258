/*
 * Exposes the permissions layout's views as typed, non-null fields and holds the
 * PermissionsViewModel bound to them. The subclass binds only the two RelativeLayout actions,
 * camera permission and forward, to the model's click handler. The other views are exposed for
 * direct use. Static factories inflate or bind R.layout.activity_permissions, and
 * DataBindingUtil's default component is passed when none is given.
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
import hu.peltafen.tablogreg.view.permissions.PermissionsViewModel;

public abstract class ActivityPermissionsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cameraPermissionAction;

  @NonNull
  public final AppCompatTextView cameraPermissionLabel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final RelativeLayout forwardAction;

  @NonNull
  public final AppCompatTextView forwardLabel;

  @NonNull
  public final AppCompatTextView permissionsDescription;

  @NonNull
  public final AppCompatTextView permissionsTitle;

  @NonNull
  public final ImageView splashBg;

  /**
   * Read through getVm and set by the subclass's setVm. A null value leaves both actions without a
   * click handler after the next rebind.
   */
  @Bindable
  protected PermissionsViewModel mVm;

  /**
   * Stores the views located by the subclass. _localFieldCount is the number of observable slots,
   * and the subclass passes 0.
   */
  protected ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cameraPermissionAction, AppCompatTextView cameraPermissionLabel,
      RelativeLayout container, ImageView dialogBg, RelativeLayout forwardAction,
      AppCompatTextView forwardLabel, AppCompatTextView permissionsDescription,
      AppCompatTextView permissionsTitle, ImageView splashBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPermissionAction = cameraPermissionAction;
    this.cameraPermissionLabel = cameraPermissionLabel;
    this.container = container;
    this.dialogBg = dialogBg;
    this.forwardAction = forwardAction;
    this.forwardLabel = forwardLabel;
    this.permissionsDescription = permissionsDescription;
    this.permissionsTitle = permissionsTitle;
    this.splashBg = splashBg;
  }

  public abstract void setVm(@Nullable PermissionsViewModel vm);

  @Nullable
  public PermissionsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so every inflate path reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_permissions under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to place the root view
    // itself.
    return ViewDataBinding.<ActivityPermissionsBinding>inflateInternal(inflater, R.layout.activity_permissions, null, false, component);
  }

  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_permissions and casts the result to this
    // type.
    return (ActivityPermissionsBinding)bind(component, view, R.layout.activity_permissions);
  }
}
