/*
 * Gives typed access to the views of the emergency layout, with one final field per view that has
 * an id, plus an EmergencyViewModel slot whose binding logic a subclass supplies through setVm.
 * Every inflate and bind overload ends in ViewDataBinding with R.layout.fragment_emergency. The
 * overloads without a component argument pass DataBindingUtil's default component. A caller
 * creates an instance through one factory, then calls setVm so the subclass can wire the model to
 * the views.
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
import hu.peltafen.tablogreg.view.emergency.EmergencyViewModel;

public abstract class FragmentEmergencyBinding extends ViewDataBinding {
  /**
   * Current view model, stored by the subclass's setVm and returned by getVm; null until setVm is
   * called.
   */
  @Bindable
  protected EmergencyViewModel mVm;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView icon;

  /**
   * The subclass attaches a click listener here that forwards clicks to the view model.
   */
  @NonNull
  public final AppCompatTextView serviceMenuAction;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Each view arrives already located by the subclass; _localFieldCount is how many observable
   * fields the subclass watches.
   */
  protected FragmentEmergencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout dialogContainer, ImageView icon, AppCompatTextView serviceMenuAction,
      AppCompatTextView subTitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.icon = icon;
    this.serviceMenuAction = serviceMenuAction;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Implementations store the model in mVm and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable EmergencyViewModel vm);

  @Nullable
  public EmergencyViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true, with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_emergency, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEmergencyBinding>inflateInternal(inflater, R.layout.fragment_emergency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_emergency, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEmergencyBinding>inflateInternal(inflater, R.layout.fragment_emergency, null, false, component);
  }

  @NonNull
  public static FragmentEmergencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentEmergencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding over an already inflated view, so the cast holds only for
    // views inflated from fragment_emergency.
    return (FragmentEmergencyBinding)bind(component, view, R.layout.fragment_emergency);
  }
}
