/*
 * Keeps the signed-in user's data: profile, login organizations, current organization, IM user
 * info, the treatment order parameter bean and a UI expand flag. Each setter copies the value into
 * a static field and writes it to the default MMKV store under a fixed key; each getter decodes
 * from MMKV, not from the static field, so values survive restarts. Saving the profile also
 * derives and saves the current organization.
 */
package app.common;

import com.tencent.mmkv.MMKV;
import com.bridavo.doctor.bean.login.MultiOrgInfoBean;
import com.bridavo.doctor.bean.main.ImUserInfoBean;
import com.bridavo.doctor.bean.mine.UserBean;
import com.bridavo.doctor.bean.org.OrgInfoBean;
import com.bridavo.doctor.bean.treatment.TreatmentOrderVerityParameterBean;

public final class UserCache {

    public static MultiOrgInfoBean multiOrgInfo;
    public static OrgInfoBean curOrgInfo;
    public static ImUserInfoBean imUserInfo;
    /**
     * Starts true, but isCloudRoomExpand reads MMKV and returns false until a value has been
     * stored.
     */
    public static boolean cloudRoomExpand = true;
    public static UserBean userInfo;
    public static TreatmentOrderVerityParameterBean treatmentOrderVerityParameter;

    /**
     * Shared instance; the cached fields are static, so every caller sees the same values.
     */
    public static final UserCache instance = new UserCache();

    public final UserBean getUserInfo() {
        // Returns null when nothing has been stored under the key.
        return mmkv().decodeParcelable("KEY_USER_INFO", UserBean.class);
    }

    public final void setUserInfo(UserBean bean) {
        userInfo = bean;
        // The current organization is derived and saved first; a null bean leaves the current
        // organization unchanged.
        saveOrgInfoFromUser(bean);
        mmkv().encode("KEY_USER_INFO", bean);
    }

    public final void setLoginInfo(MultiOrgInfoBean bean) {
        multiOrgInfo = bean;
        mmkv().encode("KEY_LOGIN_INFO", bean);
    }

    public final MultiOrgInfoBean getLoginInfo() {
        return mmkv().decodeParcelable("KEY_LOGIN_INFO", MultiOrgInfoBean.class);
    }

    public final void setTreatmentOrderVerityParameter(TreatmentOrderVerityParameterBean bean) {
        treatmentOrderVerityParameter = bean;
        mmkv().encode("KEY_TREATMENT_ORDER_VERITY_PARAMETER", bean);
    }

    public final TreatmentOrderVerityParameterBean getTreatmentOrderVerityParameter() {
        return mmkv().decodeParcelable("KEY_TREATMENT_ORDER_VERITY_PARAMETER", TreatmentOrderVerityParameterBean.class);
    }

    /**
     * Each value prefers the user's last* field and falls back to the matching organization or
     * department field when it is null; a null last org ID with organization ID 12 gives "12".
     */
    public final void saveOrgInfoFromUser(UserBean bean) {
        if (bean == null) {
            return;
        }

        String lastOrgId = bean.getLastOrgId();
        if (lastOrgId == null) lastOrgId = String.valueOf(bean.getOrganizationId());

        String lastOrgCode = bean.getLastOrgCode();
        if (lastOrgCode == null) lastOrgCode = bean.getOrganizationCode();

        String lastOrgName = bean.getLastOrgName();
        if (lastOrgName == null) lastOrgName = bean.getOrganizationName();

        String lastOrgSimpleName = bean.getLastOrgSimpleName();
        if (lastOrgSimpleName == null) lastOrgSimpleName = bean.getOrganizationSimpleName();

        String lastDeptId = bean.getLastDeptId();
        if (lastDeptId == null) lastDeptId = String.valueOf(bean.getDeptId());

        String lastDeptCode = bean.getLastDeptCode();
        if (lastDeptCode == null) lastDeptCode = bean.getDeptCode();

        String lastDeptName = bean.getLastDeptName();
        if (lastDeptName == null) lastDeptName = bean.getDeptName();

        String lastDeptParentName = bean.getLastDeptParentName();
        if (lastDeptParentName == null) lastDeptParentName = bean.getDeptParentName();

        // the remaining fields keep the bean's default values
        setCurOrgInfo(new OrgInfoBean(lastOrgId, lastOrgCode, lastOrgName, lastOrgSimpleName, 0,
                lastDeptId, lastDeptCode, lastDeptName, lastDeptParentName,
                "", "", new java.util.ArrayList<>(), 0L, 0L));
    }

    public final void setImUserInfo(ImUserInfoBean bean) {
        imUserInfo = bean;
        mmkv().encode("KEY_IM_USER_INFO", bean);
    }

    public final ImUserInfoBean getImUserInfo() {
        return mmkv().decodeParcelable("KEY_IM_USER_INFO", ImUserInfoBean.class);
    }

    public final boolean isCloudRoomExpand() {
        return mmkv().decodeBool("KEY_CLOUD_ROOM_EXPAND", false);
    }

    public final void setCloudRoomExpand(boolean expand) {
        cloudRoomExpand = expand;
        mmkv().encode("KEY_CLOUD_ROOM_EXPAND", expand);
    }

    /**
     * MMKV must be initialized before this; the default instance is fetched on every call.
     */
    public final MMKV mmkv() {
        MMKV mmkvDefault = MMKV.defaultMMKV();
        return mmkvDefault;
    }

    /**
     * Static so it works without the instance; reads from MMKV, not from curOrgInfo.
     */
    public static final OrgInfoBean getCurOrgInfo() {
        return UserCache.instance.mmkv().decodeParcelable("KEY_CUR_ORG_INFO", OrgInfoBean.class);
    }

    public static final void setCurOrgInfo(OrgInfoBean bean) {
        curOrgInfo = bean;
        UserCache.instance.mmkv().encode("KEY_CUR_ORG_INFO", bean);
    }
}
