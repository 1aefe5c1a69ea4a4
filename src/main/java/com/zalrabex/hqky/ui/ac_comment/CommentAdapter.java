/*
 * Fills a list of comments, each row showing avatar, name, time, text and like state, with the
 * comment's replies inflated as child rows beneath it. No tap is handled here: each tap posts a
 * prebuilt MessageWarp on the default EventBus, and the subscriber decides what happens. Row views
 * are reused, so every bind resets the replies and the listeners.
 */
package com.zalrabex.hqky.ui.ac_comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.bean.CommentBean;
import com.zalrabex.hqky.bean.MessageWarp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Comments of a post, each with its replies under it. Taps become messages for CommentActivity:
 * liking a comment posts type 4, liking a reply type 5, and tapping a comment or a reply posts
 * type 6 to reply under that comment to its writer.
 */
public class CommentAdapter extends BaseAdapter {

    private Context mContext;
    private List<CommentBean.ResultBean.CommentListBean> mlists;
    private LayoutInflater inflater;

    public CommentAdapter(Context context, List<CommentBean.ResultBean.CommentListBean> mlists) {
        this.mContext = context;
        this.mlists = mlists;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list shows as zero rows.
        return mlists == null ? 0 : mlists.size();
    }

    @Override
    public Object getItem(int position) {
        return mlists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated only when there is no view to recycle. A reused view still carries the
            // previous comment's content, listeners and reply rows.
            view = inflater.inflate(R.layout.it_comment, parent, false);
        }
        CommentBean.ResultBean.CommentListBean comment = mlists.get(position);
        Glide.with(mContext).load(comment.getUserPortrait()).placeholder(R.mipmap.deafult_ava).error(R.mipmap.deafult_ava)
                .into((ImageView) view.findViewById(R.id.uiv));
        ((TextView) view.findViewById(R.id.tvname)).setText(comment.getUserName());
        ((TextView) view.findViewById(R.id.tvtime)).setText(comment.getCreateTime());
        ((TextView) view.findViewById(R.id.tvcontent)).setText(comment.getContent());
        // A CommentListBean is passed where a ReplyListBean is expected, so comments use the reply
        // type's like fields.
        showLike(view, comment, 4);
        view.setOnClickListener(new Post(new MessageWarp(6, comment.getId(), comment.getUserId())));

        LinearLayout llreply = view.findViewById(R.id.llreply);
        // Without this step, a recycled row would keep the replies of the comment it showed
        // before.
        llreply.removeAllViews();
        for (CommentBean.ResultBean.ReplyListBean reply : comment.getReplyList()) {
            View item = inflater.inflate(R.layout.it_reply, llreply, false);
            ((TextView) item.findViewById(R.id.tvcontent)).setText(reply.getUserName() + " 回复 " + reply.getReplyUserName() + ": " + reply.getContent());
            showLike(item, reply, 5);
            // A tap on a reply still targets the parent comment's id, addressed to the reply's
            // writer, so replies stay one level deep under the comment.
            item.setOnClickListener(new Post(new MessageWarp(6, comment.getId(), reply.getUserId())));
            llreply.addView(item);
        }
        // Hidden when there are no replies, so the empty container takes no space.
        llreply.setVisibility(comment.getReplyList().isEmpty() ? View.GONE : View.VISIBLE);
        return view;
    }

    /** The like count and liked state of a comment or reply; tapping the icon posts the type. */
    private void showLike(View view, CommentBean.ResultBean.ReplyListBean bean, int type) {
        ((TextView) view.findViewById(R.id.tvdz)).setText(bean.getLikeList().size() + "");
        ImageView ivdz = view.findViewById(R.id.ivdz);
        ivdz.setImageResource(bean.isIsClickLike() ? R.mipmap.dz1 : R.mipmap.k_bz);
        // The count is the size of the like list. A tap only posts the type and id; nothing here
        // changes the icon or the count.
        ivdz.setOnClickListener(new Post(new MessageWarp(type, bean.getId())));
    }

    /**
     * Static and holding only its message, so a listener keeps no reference to the adapter.
     */
    private static class Post implements View.OnClickListener {
        private final MessageWarp warp;

        Post(MessageWarp warp) {
            this.warp = warp;
        }

        @Override
        public void onClick(View v) {
            EventBus.getDefault().post(warp);
        }
    }
}
