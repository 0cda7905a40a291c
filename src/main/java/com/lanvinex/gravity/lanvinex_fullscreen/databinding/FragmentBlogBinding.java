/*
 * Gives typed, final references to the back button, recent-articles list, pager and tab strip of
 * R.layout.fragment_blog. It also offers static factories that either inflate that layout or
 * attach to a view that is already inflated. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.fragment_blog, which return the concrete binding chosen
 * for that layout. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

/**
 * Typed handle on the views with an id in R.layout.fragment_blog.
 */
public abstract class FragmentBlogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final RecyclerView recyclerViewLastArticlesBlog;

  @NonNull
  public final ViewPager2 viewPagerBlog;

  @NonNull
  public final TabLayout viewPagerTabCategoriesBlog;

  /**
   * Only stores the views it is given, so a subclass must pass them already looked up and cast.
   * The local field count goes unchanged to ViewDataBinding, which sizes its observer slots from
   * it.
   */
  protected FragmentBlogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, RecyclerView recyclerViewLastArticlesBlog, ViewPager2 viewPagerBlog, TabLayout viewPagerTabCategoriesBlog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.recyclerViewLastArticlesBlog = recyclerViewLastArticlesBlog;
    this.viewPagerBlog = viewPagerBlog;
    this.viewPagerTabCategoriesBlog = viewPagerTabCategoriesBlog;
  }

  /**
   * With attachToRoot true the new layout is added to root. Otherwise root only supplies layout
   * parameters, and it may be null.
   */
  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBlogBinding>inflateInternal(inflater, R.layout.fragment_blog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attachment, so the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentBlogBinding>inflateInternal(inflater, R.layout.fragment_blog, null, false, component);
  }

  public static FragmentBlogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBlogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_blog layout for the binding found for it
    // to have this type.
    return (FragmentBlogBinding)bind(component, view, R.layout.fragment_blog);
  }
}
