/*
 * Binds Fragmentpt's four input fields and its submit button within the fragment's inflated view,
 * and sends clicks on the button to onViewClicked. A missing view or a view of the wrong type
 * makes the lookup fail with the named field in the message. unbind clears those fields and the
 * button's listener, and it throws if called a second time.
 */
package com.zalrabex.hqky.ui.ac_invoice.pt;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;

public class Fragmentpt_ViewBinding implements Unbinder {
  private Fragmentpt target;

  private View btcommitView;

  @UiThread
  public Fragmentpt_ViewBinding(final Fragmentpt target, View source) {
    this.target = target;

    target.uname = Utils.findRequiredViewAsType(source, R.id.uname, "field 'uname'", EditText.class);
    target.etsbh = Utils.findRequiredViewAsType(source, R.id.etsbh, "field 'etsbh'", EditText.class);
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", EditText.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", EditText.class);
    View view;
    // The button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btcommit, "field 'btcommit' and method 'onViewClicked'");
    target.btcommit = Utils.castView(view, R.id.btcommit, "field 'btcommit'", AppCompatButton.class);
    btcommitView = view;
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
    Fragmentpt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uname = null;
    target.etsbh = null;
    target.xm = null;
    target.lxdh = null;
    target.btcommit = null;

    // Detaching the listener drops the button's reference to the fragment.
    btcommitView.setOnClickListener(null);
    btcommitView = null;
  }
}
