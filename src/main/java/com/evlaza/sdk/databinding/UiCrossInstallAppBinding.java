/*
 * Data binding base class for the cross-install card layout. It holds the five id views as final
 * fields that a generated subclass passes to the constructor. The inflate and bind statics all
 * resolve to the one layout resource and return this type. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.evlaza.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.R;
import com.evlaza.sdk.common.widget.customview.UrlImageView;

/**
 * Base binding for R.layout.ui_cross_install_app, the cross-install ad card; each field is a view
 * with an id in that layout.
 */
public abstract class UiCrossInstallAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView desc;

  /**
   * A UrlImageView, so the card's icon and image are loaded from URLs through setImageURI(String).
   */
  @NonNull
  public final UrlImageView icon;

  @NonNull
  public final UrlImageView image;

  @NonNull
  public final TextView name;

  /**
   * The subclass maps each view from the inflated layout; a wrong view passed here puts the wrong
   * type behind a field.
   */
  public UiCrossInstallAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, TextView desc, UrlImageView icon, UrlImageView image, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.desc = desc;
    this.icon = icon;
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static UiCrossInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiCrossInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent, LayoutInflater ignores the root element's layout_ attributes.
    return ViewDataBinding.<UiCrossInstallAppBinding>inflateInternal(inflater, R.layout.ui_cross_install_app, null, false, component);
  }

  @NonNull
  public static UiCrossInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the card is added to root straight away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiCrossInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UiCrossInstallAppBinding>inflateInternal(inflater, R.layout.ui_cross_install_app, root, attachToRoot, component);
  }

  @NonNull
  public static UiCrossInstallAppBinding bind(@NonNull View view) {
    // Use on a view already inflated from this layout, for example an item view being reused.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiCrossInstallAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from ui_cross_install_app.
    return (UiCrossInstallAppBinding)bind(component, view, R.layout.ui_cross_install_app);
  }
}
