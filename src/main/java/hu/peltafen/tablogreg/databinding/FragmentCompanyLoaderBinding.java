/*
 * Gives typed access to the views of the company loader layout, with one final field per view that
 * has an id, plus a bindable view model slot whose refresh logic a subclass supplies through
 * setVm. Every static inflate and bind overload ends in ViewDataBinding. Each one either inflates
 * R.layout.fragment_company_loader fresh or wraps a view that is already inflated. The overloads
 * without a component argument pass DataBindingUtil's default component. A caller gets an instance
 * from one factory, then calls setVm so the subclass can push view model data into the views.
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
import hu.peltafen.tablogreg.view.loader.CompanyLoaderViewModel;

public abstract class FragmentCompanyLoaderBinding extends ViewDataBinding {
  /**
   * Holds the current view model; the subclass's setVm writes it and getVm reads it back, so it is
   * null until setVm is first called.
   */
  @Bindable
  protected CompanyLoaderViewModel mVm;

  @NonNull
  public final RelativeLayout checkFiveContainer;

  @NonNull
  public final ImageView checkFiveImage;

  @NonNull
  public final RelativeLayout checkFourContainer;

  @NonNull
  public final ImageView checkFourImage;

  @NonNull
  public final RelativeLayout checkOneContainer;

  @NonNull
  public final ImageView checkOneImage;

  @NonNull
  public final RelativeLayout checkThreeContainer;

  @NonNull
  public final ImageView checkThreeImage;

  @NonNull
  public final RelativeLayout checkTwoContainer;

  @NonNull
  public final ImageView checkTwoImage;

  @NonNull
  public final RelativeLayout container;

  /**
   * Only view here whose content follows the view model: the implementing subclass writes the
   * model's progress label text into it.
   */
  @NonNull
  public final AppCompatTextView progressLabel;

  @NonNull
  public final ImageView splashBg;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Receives each view, already located by the subclass, and stores it once; _localFieldCount
   * tells the base class how many observable fields the subclass will watch.
   */
  protected FragmentCompanyLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout checkFiveContainer, ImageView checkFiveImage,
      RelativeLayout checkFourContainer, ImageView checkFourImage,
      RelativeLayout checkOneContainer, ImageView checkOneImage,
      RelativeLayout checkThreeContainer, ImageView checkThreeImage,
      RelativeLayout checkTwoContainer, ImageView checkTwoImage, RelativeLayout container,
      AppCompatTextView progressLabel, ImageView splashBg, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkFiveContainer = checkFiveContainer;
    this.checkFiveImage = checkFiveImage;
    this.checkFourContainer = checkFourContainer;
    this.checkFourImage = checkFourImage;
    this.checkOneContainer = checkOneContainer;
    this.checkOneImage = checkOneImage;
    this.checkThreeContainer = checkThreeContainer;
    this.checkThreeImage = checkThreeImage;
    this.checkTwoContainer = checkTwoContainer;
    this.checkTwoImage = checkTwoImage;
    this.container = container;
    this.progressLabel = progressLabel;
    this.splashBg = splashBg;
    this.title = title;
  }

  /**
   * Implementations must store the model in mVm and schedule a rebind; null is accepted.
   */
  public abstract void setVm(@Nullable CompanyLoaderViewModel vm);

  @Nullable
  public CompanyLoaderViewModel getVm() {
    return mVm;
  }

  /**
   * Inflates under root and attaches only when attachToRoot is true, using the default binding
   * component.
   */
  @NonNull
  public static FragmentCompanyLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_loader, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly.
    return ViewDataBinding.<FragmentCompanyLoaderBinding>inflateInternal(inflater, R.layout.fragment_company_loader, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentCompanyLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_company_loader, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCompanyLoaderBinding>inflateInternal(inflater, R.layout.fragment_company_loader, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default binding component.
   */
  @NonNull
  public static FragmentCompanyLoaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentCompanyLoaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding for the given layout id over view, so the cast holds only
    // when view was inflated from fragment_company_loader.
    return (FragmentCompanyLoaderBinding)bind(component, view, R.layout.fragment_company_loader);
  }
}
