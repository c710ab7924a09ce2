/*
 * Shows and manages one consultation room, identified by the "groupId" intent extra. initView
 * shows a loading state and requests the room detail. The groupDetailLiveData observer stores the
 * result in groupDetail and calls updateRoomViews, which fills the screen, sets what each role may
 * see and rebuilds the member grid. User actions go to CloudRoomViewModel or, for quitting,
 * straight to the IM SDK; their results come back through the LiveData observers, which hide
 * loading and then reload the detail or unwind to MainActivity. Event-bus events for this room
 * also reload the detail or close the screen.
 */
package com.bridavo.doctor.ui.consultation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.dialog.DialogHelper
import app.ext.setOnClickListeners
import app.common.ImageOptions
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.bridavo.doctor.bean.cloudgroup.GroupDetailBean
import com.bridavo.doctor.bean.cloudgroup.GroupMemberBean
import com.bridavo.doctor.bean.event.JPushCustomMessageEvent
import com.bridavo.doctor.bean.event.cloudgroup.GroupDismissEvent
import com.bridavo.doctor.bean.event.cloudgroup.GroupOnKickedEvent
import com.bridavo.doctor.bean.event.cloudgroup.RoomInfoChangeEvent
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRoomInfoBinding
import com.bridavo.doctor.ui.consultation.adapter.RoomInfoMemberAdapter
import com.bridavo.doctor.ui.consultation.dialog.ApplyVerifyPopup
import com.bridavo.doctor.ui.consultation.dialog.VerifyMethodChangePopup
import com.bridavo.doctor.ui.diagnosis.ChatReportActivity
import com.bridavo.doctor.ui.main.MainActivity
import com.bridavo.doctor.viewmodel.CloudRoomViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.DebouncingUtils
import com.bumptech.glide.Glide

/**
 * 诊室信息界面
 */
class RoomInfoActivity : BaseVBActivity<ActivityRoomInfoBinding>() {

    companion object Launcher {
        /**
         * Nothing is launched when activity is null; a null groupId is still put in the intent and
         * read later by groupIdLazy.
         */
        fun start(activity: Activity?, groupId: String?) {
            activity?.let {
                val intent = Intent(it, RoomInfoActivity::class.java)
                intent.putExtra("groupId", groupId)
                it.startActivity(intent)
            }
        }
    }


    private val viewModel: CloudRoomViewModel by viewModels()

    /**
     * Stays null until the first detail response arrives, so every click handler in initListeners
     * does nothing before then.
     */
    private var groupDetail: GroupDetailBean? = null
    /**
     * Read from the launching intent on first access and reused for every view-model and IM call.
     */
    private val groupIdLazy by lazy {
        intent.getStringExtra("groupId")
    }

    private val memberAdapter by lazy { RoomInfoMemberAdapter() }

    override fun initListeners() {
        super.initListeners()

        // All ten views share one lambda, and the groupDetail?.let makes taps before the first
        // load do nothing.
        setOnClickListeners(
            binding.tvRoomCopy,
            binding.clTopInfo,
            binding.tvRoomQrcode,
            binding.tvRoomManger,
            binding.tvVerifyMethod,
            binding.tvRoomMemberCount,
            binding.tvRoomReport,
            binding.tvPublicNoticeTitle,
            binding.tvApplyJoin,
            binding.tvRoomExit
        ) { view ->
            groupDetail?.let {
                when (view) {
                    binding.tvRoomCopy -> {
                        ClipboardUtils.copyText(it.groupId)
                        ToastUtils.showShort("")
                    }
                    binding.clTopInfo -> {
                        // updateRoomViews shows ivModifyInfo only for cloudRole 2 or 3, so its
                        // visibility acts as the permission check for editing.
                        if (binding.ivModifyInfo.visibility == View.VISIBLE) {
                            RoomChangeInfoActivity.start(
                                this,
                                it.groupId,
                                it.groupName,
                                it.imGroupIntroduction
                            )
                        }
                    }
                    binding.tvRoomQrcode -> {
                        RoomQrCodeActivity.start(
                            this,
                            it.groupId,
                            it.imGroupFaceUrl,
                            it.groupName,
                            it.qrCode
                        )
                    }
                    binding.tvRoomMemberCount -> {
                        RoomMemberListActivity.start(
                            this,
                            it.groupId,
                            it.verifyType,
                            it.cloudRole,
                            it.isInto
                        )
                    }
                    binding.tvPublicNoticeTitle -> {
                        RoomPublicNoticeActivity.start(
                            this,
                            it.groupId,
                            it.imGroupNotification,
                            it.cloudRole
                        )
                    }
                    binding.tvRoomManger -> {
                        RoomManageActivity.start(this, it.groupId, it.cloudRole)
                    }
                    // updateRoomViews enables tvVerifyMethod only for cloudRole 3, so other roles
                    // never reach this branch.
                    binding.tvVerifyMethod -> {
                        showVerifyMethodDialog()
                    }

                    binding.tvRoomReport -> {
                        ChatReportActivity.start(this, it.groupId)
                    }

                    binding.tvApplyJoin -> {
                        handleApplyJoin(it.verifyType)
                    }
                    binding.tvRoomExit -> {
                        // cloudRole 3 dismisses the room; every other role quits it.
                        if (it.cloudRole == 3) {
                            //诊室解散
                            showDismissDialog()
                        } else {
                            showQuitDialog()
                        }
                    }
                }
            }

        }
    }

    /**
     * The confirm action starts the dismiss request; the dismissResult observer hides the loading
     * state and handles the outcome.
     */
    private fun showDismissDialog() {
        DialogHelper.showConfirm(
            "解散后，将清空该诊室的消息记录",
            ""
        ) {
            showLoading()
            viewModel.dismissGroup(groupIdLazy)
        }
    }

    /**
     * Quitting goes to the IM SDK directly rather than the view model, and GroupQuitCallback
     * reports the outcome back.
     */
    private fun showQuitDialog() {
        DialogHelper.showConfirm(
            "退出后，将清空该诊室的消息记录",
            ""
        ) {
            showLoading()
            V2TIMManager.getInstance()
                .quitGroup(groupIdLazy, GroupQuitCallback(this))
        }
    }

    /**
     * verifyType 3 first asks for a message in ApplyVerifyPopup and sends it with the request;
     * other types send the request at once. The outcome arrives in roomChangeResult.
     */
    private fun handleApplyJoin(verifyType: Int?) {
        if (verifyType == 3) {//需要验证信息
            XPopup.Builder(this)
                .asCustom(ApplyVerifyPopup(this) {
                    showLoading()
                    ToastUtils.showShort("已发送，等待验证")
                    viewModel.applyJoin(groupIdLazy, it)
                })
                .show()
        } else {//不需要验证信息
            showLoading()
            viewModel.applyJoin(groupIdLazy)
        }
    }

    private fun loadGroupDetail() {
        viewModel.loadGroupDetail(groupIdLazy)
    }

    /**
     * Called only from the groupDetailLiveData observer, after groupDetail has been replaced, so
     * every view reflects the latest response.
     */
    private fun updateRoomViews() {
        groupDetail?.let {
            binding.tvRoomName.text = it.groupName
            binding.tvRoomId.text = "" + it.groupId
            binding.tvRoomCopy.visibility = View.VISIBLE
            binding.tvRoomIntroduce.text =
                if (it.imGroupIntroduction.isNullOrBlank()) "" else it.imGroupIntroduction

            binding.tvRoomCreatTime.text = it.createTime
            Glide.with(binding.ivHeadIcon)
                .load(it.imGroupFaceUrl)
                .apply(ImageOptions.resourceOptions(R.drawable.ic_default_doctor))
                .into(binding.ivHeadIcon)

            binding.tvPublicNotice.text =
                if (it.imGroupNotification.isNullOrBlank()) "暂未设置诊室公告" else it.imGroupNotification

            binding.tvVerifyMethod.text = it.verifyTypeName

            //条目显示
            binding.groupTop.visibility =
                if (it.systemIsTop == 2)
                    View.GONE
                else
                    View.VISIBLE
            binding.sbTop.setChecked(it.isTop == 2, false)

            binding.tvRoomMemberCount.text = it.count.toString()
            updateMemberList()

            // Checked in order: a joined member never sees the join button; otherwise verifyType 2
            // hides it; otherwise it shows, disabled while isInto is 2.
            if (it.isInto == 3) {//已经加入诊室
                binding.flApplyJoin.visibility = View.GONE
                //我的诊室
                binding.clMenuRoot.visibility = View.VISIBLE
            } else if (it.verifyType == 2) {//不允许任何人加入
                binding.flApplyJoin.visibility = View.GONE
            } else {
                binding.flApplyJoin.visibility = View.VISIBLE
                if (it.isInto == 2) {//审批中
                    binding.tvApplyJoin.text = ""
                    binding.tvApplyJoin.isEnabled = false
                } else {
                    binding.tvApplyJoin.text = ""
                    binding.tvApplyJoin.isEnabled = true
                }
            }

            // Roles 2 and 3 may edit info and open management; only role 3 may change the verify
            // method.
            if (it.cloudRole == 3 || it.cloudRole == 2) {
                binding.ivModifyInfo.visibility = View.VISIBLE
                binding.tvRoomManger.visibility = View.VISIBLE
            } else {
                binding.ivModifyInfo.visibility = View.GONE
                binding.tvRoomManger.visibility = View.GONE
            }

            if (it.cloudRole == 3) {
                binding.tvVerifyMethod.isEnabled = true
                binding.ivVerifyMethodMore.visibility = View.VISIBLE
            } else {
                binding.tvVerifyMethod.isEnabled = false
                binding.ivVerifyMethodMore.visibility = View.GONE
            }

            if (it.cloudRole == 3) {
                binding.tvRoomExit.text = ""
            }
        }
    }


    override fun initObservers() {
        super.initObservers()

        // A null result means the pin request failed, so the switch is toggled back to the state
        // it had before the tap.
        viewModel.topSwitchResult().observe(this, {
            dismissLoading()
            if (it != null) {
                if (binding.sbTop.isChecked) {
                    ToastUtils.showShort("")
                } else {
                    ToastUtils.showShort("")
                }
                viewModel.refresh()
            } else {
                binding.sbTop.toggle(true, false)
            }
        })

        // Non-null means the join request succeeded. loadGroupDetail is asynchronous, so the
        // verifyType check below still reads the detail loaded before the join; for verifyType 1
        // the chat opens and this screen closes. Loading is hidden by the detail observer on
        // success and directly on failure.
        viewModel.roomChangeResult().observe(this, {
            if (it != null) {
                //刷新详情界面
                loadGroupDetail()
                viewModel.refresh()
                if (groupDetail?.verifyType == 1) {
                    openConsultationChat()
                }

            } else {
                dismissLoading()
            }
        })

        viewModel.dismissResult().observe(this, {
            dismissLoading()
            if (it != null) {
                ToastUtils.showLong("")
                viewModel.refresh()
                // Finishes the activities above MainActivity, keeping MainActivity itself.
                ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
            }
        })

        viewModel.exitResult().observe(this, {
            dismissLoading()
            if (it != null) {
                viewModel.refresh()
                ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
            }
        })

        // On success the label is set and the detail reloaded, and updateRoomViews later replaces
        // the label with verifyTypeName. The detail observer then hides loading; a null result
        // hides it here.
        viewModel.verifyTypeLiveData().observe(this, {
            it?.let {
                when (it) {
                    1 ->
                        binding.tvVerifyMethod.text = ""
                    2 ->
                        binding.tvVerifyMethod.text = ""
                    3 -> {
                        binding.tvVerifyMethod.text = ""
                    }
                }
                loadGroupDetail()
            } ?: run {
                dismissLoading()
            }
        })

        viewModel.groupDetailLiveData().observe(this, {
            // Loading is hidden for every response, but a null response keeps the previous
            // groupDetail and views unchanged.
            dismissLoading()
            it?.let {
                groupDetail = it
                updateRoomViews()
            }
        })
    }


    /**
     * Builds at most 18 grid items: members followed by placeholders, with addDelete 1 for add and
     * 2 for remove. Roles 2 and 3 get remove, plus add unless verifyType is 2; other joined users
     * get add unless verifyType is 2. Example: role 3, verifyType 1, 20 members gives 2
     * placeholders, so 16 members plus add and remove make 18; with 10 members all 12 items are
     * shown.
     */
    private fun updateMemberList() = groupDetail?.let {
        // With a null member list the adapter keeps its current items.
        val newDataList = it.memberList ?: return@let
        val addDeleteList: MutableList<GroupMemberBean> = mutableListOf()
        if (it.cloudRole == 3 || it.cloudRole == 2
        ) {//群主展示增加和踢人
            if (it.verifyType == 2) {
                //禁止加入时只展示删除
                addDeleteList.add(GroupMemberBean(addDelete = 2))
            } else {
                addDeleteList.add(GroupMemberBean(addDelete = 1))
                addDeleteList.add(GroupMemberBean(addDelete = 2))
            }
        } else if (it.isInto == 3) {//非群主展示增加
            if (it.verifyType != 2) {
                addDeleteList.add(GroupMemberBean(addDelete = 1))
            }
        }
        if (newDataList.size + addDeleteList.size > 18) {
            // subList is a view of the detail's own member list, so the addAll below, like the one
            // in the else branch, writes the placeholders into groupDetail.memberList itself
            // rather than into a copy.
            val visibleMembers = newDataList.subList(0, 18 - addDeleteList.size)
            visibleMembers.addAll(addDeleteList)
            memberAdapter.setNewData(visibleMembers)
        } else {
            newDataList.addAll(addDeleteList)
            memberAdapter.setNewData(newDataList)
        }
    }

    /**
     * The popup returns the chosen verify type; the result arrives through verifyTypeLiveData.
     */
    private fun showVerifyMethodDialog() {
        XPopup.Builder(this)
            .asCustom(VerifyMethodChangePopup(this) {
                showLoading()
                viewModel.setVerifyType(groupIdLazy, it)
            })
            .show()
    }

    /**
     * Finishing after starting the chat keeps this screen out of the back stack.
     */
    private fun openConsultationChat() {
        TXConsultationRoomChatActivity.start(
            this,
            groupIdLazy,
            groupDetail?.groupName
        )
        ActivityUtils.finishActivity(this)
    }

    /**
     * Holds the activity so the IM quit outcome can reach it. Errors show the SDK code and
     * description and hide loading; on success the exitResult observer hides loading and unwinds.
     */
    class GroupQuitCallback(private val activity: RoomInfoActivity) : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            ToastUtils.showLong("$code : $desc")
            activity.dismissLoading()
        }

        override fun onSuccess() {
            activity.viewModel.quitGroupDone(activity.groupIdLazy)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }

        binding.rvMemeberList.adapter = memberAdapter

        // Each change of the switch sends the new state; the outcome arrives in topSwitchResult.
        binding.sbTop.setOnCheckedChangeListener { buttonView, isChecked ->
            showLoading()
            viewModel.setTop(groupIdLazy, isChecked)
        }

        // Taps are debounced per view. Only placeholder items react: 1 opens the add screen, which
        // needs the loaded detail, and 2 opens the remove screen, which needs only the id; real
        // members are ignored.
        memberAdapter.setOnItemClickListener { adapter, view, position ->
            if (!DebouncingUtils.isValid(view)) {
                return@setOnItemClickListener
            }
            val item = memberAdapter.getItem(position)
            item?.let {
                when (it.addDelete) {
                    1 -> {
                        groupDetail?.let {
                            RoomAddMemberActivity.start(
                                this,
                                it.groupId,
                                it.verifyType,
                                it.cloudRole
                            )
                        }
                    }
                    2 -> {
                        RoomRemoveMemberActivity.start(this, groupIdLazy)
                    }
                }
            }
        }

        // Info changes and role pushes reload the detail. Kick and dismiss events act only for
        // this room's id and finish this screen along with those above it; the dismiss case also
        // requires the activity to be alive. "imcloud_agree" opens the chat at once without
        // waiting for the reload it starts.
        registerEventHandler {
            when (it) {
                is RoomInfoChangeEvent -> {
                    showLoading()
                    loadGroupDetail()
                }
                is GroupOnKickedEvent -> {
                    if (it.groupId == groupIdLazy) {
                        ToastUtils.showLong("你已被移出诊室")
                        ActivityUtils.finishToActivity(this, true, true)
                    }
                }
                is GroupDismissEvent -> {
                    if (it.groupId == groupIdLazy && ActivityUtils.isActivityAlive(this)) {
                        ToastUtils.showLong("该诊室已解散")
                        ActivityUtils.finishToActivity(this, true, true)
                    }
                }
                is JPushCustomMessageEvent -> {
                    it.messageBean?.let { bean ->
                        when (bean.code) {
                            "set_manage", "cancel_manage" -> {
                                showLoading()
                                loadGroupDetail()
                            }

                            "imcloud_agree" -> {
                                showLoading()
                                loadGroupDetail()
                                openConsultationChat()
                            }
                        }
                    }
                }
            }
        }

        //加载详情
        showLoading()
        // First load; the groupDetailLiveData observer hides the loading state shown just above.
        loadGroupDetail()
    }
}
