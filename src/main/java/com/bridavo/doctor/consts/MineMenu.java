/*
 * Defines a fixed set of menu entries. Each entry pairs a Chinese display label with a drawable
 * resource id. The constants carry data only, and getAll returns the whole set in one fixed order.
 */
package com.bridavo.doctor.consts;

import com.example.sodoctor.R;

/**
 * 描述 我的
 */

public enum MineMenu {

    MINE_PATIENT("我的患者", R.drawable.ic_my_patient),
    GUA_HAO("挂号排班", R.drawable.ic_mine_guahao),

    ATTENTION_ME("关注我的", R.drawable.ic_mine_attention_me),

    MINE_RECIPE("我的方案", R.drawable.ic_mine_recipe),
    MINE_MEDICAL_ASSISTANTS("我的医助", R.drawable.ic_mine_medical_assistants),
    FOLLOW_RECORD("随访记录", R.drawable.ic_mine_follow),
    ZHEN_SHI_SETTING("诊室设置", R.drawable.ic_zhenshi_zx),


    MINE_ADDRESS("收货地址", R.drawable.ic_mine_address),

    BANK_MANAGE("收款管理", R.drawable.ic_mine_bank_manage),

    CASHIER("接收银台", R.drawable.ic_my_to_cashier),


    COMPLETE_INFO("资料完善", R.drawable.ic_mine_complete_info),

    REFERRAL_RECORD("转诊记录", R.drawable.ic_my_referral_record),
    PATIENT_REFERRAL("患者转诊", R.drawable.ic_mine_referral),
    ORG_SHARE("机构分享", R.drawable.ic_tuiguang_share),

    USE_HELP("使用帮助", R.drawable.ic_mine_use_help),
    USER_PROTOCOL("用户协议", R.drawable.ic_mine_protocol),
    PRIVACY_POLICY("隐私政策", R.drawable.ic_mine_policy),
    COMPLAINT_REPORT("投诉举报", R.drawable.ic_my_complaint),
    FEEDBACK("需求反馈", R.drawable.ic_mine_feedback);


    /**
     * Label text for the entry; it is public and final, so reading the field or calling getDesc
     * gives the same value.
     */
    public final String desc;
    /**
     * An int drawable resource id from R, not a loaded drawable, so callers must load it through
     * Android resources.
     */
    public final int iconRes;

    MineMenu(String desc, int iconRes) {
        this.desc = desc;
        this.iconRes = iconRes;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getIconRes() {
        return iconRes;
    }

    /**
     * Builds a new array on every call, listing all nineteen constants in declaration order, so a
     * caller may edit its copy without affecting later calls; a new constant shows up here only if
     * it is added to this list.
     */
    public static final MineMenu[] getAll() {
        return new MineMenu[]{
                MINE_PATIENT,
                GUA_HAO,
                ATTENTION_ME,
                MINE_RECIPE,
                MINE_MEDICAL_ASSISTANTS,
                FOLLOW_RECORD,
                ZHEN_SHI_SETTING,
                MINE_ADDRESS,
                BANK_MANAGE,
                CASHIER,
                COMPLETE_INFO,
                REFERRAL_RECORD,
                PATIENT_REFERRAL,
                ORG_SHARE,
                USE_HELP,
                USER_PROTOCOL,
                PRIVACY_POLICY,
                COMPLAINT_REPORT,
                FEEDBACK
        };
    }

}
