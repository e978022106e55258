/*
 * Exposes the views of the fragment_companies layout as final fields, holds a bindable
 * GuestDoneViewModel, and supplies inflate and bind factories that end in ViewDataBinding helpers.
 * The view model enters through the abstract setVm, whose implementation stores it in mVm and
 * schedules a rebind. That rebind wires the model's click handler to the back and next actions.
 * getVm reads the same field back. The constructor stores only the views, so mVm stays null until
 * setVm runs.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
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
import hu.peltafen.tablogreg.view.guestdone.GuestDoneViewModel;

public abstract class FragmentCompaniesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backAction;

  @NonNull
  public final AppCompatTextView backLabel;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout container11;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final LinearLayout inputInnerContainer;

  @NonNull
  public final RelativeLayout selectComapnyNextNextAction;

  @NonNull
  public final ImageView selectComapnyNextNextBg;

  @NonNull
  public final AppCompatTextView selectComapnyNextNextLabel;

  @NonNull
  public final ImageView topLeftDesignBg;

  @NonNull
  public final RelativeLayout topLeftDesignLogo;

  /**
   * Current view model, written by setVm in the subclass; while it is null, the next rebind sets
   * null click listeners on both action views.
   */
  @Bindable
  protected GuestDoneViewModel mVm;

  /**
   * Views are stored in field order; container receives the layout's root view.
   */
  protected FragmentCompaniesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backAction, AppCompatTextView backLabel, ImageView background,
      RelativeLayout container, LinearLayout container11, RelativeLayout inputContainer,
      LinearLayout inputInnerContainer, RelativeLayout selectComapnyNextNextAction,
      ImageView selectComapnyNextNextBg, AppCompatTextView selectComapnyNextNextLabel,
      ImageView topLeftDesignBg, RelativeLayout topLeftDesignLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.backLabel = backLabel;
    this.background = background;
    this.container = container;
    this.container11 = container11;
    this.inputContainer = inputContainer;
    this.inputInnerContainer = inputInnerContainer;
    this.selectComapnyNextNextAction = selectComapnyNextNextAction;
    this.selectComapnyNextNextBg = selectComapnyNextNextBg;
    this.selectComapnyNextNextLabel = selectComapnyNextNextLabel;
    this.topLeftDesignBg = topLeftDesignBg;
    this.topLeftDesignLogo = topLeftDesignLogo;
  }

  /**
   * The implementation stores vm in mVm, raises its dirty bit and requests a rebind so the new
   * value reaches the views.
   */
  public abstract void setVm(@Nullable GuestDoneViewModel vm);

  @Nullable
  public GuestDoneViewModel getVm() {
    // Returns the value last passed to setVm, or null if none has been set.
    return mVm;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is added
   * to it.
   */
  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_companies and returns the binding typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentCompaniesBinding>inflateInternal(inflater, R.layout.fragment_companies, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, using the default component.
   */
  @NonNull
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompaniesBinding>inflateInternal(inflater, R.layout.fragment_companies, null, false, component);
  }

  /**
   * view must already be the root of an inflated fragment_companies layout.
   */
  public static FragmentCompaniesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCompaniesBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this class.
    return (FragmentCompaniesBinding)bind(component, view, R.layout.fragment_companies);
  }
}
