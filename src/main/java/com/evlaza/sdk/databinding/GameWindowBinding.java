/*
 * Holds typed references to the nine views of the game_window layout: three FrameLayout, three
 * RelativeLayout, one TextView, one RoundedImageView and one ShapedFrameLayout. Static inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.game_window, and bind overloads
 * end in ViewDataBinding.bind with that id. A concrete subclass finds each view and passes it to
 * the constructor, which stores it in the final field of the same name.
 */
package com.evlaza.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evlaza.sdk.R;
import com.evlaza.sdk.common.widget.customview.ShapedFrameLayout;

public abstract class GameWindowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final RelativeLayout bottomLogo;

  @NonNull
  public final RelativeLayout gameWindow;

  /**
   * RoundedImageView comes from the com.makeramen.roundedimageview library, not from the platform.
   */
  @NonNull
  public final RoundedImageView logo;

  @NonNull
  public final FrameLayout mrecContainer;

  /**
   * Typed as the ShapedFrameLayout view class, so a layout that declares nativeAd as a different
   * class fails when it is cast to this field.
   */
  @NonNull
  public final ShapedFrameLayout nativeAd;

  @NonNull
  public final FrameLayout splashContainer;

  @NonNull
  public final RelativeLayout splashLayout;

  /**
   * _localFieldCount is how many observable fields the base class watches. The view parameters are
   * in alphabetical field order, so a subclass must match each located view to its position.
   */
  public GameWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, TextView appName, RelativeLayout bottomLogo, RelativeLayout gameWindow,
      RoundedImageView logo, FrameLayout mrecContainer, ShapedFrameLayout nativeAd,
      FrameLayout splashContainer, RelativeLayout splashLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.appName = appName;
    this.bottomLogo = bottomLogo;
    this.gameWindow = gameWindow;
    this.logo = logo;
    this.mrecContainer = mrecContainer;
    this.nativeAd = nativeAd;
    this.splashContainer = splashContainer;
    this.splashLayout = splashLayout;
  }

  @NonNull
  public static GameWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil's default component to the deprecated overload, so both inflate in
    // the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, and the caller must add the returned root to its
    // container.
    return ViewDataBinding.<GameWindowBinding>inflateInternal(inflater, R.layout.game_window, null, false, component);
  }

  @NonNull
  public static GameWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, while the binding still wraps
    // game_window's own root view.
    return ViewDataBinding.<GameWindowBinding>inflateInternal(inflater, R.layout.game_window, root, attachToRoot, component);
  }

  @NonNull
  public static GameWindowBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding type is created, and the cast holds only for a view
    // inflated from game_window.
    return (GameWindowBinding)bind(component, view, R.layout.game_window);
  }
}
