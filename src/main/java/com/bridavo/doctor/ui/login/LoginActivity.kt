/*
 * Runs the login screen: it takes a phone number with either a password or an SMS code, or a
 * WeChat code delivered as an event, and turns it into a login request. Password and SMS logins go
 * through the multi-organization call, and WeChat codes go through the single login call. Both
 * paths store the result in UserCache, then either open the assistant conversation screen or wait
 * for a user profile before opening MainActivity. A first-run agreement dialog, stored in MMKV,
 * decides when the third-party SDKs start. Four view models split the work: SMS and the countdown
 * scope, policy documents, login, and user info.
 */
package com.bridavo.doctor.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.login.DoLoginBean
import com.bridavo.doctor.bean.login.LoginInfo
import com.bridavo.doctor.bean.login.MultiOrgInfoBean
import com.bridavo.doctor.bean.mine.PrivacyPolicyBean
import com.bridavo.doctor.bean.mine.UserBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityLoginBinding
import com.bridavo.doctor.http.ApiException
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.ui.medicalassistant.AssistantConversationActivity
import com.bridavo.doctor.viewmodel.LoginViewModel
import com.bridavo.doctor.widget.NormalWebViewActivity
import com.bridavo.doctor.wxapi.WXEntryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.doctor.core.AppConfig
import app.common.UserCache
import lib.app.base.config.AppFlavor
import app.dialog.DialogHelper as DialogUtils
import app.ext.ViewClickUtils
import lib.app.base.ui.account.viewmodel.AccountViewModel
import app.recipe.viewmodel2.MainViewModel
import app.recipe.viewmodel2.PrivacyPolicyViewModel
import lib.tools.common.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ScreenUtils
import lib.tools.common.util.StatusBarUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 登录页
 */
@SuppressLint("SetTextI18n")
class LoginActivity : BaseVBActivity<ActivityLoginBinding>() {

    /**
     * Backs SMS code requests, and its viewModelScope also hosts the resend countdown, so the
     * countdown stops when this view model is cleared.
     */
    private val accountViewModel by viewModels<AccountViewModel>()
    private val privacyPolicyViewModel by viewModels<PrivacyPolicyViewModel>()
    /**
     * Source of both login calls: loginMultiOrg returns its own LiveData, and doLogin reports
     * through singleLiveData, which initObservers handles.
     */
    private val mViewModel by viewModels<LoginViewModel>()
    /**
     * Only its singleLiveData is read here, by getUserInfo, which waits for a UserBean.
     */
    private val viewModel by viewModels<MainViewModel>()
    /**
     * Holds the running countdown so that a new SMS request can cancel the old one before starting
     * again.
     */
    private var countdownJob: Job? = null

    // 1: password login, 2: SMS code login
    private var loginType = 1
    /**
     * Re-reads the show_dialog flag when the activity is brought back with a new intent, the same
     * way initView does on creation.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showDialog = getIntent().getBooleanExtra("show_dialog", false)
        refreshIntentState()
    }

    private var showDialog = false
    private fun refreshIntentState() {
    }

    /**
     * Numbered login channels from 1 to 5; the loginType field above is a plain Int and does not
     * take its values from this enum.
     */
    enum class LoginType(var value: Int) {
        WX(1), PHONE(2), USER_NAME(3), ALI(4), QQ(5);
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white))
        StatusBarUtils.setStatusBarPlaceholder(binding().vPlaceholder)
        binding().ivLogo.setImageResource(R.mipmap.ic_launcher)
        // A long press on the logo clears the version label.
        binding().ivLogo.setOnLongClickListener {
            binding().tvVersion.text = ""
            true
        }
        setPrivateString()
        updateLoginButton()
        // Event code 12 carries a string code that is wrapped with DoLoginBean.buildWXLoginInfo
        // and sent through doLogin rather than the multi-organization path; code 17 closes this
        // screen.
        observeEvent {
            if (it.code == 12) {
                val code = it.data as String
                val bean = DoLoginBean.buildWXLoginInfo(code)
                doLogin(bean)
            } else if (it.code == 17) {
                finish()
            }
        }
        // The flag defaults to false, so on first launch the agreement dialog appears and
        // AppConfig.initSdk is held back until onAgreePrivacy runs; once the flag is stored, the
        // SDKs start at once.
        if (!UserCache.instance.mmkv().decodeBool("KEY_SHOW_AUTHORIZE_DIALOG", false)) {
            showAgreementDialog()
        } else {
            AppConfig.initSdk()
        }
        showDialog = getIntent().getBooleanExtra("show_dialog", false)
        refreshIntentState()
    }

    private fun showAgreementDialog() {
        val message = ("" + StringUtils.getString(R.string.app_name) + "" + StringUtils.getString(R.string.app_short_name) + "").trimIndent()
        val spannableString = SpannableString(message)
        // Each span sends a document key to openWebDoc, which asks privacyPolicyViewModel for the
        // page; the page opens later, in the liveData observer.
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebDoc("")
            }

        }
        // String.indexOf gives -1 when the marker is missing, and setSpanIn then skips the span
        // instead of throwing; when the marker is found at index 10, the span covers 10 to 16, the
        // six characters of the marker.
        spannableString.setSpanIn(clickableSpan, message.indexOf("《用户协议》"), message.indexOf("《用户协议》") + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                openWebDoc("doctor_yinsizhengce")
            }

        }
        spannableString.setSpanIn(privacySpan, message.indexOf("" + StringUtils.getString(R.string.app_short_name) + ""), message.indexOf("" + StringUtils.getString(R.string.app_short_name) + "") + 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // The dialog cannot be closed by tapping outside or by pressing back, so the user must
        // press agree or reject; its width is 80% of the screen, so a 1080 px screen gives 864.
        XPopup.Builder(AppUtils.getTopActivity())
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .maxWidth((ScreenUtils.getScreenWidth() * 0.8).toInt())
                .asConfirm("", spannableString, "", "", {
                    onAgreePrivacy()
                }, { onRejectPrivacy() }, false, R.layout.popup_my_confim)
                .show()
    }

    /** A link span where it falls within the message (its text may not hold what the span marks). */
    private fun SpannableString.setSpanIn(what: Any, start: Int, end: Int, flags: Int) {
        if (start >= 0 && end <= length) setSpan(what, start, end, flags)
    }

    private fun onAgreePrivacy() {
        // Storing true here keeps the agreement dialog from showing on later launches, and initSdk
        // then starts the SDKs for this run.
        UserCache.instance.mmkv().encode("KEY_SHOW_AUTHORIZE_DIALOG", true)
        AppConfig.initSdk()
    }

    private fun onRejectPrivacy() {
        // Rejecting the agreement closes every activity, so the app cannot be used without
        // agreeing.
        AppUtils.finishAllActivities(true)
    }

    /**
     * 协议
     */
    private fun setPrivateString() {
        // SpanUtils attaches each setClickSpan to the segment appended just before it, so every
        // link is set right after its text.
        val spanUtils = SpanUtils.with(binding().tvPrivate)
                .append("本人已阅读并同意")
                .append("《用户协议》")
                .setClickSpan(ColorUtils.getColor(R.color.mainColor), false) { openWebDoc("") }
                .append("")
                .append("" + StringUtils.getString(R.string.app_short_name) + "")
                .setClickSpan(ColorUtils.getColor(R.color.mainColor), false) { openWebDoc("doctor_yinsizhengce") }
        // The third-party SDK notice link is added only for flavors that do not skip it, and it
        // opens AppFlavor.thirdPartySdkNoticeUrl directly instead of going through openWebDoc.
        if (!AppFlavor.skipThirdPartySdkNotice()) {
            spanUtils.append("")
                    .setClickSpan(ColorUtils.getColor(R.color.mainColor), false) {
                        NormalWebViewActivity.open(this@LoginActivity, AppFlavor.thirdPartySdkNoticeUrl, "")
                    }
        }
        spanUtils.create()
    }

    private fun updateLoginButton() {
        // Only the value 1 counts as password mode; any other value shows the SMS code field and
        // the get-code button.
        binding().etPassword.visibility = if (loginType == 1) View.VISIBLE else View.GONE
        binding().etPhoneCode.visibility = if (loginType != 1) View.VISIBLE else View.GONE
        // The password field is cleared on every switch, so a password typed in one mode is not
        // kept when the user switches modes.
        binding().etPassword.setText("")
        binding().tvPwLogin.isActivated = loginType == 1
        binding().tvCodeLogin.isActivated = loginType != 1
        binding().ivPwVisible.visibility = if (loginType == 1) View.VISIBLE else View.GONE
        binding().vPwType.visibility = if (loginType == 1) View.VISIBLE else View.GONE
        binding().tvForgetPassword.visibility = if (loginType == 1) View.VISIBLE else View.GONE
        binding().tvGetPhoneCode.visibility = if (loginType == 1) View.GONE else View.VISIBLE
    }

    override fun initListeners() {
        super.initListeners()
        ViewClickUtils.setOnClickListeners(arrayOf(binding().btnLogin, binding().tvForgetPassword, binding().tvRegister, binding().tvPwLogin, binding().tvCodeLogin, binding().ivPwVisible, binding().tvGetPhoneCode, binding().tvWxLogin)) { v ->
            when (v) {
                binding().tvPwLogin -> {
                    loginType = 1;updateLoginButton()
                }
                binding().tvCodeLogin -> {
                    loginType = 2;updateLoginButton()
                }
                binding().ivPwVisible -> {
                    // Switches between the hidden and visible input types with the matching eye
                    // icon.
                    if (passwordVisible) {
                        passwordVisible = false
                        binding().etPassword.inputType = 129
                        binding().ivPwVisible.setImageResource(R.drawable.ic_close_eye)
                    } else {
                        passwordVisible = true
                        binding().etPassword.inputType = 145
                        binding().ivPwVisible.setImageResource(R.drawable.ic_open_eye)
                    }
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text.
                    binding().etPassword.setSelection(binding().etPassword.length())
                }
                binding().tvGetPhoneCode -> {
                    val account = binding().etMobile.text.toString().trim()
                    if (account.isEmpty()) {
                        ToastUtils.showShort("请输入手机号码");return@setOnClickListeners
                    } else {
                        // A number must start with 1 and be exactly 11 characters long:
                        // 12345678901 passes, while 2345678901 fails on length.
                        if (account.isEmpty() || !account.startsWith("1") || account.length != 11) {
                            ToastUtils.showShort("请输入正确的手机号");return@setOnClickListeners
                        }
                        requestSmsCode(account)
                    }
                }
                binding().tvForgetPassword -> {
                    startActivity(Intent(this@LoginActivity, FindPasswordActivity::class.java))
                }
                binding().tvWxLogin -> {
                    WXEntryActivity.requestLogin(this@LoginActivity, AppConfig.WX_LOGIN_STATE, false)
                }
                binding().btnLogin -> {
                    login()
                }
            }

        }
    }


    private fun startCountdown() {
        // Cancels any countdown still running so that two loops never write the button label at
        // once.
        if (countdownJob != null && !countdownJob!!.isCancelled) {
            countdownJob!!.cancel()
        }
        countdownJob = accountViewModel.viewModelScope.launch(Dispatchers.Main) {
            // Runs 60 ticks one second apart and passes 59 minus the tick to the label, so the
            // first tick passes 59 and the last passes 0; on the last tick the button is enabled
            // again.
            for (time in 0..59) {
                runOnUiThread {
                    binding().tvGetPhoneCode.text = String.format("", (59 - time))
                    if (time == 59) {
                        binding().tvGetPhoneCode.isEnabled = true
                        binding().tvGetPhoneCode.text = ""
                    }
                }
                delay(1000)
            }
        }
    }

    private var passwordVisible = false

    private fun login() {
        val password: String
        val mobile: String
        if (loginType == 1) {
            // The trim predicate removes spaces and all control characters from both ends, not
            // only whitespace.
            password = binding().etPassword.text.toString().trim { it <= ' ' }
            mobile = binding().etMobile.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showShort(binding().etMobile.hint)
                return
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort(binding().etPassword.hint)
                return
            }
        } else {
            mobile = binding().etMobile.text.toString().trim { it <= ' ' }
            password = binding().etPhoneCode.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(mobile)) {
                ToastUtils.showShort(binding().etMobile.hint)
                return
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtils.showShort(binding().etPhoneCode.hint)
                return
            }
        }
        // Fields are checked in a fixed order: mobile number, then password or code, then the
        // agreement checkbox. Only the first failure is shown.
        if (!binding().checkbox.isChecked) {
            ToastUtils.showShort("");return
        }
        // In SMS mode the code is sent as it was typed; in password mode only the MD5 hex of the
        // password is sent.
        val loginInfo: DoLoginBean =
                if (loginType == 2) DoLoginBean.buildPhoneSmsCodeLoginInfo(mobile, password) else {
                    DoLoginBean.buildUserPwLoginInfo(mobile, ViewClickUtils.md5Hex(password))
                }

        loginMultiOrg(loginInfo)
    }

    private fun doLogin(doLoginBean: DoLoginBean) {
        showLoading()
        mViewModel.doLogin(doLoginBean)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun loginMultiOrg(doLoginBean: DoLoginBean) {
        showLoading()
        // Each call registers a new observer on the LiveData that this call returns.
        mViewModel.loginMultiOrg(doLoginBean).observe(this) { multiOrgInfoBean ->
            when (multiOrgInfoBean) {
                is ApiException -> {
                    hideLoading()
                    DialogUtils.showTipDialog("", multiOrgInfoBean.msg, "") {}
                }
                is MutableList<*> -> {
                    // filterIsInstance drops any element that is not a MultiOrgInfoBean, so the
                    // size checks below count only valid organizations.
                    val list = multiOrgInfoBean.filterIsInstance<MultiOrgInfoBean>()
                    when {
                        list.size == 1 -> {
                            UserCache.instance.setLoginInfo(list[0])
                            val loginInfo = UserCache.instance.getLoginInfo()
                            // Assistant accounts skip the user-profile step and go straight to the
                            // conversation screen.
                            if (loginInfo?.doctorType == "assistant") {
                                hideLoading()
                                AssistantConversationActivity.start(this,UserCache.instance.getLoginInfo()?.doctorType)
                                finish()
                            } else {
                                getUserInfo()
                            }

                        }

                        list.size > 1 -> {
                            // With more than one organization, MultiOrgSelectActivity handles the
                            // choice, and this screen stays open.
                            MultiOrgSelectActivity.start(this, list.toTypedArray())
                            hideLoading()
                        }

                        else -> {
                            // An empty list only removes the loading indicator, so the user stays
                            // on this screen.
                            hideLoading()
                        }
                    }
                }
                else -> {
                    hideLoading()
                }
            }
        }
    }

    private fun getUserInfo() {
        // Only a UserBean saves the profile and opens MainActivity with the back stack cleared;
        // any other value only hides the loading indicator.
        viewModel.singleLiveData.observe(this) {
            hideLoading()
            if (it is UserBean) {
                AppConfig.saveUserInfo(it)
                AppUtils.startActivityClear(MainActivity::class.java)
                finish()
            }
        }
    }

    private fun requestSmsCode(account: String) {
        showLoading()
        accountViewModel.sendSmsCode(account, 1)
    }

    override fun initObservers() {
        super.initObservers()
        privacyPolicyViewModel.liveData.observe(this) {
            if (it is PrivacyPolicyBean) {
                // The policy page opens only when its URL is non-blank and starts with http; any
                // other result is ignored without a message.
                if (!it.h5Url.isNullOrBlank()) {
                    if (it.h5Url!!.startsWith("http")) NormalWebViewActivity.open(this, it.h5Url, it.name)
                }
            }
        }

        accountViewModel.smsCodeLiveData.observe(this) {
            hideLoading()
            // The countdown starts only after a non-null reply, so a failed request leaves the
            // get-code button as it was.
            if (it != null) {
                startCountdown()
                ToastUtils.showShort("")
            }
        }

        mViewModel.singleLiveData.observe(this) {
            if (it is LoginInfo) {
                // A single-login result is stored as a MultiOrgInfoBean, so later code reads it
                // from UserCache the same way as a multi-organization login.
                UserCache.instance.setLoginInfo(MultiOrgInfoBean(it.doctorType, it.doctorId, it.token))
                if (it.doctorType == "assistant") {
                    hideLoading()
                    AssistantConversationActivity.start(this,it.doctorType)
                    finish()
                } else {
                    getUserInfo()
                }
                // Returning here keeps a successful login from reaching the hideLoading call below
                // before the next screen opens.
                return@observe
            }
            hideLoading()
            if (it is ApiException) DialogUtils.showTipDialog("", it.msg, "") {}
        }
    }

    private fun openWebDoc(key: String) {
        privacyPolicyViewModel.getPrivacyPolicy(key)
    }

    companion object
}
