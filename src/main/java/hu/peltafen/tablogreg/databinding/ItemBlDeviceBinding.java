/*
 * Typed view references and factory methods for the item_bl_device layout: two label/value
 * text-view pairs, a guideline and a select button. The inflate overloads inflate that layout and
 * the bind overloads wrap an already inflated view. Each goes through ViewDataBinding and casts
 * the result to this type, and the subclass supplied at runtime finds the views.
 */
package hu.peltafen.tablogreg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hu.peltafen.tablogreg.R;

/**
 * The views are exposed as final fields, assigned once by the subclass constructor.
 */
public abstract class ItemBlDeviceBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView blDeviceNameLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView blDeviceNameValue;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView blDeviceSerialLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView blDeviceSerialValue;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline midlineGuideline;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton printerSelectAction;
    /**
     * _localFieldCount is the number of observable slots the base class reserves; the subclass
     * passes 0.
     */
    protected ItemBlDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView blDeviceNameLabel, androidx.appcompat.widget.AppCompatTextView blDeviceNameValue
        , androidx.appcompat.widget.AppCompatTextView blDeviceSerialLabel, androidx.appcompat.widget.AppCompatTextView blDeviceSerialValue
        , androidx.constraintlayout.widget.Guideline midlineGuideline, androidx.appcompat.widget.AppCompatButton printerSelectAction
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blDeviceNameLabel = blDeviceNameLabel;
        this.blDeviceNameValue = blDeviceNameValue;
        this.blDeviceSerialLabel = blDeviceSerialLabel;
        this.blDeviceSerialValue = blDeviceSerialValue;
        this.midlineGuideline = midlineGuideline;
        this.printerSelectAction = printerSelectAction;
    }

    @NonNull
    public static ItemBlDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent registered with DataBindingUtil, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the new view is not added
        // to it, which is what list adapters need.
        return (ItemBlDeviceBinding)ViewDataBinding.<ItemBlDeviceBinding>inflateInternal(inflater, R.layout.item_bl_device,
            root, attachToRoot, component);
    }
    @NonNull
    public static ItemBlDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBlDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the item is inflated without parent layout params and stays
        // detached.
        return (ItemBlDeviceBinding)ViewDataBinding.<ItemBlDeviceBinding>inflateInternal(inflater, R.layout.item_bl_device, null, false, component);
    }

    public static ItemBlDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBlDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_bl_device instead of inflating a new one.
        return (ItemBlDeviceBinding)bind(component, view, R.layout.item_bl_device);
    }
}
