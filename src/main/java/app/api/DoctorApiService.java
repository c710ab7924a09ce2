/*
 * Declares the Retrofit service that the doctor-side client uses to reach its backend. Each
 * abstract method binds one HTTP verb and path, and sometimes a fixed Accept header, to a backend
 * endpoint, and types the reply as BaseResponse around a payload class. Every method takes a
 * Continuation last and returns Object. Retrofit treats that shape as a Kotlin suspend function,
 * so calls are made from coroutines and the decoded body resumes the caller. Request data goes out
 * in one of three ways: a @Body bean or HashMap, @Query or @QueryMap parameters, or @Field values
 * under @FormUrlEncoded. The interface keeps no state. The only method body here is the nested
 * DefaultImpls helper, which fills in the default type for checkCurrentVersion.
 */
package app.api;

import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.bean.address.AddressListBean;
import com.bridavo.doctor.bean.ask.AskOrderDetailBean;
import com.bridavo.doctor.bean.ask.AskOrderListBean;
import com.bridavo.doctor.bean.ask.HomeStateBean;
import com.bridavo.doctor.bean.ask.IccPerHisInfoBean;
import com.bridavo.doctor.bean.ask.ReceiveAskRespBean;
import com.bridavo.doctor.bean.assistant.AssistantBean;
import com.bridavo.doctor.bean.assistant.AssistantNoticeBindBean;
import com.bridavo.doctor.bean.cloudgroup.ClinicListBean;
import com.bridavo.doctor.bean.cloudgroup.GroupDetailBean;
import com.bridavo.doctor.bean.cloudgroup.GroupFoldNumBean;
import com.bridavo.doctor.bean.cloudgroup.MemberListBean;
import com.bridavo.doctor.bean.cloudgroup.PlatformDoctorInfoBean;
import com.bridavo.doctor.bean.commonphrase.CommonPhrasesContentBean;
import com.bridavo.doctor.bean.commonphrase.CommonPhrasesTitleBean;
import com.bridavo.doctor.bean.emr.EmrListBean;
import com.bridavo.doctor.bean.emr.EmrResp;
import com.bridavo.doctor.bean.emr.EmrTemplateResp;
import com.bridavo.doctor.bean.feedback.FeedbackDetailBean;
import com.bridavo.doctor.bean.followup.ArticleListBean;
import com.bridavo.doctor.bean.followup.FeedbackListBean;
import com.bridavo.doctor.bean.followup.FollowCareListBean;
import com.bridavo.doctor.bean.followup.FollowGetGroupBean;
import com.bridavo.doctor.bean.followup.FollowListBean;
import com.bridavo.doctor.bean.followup.FollowPatientGroupListBean;
import com.bridavo.doctor.bean.followup.FollowTemplateListBean;
import com.bridavo.doctor.bean.followup.FollowupTemplateDetailBean;
import com.bridavo.doctor.bean.followup.IsNewFollowUpBean;
import com.bridavo.doctor.bean.followup.PlanDetailBean;
import com.bridavo.doctor.bean.followup.PlanListBean;
import com.bridavo.doctor.bean.followup.ReviewListBean;
import com.bridavo.doctor.bean.help.HelpListBean;
import com.bridavo.doctor.bean.help.HelpSortListBean;
import com.bridavo.doctor.bean.login.DoLoginBean;
import com.bridavo.doctor.bean.login.LoginInfo;
import com.bridavo.doctor.bean.login.MultiOrgInfoBean;
import com.bridavo.doctor.bean.login.UpdateBean;
import com.bridavo.doctor.bean.main.BannerBean;
import com.bridavo.doctor.bean.main.CustomerServiceUrlBean;
import com.bridavo.doctor.bean.main.ImUserInfoBean;
import com.bridavo.doctor.bean.mine.ClinicQRCodeBean;
import com.bridavo.doctor.bean.mine.DoctorOfficeCfgBean;
import com.bridavo.doctor.bean.mine.ImportQRCodeBean;
import com.bridavo.doctor.bean.mine.OrzSelectBean;
import com.bridavo.doctor.bean.mine.PrivacyPolicyBean;
import com.bridavo.doctor.bean.mine.UserBean;
import com.bridavo.doctor.bean.mine.cashier.CashierListItemBean;
import com.bridavo.doctor.bean.msg.ConversationListBean;
import com.bridavo.doctor.bean.org.OrgInfoBean;
import com.bridavo.doctor.bean.org.OrgUseStatusInfo;
import com.bridavo.doctor.bean.org.ShareStatusBean;
import com.bridavo.doctor.bean.password.CheckPasswordSettingResp;
import com.bridavo.doctor.bean.patient.AddPatientBean;
import com.bridavo.doctor.bean.patient.AttentionPatientBean;
import com.bridavo.doctor.bean.patient.OrgIsAddressBean;
import com.bridavo.doctor.bean.patient.PatientCountBean;
import com.bridavo.doctor.bean.patient.PatientGroupManageBean;
import com.bridavo.doctor.bean.patient.PatientInfo;
import com.bridavo.doctor.bean.patient.PatientInfoBean;
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean;
import com.bridavo.doctor.bean.recipe.CommonDrugsListBean;
import com.bridavo.doctor.bean.recipe.CostEstimateBean;
import com.bridavo.doctor.bean.recipe.DrugUserZYBean;
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean;
import com.bridavo.doctor.bean.recipe.DrugZYBean;
import com.bridavo.doctor.bean.recipe.ElectronicSignatureBean;
import com.bridavo.doctor.bean.recipe.LastPreDataBean;
import com.bridavo.doctor.bean.recipe.MiniProgramQRCodeBean;
import com.bridavo.doctor.bean.recipe.PreAnalysisResp;
import com.bridavo.doctor.bean.recipe.PresTypeBean;
import com.bridavo.doctor.bean.recipe.PrescriptionLogisticsInfoBean;
import com.bridavo.doctor.bean.recipe.ProcessMethodBean;
import com.bridavo.doctor.bean.recipe.ProductSearchBean;
import com.bridavo.doctor.bean.recipe.RecipeFeeTypeInfoBean;
import com.bridavo.doctor.bean.recipe.RecipeSMSLogBean;
import com.bridavo.doctor.bean.recipe.RecipeSetTopBean;
import com.bridavo.doctor.bean.recipe.UsageDictBean;
import com.bridavo.doctor.bean.recipe.base.CollectStockValidResp;
import com.bridavo.doctor.bean.recipe.base.MorderDetailBean;
import com.bridavo.doctor.bean.recipe.base.MorderListItemBean;
import com.bridavo.doctor.bean.recipe.base.PasOrderDetailResp;
import com.bridavo.doctor.bean.recipe.base.PrescriptionSubmitResp;
import com.bridavo.doctor.bean.recipe.base.StockValidResp;
import com.bridavo.doctor.bean.recipe.common.CommonDrugTypeBean;
import com.bridavo.doctor.bean.recipe.common.CommonRecipeDetailBean;
import com.bridavo.doctor.bean.recipe.history.HistoryListItemBean;
import com.bridavo.doctor.bean.recipe.invoke.InvokerProgrammeResp;
import com.bridavo.doctor.bean.recipe.list.PrescriptionInfoResp;
import com.bridavo.doctor.bean.recipe.medicare.MedicalDeptByWorkResp;
import com.bridavo.doctor.bean.recipe.medicare.MhsBasicInfoBean;
import com.bridavo.doctor.bean.recipe.medicare.MhsListBean;
import com.bridavo.doctor.bean.recipe.platform.PlatformBannerInfoBean;
import com.bridavo.doctor.bean.recipe.platform.PlatformDetailBean;
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem;
import com.bridavo.doctor.bean.recipe.zy.ZYStockValidResp;
import com.bridavo.doctor.bean.referral.AddReferralBean;
import com.bridavo.doctor.bean.referral.ReferralInfoBean;
import com.bridavo.doctor.bean.referral.ReferralSuggestionBean;
import com.bridavo.doctor.bean.register.RegisterDetailBean;
import com.bridavo.doctor.bean.register.RegisterOrderListBean;
import com.bridavo.doctor.bean.reserve.ReserveActivityBean;
import com.bridavo.doctor.bean.reserve.ReserveOrderDetailBean;
import com.bridavo.doctor.bean.treatment.ServiceProductBean;
import com.bridavo.doctor.bean.treatment.TreatmentOrderDetailBean;
import com.bridavo.doctor.bean.treatment.TreatmentOrderListBean;
import com.bridavo.doctor.bean.treatment.TreatmentOrderVerityParameterBean;
import com.bridavo.doctor.bean.treatment.TreatmentVerifyRecordDetailBean;
import com.bridavo.doctor.bean.wallet.BankCardInfoBean;
import com.bridavo.doctor.bean.wallet.WalletBalanceDetailBean;
import com.bridavo.doctor.bean.wallet.WalletBillFlowBean;
import com.bridavo.doctor.bean.wallet.WalletCashInfoBean;
import com.bridavo.doctor.bean.wallet.WechatBindBean;
import com.bridavo.doctor.bean.wallet.WechatBindStatusBean;

import app.data.PageData;

import kotlin.coroutines.Continuation;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import unnamed.RecipeTypeBean;

public interface DoctorApiService {

    //获取当前版本信息
    @GET("sxx/comas/comas/version/checkCurrentVersion")
    Object checkCurrentVersion(@Query("type") String type, Continuation<? super BaseResponse<UpdateBean>> continuation);

    //登陆
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/login/doLogin")
    Object loginDoctor(@Body DoLoginBean loginBean, Continuation<? super BaseResponse<LoginInfo>> continuation);

    //多机构登录
    @POST("sxx/xuas/XuserBasicMS/doctor/login/mLogin")
    Object loginMultiOrg(@Body DoLoginBean loginBean, Continuation<? super BaseResponse<List<MultiOrgInfoBean>>> continuation);

    /*
     * 获取用户信息
     * */
    @GET("sxx/uas/UserBasicMS/doctor/detailForApp")
    Object getUserDetail(Continuation<? super BaseResponse<UserBean>> continuation);

    /**
     * 退出登录
     */
    @POST("sxx/uas/UserBasicMS/doctor/login/doLogout")
    Object logoutDoctor(Continuation<? super BaseResponse<Object>> continuation);

    /*
     * 获取个人配置信息
     * */
    @GET("sxx/uas/UserBasicMS/doctor/officeCfg/getConfigList")
    Object getOfficeConfigList(Continuation<? super BaseResponse<DoctorOfficeCfgBean>> continuation);

    /*
     * 修改个人配置信息
     * */
    @POST("sxx/uas/UserBasicMS/doctor/officeCfg/updateConfig")
    Object updateOfficeConfig(@Body DoctorOfficeCfgBean bean, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 查询机构共享状态
     */
    @GET("sxx/xuas/XuserBasicMS/doctor/share/queryShareStatus")
    Object queryShareStatus(@Query("orgCode") String orgCode, Continuation<? super BaseResponse<ShareStatusBean>> continuation);

    /**
     * 查询机构使用情况
     */
    @GET("sxx/xuas/XuserBasicMS/openApi/org/use/detail")
    Object getOrgUseDetail(@Query("orgCode") String orgCode, Continuation<? super BaseResponse<OrgUseStatusInfo>> continuation);

    /**
     * 更新最近登录的机构
     */
    @GET("sxx/uas/UserBasicMS/doctor/login/updateLastOrg")
    Object updateLastOrg(@Query("orgCode") String orgCode, Continuation<? super BaseResponse<Boolean>> continuation);

    /*
     * 到家地址配置查询
     * */
    @GET("sxx/uas/UserBasicMS/doctor/organization/getOrgIsAddress")
    Object getOrgIsAddress(Continuation<? super BaseResponse<OrgIsAddressBean>> continuation);

    /*
     * 获取门诊二维码信息
     * */
    @GET("sxx/uas/UserBasicMS/doctor/getClinicQRCode")
    @Headers("Accept: application/x.php.v1+json")
    Object getClinicQrCode(@Query("organizationCode") String organizationCode, Continuation<? super BaseResponse<ClinicQRCodeBean>> continuation);

    /**
     * 获取我导入的二维码
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/getImportQRCode")
    Object getImportQrCode(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ImportQRCodeBean>> continuation);

    /**
     * 获取隐私协议url
     */
    @Headers("Accept: application/x.php.v1+json")
    @GET("sxx/mdas/MediaDomainMS/common/privacyPolicy/getUrl")
    Object getPrivacyPolicyUrl(@Query("code") String code, Continuation<? super BaseResponse<PrivacyPolicyBean>> continuation);

    /*
     * 获取推广二维码
     * */
    @GET("sxx/uas/UserBasicMS/doctor/getPromoteQRCode")
    @Headers("Accept: application/x.php.v1+json")
    Object getPromoteQrCode(@Query("organizationCode") String organizationCode, Continuation<? super BaseResponse<OrzSelectBean>> continuation);

    /**
     * 获取客服地址
     */
    @GET("sxx/uas/UserBasicMS/doctor/sysParam/getCustomerServiceUrl")
    Object getCustomerServiceUrl(Continuation<? super BaseResponse<CustomerServiceUrlBean>> continuation);

    /**
     * 获取轮播图列表
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/mdas/MediaDomainMS/doctor/banner/list")
    Object getBannerList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<BannerBean>>> continuation);

    /*
     * 微信接口获取微信状态信息getBindStatus
     * */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/account/weChat/getBindStatus")
    Object getWechatBindStatus(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<WechatBindStatusBean>> continuation);

    /*
     * 微信接口获取解绑微信
     * */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/account/weChat/unbind")
    Object unbindWechat(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /*
     * 微信接口获取绑定微信
     * */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/account/weChat/bind")
    Object bindWechat(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<WechatBindBean>> continuation);

    /*
     * 修改医生信息
     * */
    @POST("sxx/uas/UserBasicMS/doctor/updateBase")
    Object updateBaseInfo(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 账号注销
     */
    @GET("sxx/uas/UserBasicMS/doctor/account/writeOff")
    Object writeOffAccount(Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 查询是否设置有密码
     */
    @Headers("Accept: application/x.php.v1+json")
    @GET("sxx/uas/UserBasicMS/doctor/wallet/checkPasswordSetting")
    Object checkPasswordSetting(Continuation<? super BaseResponse<CheckPasswordSettingResp>> continuation);

    /**
     * 实名认证
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/wallet/verifyRealName")
    Object verifyRealName(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 设置登录密码
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/password/setLoginPwd")
    Object setLoginPassword(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 设置钱包密码
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/wallet/setPassword")
    Object setWalletPassword(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 验证钱包密码
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/wallet/checkWalletPassword")
    Object checkWalletPassword(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 校验验证码
     */
    @Headers("Accept: application/x.php.v1+json")
    @GET("sxx/uas/UserBasicMS/doctor/sms/validateSms")
    Object validateSms(@QueryMap HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 发送验证码
     */
    @Headers("Accept: application/x.php.v1+json")
    @GET("sxx/uas/UserBasicMS/doctor/sms/sendSms")
    Object sendSms(@QueryMap HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 保存报道
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/report/save")
    Object saveReport(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取地址列表
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/shippingAddressManage/list")
    Object getShippingAddressList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<AddressListBean>>> continuation);

    /**
     * 添加收货地址
     * accept:application/json/application/x.php.v1+json
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/shippingAddressManage/add")
    Object addShippingAddress(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 编辑收货地址
     * accept:application/json/application/x.php.v1+json
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("/sxx/uas/UserBasicMS/doctor/shippingAddressManage/edit")
    Object editShippingAddress(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 设置默认地址
     * accept:application/json/application/x.php.v1+json
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("/sxx/uas/UserBasicMS/doctor/shippingAddressManage/setDefault")
    Object setDefaultShippingAddress(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 删除地址
     * accept:application/json/application/x.php.v1+json
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("/sxx/uas/UserBasicMS/doctor/shippingAddressManage/delete")
    Object deleteShippingAddress(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取银行卡列表
     */
    @POST("sxx/uas/UserBasicMS/doctor/wallet/getBankInfoList")
    Object getBankCardList(Continuation<? super BaseResponse<List<BankCardInfoBean>>> continuation);

    /**
     * 保存银行卡信息
     */
    @POST("sxx/uas/UserBasicMS/doctor/wallet/saveBankInfo")
    Object saveBankCard(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 删除银行卡信息
     */
    @POST("sxx/uas/UserBasicMS/doctor/wallet/deleteBankInfo")
    Object deleteBankCard(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 钱包提现
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/wallet/withdraw")
    Object withdraw(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取IM用户信息
     */
    @GET("sxx/aas/aas/account/get")
    Object getAccountInfo(@Query("userType") String userType, Continuation<? super BaseResponse<ImUserInfoBean>> continuation);

    /**
     * 获取电子签名
     */
    @GET("sxx/uas/UserBasicMS/doctor/getElectronicSignature")
    @Headers("Accept: application/x.php.v1+json")
    Object getElectronicSignature(Continuation<? super BaseResponse<ElectronicSignatureBean>> continuation);

    /**
     * 保存电子签名
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/uas/UserBasicMS/doctor/setElectronicSignature")
    Object setElectronicSignature(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取处方订单详情
     */
    @POST("sxx/tras/treatmentMS/doctor/pasorder/detail")
    Object getPasOrderDetail(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PasOrderDetailResp>> continuation);

    /**
     * 获取历史处方订单列表
     */
    @POST("sxx/tras/treatmentMS/doctor/pasorder/historylist")
    Object getPasOrderHistoryList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<HistoryListItemBean>>> continuation);

    /**
     * 获取处方流转订单详情
     */
    @POST("sxx/tras/treatmentMS/doctor/morder/detail")
    Object getMedicineOrderDetail(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<MorderDetailBean>> continuation);

    /**
     * 接诊
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/aas/aas/order/receiveAsk")
    Object receiveAsk(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ReceiveAskRespBean>> continuation);

    /**
     * 医保处方反馈
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/chs/feedback")
    Object submitChineseHerbFeedback(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);

    /**
     * 医保处方预分析
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/chs/preAnalysis")
    Object chsPreAnalysis(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PreAnalysisResp>> continuation);

    /**
     * 医保处方预分析后提交处方
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/chs/sendPreAnalysis")
    Object sendPreAnalysis(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PrescriptionSubmitResp>> continuation);

    /**
     * 获取更多的帮助列表信息
     */
    @POST("sxx/xuas/XuserBasicMS/doctor/apply/help/app/list")
    Object getHelpAppList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<HelpListBean>>> continuation);

    /**
     * 获取更多的帮助列表详情信息
     */
    @GET("sxx/xuas/XuserBasicMS/doctor/apply/help/detail")
    Object getHelpDetail(@Query("id") Integer id, Continuation<? super BaseResponse<HelpListBean>> continuation);

    /**
     * 获取常用分类的列表
     */
    @POST("sxx/xuas/XuserBasicMS/doctor/apply/help/sort/app/list")
    Object getHelpSortAppList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<HelpSortListBean>>> continuation);

    /**
     * 提交意见反馈
     */
    @POST("sxx/xuas/XuserBasicMS/doctor/feedback/app/add")
    Object addFeedback(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 意见反馈列表
     */
    @POST("sxx/xuas/XuserBasicMS/doctor/feedback/list")
    Object getFeedbackList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<FeedbackDetailBean>>> continuation);

    /**
     * 意见反馈详情
     */
    @GET("sxx/xuas/XuserBasicMS/doctor/feedback/detail")
    Object getFeedbackDetail(@Query("id") String id, Continuation<? super BaseResponse<FeedbackDetailBean>> continuation);

    /**
     * 云集团聊天创建群
     */
    @POST("sxx/aas/aas/cloudGroup/createGroup")
    Object createCloudGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);

    /**
     * 云集团-全部诊所页面接口
     */
    @POST("sxx/aas/aas/cloudGroup/list")
    Object getCloudGroupList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<ClinicListBean>>> continuation);

    /**
     * 云集团-获取折叠数量
     */
    @GET("sxx/aas/aas/cloudGroup/getFoldNum")
    Object getFoldNum(Continuation<? super BaseResponse<GroupFoldNumBean>> continuation);

    /**
     * 云集团加入群
     */
    @POST("sxx/aas/aas/cloudGroup/joinGroup")
    Object joinCloudGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取群详情
     */
    @GET("sxx/aas/aas/cloudGroup/detail")
    Object getCloudGroupDetail(@Query("groupId") String groupId, Continuation<? super BaseResponse<GroupDetailBean>> continuation);

    /**
     * 获取云集团置顶列表
     */
    @POST("sxx/aas/aas/cloudGroup/bossTopList")
    Object getBossTopList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<ClinicListBean>>> continuation);

    /**
     * - 云集团同意群聊申请
     */
    @GET("sxx/aas/aas/cloudGroup/agree")
    Object agreeCloudGroupApply(@Query("id") Object type, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 群成员列表
     */
    @POST("sxx/aas/aas/cloudGroup/user/list")
    Object getCloudGroupUserList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<MemberListBean>>> continuation);

    /**
     * 群成员申请请求列表
     */
    @POST("sxx/aas/aas/cloudGroup/user/apply/list")
    Object getCloudGroupApplyList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<MemberListBean>>> continuation);

    /**
     * - 群聊设置展示方式
     */
    @POST("sxx/aas/aas/cloudGroup/set/means")
    Object setGroupMeans(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * - 云集团成员申请加群
     */
    @POST("sxx/aas/aas/cloudGroup/apply")
    Object applyCloudGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * - 群主设置置顶
     */
    @POST("sxx/aas/aas/cloudGroup/set/top")
    Object setCloudGroupTop(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * - 群主设置管理员
     */
    @POST("sxx/aas/aas/cloudGroup/set/manage")
    Object setCloudGroupManage(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * - 取消管理员权限
     */
    @POST("sxx/aas/aas/cloudGroup/cancel/manage")
    Object cancelCloudGroupManage(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * - 群主设置用户审核
     */
    @POST("sxx/aas/aas/cloudGroup/set/verifyType")
    Object setCloudGroupVerifyType(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * - 群主推送消息
     */
    @POST("sxx/aas/aas/cloudGroup/jpush")
    Object pushCloudGroupMessage(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * - 群主踢用户
     */
    @POST("sxx/aas/aas/cloudGroup/removeUser")
    Object removeCloudGroupUser(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * - 群主解散群
     */
    @POST("sxx/aas/aas/cloudGroup/dismiss")
    Object dismissCloudGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取医助绑定通知
     */
    @GET("sxx/uas/UserBasicMS/doctor/assistant/noticeBind")
    Object getAssistantNoticeBind(Continuation<? super BaseResponse<AssistantNoticeBindBean>> continuation);

    /**
     * 拒绝医助绑定
     */
    @GET("sxx/uas/UserBasicMS/doctor/assistant/refuseBind")
    Object refuseAssistantBind(@Query("assistantId") String assistantId, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 确认医助绑定
     */
    @GET("sxx/uas/UserBasicMS/doctor/assistant/confirmBind")
    Object confirmAssistantBind(@Query("assistantId") String assistantId, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 绑定医助
     */
    @GET("sxx/uas/UserBasicMS/doctor/assistant/bind")
    Object bindAssistant(@Query("assistantId") String assistantId, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 解绑医助
     */
    @GET("sxx/uas/UserBasicMS/doctor/assistant/unbind")
    Object unbindAssistant(@Query("assistantId") String assistantId, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取已绑定的医助
     */
    @GET("sxx/uas/UserBasicMS/doctor/assistant/getBind")
    Object getBoundAssistant(Continuation<? super BaseResponse<AssistantBean>> continuation);

    //region 查询所有医助信息
    @POST("sxx/uas/UserBasicMS/doctor/assistant/list")
    Object getAssistantList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<AssistantBean>>> continuation);
    //endregion

    /**
     * - 普通成员退群
     */
    @POST("sxx/aas/aas/cloudGroup/exit")
    Object exitCloudGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 云集团-管理员列表
     */
    @POST("sxx/aas/aas/cloudGroup/manage/list")
    Object getCloudGroupManageList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<MemberListBean>>> continuation);

    /**
     * 订单详情
     */
    @GET("sxx/aas/aas/order/detail")
    Object getAskOrderDetail(@Query("orderNo") String orderNo, Continuation<? super BaseResponse<AskOrderListBean>> continuation);

    /**
     * 拼单详情
     */
    @GET("sxx/aas/aas/order/getAssembleDetail")
    Object getAssembleDetail(@Query("orderNo") String orderNo, Continuation<? super BaseResponse<AskOrderDetailBean>> continuation);

    /**
     * 获取首页状态数据
     */
    @GET("sxx/aas/aas/order/getData")
    Object getHomeState(Continuation<? super BaseResponse<HomeStateBean>> continuation);

    /**
     * 查询问诊列表
     */
    @GET("sxx/aas/aas/order/list")
    Object getAskOrderList(@QueryMap HashMap<String, Object> map, Continuation<? super BaseResponse<List<AskOrderListBean>>> continuation);

    /**
     * 获取医生身份以及关联组织机构
     */
    @POST("sxx/uas/UserBasicMS/doctor/organization/getOrgByDoctorId")
    Object getOrgByDoctorId(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<OrgInfoBean>>> continuation);

    /**
     * 极光删除相应别名
     */
    @GET("sxx/comas/comas/jpush/deleteAlias")
    Object deleteJpushAlias(@Query("alias") String alias, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取常用语主题列表
     */
    @GET("sxx/aas/aas/commonPhrases/title/list")
    Object getCommonPhraseTitles(Continuation<? super BaseResponse<List<CommonPhrasesTitleBean>>> continuation);

    /**
     * 获取常用语内容列表
     */
    @POST("sxx/aas/aas/commonPhrases/content/list")
    Object getCommonPhraseContents(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<CommonPhrasesContentBean>>> continuation);

    /**
     * 添加新的常用语
     */
    @POST("sxx/aas/aas/commonPhrases/content/add")
    Object addCommonPhrase(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 编辑常用语内容
     */
    @POST("sxx/aas/aas/commonPhrases/content/update")
    Object updateCommonPhrase(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 删除常用语内容
     */
    @GET("sxx/aas/aas/commonPhrases/content/del")
    Object deleteCommonPhrase(@Query("id") String id, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取预约活动列表
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/ras/RegisterDomainMS/doctor/reserve-activity/list")
    Object getReserveActivityList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<ReserveActivityBean>>> continuation);

    /**
     * 获取预约单列表
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/ras/RegisterDomainMS/doctor/reserve-order/list")
    Object getReserveOrderList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<ReserveOrderDetailBean>>> continuation);

    /**
     * 获取预约单详情
     */
    @Headers("Accept: application/x.php.v1+json")
    @FormUrlEncoded
    @POST("sxx/ras/RegisterDomainMS/doctor/reserve-order/detail")
    Object getReserveOrderDetail(@Field("reserveOrderSn") String reserveOrderSn, Continuation<? super BaseResponse<ReserveOrderDetailBean>> continuation);

    /**
     * 预约单开始诊疗
     */
    @Headers("Accept: application/x.php.v1+json")
    @FormUrlEncoded
    @POST("sxx/ras/RegisterDomainMS/doctor/reserve-order/treatment")
    Object treatReserveOrder(@Field("reserveOrderSn") String reserveOrderSn, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 预约单完成
     */
    @Headers("Accept: application/x.php.v1+json")
    @FormUrlEncoded
    @POST("sxx/ras/RegisterDomainMS/doctor/reserve-order/completed")
    Object completeReserveOrder(@Field("reserveOrderSn") String reserveOrderSn, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取挂号单列表
     */
    @Headers("Accept: application/x.php.v2+json")
    @POST("/sxx/ras/RegisterDomainMS/doctor/register-order/list")
    Object getRegisterOrderList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<RegisterOrderListBean>>> continuation);

    /**
     * 获取挂号单详情
     */
    @Headers("Accept: application/x.php.v2+json")
    @FormUrlEncoded
    @POST("/sxx/ras/RegisterDomainMS/doctor/register-order/detail")
    Object getRegisterOrderDetail(@Field("registerOrderSn") String registerOrderSn, Continuation<? super BaseResponse<RegisterDetailBean>> continuation);


    /**
     * 挂号单完成
     */
    @Headers("Accept: application/x.php.v2+json")
    @FormUrlEncoded
    @POST("sxx/ras/RegisterDomainMS/doctor/register-order/completed")
    Object completeRegisterOrder(@Field("registerOrderSn") String registerOrderSn, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 挂号单开始诊疗
     */
    @Headers("Accept: application/x.php.v1+json")
    @FormUrlEncoded
    @POST("/sxx/ras/RegisterDomainMS/doctor/register-order/treatment")
    Object treatRegisterOrder(@Field("registerOrderId") String registerOrderId, Continuation<? super BaseResponse<Object>> continuation);


    /**
     * 删除IM消息
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/aas/aas/message/im/delImMsg")
    Object deleteImMessage(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取离当前位置最近的机构信息
     */
    @GET("sxx/xuas/XuserBasicMS/doctor/org/getClosestOrg")
    Object getClosestOrg(@Query("lng") String lng, @Query("lat") String lat, Continuation<? super BaseResponse<OrgInfoBean>> continuation);


    /**
     * 获取im群聊列表信息接口:forDoctor、
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/aas/aas/message/forDoctor/im/imGroupList")
    Object getDoctorImGroupList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<ConversationListBean>>> continuation);

    /**
     * 获取im群聊列表信息接口:forAssistant
     */
    @POST("sxx/aas/aas/message/forAssistant/im/imGroupList")
    Object getAssistantImGroupList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<ConversationListBean>>> continuation);

    /**
     * 获取钱包资金信息
     */
    @POST("sxx/fas/FinanceDomainMS/doctor/wallet/cash/info")
    Object getWalletCashInfo(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<WalletCashInfoBean>> continuation);

    /**
     * 获取钱包账单流水
     */
    @POST("sxx/fas/FinanceDomainMS/doctor/wallet/bill/flow")
    Object getWalletBillFlow(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<WalletBillFlowBean>>> continuation);

    /**
     * 获取钱包余额明细列表
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/fas/FinanceDomainMS/doctor/wallet/cash/balance/list")
    Object getWalletBalanceList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<WalletBalanceDetailBean>> continuation);

    /**
     * 搜索临床诊断
     */
    @POST("sxx/tras/treatmentMS/doctor/clinicalDiagnosis/search")
    Object searchClinicalDiagnoses(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<ClinicalDiagnosisBean>>> continuation);

    /**
     * 获取常规处方的费用类型信息
     */
    @POST("sxx/tras/treatmentMS/doctor/feeType/list")
    Object getFeeTypeList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<RecipeFeeTypeInfoBean>> continuation);

    /**
     * 搜索服务项目
     */
    @GET("sxx/tras/treatmentMS/doctor/product/search")
    Object searchServiceProducts(@Query("keyWorld") String keyWorld, @Query("organizationCode") String organizationCode, @Query("feeTypeCode") String feeTypeCode, Continuation<? super BaseResponse<List<ServiceProductBean>>> continuation);

    /**
     * 查询计划列表
     */
    @POST("sxx/fuas/followUpMS/doctor/plan/getPlanList")
    Object getPlanList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<PlanListBean>>> continuation);

    /**
     * 查询计划反馈列表
     */
    @POST("sxx/fuas/followUpMS/doctor/plan/getFeedbackList")
    Object getPlanFeedbackList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<FeedbackListBean>>> continuation);

    /**
     * 获取计划详情
     */
    @POST("sxx/fuas/followUpMS/doctor/plan/getPlanDetail")
    Object getPlanDetail(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PlanDetailBean>> continuation);

    /**
     * 获取复查列表
     */
    @POST("sxx/fuas/followUpMS/doctor/plan/getReviewList")
    Object getReviewList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<ReviewListBean>>> continuation);

    /**
     * 发送随访计划
     */
    @POST("sxx/fuas/followUpMS/doctor/plan/sendPlan")
    Object sendFollowPlan(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);

    /**
     * 获取宣教文章列表
     */
    @POST("sxx/fuas/followUpMS/doctor/plan/getArticleList")
    Object getArticleList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<ArticleListBean>>> continuation);

    /**
     * 添加关注
     */
    @POST("sxx/fuas/followUpMS/doctor/optionCare/add")
    Object addFollowCare(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 删除关注
     */
    @POST("sxx/fuas/followUpMS/doctor/optionCare/delete")
    Object deleteFollowCare(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Boolean>> continuation);


    /**
     * 获取关注列表
     */
    @POST("sxx/fuas/followUpMS/doctor/optionCare/getList")
    Object getFollowCareList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<FollowCareListBean>>> continuation);

    /**
     * 获取宣教文章详情
     */
    @POST("sxx/fuas/followUpMS/doctor/plan/getArticle")
    Object getArticle(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ArticleListBean>> continuation);

    //患者信息的列表查询
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/list")
    @Headers("Accept: application/x.php.v1+json")
    Object getPatientList(
            @Body HashMap<String, Object> map,
            Continuation<? super BaseResponse<PageData<PatientInfoBean>>> continuation
    );

    //添加患者信息
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/add")
    @Headers("Accept: application/x.php.v1+json")
    Object addPatient(
            @Body HashMap<String, Object> map,
            Continuation<? super BaseResponse<AddPatientBean>> continuation
    );

    //患者信息-设置备注
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/setRemark")
    Object setPatientRemark(
            @Body HashMap<String, Object> map,
            Continuation<? super BaseResponse<Object>> continuation
    );

    // 查询患者详情
    @GET("sxx/xuas/XuserBasicMS/doctor/patient/detail")
    @Headers("Accept: application/x.php.v1+json")
    Object getPatientDetail(
            @Query("patientId") String id,
            Continuation<? super BaseResponse<PatientInfo>> continuation
    );

    //查询关注的患者
    @POST("sxx/uas/UserBasicMS/doctor/follow/selectByFollow")
    Object getAttentionPatients(@Body HashMap<String, Object> map,
                                Continuation<? super BaseResponse<PageData<AttentionPatientBean>>> continuation);

    //查询患者个人史信息
    @POST("sxx/xuas/XuserBasicMS/doctor/icc/getPerHisInfo")
    Object getIccPerHisInfo(@Body HashMap<String, Object> map,
                            Continuation<? super BaseResponse<IccPerHisInfoBean>> continuation);


    /**
     * 获取转诊开通状态
     */
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/referral/getReferralStatus")
    Object getReferralStatus(Continuation<? super BaseResponse<Integer>> continuation);


    //转诊记录列表
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/referral/getPage")
    Object getReferralPage(@Body HashMap<String, Object> map,
                           Continuation<? super BaseResponse<PageData<ReferralInfoBean>>> continuation);


    //新增转诊单信息
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/referral/addReferral")
    Object addReferral(@Body HashMap<String, Object> map,
                       Continuation<? super BaseResponse<AddReferralBean>> continuation);


    //获取患者数量
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/getCount")
    Object getPatientCount(Continuation<? super BaseResponse<PatientCountBean>> continuation);

    //转诊详情
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/referral/getDetail")
    Object getReferralDetail(@Body HashMap<String, Object> map,
                             Continuation<? super BaseResponse<ReferralInfoBean>> continuation);

    //转诊基础医疗信息
    @POST("sxx/xuas/XuserBasicMS/doctor/mhs/queryBasicInfo")
    Object getMhsBasicInfo(@Body HashMap<String, Object> map,
                           Continuation<? super BaseResponse<MhsBasicInfoBean>> continuation);


    //转诊调阅患者历史电子病历信息
    @POST("sxx/xuas/XuserBasicMS/doctor/mhs/list")
    Object getMhsList(@Body HashMap<String, Object> map,
                      Continuation<? super BaseResponse<List<MhsListBean>>> continuation);


    //转诊建议信息
    @POST("sxx/xuas/XuserBasicMS/doctor/patient/referral/getSuggestionPage")
    Object getReferralSuggestionPage(@Body HashMap<String, Object> map,
                                     Continuation<? super BaseResponse<PageData<ReferralSuggestionBean>>> continuation);


    //确认手机号
    @POST("sxx/aas/aas/doctor/follow/confirmPhoneNo")
    Object confirmPhoneNumber(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);


    //直接结束当前诊期接口
    @GET("sxx/aas/aas/doctor/follow/finish")
    Object finishFollow(@Query("groupId") String groupId, Continuation<? super BaseResponse<Object>> continuation);


    //开启诊期接口
    @Headers("Accept: application/x.php.v1+json")
    @POST("/sxx/aas/aas/follow/up/start")
    Object startFollowUp(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);


    //根据群id获取诊期服务
    @GET("sxx/aas/aas/follow/up/getOneByGroupId")
    Object getFollowUpByGroupId(@Query("groupId") String groupId, Continuation<? super BaseResponse<FollowListBean>> continuation);


    //获取医生的诊期服务列表
    @Headers("Accept: application/x.php.v1+json")
    @POST("/sxx/aas/aas/follow/up/listByDoctor")
    Object getFollowUpListByDoctor(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<FollowListBean>>> continuation);


    //获取服务诊期配置
    @GET("/sxx/aas/aas/follow/up/isNewFollowUp")
    @Headers("Accept: application/x.php.v1+json")
    Object isNewFollowUp(@QueryMap HashMap<String, Object> map, Continuation<? super BaseResponse<IsNewFollowUpBean>> continuation);


    //获取患者分组信息
    @GET("/sxx/aas/aas/doctor/follow/get/group")
    Object getFollowGroup(@Query("userId") String userId, @Query("patientId") String patientId, Continuation<? super BaseResponse<FollowGetGroupBean>> continuation);

    //获取患者分组列表
    @GET("sxx/xuas/XuserBasicMS/doctor/patientGroup/list")
    Object getPatientGroupList(@Query("orgId") String orgId, Continuation<? super BaseResponse<List<FollowPatientGroupListBean>>> continuation);

    //查询随访模板列表
    @POST("sxx/fuas/followUpMS/doctor/templatePlan/getTemplateList")
    Object getFollowTemplateList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<FollowTemplateListBean>>> continuation);

    //查询随访模板详情
    @POST("sxx/fuas/followUpMS/doctor/templatePlan/getTemplateDetail")
    Object getFollowTemplateDetail(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<FollowupTemplateDetailBean>> continuation);

    //新增随访模板
    @POST("sxx/fuas/followUpMS/doctor/templatePlan/addTemplate")
    Object addFollowTemplate(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Integer>> continuation);

    //更新随访模板
    @POST("sxx/fuas/followUpMS/doctor/templatePlan/updateTemplate")
    Object updateFollowTemplate(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);

    //删除随访模板
    @POST("sxx/fuas/followUpMS/doctor/templatePlan/deleteTemplate")
    Object deleteFollowTemplate(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);

    //分组管理接口start

    //region 取消或指定分组
    @POST("sxx/xuas/XuserBasicMS/doctor/patientDiyGroup/setPatientGroup")
    Object setPatientGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 分组-新增分组
    @POST("sxx/xuas/XuserBasicMS/doctor/patientDiyGroup/add")
    Object addPatientDiyGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PatientGroupManageBean>> continuation);
    //endregion

    //region 分组-删除分组
    @POST("sxx/xuas/XuserBasicMS/doctor/patientDiyGroup/delete")
    Object deletePatientDiyGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 分组-修改分组名称
    @POST("sxx/xuas/XuserBasicMS/doctor/patientDiyGroup/update")
    Object updatePatientDiyGroup(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 分组-分组列表
    @GET("sxx/xuas/XuserBasicMS/doctor/patientDiyGroup/list")
    Object getPatientDiyGroupList(Continuation<? super BaseResponse<List<PatientGroupManageBean>>> continuation);
    //endregion

    //region 分组-管理分组列表
    @GET("sxx/xuas/XuserBasicMS/doctor/patientDiyGroup/listForManage")
    Object getPatientGroupManageList(Continuation<? super BaseResponse<List<PatientGroupManageBean>>> continuation);
    //endregion

    //region 分组-查询分组患者start
    @POST("sxx/xuas/XuserBasicMS/doctor/patientDiyGroup/listGroupPatient")
    Object getGroupPatients(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<PatientInfoBean>>> continuation);

    //endregion 分组-查询分组患者end

    //region 分组-搜索分组患者
    @POST("sxx/xuas/XuserBasicMS/doctor/patientGroup/searchGroupPatient")
    Object searchGroupPatients(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<PatientInfoBean>>> continuation);
    //endregion

    // region 查询平台医生信息start
    @POST("sxx/uas/UserBasicMS/doctor/getAllPlatformDoctorInfo")
    Object getAllPlatformDoctorInfo(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<PlatformDoctorInfoBean>>> continuation);
    // endregion 查询平台医生信息end

    //分组管理接口end

    //region :查询服务订单详情
    @POST("sxx/tras/treatmentMS/doctor/trasorder/detail")
    Object getTreatmentOrderDetail(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<TreatmentOrderDetailBean>> continuation);
    //endregion

    //region :查询服务订单列表
    @POST("sxx/tras/treatmentMS/doctor/trasorder/getOrderList")
    Object getTreatmentOrderList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<TreatmentOrderListBean>>> continuation);
    //endregion

    //region :服务订单核销
    @POST("sxx/tras/treatmentMS/doctor/trasorder/verifyOrderProgress")
    Object verifyOrderProgress(@Body TreatmentOrderVerityParameterBean bean, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region :服务订单核销回退
    @POST("sxx/tras/treatmentMS/doctor/trasorder/rollbackOrderProgress")
    Object rollbackOrderProgress(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region :查询核销记录详情
    @POST("sxx/tras/treatmentMS/doctor/trasorder/getWriteOffDetail")
    Object getWriteOffDetail(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<TreatmentVerifyRecordDetailBean>> continuation);
    //endregion

    //region :查询核销回退记录详情
    @POST("sxx/tras/treatmentMS/doctor/trasorder/getWriteOffRollbackDetail")
    Object getWriteOffRollbackDetail(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<TreatmentVerifyRecordDetailBean>> continuation);
    //endregion

    /**
     * 保存订单接诊状态
     */
    @POST("sxx/tras/treatmentMS/doctor/morder/updateOrderCashConnectStatus")
    Object updateOrderCashConnectStatus(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);

    //region 处方订单列表
    @POST("sxx/tras/treatmentMS/doctor/morder/list")
    Object getMedicineOrderList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<MorderListItemBean>>> continuation);
    //endregion

    //region 待问诊处方订单列表
    @POST("sxx/tras/treatmentMS/doctor/morder/toask/list")
    Object getToAskMedicineOrderList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<MorderListItemBean>>> continuation);
    //endregion

    //region 收银列表
    @POST("sxx/tras/treatmentMS/doctor/morder/getCashierList")
    Object getCashierList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<CashierListItemBean>>> continuation);
    //endregion

    //region 收银台校验处方订单
    @POST("sxx/aas/aas/cashier/check/pas/order")
    Object checkCashierPasOrder(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 线下支付
    @POST("sxx/tras/treatmentMS/doctor/morder/offlinePay")
    Object offlinePay(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 是否线下支付
    @POST("sxx/tras/treatmentMS/doctor/morder/isOfflinePay")
    Object isOfflinePay(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 发送处方订单支付短信
    @POST("sxx/tras/treatmentMS/doctor/morder/sendMOrderPaySms")
    Object sendMedicineOrderPaySms(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 处方订单短信记录
    @POST("sxx/tras/treatmentMS/doctor/morder/smsLog")
    Object getSmsLog(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<RecipeSMSLogBean>>> continuation);
    //endregion

    //region 获取小程序二维码
    @POST("sxx/tras/treatmentMS/doctor/morder/getMiniProgramQRCode")
    Object getMiniProgramQrCode(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<MiniProgramQRCodeBean>> continuation);
    //endregion

    //region 获取上一次的订单数据
    @POST("sxx/tras/treatmentMS/doctor/morder/getLastOrderData")
    Object getLastOrderData(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<LastPreDataBean>> continuation);
    //endregion

    //region 关闭处方单
    @POST("sxx/tras/treatmentMS/doctor/morder/close")
    Object closeOrder(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 取消处方单
    @POST("sxx/tras/treatmentMS/doctor/morder/cancelOrder")
    Object cancelOrder(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);
    //endregion

    //region 获取处方类型列表
    @POST("sxx/tras/treatmentMS/doctor/morder/prepare/presTypeList")
    Object getPresTypeList(Continuation<? super BaseResponse<List<PresTypeBean>>> continuation);
    //endregion

    //region 提交处方单
    @POST("sxx/tras/treatmentMS/doctor/prescription/submit")
    Object submitPrescription(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PrescriptionSubmitResp>> continuation);
    //endregion

    //region 获取成药用药说明
    @POST("sxx/pas/prescriptionMs/prescription/getInstructionsForCY")
    Object getInstructionsForCY(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);
    //endregion

    //region 获取问诊医用材料用法
    @POST("sxx/tras/treatmentMS/doctor/prescription/getUsageDict/material")
    Object getUsageDict(Continuation<? super BaseResponse<UsageDictBean>> continuation);
    //endregion

    //region 获取问诊西药用法
    @POST("sxx/tras/treatmentMS/doctor/prescription/getUsageDict/patent")
    Object getUsageDictFromPatent(Continuation<? super BaseResponse<UsageDictBean>> continuation);
    //endregion

    //region 获取中药饮片用法
    @POST("sxx/tras/treatmentMS/doctor/prescription/getUsageDict/herbal")
    Object getHerbalUsageDict(Continuation<? super BaseResponse<UsageDictBean>> continuation);
    //endregion

    //region 获取中药颗粒用法
    @POST("sxx/tras/treatmentMS/doctor/prescription/getUsageDict/grain")
    Object getGrainUsageDict(Continuation<? super BaseResponse<UsageDictBean>> continuation);
    //endregion

    //region 按剂型获取中药用法
    @FormUrlEncoded
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/prescription/getUsageForZY")
    Object getUsageForZY(@Field("dosageForm") String dosageForm, Continuation<? super BaseResponse<DrugUserZYBean>> continuation);
    //endregion

    //region 按剂型搜索中药
    @FormUrlEncoded
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/prescription/searchMedicineForZY")
    Object searchMedicineForZY(@Field("dosageForm") String dosageForm, @Field("keyword") String keyword, Continuation<? super BaseResponse<PageData<DrugZYBean>>> continuation);
    //endregion

    //region 搜索煎法
    @POST("sxx/tras/treatmentMS/doctor/prescription/searchProcess/search")
    Object searchProcessMethods(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<ProcessMethodBean>>> continuation);
    //endregion

    //region 获取问诊拿药方式
    @POST("sxx/tras/treatmentMS/doctor/morder/prepare/mAddType")
    Object getRecipeTypes(Continuation<? super BaseResponse<List<RecipeTypeBean>>> continuation);
    //endregion

    //region 处方APP-问诊处方单详情-物流信息
    @POST("sxx/tras/treatmentMS/doctor/prescription/getLogisticsData")
    Object getLogisticsData(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PrescriptionLogisticsInfoBean>> continuation);
    //endregion

    //region 医用材料库存校验
    @POST("sxx/tras/treatmentMS/doctor/prescription/valid/singleValid/material")
    Object singleValid(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<StockValidResp>> continuation);
    //endregion

    //region 西药库存校验
    @POST("sxx/tras/treatmentMS/doctor/prescription/valid/singleValid/patent")
    Object validPatentStock(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<StockValidResp>> continuation);
    //endregion

    //region 中药饮片库存校验
    @POST("sxx/tras/treatmentMS/doctor/prescription/valid/singleValid/herbal")
    Object validHerbalStock(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ZYStockValidResp>> continuation);
    //endregion

    //region 中药颗粒库存校验
    @POST("sxx/tras/treatmentMS/doctor/prescription/valid/singleValid/grain")
    Object validGrainStock(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ZYStockValidResp>> continuation);
    //endregion

    //region 汇总库存校验
    @POST("sxx/tras/treatmentMS/doctor/valid/collectValid")
    Object collectValid(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<CollectStockValidResp>> continuation);
    //endregion

    //region 费用预估
    @POST("sxx/tras/treatmentMS/doctor/prescription/calculate/costEstimate/herbal")
    Object estimateHerbalCost(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<CostEstimateBean>> continuation);

    /**
     * Uses the same contract as estimateHerbalCost: the body map is posted unchanged and the reply
     * is parsed into CostEstimateBean. Only the last path segment (grain here) differs, so the URL
     * is what tells the server which kind of medicine to price. The interface does not look at the
     * map's contents, so the caller must pick the method whose segment matches the items it sends.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/calculate/costEstimate/grain")
    Object estimateGrainCost(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<CostEstimateBean>> continuation);

    /**
     * This is the patent variant of the cost estimate. It has the same map body and
     * CostEstimateBean reply as its herbal and grain siblings, so one result handler can serve all
     * of them. The selection rule is the same: the items in the map must belong to the patent
     * kind, because the path segment alone chooses the server's pricing branch.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/calculate/costEstimate/patent")
    Object estimatePatentCost(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<CostEstimateBean>> continuation);

    /**
     * This is the material variant, the last of the four cost-estimate paths. They share one
     * request shape and one response type, so code that switches between them only needs to change
     * which method it calls. To add a kind, add another method with its own path segment and the
     * same signature.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/calculate/costEstimate/material")
    Object estimateMaterialCost(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<CostEstimateBean>> continuation);
    //endregion

    //region 搜索药品
    @POST("sxx/tras/treatmentMS/doctor/prescription/searchProduct/herbal")
    Object searchHerbalProducts(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ProductSearchBean<ProductZYDrugItem>>> continuation);

    /**
     * Searches grain products. The reply type is ProductSearchBean<ProductZYDrugItem>, the same as
     * searchHerbalProducts, so results from either search can be handled by code typed on
     * ProductZYDrugItem. Retrofit reads the full generic type from the Continuation parameter, so
     * the type argument here decides which item class the converter builds.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/searchProduct/grain")
    Object searchGrainProducts(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ProductSearchBean<ProductZYDrugItem>>> continuation);

    /**
     * Searches patent products. Here the item type changes to DrugXiDetailBean, so these results
     * are not interchangeable with the herbal and grain searches above. Code that merges search
     * results must branch on the kind before it reads the items. If the server's item shape for
     * this path changes, this type argument is the place to follow it.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/searchProduct/patent")
    Object searchPatentProducts(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ProductSearchBean<DrugXiDetailBean>>> continuation);

    /**
     * Searches material products. It shares DrugXiDetailBean with the patent search, so herbal and
     * grain form one item family and patent and material form the other. The same pairing appears
     * in the cost and stock-check methods above, which split herbal and grain from patent and
     * material in the same way.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/searchProduct/material")
    Object searchMaterialProducts(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<ProductSearchBean<DrugXiDetailBean>>> continuation);
    //endregion

    //region 调用方案
    @POST("sxx/tras/treatmentMS/doctor/prescription/invokeProgramme/classical")
    Object invokeClassicalProgramme(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<InvokerProgrammeResp>> continuation);

    /**
     * This is the common-programme variant of invokeProgramme. Like the classical variant above,
     * it posts a map and gets back InvokerProgrammeResp. Because all programme and history-order
     * invocations share that reply type, a caller can fill one prescription form from any of them
     * without converting the result.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/invokeProgramme/common")
    Object invokeCommonProgramme(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<InvokerProgrammeResp>> continuation);

    /**
     * This is the secrecyClassical variant. Its request and reply types match the other
     * invokeProgramme methods, so only the path segment tells the server which programme list to
     * read from. The interface adds no fields of its own, so any identifier the server needs must
     * already be in the map.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/invokeProgramme/secrecyClassical")
    Object invokeSecrecyClassicalProgramme(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<InvokerProgrammeResp>> continuation);

    /**
     * Loads a past herbal order through the invokeHistoryOrder path. It is declared with the same
     * InvokerProgrammeResp reply as the programme invocations, so a history order can be applied
     * in the same way as a stored programme.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/invokeHistoryOrder/herbal")
    Object invokeHerbalHistoryOrder(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<InvokerProgrammeResp>> continuation);

    /**
     * This is the grain counterpart of the history-order call. The history-order paths exist only
     * for herbal and grain here, so the other kinds have no matching method in this interface.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/invokeHistoryOrder/grain")
    Object invokeGrainHistoryOrder(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<InvokerProgrammeResp>> continuation);

    /**
     * Invokes a common patent drug. Unlike the other invoke methods, it returns a single
     * DrugXiDetailBean rather than InvokerProgrammeResp, so callers receive one drug item and must
     * add it to the prescription themselves instead of loading a whole programme.
     */
    @POST("sxx/tras/treatmentMS/doctor/prescription/invokeCommonDrug/patent")
    Object invokePatentCommonDrug(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<DrugXiDetailBean>> continuation);
    //endregion

    //region 查询处方信息(包括诊断)
    @POST("sxx/tras/treatmentMS/doctor/prescription/getPrescription")
    Object getPrescription(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PrescriptionInfoResp>> continuation);
    //endregion

    /**
     * 获取电子病历
     */
    @POST("sxx/tras/treatmentMS/doctor/emr/getEmr")
    Object getEmr(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<EmrResp>> continuation);

    /**
     * 根据来源单号获取电子病历
     */
    @POST("sxx/tras/treatmentMS/doctor/emr/getEmrBySourceNo")
    Object getEmrBySourceNo(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<EmrResp>> continuation);

    /**
     * 保存电子病历
     */
    @POST("sxx/tras/treatmentMS/doctor/emr/save")
    Object saveEmr(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);

    /**
     * 问诊保存电子病历
     */
    @POST("sxx/tras/treatmentMS/doctor/emr/saveForAsk")
    Object saveEmrForAsk(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<String>> continuation);

    /**
     * 电子病历列表
     */
    @POST("sxx/tras/treatmentMS/doctor/emr/list")
    Object getEmrList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<EmrListBean>>> continuation);

    /**
     * 获取电子病历模板
     */
    @POST("sxx/tras/treatmentMS/doctor/emr/getEmrTemplate")
    Object getEmrTemplate(Continuation<? super BaseResponse<EmrTemplateResp>> continuation);

    /**
     * 获取医生执业科室
     */
    @POST("sxx/xuas/XuserBasicMS/doctor/org/getMedicalDeptByWork")
    Object getMedicalDeptByWork(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<MedicalDeptByWorkResp>> continuation);

    /**
     * 常用药列表
     */
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/list")
    Object getCommonDrugsList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<CommonDrugsListBean>>> continuation);

    /**
     * 搜索常用成药
     */
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/searchShowCY")
    Object searchCommonDrugsCY(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<CommonDrugsListBean>>> continuation);

    /**
     * 添加常用药
     */
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/add")
    Object addCommonDrug(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 删除常用药
     */
    @FormUrlEncoded
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/delete")
    Object deleteCommonDrug(@Field("id") String id, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 校验常用药是否重复
     */
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/isRepeat")
    Object checkCommonDrugRepeat(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 常用药分类列表
     */
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/typeList")
    Object getCommonDrugTypeList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<List<CommonDrugTypeBean>>> continuation);

    /**
     * 编辑常用药分类
     */
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/typeEdit")
    Object editCommonDrugType(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Integer>> continuation);

    /**
     * 删除常用药分类
     */
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/typeDelete")
    Object deleteCommonDrugType(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 调整常用药分类
     */
    @POST("sxx/pas/prescriptionMs/doctor/commonDrugs/adjustType")
    Object adjustCommonDrugType(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Boolean>> continuation);

    /**
     * 常用方列表
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/doctor/commonProgramme/list")
    Object getCommonProgrammeList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<CommonRecipeDetailBean>>> continuation);

    /**
     * 常用方详情
     */
    @FormUrlEncoded
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/doctor/commonProgramme/detail")
    Object getCommonProgrammeDetail(@Field("id") String id, Continuation<? super BaseResponse<CommonRecipeDetailBean>> continuation);

    /**
     * 编辑常用方
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/doctor/commonProgramme/edit")
    Object editCommonProgramme(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 删除常用方
     */
    @FormUrlEncoded
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/doctor/commonProgramme/delete")
    Object deleteCommonProgramme(@Field("id") String id, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 常用方置顶
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/doctor/commonProgramme/top")
    Object setCommonProgrammeTop(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<RecipeSetTopBean>> continuation);

    /**
     * 经典方列表
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/myProgramme/classical/listForDoctor")
    Object getClassicalProgrammeList(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<PageData<PlatformDetailBean>>> continuation);

    /**
     * 经典方详情
     */
    @FormUrlEncoded
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/myProgramme/classical/detail")
    Object getClassicalProgrammeDetail(@Field("id") String id, Continuation<? super BaseResponse<PlatformDetailBean>> continuation);

    /**
     * 收藏经典方
     */
    @POST("sxx/pas/prescriptionMs/myProgramme/classical/collect")
    Object collectClassicalProgramme(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 经典方置顶
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/myProgramme/classical/top")
    Object setClassicalProgrammeTop(@Body HashMap<String, Object> map, Continuation<? super BaseResponse<RecipeSetTopBean>> continuation);

    /**
     * 经典方设为常用方
     */
    @FormUrlEncoded
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/pas/prescriptionMs/myProgramme/classical/setUpCommonPres")
    Object setUpCommonPres(@Field("id") String id, @Field("name") String name, Continuation<? super BaseResponse<Object>> continuation);

    /**
     * 获取平台处方轮播信息
     */
    @Headers("Accept: application/x.php.v1+json")
    @POST("sxx/mdas/MediaDomainMS/doctor/platform-pres/getBannerInfoApp")
    Object getPlatformBannerInfo(Continuation<? super BaseResponse<PlatformBannerInfoBean>> continuation);

    /**
     * 为 checkCurrentVersion 提供默认参数
     */
    final class DefaultImpls {
        /**
         * Static bridge that lets callers omit checkCurrentVersion's type argument. It receives
         * the service instance explicitly, forwards the continuation unchanged, and returns
         * whatever the real call returns, which may be the coroutine suspension marker. Bit 0 of
         * mask records whether type was left out, and handler must be null.
         */
        public static Object checkCurrentVersion$default(DoctorApiService service, String type, Continuation continuation, int mask, Object handler) {
            // A non-null handler would mean a super call that carries default arguments, which
            // this bridge has no path for.
            if (handler != null) {
                // The call fails at once with UnsupportedOperationException, before any request is
                // built, so no network call happens in that case.
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkCurrentVersion");
            }
            // Bit 0 of mask selects the default. With mask 1, the passed type is ignored and
            // "androidDoctor" is sent as the type query value. With mask 0, the given type is sent
            // as is, even if it is null. With mask 3, bit 0 is still set, so the default still
            // applies, and the higher bits have no effect here.
            return service.checkCurrentVersion((mask & 1) != 0 ? "androidDoctor" : type, continuation);
        }
    }
}
