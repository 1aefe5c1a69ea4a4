/*
 * Connects a Fragmentzy to its inflated layout. The constructor finds each view by id, stores it
 * in the fragment's fields and wires the commit button to onViewClicked; unbind undoes all of
 * this. Fragmentzy creates it through ButterKnife.bind and calls unbind from onDestroyView.
 */
package com.zalrabex.hqky.ui.ac_invoice.zy;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class Fragmentzy_ViewBinding implements Unbinder {
  private Fragmentzy target;

  /**
   * Kept separately so that unbind can still remove the listener after the fragment's button field
   * is nulled.
   */
  private View btcommitView;

  @UiThread
  public Fragmentzy_ViewBinding(final Fragmentzy target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has a different type, so a layout
    // lacking any of these views fails at bind time.
    target.uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'uname'", EditText.class);
    target.etsbh = Utils.findRequiredViewAsType(source, R.id.etsbh, "field 'etsbh'", EditText.class);
    target.zcdz = Utils.findRequiredViewAsType(source, R.id.zcdz, "field 'zcdz'", EditText.class);
    target.zcdh = Utils.findRequiredViewAsType(source, R.id.zcdh, "field 'zcdh'", EditText.class);
    target.khyh = Utils.findRequiredViewAsType(source, R.id.khyh, "field 'khyh'", EditText.class);
    target.yhzh = Utils.findRequiredViewAsType(source, R.id.yhzh, "field 'yhzh'", EditText.class);
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", EditText.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", EditText.class);
    target.szqy = Utils.findRequiredViewAsType(source, R.id.szqy, "field 'szqy'", EditText.class);
    target.xxdz = Utils.findRequiredViewAsType(source, R.id.xxdz, "field 'xxdz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btcommit, "field 'btcommit' and method 'onViewClicked'");
    target.btcommit = Utils.castView(view, R.id.btcommit, "field 'btcommit'", AppCompatButton.class);
    btcommitView = view;
    // The debouncing listener drops a click that comes right after another, which limits repeated
    // commits from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragmentzy target = this.target;
    // Target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uname = null;
    target.etsbh = null;
    target.zcdz = null;
    target.zcdh = null;
    target.khyh = null;
    target.yhzh = null;
    target.xm = null;
    target.lxdh = null;
    target.szqy = null;
    target.xxdz = null;
    target.btcommit = null;

    btcommitView.setOnClickListener(null);
    btcommitView = null;
  }
}
