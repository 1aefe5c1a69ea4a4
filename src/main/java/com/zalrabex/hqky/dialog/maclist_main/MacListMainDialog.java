/*
 * Presents a searchable, paged list of devices fetched from the server and opens ScanfActivity for
 * the tapped device. The constructor wires the views, builds its own OkHttp client and Retrofit
 * service, and requests the first page. setList asks for page current filtered by the search text;
 * the observer's onNext parses the body into bean, and onComplete either replaces the list on the
 * first page or appends to it on later ones. Typing in the search box resets paging and starts
 * over at page 1.
 */
package com.zalrabex.hqky.dialog.maclist_main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.zalrabex.hqky.R;
import com.zalrabex.hqky.basemvp.model.BaseModel;
import com.zalrabex.hqky.bean.MacPageBean;
import com.zalrabex.hqky.tool.StringProcess;
import com.zalrabex.hqky.tool.ToastUtils;
import com.zalrabex.hqky.ui.ac_scanf.ScanfActivity;
import com.zalrabex.hqky.util.HttpConfig;
import com.zalrabex.hqky.util.KeyConfig;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.pubilclib.SharedPreferencesManger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class MacListMainDialog extends Dialog {


    protected Context mContext;
    private String TAG = "MacListMainDialog";
    private View layout;
    private MaccMainAdapter maccAdapter;

    private ListView listView;

    private List<MacPageBean.ResultBean.RecordsBean>mlist=new ArrayList<>();
    private PriorityListener listener;

    private SmartRefreshLayout refreshLayout;

    /**
     * Next page number to request, 1-based and advanced from the page number in each reply.
     */
    private int current=1;
    private int pages=1;
    private int size=10;
    private String sn="";
    private EditText etsn;
    private TextView tvt;

    /**
     * True until the first page of the current search has been handled; onComplete uses it to
     * choose between replacing and appending rows.
     */
    private boolean first=true;

    private OkHttpClient client;
    private Retrofit retrofit;
    private HttpConfig httpConfig;

    private Gson gson;
    private MacPageBean bean;
    /**
     * Toast text shown by onError; onNext sets it before routing a failure there.
     */
    private String msg="网络连接失败";
    /** The request in flight: a new search or closing the dialog drops its reply. */
    private Disposable request;
    public MacListMainDialog(Context context, int themeResId, PriorityListener listener) {
        super(context, themeResId);

        layout = View.inflate(context, R.layout.dialog_maclist_main, null);
        setContentView(layout);
        mContext = context;
        this.listener = listener;



        ivexit=layout.findViewById(R.id.ivexit);
        ivexit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        etsn=layout.findViewById(R.id.etsn);
        etsn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Paging state and first are reset together so the next reply replaces rather than
                // appends; the list is cleared and a new adapter attached so old rows vanish
                // before that reply arrives.
                if (request != null) request.dispose();
                current=1;
                pages=1;
                first=true;
                mlist.clear();
                maccAdapter=new MaccMainAdapter(mContext,mlist);
                listView.setAdapter(maccAdapter);
                setList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvt=layout.findViewById(R.id.tvt);

        refreshLayout=layout.findViewById(R.id.refreshLayout);
        // Pull-to-refresh is switched off; only the load-more footer triggers further requests,
        // each asking for page current.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableHeaderTranslationContent(true);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });


        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                setList();
            }
        });

        listView=layout.findViewById(R.id.listview1);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Passes the tapped record's id under KeyConfig.mid and closes the dialog once the
                // activity has been started.
                Intent intent=new Intent();
                intent.setClass(mContext, ScanfActivity.class);
                intent.putExtra(KeyConfig.mid,mlist.get(position).getId());
                mContext.startActivity(intent);
                dismiss();

            }
        });

        gson=new Gson();
        // Timeouts come from HttpConfig and are read as seconds; redirects are not followed.
        client = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.writeTimeout, TimeUnit.SECONDS)
                .followRedirects(false)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(BaseModel.SERVER_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        httpConfig = retrofit.create(HttpConfig.class);

        setList();
    }

    private ImageView ivexit;
    /**
     * Requests page current with size rows, the search text as filter and the stored token as a
     * Bearer header. The call runs on the io scheduler and its callbacks on the main thread;
     * exceptions thrown while building the call are only printed.
     */
    public void setList(){

        try{

            httpConfig.get_devices_page("Bearer "+SharedPreferencesManger.getToken(), ""+current, ""+size, etsn.getText().toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
                private Disposable mDisposable;
                @Override
                public void onSubscribe(Disposable d) {
                    mDisposable=d;
                    // Also kept in the shared field so a new search or dismiss can cancel this
                    // request.
                    request=d;
                }

                @Override
                public void onNext(ResponseBody o) {

                    try {
                        LogUtils.w(StringProcess.responsetoString(o));
                        // The code field is read before full parsing: 200 keeps the parsed page in
                        // bean, the listed session codes set the re-login message, and any other
                        // code or a parse failure sets the network message; both failure paths go
                        // through onError.
                        int code= new JsonParser().parse(StringProcess.responsetoString(o)).getAsJsonObject().get("code").getAsInt();
                        if(code==200){

                            bean=gson.fromJson(StringProcess.responsetoString(o), MacPageBean.class);


                        }else if(code==2000||code==2001||code==2002||code==2003||code==2004||code==1008){
                            msg="此账号请重新登录";
                            onError(new RuntimeException("error"));
                        }else {
                            msg="网络连接失败";
                            onError(new RuntimeException("error"));
                        }

                    }catch (Exception e){
                        msg="网络连接失败";
                        onError(new RuntimeException("error"));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Every failure ends the same way: toast the prepared message, cancel the
                    // request and close the dialog.
                    ToastUtils.showLong(mContext,msg);
                    mDisposable.dispose();
                    dismiss();
                }

                @Override
                public void onComplete() {
                    // Nothing to show while no page has been parsed into bean.
                    if(bean==null){
                        mDisposable.dispose();
                        return;
                    }

                    if(bean.getCode()==200){

                        if(first){
                            first=false;
                            // Worked example: a reply with current 1 and pages 3 sets current to
                            // 2, so the next load-more asks for page 2. mlist becomes the reply's
                            // own records list, and later pages are appended to it.
                            if(bean.getResult().getRecords().size()>0){

                                    mlist=bean.getResult().getRecords();
                                    current=bean.getResult().getCurrent()+1;
                                    pages=bean.getResult().getPages();

                                maccAdapter=new MaccMainAdapter(mContext,mlist);
                                listView.setAdapter(maccAdapter);

                                tvt.setVisibility(View.GONE);

                            }else {

                                // tvt becomes visible only when the first page of a search has no
                                // records.
                                tvt.setVisibility(View.VISIBLE);

                            }
                        }else {
                            // An empty later page leaves current unchanged, so another load-more
                            // asks for the same page number again.
                            if(bean.getResult().getRecords().size()>0){

                                mlist.addAll(bean.getResult().getRecords());
                                current=bean.getResult().getCurrent()+1;
                                pages=bean.getResult().getPages();

                                maccAdapter.notifyDataSetChanged();

                            }
                            // Ends the footer's loading state; it is reached only on later pages,
                            // since only load-more starts that state.
                            refreshLayout.finishLoadMore(true);

                        }

                    }else {

                        ToastUtils.showLong(mContext,bean.getMsg());
                    }

                    mDisposable.dispose();
                }
            });

        }catch (Exception e){

            e.printStackTrace();
        }


    }




    @Override
    public void dismiss() {
        // Also runs when onError or an item tap closes the dialog, so every way of closing cancels
        // the pending request.
        super.dismiss();
        if (request != null) request.dispose();
    }

    public interface PriorityListener {
        void setActivityText();
    }
}
