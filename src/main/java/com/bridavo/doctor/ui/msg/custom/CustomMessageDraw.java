/*
 * Turns custom chat messages into views. onDraw takes the JSON payload from the history bean or
 * from the live message's custom element, reads its "cmd" and "data" fields, maps cmd to a number
 * and then to a view. Each view is built inline or by a create*View helper and added full-width to
 * the view group. Click handlers pass actions to the MessageActionListener given through
 * setListener, start screens using mContext cast to Activity, or download and open a report file.
 * The mDownloading flag is shared by all file cards, so only one download runs at a time. Any
 * exception in onDraw is logged and that message gets no view.
 */
package com.bridavo.doctor.ui.msg.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.sodoctor.R;
import com.google.gson.JsonSyntaxException;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.HistoryMessageBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DownloadUtil;
import com.tencent.qcloud.tim.uikit.utils.FileUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.bridavo.doctor.bean.advice.DoctorAdviceDetailBean;
import com.bridavo.doctor.bean.ask.AskOrderListBean;
import com.bridavo.doctor.bean.ask.CMDEntityButtonBean;
import com.bridavo.doctor.bean.ask.CMDEntityRecordBean;
import com.bridavo.doctor.bean.ask.CMDSZYFileBean;
import com.bridavo.doctor.bean.ask.CloudNoticeBean;
import com.bridavo.doctor.bean.ask.CustomCmd;
import com.bridavo.doctor.bean.ask.SeqNoBean;
import com.bridavo.doctor.bean.msg.CommentMsgInfo;
import com.bridavo.doctor.bean.msg.MdRecordMsgInfo;
import com.bridavo.doctor.bean.msg.PushProject;
import com.bridavo.doctor.bean.msg.RecipeMsgInfo;
import com.bridavo.doctor.bean.msg.ZhuiWenBeanMsg;
import com.bridavo.doctor.ui.doctoradvice.ReportImgAdapter;
import com.bridavo.doctor.ui.emr.EmrDetailActivity;
import com.bridavo.doctor.ui.morder.MorderDetailActivity;
import com.bridavo.doctor.ui.msg.SettlementRecordActivity;
import com.bridavo.doctor.widget.RoundImageView;
import com.bridavo.doctor.widget.ratingbar.AndRatingBar;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import app.main.base.ui.chat.custom.MessageActionListener;
import app.common.ImageOptions;
import app.common.JsonUtils;
import app.common.MediaPicker;
import app.common.MoneyUtils;
import app.common.StringUtils;
import app.common.ToastHelper;
import app.common.LogUtils;
import app.common.decoration.SpacingItemDecoration;
import app.main.base.time.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * 自定义消息绘制
 */

@SuppressWarnings({"unused", "BooleanMethodIsAlwaysInverted", "SameParameterValue"})
public class CustomMessageDraw implements IOnCustomMessageDrawListener {

    // Builders for the settlement, advice and recipe cards cast this to Activity when the view is
    // built, so that their click handlers can start screens; those cards expect an Activity
    // context.
    public Context mContext;
    // Stays null until setListener is called; each handler that uses it checks for null and then
    // does nothing.
    public MessageActionListener mListener;
    public LayoutInflater mInflater;

    // Shared by every file card this instance draws. It is set just before a download begins and
    // cleared in the success or error callback, or at once when the file is already on disk; while
    // it is true, downloadFile returns without doing anything.
    public boolean mDownloading = false;

    /**
     * 绑定资源文件
     *
     * @param context context
     */
    public CustomMessageDraw(Context context) {
        mContext = context;
        // Created once from the context and reused by every builder; views are inflated with a
        // null parent and get their layout params later in onDraw.
        mInflater = LayoutInflater.from(context);
    }

    /**
     * 对传入的View进行绘制
     *
     * @param viewGroup   App自定义的ViewGroup
     * @param messageInfo 消息数据JavaBean
     */
    @Override
    public void onDraw(ICustomMessageViewGroup viewGroup, MessageInfo messageInfo) {
        // A null message draws nothing.
        if (messageInfo == null) {
            return;
        }
        try {
            HistoryMessageBean historyMessageBean = messageInfo.getHistoryMessageBean();
            V2TIMMessage message = messageInfo.getTimMessage();
            // With neither source there is no payload to read, so nothing is drawn.
            if (historyMessageBean == null && message == null) {
                return;
            }

            String data;

            // When both sources exist, the history bean wins and the live message's custom element
            // is ignored.
            if (null != historyMessageBean) {
                data = historyMessageBean.getMsgBody().getMsgContent().getData();
            } else {
                // The String(byte[]) constructor decodes the custom element bytes with the
                // platform default charset.
                data = new String(message.getCustomElem().getData());
            }

            LogUtils.info("SONG", "IM custom msg:" + data);
            CustomCmd<String> cmd = new CustomCmd<>();

            // Input that is not a JSON object, or a missing "cmd" field, throws here; the outer
            // catch logs it and no view is added.
            JsonObject payload = JsonParser.parseString(data).getAsJsonObject();
            String cmdStr = payload.get("cmd").getAsString();

            // "data" may be a string, an object or absent. A string is used as it is, and an
            // object is turned back into JSON text: {"cmd":"seq_no","data":{"seqNo":"5"}} gives
            // dataStr {"seqNo":"5"}. Arrays, JSON null and a missing field all leave dataStr
            // empty.
            JsonElement jsonElement = payload.get("data");
            String dataStr = "";
            if (jsonElement != null) {
                if (jsonElement.isJsonPrimitive()) {
                    dataStr = jsonElement.getAsString();
                } else if (jsonElement.isJsonObject()) {
                    dataStr = jsonElement.getAsJsonObject().toString();
                }

            }
            cmd.setCmd(cmdStr);
            cmd.setData(dataStr);

            View view = null;

            int type = -1;
            // The cmd string first maps to a number, and that number picks the view below. An
            // unknown cmd keeps type at -1, hits the default branch, and leaves view null, so
            // nothing is added.
            switch (cmd.getCmd()) {
                case "load_history_msg":
                    type = 0;
                    break;
                case "confirm_user_phone_no":
                    type = 1;
                    break;
                case "confirm_doctor_phone_no":
                    type = 2;
                    break;
                case "start_diagnosis":
                    type = 3;
                    break;
                case "end_diagnosis":
                    type = 4;
                    break;
                case "finish_follow_up":
                    type = 5;
                    break;
                case "md_record":
                    type = 6;
                    break;
                case "comment_tip":
                    type = 7;
                    break;
                case "push_order_code":
                    type = 8;
                    break;
                case "zhui_wen":
                    type = 9;
                    break;
                case "push_use_drug":
                    type = 10;
                    break;
                case "zhui_wen_tip":
                    type = 11;
                    break;
                case "do_comment":
                    type = 12;
                    break;
                case "diagnosis_content":
                    type = 13;
                    break;
                case "doctor_qrcode":
                    type = 14;
                    break;
                case "open_recipel":
                    type = 15;
                    break;
                case "open_mo":
                    type = 16;
                    break;
                case "imcloud_notice":
                    type = 17;
                    break;
                case "seq_no":
                    type = 18;
                    break;
                case "entity_record":
                    type = 19;
                    break;
                case "entity_button":
                    type = 20;
                    break;
                case "report_szy":
                    type = 21;
                    break;
                default:

            }

            switch (type) {
                case 0:
                    view = mInflater.inflate(R.layout.msg_layout_load_history_msg, null);
                    // A tap asks the listener to load older messages.
                    view.setOnClickListener(this::onLoadHistoryClick);
                    break;
                case 1:
                    view = mInflater.inflate(R.layout.msg_layout_user_phone, null);
                    TextView tvUserPhone = view.findViewById(R.id.tv_user_phone);
                    // Fixed prompt text; the payload data is not used for this command.
                    tvUserPhone.setText("医生您好，患者已向您发起电话问诊，请尽快拨打电话进行问诊");
                    break;
                case 2:
                    view = mInflater.inflate(R.layout.msg_layout_user_phone, null);
                    TextView tvDoctorNo = view.findViewById(R.id.tv_user_phone);
                    tvDoctorNo.setText(dataStr);
                    break;
                case 3:
                    view = mInflater.inflate(R.layout.msg_layout_start_diagnosis, null);
                    break;
                case 4:
                    view = mInflater.inflate(R.layout.msg_layout_end_diagnosis, null);
                    TextView endDiagnosisTv = view.findViewById(R.id.tv_tip_content);
                    // The message time is taken as seconds and scaled to milliseconds, so 60
                    // becomes 60000. The long literal keeps the product in long arithmetic.
                    String timeStr = com.blankj.utilcode.util.TimeUtils.millis2String(messageInfo.getMsgTime() * 1000L, "yyyy-MM-dd HH:mm");
                    endDiagnosisTv.setText(String.format("%s问诊已结束", timeStr));
                    break;
                case 5:
                    view = mInflater.inflate(R.layout.msg_layout_end_diagnosis, null);
                    endDiagnosisTv = view.findViewById(R.id.tv_tip_content);
                    // The data text is put before the suffix: data "X" shows "X结束交流".
                    endDiagnosisTv.setText(String.format("%s结束交流", cmd.getData()));
                    break;
                case 6:
                    view = createMdRecordView(cmd);
                    break;
                case 7:
                    view = mInflater.inflate(R.layout.msg_layout_comment_tip, null);
                    TextView tv_content = view.findViewById(R.id.tv_content);
                    tv_content.setOnClickListener(v -> {
                    });
                    break;
                case 8:
                    view = mInflater.inflate(R.layout.msg_layout_push_order_code, null);
                    LinearLayout layout_container = view.findViewById(R.id.layout_container);
                    TextView tv_subject = view.findViewById(R.id.tv_subject);
                    TextView tv_price = view.findViewById(R.id.tv_price);
                    TextView tv_desc = view.findViewById(R.id.tv_desc);
                    RoundImageView iv_head_icon = view.findViewById(R.id.iv_head_icon);
                    TextView tv_user_name = view.findViewById(R.id.tv_user_name);
                    TextView tv_position = view.findViewById(R.id.tv_position);
                    TextView tv_create_time = view.findViewById(R.id.tv_create_time);

                    // If parsing gives null, the next line throws, and the outer catch drops the
                    // whole card.
                    PushProject project = JsonUtils.fromJson(cmd.getData(), PushProject.class);

                    tv_subject.setText(project.getProjectName());
                    // The three costs are summed and divided by 100.0 before formatting; for
                    // example, 1000 + 250 + 50 = 1300 is passed as 13.0.
                    tv_price.setText(String.format("¥%1$s", MoneyUtils.formatTwoDecimals(
                            (project.getTestCost() + project.getSampleCost() + project.getAppraisalCost()) / 100.0)));
                    tv_desc.setText(project.getProjectDesc());
                    tv_user_name.setText(project.getDoctorName());
                    tv_position.setText(project.getDoctorTitle());
                    tv_create_time.setText(String.format("%1$s推送了精准用药分析服务", TimeUtils.formatTime(project.getPushTime(), true)));
                    Glide.with(mContext).load(project.getHeadImg()).apply(ImageOptions.doctorOptions()).into(iv_head_icon);

                    break;
                case 9:
                    view = createZhuiWenView(cmd, messageInfo);
                    break;
                case 10:
                    view = mInflater.inflate(R.layout.msg_layout_push_use_drug, null);
                    try {
                        // Data is comma-separated. Part 0 is the title, and part 1, if present,
                        // goes to openUseDrug on tap: "T,abc" shows "T" and opens "abc", while "T"
                        // alone shows the title and a tap does nothing. The inner catch keeps the
                        // inflated view even if this block fails.
                        String[] split = cmd.getData().split(",");
                        TextView msg_body_title = view.findViewById(R.id.msg_body_title);
                        LinearLayout layout_view = view.findViewById(R.id.layout_view);
                        msg_body_title.setText(split[0]);
                        layout_view.setOnClickListener(v -> onUseDrugClick(split, v));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 11:
                    view = mInflater.inflate(R.layout.msg_layout_zhui_wen_tip, null);
                    break;
                case 12:
                    view = mInflater.inflate(R.layout.msg_layout_comment_content, null);
                    TextView tv_comment_desc = view.findViewById(R.id.tv_comment_desc);
                    AndRatingBar rating_bar = (AndRatingBar) view.findViewById(R.id.rating_bar);


                    CommentMsgInfo commentMsgInfo = new Gson().fromJson(cmd.getData(), CommentMsgInfo.class);
                    // The bar's progress comes from the parsed comment's getMaxProgress value; a
                    // parse failure throws here and the outer catch drops the card.
                    rating_bar.setProgress(commentMsgInfo.getMaxProgress());

                    // A tap on the whole card gives the parsed comment to the listener's
                    // openComment.
                    view.setOnClickListener(v -> onCommentClick(commentMsgInfo, v));

                    break;
                case 13:
                    view = createDiagnosisView(cmd, messageInfo);
                    break;
                case 14:
                    view = mInflater.inflate(R.layout.msg_layout_doctor_qrcode, null);
                    break;
                case 15:
                    view = createRecipeView(cmd);
                    break;
                case 16:
                    view = createDoctorAdviceView(cmd, messageInfo);
                    break;
                case 17:
                    view = createCloudNoticeView(cmd);
                    break;
                case 18:
                    view = createSettleRecordView(cmd);
                    break;
                case 19:
                    view = createExaminationView(cmd);
                    break;
                case 20:
                    view = createEntityButtonView(cmd);
                    break;
                case 21:
                    view = createSzyFileView(cmd);
                    break;
                default:
                    break;

            }

            // Only a built view is attached. It is given full width and wrap-content height,
            // because it was inflated without a parent and has no params of its own.
            if (null != view) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                view.setLayoutParams(layoutParams);
                viewGroup.addMessageItemView(view);
            }

        } catch (Exception e) {
            LogUtils.info("SONG", "on draw custom msg:" + e.getMessage());
        }

    }

    // Returns the inflated layout even when parsing fails; the text is then left unset and there
    // is no click handler. A tap downloads the report named in the payload, or opens it if it is
    // already on disk.
    public final View createSzyFileView(final CustomCmd<String> cmd) {
        View view = mInflater.inflate(R.layout.msg_layout_szy_file, null);
        try {
            CMDSZYFileBean bean = JsonUtils.fromJson(cmd.getData(), CMDSZYFileBean.class);

            TextView tvAuthorName = view.findViewById(R.id.tv_nick_name);
            TextView tvReportName = view.findViewById(R.id.tv_file_name);

            tvAuthorName.setText(bean.getNick());
            tvReportName.setText(bean.getReportName());
            view.setOnClickListener(v -> onSzyFileClick(bean, v));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;

    }

    // The card is always returned. The tap handler, which opens the settlement record for the
    // parsed seqNo, is attached only if parsing and the Activity cast both succeed.
    public final View createSettleRecordView(CustomCmd<String> cmd) {
        View view = mInflater.inflate(R.layout.msg_layout_settle_record, null);

        try {
            SeqNoBean seqNoBean = GsonUtils.fromJson(cmd.getData(), SeqNoBean.class);

            Activity activity = (Activity) mContext;
            view.setOnClickListener(v -> SettlementRecordActivity.start(activity, seqNoBean.getSeqNo()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    // Can return null, and onDraw then adds nothing. This happens for the two set-top notice
    // types, and when parsing fails or the type is null (a switch on a null String throws),
    // because no layout has been inflated yet.
    public final View createCloudNoticeView(CustomCmd<String> cmd) {
        View view = null;

        try {
            CloudNoticeBean bean = GsonUtils.fromJson(cmd.getData(), CloudNoticeBean.class);
            switch (bean.getType()) {
                case "user_set_top":
                case "boss_set_top":
                    break;
                // A created room shows its group ID with a copy button; the copy goes through
                // copyGroupId.
                case "create_cloud":
                    view = mInflater.inflate(R.layout.msg_layout_imcloud_notice_created, null);
                    TextView tvRoomId = view.findViewById(R.id.tv_room_id);
                    tvRoomId.setText(String.format("ID: %s", bean.getGroupId()));
                    view.findViewById(R.id.tv_room_id_copy).setOnClickListener(v -> copyGroupId(bean, v));
                    break;
                default:
                    // Every other notice type shows the content text from the payload.
                    view = mInflater.inflate(R.layout.msg_layout_imcloud_notice, null);
                    TextView content = view.findViewById(R.id.tv_content);
                    content.setText(String.format("%s", bean.getContent()));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;

    }

    public final View createEntityButtonView(final CustomCmd<String> cmd) {
        View view = mInflater.inflate(R.layout.msg_layout_medical_records_button, null);
        try {
            CMDEntityButtonBean entityButtonBean = JsonUtils.fromJson(cmd.getData(), CMDEntityButtonBean.class);
            TextView tvReportTitle = view.findViewById(R.id.tv_entity_button_text);
            // A full-width colon is added after the button text, so "A" shows "A：".
            tvReportTitle.setText(String.format("%s：", entityButtonBean.getText()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public final View createExaminationView(final CustomCmd<String> cmd) {
        View view = mInflater.inflate(R.layout.msg_layout_medical_records_examination_forms, null);
        try {
            CMDEntityRecordBean entityRecordBean = JsonUtils.fromJson(cmd.getData(), CMDEntityRecordBean.class);
            RecyclerView rvImageList = view.findViewById(R.id.rv_image_list);

            ReportImgAdapter imgAdapter = new ReportImgAdapter();

            // A tap on an image previews the adapter's current image list, starting at the tapped
            // position.
            imgAdapter.setOnItemClickListener((adapter, itemView, position) ->
                    MediaPicker.previewImages(position, imgAdapter.getData()));
            // Adds 7.5 of spacing between items; the adapter is filled with the record's image
            // list after it is attached.
            rvImageList.addItemDecoration(new SpacingItemDecoration(7.5f));
            rvImageList.setAdapter(imgAdapter);

            imgAdapter.setNewData(entityRecordBean.getImageList());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    public final View createMdRecordView(final CustomCmd<String> cmd) {
        // Empty data returns null, so onDraw draws nothing. There is no local try here, so a parse
        // or field failure goes up to onDraw's catch and the card is dropped.
        View view = null;
        String data = cmd.getData();
        if (!TextUtils.isEmpty(data)) {
            MdRecordMsgInfo recordMsgInfo = new Gson().fromJson(data, MdRecordMsgInfo.class);
            view = mInflater.inflate(R.layout.msg_layout_md_record, null);
            LinearLayout ll_doc_content = view.findViewById(R.id.ll_doc_content);
            TextView tv_title = view.findViewById(R.id.tv_title);
            TextView tv_name_gender_age = view.findViewById(R.id.tv_name_gender_age);
            TextView tv_orz = view.findViewById(R.id.tv_orz);
            TextView tv_detail = view.findViewById(R.id.tv_detail);
            TextView tv_has_recipe = view.findViewById(R.id.tv_has_recipe);
            TextView tv_diagnosis_date = view.findViewById(R.id.tv_diagnosis_date);

            // Only type 2 gets the basic-health-info title; type 1 and every other value share the
            // medical-record title.
            if (recordMsgInfo.getType() == 1) {
                tv_title.setText("患者发送病历");
            } else if (recordMsgInfo.getType() == 2) {
                tv_title.setText("患者发送-基本健康信息");
            } else {
                tv_title.setText("患者发送病历");
            }

            // The age goes through toSafeString before "岁" is added.
            String age = StringUtils.toSafeString(recordMsgInfo.getPatientAge());
            tv_name_gender_age.setText("患者信息：" + recordMsgInfo.getPatientName() + "    " + recordMsgInfo.getPatientSex() + "    " + age + "岁");
            tv_orz.setText("就诊机构：" + recordMsgInfo.getOrgName());
            tv_detail.setText("问诊详情: " + recordMsgInfo.getAskDetail());
            // Only the value 1 reads as 是; 0, 2 or any other value reads as 否.
            String hasRecipe = recordMsgInfo.getHasRecipe() == 1 ? "是" : "否";
            tv_has_recipe.setText("是否开方：" + hasRecipe);
            String askDate = TimeUtils.formatDate(recordMsgInfo.getCreateTime());
            // An empty formatted date is shown as 无.
            if (TextUtils.isEmpty(askDate)) {
                askDate = "无";
            }
            tv_diagnosis_date.setText("就诊日期：" + askDate);

        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    public final View createZhuiWenView(final CustomCmd<String> cmd, MessageInfo messageInfo) {
        // The image area starts hidden. The expand/collapse toggle is made visible only when the
        // image list is not empty. If the list is null, isEmpty throws; the catch keeps the
        // inflated view, but the taps are never wired.
        View view = mInflater.inflate(R.layout.msg_layout_zhui_wen, null);
        try {
            String data = cmd.getData();
            ZhuiWenBeanMsg msg = new Gson().fromJson(data, ZhuiWenBeanMsg.class);
            TextView tvPatient = view.findViewById(R.id.tv_name_gender_age);
            TextView tvAskDetail = view.findViewById(R.id.tv_detail);
            TextView tvAskDate = view.findViewById(R.id.tv_date);

            TextView tvOpenClose = view.findViewById(R.id.tv_open_close);

            tvPatient.setText(" 患者信息：" + msg.getPatientName() + "  " + msg.getPatientSex() + "  " + StringUtils.toSafeString(msg.getPatientAge()) + "岁");
            tvAskDetail.setText("疾病/病状：" + msg.getDetail());
            tvAskDate.setText("就诊日期：" + msg.getAskDate());
            LinearLayout imageContainer = view.findViewById(R.id.ll_img_container);
            RecyclerView rvImageList = view.findViewById(R.id.rv_img_list);
            imageContainer.setVisibility(View.GONE);
            ReportImgAdapter imgAdapter = new ReportImgAdapter();
            // Nested scrolling is off and the grid has three columns with 5dp spacing, so the
            // images lay out inside the chat row.
            rvImageList.setNestedScrollingEnabled(false);
            rvImageList.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvImageList.addItemDecoration(new GridSpacingItemDecoration(3,
                    ScreenUtils.dip2px(mContext, 5), false));
            rvImageList.setAdapter(imgAdapter);
            List<String> list = msg.getImgList();
            imgAdapter.setNewData(list);

            if (!list.isEmpty()) {
                tvOpenClose.setVisibility(View.VISIBLE);
            }

            // Only a tap on the child with id iv_img opens the preview, starting at that image's
            // position.
            imgAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
                if (childView.getId() == R.id.iv_img) {
                    MediaPicker.previewImages(position, imgAdapter.getData());
                }
            });

            // The toggle flips the image area between shown and hidden and sets its label to
            // match: 展开 when hidden, 收起 when shown.
            tvOpenClose.setOnClickListener(v -> {
                if (imageContainer.getVisibility() == View.VISIBLE) {
                    imageContainer.setVisibility(View.GONE);
                    tvOpenClose.setText("展开");
                } else {
                    imageContainer.setVisibility(View.VISIBLE);
                    tvOpenClose.setText("收起");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @SuppressLint("SetTextI18n")
    public final View createDiagnosisView(final CustomCmd<String> cmd, MessageInfo messageInfo) {
        // Empty data returns the layout unfilled and without handlers. Parse failures are not
        // caught here and go up to onDraw, which drops the card.
        View view = mInflater.inflate(R.layout.msg_layout_diagnosis_content, null);
        String data = cmd.getData();
        if (!TextUtils.isEmpty(data)) {
            AskOrderListBean orderListBean = GsonUtils.fromJson(data, AskOrderListBean.class);
            TextView tvPatient = view.findViewById(R.id.tv_patient);
            TextView tvAskType = view.findViewById(R.id.tv_ask_type);
            TextView tvAskDetail = view.findViewById(R.id.tv_diagnosis_detail);

            TextView tvOpenClose = view.findViewById(R.id.tv_open_close);
            LinearLayout imageContainer = view.findViewById(R.id.ll_img_container);
            RecyclerView rvImageList = view.findViewById(R.id.rv_img_list);

            ReportImgAdapter imgAdapter = new ReportImgAdapter();

            rvImageList.setNestedScrollingEnabled(false);
            rvImageList.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvImageList.addItemDecoration(new GridSpacingItemDecoration(3,
                    ScreenUtils.dip2px(mContext, 5), false));

            rvImageList.setAdapter(imgAdapter);

            // Patient name and ask detail are appended after their labels; the color call after
            // each value applies to that value. Appending "" turns each value into a String.
            SpanUtils.with(tvPatient)
                    .append("患者信息：")
                    .append(orderListBean.getPatientName() + "")
                    .setForegroundColor(ColorUtils.getColor(R.color.color666666))
                    .create();
            SpanUtils.with(tvAskDetail).append("就诊详情：")
                    .append(orderListBean.getAskDetail() + "")
                    .setForegroundColor(ColorUtils.getColor(R.color.color666666))
                    .create();
            tvAskType.setText(orderListBean.getAskType());
            imgAdapter.setNewData(orderListBean.getImageList());

            imgAdapter.setOnItemChildClickListener((adapter, childView, position) -> {
                if (childView.getId() == R.id.iv_img) {
                    MediaPicker.previewImages(position, imgAdapter.getData());
                }
            });

            LogUtils.info("SONG", data);

            // Collapsing also cuts the detail to one line with an ellipsis. Expanding removes the
            // line limit, so the full text shows next to the images.
            tvOpenClose.setOnClickListener(v -> {
                if (imageContainer.getVisibility() == View.VISIBLE) {
                    imageContainer.setVisibility(View.GONE);
                    tvAskDetail.setMaxLines(1);
                    tvAskDetail.setEllipsize(TextUtils.TruncateAt.END);
                    tvOpenClose.setText("展开");
                } else {
                    imageContainer.setVisibility(View.VISIBLE);
                    tvAskDetail.setMaxLines(Integer.MAX_VALUE);
                    tvOpenClose.setText("收起");
                }
            });
        }
        return view;
    }

    public void setListener(MessageActionListener listener) {
        mListener = listener;
    }

    // Null or empty text becomes 无, and anything else is returned unchanged.
    public final String none(String content) {
        if (TextUtils.isEmpty(content)) {
            return "无";
        }
        return content;
    }

    private void onSzyFileClick(CMDSZYFileBean bean, View view) {
        downloadFile(bean.getReportUrl(), bean.getReportName());
    }

    // Does nothing while another download is in progress. Otherwise it builds the target path
    // under the download directory and rejects names that resolve outside it. It then either
    // downloads the file and opens it from the path the callback gives, or opens the copy already
    // on disk.
    public final void downloadFile(final String url, final String fileName) {
        try {
            if (mDownloading) {
                return;
            }

            // The path is plain concatenation, so a name with ".." segments could point elsewhere;
            // the check below resolves it before anything is written.
            final String filePath = TUIKitConstants.FILE_DOWNLOAD_DIR + fileName;

            final File reportFile = new File(filePath);
            // The check runs before the flag is set, so a rejected name leaves new downloads
            // allowed. An IOException from the path check is caught below, and the user sees no
            // message.
            if (!isInsideDir(new File(TUIKitConstants.FILE_DOWNLOAD_DIR), reportFile)) {
                ToastUtils.showShort("文件下载失败");
                return;
            }
            // Setting the flag before the existence check blocks a second tap on any file card
            // until this call finishes or its callback fires.
            mDownloading = true;
            if (!reportFile.exists()) {
                ToastUtils.showShort("开始下载文件，请稍后");

                DownloadUtil.downloadNet(url, filePath, new DownloadUtil.OnDownLoadListener() {
                    @Override
                    public void onSuccess(String tempPath) {
                        mDownloading = false;

                        TUIKitLog.e("文件下载成功 filePath = ", tempPath);
                        openFile(tempPath, fileName);
                    }

                    @Override
                    public void onError(String errInfo) {
                        mDownloading = false;
                        TUIKitLog.e("文件下载失败 failed info = ", errInfo);
                        ToastUtils.showShort("文件下载失败：" + errInfo);
                    }
                });

            } else {
                // The file is already on disk, so the flag is cleared at once and no download is
                // started.
                mDownloading = false;
                openFile(filePath, fileName);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void openFile(String filePath, String fileName) {
        FileUtil.openFile(filePath, fileName);
    }

    // Compares canonical paths, which resolves "." and ".." segments. The separator is added to
    // the base so that a sibling with a longer name does not match: with a base of /d, the path
    // /d/x passes, but /dx/y and /d/../e (which resolves to /e) fail.
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    // The card shows the diagnosis, with 无 when empty, and the ask time. A tap opens the record
    // screen with two empty strings and the payload's group ID; if parsing fails, the card is
    // returned without text or tap handler.
    public final View createDoctorAdviceView(final CustomCmd<String> cmd, MessageInfo messageInfo) {
        View view = mInflater.inflate(R.layout.msg_layout_doctor_advice, null);
        try {
            String json = cmd.getData();

            DoctorAdviceDetailBean adviceBean = new Gson().fromJson(json, DoctorAdviceDetailBean.class);

            TextView tvDiagnosis = view.findViewById(R.id.tv_diagnosis);
            TextView tvAdviceTime = view.findViewById(R.id.tv_emr_time);
            tvDiagnosis.setText("诊断：" + none(adviceBean.getClinicalDiagnosis()));
            tvAdviceTime.setText(adviceBean.getAskTime());


            Activity activity = (Activity) mContext;
            view.setOnClickListener(v ->
                    EmrDetailActivity.start(
                            activity,
                            "",
                            "",
                            adviceBean.getGroupId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    // Empty data leaves the card unfilled and without a tap handler. Only JSON syntax errors are
    // caught here; other failures, such as the Activity cast, go up to onDraw, which then drops
    // the card.
    public final View createRecipeView(CustomCmd<String> cmd) {
        View view = mInflater.inflate(R.layout.msg_layout_recipe, null);

        try {
            TextView tvDesc = view.findViewById(R.id.tv_desc);
            TextView tvDosageForm = view.findViewById(R.id.tv_dosage_form);
            TextView tvTime = view.findViewById(R.id.tv_recipe_time);


            String data = cmd.getData();
            if (!TextUtils.isEmpty(data)) {
                RecipeMsgInfo msgInfo = new Gson().fromJson(data, RecipeMsgInfo.class);
                tvDesc.setText(String.format("诊断：%s", msgInfo.getDiseasesName()));
                tvDosageForm.setText(String.format("治疗方案：%s", msgInfo.getDosageForm()));
                tvTime.setText(String.format("%s", StringUtils.toSafeString(msgInfo.getSheetTime())));
                Activity activity = (Activity) mContext;
                // A tap opens the order detail screen for the parsed sheet ID.
                view.setOnClickListener(v -> MorderDetailActivity.launch(activity, msgInfo.getSheetId()));
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return view;
    }

    private void onCommentClick(CommentMsgInfo commentMsgInfo, View view) {
        if (mListener != null) {
            mListener.openComment(commentMsgInfo);
        }
    }

    private void onLoadHistoryClick(View view) {
        // Ignores repeated clicks in quick succession
        if (DebouncingUtils.isValid(view)) {
            if (mListener != null) {
                mListener.loadHistoryMessage();
            }
        }
    }

    // Part 1 of the split data is passed only when it exists; a payload with no comma makes the
    // tap do nothing.
    private void onUseDrugClick(String[] split, View view) {
        if (mListener != null && split.length > 1) {
            mListener.openUseDrug(split[1]);
        }
    }

    // Copies the notice's group ID through the keyboard utility and confirms with a toast; the
    // clicked view is not used.
    private void copyGroupId(CloudNoticeBean bean, View ignored) {
        SoftKeyBoardUtil.copy(mContext, bean.getGroupId());
        ToastHelper.showToast("已复制诊室ID");
    }
}
