/*
 * Holds typed references to the views of the guest statement layout and a bindable
 * GuestStatementViewModel slot that subclasses fill through setVm. The static inflate and bind
 * methods all target R.layout.fragment_guest_statement. The overloads without a component fall
 * back to DataBindingUtil's default component and delegate to the ones that take it.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.gueststatement.GuestStatementViewModel;

/**
 * Subclasses supply setVm and the binding logic. This class only stores the views it is given.
 */
public abstract class FragmentGuestStatementBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from the mapped layout.
   */
  @NonNull
  public final AppCompatTextView backLabel;

  @NonNull
  public final RelativeLayout backAction;

  @NonNull
  public final ImageView background;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout container11;

  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final LinearLayout inputInnerContainer;

  @NonNull
  public final ImageView regHint;

  @NonNull
  public final LinearLayout regHintLlContainer;

  @NonNull
  public final AppCompatTextView regStatementAcceptLabel;

  @NonNull
  public final AppCompatTextView regStatementNext;

  @NonNull
  public final RelativeLayout regStatementNextAction;

  @NonNull
  public final ImageView regStatementNextBg;

  @NonNull
  public final AppCompatTextView statementLabel;

  @NonNull
  public final NestedScrollView statementScrollview;

  @NonNull
  public final RecyclerView statements;

  @NonNull
  public final ImageView topLeftDesignBg;

  @NonNull
  public final RelativeLayout topLeftDesignLogo;

  /**
   * Written by the subclass's setVm and read by getVm. It is null until a view model is set.
   */
  @Bindable
  protected GuestStatementViewModel mVm;

  /**
   * The parameter order differs from the field declaration order (backAction comes before
   * backLabel), so callers must follow this signature, not the field list.
   */
  protected FragmentGuestStatementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backAction, AppCompatTextView backLabel, ImageView background,
      RelativeLayout container, LinearLayout container11, AppCompatTextView hintLabel,
      RelativeLayout inputContainer, LinearLayout inputInnerContainer, ImageView regHint,
      LinearLayout regHintLlContainer, AppCompatTextView regStatementAcceptLabel,
      AppCompatTextView regStatementNext, RelativeLayout regStatementNextAction,
      ImageView regStatementNextBg, AppCompatTextView statementLabel,
      NestedScrollView statementScrollview, RecyclerView statements, ImageView topLeftDesignBg,
      RelativeLayout topLeftDesignLogo) {
    // _localFieldCount is the number of observable slots the concrete binding may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.backLabel = backLabel;
    this.background = background;
    this.container = container;
    this.container11 = container11;
    this.hintLabel = hintLabel;
    this.inputContainer = inputContainer;
    this.inputInnerContainer = inputInnerContainer;
    this.regHint = regHint;
    this.regHintLlContainer = regHintLlContainer;
    this.regStatementAcceptLabel = regStatementAcceptLabel;
    this.regStatementNext = regStatementNext;
    this.regStatementNextAction = regStatementNextAction;
    this.regStatementNextBg = regStatementNextBg;
    this.statementLabel = statementLabel;
    this.statementScrollview = statementScrollview;
    this.statements = statements;
    this.topLeftDesignBg = topLeftDesignBg;
    this.topLeftDesignLogo = topLeftDesignLogo;
  }

  /**
   * Implementations store vm in mVm and schedule a rebind.
   */
  public abstract void setVm(@Nullable GuestStatementViewModel vm);

  @Nullable
  public GuestStatementViewModel getVm() {
    // Returns null when no view model has been set.
    return mVm;
  }

  @NonNull
  public static FragmentGuestStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflates the layout into parent and, when attachToParent is true, adds the root to it.
    // Returns the binding created for that root.
    return ViewDataBinding.<FragmentGuestStatementBinding>inflateInternal(inflater, R.layout.fragment_guest_statement, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static FragmentGuestStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuestStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing a null parent and false means the root is created detached, so the caller must add
    // it to a container.
    return ViewDataBinding.<FragmentGuestStatementBinding>inflateInternal(inflater, R.layout.fragment_guest_statement, null, false, bindingComponent);
  }

  /**
   * The view must be the root of an inflated fragment_guest_statement layout.
   */
  public static FragmentGuestStatementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestStatementBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for view against the guest statement layout and casts it to
    // this type.
    return (FragmentGuestStatementBinding)bind(bindingComponent, view, R.layout.fragment_guest_statement);
  }
}
