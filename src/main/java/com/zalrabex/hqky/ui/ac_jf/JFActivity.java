/*
 * Shows the user's points balance and a paged history list, using BaseActivity's model, view and
 * presenter, with this activity acting as the view. The balance comes from the launching intent.
 * History pages are requested through the presenter at start and on each load-more, and answers
 * come back through getData with a JFBean or through tip with a message. The first page creates
 * the adapter over its record list, and later pages are appended to that same list.
 */
package com.zalrabex.hqky.ui.ac_jf;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.activity.BaseActivity;
import com.zalrabex.hqky.bean.JFBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class JFActivity extends BaseActivity<PageModel, PageView, PagePresent> implements PageView
{


    @BindView(R.id.ivl)
    ImageView ivl;
    @BindView(R.id.tvt)
    TextView tvt;
    @BindView(R.id.tvjf)
    TextView tvjf;


    @BindView(R.id.tvh)
    TextView tvh;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    ItemAdapter itemAdapter=null;
    List<JFBean.ResultBean.RecordsBean> list=null;

    int  jf=0;

    @Override
    public PageModel createModel()
    {
        return new PageModelImpl(this);
    }

    @Override
    public PagePresent createPresenter()
    {
        return new PagePresent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jf);
        ButterKnife.bind(this);
        initdata();
    }

    @Override
    protected void initdata()
    {
        // The balance comes from the "jf" extra and is 0 when the extra is absent.
        jf=getIntent().getIntExtra("jf",0);
        tvjf.setText(""+jf);

        // Pull-to-refresh is off, so only load-more at the bottom brings in further pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableHeaderTranslationContent(true);//下拉的时候整个会往下移动
        refreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refresh)
            {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                // The same call serves the first and every later page, because PageModelImpl keeps
                // the page counter.
                presenter.getData();
            }
        });
        // Runs from onCreate after binding, since the answers write into listview and
        // refreshLayout.
        presenter.getData();
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }


    @Override
    public PageView createView()
    {
        return this;
    }

    @Override
    public void getData(JFBean daibanBean)
    {
        if(itemAdapter==null){
            // The adapter keeps this very list, which is why appending to it in the else branch
            // adds rows.
            list=daibanBean.getResult().getRecords();
            itemAdapter=new ItemAdapter(this,list);
            listview.setAdapter(itemAdapter);
            // The first page that arrives may answer a load-more, when the first fetch failed.
            refreshLayout.finishLoadMore();
        }else{
            list.addAll(daibanBean.getResult().getRecords());
            itemAdapter.notifyDataSetChanged();
            // tip finishes load-more on failure.
            refreshLayout.finishLoadMore();

        }
    }

    @Override
    public void tip(String msg)
    {
        // Shows the failure message through the base activity and then stops the load-more
        // indicator, so pulling up again retries.
        showMsg(msg);
        refreshLayout.finishLoadMore();
    }



    @OnClick({R.id.ivl, R.id.tvt})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tvt:
                break;
            case R.id.ivl:
                // The back image closes the activity, and a tap on tvt does nothing.
                finish();
                break;
        }
    }
}
