/*
 * Builds the profile screen: it shows the cached user profile, two menu grids and a row of
 * shortcut tiles, and sends each tap to another activity or to a network request. Profile data
 * goes from loadUserInfo through AppConfig.saveUser and a UserInfoUpdateEvent back into
 * bindUserInfo, which reads only the cached copy. The wallet tile runs a chain of steps: a
 * password-setting check, then the pay-password input screen, then an InputPasswordSuccessEvent
 * that starts verification, and finally the wallet screen when verification succeeds. Requests
 * made through view models show a loading indicator that only the matching handler registered in
 * initObservers hides.
 */
package com.bridavo.doctor.ui.main.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import app.doctor.core.AppConfig
import com.doctor.core.AppVariant
import app.base.BaseVBFragment
import app.common.MedicareUtils as LoadingUtils
import app.ext.ViewClickUtils
import com.doctor.core.config.MineMenuProvider
import app.http.ApiCallback
import app.api.WebhookApiFactory as ApiFactory
import com.doctor.core.ui.password.model.PasswordViewModel
import app.common.CallKefuHelper
import app.common.EventBusUtils
import app.common.ImageOptions
import app.common.decoration.SpacingItemDecoration
import app.recipe.viewmodel2.MainViewModel
import app.recipe.viewmodel2.OrgViewModel
import app.recipe.viewmodel2.PrivacyPolicyViewModel
import com.doctor.core.widget.TipsDialog
import com.example.sodoctor.R
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.info.InputPasswordSuccessEvent
import com.bridavo.doctor.bean.event.info.UserInfoUpdateEvent
import com.bridavo.doctor.bean.event.main.MainScrollStateEvent
import com.bridavo.doctor.bean.event.org.OrgChangeEvent
import com.bridavo.doctor.bean.main.HospitalType
import com.bridavo.doctor.bean.mine.OrzSelectBean
import com.bridavo.doctor.bean.mine.PrivacyPolicyBean
import com.bridavo.doctor.bean.mine.UserBean
import com.bridavo.doctor.bean.password.CheckPasswordSettingResp
import com.bridavo.doctor.consts.MineMenu
import com.bridavo.doctor.databinding.FragmentMineBinding
import com.bridavo.doctor.http.ApiException
import com.bridavo.doctor.ui.diagnosis.DiagnosisOrderListActivity
import com.bridavo.doctor.ui.feedback.FeedBackActivity
import com.bridavo.doctor.ui.followup.FollowMainActivity
import com.bridavo.doctor.ui.guahao.GuaHaoListActivity
import com.bridavo.doctor.ui.main.adapter.MineMenuAdapter
import com.bridavo.doctor.ui.medicalassistant.MineMedicalAssistantActivity
import com.bridavo.doctor.ui.mine.AttentionMeActivity
import com.bridavo.doctor.ui.mine.MyComplaintActivity
import com.bridavo.doctor.ui.mine.MyWalletActivity
import com.bridavo.doctor.ui.mine.PersonalInfoActivity
import com.bridavo.doctor.ui.mine.QrCodeCardActivity
import com.bridavo.doctor.ui.mine.RoomDecorateActivity
import com.bridavo.doctor.ui.mine.cashier.WaitPayRecipeListActivity
import com.bridavo.doctor.ui.mine.shippingaddress.MyAddressListActivity
import com.bridavo.doctor.ui.morder.MorderListActivity
import com.bridavo.doctor.ui.password.InputPayPasswordActivity
import com.bridavo.doctor.ui.password.PasswordManagerActivity
import com.bridavo.doctor.ui.password.SetupPasswordActivity
import com.bridavo.doctor.ui.patient.MyPatientActivity
import com.bridavo.doctor.ui.recipe.MyRecipeListActivity
import com.bridavo.doctor.ui.referral.AddReferralActivity
import com.bridavo.doctor.ui.referral.ReferralRecordActivity
import com.bridavo.doctor.ui.reserve.ReserveActivityListActivity
import com.bridavo.doctor.ui.treatment.ServiceOrderActivity
import com.bridavo.doctor.ui.usehelp.UseHelpListActivity
import com.bridavo.doctor.ui.wallet.BankCardManageActivity
import com.bridavo.doctor.ui.wallet.MyPointsActivity
import com.bridavo.doctor.widget.NormalWebViewActivity

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.DebouncingUtils

import org.greenrobot.eventbus.EventBus

import retrofit2.Call

/**
 * Four view models are scoped to this fragment through viewModels(). The top menu adapter is a
 * field so that refreshTopMenu can pass its current items to the org query and then replace them.
 */
class MineFragment : BaseVBFragment<FragmentMineBinding>() {
    private val menuViewModel: OrgViewModel by viewModels()
    private val userInfoViewModel: MainViewModel by viewModels()
    private val passwordViewModel: PasswordViewModel by viewModels()
    private val privacyViewModel: PrivacyPolicyViewModel by viewModels()
    private val topMenuAdapter: MineMenuAdapter = MineMenuAdapter(MineMenuProvider.getTopMenus())

    /**
     * Each observer is bound to this fragment's lifecycle. Each handler hides the loading
     * indicator that the call which triggered it showed.
     */
    override fun initObservers() {
        super.initObservers()
        passwordViewModel.checkSettingLiveData.observe(this) {
            onPasswordCheckResult(it)
        }
        passwordViewModel.walletLiveData.observe(this) {
            onWalletResult(it)
        }
        privacyViewModel.liveData.observe(this) {
            onPrivacyResult(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = getViewBinding()
        // Adds a top margin equal to the status bar height, so the title bar sits below the status
        // bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBarView)
        binding.titleBarView.rightTextView.text = ""
        binding.titleBarView.rightTextView.visibility = View.VISIBLE
        binding.titleBarView.rightTextView.setOnClickListener {
            // The activity is null while the fragment is detached. In that case the let block
            // skips the launch; the same guard is used for every launch below.
            activity?.let { act ->
                act.startActivity(Intent(act, PasswordManagerActivity::class.java))
            }
        }
        // In the points variant the wallet count is made INVISIBLE rather than GONE, so it keeps
        // its space and the layout does not shift. The wallet tile then opens the points screen
        // instead of the password check.
        if (AppVariant.isPointsVersion()) {
            binding.flRoot.setBackgroundColor(Color.WHITE)
            binding.scrollViewMine.setBackgroundColor(ColorUtils.getColor(R.color.colorGrayBg))
            binding.rlUserInfo.setBackgroundColor(Color.WHITE)
            binding.ivTopBg.visibility = View.GONE
            binding.tvMyWallet.text = ""
            binding.tvMyWalletCount.visibility = View.INVISIBLE
        }

        binding.tvKefuPhone.text = "全国客服电话：400-000-0000"

        // Forwards the raw scroll state int to other subscribers through an event, so they can
        // react to this screen's scrolling.
        binding.scrollViewMine.setOnScrollListener { _: NestedScrollView, state: Int ->
            EventBusUtils.post(
                MainScrollStateEvent(
                    state
                )
            )
        }
        // Paints from the cached user at once. The network refresh happens later in onResume.
        bindUserInfo()
        initMenus()
        // OrgChangeEvent triggers a reload because the organization and department line shown by
        // bindUserInfo depends on the current org.
        observeEvent {
            when (it) {
                is UserInfoUpdateEvent -> bindUserInfo()
                is InputPasswordSuccessEvent -> {
                    val inputPasswordResultBean = it.inputPasswordResultBean
                    // A null result bean, or a type other than "wallet", is ignored. For "wallet"
                    // the verification result arrives in walletLiveData and is handled by
                    // onWalletResult.
                    if (inputPasswordResultBean != null) {
                        if (inputPasswordResultBean.type == "wallet") { //钱包密码
                            LoadingUtils.showLoading(this)
                            passwordViewModel.verifyWalletPassword(inputPasswordResultBean.password)
                        }

                    }
                }
                is OrgChangeEvent -> loadUserInfo()
            }
        }
    }

    override fun initListeners() {
        super.initListeners()
        val binding = getViewBinding()
        // All tiles share one listener. handleMineClick tells them apart by comparing the tapped
        // view with each binding view.
        ViewClickUtils.setOnClickListeners(
            binding.tvGuahao, binding.rlUserInfo,
            binding.llWallet, binding.tvDiagnosis, binding.tvFastRecipe, binding.tvReserve,
            binding.tvService, binding.tvKefuPhone
        ) { handleMineClick(binding, it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so both the user info and the top menu are refetched each time the
        // screen comes back into view.
        loadUserInfo()
        refreshTopMenu()
    }


    /**
     * 检查钱包密码是否已设置
     */
    private fun checkPasswordSetting() {
        // The indicator shown here is hidden in onPasswordCheckResult once checkSettingLiveData
        // emits.
        LoadingUtils.showLoading(this)
        passwordViewModel.checkPasswordSetting()
    }

    private fun handleMineClick(binding: FragmentMineBinding, view: View) {
        when (view) {
            binding.tvGuahao -> {
                GuaHaoListActivity.start(activity, 1)
            }
            binding.rlUserInfo -> {  //个人信息
                activity?.let { act ->
                    act.startActivity(Intent(act, PersonalInfoActivity::class.java))
                }
            }
            binding.llWallet -> { // 钱包
                // Only the non-points variant goes through the wallet password chain.
                if (AppVariant.isPointsVersion()) {
                    MyPointsActivity.start(activity)
                } else {
                    checkPasswordSetting()
                }
            }
            binding.tvDiagnosis -> {
                activity?.let {
                    DiagnosisOrderListActivity.start(it, 1)
                }
            }
            binding.tvFastRecipe -> {//疾速处方
                activity?.let { act ->
                    act.startActivity(Intent(act, MorderListActivity::class.java))
                }
            }

            binding.tvReserve -> {//预约活动
                activity?.let { act ->
                    act.startActivity(Intent(act, ReserveActivityListActivity::class.java))
                }
            }
            binding.tvService -> {
                ServiceOrderActivity.start(activity)
            }
            binding.tvKefuPhone -> CallKefuHelper.showCallConfirm(activity, null)
            else -> {

            }
        }
    }

    fun refreshTopMenu() {
        // getOrgDeployInfo receives the adapter's current items and returns LiveData. Each list it
        // emits replaces the adapter data as a whole.
        menuViewModel.getOrgDeployInfo(topMenuAdapter.data).observe(this) {

            topMenuAdapter.setNewData(it)
        }
    }

    /**
     * Lazy, so both menu adapters share a single listener instance, created on the first call to
     * initMenus.
     */
    private val menuClickListener by lazy {
        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid(view))
                return@OnItemClickListener

            val item = adapter.getItem(position)
            // Items that are not MineMenu values, and MineMenu values without a branch, do
            // nothing.
            if (item is MineMenu) {
                when (item) {
                    MineMenu.MINE_PATIENT -> {
                        activity?.let { act ->
                            act.startActivity(Intent(act, MyPatientActivity::class.java))
                        }
                    }
                    MineMenu.ATTENTION_ME -> {
                        activity?.let { act ->
                            act.startActivity(Intent(act, AttentionMeActivity::class.java))
                        }
                    }
                    MineMenu.MINE_RECIPE -> {
                        activity?.let { act ->
                            act.startActivity(Intent(act, MyRecipeListActivity::class.java))
                        }
                    }
                    MineMenu.MINE_MEDICAL_ASSISTANTS -> {
                        activity?.let { act ->
                            act.startActivity(Intent(act, MineMedicalAssistantActivity::class.java))
                        }
                    }
                    MineMenu.FOLLOW_RECORD -> {
                        FollowMainActivity.start(activity)
                    }

                    MineMenu.ZHEN_SHI_SETTING -> {
                        activity?.let { act ->
                            act.startActivity(Intent(act, RoomDecorateActivity::class.java))
                        }
                    }
                    MineMenu.MINE_ADDRESS -> {
                        activity?.let { act ->
                            act.startActivity(Intent(act, MyAddressListActivity::class.java))
                        }
                    }
                    MineMenu.PATIENT_REFERRAL -> { //患者转诊
                        AddReferralActivity.start(activity)
                    }
                    MineMenu.REFERRAL_RECORD -> { //转诊记录
                        ReferralRecordActivity.start(activity)
                    }
                    MineMenu.BANK_MANAGE -> {
                        BankCardManageActivity.start(activity)
                    }
                    MineMenu.CASHIER -> {
                        WaitPayRecipeListActivity.start(activity)
                    }

                    MineMenu.ORG_SHARE -> { //二维码推广
                        // requestOrgShare shows and hides its own loading indicator, because it
                        // calls the API directly instead of going through a view model.
                        requestOrgShare()
                    }
                    MineMenu.USE_HELP -> { //使用帮助
                        UseHelpListActivity.start(activity)
                    }
                    MineMenu.USER_PROTOCOL -> { //用户协议
                        // Both agreement entries call getPrivacyPolicy and differ only in the key
                        // they pass. Both results come back through onPrivacyResult, which hides
                        // this indicator.
                        LoadingUtils.showLoading(this@MineFragment)
                        privacyViewModel.getPrivacyPolicy("")
                    }
                    MineMenu.PRIVACY_POLICY -> { //隐私政策
                        LoadingUtils.showLoading(this@MineFragment)
                        privacyViewModel.getPrivacyPolicy("doctor_yinsizhengce")
                    }
                    MineMenu.COMPLAINT_REPORT -> {
                        activity?.let { act ->
                            act.startActivity(Intent(act, MyComplaintActivity::class.java))
                        }
                    }
                    MineMenu.FEEDBACK -> {
                        FeedBackActivity.start(activity)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun initMenus() {
        val binding = getViewBinding()
        // Both lists use the same spacing decoration.
        binding.rvMineMenu.addItemDecoration(SpacingItemDecoration(5f, 30f, 0))
        binding.rvMineMenu.adapter = topMenuAdapter
        topMenuAdapter.setOnItemClickListener(menuClickListener)

        // This adapter holds the other menus and is referenced only by its RecyclerView, so
        // refreshTopMenu never updates it.
        val topMenu = MineMenuAdapter(MineMenuProvider.getOtherMenus())
        binding.rvMineMenuOther.addItemDecoration(SpacingItemDecoration(5f, 30f, 0))
        binding.rvMineMenuOther.adapter = topMenu
        topMenu.setOnItemClickListener(menuClickListener)
    }

    //=========================================== 获取用户信息  begin ===================================================

    /**
     * 获取用户信息
     */
    fun loadUserInfo() {
        // Only a UserBean result is saved; any other emitted value is dropped without a message.
        // Posting UserInfoUpdateEvent after saving makes observeEvent call bindUserInfo, and also
        // notifies any other subscriber.
        userInfoViewModel.requestUserInfo().observe(this) {
            if (it is UserBean) {
                AppConfig.saveUser(it)
                EventBus.getDefault().post(UserInfoUpdateEvent())
            }
        }

    }

    fun bindUserInfo() {
        // With no cached user the views keep their current content.
        val userBean = AppConfig.getUser()
        if (userBean != null) {
            val binding = getViewBinding()
            Glide.with(binding.ivHeadIcon)
                .load(userBean.docPhoto)
                .apply(ImageOptions.resourceOptions(R.drawable.ic_default_doctor))
                .into(binding.ivHeadIcon)
            // An empty realName falls back to nickName.
            binding.txtName.text =
                if (TextUtils.isEmpty(userBean.realName)) userBean.nickName else userBean.realName
            binding.txtDocLevel.text = userBean.titleName
            binding.tvSanjia.text = HospitalType.getName(userBean.organizationLevel)
            // Joins the current org's organization name and department name with a hyphen. For
            // example, organizationName "City Hospital" and deptName "Cardiology" give "City
            // Hospital-Cardiology".
            binding.tvDoctorOrz.text =
                "${AppConfig.getCurrentOrg().organizationName}-${AppConfig.getCurrentOrg().deptName}"
        }
    }
    //=========================================== 获取用户信息  end =====================================================

    /**
     * 查看我的二维码
     */
    fun requestOrgShare() {
        LoadingUtils.showLoading(this)
        // A Retrofit call queued on a background thread. ApiCallback receives the lifecycle, which
        // it can use to tie the callback to this fragment.
        val api: Call<BaseResponse<OrzSelectBean>> =
            ApiFactory.getApiService().getOrgSelectInfo(AppConfig.getOrgId())
        api.enqueue(object : ApiCallback<OrzSelectBean>(lifecycle) {
            override fun onSuccess(body: BaseResponse<OrzSelectBean>?) {
                LoadingUtils.hideLoading(this@MineFragment)
                // The QR card opens only when the response carries data. A null body or null data
                // just ends with the indicator hidden.
                if (body?.data != null) {
                    QrCodeCardActivity.start(activity, true)
                }
            }

            override fun onError(e: Throwable): Boolean {
                LoadingUtils.hideLoading(this@MineFragment)
                if (e is ApiException) {
                    val apiException = e
                    // Status 20101 shows the server message in an alert and returns true to mark
                    // the error as handled. Every other error is passed to the base callback.
                    if (apiException.status == 20101) {
                        TipsDialog.showAlert("", apiException.msg, "") {}
                        return true
                    }
                }
                return super.onError(e)
            }
        })
    }

    //====================================================检验钱包密码设置 begin=========================================

    private fun onPasswordCheckResult(resp: CheckPasswordSettingResp?) {
        LoadingUtils.hideLoading(this@MineFragment)
        // A null response or a null wallet flag returns early. So does a detached fragment, which
        // is checked next. In both cases the indicator has already been hidden.
        val hasPasswordSetting = resp?.wallet ?: return
        val act = activity ?: return
        if (hasPasswordSetting) { //钱包密码已设置
            openWalletPasswordInput()  //打开输入钱包密码的界面
        } else { //钱包密码未设置
            // Confirming the dialog opens the password setup screen in "wallet" mode. After setup,
            // the user has to tap the wallet tile again.
            TipsDialog.showChoice("", "") {
                //打开钱包密码设置界面
                SetupPasswordActivity.start(act, true, "wallet")
            }
        }
    }

    /**
     * The input screen reports the entered password through InputPasswordSuccessEvent, which
     * initView's observer turns into verifyWalletPassword.
     */
    private fun openWalletPasswordInput() {
        activity?.let {
            InputPayPasswordActivity.start(it, "wallet")
        }
    }
    //====================================================检验钱包密码设置 end===========================================


    //========================================== 跳转个人钱包   begin ===================================================

    private fun onWalletResult(data: Any?) {
        LoadingUtils.hideLoading(this@MineFragment)
        // A null result does nothing. An ApiException with status 20101 offers a retry that
        // reopens the password input. Any other ApiException shows nothing, and any other non-null
        // value counts as success and opens the wallet.
        if (data == null) return
        if (data is ApiException) {
            val exception = data
            if (exception.status == 20101) {
                TipsDialog.showConfirm("", exception.msg) {
                    openWalletPasswordInput()
                }
            }
        } else {
            activity?.let { act ->
                act.startActivity(Intent(act, MyWalletActivity::class.java))
            }
        }
    }
    //========================================== 跳转个人钱包   end =====================================================

    //===================================================== 隐私政策相关画面 begin ============================================

    private fun onPrivacyResult(data: Any?) {
        LoadingUtils.hideLoading(this@MineFragment)
        // Anything other than a PrivacyPolicyBean is ignored.
        val privacyPolicyBean = data as? PrivacyPolicyBean ?: return
        // The URL must be non-empty and start with "http", which also accepts "https"; otherwise
        // no page opens. The name is passed to the web view as its title.
        if (!TextUtils.isEmpty(privacyPolicyBean.h5Url) && privacyPolicyBean.h5Url.startsWith("http"))
            NormalWebViewActivity.start(activity, privacyPolicyBean.h5Url, privacyPolicyBean.name)
    }
    //===================================================== 隐私政策相关画面 end ==============================================
}
