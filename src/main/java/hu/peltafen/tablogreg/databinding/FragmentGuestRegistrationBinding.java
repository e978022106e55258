/*
 * Holds typed references to the views of the fragment_guest_registration layout, plus one
 * GuestRegistrationViewModel, so screen code can reach inputs and labels without findViewById
 * lookups. The static inflate and bind factories lead to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which return an instance for that layout resource. The constructor stores
 * every view once in a final field. The view model goes in through the abstract setVm, which a
 * concrete subclass implements, and comes back out through getVm. Create the binding through a
 * factory before using any field.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.guestreg.GuestRegistrationViewModel;

public abstract class FragmentGuestRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout backAction;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatTextView backLabel;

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
  public final AppCompatTextView mainWelcomeTitle;

  /**
   * pageCounter1 and pageCounter2 follow the same shape: a RelativeLayout holding an ImageView
   * background and an AppCompatTextView label.
   */
  @NonNull
  public final RelativeLayout pageCounter1;

  @NonNull
  public final ImageView pageCounter1Bg;

  @NonNull
  public final AppCompatTextView pageCounter1Label;

  @NonNull
  public final RelativeLayout pageCounter2;

  @NonNull
  public final ImageView pageCounter2Bg;

  @NonNull
  public final AppCompatTextView pageCounter2Label;

  @NonNull
  public final RelativeLayout pageCounterContainer;

  @NonNull
  public final AppCompatTextView placeholderLabel;

  @NonNull
  public final RelativeLayout regFlowTitle;

  @NonNull
  public final CardView regFormCardBg;

  @NonNull
  public final ImageView regHintImage;

  @NonNull
  public final LinearLayout regHintLlContainer;

  @NonNull
  public final ImageView regInputArrow;

  /**
   * The five AppCompatEditText inputs (Comment, Company, Firstname, Host, Lastname) come in
   * triples, each with a RelativeLayout container and an ImageView icon. Adding an input means
   * adding all three fields, three constructor parameters and three assignments, in matching
   * positions.
   */
  @NonNull
  public final AppCompatEditText regInputComment;

  @NonNull
  public final RelativeLayout regInputCommentContainer;

  @NonNull
  public final ImageView regInputCommentIcon;

  @NonNull
  public final AppCompatEditText regInputCompany;

  @NonNull
  public final RelativeLayout regInputCompanyContainer;

  @NonNull
  public final ImageView regInputCompanyIcon;

  @NonNull
  public final AppCompatEditText regInputFirstname;

  @NonNull
  public final RelativeLayout regInputFirstnameContainer;

  @NonNull
  public final ImageView regInputFirstnameIcon;

  @NonNull
  public final AppCompatEditText regInputHost;

  @NonNull
  public final RelativeLayout regInputHostContainer;

  @NonNull
  public final ImageView regInputHostIcon;

  @NonNull
  public final AppCompatEditText regInputLastname;

  @NonNull
  public final RelativeLayout regInputLastnameContainer;

  @NonNull
  public final ImageView regInputLastnameIcon;

  @NonNull
  public final RelativeLayout regInputNextAction;

  @NonNull
  public final ImageView regInputNextBg;

  @NonNull
  public final ImageView topLeftDesignBg;

  @NonNull
  public final RelativeLayout topLeftDesignLogo;

  @Bindable
  protected GuestRegistrationViewModel mVm;

  /**
   * Parameter order is positional and must match the order in which the caller passes the views.
   * Swapping two views of the same type, such as two ImageViews, would compile but bind the wrong
   * widget.
   */
  protected FragmentGuestRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout backAction, ImageView backImage, AppCompatTextView backLabel, ImageView background,
      RelativeLayout container, LinearLayout container11, AppCompatTextView hintLabel,
      RelativeLayout inputContainer, LinearLayout inputInnerContainer, AppCompatTextView mainWelcomeTitle,
      RelativeLayout pageCounter1, ImageView pageCounter1Bg, AppCompatTextView pageCounter1Label,
      RelativeLayout pageCounter2, ImageView pageCounter2Bg, AppCompatTextView pageCounter2Label,
      RelativeLayout pageCounterContainer, AppCompatTextView placeholderLabel,
      RelativeLayout regFlowTitle, CardView regFormCardBg, ImageView regHintImage,
      LinearLayout regHintLlContainer, ImageView regInputArrow, AppCompatEditText regInputComment,
      RelativeLayout regInputCommentContainer, ImageView regInputCommentIcon,
      AppCompatEditText regInputCompany, RelativeLayout regInputCompanyContainer,
      ImageView regInputCompanyIcon, AppCompatEditText regInputFirstname,
      RelativeLayout regInputFirstnameContainer, ImageView regInputFirstnameIcon,
      AppCompatEditText regInputHost, RelativeLayout regInputHostContainer,
      ImageView regInputHostIcon, AppCompatEditText regInputLastname,
      RelativeLayout regInputLastnameContainer, ImageView regInputLastnameIcon,
      RelativeLayout regInputNextAction, ImageView regInputNextBg, ImageView topLeftDesignBg,
      RelativeLayout topLeftDesignLogo) {
    // _localFieldCount goes to ViewDataBinding so it can size its tracking of observed local
    // fields. The base must be set up before any field here is used.
    super(_bindingComponent, _root, _localFieldCount);
    this.backAction = backAction;
    this.backImage = backImage;
    this.backLabel = backLabel;
    this.background = background;
    this.container = container;
    this.container11 = container11;
    this.hintLabel = hintLabel;
    this.inputContainer = inputContainer;
    this.inputInnerContainer = inputInnerContainer;
    this.mainWelcomeTitle = mainWelcomeTitle;
    this.pageCounter1 = pageCounter1;
    this.pageCounter1Bg = pageCounter1Bg;
    this.pageCounter1Label = pageCounter1Label;
    this.pageCounter2 = pageCounter2;
    this.pageCounter2Bg = pageCounter2Bg;
    this.pageCounter2Label = pageCounter2Label;
    this.pageCounterContainer = pageCounterContainer;
    this.placeholderLabel = placeholderLabel;
    this.regFlowTitle = regFlowTitle;
    this.regFormCardBg = regFormCardBg;
    this.regHintImage = regHintImage;
    this.regHintLlContainer = regHintLlContainer;
    this.regInputArrow = regInputArrow;
    this.regInputComment = regInputComment;
    this.regInputCommentContainer = regInputCommentContainer;
    this.regInputCommentIcon = regInputCommentIcon;
    this.regInputCompany = regInputCompany;
    this.regInputCompanyContainer = regInputCompanyContainer;
    this.regInputCompanyIcon = regInputCompanyIcon;
    this.regInputFirstname = regInputFirstname;
    this.regInputFirstnameContainer = regInputFirstnameContainer;
    this.regInputFirstnameIcon = regInputFirstnameIcon;
    this.regInputHost = regInputHost;
    this.regInputHostContainer = regInputHostContainer;
    this.regInputHostIcon = regInputHostIcon;
    this.regInputLastname = regInputLastname;
    this.regInputLastnameContainer = regInputLastnameContainer;
    this.regInputLastnameIcon = regInputLastnameIcon;
    this.regInputNextAction = regInputNextAction;
    this.regInputNextBg = regInputNextBg;
    this.topLeftDesignBg = topLeftDesignBg;
    this.topLeftDesignLogo = topLeftDesignLogo;
  }

  /**
   * Accepts null, which leaves the binding with no model. Expressions in the layout that depend on
   * vm then have no data source.
   */
  public abstract void setVm(@Nullable GuestRegistrationViewModel vm);

  @Nullable
  public GuestRegistrationViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default DataBindingComponent, which may be null if none was registered. With
   * attachToRoot false, root only supplies layout parameters, and the caller must add getRoot() to
   * a parent itself.
   */
  @NonNull
  public static FragmentGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_guest_registration into root according to
    // attachToRoot, then binds the resulting view tree. The generic type argument fixes the result
    // as this binding type.
    return ViewDataBinding.<FragmentGuestRegistrationBinding>inflateInternal(inflater, R.layout.fragment_guest_registration, root, attachToRoot, component);
  }

  /**
   * Single-argument form for a view with no parent yet, such as one that will be placed later.
   */
  @NonNull
  public static FragmentGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentGuestRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attachToRoot. The inflated root therefore receives no
    // layout parameters from a parent, so sizing must come from wherever it is added.
    return ViewDataBinding.<FragmentGuestRegistrationBinding>inflateInternal(inflater, R.layout.fragment_guest_registration, null, false, component);
  }

  /**
   * Binds a view that already exists rather than inflating a new one, again using the default
   * component.
   */
  @NonNull
  public static FragmentGuestRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated use {@link DataBindingUtil#bind(View, DataBindingComponent)}
   */
  @Deprecated
  @NonNull
  public static FragmentGuestRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_guest_registration, since that layout
    // id is what the base bind call uses to look up the binding. A view from another layout would
    // not yield this type.
    return (FragmentGuestRegistrationBinding)bind(component, view, R.layout.fragment_guest_registration);
  }
}
