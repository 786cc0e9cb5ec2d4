/*
 * Builds the home tab: a top banner, a grid of function menu entries, a two-column grid of common
 * services, four fixed party entries and a scrolling announcement line. Each list is filled from
 * its own asynchronous Retrofit call started in initView or onResume. Stored values from
 * SharedPreferencesUtils (user id, name, key, cell id and name, phone) are copied into fields, and
 * the handlers for login-only entries read them at click time, sending a user without an id to
 * LoginActivity. A location listener keeps lat and lng current, which the 110 alarm entry needs
 * together with a signature fetched for the stored phone number before it starts a video call. A
 * chosen cell comes back from CommunityActivity, is saved and re-sent as a "cell_id_name_action"
 * broadcast; the receiver registered in onAttach and removed in onDetach then reloads the
 * announcements.
 */
package com.jalmevik.jf.ui.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.ixtevo.videocallsdk.VideoCallPlugin
import com.jalmevik.jf.R
import com.jalmevik.jf.banner.MZBannerView
import com.jalmevik.jf.ui.Bean.HandyBean
import com.jalmevik.jf.ui.Bean.HomeAnnounceResponse
import com.jalmevik.jf.ui.Bean.HomeResponse
import com.jalmevik.jf.ui.Bean.MineInformation
import com.jalmevik.jf.ui.Bean.SigResponse
import com.jalmevik.jf.ui.activity.CommunityActivity
import com.jalmevik.jf.ui.activity.CommunityPeopleActivity
import com.jalmevik.jf.ui.activity.ConvenienceQueryActivity
import com.jalmevik.jf.ui.activity.FrontPageAc
import com.jalmevik.jf.ui.activity.JFMassesActivity
import com.jalmevik.jf.ui.activity.LifePaymentActivity
import com.jalmevik.jf.ui.activity.LoginActivity
import com.jalmevik.jf.ui.activity.NationalHealthActivity
import com.jalmevik.jf.ui.activity.NewNoticeActivity
import com.jalmevik.jf.ui.activity.SearchActivity
import com.jalmevik.jf.ui.activity.SmartPropertyActivity
import com.jalmevik.jf.ui.activity.SplashActivity
import com.jalmevik.jf.ui.activity.TeWebActivity
import com.jalmevik.jf.ui.activity.WebNewSDetailActivity
import com.jalmevik.jf.ui.adapter.BannerViewHolder
import com.jalmevik.jf.ui.adapter.CommonServerAdapter
import com.jalmevik.jf.ui.adapter.MenuAdapter
import com.jalmevik.jf.ui.adapter.PartyListAdapter
import com.jalmevik.jf.ui.dao.DaoManager
import com.jalmevik.jf.ui.global.Constant
import com.jalmevik.jf.ui.mine.activity.MessageActivity
import com.jalmevik.jf.ui.party.PartyBranchStyle
import com.jalmevik.jf.ui.update.UpdateVersionController
import com.jalmevik.jf.utils.SharedPreferencesUtils
import com.sunfusheng.marqueeview.MarqueeView
import com.tbruyelle.rxpermissions.RxPermissions
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

import java.util.ArrayList
import java.util.Objects

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements TencentLocationListener so that the manager set up in initData delivers fixes
 * straight into onLocationChanged. The same instance is passed as the listener and is removed
 * again in onDestroy.
 */
class HomePageFragment : BaseFrag(), TencentLocationListener {
    /**
     * The lateinit views are bound by ButterKnife in initView, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.banner)
    lateinit var banner: MZBannerView<HomeResponse.ListConfigBean>

    @BindView(R.id.menu_group)
    lateinit var menuGroup: RecyclerView

    @BindView(R.id.party_list)
    lateinit var partyList: RecyclerView

    @BindView(R.id.common_list)
    lateinit var commonList: RecyclerView

    @BindView(R.id.marquee_view)
    lateinit var marqueeView: MarqueeView

    @BindView(R.id.tv_home_notify)
    lateinit var tvHomeNotify: TextView

    @BindView(R.id.location_name)
    lateinit var locationName: TextView
    /**
     * userName and token are read from preferences in both initData and onResume, and they are
     * sent as parameters on the old API calls. A value that is still null when a call is built
     * goes out as null.
     */
    private var userName: String? = null
    private var token: String? = null
    /**
     * A null or empty value means no one is logged in. The checks below use both forms:
     * TextUtils.isEmpty rejects "", while the "!= null" checks let an empty string through.
     */
    var userId: String? = null
    /**
     * Assigned in initData. onDestroy tests isInitialized before using it, because initData may
     * never have run.
     */
    lateinit var manager: TencentLocationManager
    var request: TencentLocationRequest? = null
    var lat: String? = null
    var lng: String? = null
    private var cellID: String? = null
    private var cellName: String? = null
    var phoneNumber: String? = null
    /**
     * Filled from the pd field of the getSig response. An empty value is treated as a failed
     * fetch, and no call is started.
     */
    var policeSig: String? = null
    /**
     * Kept so that onDetach unregisters exactly the instance that onAttach registered.
     */
    private var cellReceiver: MyReceiver? = null
    /**
     * Read when the fragment is constructed. If SplashActivity.map has no "FILE_SERVER" entry,
     * requireNonNull throws and the fragment cannot be created.
     */
    var file_server = Objects.requireNonNull(SplashActivity.map["FILE_SERVER"])!!.getGO_URL()

    override fun setContentLayout(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_home_page
    }

    /**
     * ButterKnife must bind first, because initParty and initData set layout managers and adapters
     * on the bound lists. The menu grid gets its layout manager here, but its adapter is only set
     * when the module response arrives.
     */
    override fun initView(view: View) {
        ButterKnife.bind(this, view)
        // The menu grid uses four vertical columns. The orientation set on the next line is the
        // same value the constructor already gave.
        val layoutManager = StaggeredGridLayoutManager(4, RecyclerView.VERTICAL)
        layoutManager.orientation = StaggeredGridLayoutManager.VERTICAL
        menuGroup.layoutManager =layoutManager
        initParty()
        initData()
        // getPushNum counts unread push records. "0" hides the badge; any other count is shown as
        // text, so 3 unread records display "3".
        if (getPushNum() == "0") {
            tvHomeNotify.visibility = View.GONE
        } else {
            tvHomeNotify.text = getPushNum()
        }
    }

    /**
     * The stored values are re-read on every resume, so a login or cell change made on another
     * screen shows up on return. Announcements are then fetched again for the stored cell id.
     */
    override fun onResume() {
        super.onResume()
        userId = SharedPreferencesUtils.getUserId(activity)
        userName = SharedPreferencesUtils.getUserName(activity)
        token = SharedPreferencesUtils.getKeyByUserName(activity)
        cellName = SharedPreferencesUtils.getCellName(context)
        // An empty stored name shows the placeholder label instead.
        locationName!!.text = if (TextUtils.isEmpty(cellName)) "选择小区" else cellName
        cellID = SharedPreferencesUtils.getCellID(context)
        getAnnounce(cellID)
    }

    /**
     * Runs once from initView. It starts the update check, location tracking, a phone lookup, and
     * both banner requests. The menu click handlers read userId, userName and token through the
     * fields at click time, so they see later values refreshed by onResume.
     */
    private fun initData() {
        val controller = UpdateVersionController.getInstance(activity)
        val code = UpdateVersionController.getVerCode(activity)
        val go_url = Objects.requireNonNull(SplashActivity.map["APK_VERSION"])!!.getGO_URL()
        // The server's APK_VERSION value is parsed as an integer and compared with the installed
        // version code. For example, 12 against an installed 10 runs the update check, while 10
        // against 10 does nothing. A non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(go_url) && go_url.toInt() > code) {
            controller.normalCheckUpdateInfo()
        }
        manager = TencentLocationManager.getInstance(activity)
        request = TencentLocationRequest.create()
        // Both the continuous updates and the single fresh fix on the main looper report to
        // onLocationChanged on this fragment.
        manager!!.requestLocationUpdates(request, this)
        manager!!.requestSingleFreshLocation(
            request,
            this,
            Looper.getMainLooper()
        )
        cellName = SharedPreferencesUtils.getCellName(context)
        locationName!!.text = if (TextUtils.isEmpty(cellName)) "选择小区" else cellName
        cellID = SharedPreferencesUtils.getCellID(context)
        userId = SharedPreferencesUtils.getUserId(activity)
        userName = SharedPreferencesUtils.getUserName(activity)
        token = SharedPreferencesUtils.getKeyByUserName(activity)
        phoneNumber = SharedPreferencesUtils.getPhone(activity)
        // The phone number is requested only when none is stored. A returned number is saved to
        // preferences, so later launches skip this call. The 110 alarm entry cannot run without
        // it.
        if (TextUtils.isEmpty(phoneNumber)) {
            getRetrofitApiOld()!!.getMineInfo(userName, userId, token).enqueue(object : Callback<MineInformation?> {
                override fun onResponse(call: Call<MineInformation?>, response: Response<MineInformation?>) {
                    if (response.code() == 200 && response.body() != null) {
                        response.body()!!.pd?.let {
                            phoneNumber = it.getPHONE()
                            SharedPreferencesUtils.setLoginPhone(
                                activity,
                                it.getPHONE()
                            )
                        }
                    }
                }

                override fun onFailure(call: Call<MineInformation?>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        }
        // Top banner. Nothing changes on an empty list or a failed call, so the banner keeps
        // whatever pages it had.
        getRetrofitApiOld()!!.getBanner(token, userName, "HOME_TOP_BANNER")
            .enqueue(object : Callback<HomeResponse?> {
                override fun onResponse(call: Call<HomeResponse?>, response: Response<HomeResponse?>) {
                    if (response.code() == 200 && response.body() != null) {
                        val listConfigBeans = response.body()!!.listconfig
                        if (listConfigBeans != null && listConfigBeans.size > 0) {
                            banner!!.setBannerPageClickListener { view, position ->
                                // A tap on the padded page opens the first item, which that page repeats.
                                val url = listConfigBeans[if (position < listConfigBeans.size) position else 0].MODULE_URL
                                if (!TextUtils.isEmpty(url)) {
                                    val intent = Intent(activity, WebNewSDetailActivity::class.java)
                                    intent.putExtra("name", "详情")
                                    intent.putExtra("child_url", url)
                                    startActivity(intent)
                                }
                            }
                            // With fewer than three pages the first one is repeated to fill the banner
                            if (listConfigBeans.size < 3) {
                                // For example, [A, B] becomes [A, B, A] and [A] becomes [A, A],
                                // matching the index mapping in the click listener above. The
                                // indicator is hidden in both branches.
                                val mList: MutableList<HomeResponse.ListConfigBean> = ArrayList(listConfigBeans)
                                mList.add(listConfigBeans[0])
                                banner!!.setIndicatorVisible(false)
                                banner!!.setPages(mList) { BannerViewHolder() }
                            } else {
                                banner!!.setIndicatorVisible(false)
                                banner!!.setPages(listConfigBeans) { BannerViewHolder() }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                    t.printStackTrace()
                }
            })
        // Function menu. The adapter is set before the login check, so the grid appears even for a
        // user who is not logged in.
        getRetrofitApiOld()!!.getBanner(token, userName, "HOME_FUCNTION_MODULE")
            .enqueue(object : Callback<HomeResponse?> {
                override fun onResponse(call: Call<HomeResponse?>, response: Response<HomeResponse?>) {
                    if (response.code() == 200 && response.body() != null) {
                        val listConfigBeans = response.body()!!.listconfig
                        val adapter = MenuAdapter(mContext, listConfigBeans, false)
                        menuGroup!!.adapter = adapter
                        // With no user id, the login screen opens when this response arrives while
                        // the page is shown (the pager also builds it unseen, next to the tab in view);
                        // the menu clicks are then not wired.
                        if (TextUtils.isEmpty(userId) && isResumed) {
                            startActivity(Intent(activity, LoginActivity::class.java))
                            return
                        }
                        // The click action depends only on the position, not on what the server
                        // put at that index. Only position 7 reads the item's own name and URL.
                        // Each case first asks isFastClick so that a double tap does not open two
                        // screens.
                        adapter.setOnItemClickListener { holder, data, position ->
                            when (position) {
                                0 ->
                                {
                                    if (com.jalmevik.jf.utils.CommonUtils.isFastClick()) return@setOnItemClickListener
                                    // The stored id falls back to "0" when absent. A non-empty id
                                    // is appended to the service page address with the "-android"
                                    // suffix. An empty id sends the user to login.
                                    val id = SharedPreferencesUtils.getXiao4Id(activity, "0")
                                    if (TextUtils.isEmpty(id)) {
                                        startActivity(Intent(activity, LoginActivity::class.java))
                                        return@setOnItemClickListener
                                    }
                                    val intent_f = Intent(activity, WebNewSDetailActivity::class.java)
                                    intent_f.putExtra("name", "便民政务")
                                    intent_f.putExtra(
                                        "child_url",
                                        Constant.serverUrl("https://www.govshop.example/govmentshop/govshopindex/") + id + "-android"
                                    )
                                    startActivity(intent_f)
                                }
                                1 ->
                                {
                                    if (com.jalmevik.jf.utils.CommonUtils.isFastClick()) return@setOnItemClickListener
                                    val intent1 = Intent(activity, LifePaymentActivity::class.java)
                                    startActivity(intent1)
                                }
                                2 ->
                                {
                                    if (com.jalmevik.jf.utils.CommonUtils.isFastClick()) return@setOnItemClickListener
                                    val intent2 = Intent(activity, NationalHealthActivity::class.java)
                                    startActivity(intent2)
                                }
                                3 ->
                                {
                                    if (com.jalmevik.jf.utils.CommonUtils.isFastClick()) return@setOnItemClickListener
                                    val intent6 = Intent(activity, ConvenienceQueryActivity::class.java)
                                    startActivity(intent6)
                                }
                                4 ->
                                {
                                    if (com.jalmevik.jf.utils.CommonUtils.isFastClick()) return@setOnItemClickListener
                                    val intent5 = Intent(activity, JFMassesActivity::class.java)
                                    startActivity(intent5)
                                }
                                // Positions 5 and 6 test userId against null only, unlike the
                                // isEmpty test used for the login redirect above.
                                5 ->                                     //智慧物业
                                {
                                    if (com.jalmevik.jf.utils.CommonUtils.isFastClick()) return@setOnItemClickListener
                                    if (userId != null) {
                                        val intent3 = Intent(activity, SmartPropertyActivity::class.java)
                                        startActivity(intent3)
                                    } else {
                                        startActivity(Intent(activity, LoginActivity::class.java))
                                    }
                                }
                                6 ->                                     //邻里
                                {
                                    if (com.jalmevik.jf.utils.CommonUtils.isFastClick()) return@setOnItemClickListener
                                    if (userId != null) {
                                        val i = Intent(activity, CommunityPeopleActivity::class.java)
                                        startActivity(i)
                                    } else {
                                        startActivity(Intent(activity, LoginActivity::class.java))
                                    }
                                }
                                7 ->
                                {
                                    if (com.jalmevik.jf.utils.CommonUtils.isFastClick()) return@setOnItemClickListener
                                    if (userId == null) {
                                        startActivity(Intent(activity, LoginActivity::class.java))
                                        return@setOnItemClickListener
                                    }
                                    // The query string is appended directly. A module URL is
                                    // followed by "?USERNAME=<name>&FKEY=<token>&USER_ID=<id>",
                                    // built from the current field values.
                                    val listConfigBean = adapter.getData(position)
                                    val moduleName = listConfigBean.MODULE_NAME
                                    val moduleUrl = listConfigBean.MODULE_URL
                                    val intent4 = Intent(activity, WebNewSDetailActivity::class.java)
                                    intent4.putExtra("name", moduleName)
                                    intent4.putExtra(
                                        "child_url",
                                        moduleUrl + "?USERNAME=" + userName + "&FKEY=" + token + "&USER_ID=" + userId
                                    )
                                    startActivity(intent4)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<HomeResponse?>, t: Throwable) {
                    t.printStackTrace()
                }
            })
    }

    /**
     * Reacts to "cell_id_name_action" broadcasts, including the one sent from onActivityResult. It
     * acts only when a cell_id extra is present: it shows the name and reloads announcements for
     * that id. It does not touch the cellID field, which onResume reads again from the preferences
     * that onActivityResult has already updated.
     */
    private inner class MyReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getStringExtra("cell_id")
            val name = intent.getStringExtra("cell_name")
            if (id != null) {
                locationName!!.text = name
                getAnnounce(id)
            }
        }
    }

    /**
     * The cell picked in CommunityActivity (request 43) is saved and announced to the tabs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so any returned data under request 43 is taken as a
        // selection.
        if (requestCode == 43 && data != null) {
            SharedPreferencesUtils.setCellID(activity, data.getStringExtra("cell_id"))
            SharedPreferencesUtils.setCellName(activity, data.getStringExtra("cell_name"))
            // The result intent itself is re-sent with the action set, so its cell_id and
            // cell_name extras reach every registered MyReceiver, including this fragment's own.
            requireActivity().sendBroadcast(data.setAction("cell_id_name_action"))
        }
    }

    /**
     * The receiver is registered on the activity before super.onAttach. It stays active while the
     * fragment is attached, so broadcasts also arrive when this tab is not shown.
     */
    override fun onAttach(context: Context) {
        val receiver = MyReceiver()
        cellReceiver = receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction("cell_id_name_action")
        requireActivity().registerReceiver(receiver, intentFilter)
        super.onAttach(context)
    }

    /**
     * Setting the field to null after unregistering makes a repeated detach a no-op, not a second
     * unregister of the same receiver.
     */
    override fun onDetach() {
        cellReceiver?.let { requireActivity().unregisterReceiver(it) }
        cellReceiver = null
        super.onDetach()
    }

    /**
     * Requests page "1" with size "20" of cell announcements for the given id, which may be null.
     * The list is local to each call, so a response replaces the marquee contents rather than
     * adding to them. An empty or failed response leaves the previous marquee text in place. A
     * click opens NewNoticeActivity for the id this request was made with.
     */
    fun getAnnounce(id: String?) {
        val trueList: MutableList<String?> =
            ArrayList()
        getRetrofitApiOld()!!.getHomeAnnounceData(
            userName, "cell", "1", "20",
            id, "CELL"
        ).enqueue(object : Callback<HomeAnnounceResponse?> {
            override fun onResponse(
                call: Call<HomeAnnounceResponse?>,
                response: Response<HomeAnnounceResponse?>
            ) {
                if (response.code() == 200 && response.body() != null) {
                    val listcellBeans = response.body()!!.listcell
                    if (listcellBeans != null && listcellBeans.size > 0) {
                        for (bean in listcellBeans) {
                            // Each non-empty title gets its owner name in brackets, so belongname
                            // "X" and title "Y" give "【X】Y". An empty title is added unchanged.
                            if (TextUtils.isEmpty(bean.title)) {
                                trueList.add(bean.title)
                            } else {
                                trueList.add("【" + bean.belongname + "】" + bean.title)
                            }
                        }
                        marqueeView!!.startWithList(trueList)
                        marqueeView!!.setOnItemClickListener(MarqueeView.OnItemClickListener { position, textView ->
                            if (userId != null) {
                                val i = Intent(activity, NewNoticeActivity::class.java)
                                i.putExtra("cell_id", id)
                                startActivity(i)
                            } else {
                                startActivity(Intent(activity, LoginActivity::class.java))
                            }
                        })
                    }
                }
            }

            override fun onFailure(call: Call<HomeAnnounceResponse?>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * ButterKnife routes the three views here. The location picker is login-only and is started
     * for request 43, which is also passed as the "code" extra. Its result comes back in
     * onActivityResult. Search and messages open without a login check.
     */
    @OnClick(R.id.location_select, R.id.search_icon, R.id.rl_notify)
    fun onClick(view: View) {
        val intent: Intent
        when (view.id) {
            R.id.location_select -> {
                if (userId != null) {
                    intent = Intent(activity, CommunityActivity::class.java)
                    intent.putExtra("code", 43)
                    startActivityForResult(intent, 43)
                } else {
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
            R.id.search_icon -> {
                startActivity(Intent(activity, SearchActivity::class.java))
            }
            R.id.rl_notify -> {
                val intentN = Intent(activity, MessageActivity::class.java)
                startActivity(intentN)
            }
        }
    }

    /**
     * The common services grid (two columns) is filled from the handy call. The party grid (four
     * columns) uses a fixed local list of four labels and gets its adapter right away, with no
     * network request.
     */
    fun initParty() {
        val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        layoutManager.orientation = StaggeredGridLayoutManager.VERTICAL
        commonList!!.layoutManager =layoutManager
        getRetrofitApi2().handy.enqueue(object : Callback<List<HandyBean>> {
            override fun onResponse(call: Call<List<HandyBean>>, response: Response<List<HandyBean>>) {
                if (response.code() == 200 && response.body() != null) {
                    val handyBeans = response.body()
                    if (handyBeans!!.size > 0) {
                        val commonServerAdapter =
                            CommonServerAdapter(mContext, handyBeans, false)
                        commonList!!.adapter = commonServerAdapter
                        commonServerAdapter.setOnItemClickListener { holder, data, position ->
                            if (TextUtils.isEmpty(userId)) {
                                val intent = Intent(activity, LoginActivity::class.java)
                                startActivity(intent)
                                return@setOnItemClickListener
                            }
                            // The module key is mapped to a type. Keys other than the four listed
                            // keep -1, and a click on them does nothing after the login check.
                            val module_key = data.module_key
                            var type = -1
                            when (module_key) {
                                "bus" -> {
                                    type = 0
                                }
                                "travel" -> {
                                    type = 1
                                }
                                "car_sharing" -> {
                                    type = 2
                                }
                                "110alarm" -> {
                                    type = 3
                                }
                            }
                            when (type) {
                                0, 1, 2 -> {
                                    val intent = Intent(activity, TeWebActivity::class.java)
                                    intent.putExtra("open_url", data.open_url)
                                    intent.putExtra("open_title", data.module_name)
                                    startActivity(intent)
                                }
                                // 110 video alarm. The steps run in a fixed order: audio and
                                // camera permission, then a location fix, then a stored phone
                                // number, then a signature from getSig, and finally startCall with
                                // the signature and coordinates. Each missing step shows a toast
                                // and stops there.
                                3 -> {
                                    RxPermissions.getInstance(mContext)
                                        .request(
                                            Manifest.permission.RECORD_AUDIO,
                                            Manifest.permission.CAMERA
                                        ).subscribe { b ->
                                            if (b) {
                                                if (TextUtils.isEmpty(lat)) {
                                                    Toast.makeText(
                                                        mContext,
                                                        "定位信息获取失败，请开启位置权限",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                    return@subscribe
                                                }
                                                if (!TextUtils.isEmpty(phoneNumber)) {
                                                    // The second argument is passed unchanged as the
                                                    // string "2000".
                                                    getRetrofitApiOld()!!.getSig(
                                                        phoneNumber,
                                                        "2000"
                                                    ).enqueue(object : Callback<SigResponse?> {
                                                        override fun onResponse(
                                                            call: Call<SigResponse?>,
                                                            response: Response<SigResponse?>
                                                        ) {
                                                            if (response.code() == 200 && response.body() != null) {
                                                                val sigResponse = response.body()
                                                                policeSig = sigResponse!!.pd
                                                                if (TextUtils.isEmpty(policeSig)) {
                                                                    Toast.makeText(
                                                                        mContext,
                                                                        "Sig获取失败，请稍后再试",
                                                                        Toast.LENGTH_SHORT
                                                                    ).show()
                                                                } else {
                                                                    // lat and lng are always written together in
                                                                    // onLocationChanged. The non-empty check on lat
                                                                    // earlier therefore also implies that lng is set.
                                                                    val lat_d = lat!!.toDouble()
                                                                    val lng_d = lng!!.toDouble()
                                                                    VideoCallPlugin.get()
                                                                        .startCall(
                                                                            mContext,
                                                                            policeSig!!,
                                                                            lat_d,
                                                                            lng_d,
                                                                            false
                                                                        ) { type, message ->
                                                                            println("经纬度$lat_d::$lng_d")
                                                                            println("报警回调Type：$type 信息:$message")
                                                                        }
                                                                }
                                                            } else {
                                                                Toast.makeText(
                                                                    mContext,
                                                                    "Sig获取失败，请稍后再试",
                                                                    Toast.LENGTH_SHORT
                                                                ).show()
                                                            }
                                                        }

                                                        override fun onFailure(
                                                            call: Call<SigResponse?>,
                                                            t: Throwable
                                                        ) {
                                                            t.printStackTrace()
                                                            Toast.makeText(
                                                                mContext,
                                                                "Sig获取失败，请稍后再试",
                                                                Toast.LENGTH_SHORT
                                                            ).show()
                                                        }
                                                    })
                                                } else {
                                                    Toast.makeText(
                                                        mContext,
                                                        "手机号未获取到，请重新登录",
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            } else {
                                                Toast.makeText(
                                                    mContext,
                                                    "110视频报警需要打开音视频录制权限",
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }
                                        }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<List<HandyBean>>, t: Throwable) {
                t.printStackTrace()
            }
        })
        // The label order fixes the click positions: 0 to 3 follow the four labels in the order
        // they are added.
        val list: MutableList<String> = ArrayList()
        list.add("党员活动")
        list.add("支部信息")
        list.add("党课学习")
        list.add("党员报到")
        val layoutManager1 = StaggeredGridLayoutManager(4, RecyclerView.VERTICAL)
        layoutManager1.orientation = StaggeredGridLayoutManager.VERTICAL
        partyList!!.layoutManager =layoutManager1
        val partyListAdapter =
            PartyListAdapter(mContext, list, false)
        partyListAdapter.setOnItemClickListener { holder, data, position ->
            if (TextUtils.isEmpty(userId)) {
                startActivity(Intent(activity, LoginActivity::class.java))
                return@setOnItemClickListener
            }
            // Positions 0, 2 and 3 open FrontPageAc with a "source" extra naming the section.
            // Position 1 opens PartyBranchStyle.
            when (position) {
                0 -> if (TextUtils.isEmpty(userId)) {
                    goToLogin()
                } else {
                    val intent_f = Intent(activity, FrontPageAc::class.java)
                    intent_f.putExtra("source", "party_activities")
                    startActivity(intent_f)
                }
                1 -> if (TextUtils.isEmpty(userId)) {
                    goToLogin()
                } else {
                    val intent = Intent(activity, PartyBranchStyle::class.java)
                    startActivity(intent)
                }
                2 -> if (TextUtils.isEmpty(userId)) {
                    goToLogin()
                } else {
                    val intent_f = Intent(activity, FrontPageAc::class.java)
                    intent_f.putExtra("source", "party_learn")
                    startActivity(intent_f)
                }
                3 -> if (TextUtils.isEmpty(userId)) {
                    goToLogin()
                } else {
                    val intent_f = Intent(activity, FrontPageAc::class.java)
                    intent_f.putExtra("source", "pm_checkIn")
                    startActivity(intent_f)
                }
            }
        }
        partyList!!.adapter = partyListAdapter
    }

    fun goToLogin() {
        val intent = Intent(activity, LoginActivity::class.java)
        startActivity(intent)
    }

    override fun onLocationChanged(tencentLocation: TencentLocation, i: Int, s: String) {
        // Failed fixes keep the previous coordinates, which stay null until the first success.
        // A fix is also saved for the module router (110 alarm, pages that take the location).
        if (i == TencentLocation.ERROR_OK) {
            // The coordinates are stored as strings in the fields and also saved to preferences
            // through setLatAndLng.
            lat = tencentLocation.latitude.toString()
            lng = tencentLocation.longitude.toString()
            SharedPreferencesUtils.setLatAndLng(activity, lat, lng)
        }
    }

    /**
     * Status changes from the location provider are ignored; only fixes matter here.
     */
    override fun onStatusUpdate(s: String, i: Int, s1: String) {}

    /**
     * Removing the listener stops location fixes from reaching a destroyed fragment. The
     * isInitialized guard covers the case where initView never ran.
     */
    override fun onDestroy() {
        if (::manager.isInitialized) {
            manager.removeUpdates(this)
        }
        super.onDestroy()
    }
    /**
     * Loads every push record through the DAO and counts those whose read_flag is false, returning
     * the count as a string. For example, 5 records with 2 unread give "2", and an empty table
     * gives "0". initView calls it twice, so the table is queried twice.
     */
    private fun getPushNum(): String {
        val pushBeanList = DaoManager.getPushBeanDao().queryBuilder().build().list()
        var i = 0
        for (pushBean in pushBeanList) {
            if (!pushBean.read_flag) {
                i++
            }
        }
        return "" + i
    }
}
