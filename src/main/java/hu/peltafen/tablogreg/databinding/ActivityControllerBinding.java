/*
 * Exposes the controller layout's single mainContainer FrameLayout and holds the
 * ControllerViewModel assigned to it. Every static factory ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_controller. When the caller passes no component,
 * DataBindingUtil's default component is used. The subclass provides setVm and all binding
 * behaviour.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.controller.ControllerViewModel;

public abstract class ActivityControllerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Returned by getVm and written by the subclass's setVm. It may be null.
   */
  @Bindable
  protected ControllerViewModel mVm;

  /**
   * Stores the container view found by the subclass. _localFieldCount is how many observable
   * sources the superclass tracks; the subclass passes 0 here.
   */
  protected ActivityControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mainContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
  }

  public abstract void setVm(@Nullable ControllerViewModel vm);

  @Nullable
  public ControllerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass the default component, so every inflate path reaches
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_controller under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityControllerBinding>inflateInternal(inflater, R.layout.activity_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller has to add the root view
    // itself.
    return ViewDataBinding.<ActivityControllerBinding>inflateInternal(inflater, R.layout.activity_controller, null, false, component);
  }

  @NonNull
  public static ActivityControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityControllerBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_controller and casts the result to this type.
    return (ActivityControllerBinding)bind(component, view, R.layout.activity_controller);
  }
}
