/*
 * Wires the address manager screen's views into its fields and routes clicks on the back arrow and
 * the add button to onViewClicked. It keeps the two clickable views so that unbind can remove
 * their listeners as well as null the fields.
 */
package com.zalrabex.hqky.ui.ac_addressmanger;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalrabex.hqky.R;

public class AddressMangerActivity_ViewBinding implements Unbinder {

    private AddressMangerActivity target;

    private View ivTitleLeftView;

    private View btaddressmangerView;

    @UiThread
    public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
        // With no view given, lookups search the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view reports both in
        // its error.
        view = Utils.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft' and method 'onViewClicked'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_title_left, "field 'ivTitleLeft'", ImageView.class);
        ivTitleLeftView = view;
        // DebouncingOnClickListener drops extra clicks that arrive before the first one is
        // handled, so a quick double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
        view = Utils.findRequiredView(source, R.id.btaddressmanger, "field 'btaddressmanger' and method 'onViewClicked'");
        target.btaddressmanger = Utils.castView(view, R.id.btaddressmanger, "field 'btaddressmanger'", AppCompatButton.class);
        btaddressmangerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressMangerActivity target = this.target;
        // Calling unbind twice throws here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft = null;
        target.tvTitle = null;
        target.ivTitleRight = null;
        target.listView = null;
        target.btaddressmanger = null;

        // Listeners are removed so the views stop calling into the activity after unbind.
        ivTitleLeftView.setOnClickListener(null);
        ivTitleLeftView = null;

        btaddressmangerView.setOnClickListener(null);
        btaddressmangerView = null;
    }
}
