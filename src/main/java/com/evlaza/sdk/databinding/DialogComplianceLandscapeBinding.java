/*
 * Holds typed references to the seven views of the dialog_compliance_landscape layout, with the
 * same field names and types as DialogComplianceBinding. It is a separate type rather than a
 * subtype of that class, so code written against one cannot accept the other. Static inflate
 * overloads end in inflateInternal with R.layout.dialog_compliance_landscape, and bind overloads
 * end in ViewDataBinding.bind with that id.
 */
package com.evlaza.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evlaza.sdk.R;
import com.evlaza.sdk.common.widget.customview.ShapeTextView;

public abstract class DialogComplianceLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnAgree;

  @NonNull
  public final ShapeTextView btnDisagree;

  @NonNull
  public final TextView content;

  @NonNull
  public final ShapeTextView hint;

  @NonNull
  public final ScrollView rlContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userAgreement;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. Each view argument
   * is stored unchanged in the field of the same name.
   */
  public DialogComplianceLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeTextView btnAgree, ShapeTextView btnDisagree, TextView content,
      ShapeTextView hint, ScrollView rlContent, TextView title, TextView userAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.content = content;
    this.hint = hint;
    this.rlContent = rlContent;
    this.title = title;
    this.userAgreement = userAgreement;
  }

  @NonNull
  public static DialogComplianceLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and delegates, so this overload inflates like the deprecated
    // one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComplianceLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree that the caller must attach.
    return ViewDataBinding.<DialogComplianceLandscapeBinding>inflateInternal(inflater, R.layout.dialog_compliance_landscape, null, false, component);
  }

  @NonNull
  public static DialogComplianceLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComplianceLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding wraps the
    // layout's own root.
    return ViewDataBinding.<DialogComplianceLandscapeBinding>inflateInternal(inflater, R.layout.dialog_compliance_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static DialogComplianceLandscapeBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogComplianceLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding type, and the cast holds only for a view inflated from
    // dialog_compliance_landscape.
    return (DialogComplianceLandscapeBinding)bind(component, view, R.layout.dialog_compliance_landscape);
  }
}
