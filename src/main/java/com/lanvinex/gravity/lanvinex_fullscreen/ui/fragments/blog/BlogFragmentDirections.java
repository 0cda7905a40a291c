/*
 * Supplies the navigation action from the blog screen to the blog detail screen.
 */
package com.lanvinex.gravity.lanvinex_fullscreen.ui.fragments.blog;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lanvinex.gravity.lanvinex_fullscreen.R;

public class BlogFragmentDirections {
  private BlogFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBlogFragmentToDetailBlogFragment() {
    // The returned directions carry only the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_blogFragment_to_detailBlogFragment);
  }
}
