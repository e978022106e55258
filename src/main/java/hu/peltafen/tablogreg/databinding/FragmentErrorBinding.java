/*
 * Gives typed access to the views of the error layout, with one final field per view that has an
 * id, including a RecyclerView and several text labels. It also holds an ErrorViewModel slot whose
 * binding logic a subclass supplies through setVm. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_error. The overloads without a component argument pass
 * DataBindingUtil's default component. A caller creates an instance through one factory, then
 * calls setVm so the subclass can push model data into the views.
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
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.error.ErrorViewModel;

public abstract class FragmentErrorBinding extends ViewDataBinding {
  /**
   * Current view model, stored by the subclass's setVm and returned by getVm; null until setVm is
   * first called.
   */
  @Bindable
  protected ErrorViewModel mVm;

  @NonNull
  public final AppCompatTextView causeTitleLabel;

  @NonNull
  public final ImageView dialogBg;

  @NonNull
  public final RelativeLayout dialogContainer;

  @NonNull
  public final ImageView icon;

  /**
   * Only stored here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView languagesRecyclerview;

  @NonNull
  public final AppCompatTextView message;

  @NonNull
  public final AppCompatTextView reconnectLabel;

  @NonNull
  public final AppCompatTextView serviceMenuAction;

  @NonNull
  public final AppCompatTextView subTitle;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views arrive already located by the subclass and are stored once; _localFieldCount is the
   * number of observable fields the subclass watches.
   */
  protected FragmentErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView causeTitleLabel, ImageView dialogBg, RelativeLayout dialogContainer,
      ImageView icon, RecyclerView languagesRecyclerview, AppCompatTextView message,
      AppCompatTextView reconnectLabel, AppCompatTextView serviceMenuAction,
      AppCompatTextView subTitle, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.causeTitleLabel = causeTitleLabel;
    this.dialogBg = dialogBg;
    this.dialogContainer = dialogContainer;
    this.icon = icon;
    this.languagesRecyclerview = languagesRecyclerview;
    this.message = message;
    this.reconnectLabel = reconnectLabel;
    this.serviceMenuAction = serviceMenuAction;
    this.subTitle = subTitle;
    this.title = title;
  }

  /**
   * Implementations store the model in mVm and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable ErrorViewModel vm);

  @Nullable
  public ErrorViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only when attachToRoot is true, with the default binding
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_error, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly.
    return ViewDataBinding.<FragmentErrorBinding>inflateInternal(inflater, R.layout.fragment_error, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_error, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorBinding>inflateInternal(inflater, R.layout.fragment_error, null, false, component);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_error, since the base bind builds
    // the binding for that layout id.
    return (FragmentErrorBinding)bind(component, view, R.layout.fragment_error);
  }
}
