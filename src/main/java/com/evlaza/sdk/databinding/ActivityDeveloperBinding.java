/*
 * Holds typed references to the views of the activity_developer layout and offers static ways to
 * obtain them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_developer, and every bind overload ends in ViewDataBinding.bind with that same
 * layout id. A concrete subclass finds each view in the inflated tree and passes it to the
 * constructor, which stores it in a final field. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward it, so both paths inflate in the same way.
 */
package com.evlaza.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.R;

public abstract class ActivityDeveloperBinding extends ViewDataBinding {
  @NonNull
  public final TextView adTestTools;

  @NonNull
  public final TextView adYkyInclude;

  @NonNull
  public final TextView bannerAd;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView interstitialAd;

  @NonNull
  public final TextView interstitialAdStatus;

  @NonNull
  public final TextView interstitialAdTT;

  @NonNull
  public final TextView interstitialAdYky;

  @NonNull
  public final TextView mrecAd;

  @NonNull
  public final FrameLayout mrecContainer;

  @NonNull
  public final TextView rewardAd;

  @NonNull
  public final TextView rewardAdStatus;

  @NonNull
  public final TextView rewardAdTT;

  @NonNull
  public final TextView rewardAdYky;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView umengDevice;

  /**
   * _localFieldCount tells the base class how many observable fields it must watch; the subclass
   * shown passes 0. The view parameters come in alphabetical field order, not layout order, so a
   * subclass must put each found view in the matching parameter position.
   */
  public ActivityDeveloperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adTestTools, TextView adYkyInclude, TextView bannerAd, FrameLayout bannerContainer,
      TextView interstitialAd, TextView interstitialAdStatus, TextView interstitialAdTT,
      TextView interstitialAdYky, TextView mrecAd, FrameLayout mrecContainer, TextView rewardAd,
      TextView rewardAdStatus, TextView rewardAdTT, TextView rewardAdYky, Toolbar toolbar,
      TextView umengDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adTestTools = adTestTools;
    this.adYkyInclude = adYkyInclude;
    this.bannerAd = bannerAd;
    this.bannerContainer = bannerContainer;
    this.interstitialAd = interstitialAd;
    this.interstitialAdStatus = interstitialAdStatus;
    this.interstitialAdTT = interstitialAdTT;
    this.interstitialAdYky = interstitialAdYky;
    this.mrecAd = mrecAd;
    this.mrecContainer = mrecContainer;
    this.rewardAd = rewardAd;
    this.rewardAdStatus = rewardAdStatus;
    this.rewardAdTT = rewardAdTT;
    this.rewardAdYky = rewardAdYky;
    this.toolbar = toolbar;
    this.umengDevice = umengDevice;
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component so this overload and the deprecated one produce the same
    // result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, null, false, component);
  }

  @NonNull
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the same as the one-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, but the binding still wraps the
    // layout's own root view.
    return ViewDataBinding.<ActivityDeveloperBinding>inflateInternal(inflater, R.layout.activity_developer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeveloperBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeveloperBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding type to build for the view; the cast holds only
    // when that view was inflated from activity_developer.
    return (ActivityDeveloperBinding)bind(component, view, R.layout.activity_developer);
  }
}
