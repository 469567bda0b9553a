/*
 * Shows one page at a time of person records for the stored user, with two counts and their sum
 * above the list. A pull-to-refresh, load-more or EventBus post first updates the page number and
 * filters in the shared query, then calls getTodayCount. That method posts an encrypted request
 * for the counts, and its onComplete calls getList, which sends the query and fills the adapter.
 * The progress dialog opened in getTodayCount is only dismissed in getList's onComplete, so both
 * requests run strictly one after the other. currentPage, query and list are shared across the
 * handlers and callbacks.
 */
package com.galnelia.personcheck.fragment;

import android.graphics.Color;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelia.autils.AesUtils;
import com.galnelia.autils.JsonUtils;
import com.galnelia.autils.StrUtils;
import com.galnelia.autils.exception.AesException;
import com.galnelia.autils.http.HttpRequestException;
import com.galnelia.autils.http.HttpResponse;
import com.galnelia.autils.view.Toaster;
import com.galnelia.personcheck.R;
import com.galnelia.personcheck.activity.HighSearchActivity;
import com.galnelia.personcheck.activity.PeopleAlarmDetailsActivity;
import com.galnelia.personcheck.activity.PeopleNormalDetailsActivity;
import com.galnelia.personcheck.adapter.PersonListAdapter;
import com.galnelia.personcheck.base.BaseFragment;
import com.galnelia.personcheck.http.AppHttp;
import com.galnelia.personcheck.http.AppHttpListener;
import com.galnelia.personcheck.model.bean.JCZListMsgBean;
import com.galnelia.personcheck.model.bean.QueryPersonInfoBean;
import com.galnelia.personcheck.model.bean.TotalCountBean;
import com.galnelia.personcheck.utils.AppConfig;
import com.galnelia.personcheck.utils.MyLog;
import com.galnelia.personcheck.utils.NormalPullToRefreshLayout;
import com.galnelia.personcheck.utils.SPTool;
import com.galnelia.personcheck.utils.ThrowableUtils;
import com.galnelia.personcheck.utils.constants.ErrorMsg;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人员核验
 */
public class PersonListFragment extends BaseFragment {

    private TextView tvHighSearch, tvCardCount, tvNoCardCount, tvTotalCount;
    private NormalPullToRefreshLayout pullToRefreshLayout;
    private RecyclerView rv;
    private PersonListAdapter adapter;
    private List<JCZListMsgBean.DataBean.RecordsBean> list;
    /**
     * One-based page number sent as current. Refresh and both event handlers reset it to 1, and
     * load-more increments it. getList reads it again when the response arrives to choose between
     * replacing and appending, and to pick which indicator to close.
     */
    private int currentPage = 1;
    /**
     * A single request object shared by the search button, both event handlers and getList. Its
     * filters stay in force across refresh and load-more until a String event clears them.
     */
    private QueryPersonInfoBean query;
    private LinearLayout llContent;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_person_list;
    }

    @Override
    protected void initViews() {
        rv = getView().findViewById(R.id.rv);
        pullToRefreshLayout = getView().findViewById(R.id.swipe_refresh_layout);
        tvHighSearch = getView().findViewById(R.id.tv_high_query);
        tvCardCount = getView().findViewById(R.id.tv_card_count);
        tvNoCardCount = getView().findViewById(R.id.tv_nocard_count);
        tvTotalCount = getView().findViewById(R.id.tv_total_count);
        llContent = getView().findViewById(R.id.ll_content);

    }

    @Override
    protected void setListeners() {
        tvHighSearch.setOnClickListener(this);
    }

    @Override
    protected void setCodeBack() {

    }

    /**
     * Hands the live query object to the advanced search screen.
     */
    @Override
    public void click(View v) {
        if (v.getId() == R.id.tv_high_query) {
            //高级查询
            HighSearchActivity.start(mContext, query);
        }
    }

    @Override
    protected void init() {
        // The registration lets both onEventMainThread handlers receive posts until onDestroy
        // unregisters this fragment.
        EventBus.getDefault().register(this);
        setBackground(llContent);
        query = new QueryPersonInfoBean();
        list = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rv.setLayoutManager(manager);
        adapter = new PersonListAdapter(mContext);
        adapter.setOnItemClickListener(new PersonListAdapter.PersonListVh.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // position indexes the list field, which holds the rows last handed to the
                // adapter.
                if ("0".equals(list.get(position).getPersonIsalarm())) {//人员状态，0正常，其他为告警
                    //未检出，进入普通人员详情
                    PeopleNormalDetailsActivity.start(mContext, list.get(position).getPersonid());
                } else {
                    //检出
                    PeopleAlarmDetailsActivity.start(mContext, list.get(position).getPersonid());
                }
            }
        });
        // Refresh goes back to page 1. Load-more increments the page before requesting it, so
        // after page 1 a load-more sends current 2, and getList then appends the result.
        pullToRefreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                currentPage = 1;
                loadListMsg();
            }

            @Override
            public void loadMore() {
                currentPage++;
                loadListMsg();
            }
        });
    }

    /**
     * The page size is fixed at 5 here and in both event handlers. The counts are reloaded before
     * every page, because getTodayCount chains to getList.
     */
    private void loadListMsg() {
        query.setCurrent(currentPage);
        query.setSize(5);
        getTodayCount();
    }

    @Subscribe
    public void onEventMainThread(QueryPersonInfoBean info) {
        currentPage = 1;
        query.setCurrent(currentPage);
        query.setSize(5);
        query.setName(info.getName());
        query.setSex(info.getSex());
        query.setNation(info.getNation());
        query.setNationName(info.getNationName());
        query.setCardnum(info.getCardnum());
        query.setRegtimemin(info.getRegtimemin());
        query.setRegtimemax(info.getRegtimemax());
        query.setPersonIsalarm(info.getPersonIsalarm());
        getTodayCount();
    }

    @Subscribe
    public void onEventMainThread(String refresh) {
        currentPage = 1;
        query.clear();
        query.setCurrent(currentPage);
        query.setSize(5);
        getTodayCount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the dialog, then posts the encrypted user name to the stats endpoint. The list request
     * is started from this request's onComplete, so it is chained after the count request rather
     * than sent alongside it.
     */
    private void getTodayCount() {
        dialog.show();
        try {
            AppHttp.postBodyAsync("backend/lperson/getStat", AesUtils.encryptAnyKey(getCountParam(), AppConfig.APPKEY), new AppHttpListener() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (response.code != AppHttp.HTTP_OK) {
                        Toaster.errorL(mContext, response.message);
                        return;
                    }
                    try {
                        TotalCountBean countBean = new TotalCountBean();
                        JSONObject object = new JSONObject(response.data);
                        // The envelope is plain JSON whose code arrives as a string. Only its data
                        // field is AES-encrypted with the app key, and it is decrypted before
                        // being parsed into DataBean.
                        int code = Integer.parseInt(object.getString("code"));
                        String msg = object.getString("msg");
                        TotalCountBean.DataBean data = JsonUtils.parseObject(AesUtils.decryptAnyKey(object.getString("data"), AppConfig.APPKEY), TotalCountBean.DataBean.class);
                        countBean.setCode(code);
                        countBean.setData(data);
                        countBean.setMsg(msg);
                        if (countBean.getCode() == AppHttp.HTTP_OK) {
                            String rzhyCount = countBean.getData().getRzhyCount();
                            String wzhyCount = countBean.getData().getWzhyCount();
                            // An empty count is both shown and summed as 0, so the parseInt calls
                            // below get digits. For example, a first count of "12" with an empty
                            // second one shows 12 and 0 and a total of 12.
                            if (StrUtils.isEmpty(rzhyCount)) {
                                rzhyCount = "0";
                                tvCardCount.setText("0");
                            } else {
                                tvCardCount.setText(rzhyCount);
                            }
                            if (StrUtils.isEmpty(wzhyCount)) {
                                wzhyCount = "0";
                                tvNoCardCount.setText("0");
                            } else {
                                tvNoCardCount.setText(wzhyCount);
                            }
                            int total = Integer.parseInt(rzhyCount) + Integer.parseInt(wzhyCount);
                            String str = "核验总数：" + total;
                            SpannableString spannableString = new SpannableString(str);
                            // Index 5 is the length of the five-character label before the number,
                            // so only the number is coloured. With a total of 12 the string has
                            // length 7, and the span covers 5 to 7.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FE6026")), 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvTotalCount.setText(spannableString);
                        } else {
                            Toaster.errorL(mContext, countBean.getMsg());
                        }
                    } catch (JSONException e) {
                        // Parse and decrypt errors are only logged, so the count views keep their
                        // previous text.
                        MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    } catch (AesException e) {
                        MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    }
                }

                @Override
                public void onFailed(HttpRequestException e) {
                    MyLog.write(ThrowableUtils.getFullStackTrace(e));
                }

                @Override
                public void onComplete() {
                    getList();
                }
            });
        } catch (AesException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    /**
     * Builds {"yhm": stored username}, using an empty string if none is saved. If put fails, the
     * error is logged and the empty object is returned.
     */
    private String getCountParam() {
        JSONObject json = new JSONObject();
        try {
            json.put("yhm", SPTool.getString("username", ""));
        } catch (JSONException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
        return json.toString();
    }

    /**
     * Sends the current query, page and size included. Page 1 replaces the shown rows with its
     * records; a later page is appended to them. The refresh or load-more indicator and the
     * dialog are closed in onComplete.
     */
    private void getList() {
        try {
            AppHttp.postBodyAsync("backend/lperson/getPage", AesUtils.encryptAnyKey(getListParam(), AppConfig.APPKEY), new AppHttpListener() {
                @Override
                public void onSuccess(HttpResponse response) {
                    if (response.code != AppHttp.HTTP_OK) {
                        Toaster.errorL(mContext, response.message);
                        return;
                    }
                    try {
                        JCZListMsgBean listMsgBean = new JCZListMsgBean();
                        JSONObject object = new JSONObject(response.data);
                        // Same envelope as the count response: a string code, a plain msg, and an
                        // encrypted data field that holds the page records.
                        int code = Integer.parseInt(object.getString("code"));
                        String msg = object.getString("msg");
                        JCZListMsgBean.DataBean data = JsonUtils.parseObject(AesUtils.decryptAnyKey(object.getString("data"), AppConfig.APPKEY), JCZListMsgBean.DataBean.class);
                        listMsgBean.setCode(code);
                        listMsgBean.setData(data);
                        listMsgBean.setMsg(msg);
                        if (listMsgBean.getCode() == AppHttp.HTTP_OK) {
                            // On page 1, an empty result only shows a notice and then falls
                            // through, so the page-1 records still replace what was shown. On
                            // later pages an empty result returns early, leaving the shown rows
                            // untouched.
                            if (currentPage == 1) {
                                if (listMsgBean.getData().getRecords() == null || listMsgBean.getData().getRecords().size() == 0) {
                                    Toaster.info(mContext, "当前无数据");
                                }
                            } else {
                                if (listMsgBean.getData().getRecords() == null || listMsgBean.getData().getRecords().size() == 0) {
                                    Toaster.info(mContext, "暂无更多数据");
                                    return;
                                }
                            }
                            // The item click handler reads this field by adapter position, so it
                            // must always be the same list handed to the adapter. Page 1 replaces
                            // the rows; later pages are added below them.
                            if (currentPage == 1) {
                                list = listMsgBean.getData().getRecords();
                            } else {
                                list.addAll(listMsgBean.getData().getRecords());
                            }
                            // The adapter receives the same list object the click handler reads,
                            // and is then attached to the RecyclerView again after every load.
                            adapter.setData(list);
                            rv.setAdapter(adapter);
                            // Set back to 0 after each successful load; PersonSetFragment sets it
                            // to 1 on logout.
                            AppConfig.IS_FRESH = 0;
                        } else {
                            Toaster.errorL(mContext, listMsgBean.getMsg());
                        }
                    } catch (JSONException e) {
                        MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    } catch (AesException e) {
                        MyLog.write(ThrowableUtils.getFullStackTrace(e));
                    }
                }

                @Override
                public void onFailed(HttpRequestException e) {
                    // List request failures show a network error toast, whereas count request
                    // failures are only logged.
                    MyLog.d(e.getCauseMessage());
                    Toaster.errorL(mContext, ErrorMsg.NET_ERROR);
                }

                @Override
                public void onComplete() {
                    // Uses currentPage at completion time to close the indicator that started this
                    // load: refresh for page 1, load-more otherwise. Event-driven reloads also use
                    // page 1, so they call finishRefresh.
                    if (currentPage == 1) {
                        pullToRefreshLayout.finishRefresh();
                    } else {
                        pullToRefreshLayout.finishLoadMore();
                    }
                    // Closes the dialog that getTodayCount opened for the count-then-list
                    // sequence.
                    dialog.dismiss();
                }
            });
        } catch (AesException e) {
            MyLog.write(ThrowableUtils.getFullStackTrace(e));
        }
    }

    private String getListParam() {
        // Stamps the stored user name on the shared query each time before it is serialised to
        // JSON, so every page request carries it.
        query.setYhm(SPTool.getString("username", ""));
        return JsonUtils.toJson(query);
    }
}
