/*
 * Binds ChoosePeopleActivity's title, list and empty-state views from its layout, and routes
 * clicks on the back icon and the title-right text to onViewClicked. Both clickable views are also
 * held in this object, so unbind can remove their listeners after it clears the activity's fields.
 */
package com.zalrabex.hqky.ui.ac_choosepeople;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class ChoosePeopleActivity_ViewBinding implements Unbinder {
  private ChoosePeopleActivity target;

  private View view7f0900ee;

  private View view7f0900ef;

  @UiThread
  public ChoosePeopleActivity_ViewBinding(ChoosePeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePeopleActivity_ViewBinding(final ChoosePeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    view7f0900ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_title_right is bound as a TextView, matching the activity field type; castView throws if
    // the layout's view has a different class.
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight' and method 'onViewClicked'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", TextView.class);
    view7f0900ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listview and lll have no click handlers, so they are only looked up and are not kept in this
    // object.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePeopleActivity target = this.target;
    // Calling unbind twice throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.listview = null;
    target.lll = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were already set to null above.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f0900ef.setOnClickListener(null);
    view7f0900ef = null;
  }
}
