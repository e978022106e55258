/*
 * Holds typed references to every view in the dialog_printer layout and offers static factories
 * that inflate that layout or attach to an already inflated copy of it. Each inflate or bind call
 * ends in a ViewDataBinding helper that returns the concrete binding for the layout id, whose
 * constructor hands the located views to the protected constructor here, where the final fields
 * are set once. The layout declares no variables, so the binding keeps no state beyond these view
 * references. Callers read the fields to attach listeners, adapters and text themselves.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hu.peltafen.tablogreg.R;

public abstract class DialogPrinterBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView paperSizeTitleLabel;

  @NonNull
  public final ProgressBar printProgress;

  @NonNull
  public final ConstraintLayout printerContainer;

  @NonNull
  public final AppCompatButton printerDeleteAction;

  @NonNull
  public final AppCompatTextView printerNameLabel;

  @NonNull
  public final AppCompatTextView printerNameValue;

  /**
   * The paired-device list and the paper-size list are separate RecyclerViews, and nothing here
   * gives either one an adapter or layout manager, so the caller must set both.
   */
  @NonNull
  public final RecyclerView printerPairedDevicesRecyclerview;

  @NonNull
  public final RecyclerView printerPaperSizeRecyclerview;

  @NonNull
  public final AppCompatTextView printerSerialNumberLabel;

  @NonNull
  public final AppCompatTextView printerSerialNumberValue;

  @NonNull
  public final ConstraintLayout printerSetupContainer;

  @NonNull
  public final AppCompatTextView printerSetupNoDeviceLabel;

  @NonNull
  public final AppCompatImageView printerSetupRefreshAction;

  @NonNull
  public final AppCompatTextView printerSetupSubtitleLabel;

  @NonNull
  public final AppCompatTextView printerSetupTitleLabel;

  @NonNull
  public final AppCompatTextView printerStateDetailLabel;

  @NonNull
  public final AppCompatTextView printerStateDetailValue;

  @NonNull
  public final AppCompatTextView printerStateLabel;

  @NonNull
  public final AppCompatButton printerTestAction;

  @NonNull
  public final AppCompatTextView titleLabel;

  /**
   * Views after _localFieldCount arrive in the same order as the fields and are stored unchanged.
   * A subclass that passes two views of the same type in the wrong order, such as two
   * AppCompatTextView labels, would swap those fields without any error.
   */
  protected DialogPrinterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, AppCompatTextView paperSizeTitleLabel, ProgressBar printProgress,
      ConstraintLayout printerContainer, AppCompatButton printerDeleteAction,
      AppCompatTextView printerNameLabel, AppCompatTextView printerNameValue,
      RecyclerView printerPairedDevicesRecyclerview, RecyclerView printerPaperSizeRecyclerview,
      AppCompatTextView printerSerialNumberLabel, AppCompatTextView printerSerialNumberValue,
      ConstraintLayout printerSetupContainer, AppCompatTextView printerSetupNoDeviceLabel,
      AppCompatImageView printerSetupRefreshAction, AppCompatTextView printerSetupSubtitleLabel,
      AppCompatTextView printerSetupTitleLabel, AppCompatTextView printerStateDetailLabel,
      AppCompatTextView printerStateDetailValue, AppCompatTextView printerStateLabel,
      AppCompatButton printerTestAction, AppCompatTextView titleLabel) {
    // The base class records the binding component, the root view and the number of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.paperSizeTitleLabel = paperSizeTitleLabel;
    this.printProgress = printProgress;
    this.printerContainer = printerContainer;
    this.printerDeleteAction = printerDeleteAction;
    this.printerNameLabel = printerNameLabel;
    this.printerNameValue = printerNameValue;
    this.printerPairedDevicesRecyclerview = printerPairedDevicesRecyclerview;
    this.printerPaperSizeRecyclerview = printerPaperSizeRecyclerview;
    this.printerSerialNumberLabel = printerSerialNumberLabel;
    this.printerSerialNumberValue = printerSerialNumberValue;
    this.printerSetupContainer = printerSetupContainer;
    this.printerSetupNoDeviceLabel = printerSetupNoDeviceLabel;
    this.printerSetupRefreshAction = printerSetupRefreshAction;
    this.printerSetupSubtitleLabel = printerSetupSubtitleLabel;
    this.printerSetupTitleLabel = printerSetupTitleLabel;
    this.printerStateDetailLabel = printerStateDetailLabel;
    this.printerStateDetailValue = printerStateDetailValue;
    this.printerStateLabel = printerStateLabel;
    this.printerTestAction = printerTestAction;
    this.titleLabel = titleLabel;
  }

  /**
   * Uses the default binding component; root supplies layout parameters and, when attachToRoot is
   * true, becomes the parent of the inflated view.
   */
  @NonNull
  public static DialogPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_printer through the data binding machinery and
    // returns its binding, typed by the explicit type argument.
    return ViewDataBinding.<DialogPrinterBinding>inflateInternal(inflater, R.layout.dialog_printer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static DialogPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static DialogPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false match the one-argument inflate: the view is created detached.
    return ViewDataBinding.<DialogPrinterBinding>inflateInternal(inflater, R.layout.dialog_printer, null, false, component);
  }

  /**
   * Use when the layout was inflated elsewhere; view must be the root of a dialog_printer layout.
   */
  public static DialogPrinterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static DialogPrinterBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding for the layout id, so the cast
    // narrows it to this type.
    return (DialogPrinterBinding)bind(component, view, R.layout.dialog_printer);
  }
}
