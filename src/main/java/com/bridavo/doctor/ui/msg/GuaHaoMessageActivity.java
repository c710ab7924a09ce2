/*
 * Shows a paged list of registration messages with pull-to-refresh and load-more. reloadData
 * requests the page in pageNo, filtered by the registration business type, and toMsgContentBeans
 * turns each result into its content bean with a parsed payload attached. Refresh resets pageNo to
 * 1 and replaces the list. Load-more increments pageNo first and appends, and a failed request
 * undoes that step.
 */
package com.bridavo.doctor.ui.msg;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.sodoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.bridavo.doctor.base.BaseActivity;
import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.bean.msg.GuaHaoMsgContent;
import com.bridavo.doctor.bean.msg.MessageContent;
import com.bridavo.doctor.bean.msg.MessageType;
import com.bridavo.doctor.ui.msg.adapter.GuaHaoMsgAdapter;

import app.http.ApiCallback;
import app.api.WebhookApiFactory;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuaHaoMessageActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    public GuaHaoMsgAdapter adapter;
    /**
     * The page index starts at 1 and is shared by the listeners and the response callback. A value
     * above 1 means the response is appended.
     */
    public int pageNo = 1;

    public final void reloadData() {
        final Map<String, Object> params = new HashMap<>();
        params.put("businessType", MessageType.GUA_HAO.getCode());
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        WebhookApiFactory.getService().getMessageList(params)
                .enqueue(new ApiCallback<List<MessageContent>>(getLifecycle()) {
                    @Override
                    public void onResult(BaseResponse<List<MessageContent>> response) {

                        // Both indicators are stopped on every response because the same callback
                        // serves refresh and load-more.
                        refresh_layout.finishRefresh();
                        refresh_layout.finishLoadMore();

                        // A null response is treated as failure. The page is stepped back so the
                        // next load-more asks for the same page again, and the list is left
                        // untouched.
                        if (response == null) {
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            return;
                        }

                        List<MessageContent> list = response.getData();

                        List<MessageContent.MsgContentBean> msgContents = toMsgContentBeans(list);
                        // Page 1 always replaces the list, even with null. Later pages append only
                        // non-null results.
                        if (pageNo == 1) {
                            adapter.setNewData(msgContents);
                        } else if (msgContents != null) {
                            adapter.addData(msgContents);
                        }

                        // Only exact equality with the server's total stops load-more. With 45
                        // messages and 20 per page, the sizes run 20, 40 and 45, and the third
                        // page ends it.
                        if (adapter.getData().size() == response.getTotal()) {
                            refresh_layout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Returns null, not an empty list, for null or empty input, and the caller relies on this to
     * skip appending. Each bean gets its message's creation time and its data string parsed by
     * Gson into a GuaHaoMsgContent.
     */
    public final List<MessageContent.MsgContentBean> toMsgContentBeans(List<MessageContent> messageContents) {
        if (messageContents == null || messageContents.isEmpty()) {
            return null;
        }

        List<MessageContent.MsgContentBean> contentBeans = new ArrayList<>();
        for (MessageContent messageContent : messageContents) {
            MessageContent.MsgContentBean contentBean = messageContent.getMsgContent();
            contentBean.setMsgTime(messageContent.getCreateTime());
            GuaHaoMsgContent guaHaoMsgContent = new com.google.gson.Gson().fromJson(contentBean.getData(), GuaHaoMsgContent.class);
            contentBean.setDataBean(guaHaoMsgContent);
            contentBeans.add(contentBean);
        }
        return contentBeans;
    }

    @Override
    public void initData() {
        setTitleText("挂号消息");
        adapter = new GuaHaoMsgAdapter();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty, rv_list);

        refresh_layout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if the request
                // fails.
                pageNo++;
                reloadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                reloadData();
            }
        });

        // Loads page 1 once when the screen opens, before any gesture.
        reloadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gua_hao_message;
    }
}
