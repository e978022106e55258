/*
 * Typed view references and factory methods for the item_company_tile layout: a card tile with an
 * inner container, a logo image, a name label and a check image. The inflate overloads inflate
 * that layout and the bind overloads wrap an existing view. Each goes through ViewDataBinding and
 * casts the result to this type.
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

public abstract class ItemCompanyTileBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView check;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView companyLogoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView companyNameLabel;
    @NonNull
    public final androidx.cardview.widget.CardView tile;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout tileContainer;
    /**
     * Only stores the five views after the base class records the root and observable slot count.
     */
    protected ItemCompanyTileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView check, androidx.appcompat.widget.AppCompatImageView companyLogoImage
        , androidx.appcompat.widget.AppCompatTextView companyNameLabel, androidx.cardview.widget.CardView tile
        , androidx.constraintlayout.widget.ConstraintLayout tileContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.companyLogoImage = companyLogoImage;
        this.companyNameLabel = companyNameLabel;
        this.tile = tile;
        this.tileContainer = tileContainer;
    }

    @NonNull
    public static ItemCompanyTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCompanyTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the tile takes its layout params from root but is not added to
        // it.
        return (ItemCompanyTileBinding)ViewDataBinding.<ItemCompanyTileBinding>inflateInternal(inflater, R.layout.item_company_tile,
            root, attachToRoot, component);
    }
    @NonNull
    public static ItemCompanyTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCompanyTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so no parent layout params are applied.
        return (ItemCompanyTileBinding)ViewDataBinding.<ItemCompanyTileBinding>inflateInternal(inflater, R.layout.item_company_tile, null, false, component);
    }

    public static ItemCompanyTileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCompanyTileBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from item_company_tile instead of creating a new one.
        return (ItemCompanyTileBinding)bind(component, view, R.layout.item_company_tile);
    }
}
