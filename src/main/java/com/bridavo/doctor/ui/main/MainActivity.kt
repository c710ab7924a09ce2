/*
 * Hosts the main five-page pager and tab bar, and drives startup: it initializes the Tencent IM
 * SDK, fetches the IM account, binds a JPush alias and logs into IM. Once logged in, it registers
 * message and group listeners that forward changes over EventBus. Organization switching runs
 * through orgViewModel, guarded by the orgChecking flag shared between checkOrgChange and
 * promptOrgSwitch, and a successful switch saves the code and returns to page 0. Assistant-binding
 * popups and the advisory button both lead to openCustomerServiceWeb, which caches the URL
 * template after the first fetch, and the advisory button slides in or out as MainScrollStateEvent
 * reports scroll state.
 */
package com.bridavo.doctor.ui.main

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import app.doctor.core.AppConfig
import app.common.MainPagerAdapter
import app.session.UserSession
import app.dialog.DialogHelper
import app.ext.ViewClickUtils
import app.base.apiService
import app.base.request
import app.doctor.core.module.im.util.ImUserInfoUpdater
import app.common.CosUrlCache
import app.common.EventBusUtils
import app.common.ToastHelper
import app.common.UserCache
import app.recipe.viewmodel2.ImViewModel
import app.recipe.viewmodel2.MainViewModel
import app.recipe.viewmodel2.OrgViewModel
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.google.android.material.tabs.TabLayout
import com.lxj.xpopup.XPopup
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.TIMManager
import com.tencent.imsdk.TIMMessage
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.uikit.TUIKit
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit
import com.tencent.qcloud.tim.uikit.utils.CosGetSignUtil
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.bridavo.doctor.bean.event.im.ConversationMsgUpdateEvent
import com.bridavo.doctor.bean.event.im.IMNeedLoginEvent
import com.bridavo.doctor.bean.event.im.ImLoginSuccessEvent
import com.bridavo.doctor.bean.event.main.MainScrollStateEvent
import com.bridavo.doctor.bean.event.org.OrgChangeEvent
import com.bridavo.doctor.bean.main.CustomerServiceUrlBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMainNewBinding
import com.bridavo.doctor.ui.main.dialog.AssistantNoticeBindPopupView
import com.bridavo.doctor.ui.main.fragment.ConsultationRoomFragment
import com.bridavo.doctor.ui.main.fragment.HealthyFragment
import com.bridavo.doctor.ui.main.fragment.HomeFragment
import com.bridavo.doctor.ui.main.fragment.MessageFragment
import com.bridavo.doctor.ui.main.fragment.MineFragment
import com.bridavo.doctor.viewmodel.AssistantsViewModel
import com.bridavo.doctor.widget.DotView
import com.bridavo.doctor.widget.NormalWebViewActivity
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import kotlin.math.abs
import kotlin.random.Random

/**
 * 首页
 */
class MainActivity : BaseVBActivity<ActivityMainNewBinding>() {
    /**
     * Shorthand for the base class binding, used by every view access in this activity.
     */
    private val viewBinding get() = binding

    /**
     * Page order here fixes the tab indexes: index 2 carries the message badge and index 4 the
     * mine badge in setupTabs, and onNewIntent accepts positions 0 to 4.
     */
    private val fragments: ArrayList<Fragment> = arrayListOf(HomeFragment(), ConsultationRoomFragment(), MessageFragment(), HealthyFragment(), MineFragment())
    /**
     * Its size of five sets the loop count in setupTabs and the pager's offscreen limit, so it
     * must stay the same length as fragments.
     */
    private val tabNames: ArrayList<String> = arrayListOf("", "", "", "", "")
    /**
     * Assigned only in setupTabs and null before that, so updateUnreadBadge does nothing until the
     * tabs exist.
     */
    var messageBadge: DotView? = null
    var mineBadge: DotView? = null
    /**
     * Time of the last back press that showed the exit toast; onKeyDown compares the next press
     * against it.
     */
    var lastBackPressTime: Long = 0
    /**
     * Counts IM login retries after the two handled error codes; a successful login resets it to
     * zero.
     */
    private var imLoginRetryCount: Int = 0
    /**
     * Each animateAdvisory call replaces the animator stored here with a new one.
     */
    var advisoryShowAnimator: ObjectAnimator? = null
    var advisoryHideAnimator: ObjectAnimator? = null
    /**
     * Format template fetched once from mainViewModel and reused by openCustomerServiceWeb; it
     * stays null until the first successful fetch.
     */
    var customerServiceUrl: String? = null

    /**
     * 切换组织-检测
     */
    private var orgChecking: Boolean = false

    /**
     * Lazy, so the adapter is built on first use in setupViewPager, after the activity has its
     * fragment manager.
     */
    private val pagerAdapter by lazy { MainPagerAdapter(supportFragmentManager, fragments, tabNames) }
    private val mainViewModel by viewModels<MainViewModel>()
    private val imViewModel by viewModels<ImViewModel>()
    private val orgViewModel by viewModels<OrgViewModel>()
    private val assistantsViewModel by viewModels<AssistantsViewModel>()

    override fun setupListeners() {
        super.setupListeners()
        ViewClickUtils.setOnClick(viewBinding.ivAdvisory) { openCustomerServiceWeb() }
    }

    //切换组织（外面）
    fun checkOrgChange(isAuto: Boolean = false) {
        // Drops the call while a previous check has not answered yet.
        if (orgChecking) return
        orgChecking = true
        // The check is sent with the current location; a non-null answer means another
        // organization is suggested.
        orgViewModel.checkChangeOrg(AppConfig.getLocation()).observe(this) {

            if (it != null) {
                // Confirming switches to the suggested organization; the flag is cleared as soon
                // as the dialog is shown, not when the user answers it.
                DialogHelper.showConfirmDialog("", it.hintString, false, "") {
                    switchOrganization(it.organizationCode)
                }
                orgChecking = false
            } else {
                // With isAuto and no suggestion, the flag stays set until promptOrgSwitch gets its
                // own answer.
                if (isAuto) {
                    promptOrgSwitch()
                } else {
                    orgChecking = false
                }
            }
        }
    }

    /**
     * Called from the IM login success path, so these listeners are attached only after login;
     * new-message and update callbacks both go through handleIncomingMessages.
     */
    private fun registerImListeners() {
        // 设置刷新会话列表
        TIMManager.getInstance().addMessageListener {
            handleIncomingMessages(it)
            return@addMessageListener false
        }
        // 监听消息更新(状态变);
        TIMManager.getInstance().addMessageUpdateListener { timMessages: MutableList<TIMMessage?>? ->
            handleIncomingMessages(timMessages)
            return@addMessageUpdateListener false
        }

        // GroupEventListener turns group dismissal and kick notices into EventBus events.
        V2TIMManager.getInstance().setGroupListener(GroupEventListener())
    }

    private fun setTabTextColor(tvName: TextView, isSelect: Boolean) {
        tvName.setTextColor(ColorUtils.getColor(if (isSelect) R.color.mainColor else R.color.color666666))
    }

    /**
     * Builds the drawable name from the one-based tab number: index 2 selected gives
     * ic_main_tab_3_checked, and unselected gives ic_main_tab_3. runCatching swallows a failed
     * lookup or set.
     */
    private fun setTabIconResource(ivIcon: ImageView, tabIndex: Int, isSelect: Boolean) {
        kotlin.runCatching {
            val resName = StringBuilder()
            if (isSelect) {
                resName.append("ic_main_tab_${tabIndex + 1}").append("_checked")
            } else {
                resName.append("ic_main_tab_${tabIndex + 1}")
            }
            ivIcon.setImageResource(ResourceUtils.getDrawableIdByName(resName.toString()))
        }

    }

    /**
     * Removes a top margin equal to the status bar height from the root content child and makes
     * the status bar transparent.
     */
    private fun setStatusBarTransparent() {
        val contentView = findViewById<FrameLayout>(android.R.id.content)
        BarUtils.subtractMarginTopEqualStatusBarHeight(contentView.getChildAt(0))
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent))
    }

    @SuppressLint("CutPasteId")
    private fun setupTabs() {
        val tabCount = tabNames.size
        for (i in 0 until tabCount) {
            val tab = viewBinding.tlMain.getTabAt(i)
            if (tab != null) {
                val tabView = View.inflate(this, R.layout.layout_main_tab, null)
                tab.setCustomView(tabView)

                val tabName = tabView.findViewById<TextView>(R.id.tv_name)
                val tabIcon = tabView.findViewById<ImageView>(R.id.iv_icon)
                tabName.text = tabNames[i]
                when (i) {
                    2 -> {
                        messageBadge = tabView.findViewById(R.id.dot_view)
                        messageBadge?.setDotStyle(2, 40f)
                    }
                    4 -> {
                        mineBadge = tabView.findViewById(R.id.dot_view)
                    }
                    else -> {}
                }
                // Only the first tab starts styled as selected, matching the pager's initial page
                // 0.
                if (0 == i) {
                    setTabTextColor(tabName, true)
                    setTabIconResource(tabIcon, i, true)
                } else {
                    setTabTextColor(tabName, false)
                    setTabIconResource(tabIcon, i, false)
                }
            }
        }
    }

    /**
     * Moves the pager, and the linked tab layout follows it; runCatching swallows any failure.
     */
    private fun selectPage(position: Int) {
        kotlin.runCatching {
            viewBinding.vpMain.currentItem = position
        }
    }

    /**
     * The alias is first registered with the backend; each time the returned LiveData emits, JPush
     * receives the alias with a random sequence number.
     */
    private fun bindJPushAlias(alias: String?) {
        //绑定别名
        imViewModel.bindAlias(alias).observe(this) {
            JPushInterface.setAlias(this, abs(Random.nextInt()), alias)
        }
    }

    /**
     * Posts one ConversationMsgUpdateEvent per message that has a conversation peer; null lists,
     * null messages and messages without a peer are skipped.
     */
    private fun handleIncomingMessages(timMessages: List<TIMMessage?>?) {
        timMessages?.forEach {
            it?.conversation?.peer?.let { peer ->
                EventBus.getDefault().post(ConversationMsgUpdateEvent(it))
            }
        }
    }

    /**
     * Shows loading and asks the backend to record the organization. On result true it stores the
     * code locally, posts OrgChangeEvent and returns to the first page; result false shows the
     * server's error text. Loading is hidden on every response, including null.
     */
    fun switchOrganization(organizationCode: String?) {
        showLoading()
        orgViewModel.updateLastOrg(organizationCode).observe(this) {
            if (it != null) {
                if (it.result == true) {
                    UserSession.saveOrgCode(organizationCode)
                    EventBusUtils.post(OrgChangeEvent())
                    selectPage(0)
                } else {
                    ToastHelper.showToast(it.errMsg)

                }
            }
            hideLoading()
        }
    }

    /**
     * Shows the message badge with the count when it is above zero and hides it otherwise; for
     * example, 3 shows the badge with 3 and 0 hides it.
     */
    fun updateUnreadBadge(unReadCount: Long) {
        kotlin.runCatching {
            if (unReadCount > 0) {
                messageBadge?.apply {
                    visibility = View.VISIBLE
                    setUnReadCount(unReadCount.toInt())
                }
            } else {
                messageBadge?.visibility = View.GONE
            }
        }
    }

    private fun addImEventListener() {
        // Through ImEventHandler, forced-offline and expired-signature callbacks end in
        // AppConfig.logout.
        TUIKit.addIMEventListener(ImEventHandler())
    }

    /**
     * Slides the advisory button horizontally by its start margin plus half its width. With a 16
     * px margin and a 48 px width the offset is 40 px, so showing animates translationX from 40 to
     * 0 and hiding from 0 to 40, each over 700 ms.
     */
    private fun animateAdvisory(show: Boolean) {
        val iv = viewBinding.ivAdvisory
        val ivWidth: Int = iv.width
        val parentParams = iv.layoutParams
        val marginStart =
            if (parentParams is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(parentParams) else 0
        val ivHasWidth: Int = marginStart + ivWidth / 2
        if (show) {
            advisoryShowAnimator = ObjectAnimator.ofFloat(
                iv,
                "translationX",
                ivHasWidth.toFloat(),
                0f
            )
            advisoryShowAnimator?.duration = 700
            if (advisoryShowAnimator?.isRunning == false) advisoryShowAnimator?.start()
        } else {
            advisoryHideAnimator =
                ObjectAnimator.ofFloat(iv, "translationX", 0f, ivHasWidth.toFloat())
            advisoryHideAnimator?.duration = 700
            if (advisoryHideAnimator?.isRunning == false) advisoryHideAnimator?.start()
        }
    }

    /**
     * Reacts to the assistant-binding results that refreshAssistants requests; touching outside
     * does not dismiss either popup, so each stays until the user acts.
     */
    override fun initObservers() {
        super.initObservers()
        val liveData = assistantsViewModel.getAssistantNoticeBind()
        liveData.observe(this) {
            it?.let { assistantNoticeBind ->
                if (assistantNoticeBind.isNotice == "") {
                    XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .asCustom(AssistantNoticeBindPopupView(this) {
                            openCustomerServiceWeb()
                        })
                        .show()
                } else {
                    if (assistantNoticeBind.alert == "") {
                        XPopup.Builder(this)
                            .dismissOnTouchOutside(false)
                            .asCustom(
                                AssistantNoticeBindPopupView(
                                    this,
                                    assistantNoticeBind.msg
                                ) {
                                    checkOrgChange()
                                })
                            .show()
                    }
                }
            }
        }
    }

    /**
     * The delayed variant waits one second inside lifecycleScope, so the query is dropped if the
     * activity is destroyed before then.
     */
    private fun refreshAssistants(isDelay: Boolean = false) {
        if (isDelay) {
            lifecycleScope.launch {
                delay(1_000)
                assistantsViewModel.queryAssistantNoticeBind()
            }
        } else {
            assistantsViewModel.queryAssistantNoticeBind()
        }
    }

    /**
     * 获取tim用户信息
     */
    private fun fetchImUserInfo() {
        // Called at startup, on IMNeedLoginEvent and for IM login retries. A response without data
        // logs the user out. With data, the IM account is cached before login, and
        // GroupEventListener later compares kicked member IDs against it.
        imViewModel.request({
            apiService().getAccountInfo("doctor")
        }, {
            it?.data?.let {
                kotlin.runCatching {
                    // The assistant refresh is queued first with its one-second delay, then the
                    // account, alias and login steps run at once; runCatching swallows any
                    // exception in them.
                    refreshAssistants(true)

                    UserCache.instance.setImUserInfo(it)
                    //设置极光平台别名
                    bindJPushAlias(it.alias?.replace("-", ""))
                    //登录IM平台
                    loginIm(it.userName ?: "", it.userSig ?: "")
                }
            } ?: AppConfig.logout("")
        })
    }

    //切换组织-提示弹窗
    fun promptOrgSwitch() {
        // Fetches the nearest organization and offers a switch to it; the shared orgChecking flag
        // is cleared on every response, whether or not a dialog is shown.
        orgViewModel.getClosestOrg().observe(this) {

            it?.let { bean ->
                val message = "您当前距离【${bean.organizationSimpleName}"
                DialogHelper.showTipDialog("", message, false, "") {
                    switchOrganization(bean.organizationCode)
                }
            }
            orgChecking = false
        }
    }

    /**
     * With a cached template, fills its placeholders with the user ID and a
     * name_phone_organization label and opens the page. Without one, it fetches the template,
     * caches it and calls itself again, which now takes the first branch. If the response holds no
     * paramValue, nothing opens and only loading is hidden.
     */
    private fun openCustomerServiceWeb() {
        customerServiceUrl?.let {
            val bean = AppConfig.getUser()
            val url = String.format(
                it,
                AppConfig.getUserId(),
                "${bean.doctorName}_${bean.doctorPhone}_${bean.organizationName}"
            )
            NormalWebViewActivity.start(this, url, "")
        } ?: kotlin.run {
            showLoading()
            mainViewModel.getCustomerServiceUrl().observe(this) {
                (it as? CustomerServiceUrlBean)?.paramValue?.let { url ->
                    customerServiceUrl = url
                    openCustomerServiceWeb()
                }
                hideLoading()
            }
        }
    }

    /**
     * Runs only on API 26 and later. It walks every channel in every channel group and, for the
     * two listed JPush channel IDs, sets public lockscreen visibility, high importance and
     * do-not-disturb bypass, plus bubbles on API 29 and later. Any exception is swallowed.
     */
    private fun configureNotificationChannels() {
        kotlin.runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val nm = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                val groups = nm.notificationChannelGroups
                for (group in groups) {
                    val channels = group.channels
                    for (channel in channels) {
                        if (channel.id == "JPush_2_0") {
                            channel.lockscreenVisibility =
                                Notification.VISIBILITY_PUBLIC
                            //设置重要程度为 high
                            channel.importance =
                                NotificationManager.IMPORTANCE_HIGH
                            channel.setBypassDnd(true)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                channel.setAllowBubbles(true)
                            }
                        }
                        if (channel.id == "JPush_3_7") {
                            channel.lockscreenVisibility =
                                Notification.VISIBILITY_PUBLIC
                            //设置重要程度为 high
                            channel.importance =
                                NotificationManager.IMPORTANCE_HIGH
                            channel.setBypassDnd(true)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                channel.setAllowBubbles(true)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Setup order: status bar first, then the IM SDK check, which ends setup if it fails. Next
     * come the system notification settings when JPush reports notifications off, the pager and
     * tabs, the event handler, the crash-reporting user ID, the IM account fetch and login, and
     * finally notification channels.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarTransparent()
        if (initTimSdk().not()) return
        if (JPushInterface.isNotificationEnabled(this) == 0) {
            JPushInterface.goToAppNotificationSettings(this)
        }

        setupViewPager()

        // An idle scroll state shows the advisory button and any other state hides it;
        // IMNeedLoginEvent restarts the account fetch and IM login.
        registerEventHandler {
            when (it) {
                is MainScrollStateEvent -> {
                    if (it.state == SCROLL_STATE_IDLE)
                        animateAdvisory(true)
                    else
                        animateAdvisory(false)
                }
                is IMNeedLoginEvent -> {
                    fetchImUserInfo()
                }
            }
        }

        CrashReport.setUserId(UserCache.instance.getUserInfo()?.doctorName)

        //登录IM
        fetchImUserInfo()
        //消息通道
        configureNotificationChannels()
    }

    /**
     * Initializes IM only if TUIKit has no context yet, then checks again; false means the SDK is
     * unusable, from either a missing context or an exception. Because runCatching is inline, the
     * return false inside it exits this function directly.
     */
    private fun initTimSdk(): Boolean {
        kotlin.runCatching {
            if (TUIKit.getAppContext() == null) {
                AppConfig.initIm()
            }
            if (TUIKit.getAppContext() == null) {
                ToastUtils.showLong("腾讯IM初始化失败，可重启后重试")
                return false
            }
            // 初始化 TUIKit 文件存储根目录
            FileUtil.initPath()
        }.onFailure {
            it.printStackTrace()
            return false
        }
        return true
    }

    private fun loginIm(userId: String, userSig: String) {
        TUIKit.login(userId, userSig, object : IUIKitCallBack {
            override fun onError(module: String, errCode: Int, errMsg: String) {
                LogUtils.d("IM 登录onError ", module, errCode, errMsg)
                // Only these two codes are retried, each time fetching the account again after two
                // seconds. Retries happen while the counter is 0 to 5, giving six retries before
                // logout; other errors are only logged.
                if (errCode == 6017 || errCode == 6206) {
                    if (imLoginRetryCount <= 5) {
                        ThreadUtils.runOnUiThreadDelayed({
                            fetchImUserInfo()
                        }, 2000)
                        imLoginRetryCount++
                    } else {
                        AppConfig.logout("")
                    }
                }
            }

            // Resets the retry counter, then on the UI thread pushes the doctor's name joined with
            // title, plus the photo, to the IM profile. It then attaches the message, group and IM
            // event listeners and posts ImLoginSuccessEvent.
            override fun onSuccess(data: Any?) {
                LogUtils.d("IM 登录 onSuccess ")
                imLoginRetryCount = 0
                runOnUiThread {
                    val bean = AppConfig.getUser()
                    bean?.let {
                        ImUserInfoUpdater.updateProfile(
                            userId,
                            "${it.realName}${it.titleName}",
                            it.docPhoto
                        )
                    }
                    registerImListeners()
                    addImEventListener()
                    EventBus.getDefault().post(ImLoginSuccessEvent())
                }
            }
        })
    }

    /**
     * Keeps all five pages alive through offscreenPageLimit, links the tab bar to the pager, and
     * installs the selection listener before setupTabs builds the custom tab views.
     */
    private fun setupViewPager() {
        viewBinding.apply {
            vpMain.adapter = pagerAdapter
            vpMain.offscreenPageLimit = tabNames.size
            tlMain.setupWithViewPager(vpMain)
            tlMain.setTabRippleColor(ColorStateList.valueOf(Color.WHITE))
            tlMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Every tab selection runs the organization check while no organization is
                    // selected.
                    if (!UserSession.isOrgSelected()) {
                        checkOrgChange()
                    }
                    // A selected tab gets highlighted text and the checked icon; tabs 0 and 4 also
                    // refresh the assistant-binding query.
                    tab.customView?.run {
                        val selectedTabName = findViewById<TextView>(R.id.tv_name)
                        setTabTextColor(selectedTabName, true)
                        val selectedTabIcon = findViewById<ImageView>(R.id.iv_icon)
                        setTabIconResource(selectedTabIcon, tab.position, true)

                        //首页、我的：刷新助理绑定提醒
                        if (tab.position == 0 || tab.position == 4) {
                            refreshAssistants()
                        }
                    }
                }

                // Restores the plain text color and the unchecked icon on the tab being left.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.run {
                        val unselectedTabName = findViewById<TextView>(R.id.tv_name)
                        setTabTextColor(unselectedTabName, false)
                        val unselectedTabIcon = findViewById<ImageView>(R.id.iv_icon)
                        setTabIconResource(unselectedTabIcon, tab.position, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            setupTabs()
        }
    }

    /**
     * Back needs two presses within 2000 ms to finish. A press at 10000 ms shows the toast and
     * stores that time, and a second press at 11500 ms, 1500 ms later, finishes the activity; a
     * press more than 2000 ms later shows the toast again.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.showLong("再按一次退出程序")
                lastBackPressTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Reads the select_position extra set by start; the default of -1 and any value outside 0 to 4
     * leave the page unchanged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val position = it.getIntExtra("select_position", -1)
            if (position in 0 until fragments.size) {
                viewBinding.vpMain.currentItem = position
            }
        }
    }

    /**
     * On each resume, clears the JPush badge count and registers a loader that resolves COS URLs
     * through CosUrlCache and hands the result to the listener.
     */
    override fun onResume() {
        super.onResume()
        JPushInterface.setBadgeNumber(application, 0)
        CosGetSignUtil.newInstance().registerCustomLoad { cosUrl, listener ->
            CosUrlCache.resolveCosUrl(cosUrl) { url: String? ->
                listener.onLoad(url)
            }
        }
    }

    /**
     * Calls destroyConversation on the ConversationManagerKit singleton when this activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ConversationManagerKit.getInstance().destroyConversation()
    }

    companion object {
        /**
         * Does nothing for a null activity; otherwise starts MainActivity with the page index that
         * onNewIntent reads.
         */
        fun start(activity: Activity?, position: Int) {
            activity?.apply {
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("select_position", position)
                startActivity(intent)
            }
        }
    }
}
