/*
 * Exposes the views of the dialog_service_menu layout as final fields and supplies inflate and
 * bind factories that end in ViewDataBinding helpers. Those helpers return the concrete binding
 * for this layout id. No variables are declared, so callers attach listeners and read input, such
 * as the text in deviceIdCodeInput, straight from the fields.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

public abstract class DialogServiceMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatEditText deviceIdCodeInput;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final RelativeLayout openAction;

  @NonNull
  public final AppCompatTextView openLabel;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views arrive in the same order as the fields and are stored as given; container receives the
   * layout's root view.
   */
  protected DialogServiceMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, RelativeLayout container, AppCompatEditText deviceIdCodeInput,
      ImageView dialogBg, RelativeLayout inputContainer, RelativeLayout openAction,
      AppCompatTextView openLabel, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.deviceIdCodeInput = deviceIdCodeInput;
    this.dialogBg = dialogBg;
    this.inputContainer = inputContainer;
    this.openAction = openAction;
    this.openLabel = openLabel;
    this.title = title;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static DialogServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_service_menu and returns the binding typed by the explicit type
    // argument.
    return ViewDataBinding.<DialogServiceMenuBinding>inflateInternal(inflater, R.layout.dialog_service_menu, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static DialogServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogServiceMenuBinding>inflateInternal(inflater, R.layout.dialog_service_menu, null, false, component);
  }

  /**
   * view must already be the root of an inflated dialog_service_menu layout.
   */
  public static DialogServiceMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogServiceMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this class.
    return (DialogServiceMenuBinding)bind(component, view, R.layout.dialog_service_menu);
  }
}
