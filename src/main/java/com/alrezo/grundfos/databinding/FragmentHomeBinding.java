/*
 * Declares the binding for the home fragment's layout. It holds a final, non-null reference for
 * each view with an id, and two bindable variables: the string fullDate and the boolean
 * backArrowVisibility. Subclasses implement the setters, and the getters here read back whatever
 * the setters stored. The static inflate and bind methods build or attach a binding for
 * R.layout.fragment_home through DataBindingUtil. When no binding component is passed, they fall
 * back to the default one.
 */
package com.alrezo.grundfos.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrezo.grundfos.R;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final WebView homeWebView;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View noInternetView;

  @NonNull
  public final LinearLayout rlHeader;

  @NonNull
  public final RelativeLayout rlWebView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtBackButton;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDay;

  @NonNull
  public final TextView txtNotificationDesc;

  @NonNull
  public final TextView txtNotificationIcon;

  @NonNull
  public final TextView txtNotificationMessage;

  @NonNull
  public final TextView txtNotificationTime;

  @NonNull
  public final TextView txtNotificationType;

  @NonNull
  public final TextView txtOpinionDesc;

  @NonNull
  public final TextView txtOpinionIcon;

  @NonNull
  public final TextView txtOpinionMessage1;

  @NonNull
  public final TextView txtOpinionMessage2;

  @NonNull
  public final TextView txtOpinionName;

  @NonNull
  public final TextView txtOpinionType;

  @NonNull
  public final TextView txtViewMore;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until setFullDate is called.
   */
  @Bindable
  protected String mFullDate;

  /**
   * False until setBackArrowVisibility is called, as for any unset boolean field.
   */
  @Bindable
  protected boolean mBackArrowVisibility;

  /**
   * _localFieldCount goes to the parent unchanged. Each view is stored exactly as passed, so
   * subclasses must supply them in this parameter order.
   */
  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView homeWebView, LinearLayout llBottomLayout, NestedScrollView nestedScrollView,
      View noInternetView, LinearLayout rlHeader, RelativeLayout rlWebView,
      SwipeRefreshLayout swipeRefresh, TextView txtBackButton, TextView txtDate, TextView txtDay,
      TextView txtNotificationDesc, TextView txtNotificationIcon, TextView txtNotificationMessage,
      TextView txtNotificationTime, TextView txtNotificationType, TextView txtOpinionDesc,
      TextView txtOpinionIcon, TextView txtOpinionMessage1, TextView txtOpinionMessage2,
      TextView txtOpinionName, TextView txtOpinionType, TextView txtViewMore, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeWebView = homeWebView;
    this.llBottomLayout = llBottomLayout;
    this.nestedScrollView = nestedScrollView;
    this.noInternetView = noInternetView;
    this.rlHeader = rlHeader;
    this.rlWebView = rlWebView;
    this.swipeRefresh = swipeRefresh;
    this.txtBackButton = txtBackButton;
    this.txtDate = txtDate;
    this.txtDay = txtDay;
    this.txtNotificationDesc = txtNotificationDesc;
    this.txtNotificationIcon = txtNotificationIcon;
    this.txtNotificationMessage = txtNotificationMessage;
    this.txtNotificationTime = txtNotificationTime;
    this.txtNotificationType = txtNotificationType;
    this.txtOpinionDesc = txtOpinionDesc;
    this.txtOpinionIcon = txtOpinionIcon;
    this.txtOpinionMessage1 = txtOpinionMessage1;
    this.txtOpinionMessage2 = txtOpinionMessage2;
    this.txtOpinionName = txtOpinionName;
    this.txtOpinionType = txtOpinionType;
    this.txtViewMore = txtViewMore;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must assign mFullDate so getFullDate returns the new value.
   */
  public abstract void setFullDate(@Nullable String FullDate);

  @Nullable
  public String getFullDate() {
    return mFullDate;
  }

  /**
   * The parameter is a primitive, so the value cannot be cleared to null, only set to true or
   * false.
   */
  public abstract void setBackArrowVisibility(boolean BackArrowVisibility);

  /**
   * Returns the stored field as is; it is false before any call to the setter.
   */
  public boolean getBackArrowVisibility() {
    return mBackArrowVisibility;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root; when false, root only
    // supplies layout params.
    return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
  }

  @Nullable
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return (FragmentHomeBinding)DataBindingUtil.<FragmentHomeBinding>inflate(inflater, R.layout.fragment_home, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_home, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells the parent which binding to produce for the view; the cast narrows the
    // result to this type.
    return (FragmentHomeBinding)bind(bindingComponent, view, R.layout.fragment_home);
  }
}
