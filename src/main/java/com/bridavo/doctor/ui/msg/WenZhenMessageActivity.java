/*
 * Shows a paged list of consultation reminder messages with pull-to-refresh and load-more.
 * reloadData asks the server for the page in pageNo, filtered by the reminder business type.
 * toMsgContentBeans unwraps each message into its content bean, with the JSON payload parsed as a
 * NewAskRemindBean. Refresh sets pageNo back to 1 and replaces the list, load-more appends, and
 * the page count rolls back when a request fails.
 */
package com.bridavo.doctor.ui.msg;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.sodoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridavo.doctor.base.BaseActivity;
import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.bean.msg.MessageContent;
import com.bridavo.doctor.bean.msg.MessageType;
import com.bridavo.doctor.bean.msg.NewAskRemindBean;
import com.bridavo.doctor.bean.msg.RemindMsgBean;
import com.bridavo.doctor.ui.msg.adapter.RemindMsgAdapter;

import app.http.ApiCallback;
import app.api.WebhookApiFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WenZhenMessageActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    public RemindMsgAdapter adapter;
    /**
     * The page index starts at 1. It is read when the request is built and again in the callback
     * to choose between replacing and appending.
     */
    public int pageNo = 1;
    public List<RemindMsgBean> remindList = new ArrayList<>();

    public final void reloadData() {
        final Map<String, Object> params = new HashMap<>();
        params.put("businessType", MessageType.REMIND.getCode());
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        WebhookApiFactory.getService().getMessageList(params)
                .enqueue(new ApiCallback<List<MessageContent>>(getLifecycle()) {
                    @Override
                    public void onResult(BaseResponse<List<MessageContent>> response) {

                        // One callback serves both gestures, so both indicators are stopped
                        // whichever one started the request.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();

                        // A null response counts as failure. The list stays as it is and pageNo
                        // steps back if above 1, so a failed page 3 leaves pageNo at 2.
                        if (response == null) {
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            return;
                        }

                        List<MessageContent> list = response.getData();

                        List<MessageContent.MsgContentBean> msgContents = toMsgContentBeans(list);
                        // Page 1 replaces the list and later pages append. A null page from
                        // toMsgContentBeans is not appended.
                        if (pageNo == 1) {
                            adapter.setNewData(msgContents);
                        } else if (msgContents != null) {
                            adapter.addData(msgContents);
                        }

                        // Load-more ends only when the row count equals the server total exactly,
                        // e.g. 20 + 20 + 5 rows against a total of 45.
                        if (adapter.getData().size() == response.getTotal()) {
                            refresh_layout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Null or empty input gives null rather than an empty list, and the caller checks for this
     * before appending. Each bean taken from a message gets that message's creation time and its
     * parsed payload before it is collected.
     */
    public final List<MessageContent.MsgContentBean> toMsgContentBeans(List<MessageContent> messageContents) {
        if (messageContents == null || messageContents.isEmpty()) {
            return null;
        }

        List<MessageContent.MsgContentBean> contentBeans = new ArrayList<>();
        for (MessageContent messageContent : messageContents) {
            MessageContent.MsgContentBean contentBean = messageContent.getMsgContent();
            contentBean.setMsgTime(messageContent.getCreateTime());
            NewAskRemindBean askRemind = new com.google.gson.Gson().fromJson(contentBean.getData(), NewAskRemindBean.class);
            contentBean.setDataBean(askRemind);
            contentBeans.add(contentBean);
        }
        return contentBeans;
    }

    @Override
    public void initData() {
        setTitleText("问诊消息");
        adapter = new RemindMsgAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty, rv_list);

        refresh_layout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is undone if the request fails.
                pageNo++;
                reloadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                reloadData();
            }
        });
        // Loads the first page once when the screen opens.
        reloadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wen_zhen_message;
    }
}
