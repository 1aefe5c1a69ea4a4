/*
 * Shows a waiting dialog built from the dialog_wait layout. Its image view plays the wait drawable
 * as an animated GIF loaded through Glide.
 */
package com.zalrabex.hqky.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalrabex.hqky.R;

public class WaitDialog extends Dialog {
    private String tag = "WaitDialog";
    private Context mContext;
    ImageView iv;
    TextView tv;

    public WaitDialog(Context context, int theme_resource) {
        super(context, theme_resource);
        this.mContext = context;
        setContentView(R.layout.dialog_wait);


        iv = findViewById(R.id.iv);
        tv = findViewById(R.id.tv);

        // asGif makes Glide decode the drawable as an animated GIF rather than a still image;
        // DiskCacheStrategy.ALL lets Glide keep it in its disk cache for later loads.
        Glide.with(context).asGif()
                .load(R.drawable.wait)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv);
    }
}
