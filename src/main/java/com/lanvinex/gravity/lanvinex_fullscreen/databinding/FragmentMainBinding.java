/*
 * Gives typed access to the eight id-bearing views of the main layout: five buttons, a text view
 * serving as the explore control, a tutorial LinearLayout and a tutorial RecyclerView. Static
 * factories either inflate R.layout.fragment_main or wrap a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default one and delegate to the
 * deprecated overloads, which pass the layout id to ViewDataBinding. FragmentMainBindingImpl
 * supplies the views to the protected constructor.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_main.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAccess;

  /**
   * Typed as TextView, not Button, so code that expects a Button here needs a different type or a
   * cast.
   */
  @NonNull
  public final TextView btnExplore;

  @NonNull
  public final Button btnSignInTutorial;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final Button btnSignUpFb;

  /**
   * Comes from btn_signup_tutorial, which is a different id from the btn_sign_up behind btnSignUp.
   * The two field names differ only in letter case.
   */
  @NonNull
  public final Button btnSignupTutorial;

  @NonNull
  public final LinearLayout llTutorialMain;

  @NonNull
  public final RecyclerView recyclerViewTutorial;

  /**
   * The eight views arrive in alphabetical field order and are stored without checks.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAccess, TextView btnExplore, Button btnSignInTutorial, Button btnSignUp, Button btnSignUpFb, Button btnSignupTutorial, LinearLayout llTutorialMain, RecyclerView recyclerViewTutorial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccess = btnAccess;
    this.btnExplore = btnExplore;
    this.btnSignInTutorial = btnSignInTutorial;
    this.btnSignUp = btnSignUp;
    this.btnSignUpFb = btnSignUpFb;
    this.btnSignupTutorial = btnSignupTutorial;
    this.llTutorialMain = llTutorialMain;
    this.recyclerViewTutorial = recyclerViewTutorial;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, then takes the same inflateInternal path as
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false. The caller must attach the root
    // itself.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
