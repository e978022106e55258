/*
 * Exposes the views of the app registration layout as typed, non-null fields and holds the
 * AppRegViewModel that drives them. Every static factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_app_reg. When the caller passes no component, DataBindingUtil's
 * default component is used. The concrete subclass supplies setVm and the code that copies
 * view-model values into these views, so this class only stores views and the model reference.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.appreg.AppRegViewModel;

public abstract class ActivityAppRegBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appRegInputContainerBg;

  @NonNull
  public final AppCompatTextView appRegLoginLabel;

  @NonNull
  public final ImageView appRegMainBg;

  @NonNull
  public final RelativeLayout appRegServiceMenu;

  @NonNull
  public final AppCompatTextView appRegWelcomeDescription;

  @NonNull
  public final AppCompatTextView appRegWelcomeTitle;

  @NonNull
  public final AppCompatTextView appVersionLabel;

  @NonNull
  public final AppCompatEditText deviceIdCodeInput;

  @NonNull
  public final AppCompatTextView deviceIdCodeLabel;

  @NonNull
  public final RelativeLayout registerDeviceAction;

  /**
   * Read by getVm and written by the subclass's setVm. It may be null, and then the subclass binds
   * no view-model values or click handler.
   */
  @Bindable
  protected AppRegViewModel mVm;

  /**
   * Stores the views the subclass has already located. _localFieldCount is how many observable
   * sources the superclass tracks; the subclass passes 2 here.
   */
  protected ActivityAppRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appRegInputContainerBg, AppCompatTextView appRegLoginLabel, ImageView appRegMainBg,
      RelativeLayout appRegServiceMenu, AppCompatTextView appRegWelcomeDescription,
      AppCompatTextView appRegWelcomeTitle, AppCompatTextView appVersionLabel,
      AppCompatEditText deviceIdCodeInput, AppCompatTextView deviceIdCodeLabel,
      RelativeLayout registerDeviceAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appRegInputContainerBg = appRegInputContainerBg;
    this.appRegLoginLabel = appRegLoginLabel;
    this.appRegMainBg = appRegMainBg;
    this.appRegServiceMenu = appRegServiceMenu;
    this.appRegWelcomeDescription = appRegWelcomeDescription;
    this.appRegWelcomeTitle = appRegWelcomeTitle;
    this.appVersionLabel = appVersionLabel;
    this.deviceIdCodeInput = deviceIdCodeInput;
    this.deviceIdCodeLabel = deviceIdCodeLabel;
    this.registerDeviceAction = registerDeviceAction;
  }

  public abstract void setVm(@Nullable AppRegViewModel vm);

  @Nullable
  public AppRegViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityAppRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every inflate
    // path reaches the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the registration layout under root, attaching it only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ActivityAppRegBinding>inflateInternal(inflater, R.layout.activity_app_reg, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller has to add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<ActivityAppRegBinding>inflateInternal(inflater, R.layout.activity_app_reg, null, false, component);
  }

  @NonNull
  public static ActivityAppRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAppRegBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_app_reg, passing that layout id so the
    // matching binding is created, then casts it to this type.
    return (ActivityAppRegBinding)bind(component, view, R.layout.activity_app_reg);
  }
}
