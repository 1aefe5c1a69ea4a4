/*
 * Connects UserFragment's annotated fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor looks up each required id in source, casts it to the field's
 * type and stores it on the target. Thirteen of the views also get a debouncing click listener
 * that forwards to target.onViewClicked, and each of those views is kept in a field here. unbind,
 * reached through the Unbinder that UserFragment keeps, nulls every bound field on the target and
 * removes those listeners. A second unbind throws instead of running twice.
 */
package com.zalrabex.hqky.ui.ac_main.fr_user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.uicontrol.ImageTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; its null state is how a repeated unbind
     * is detected.
     */
    private UserFragment target;

    /**
     * Kept here because unbind nulls the target's fields but still needs these views to remove
     * their click listeners.
     */
    private View tvidView;
    private View tvphoneView;
    private View civavaView;
    private View rlmyorderView;
    private View rlmyaddressView;
    private View rlmyeditView;
    private View rlmymoneyView;
    private View rlmymacView;
    private View rlmypassView;
    private View rlmysetView;
    private View rlmphoneView;
    private View rlyhxyView;
    private View rlyhscView;

    /**
     * Must run on the UI thread, since it reads and changes views; any missing id or wrong view
     * type throws, and the quoted string names the field or method in that error.
     */
    @UiThread
    public UserFragment_ViewBinding(final UserFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from source, so the layout must contain
        // every bound id.
        view = Utils.findRequiredView(source, R.id.tvid, "field 'tvid' and method 'onViewClicked'");
        target.tvid = Utils.castView(view, R.id.tvid, "field 'tvid'", AppCompatTextView.class);
        tvidView = view;
        // The debouncing listener ignores further taps until its re-enable runs on the main
        // thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvphone, "field 'tvphone' and method 'onViewClicked'");
        target.tvphone = Utils.castView(view, R.id.tvphone, "field 'tvphone'", ImageTextView.class);
        tvphoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.civava, "field 'civava' and method 'onViewClicked'");
        target.civava = Utils.castView(view, R.id.civava, "field 'civava'", CircleImageView.class);
        civavaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvjg and tvjgname get no listener, so no View field is kept for them and unbind only
        // nulls them on the target.
        target.tvjg = Utils.findRequiredViewAsType(source, R.id.tvjg, "field 'tvjg'", ImageView.class);
        target.tvjgname = Utils.findRequiredViewAsType(source, R.id.tvjgname, "field 'tvjgname'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.rlmyorder, "field 'rlmyorder' and method 'onViewClicked'");
        target.rlmyorder = Utils.castView(view, R.id.rlmyorder, "field 'rlmyorder'", RelativeLayout.class);
        rlmyorderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlmyaddress, "field 'rlmyaddress' and method 'onViewClicked'");
        target.rlmyaddress = Utils.castView(view, R.id.rlmyaddress, "field 'rlmyaddress'", RelativeLayout.class);
        rlmyaddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlmyedit, "field 'rlmyedit' and method 'onViewClicked'");
        target.rlmyedit = Utils.castView(view, R.id.rlmyedit, "field 'rlmyedit'", RelativeLayout.class);
        rlmyeditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlmymoney, "field 'rlmymoney' and method 'onViewClicked'");
        target.rlmymoney = Utils.castView(view, R.id.rlmymoney, "field 'rlmymoney'", RelativeLayout.class);
        rlmymoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlmymac, "field 'rlmymac' and method 'onViewClicked'");
        target.rlmymac = Utils.castView(view, R.id.rlmymac, "field 'rlmymac'", RelativeLayout.class);
        rlmymacView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlmypass, "field 'rlmypass' and method 'onViewClicked'");
        target.rlmypass = Utils.castView(view, R.id.rlmypass, "field 'rlmypass'", RelativeLayout.class);
        rlmypassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlmyset, "field 'rlmyset' and method 'onViewClicked'");
        target.rlmyset = Utils.castView(view, R.id.rlmyset, "field 'rlmyset'", RelativeLayout.class);
        rlmysetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlmphone, "field 'rlmphone' and method 'onViewClicked'");
        target.rlmphone = Utils.castView(view, R.id.rlmphone, "field 'rlmphone'", RelativeLayout.class);
        rlmphoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyhxy, "field 'rlyhxy' and method 'onViewClicked'");
        target.rlyhxy = Utils.castView(view, R.id.rlyhxy, "field 'rlyhxy'", RelativeLayout.class);
        rlyhxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyhsc, "field 'rlyhsc' and method 'onViewClicked'");
        target.rlyhsc = Utils.castView(view, R.id.rlyhsc, "field 'rlyhsc'", RelativeLayout.class);
        rlyhscView = view;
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
        UserFragment target = this.target;
        // A second call finds target already null and fails here, before touching any view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the work below, so this binding cannot be unbound twice even if a later
        // step throws.
        this.target = null;

        // Nulls the target's references so the fragment does not keep the destroyed views alive.
        target.tvid = null;
        target.tvphone = null;
        target.civava = null;
        target.tvjg = null;
        target.tvjgname = null;
        target.rlmyorder = null;
        target.rlmyaddress = null;
        target.rlmyedit = null;
        target.rlmymoney = null;
        target.rlmymac = null;
        target.rlmypass = null;
        target.rlmyset = null;
        target.rlmphone = null;
        target.rlyhxy = null;
        target.rlyhsc = null;

        // Removing each listener drops the captured target from the views, and nulling the field
        // lets the views themselves go.
        tvidView.setOnClickListener(null);
        tvidView = null;
        tvphoneView.setOnClickListener(null);
        tvphoneView = null;
        civavaView.setOnClickListener(null);
        civavaView = null;
        rlmyorderView.setOnClickListener(null);
        rlmyorderView = null;
        rlmyaddressView.setOnClickListener(null);
        rlmyaddressView = null;
        rlmyeditView.setOnClickListener(null);
        rlmyeditView = null;
        rlmymoneyView.setOnClickListener(null);
        rlmymoneyView = null;
        rlmymacView.setOnClickListener(null);
        rlmymacView = null;
        rlmypassView.setOnClickListener(null);
        rlmypassView = null;
        rlmysetView.setOnClickListener(null);
        rlmysetView = null;
        rlmphoneView.setOnClickListener(null);
        rlmphoneView = null;
        rlyhxyView.setOnClickListener(null);
        rlyhxyView = null;
        rlyhscView.setOnClickListener(null);
        rlyhscView = null;
    }
}
