/*
 * Binds HomePageFragment's RecyclerView to its gridview field and clears it on unbind.
 * findRequiredViewAsType throws when the id is missing or has the wrong type.
 */
package com.zalrabex.hqky.ui.ac_main.fr_homepage;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

/**
 * Binds HomePageFragment's grid. It is created by ButterKnife.bind in onCreateView and released by
 * unbind in onDestroyView.
 */
public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  @UiThread
  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridview = null;
  }
}
