/*
 * Keeps the state of one prescription-writing flow in static fields: an in-memory list of
 * prescription projects and a set of beans that can also be written to two MMKV stores, "Recipe"
 * and "LastRecipeInfo". The outer class's static entry points pass their work to one shared
 * Operations instance. Its save methods write memory and MMKV together, most of its getters read
 * memory first and fall back to MMKV, and each list change except clearAll2 posts a
 * RecipeProjectRenewalEvent. Operations also turns this state into HashMap request bodies: a short
 * prescription map, a full one, a pre-analysis map, an EMR map, and a submit map that merges the
 * other three. Totals, sub-order labels, filtered project lists and a pharmacy lookup by fee type
 * and prescription type are computed from the same shared state.
 */
package app.recipe.store;

import com.tencent.mmkv.MMKV;
import com.bridavo.doctor.bean.emr.EmrInfoBean;
import com.bridavo.doctor.bean.event.recipe.RecipeProjectRenewalEvent;
import com.bridavo.doctor.bean.patient.PatientInfo;
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean;
import com.bridavo.doctor.bean.recipe.DiseasesOriginalBean;
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean;
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean;
import com.bridavo.doctor.bean.recipe.PresTypeBean;
import com.bridavo.doctor.bean.recipe.PresTypeListBean;
import com.bridavo.doctor.bean.recipe.RecipeInfoBean;
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo;
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase;
import com.bridavo.doctor.bean.recipe.medicare.DeptByMedicareBean;
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean;
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean;
import com.bridavo.doctor.bean.recipe.medicare.PharmacyIdsInfo;
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean;
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem;
import com.bridavo.doctor.bean.treatment.ServiceProductBean;

import app.common.DecimalUtils;
import app.common.EventBusUtils;
import core.util.app.helper.FeeTypeValidator;
import app.recipe.store.util.DiagnosisCache;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.RecipeTypeBean;

/**
 * 处方数据仓库
 * <p>在内存中保存开方流程共用的业务数据，并通过MMKV持久化</p>
 */
public final class RecipeDataStore {

    // ========================== 基础业务数据字段（内存缓存）==========================
    /** 当前选中的收费类型（如医保/自费/外配处方等） */
    public static FeeTypeBean feeTypeBean;
    /** 开方参数Bean（如来源、来源单号、患者ID） */
    public static OpenRecipeInfo openRecipeInfo;
    /** 当前处方信息Bean */
    public static RecipeInfoBean recipeInfo;
    /** 原发疾病信息Bean */
    public static DiseasesOriginalBean diseasesOriginal;
    /** 当前使用的医保科室Bean（含医保科室名称、编码） */
    public static DeptByMedicareBean deptByMedicare;
    /** 当前电子病历信息Bean（包含诊断、病史、生命体征等内容） */
    public static EmrInfoBean emrInfo;
    /** 各收费类型对应的药房集合Bean */
    public static PharmacyIdsInfo pharmacyIds;
    /** 患者信息Bean */
    public static PatientInfo patientInfo;
    /** 当前处方项目列表 */
    public final static List<RecipeProjectBean> recipeProjects = new ArrayList<>();
    /** 处方类型列表Bean */
    public static PresTypeListBean presTypeList;
    /** 上次开具的处方信息Bean（单独存于LastRecipeInfo） */
    public static RecipeInfoBean lastRecipeInfo;
    /** 处方标识（mb=门诊慢/大病，未设置时默认mz） */
    public static String presMark = "";
    /** 医生签名印章 */
    public static String stamp = "";

    // ========================== 对外暴露的Getter ==========================
    public static List<RecipeProjectBean> getRecipeProjects() {
        // Returns the same list object on every call, not a copy, so a caller that changes it
        // directly skips the RecipeProjectRenewalEvent that addOrReplaceProject, removeProjects
        // and replaceProjects post.
        return recipeProjects;
    }

    /**
     * Reads memory only. Static fields start out null in a fresh process even when MMKV still
     * holds the bean; Operations.getEmrInfo and the similar Operations getters add the MMKV
     * fallback.
     */
    public static EmrInfoBean getEmrInfo() {
        return emrInfo;
    }

    public static OpenRecipeInfo getOpenRecipeInfo() {
        return openRecipeInfo;
    }

    public static PharmacyIdsInfo getPharmacyIds() {
        return pharmacyIds;
    }

    public static DiseasesOriginalBean getDiseasesOriginal() {
        return diseasesOriginal;
    }

    /**
     * Memory only. Operations.getFeeType falls back to the "CurFeeTypeBean" key when this returns
     * null.
     */
    public static FeeTypeBean getFeeType() {
        return feeTypeBean;
    }

    public static PresTypeListBean getPresTypeList() {
        return presTypeList;
    }

    /**
     * The field starts as "", not null, so Operations.getPresMark treats blank as unset and then
     * reads MMKV with "mz" as the default.
     */
    public static String getPresMark() {
        return presMark;
    }

    /**
     * Memory only. Operations.getStamp treats null or blank as unset and then reads the "stamp"
     * key.
     */
    public static String getStamp() {
        return stamp;
    }

    public static PatientInfo getPatientInfo() {
        return patientInfo;
    }

    // ========================== 对外暴露的Setter ==========================
    public static void setDeptByMedicare(DeptByMedicareBean deptByMedicare) {
        // Writes memory only. Operations.getDeptByMedicare reads only MMKV and never this field,
        // so a department set here alone does not reach the maps that Operations builds; setDept
        // and saveDeptByMedicare write both.
        RecipeDataStore.deptByMedicare = deptByMedicare;
    }

    public static void setDiseasesOriginal(DiseasesOriginalBean diseasesOriginal) {
        RecipeDataStore.diseasesOriginal = diseasesOriginal;
    }

    public static void setEmrInfo(EmrInfoBean emrInfo) {
        RecipeDataStore.emrInfo = emrInfo;
    }

    public static void setFeeType(FeeTypeBean feeType) {
        RecipeDataStore.feeTypeBean = feeType;
    }

    /**
     * Memory only. Operations.getLastRecipeInfo reads only the "LastRecipeInfo" store, so
     * saveLastRecipeInfo is needed for the value to be seen there.
     */
    public static void setLastRecipeInfo(RecipeInfoBean lastRecipeInfo) {
        RecipeDataStore.lastRecipeInfo = lastRecipeInfo;
    }

    public static void setOpenRecipeInfo(OpenRecipeInfo openRecipeInfo) {
        RecipeDataStore.openRecipeInfo = openRecipeInfo;
    }

    public static void setPatientInfo(PatientInfo patientInfo) {
        RecipeDataStore.patientInfo = patientInfo;
    }

    public static void setPharmacyIds(PharmacyIdsInfo pharmacyIds) {
        RecipeDataStore.pharmacyIds = pharmacyIds;
    }

    /**
     * Sets memory without persisting. A blank value here makes Operations.getPresMark fall through
     * to MMKV, and "mb" is the only value that buildPreAnalysisMap maps to the chronic or serious
     * disease visit type.
     */
    public static void setPresMark(String presMark) {
        RecipeDataStore.presMark = presMark;
    }

    public static void setPresTypeList(PresTypeListBean presTypeList) {
        RecipeDataStore.presTypeList = presTypeList;
    }

    /**
     * Memory only. saveRecipeInfo also writes the bean to the "Recipe" store under
     * "RecipeInfoBean".
     */
    public static void setRecipeInfo(RecipeInfoBean recipeInfo) {
        RecipeDataStore.recipeInfo = recipeInfo;
    }

    public static void setStamp(String stamp) {
        RecipeDataStore.stamp = stamp;
    }

    // ========================== 静态入口（转交operations）==========================
    public static void addOrReplaceProject(RecipeProjectBean bean) { operations.addOrReplaceProject(bean); }

    /**
     * Removes every element equal to any bean in the argument, then posts the renewal event.
     */
    public static void removeProjects(List<RecipeProjectBean> beans) { operations.removeProjects(beans); }

    /**
     * The first argument holds the beans to add and the second the beans to remove, and removal
     * runs first; see Operations.replaceProjects for the effect when a bean is in both lists.
     */
    public static void replaceProjects(List<RecipeProjectBean> add, List<RecipeProjectBean> remove) { operations.replaceProjects(add, remove); }

    /**
     * The result depends on the current fee type as well as the argument; a missing fee type,
     * unknown fee code or unmatched prescription type gives null.
     */
    public static PharmacyBean getPharmacyByType(RecipeTypeBean type) { return operations.getPharmacyByType(type); }

    /**
     * Same lookup as getPharmacyByType, under a second name.
     */
    public static PharmacyBean getPharmacy(RecipeTypeBean type) { return operations.getPharmacyByType(type); }

    /**
     * Builds from the current memory and MMKV state on each call, so the result reflects whatever
     * fee type and projects are set at that moment.
     */
    public static HashMap<String, Object> buildSimpleRecipeMap() { return operations.buildSimpleRecipeMap(); }

    public static HashMap<String, Object> buildPreAnalysisMap(PreAnalysisRequestBean bean) { return operations.buildPreAnalysisMap(bean); }

    public static HashMap<String, Object> buildSendPreAnalysisMap(PreAnalysisRequestBean bean) { return operations.buildSendPreAnalysisMap(bean); }

    /**
     * Sums every project's estimated prescription price, rounded to two decimals.
     */
    public static BigDecimal getTotalPrice() { return operations.getTotalPrice(); }

    /**
     * Returns false only when the fee type needs self-paid pharmacies and none are stored.
     */
    public static boolean isZiFeeValid() { return operations.isZiFeeValid(); }

    /**
     * Empties the "Recipe" store and most in-memory fields; Operations.clearAll2 lists which
     * fields stay.
     */
    public static void clearAll2() { operations.clearAll2(); }

    /**
     * Unlike setDeptByMedicare, this persists the department to MMKV as well, which
     * Operations.getDeptByMedicare needs to see it.
     */
    public static void setDept(DeptByMedicareBean bean) { operations.saveDeptByMedicare(bean); }

    /**
     * Persists the stamp to memory and the "stamp" key, unlike setStamp, which only sets memory.
     */
    public static void setSignature(String stamp) { operations.saveStamp(stamp); }

    /** 平台（经典）方案的处方项目 */
    public static List<RecipeProjectBean> getPlatformProjects() { return operations.getClassicalProjects(); }

    /** 限定费别的处方项目（服务项目） */
    public static List<RecipeProjectBean> getRestrictedProjects() { return operations.getTreatmentProjects(); }

    // ========================== 对外暴露的核心操作API==========================
    public final static Operations operations = new Operations();

    /**
     * 处方数据操作类
     * <p>封装内存缓存与MMKV持久化的读写，以及接口请求参数的组装</p>
     * <p>多数读取方法优先读取内存缓存，缓存为空时读取MMKV持久化数据</p>
     */
    public final static class Operations {

        // ========================== 基础数据持久化（写入方法）==========================
        /** 保存医保科室数据到内存+MMKV */
        public final void saveDeptByMedicare(DeptByMedicareBean bean) {
            // The memory write comes first, then the same bean goes into the "Recipe" store; the
            // key string must match the one getDeptByMedicare decodes, or reads after a restart
            // return nothing.
            setDeptByMedicare(bean);
            getRecipeStore().encode("deptByMedicareBean", bean);
        }

        /** 保存原发疾病数据到内存+MMKV */
        public final void saveDiseasesOriginal(DiseasesOriginalBean bean) {
            // The key "diseasesOriginal" is read back by getDiseasesOriginal when the memory field
            // is null.
            setDiseasesOriginal(bean);
            getRecipeStore().encode("diseasesOriginal", bean);
        }

        /** 保存电子病历数据到内存+MMKV */
        public final void saveEmrInfo(EmrInfoBean bean) {
            // Passing null clears memory and writes null under "emrInfo"; clearAll2 does this
            // after emptying the store.
            setEmrInfo(bean);
            getRecipeStore().encode("emrInfo", bean);
        }

        /** 保存收费类型到内存+MMKV */
        public final void saveFeeType(FeeTypeBean bean) {
            // The key is "CurFeeTypeBean", not the field name; getFeeType decodes the same key.
            setFeeType(bean);
            getRecipeStore().encode("CurFeeTypeBean", bean);
        }

        /** 保存上次处方信息到内存+MMKV */
        public final void saveLastRecipeInfo(RecipeInfoBean bean) {
            // Goes to the separate "LastRecipeInfo" store, under the same "RecipeInfoBean" key
            // that saveRecipeInfo uses in "Recipe". The two store IDs keep them apart, and
            // clearAll2 never touches this one.
            setLastRecipeInfo(bean);
            getLastRecipeStore().encode("RecipeInfoBean",  bean);
        }

        /** 保存开方参数到内存+MMKV */
        public final void saveOpenRecipeInfo(OpenRecipeInfo bean) {
            // getOpenRecipeInfo reads this key back when memory is empty; patientId, source and
            // sourceNo in the built maps come from this bean.
            setOpenRecipeInfo(bean);
            getRecipeStore().encode("OpenRecipeInfo", bean);
        }

        /** 保存患者信息到内存+MMKV */
        public final void savePatientInfo(PatientInfo bean) {
            // The patientId in buildEmrMap comes from this bean, while the other builders take
            // patientId from OpenRecipeInfo.
            setPatientInfo(bean);
            getRecipeStore().encode("PatientInfo", bean);
        }

        /** 保存药房集合到内存+MMKV */
        public final void savePharmacyIds(PharmacyIdsInfo bean) {
            // getPharmacyByType and isZiFeeValid both read this bean through getPharmacyIds.
            setPharmacyIds(bean);
            getRecipeStore().encode("PharmacyIdsInfo", bean);
        }

        /** 保存处方标识到内存+MMKV */
        public final void savePresMark(String bean) {
            // Stored as a plain string; getPresMark decodes it with "mz" as the default when the
            // key is missing.
            setPresMark(bean);
            getRecipeStore().encode("presMark", bean);
        }

        /** 保存处方类型列表到内存+MMKV */
        public final void savePresTypeList(PresTypeListBean bean) {
            setPresTypeList(bean);
            getRecipeStore().encode("PresTypeListBean", bean);
        }

        /** 保存处方信息到内存+MMKV */
        public final void saveRecipeInfo(RecipeInfoBean bean) {
            setRecipeInfo(bean);
            getRecipeStore().encode("RecipeInfoBean", bean);
        }

        /** 保存签名印章到内存+MMKV */
        public final void saveStamp(String bean) {
            setStamp(bean);
            // getStamp decodes this key when the memory stamp is blank, and buildEmrMap sends the
            // result as doctorSign.
            getRecipeStore().encode("stamp", bean);
        }

        // ========================== 基础数据持久化（读取方法）==========================
        /** 从MMKV读取上次处方信息 */
        public final RecipeInfoBean getLastRecipeInfo() {
            // Reads MMKV only, not the lastRecipeInfo field, so it sees only values written
            // through saveLastRecipeInfo.
            return getLastRecipeStore().decodeParcelable("RecipeInfoBean", RecipeInfoBean.class);
        }

        /** 从MMKV读取医保科室数据 */
        public final DeptByMedicareBean getDeptByMedicare() {
            // Reads MMKV only, so after clearAll2 empties the store this no longer finds the
            // department, even while the memory field deptByMedicare still holds one.
            return getRecipeStore().decodeParcelable("deptByMedicareBean", DeptByMedicareBean.class);
        }

        /** 获取原发疾病数据（优先读内存，内存空则读MMKV） */
        public final DiseasesOriginalBean getDiseasesOriginal() {
            // Memory wins whenever it is non-null. The MMKV value is not copied back into memory,
            // so while the field stays null each call decodes the stored bean again.
            return RecipeDataStore.getDiseasesOriginal() != null
                    ? RecipeDataStore.getDiseasesOriginal()
                    : getRecipeStore().decodeParcelable("diseasesOriginal", DiseasesOriginalBean.class);
        }

        /** 获取电子病历数据（优先读内存，内存空则读MMKV） */
        public final EmrInfoBean getEmrInfo() {
            return RecipeDataStore.getEmrInfo() != null
                    ? RecipeDataStore.getEmrInfo()
                    : getRecipeStore().decodeParcelable("emrInfo", EmrInfoBean.class);
        }

        /** 获取收费类型（优先读内存，内存空则读MMKV） */
        public final FeeTypeBean getFeeType() {
            // getPharmacyByType, isZiFeeValid and every map builder get the fee type through this
            // method, so a fee type restored from MMKV applies even before setFeeType runs.
            return RecipeDataStore.getFeeType() != null
                    ? RecipeDataStore.getFeeType()
                    : getRecipeStore().decodeParcelable("CurFeeTypeBean", FeeTypeBean.class);
        }

        /** 获取处方类型列表（优先读内存，内存空则读MMKV） */
        public final PresTypeListBean getPresTypeList() {
            return RecipeDataStore.getPresTypeList() != null
                    ? RecipeDataStore.getPresTypeList()
                    : getRecipeStore().decodeParcelable("PresTypeListBean", PresTypeListBean.class);
        }

        /** 获取开方参数（优先读内存，内存空则读MMKV） */
        public final OpenRecipeInfo getOpenRecipeInfo() {
            return RecipeDataStore.getOpenRecipeInfo() != null
                    ? RecipeDataStore.getOpenRecipeInfo()
                    : getRecipeStore().decodeParcelable("OpenRecipeInfo", OpenRecipeInfo.class);
        }

        /** 获取患者信息（优先读内存，内存空则读MMKV） */
        public final PatientInfo getPatientInfo() {
            return RecipeDataStore.getPatientInfo() != null
                    ? RecipeDataStore.getPatientInfo()
                    : getRecipeStore().decodeParcelable("PatientInfo", PatientInfo.class);
        }

        /** 获取药房集合（优先读内存，内存空则读MMKV） */
        public final PharmacyIdsInfo getPharmacyIds() {
            return RecipeDataStore.getPharmacyIds() != null
                    ? RecipeDataStore.getPharmacyIds()
                    : getRecipeStore().decodeParcelable("PharmacyIdsInfo", PharmacyIdsInfo.class);
        }

        /** 获取处方标识（内存为空白则读MMKV，默认普通门诊mz） */
        public final String getPresMark() {
            // Blank counts as unset, both "" and whitespace. For example, memory "" with nothing
            // stored gives "mz", memory "mb" gives "mb", and memory "" with "mb" stored gives
            // "mb".
            return RecipeDataStore.getPresMark() != null && !StringsKt.isBlank(RecipeDataStore.getPresMark())
                    ? RecipeDataStore.getPresMark()
                    : getRecipeStore().decodeString("presMark", "mz");
        }

        /** 获取签名印章（内存为空白则读MMKV） */
        public final String getStamp() {
            // The memory stamp wins unless it is null or blank; no default is passed to
            // decodeString here, unlike getPresMark.
            return RecipeDataStore.getStamp() != null && !StringsKt.isBlank(RecipeDataStore.getStamp())
                    ? RecipeDataStore.getStamp()
                    : getRecipeStore().decodeString("stamp");
        }

        // ========================== 业务数据管理（增删改查）==========================
        /**
         * 添加或替换处方项目（自动更新内存）
         * <p>若项目已存在，替换原有数据；若不存在，直接添加到列表末尾</p>
         * @param projectBean 处方项目Bean
         */
        public final void addOrReplaceProject(RecipeProjectBean projectBean) {
            // indexOf matches with RecipeProjectBean.equals, so only an element equal to the
            // argument is replaced, and only the first such one. The replacement keeps that
            // element's position in the list; a bean with no match is appended at the end.
            int index = recipeProjects.indexOf(projectBean);
            if (index > -1) {
                recipeProjects.set(index, projectBean);
            } else {
                recipeProjects.add(projectBean);
            }
            // Posted on both paths, so listeners refresh after a replacement as well as after an
            // addition.
            EventBusUtils.post(new RecipeProjectRenewalEvent());
        }

        public final void removeProjects(List<RecipeProjectBean> removeBeans) {
            // ArrayList.removeAll removes every element equal to any member of the argument and
            // throws NullPointerException for a null list; the event is posted even when nothing
            // matched.
            recipeProjects.removeAll(removeBeans);
            EventBusUtils.post(new RecipeProjectRenewalEvent());

        }


        /**
         * 按收费类型和处方类型获取对应药房
         * <p>医保、分期代收按处方类型取对应药房；自费与外配处方取自费药房列表中的第一个</p>
         * @return 对应药房Bean；无匹配时返回null
         */
        public final PharmacyBean getPharmacyByType(RecipeTypeBean recipeTypeBean) {
            // The fee type comes through getFeeType, so it falls back to MMKV. The fee code picks
            // the pharmacy group, and for the medical insurance and instalment groups the
            // prescription type then picks one pharmacy. For example, fee "yiBaoYiDongZhiFu" with
            // type "grain" returns the grain pharmacy of the yiBao group.
            FeeTypeBean feeTypeBean = getFeeType();
            String feeType = feeTypeBean != null ? feeTypeBean.getFeeTypeCode() : null;
            // The guard is required because a switch on a null String throws NullPointerException.
            if (feeType != null) {
                String recipeType = recipeTypeBean != null ? recipeTypeBean.getType() : null;
                PharmacyIdsInfo pharmacyIds = getPharmacyIds();
                switch (feeType) {
                    case "fenQiDaiShou":
                        // Same guard for the inner switch on the prescription type; a null type
                        // bean or type gives null.
                        if (recipeType == null) {
                            return null;
                        }
                        switch (recipeType) {
                            case "herbal":
                                return pharmacyIds != null && pharmacyIds.getFenQiDaiShou() != null
                                        ? pharmacyIds.getFenQiDaiShou().getHerbal()
                                        : null;
                            case "grain":
                                return pharmacyIds != null && pharmacyIds.getFenQiDaiShou() != null
                                        ? pharmacyIds.getFenQiDaiShou().getGrain()
                                        : null;
                            case "patent":
                                return pharmacyIds != null && pharmacyIds.getFenQiDaiShou() != null
                                        ? pharmacyIds.getFenQiDaiShou().getPatent()
                                        : null;
                            case "material":
                                return pharmacyIds != null && pharmacyIds.getFenQiDaiShou() != null
                                        ? pharmacyIds.getFenQiDaiShou().getMaterial()
                                        : null;
                            // Types other than the four listed, such as "treatment", have no
                            // instalment pharmacy and give null.
                            default:
                                return null;
                        }
                    // Both insurance payment codes share the single yiBao pharmacy group.
                    case "yiBaoMenZhenZhiFu":
                    case "yiBaoYiDongZhiFu":
                        if (recipeType == null) {
                            return null;
                        }
                        switch (recipeType) {
                            case "herbal":
                                return pharmacyIds != null && pharmacyIds.getYiBao() != null
                                        ? pharmacyIds.getYiBao().getHerbal()
                                        : null;
                            case "grain":
                                return pharmacyIds != null && pharmacyIds.getYiBao() != null
                                        ? pharmacyIds.getYiBao().getGrain()
                                        : null;
                            case "patent":
                                return pharmacyIds != null && pharmacyIds.getYiBao() != null
                                        ? pharmacyIds.getYiBao().getPatent()
                                        : null;
                            case "material":
                                return pharmacyIds != null && pharmacyIds.getYiBao() != null
                                        ? pharmacyIds.getYiBao().getMaterial()
                                        : null;
                            // Types other than the four listed have no insurance pharmacy and give
                            // null.
                            default:
                                return null;
                        }
                    // Both codes ignore the prescription type and use the first entry of the
                    // self-paid list, so the order of that list decides the pharmacy.
                    case "waiPeiChuFang":
                    case "ziFee":
                        // A null or empty self-paid list gives null, which get(0) would otherwise
                        // turn into IndexOutOfBoundsException.
                        if (pharmacyIds == null ||
                                pharmacyIds.getZiFee() == null ||
                                pharmacyIds.getZiFee().isEmpty()) {
                            return null;
                        }
                        return pharmacyIds.getZiFee().get(0);
                    // An unknown fee code gives null rather than falling back to any group.
                    default:
                        return null;
                }
            } else return null;
        }

        /** 获取当前所有处方项目 */
        public final List<RecipeProjectBean> getRecipeProjects() {
            // Returns the live shared list, as the outer getter does; every builder and filter
            // below iterates it directly.
            return RecipeDataStore.getRecipeProjects();
        }

        /**
         * 替换处方项目（自动更新内存）
         * <p>先移除removeBeans中的项目，再添加projectBeans</p>
         * @param projectBeans 新的处方项目列表
         * @param removeBeans 需要移除的处方项目列表
         */
        public final void replaceProjects(List<RecipeProjectBean> projectBeans,List<RecipeProjectBean> removeBeans) {
            // Removal runs before the addition, so a bean in both lists moves to the end instead
            // of disappearing. For example, [A, B] with remove [A] and add [A] becomes [B, A]; the
            // added beans are appended without a duplicate check.
            recipeProjects.removeAll(removeBeans);
            recipeProjects.addAll(projectBeans);
            EventBusUtils.post(new RecipeProjectRenewalEvent());
        }

        /** 清空上次保存的处方信息（同时清空MMKV持久化数据） */
        public final void clearLastRecipe() {
            // Nulls the memory field first and writes null under the key; clearAll then empties
            // every key in the "LastRecipeInfo" store.
            saveLastRecipeInfo(null);
            getLastRecipeStore().clearAll();
        }

        /** 清空基础数据（同时清空MMKV持久化数据） */
        public final void clearAll2() {
            // Emptying the whole store first also drops the deptByMedicareBean, presMark and stamp
            // keys. Their memory fields are not reset here, so getPresMark and getStamp keep
            // returning the memory values, while getDeptByMedicare, which reads MMKV only, no
            // longer finds a department.
            getRecipeStore().clearAll();
            // The list is cleared directly, so no RecipeProjectRenewalEvent is posted for this
            // change.
            recipeProjects.clear();
            savePresTypeList(null);
            saveFeeType(null);
            savePatientInfo(null);
            saveOpenRecipeInfo(null);
            saveRecipeInfo(null);
            saveDiseasesOriginal(null);
            savePharmacyIds(null);
            saveEmrInfo(null);
        }





        // ========================== 业务数据构建（组装接口请求数据）==========================
        /**
         * 构建精简的处方参数Map
         * <p>包含收费类型编码及各处方项目的药品信息</p>
         * @return 处方参数Map（含feeTypeCode、subitems）
         */
        public final HashMap<String, Object> buildSimpleRecipeMap() {
            // Each project becomes one subitem map. The "drugs" key and the herbal extras depend
            // on the project's prescription type, and the fee code is null when no fee type is
            // set.
            HashMap<String, Object> map = new HashMap<>();
            FeeTypeBean feeTypeBean = getFeeType();
            map.put("feeTypeCode", feeTypeBean != null ? feeTypeBean.getFeeTypeCode() : null);
            // "sort" is the 0-based position in the project list. For example, three projects get
            // sort 0, 1 and 2 in list order.
            int index = 0;
            List<Map> subitems = new ArrayList<>();
            for (Object obj : getRecipeProjects()) {
                RecipeProjectBean projectBean = (RecipeProjectBean) obj;
                Map projectMap = new HashMap<String, Object>();
                projectMap.put("sort", index);
                projectMap.put("itemId", projectBean.getItemId());
                projectMap.put("type", projectBean.getRecipeType() != null ? projectBean.getRecipeType().getType() : null);
                // The raw pharmacy ID goes in, or null when there is no pharmacy, whereas
                // buildRecipeMap converts it with intValue and leaves the key out when missing.
                projectMap.put("pharmacyId", projectBean.getPharmacy() != null ? projectBean.getPharmacy().getPharmacyId() : null);
                String recipeType = projectBean.getRecipeType() != null ? projectBean.getRecipeType().getType() : null;
                if (recipeType != null) {
                    // A project whose type is null, or not one of the five handled types, keeps
                    // only sort, itemId, type and pharmacyId, with no "drugs" key.
                    switch (recipeType) {
                        case "herbal":
                        case "grain":
                            List<Map> herbalDrugs = null;
                            if (projectBean.getProductDrugList() != null) {
                                herbalDrugs = new ArrayList<>();
                                for (Object drug : projectBean.getProductDrugList()) {
                                    // This is a plain cast, so every element of a herbal or grain
                                    // drug list must be a ProductDrugBase or a ClassCastException
                                    // is thrown; the treatment branch uses instanceof instead.
                                    ProductDrugBase productDrugBase = (ProductDrugBase) drug;
                                    HashMap drugMap = new HashMap<>();
                                    drugMap.put("pharmacopoeiaId", productDrugBase.getPharmacopoeiaId());
                                    drugMap.put("productName", productDrugBase.getProductName());
                                    drugMap.put("quantity", productDrugBase.getQuantity());
                                    herbalDrugs.add(drugMap);
                                }
                            }
                            // "drugs" is null when the project has no drug list and an empty list
                            // when the drug list is empty.
                            projectMap.put("drugs", herbalDrugs);
                            if (projectBean.getProductExtraInfo() != null) {
                                projectMap.put("number", projectBean.getProductExtraInfo().getNumber());
                                // processId is added only when a processing method is selected;
                                // otherwise the key is absent.
                                if (projectBean.getProductExtraInfo().getSelectProcessMethod() != null) {
                                    projectMap.put("processId", projectBean.getProductExtraInfo().getSelectProcessMethod().getProcessId());
                                }
                                // programmeClassicalId is sent only when FeeTypeValidator treats
                                // the programme type as classical; other attached programmes add
                                // nothing here.
                                if (projectBean.getProductExtraInfo().getProgrammeInvokerInfo() != null && FeeTypeValidator.INSTANCE.isClassicalProgramme(projectBean.getProductExtraInfo().getProgrammeInvokerInfo().getProgrammeType())) {
                                    projectMap.put("programmeClassicalId", projectBean.getProductExtraInfo().getProgrammeInvokerInfo().getProgrammeId());
                                }
                            }
                            break;
                        case "treatment":

                            List<Map> serviceProducts = null;
                            if (projectBean.getProductDrugList() != null) {
                                serviceProducts = new ArrayList<>();
                                for (Object drug : projectBean.getProductDrugList()) {
                                    // An entry that is not a ServiceProductBean becomes a null map
                                    // in the list, not a skipped one, so positions stay aligned
                                    // with the source list. For example, [service, other] gives
                                    // [map, null].
                                    ServiceProductBean serviceProductBean = drug instanceof ServiceProductBean ? (ServiceProductBean) drug : null;
                                    HashMap drugMap = null;
                                    if (serviceProductBean != null) {
                                        drugMap = new HashMap();
                                        drugMap.put("pharmacopoeiaId", serviceProductBean.getProductId());
                                        drugMap.put("productName", serviceProductBean.getProductName());
                                        // For service products the product ID is sent under
                                        // "pharmacopoeiaId" and the count under "quantity", using
                                        // the same keys as drug entries.
                                        drugMap.put("quantity", serviceProductBean.getCount());
                                    }
                                    serviceProducts.add(drugMap);
                                }
                            }
                            projectMap.put("drugs", serviceProducts);
                            break;
                        case "patent":
                        case "material":
                            List<Map> patentDrugs = null;
                            if (projectBean.getProductDrugList() != null) {
                                patentDrugs = new ArrayList<>();
                                for (Object drug : projectBean.getProductDrugList()) {

                                    // This is a plain cast again, so patent and material lists
                                    // must hold ProductDrugBase elements.
                                    ProductDrugBase productDrugBase = (ProductDrugBase) drug;
                                    HashMap drugMap = new HashMap();
                                    drugMap.put("pharmacopoeiaId", productDrugBase.getPharmacopoeiaId());
                                    drugMap.put("productName", productDrugBase.getProductName());
                                    drugMap.put("quantity", productDrugBase.getQuantity());
                                    patentDrugs.add(drugMap);

                                }
                            }
                            projectMap.put("drugs", patentDrugs);
                            break;
                    }
                }
                subitems.add(projectMap);
                index += 1;
            }
            map.put("subitems", subitems);
            return map;
        }

        /**
         * 构建完整的处方参数Map
         * <p>包含收费类型、服务类型、来源、处方标识、患者及各处方项目详情</p>
         * @return 处方参数Map（含subOrderNum、subOrderTypeDesc、presMark、subitems等字段）
         */
        public final HashMap<String, Object> buildRecipeMap() {
            // Unlike the short map, the three fee keys are left out entirely when no fee type is
            // set, rather than being set to null.
            HashMap<String, Object> map = new HashMap<>();
            FeeTypeBean feeTypeBean = getFeeType();
            if (feeTypeBean != null) {
                map.put("feeTypeCode", feeTypeBean.getFeeTypeCode());
                map.put("feeTypeShortName", feeTypeBean.getFeeTypeShortName());
                map.put("feeTypeFullName", feeTypeBean.getFeeTypeFullName());
            }
            // The service type label depends on FeeTypeValidator.isOnlineSource; with no
            // OpenRecipeInfo it receives a null source.
            map.put("serviceTypeName", FeeTypeValidator.INSTANCE.isOnlineSource(getOpenRecipeInfo() != null ? getOpenRecipeInfo().getSource() : null) ? "互联网诊疗" : "门诊面诊");
            map.put("platformSource", "app端");
            // Counts every project, including those with no prescription type, which still appear
            // as subitems.
            map.put("subOrderNum", getRecipeProjects().size());
            // This is the deduplicated list of type names joined with "、", so two herbal projects
            // count as 2 here but their type name appears once.
            map.put("subOrderTypeDesc", getSubOrderTypeDesc());
            if (getOpenRecipeInfo() != null) {
                map.put("source", getOpenRecipeInfo().getSource());
                // sourceNo is sent only when it is present, while source is sent even when it is
                // null, as long as OpenRecipeInfo exists.
                if (getOpenRecipeInfo().getSourceNo() != null) {
                    map.put("sourceNo", getOpenRecipeInfo().getSourceNo());
                }
            }
            // Goes through getPresMark, so an unset mark is sent as "mz".
            map.put("presMark", getPresMark());
            // Taken from OpenRecipeInfo; buildEmrMap takes its patientId from PatientInfo instead.
            map.put("patientId", getOpenRecipeInfo() != null ? getOpenRecipeInfo().getPatientId() : null);
            int index = 0;
            List<Map> subitems = new ArrayList<>();
            for (Object obj : getRecipeProjects()) {
                RecipeProjectBean projectBean = (RecipeProjectBean) obj;
                Map projectMap = new HashMap<String, Object>();
                projectMap.put("sort", index);
                projectMap.put("itemId", projectBean.getItemId());
                projectMap.put("type", projectBean.getRecipeType() != null ? projectBean.getRecipeType().getType() : null);
                // The pharmacy ID is sent as an int through intValue, and the key is omitted when
                // there is no pharmacy or ID.
                if (projectBean.getPharmacy() != null && projectBean.getPharmacy().getPharmacyId() != null) {
                    projectMap.put("pharmacyId", projectBean.getPharmacy().getPharmacyId().intValue());
                }
                // presType carries the type's name and presTypeImg its mark, both from the
                // project's own PresTypeBean.
                if (projectBean.getPresTypeBean() != null) {
                    PresTypeBean presTypeBeanDict = projectBean.getPresTypeBean();
                    if (presTypeBeanDict != null) {
                        projectMap.put("presType", presTypeBeanDict.getName());
                        projectMap.put("presTypeImg", presTypeBeanDict.getMark());
                    }
                }
                projectMap.put("comments", projectBean.getComments());
                String recipeType = projectBean.getRecipeType() != null ? projectBean.getRecipeType().getType() : null;
                if (recipeType != null) {
                    switch (recipeType) {
                        case "herbal":
                        case "grain":
                            List<Map> herbalDrugs = null;
                            if (projectBean.getProductDrugList() != null) {
                                herbalDrugs = new ArrayList<>();
                                for (Object drug : projectBean.getProductDrugList()) {
                                    // Non-ProductZYDrugItem entries become null maps, keeping
                                    // positions aligned with the drug list; herbal items also send
                                    // specialUsage here.
                                    ProductZYDrugItem zyDrugItem = drug instanceof ProductZYDrugItem ? (ProductZYDrugItem) drug : null;
                                    HashMap drugMap = null;
                                    if (zyDrugItem != null) {
                                        drugMap = new HashMap<>();
                                        drugMap.put("pharmacopoeiaId", zyDrugItem.getPharmacopoeiaId());
                                        drugMap.put("productName", zyDrugItem.getProductName());
                                        drugMap.put("quantity", zyDrugItem.getQuantity());
                                        drugMap.put("specialUsage", zyDrugItem.getSpecialUsage());
                                    }
                                    herbalDrugs.add(drugMap);
                                }
                            }
                            projectMap.put("drugs", herbalDrugs);
                            if (projectBean.getProductExtraInfo() != null) {
                                projectMap.put("number", projectBean.getProductExtraInfo().getNumber());
                                if (projectBean.getProductExtraInfo().getSelectProcessMethod() != null) {
                                    projectMap.put("processId", projectBean.getProductExtraInfo().getSelectProcessMethod().getProcessId());
                                }
                                // When any programme is attached, its ID and name are sent and
                                // programmeType is written as the literal "classical"; the
                                // programme's own type is not consulted in this method.
                                if (projectBean.getProductExtraInfo().getProgrammeInvokerInfo() != null) {
                                    projectMap.put("programmeId", projectBean.getProductExtraInfo().getProgrammeInvokerInfo().getProgrammeId());
                                    projectMap.put("programmeName", projectBean.getProductExtraInfo().getProgrammeInvokerInfo().getProgrammeName());
                                    projectMap.put("programmeType", "classical");
                                }
                                // Usage, frequency, dosage, contraindications and timing are sent
                                // only when a usage bean is attached.
                                if (projectBean.getProductExtraInfo().getUsageBean() != null) {
                                    projectMap.put("medicineUsage", projectBean.getProductExtraInfo().getUsageBean().getMedicineUsage());
                                    projectMap.put("medicineFreq", projectBean.getProductExtraInfo().getUsageBean().getMedicineFreq());
                                    projectMap.put("dosage", projectBean.getProductExtraInfo().getUsageBean().getDosage());
                                    projectMap.put("contraindications", projectBean.getProductExtraInfo().getUsageBean().getContraindications());
                                    projectMap.put("medicationTime", projectBean.getProductExtraInfo().getUsageBean().getMedicationTime());
                                }
                            }
                            break;
                        case "treatment":

                            List<Map> serviceProducts = null;
                            if (projectBean.getProductDrugList() != null) {
                                serviceProducts = new ArrayList<>();
                                for (Object drug : projectBean.getProductDrugList()) {
                                    ServiceProductBean serviceProductBean = drug instanceof ServiceProductBean ? (ServiceProductBean) drug : null;
                                    HashMap drugMap = null;
                                    if (serviceProductBean != null) {
                                        drugMap = new HashMap();
                                        drugMap.put("pharmacopoeiaId", serviceProductBean.getProductId());
                                        drugMap.put("productName", serviceProductBean.getProductName());
                                        drugMap.put("quantity", serviceProductBean.getCount());
                                    }
                                    serviceProducts.add(drugMap);
                                }
                            }
                            projectMap.put("drugs", serviceProducts);
                            break;
                        case "patent":
                        case "material":
                            List<Map> patentDrugs = null;
                            if (projectBean.getProductDrugList() != null) {
                                patentDrugs = new ArrayList<>();
                                for (Object drug : projectBean.getProductDrugList()) {
                                    // Patent and material entries must be DrugXiDetailBean to be
                                    // mapped; any other entry adds null. Each mapped entry carries
                                    // its own dosage, usage and frequency.
                                    DrugXiDetailBean xiDrug = drug instanceof DrugXiDetailBean ? (DrugXiDetailBean) drug : null;
                                    HashMap drugMap = null;
                                    if (xiDrug != null) {
                                        drugMap = new HashMap();
                                        drugMap.put("pharmacopoeiaId", xiDrug.getPharmacopoeiaId());
                                        drugMap.put("productName", xiDrug.getProductName());
                                        drugMap.put("quantity", xiDrug.getQuantity());
                                        drugMap.put("dosage", xiDrug.getDosage());
                                        drugMap.put("drugUsage", xiDrug.getDrugUsage());
                                        drugMap.put("medicineFreq", xiDrug.getMedicineFreq());
                                    }
                                    patentDrugs.add(drugMap);
                                }
                            }
                            projectMap.put("drugs", patentDrugs);
                            break;
                    }
                }
                subitems.add(projectMap);
                index += 1;
            }
            map.put("subitems", subitems);
            return map;
        }

        /**
         * 构建处方预分析请求参数Map
         * <p>封装患者、就诊类型、医保科室、诊断及各处方项目的药品信息</p>
         * @param bean 预分析请求辅助数据Bean（长期医嘱、参保类型等，可为null）
         * @return 处方预分析参数Map
         */
        public final HashMap<String, Object> buildPreAnalysisMap(final PreAnalysisRequestBean bean) {
            // Builds the body for a pre-analysis request: patient, visit type, optional fields
            // from the request bean, the insurance department, diagnoses, and drugs with prices
            // and codes. Unlike the prescription maps it has no sort or itemId per subitem.
            HashMap<String, Object> map = new HashMap<>();
            map.put("patientId", getOpenRecipeInfo() != null ? getOpenRecipeInfo().getPatientId() : null);
            // Only "mb" selects the chronic or serious disease visit type. For example, an unset
            // mark resolves to "mz" through getPresMark and gives "普通门诊".
            map.put("medicalTreatmentType", "mb".equals(getPresMark()) ? "门诊慢/大病" : "普通门诊");
            // With a null bean, the five request fields are left out rather than sent as null.
            if (bean != null) {
                map.put("longDoctorAdvice", bean.getLongDoctorAdvice());
                map.put("bearStatus", bean.getBearStatus());
                map.put("typeOfInsurance", bean.getTypeOfInsurance());
                map.put("insuredType", bean.getInsuredType());
                map.put("populationCategory", bean.getPopulationCategory());
            }
            // The department comes from MMKV only, so a department set with setDeptByMedicare
            // alone is missing here.
            DeptByMedicareBean deptByMedicareDict = getDeptByMedicare();
            if (deptByMedicareDict != null) {
                map.put("deptName", deptByMedicareDict.getMedicareDeptName());
                map.put("deptGuoJiaKeShiDaiMa", deptByMedicareDict.getGuoJiaKeShiDaiMa());
                map.put("deptMedicareCode", deptByMedicareDict.getDepartmentMedicareCode());
            }
            EmrInfoBean emrInfoDict = getEmrInfo();
            if (emrInfoDict != null) {
                // With EMR present but no diagnosis list, the key is sent as null; with no EMR at
                // all the key is absent.
                List<Map> clinicalDiagnosisOriginal = null;
                if (emrInfoDict.getDiagnosisList() != null) {
                    clinicalDiagnosisOriginal = new ArrayList<>();
                    for (Object objClinicalDiagnosisBean : emrInfoDict.getDiagnosisList()) {
                        // This is a plain cast, so the diagnosis list must hold
                        // ClinicalDiagnosisBean elements.
                        ClinicalDiagnosisBean clinicalDiagnosisBean = (ClinicalDiagnosisBean) objClinicalDiagnosisBean;
                        Map diagnosisDict = new HashMap();
                        diagnosisDict.put("id", clinicalDiagnosisBean.getId());
                        diagnosisDict.put("name", clinicalDiagnosisBean.getName());
                        diagnosisDict.put("code", clinicalDiagnosisBean.getCode());
                        // diagnosisMedicareCode is added only when present, so the receiver sees
                        // the key missing rather than null.
                        if(clinicalDiagnosisBean.getDiagnosisMedicareCode()!=null){
                            diagnosisDict.put("diagnosisMedicareCode", clinicalDiagnosisBean.getDiagnosisMedicareCode());
                        }
                        clinicalDiagnosisOriginal.add(diagnosisDict);
                    }
                }
                map.put("clinicalDiagnosisOriginal", clinicalDiagnosisOriginal);
            }
            List<Map> subitems = new ArrayList<>();
            for (Object objRecipeProjectBean : getRecipeProjects()) {
                RecipeProjectBean recipeProjectBean = (RecipeProjectBean) objRecipeProjectBean;
                Map itemMap = new HashMap();
                itemMap.put("type", recipeProjectBean.getRecipeType() != null ? recipeProjectBean.getRecipeType().getType() : null);
                String recipeType = recipeProjectBean.getRecipeType() != null ? recipeProjectBean.getRecipeType().getType() : null;
                if (recipeType != null) {
                    switch (recipeType) {
                        case "herbal":
                        case "grain":
                            List<Map> drugs = null;
                            if (recipeProjectBean.getProductDrugList() != null) {
                                drugs = new ArrayList<>();
                                for (Object drug : recipeProjectBean.getProductDrugList()) {
                                    ProductZYDrugItem zyDrugItem = drug instanceof ProductZYDrugItem ? (ProductZYDrugItem) drug : null;
                                    HashMap drugMap = null;
                                    if (zyDrugItem != null) {
                                        drugMap = new HashMap<String, Object>();
                                        drugMap.put("pharmacopoeiaId", zyDrugItem.getPharmacopoeiaId());
                                        drugMap.put("productName", zyDrugItem.getProductName());
                                        drugMap.put("quantity", zyDrugItem.getQuantity());
                                        drugMap.put("salesPrice", zyDrugItem.getSalesPrice());
                                        drugMap.put("countryMedicareCode", zyDrugItem.getCountryMedicareCode());
                                        // The specification for herbal and grain items is the
                                        // fixed "g", while the unit comes from each item.
                                        drugMap.put("specification", "g");
                                        drugMap.put("unit", zyDrugItem.getUnit());
                                    }
                                    drugs.add(drugMap);
                                }
                            }
                            itemMap.put("drugs", drugs);
                            if (recipeProjectBean.getProductExtraInfo() != null) {
                                itemMap.put("number", recipeProjectBean.getProductExtraInfo().getNumber());
                                // programmeId is sent only for a classical programme, unlike
                                // buildRecipeMap, which sends it for any attached programme.
                                if (recipeProjectBean.getProductExtraInfo().getProgrammeInvokerInfo() != null && FeeTypeValidator.INSTANCE.isClassicalProgramme(recipeProjectBean.getProductExtraInfo().getProgrammeInvokerInfo().getProgrammeType())) {
                                    itemMap.put("programmeId", recipeProjectBean.getProductExtraInfo().getProgrammeInvokerInfo().getProgrammeId());
                                }
                            }
                            break;
                        case "treatment":
                            List<Map> serviceProducts = null;
                            if (recipeProjectBean.getProductDrugList() != null) {
                                serviceProducts = new ArrayList<>();
                                for (Object drug : recipeProjectBean.getProductDrugList()) {
                                    ServiceProductBean serviceProductBean = drug instanceof ServiceProductBean ? (ServiceProductBean) drug : null;
                                    HashMap drugMap = null;
                                    if (serviceProductBean != null) {
                                        drugMap = new HashMap();
                                        drugMap.put("pharmacopoeiaId", serviceProductBean.getProductId());
                                        drugMap.put("productName", serviceProductBean.getProductName());
                                        drugMap.put("quantity", serviceProductBean.getCount());
                                        drugMap.put("salesPrice", serviceProductBean.getPrice());
                                        drugMap.put("countryMedicareCode", serviceProductBean.getCountryMedicareCode());
                                        // Service items are priced per use, so both specification
                                        // and unit are the fixed "次".
                                        drugMap.put("specification", "次");
                                        drugMap.put("unit", "次");
                                    }
                                    serviceProducts.add(drugMap);
                                }
                            }
                            itemMap.put("drugs", serviceProducts);
                            break;
                        case "patent":
                        case "material":
                            List<Map> patentDrugs = null;
                            if (recipeProjectBean.getProductDrugList() != null) {
                                patentDrugs = new ArrayList<>();
                                for (Object drug : recipeProjectBean.getProductDrugList()) {
                                    DrugXiDetailBean xiDrug = drug instanceof DrugXiDetailBean ? (DrugXiDetailBean) drug : null;
                                    HashMap drugMap = null;
                                    if (xiDrug != null) {
                                        drugMap = new HashMap();
                                        drugMap.put("pharmacopoeiaId", xiDrug.getPharmacopoeiaId());
                                        drugMap.put("productName", xiDrug.getProductName());
                                        drugMap.put("quantity", xiDrug.getQuantity());
                                        drugMap.put("salesPrice", xiDrug.getSalesPrice());
                                        drugMap.put("countryMedicareCode", xiDrug.getCountryMedicareCode());
                                        // Patent and material items send their own specification
                                        // and unit, unlike the fixed values in the other branches.
                                        drugMap.put("specification", xiDrug.getSpecification());
                                        drugMap.put("unit", xiDrug.getUnit());
                                    }
                                    patentDrugs.add(drugMap);
                                }
                            }
                            itemMap.put("drugs", patentDrugs);
                            break;
                    }
                }
                subitems.add(itemMap);
            }
            map.put("subitems", subitems);
            return map;
        }

        /**
         * 构建预分析后提交处方的参数Map
         * <p>即提交处方的参数（处方、医保科室、诊断、预分析字段，如presSubmit所发），另带本次就诊的病历（emr）
         * 及预分析返回的就诊标识（mdtrtId）</p>
         * @param bean 预分析请求辅助数据Bean（可为null）
         * @return 提交参数Map
         */
        public final HashMap<String, Object> buildSendPreAnalysisMap(final PreAnalysisRequestBean bean) {
            // the department, the diagnosis and the pre-analysis fields; then the prescription as submitted
            HashMap<String, Object> map = buildPreAnalysisMap(bean);
            // putAll lets the full prescription map overwrite shared top-level keys. "subitems" is
            // replaced, so the submitted items are the prescription subitems and the pre-analysis
            // subitems are dropped. Pre-analysis-only keys such as medicalTreatmentType, the dept
            // fields and clinicalDiagnosisOriginal survive; patientId comes from OpenRecipeInfo in
            // both maps.
            map.putAll(buildRecipeMap());
            // The EMR map is built from getEmrInfo even when that returns null; it then still
            // holds patient, signature and department.
            HashMap<String, Object> emr = buildEmrMap(getEmrInfo());
            if (getDeptByMedicare() != null) {
                // This department ID sits at the top level, next to the department name and codes
                // put in by buildPreAnalysisMap.
                map.put("deptId", getDeptByMedicare().getId());
            }
            if (getEmrInfo() != null) {
                // Copies the diagnosis structure built by DiagnosisCache to the top level as well;
                // it is skipped when there is no EMR, and the emr map then has no such key.
                map.put("clinicalDiagnosis", emr.get("clinicalDiagnosis"));
            }
            map.put("emr", emr);
            if (bean != null) {
                // mdtrtId is taken from the request bean, so it is sent only when a bean is
                // passed.
                map.put("mdtrtId", bean.getMdtrtId());
            }
            return map;
        }

        /**
         * 构建病历参数Map
         * <p>包含患者、医生签名、医保科室及病历内容（诊断、病史、生命体征、附件等）</p>
         * @param bean 电子病历Bean（可为null）
         * @return 病历参数Map
         */
        public final HashMap<String, Object> buildEmrMap(EmrInfoBean bean) {
            // Builds the medical-record body from the given bean plus shared state: the patient
            // from PatientInfo, the signature from getStamp, and the department from MMKV. With a
            // null bean only these header keys are set.
            HashMap<String, Object> map = new HashMap<>();
            PatientInfo patient = getPatientInfo();
            map.put("patientId", patient != null ? patient.getPatientId() : null);
            // getStamp prefers a non-blank memory stamp and otherwise reads the "stamp" key.
            map.put("doctorSign", getStamp());
            DeptByMedicareBean deptByMedicareDict = getDeptByMedicare();
            if (deptByMedicareDict != null) {
                map.put("deptId", deptByMedicareDict.getId());
                map.put("deptName", deptByMedicareDict.getMedicareDeptName());
                map.put("deptGuoJiaKeShiDaiMa", deptByMedicareDict.getGuoJiaKeShiDaiMa());
                map.put("deptMedicareCode", deptByMedicareDict.getDepartmentMedicareCode());
            }
            if (bean != null) {
                List<Map> diseasesOriginalList = null;
                if (bean.getDiagnosisList() != null) {
                    diseasesOriginalList = new ArrayList<>();
                    for (Object objClinicalDiagnosisBean : bean.getDiagnosisList()) {
                        ClinicalDiagnosisBean clinicalDiagnosisBean = (ClinicalDiagnosisBean) objClinicalDiagnosisBean;
                        Map diagnosisDict = new HashMap();
                        diagnosisDict.put("id", clinicalDiagnosisBean.getId());
                        diagnosisDict.put("name", clinicalDiagnosisBean.getName());
                        diagnosisDict.put("code", clinicalDiagnosisBean.getCode());
                        if (clinicalDiagnosisBean.getDiagnosisMedicareCode() != null) {
                            diagnosisDict.put("diagnosisMedicareCode", clinicalDiagnosisBean.getDiagnosisMedicareCode());
                        }
                        diseasesOriginalList.add(diagnosisDict);
                    }
                }
                // Despite the key name, "diseasesOriginal" is built from the EMR's diagnosis list,
                // with the same per-diagnosis keys as clinicalDiagnosisOriginal, not from the
                // DiseasesOriginalBean field.
                map.put("diseasesOriginal", diseasesOriginalList);
                // DiagnosisCache builds this value from the same diagnosis list;
                // buildSendPreAnalysisMap also copies it to the top level.
                map.put("clinicalDiagnosis", DiagnosisCache.INSTANCE.buildClinicalDiagnosis(bean.getDiagnosisList()));
                map.put("fourDiagnostic", bean.getFourDiagnostic());
                map.put("disposalOpinion", bean.getDisposalOpinion());
                map.put("assistCheck", bean.getAssistCheck());
                map.put("pastMedicalHistory", bean.getPastMedicalHistory());
                map.put("principalAction", bean.getPrincipalAction());
                map.put("presentMedicalHistory", bean.getPresentMedicalHistory());
                map.put("weight", bean.getWeight());
                map.put("visitType", bean.getVisitType());
                // The key is "diseaseDate" while the source getter is getDiseaseTime, so the key
                // must not be renamed to match the getter.
                map.put("diseaseDate", bean.getDiseaseTime());
                map.put("bloodSugar", bean.getBloodSugar());
                map.put("diastolicPressure", bean.getDiastolicPressure());
                map.put("heartRate", bean.getHeartRate());
                map.put("systolicPressure", bean.getSystolicPressure());
                map.put("temperature", bean.getTemperature());
                // Attachments are passed through as the bean holds them.
                map.put("attachments", bean.getAttachments());
            }
            return map;
        }

        /**
         * 获取处方总价（所有项目的prescriptionPrice之和）
         * <p>结果保留2位小数</p>
         * @return 处方总价；若无项目，返回0.00
         */
        public final BigDecimal getTotalPrice() {
            // Each project adds the parsed value of its estimated prescription price; a project
            // with no cost estimate passes null to DecimalUtils.parseDecimal.
            BigDecimal totalPrice = BigDecimal.valueOf(0);
            for (RecipeProjectBean recipeProjectBean : getRecipeProjects()) {
                totalPrice = totalPrice.add(DecimalUtils.INSTANCE.parseDecimal(recipeProjectBean.getCostEstimateBean() != null ? recipeProjectBean.getCostEstimateBean().getPrescriptionPrice() : null));
            }
            // Rounds once, after summing. For example, 12.345 plus 0.5 gives 12.845, which becomes
            // 12.85, and an empty project list gives 0.00.
            totalPrice = totalPrice.setScale(2, RoundingMode.HALF_UP);
            return totalPrice != null ? totalPrice : new BigDecimal(0);
        }

        /**
         * 拼接子医嘱类型描述（去重，同一类型仅显示一次）
         * @return 子医嘱类型描述字符串（用顿号分隔）；无项目时返回空字符串
         */
        public final String getSubOrderTypeDesc() {
            // Collects type names in the order they first appear, skipping null names and repeats.
            // For example, type names X, Y, X give "X、Y".
            List<String> nameList = new ArrayList<>();
            for (RecipeProjectBean recipeProjectBean : getRecipeProjects()) {
                if (recipeProjectBean.getRecipeType() != null) {
                    String name = recipeProjectBean.getRecipeType().getTypeName();
                    if(name != null && !nameList.contains(name)){
                        nameList .add(name);
                    }
                }

            }
            // String.join on an empty list gives "", so a list with no typed projects yields an
            // empty description.
            return String.join("、", nameList);
        }

        /**
         * Returns a new list in project order holding projects whose programme type
         * FeeTypeValidator counts as classical. A project with no extra info or programme passes
         * null to that check. Changing the result does not change the stored list.
         */
        public final List<RecipeProjectBean> getClassicalProjects() {
            ArrayList result = new ArrayList<RecipeProjectBean>();
            for (Object item : getRecipeProjects()) {
                RecipeProjectBean projectBean = (RecipeProjectBean) item;
                String programmeType = projectBean.getProductExtraInfo() != null && projectBean.getProductExtraInfo().getProgrammeInvokerInfo() != null
                        ? projectBean.getProductExtraInfo().getProgrammeInvokerInfo().getProgrammeType()
                        : null;
                if (FeeTypeValidator.INSTANCE.isClassicalProgramme(programmeType)) {
                    result.add(item);
                }
            }
            return result;
        }

        /**
         * Returns a new list of the projects whose prescription type is "treatment", in list
         * order; the constant-first equals keeps a null type from throwing.
         */
        public final List<RecipeProjectBean> getTreatmentProjects() {
            ArrayList result = new ArrayList<RecipeProjectBean>();
            for (Object item  : getRecipeProjects()) {
                RecipeTypeBean recipeType = ((RecipeProjectBean) item).getRecipeType();
                if ("treatment".equals(recipeType != null ? recipeType.getType() : null)) {
                    result.add(item);
                }
            }
            return result;
        }
        /** 收费类型需要自费药房时，自费药房列表不能为空 */
        public final boolean isZiFeeValid(){
            // Only fee types that FeeTypeValidator says need a self-paid pharmacy are checked;
            // every other fee type returns true without looking at the pharmacies.
            if (FeeTypeValidator.INSTANCE.needsZiFeePharmacy(getFeeType())) {
                PharmacyIdsInfo pharmacyIdsInfo = getPharmacyIds();
                // Valid means a non-null and non-empty self-paid list, the same condition
                // getPharmacyByType needs before it takes the first entry.
                boolean isValid = pharmacyIdsInfo!=null&&pharmacyIdsInfo.getZiFee()!=null&&!pharmacyIdsInfo.getZiFee().isEmpty();
                if (!isValid) {
                    return false;
                }
            }
            return true;
        }
        /**
         * 处方数据的MMKV存储
         * */
        public final MMKV getRecipeStore(){
            // Every "Recipe" key used above lives in this one store, which is why clearAll2's
            // clearAll also drops the department, mark and stamp keys; MMKV.initialize must have
            // run before this call.
            return MMKV.mmkvWithID("Recipe");
        }

        /**
         * 上次处方信息的MMKV存储
         * */
        public final MMKV getLastRecipeStore(){
            // Kept apart from "Recipe" so that clearAll2 leaves the last prescription intact;
            // clearLastRecipe is the only method here that empties it.
            return MMKV.mmkvWithID("LastRecipeInfo");
        }
    }
}
