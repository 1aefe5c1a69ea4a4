/*
 * Presents a centred confirmation dialog whose title, message and up to two action buttons are
 * described by a Bundle that the nested Builder fills. Builder stores texts in the Bundle and
 * keeps the click listeners apart from it. create(boolean) hands the Bundle to a new fragment as
 * arguments and passes the listeners through setActionListener. Once the view exists,
 * onViewCreated reads the arguments to fill, collapse or hide each part, and onStart sizes the
 * window. Only the texts travel in the arguments, so listeners reach an instance only through
 * create.
 */
package com.zalrabex.hqky.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalrabex.hqky.HXYKApp;
import com.zalrabex.hqky.R;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public class RoundDialogFragment extends AppCompatDialogFragment {

    /**
     * Argument keys shared by Builder, which writes them, and initData, which reads them back.
     */
    private static final String EXTRA_DATA_TITLE = "title";
    private static final String EXTRA_DATA_MESSAGE = "message";
    private static final String EXTRA_DATA_ACTION_NEGATIVE_TEXT = "action_negative_text";
    private static final String EXTRA_DATA_ACTION_POSITIVE_TEXT = "action_positive_text";

    private TextView mTitleTv;
    private QMUISpanTouchFixTextView mMessageTv;
    private TextView mActionNegativeTvBtn;
    private TextView mActionPositiveTvBtn;
    private View.OnClickListener mActionNegativeClickListener;
    private View.OnClickListener mActionPositiveClickListener;
    /**
     * Set by the first show call, so every later call on the same instance dismisses first.
     */
    private boolean isShowCalled = false;

    /**
     * A public no-argument constructor lets the fragment manager re-create the fragment, and all
     * configuration arrives through arguments.
     */
    public RoundDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_round_dialog, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both guards return early, leaving the window at its default size, when there is no
        // dialog, no window or no activity.
        if (getDialog() == null)
            return;
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null || getActivity() == null)
            return;
        // The default window background is replaced by a transparent one, so only the layout's own
        // background is drawn.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is 85% of the display width in pixels, rounded. For example, a 1080-pixel-wide
        // screen gives 918.
        lp.width = Math.round(dm.widthPixels * 0.85f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first, because initData writes into the views it looks up.
        initView(view);
        initData(getArguments());
    }

    private void initView(View view) {
        mTitleTv = view.findViewById(R.id.tv_title);
        mMessageTv = view.findViewById(R.id.tv_message);
        //TextView若要实现点击链接的功能，需要设置
        mMessageTv.setMovementMethodDefault();
        mActionNegativeTvBtn = view.findViewById(R.id.tv_btn_negative);
        mActionPositiveTvBtn = view.findViewById(R.id.tv_btn_positive);
    }

    private void initData(Bundle bundle) {
        // Without arguments, the layout's own texts stay and neither button gets a listener.
        if (bundle == null)
            return;
        String title = bundle.getString(EXTRA_DATA_TITLE, "");
        // An empty or missing title keeps whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(title))
            mTitleTv.setText(title);
        CharSequence message = bundle.getCharSequence(EXTRA_DATA_MESSAGE, "");
        // An empty message collapses the view to zero height and zero top margin rather than
        // hiding it. The cast requires the message view's parent to be a RelativeLayout.
        if (TextUtils.isEmpty(message)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mMessageTv.getLayoutParams();
            layoutParams.height = 0;
            layoutParams.topMargin = 0;
            mMessageTv.setLayoutParams(layoutParams);
        } else {
            mMessageTv.setText(message);
        }
        String actionNegativeText = bundle.getString(EXTRA_DATA_ACTION_NEGATIVE_TEXT, "");

        // Without negative text the negative button is GONE, and the positive branch below reads
        // that visibility.
        if (TextUtils.isEmpty(actionNegativeText)) {
            mActionNegativeTvBtn.setVisibility(View.GONE);
        } else {
            mActionNegativeTvBtn.setText(actionNegativeText);
            mActionNegativeTvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs. dismissAllowingStateLoss
                    // also works after the activity has saved its state, where plain dismiss
                    // throws.
                    dismissAllowingStateLoss();
                    if (mActionNegativeClickListener != null) {
                        mActionNegativeClickListener.onClick(v);
                    }
                }
            });
        }

        String actionPositiveText = bundle.getString(EXTRA_DATA_ACTION_POSITIVE_TEXT, "");
        // Without positive text, the positive button keeps its layout text and gets no click
        // listener.
        if (!TextUtils.isEmpty(actionPositiveText)) {
            // When the negative button is gone, the positive button gets the alternate background
            // resource in place of its layout background.
            if (mActionNegativeTvBtn.getVisibility() != View.VISIBLE) {
                mActionPositiveTvBtn.setBackgroundResource(R.drawable.selector_corner_bottom_5dp_normal_white_pressed_gray);
            }
            mActionPositiveTvBtn.setText(actionPositiveText);
            mActionPositiveTvBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored while the button is not visible.
                    if (v.getVisibility() != View.VISIBLE)
                        return;
                    dismissAllowingStateLoss();
                    if (mActionPositiveClickListener != null) {
                        mActionPositiveClickListener.onClick(v);
                    }
                }
            });
        }
    }

    public void show(@NonNull FragmentManager manager) {
        // A repeated call dismisses the current dialog before showing again, and every call uses
        // the class's simple name as the fragment tag.
        if (isShowCalled) {
            dismissAllowingStateLoss();
        } else {
            isShowCalled = true;
        }
        super.show(manager, RoundDialogFragment.class.getSimpleName());

    }

    /**
     * This is private, so Builder.create is the only path by which listeners reach a fragment.
     */
    private void setActionListener(View.OnClickListener actionNegativeClickListener,
                                   View.OnClickListener actionPositiveClickListener) {
        this.mActionNegativeClickListener = actionNegativeClickListener;
        this.mActionPositiveClickListener = actionPositiveClickListener;
    }

    public static class Builder {

        private View.OnClickListener actionNegativeClickListener;
        private View.OnClickListener actionPositiveClickListener;
        /**
         * Texts collect in this Bundle, and a later call with the same key replaces the earlier
         * value.
         */
        private Bundle mBundle;

        public Builder() {
            mBundle = new Bundle();
        }

        public Builder setTitle(@StringRes int title) {
            // Resource ids are resolved through the application instance at call time, so
            // HXYKApp.getInstance() must already return it.
            String titleStr = HXYKApp.getInstance().getApplicationContext().getResources().getString(title);
            return setTitle(titleStr);
        }

        public Builder setTitle(String title) {
            mBundle.putString(EXTRA_DATA_TITLE, title);
            return this;
        }

        public Builder setMessage(@StringRes int textId) {
            String textStr = HXYKApp.getInstance().getApplicationContext().getResources().getString(textId);
            return setMessage(textStr);
        }

        public Builder setMessage(CharSequence message) {
            mBundle.putCharSequence(EXTRA_DATA_MESSAGE, message);
            return this;
        }

        public Builder addNegativeAction(@StringRes int textId,
                                         @Nullable View.OnClickListener negativeClickListener) {
            // Each add*Action call replaces both the text and the listener for its side. A null
            // listener still shows the button, and clicking it only dismisses the dialog.
            String textStr = HXYKApp.getInstance().getApplicationContext().getResources().getString(textId);
            mBundle.putString(EXTRA_DATA_ACTION_NEGATIVE_TEXT, textStr);
            this.actionNegativeClickListener = negativeClickListener;
            return this;
        }

        public Builder addNegativeAction(String text,
                                         @Nullable View.OnClickListener negativeClickListener) {
            mBundle.putString(EXTRA_DATA_ACTION_NEGATIVE_TEXT, text);
            this.actionNegativeClickListener = negativeClickListener;
            return this;
        }

        public Builder addPositiveAction(@StringRes int textId,
                                         @Nullable View.OnClickListener positiveClickListener) {
            String textStr = HXYKApp.getInstance().getApplicationContext().getResources().getString(textId);
            mBundle.putString(EXTRA_DATA_ACTION_POSITIVE_TEXT, textStr);
            this.actionPositiveClickListener = positiveClickListener;
            return this;
        }

        public Builder addPositiveAction(String text,
                                         @Nullable View.OnClickListener positiveClickListener) {
            mBundle.putString(EXTRA_DATA_ACTION_POSITIVE_TEXT, text);
            this.actionPositiveClickListener = positiveClickListener;
            return this;
        }

        /**
         * Returns the Builder itself rather than a fragment. The fragment built by create(true) is
         * not kept, so callers needing one call create(boolean).
         */
        public Builder create() {
            create(true);
            return this;
        }

        public RoundDialogFragment create(boolean isCancelable) {
            RoundDialogFragment dialog = new RoundDialogFragment();
            // Passing false stops back presses and outside touches from closing the dialog, which
            // leaves the action buttons as the way out.
            dialog.setCancelable(isCancelable);
            dialog.setArguments(mBundle);
            dialog.setActionListener(actionNegativeClickListener, actionPositiveClickListener);
            return dialog;
        }

    }

}
