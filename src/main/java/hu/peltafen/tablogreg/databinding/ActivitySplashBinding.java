/*
 * Holds typed references to three views of the activity_splash layout and a splash view model. The
 * static inflate and bind factories all target the same layout resource and leave construction to
 * ViewDataBinding. The model is only stored and returned, because the implementing subclass binds
 * nothing from it.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;
import hu.peltafen.tablogreg.view.splash.SplashViewModel;

/**
 * Abstract so that setVm is supplied by the implementing subclass.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout inputInnerContainer;

  @NonNull
  public final AppCompatTextView placeholderLabel;

  @NonNull
  public final ImageView splashBg;

  /**
   * The model last passed to setVm, or null; the implementing subclass never reads it during a
   * rebind.
   */
  @Bindable
  protected SplashViewModel mVm;

  /**
   * Views arrive in the order input container, placeholder label, background image.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inputInnerContainer, AppCompatTextView placeholderLabel, ImageView splashBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputInnerContainer = inputInnerContainer;
    this.placeholderLabel = placeholderLabel;
    this.splashBg = splashBg;
  }

  /**
   * Implemented by the subclass, which only stores the model.
   */
  public abstract void setVm(@Nullable SplashViewModel vm);

  @Nullable
  public SplashViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; attachToRoot true adds the inflated root to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_splash and returns its binding cast to this type.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    // Binds views already inflated from this layout instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class to construct for the view.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
