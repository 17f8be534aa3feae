package com.lanlaria.circle.activity

import android.text.TextUtils
import android.widget.EditText
import android.arch.lifecycle.Observer
import com.lanlaria.base.entity.circle.ActivityInfoEntity
import com.lanlaria.base.entity.circle.ActivityTeamEmptyEntity
import com.lanlaria.base.entity.circle.ActivityTeamListEntity
import com.lanlaria.base.entity.circle.GroupActivityEntity
import com.lanlaria.base.entity.circle.ItemType
import com.lanlaria.base.ui.BaseMvvmMultiTypeListActivity
import android.support.v4.content.ContextCompat
import com.lanlaria.base.extensions.hide
import com.lanlaria.base.extensions.show
import com.lanlaria.circle.R
import com.lanlaria.circle.databinding.CouponActivityBinding
import com.lanlaria.circle.itemviewbinder.ActivityTeamEmptyItemBinder
import com.lanlaria.circle.itemviewbinder.ActivityTeamItemBinder
import com.lanlaria.circle.itemviewbinder.GroupActivityItemBinder
import com.lanlaria.circle.viewmodel.MxpressoCouponViewModel
import com.lanlaria.common.AppConfig
import com.lanlaria.utils.ToastUtils
import com.safframework.ext.click
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.listener.OnViewClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Team screen for one activity: lists teams, lets the user form or join a team with a cipher, and
 * shows bonus coupons. Depends on the "id" intent extra, which falls back to an empty string.
 */
class MxpressoCouponActivity : BaseMvvmMultiTypeListActivity<MxpressoCouponViewModel,CouponActivityBinding>() {
    /**
     * One-second ticker feeding the ViewModel; it must be disposed in onDestroy or it keeps
     * emitting after the screen is gone.
     */
    private var pollDisposable: Disposable? = null
    /**
     * True only for the reload a keyword search triggers; it picks the empty-list text and a full
     * adapter reset, and is cleared after each non-null activity response.
     */
    private var searching = false
    private var formTeamDialog: TDialog? = null
    private var joinTeamDialog: TDialog? = null
    private var activityInfo: ActivityInfoEntity? = null
    private var selfTeam = false
    private var keyword = ""
    private var activityId = ""
    /**
     * 2 when the user already has a team, 1 otherwise; set only from the first-page response.
     */
    private var mode = 1

    override fun getLayoutId(): Int = R.layout.circle_mxpresso_coupon_activity
    override fun getViewModelClass(): Class<MxpressoCouponViewModel> = MxpressoCouponViewModel::class.java


    fun setSelfTeam(selfTeam: Boolean) {
        this.selfTeam = selfTeam
    }

    fun isSelfTeam(): Boolean {
        return selfTeam
    }

    override fun initData() {
        // A missing extra becomes "", so every request is sent with an empty activity id.
        activityId = intent.getStringExtra("id") ?: ""
        // Loads before the observers below are registered; the LiveData hands the latest value to
        // them once they attach.
        onLoadStateChanged(0)
        binding.titleBar.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        binding.titleBar.setLeftBtnIcon(R.drawable.left_back)
        adapter.register(GroupActivityEntity::class.java, GroupActivityItemBinder())
        adapter.register(ActivityTeamEmptyEntity::class.java, ActivityTeamEmptyItemBinder())
        adapter.register(ActivityTeamListEntity::class.java, ActivityTeamItemBinder(this, viewModel))
        //每秒把计时推送给 ViewModel.
        pollDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            viewModel.timestampResult.postValue(it)
        })
        // A new search code resets to page 1 and marks the reload as a search, so the list is
        // replaced rather than merged.
        viewModel.codeResult.observe(this, Observer {
            keyword = it
            page = 1
            searching = true
            onLoadStateChanged(1)
        })
        viewModel.redeemResult.observe(this, Observer {
            dismissLoading()
            if (it != null && it.isSuccess(this)) {
                onLoadStateChanged(1)
                formTeamDialog?.dismiss()
            }
        })
        viewModel.couponResult.observe(this, Observer {
            dismissLoading()
            if (it != null && it.isSuccess(this)) {
                onLoadStateChanged(1)
                joinTeamDialog?.dismiss()
            }
        })
        viewModel.bonusResult.observe(this, Observer {
            dismissLoading()
            if (it != null && it.isSuccess(this)) {
                onLoadStateChanged(1)
                // Shows the coupon dialog only when at least one bonus came back; the binder reads
                // index 0 unguarded.
                val bonusList = it.data.bonus
                if (bonusList.isNotEmpty()) {
                    TDialog.Builder(supportFragmentManager).setLayoutRes(R.layout.circle_dialog_coupon)
                            .setCancelableOutside(true).setCancelable(true).setScreenWidthAspect(this, 0.8f).setDimAmount(0.6f).setOnBindViewListener(CouponDialogBinder(bonusList)).addOnClickListener(*intArrayOf(R.id.tv_confirm)).setOnViewClickListener(OnViewClickListener { bindView, view, tdialog ->
                                com.sankuai.waimai.router.common.DefaultUriRequest(this, "/myCoupon").putExtra("account_id", AppConfig.currentUser.personAccount.accountId).start()
                                tdialog.dismiss()
                            }).create().show()
                }
            }
        })
        // Each tap builds a fresh dialog; the field keeps only the latest, so the success handler
        // and onDestroy dismiss just that one.
        binding.viewFormTeam.click {
            formTeamDialog = TDialog.Builder(supportFragmentManager).setLayoutRes(R.layout.circle_dialog_form_team)
                    .setCancelableOutside(true).setCancelable(true).setScreenWidthAspect(this, 0.8f).setDimAmount(0.6f).setOnBindViewListener(FormTeamDialogBinder()).addOnClickListener(*intArrayOf(R.id.tv_confirm)).setOnViewClickListener(OnViewClickListener { bindView, view, tdialog ->
                        val teamName = bindView.getView<EditText>(R.id.et_team_name).text.toString()
                        val cipher = bindView.getView<EditText>(R.id.et_cipher).text.toString()
                        // Checks are empty-only, so whitespace passes; the name is checked first
                        // and only one toast shows per tap.
                        if (TextUtils.isEmpty(teamName)) {
                            ToastUtils.show("团队名称不能为空")
                            return@OnViewClickListener
                        }
                        if (TextUtils.isEmpty(cipher)) {
                            ToastUtils.show("暗号不能为空")
                            return@OnViewClickListener
                        }
                        showLoading()
                        viewModel.redeemCoupon(activityId, teamName, cipher)
                    }).create().show()
        }
        viewModel.activityResult.observe(this, Observer {
            if (it != null) {
                if (it.isSuccess(this)) {
                    hasMore = it.data.has_more == 1
                    val datas = mutableListOf<Any>()
                    // Header rows (activity info plus own team or search bar) are prepended only
                    // on page 1; later pages append team rows.
                    if (page == 1) {
                        datas.add(it.data)
                        activityInfo = it.data.activity_info
                        //判断有无自己的队伍.
                        if (hasSelfTeam()) {
                            setSelfTeam(true)
                            mode = 2
                            // The !! calls are safe here because hasSelfTeam just confirmed
                            // self_activity_team is non-null.
                            it.data.activity_info.self_activity_team!!.type = ItemType.MY_TEAM.type
                            datas.add(it.data.activity_info.self_activity_team!!)
                            binding.viewBottom.hide()
                        } else {
                            setSelfTeam(false)
                            mode = 1
                            datas.add(ActivityTeamListEntity(type = ItemType.SEARCH.type))
                        }
                    }
                    val currentDatas = mutableListOf<Any>()
                    // An empty page adds a placeholder row, on later pages as well as the first.
                    if (it.data.list.isEmpty()) {//列表为空的时候.
                        currentDatas.add(ActivityTeamEmptyEntity(if (searching) "没有你搜索的队伍，请检查后再试~" else "快来发起组队吧~"))
                    } else {
                        currentDatas.addAll(it.data.list)
                    }
                    datas.addAll(currentDatas)
                    // Search results replace the whole list, because refreshItems may append to
                    // the items already shown.
                    if (searching) {
                        adapter.setItems(datas)
                        adapter.notifyDataSetChanged()
                    } else {
                        showData(datas)
                    }
                } else {
                    showRequestFailed()
                }
                searching = false
            }
        })
    }

    /**
     * True only when the team exists and has a non-empty name; a team object with a blank name
     * counts as no team.
     */
    fun hasSelfTeam(): Boolean {
        return if (this.activityInfo == null) {
            false
        } else {
            this.activityInfo!!.self_activity_team != null && !TextUtils.isEmpty(this.activityInfo!!.self_activity_team!!.team_name)
        }
    }

    /**
     * Despite its name, this opens the join dialog for the given team and sends the cipher with
     * that team id.
     */
    fun onKeywordChanged(activityTeamId: String) {
        joinTeamDialog = TDialog.Builder(supportFragmentManager).setLayoutRes(R.layout.circle_dialog_join_team)
                .setCancelableOutside(true).setCancelable(true).setScreenWidthAspect(this, 0.8f).setDimAmount(0.6f).setOnBindViewListener(JoinTeamDialogBinder()).addOnClickListener(*intArrayOf(R.id.tv_confirm)).setOnViewClickListener(OnViewClickListener { bindView, view, tdialog ->
                    val cipher = bindView.getView<EditText>(R.id.et_cipher).text.toString()
                    if (TextUtils.isEmpty(cipher)) {
                        ToastUtils.show("暗号不能为空")
                        return@OnViewClickListener
                    }
                    showLoading()
                    viewModel.useCoupon(activityId, activityTeamId, cipher)
                }).create().show()
    }

    fun loadActivityInfo() {
        showLoading()
        viewModel.loadBonus(activityId)
    }

    /**
     * super.loadPage updates this.page, so the request reads the field, not the argument;
     * onLoadStateChanged(0) may become a different page.
     */
    override fun onLoadStateChanged(page: Int) {
        super.onLoadStateChanged(page)
        viewModel.loadActivity(activityId, keyword, this.page)
    }

    /**
     * Disposing the ticker stops further pushes to the ViewModel once the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        pollDisposable?.dispose()
        formTeamDialog?.dismiss()
        joinTeamDialog?.dismiss()
    }
}
