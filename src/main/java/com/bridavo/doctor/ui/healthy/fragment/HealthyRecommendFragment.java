/*
 * Shows a pull-to-refresh recommendation page with a banner, a horizontal strip of hot
 * conversations, one featured journal entry and two single-column article lists. A refresh fires
 * five independent requests: banners, hot conversations, and one information-list request for each
 * of three RealTimeType values. The refresh starts by itself on the first resume after the view is
 * created, or when the user pulls. Each response callback fills only its own adapter or views, so
 * the sections update in whatever order the responses arrive. Item and banner taps open detail
 * screens or a web view, and scroll offsets are posted on the event bus as MainScrollStateEvent.
 */
package com.bridavo.doctor.ui.healthy.fragment;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sodoctor.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.bridavo.doctor.RealTimeType;
import com.bridavo.doctor.base.BaseActivity;
import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.bean.event.main.MainScrollStateEvent;
import com.bridavo.doctor.bean.healthy.HotConversationBean;
import com.bridavo.doctor.bean.information.InformationListBean;
import com.bridavo.doctor.bean.main.BannerBean;
import com.bridavo.doctor.ui.healthy.ExpertListActivity;
import com.bridavo.doctor.ui.healthy.HealthClassListActivity;
import com.bridavo.doctor.ui.healthy.HotConversationActivity;
import com.bridavo.doctor.ui.healthy.HotConversationListActivity;
import com.bridavo.doctor.ui.healthy.QuanWeiListActivity;
import com.bridavo.doctor.ui.healthy.adapter.HotConversationAdapter;
import com.bridavo.doctor.ui.main.adapter.ExpertAdapter;
import com.bridavo.doctor.utils.GlideImageLoader;
import com.bridavo.doctor.widget.NestedScrollViewWithListener;
import com.bridavo.doctor.widget.NormalWebViewActivity;
import com.youth.banner.Banner;

import app.doctor.core.AppConfig;
import app.doctor.core.ApiUrls;
import app.base.BaseFragment;
import app.data.PageData;
import app.http.ApiCallback;
import app.api.WebhookApiFactory;
import app.common.EventBusUtils;
import app.common.NumberParser;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

/**
 * 描述：推荐
 */
public class HealthyRecommendFragment extends BaseFragment {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_hot_conversation)
    RecyclerView rv_hot_conversation;
    @BindView(R.id.scroll_view_healthy)
    NestedScrollViewWithListener scroll_view_healthy;
    @BindView(R.id.tv_quanwei_name)
    TextView tv_quanwei_name;

    @BindView(R.id.tv_quanwei_content)
    TextView tv_quanwei_content;

    @BindView(R.id.tv_quanwei_visit)
    TextView tv_quanwei_visit;

    @BindView(R.id.rv_expert)
    RecyclerView rv_study;

    @BindView(R.id.rv_healthy)
    RecyclerView rv_classic_doc;

    private HotConversationAdapter hotConversationAdapter;
    private ExpertAdapter studyAdapter;
    private ExpertAdapter classicAdapter;
    private List<BannerBean> bannerList;
    private final int defaultSize = 2;
    /**
     * Entry shown in the featured journal card; it stays null until a QUAN_WEN_QI_KAN response
     * with at least one item arrives.
     */
    private InformationListBean quanWeiInfo;
    /**
     * Cleared for each created view and set on its first resume, so each new view gets one
     * automatic refresh.
     */
    private boolean isLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_healthy_recommend;
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // Views are bound and the load flag cleared before the base class handles the created
        // view, so a recreated view is refreshed again on its next resume.
        BaseActivity.bindViews(this, view);
        isLoaded = false;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void initView() {
        // Hot conversations scroll horizontally; the two article lists below are vertical and
        // share the ExpertAdapter class with layout type 1.
        rv_hot_conversation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        hotConversationAdapter = new HotConversationAdapter();
        rv_hot_conversation.setAdapter(hotConversationAdapter);
        rv_study.setLayoutManager(new LinearLayoutManager(getContext()));
        studyAdapter = new ExpertAdapter();
        studyAdapter.setLayoutType(1);
        rv_study.setAdapter(studyAdapter);
        studyAdapter.setOnItemClickListener((adapter, view, position) -> onStudyItemClick(adapter, view, position));

        rv_classic_doc.setLayoutManager(new LinearLayoutManager(getContext()));
        classicAdapter = new ExpertAdapter();
        classicAdapter.setLayoutType(1);
        rv_classic_doc.setAdapter(classicAdapter);
        classicAdapter.setOnItemClickListener((adapter, view, position) -> onClassicItemClick(adapter, view, position));

        hotConversationAdapter.setOnItemClickListener((adapter, view, position) -> onHotConversationItemClick(adapter, view, position));

        // Posted so the height is computed after layout, when the banner's width is known; before
        // layout getWidth() returns 0, which would give a height of 0.
        banner.post(() -> adjustBannerHeight());
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置点击事件
        banner.setOnBannerListener(position -> openDoctorArticle(position));

        // 监听
        scroll_view_healthy.setOnScrollListener((v, scrollY) -> EventBusUtils.post(new MainScrollStateEvent(scrollY)));

        // Only pull-to-refresh is enabled; every loader requests page 1 and never pages further.
        refresh_layout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refresh_layout.setEnableLoadMore(false);
    }

    @OnClick({R.id.ll_expert_more, R.id.ll_quanwei, R.id.tv_hot_conversation_more, R.id.ll_clasic_more, R.id.tv_quanwei_qikan_more})
    public void doClick(View view) {
        // Each id opens its list screen except ll_quanwei, which opens the featured entry's H5
        // page and does nothing while no entry has been loaded.
        switch (view.getId()) {
            case R.id.ll_expert_more:
                BaseActivity.launchActivity(getActivity(), ExpertListActivity.class);
                break;
            case R.id.ll_quanwei:
                if (quanWeiInfo != null) {
                    NormalWebViewActivity.start(getActivity(), quanWeiInfo.getH5Url(), "权威期刊");
                }
                break;
            case R.id.tv_hot_conversation_more:
                BaseActivity.launchActivity(getActivity(), HotConversationListActivity.class);
                break;
            case R.id.ll_clasic_more:
                BaseActivity.launchActivity(getActivity(), HealthClassListActivity.class);
                break;
            case R.id.tv_quanwei_qikan_more:
                BaseActivity.launchActivity(getActivity(), QuanWeiListActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the first resume after the view is created starts a refresh. Later resumes, such as returning from a detail
        // page, keep the loaded content, and the user must pull to refresh it.
        if (!isLoaded) {
            refresh_layout.autoRefresh();
            isLoaded = true;
        }
    }

    /**
     * The indicator is closed at once rather than when the responses return; the five requests are
     * then sent in order but complete independently.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refresh_layout.finishRefresh();
        loadBanners();
        loadHotConversations();
        loadInformationList(RealTimeType.QUAN_WEN_QI_KAN);
        loadInformationList(RealTimeType.STUDY_PLEASE);
        loadInformationList(RealTimeType.CLASSIC_CASE);
    }

    /**
     * Requests page 1 with a pageSize of 1 for topped (toppingStatus 1) App items of the given
     * type in the current organization. The study and classic types replace their adapter's data
     * with the list. The journal type binds only the first item and leaves the card unchanged when
     * the list is null or empty.
     */
    private void loadInformationList(RealTimeType realTimeType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 1);
        params.put("infoType", NumberParser.toStringSafe(realTimeType.getValue()));
        params.put("organizationId", AppConfig.getOrganizationId());
        params.put("toppingStatus", 1);
        params.put("type", "App");
        WebhookApiFactory.getApi().getInformationList(params).enqueue(new ApiCallback<PageData<InformationListBean>>(getLifecycle()) {
            @Override
            public void onSuccess(BaseResponse<PageData<InformationListBean>> response) {
                // A null response leaves every view as it was.
                if (null == response) {
                    return;
                }
                PageData<InformationListBean> pageData = response.getData();
                if (realTimeType == RealTimeType.STUDY_PLEASE) {
                    studyAdapter.setNewData(pageData.getList());
                } else if (realTimeType == RealTimeType.CLASSIC_CASE) {
                    classicAdapter.setNewData(pageData.getList());
                } else if (realTimeType == RealTimeType.QUAN_WEN_QI_KAN) {
                    List<InformationListBean> list = pageData.getList();
                    if (null != list && !list.isEmpty()) {
                        InformationListBean informationListBean = list.get(0);
                        bindQuanWeiInfo(informationListBean);
                    }
                }
            }
        });
    }

    /**
     * The position indexes the adapter's current data, so the tapped row's H5 URL opens under the
     * study section title.
     */
    private void onStudyItemClick(BaseQuickAdapter adapter, View view, int position) {
        InformationListBean info = studyAdapter.getData().get(position);
        NormalWebViewActivity.start(getActivity(), info.getH5Url(), "学习园地");
    }

    private void onClassicItemClick(BaseQuickAdapter adapter, View view, int position) {
        InformationListBean info = classicAdapter.getData().get(position);
        NormalWebViewActivity.start(getActivity(), info.getH5Url(), "典型医案");
    }

    /**
     * Stores the entry for the card's click handler, then renders its short content as HTML and
     * its read count with a 浏览 suffix, so a count of 120 is shown as 120浏览.
     */
    private void bindQuanWeiInfo(InformationListBean info) {
        this.quanWeiInfo = info;
        tv_quanwei_name.setText(info.getInfoName());
        tv_quanwei_content.setText(Html.fromHtml(quanWeiInfo.getShortContent()));
        tv_quanwei_visit.setText(String.format("%1$s浏览", quanWeiInfo.getReadTime()));
    }

    /**
     * Asks for platform 1 and banner location 1 in the current organization. A null or empty list
     * hides the banner, and a non-empty one shows it and replaces its images.
     */
    private void loadBanners() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("platform", 1);
        param.put("organizationId", AppConfig.getOrganizationId());
        param.put("bannerLocation", 1);
        WebhookApiFactory.getApi().getBanners(param)
                .enqueue(new ApiCallback<List<BannerBean>>(getLifecycle()) {
                    @Override
                    public void onSuccess(BaseResponse<List<BannerBean>> response) {
                        if (null == response) {
                            return;
                        }
                        bannerList = response.getData();
                        // Exceptions from showing or updating the banner are printed and not
                        // rethrown.
                        try {
                            if (null != bannerList && !bannerList.isEmpty()) {
                                banner.setVisibility(View.VISIBLE);
                                banner.update(bannerList);
                            } else {
                                banner.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Opens the conversation screen with the id of the tapped row, indexed from the adapter's
     * current data.
     */
    private void onHotConversationItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotConversationBean hotConversationBean = hotConversationAdapter.getData().get(position);
        HotConversationActivity.start(getActivity(), hotConversationBean.getId());
    }

    /**
     * Fetches the first page of four hot conversations and replaces the strip's data with that
     * list.
     */
    private void loadHotConversations() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 4);
        WebhookApiFactory.getApi().getHotConversations(params).enqueue(new ApiCallback<PageData<HotConversationBean>>(getLifecycle()) {
            @Override
            public void onSuccess(BaseResponse<PageData<HotConversationBean>> response) {
                if (null == response) {
                    return;
                }
                PageData<HotConversationBean> pageData = response.getData();
                hotConversationAdapter.setNewData(pageData.getList());
            }
        });
    }

    /**
     * Keeps a 710:246 width-to-height ratio; for a width of 1420 px the height becomes 1420 / 710
     * * 246 = 492 px, truncated to an int.
     */
    private void adjustBannerHeight() {
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = (int) (banner.getWidth() / 710.0F * 246.0F);
        banner.setLayoutParams(layoutParams);
    }

    /**
     * The tapped position is not used: every banner opens the same doctor-article page, with the
     * login token URL-encoded as UTF-8 into the query string and an empty title. If encoding
     * throws, the exception is printed and no page opens.
     */
    private void openDoctorArticle(int position) {
        try {
            String encodeToken = URLEncoder.encode(AppConfig.getToken(), "utf-8");
            String url = ApiUrls.BASE_URL + "sxx/uas/UserBasicMS/doctor/article/doctorpda?isRedirect=true&token=" + encodeToken;
            NormalWebViewActivity.start(getActivity(), url, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
