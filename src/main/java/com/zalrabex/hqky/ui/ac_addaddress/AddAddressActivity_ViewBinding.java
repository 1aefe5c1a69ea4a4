/*
 * Binds the add-address screen's widgets from a view tree into the activity's fields. It also
 * wires five of them (ivTitleLeft, ccity, switchc, btcommit, btmodfiy) to the activity's single
 * onViewClicked handler. The constructors do every lookup at once on the UI thread, and unbind
 * undoes them later. The view7f… fields keep the clickable views only so unbind can detach their
 * listeners. Non-null target marks the binding as live, so unbind can run only once after
 * construction.
 */
package com.zalrabex.hqky.ui.ac_addaddress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content when this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent. A layout missing any of these ids therefore fails at bind time instead of leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
    target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
    // Kept here rather than read back from target, because unbind nulls the activity fields before
    // it removes the listeners.
    view7f0900ee = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once. The handler tells the five sources apart by
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = Utils.castView(view, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.etname, "field 'etname'");
    target.etname = Utils.castView(view, R.id.etname, "field 'etname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etphone, "field 'etphone'");
    target.etphone = Utils.castView(view, R.id.etphone, "field 'etphone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etcity, "field 'etcity'");
    target.etcity = Utils.castView(view, R.id.etcity, "field 'etcity'", TextView.class);
    // ccity, unlike etcity just above, is clickable and goes to the same handler.
    view = Utils.findRequiredView(source, R.id.ccity, "field 'ccity' and method 'onViewClicked'");
    target.ccity = Utils.castView(view, R.id.ccity, "field 'ccity'", TextView.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etaddress, "field 'etaddress'");
    target.etaddress = Utils.castView(view, R.id.etaddress, "field 'etaddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    // A click listener, not a checked-change listener, so onViewClicked sees user taps only;
    // setChecked calls made in code do not reach it.
    view = Utils.findRequiredView(source, R.id.switchc, "field 'switchc' and method 'onViewClicked'");
    target.switchc = Utils.castView(view, R.id.switchc, "field 'switchc'", Switch.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btcommit, "field 'btcommit' and method 'onViewClicked'");
    target.btcommit = Utils.castView(view, R.id.btcommit, "field 'btcommit'", AppCompatButton.class);
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btmodfiy, "field 'btmodfiy' and method 'onViewClicked'");
    target.btmodfiy = Utils.castView(view, R.id.btmodfiy, "field 'btmodfiy'", AppCompatButton.class);
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleLeft = null;
    target.tvTitle = null;
    target.ivTitleRight = null;
    target.etname = null;
    target.etphone = null;
    target.etcity = null;
    target.ccity = null;
    target.etaddress = null;
    target.tv1 = null;
    target.tv2 = null;
    target.switchc = null;
    target.btcommit = null;
    target.btmodfiy = null;

    // Each anonymous listener holds target, so the listeners are removed to stop the views from
    // keeping the activity reachable.
    view7f0900ee.setOnClickListener(null);
    view7f0900ee = null;
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
  }

  /**
   * Non-null from construction until unbind.
   */
  private AddAddressActivity target;

  private View view7f0900ee;

  private View view7f090079;

  private View view7f0901ae;

  private View view7f090061;

  private View view7f090063;
}
