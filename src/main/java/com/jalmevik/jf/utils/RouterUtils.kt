/*
 * Routes taps on home modules and banners to native screens, the in-app WebContainer, WX mini
 * programs or alipays links. intentToOther and bannerIntent are the entry points. They first
 * filter out disabled or certification-gated items, then dispatch on an action code to
 * intentToNative, intentToWebPage, intentToApplets or intentToZFBApplets. intentToNative maps a
 * string key to an Activity; a few keys first make a network call (signature or dog licence
 * lookup) and open the screen from the Retrofit callback. Session and location values are read
 * from SharedPreferencesUtils on each call and appended to web URLs according to a need-param
 * code, and nothing is cached here.
 */
package com.jalmevik.jf.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.widget.Toast

import com.ixtevo.videocallsdk.VideoCallPlugin
import com.jalmevik.jf.certification.CertificationTypeAc
import com.jalmevik.jf.mvp.showNewsList.ShowNewsListActivity
import com.jalmevik.jf.ui.Api.ApiManagerService
import com.jalmevik.jf.ui.Api.RetrofitApi
import com.jalmevik.jf.ui.Bean.DogLicenseResultBean
import com.jalmevik.jf.ui.Bean.SigResponse
import com.jalmevik.jf.ui.Model.BannerResponse
import com.jalmevik.jf.ui.Model.ChildDataBean
import com.jalmevik.jf.ui.activity.BusStationSearchLineActivity
import com.jalmevik.jf.ui.activity.CommercialServiceAc
import com.jalmevik.jf.ui.activity.CommunityPeopleActivity
import com.jalmevik.jf.ui.activity.ConvenienceQueryActivity
import com.jalmevik.jf.ui.activity.ConvenientGovernmentActivity
import com.jalmevik.jf.ui.activity.DogLicenseResultAc
import com.jalmevik.jf.ui.activity.DogLicenseWebAc
import com.jalmevik.jf.ui.activity.FrontPageAc
import com.jalmevik.jf.ui.activity.GovAndDogAc
import com.jalmevik.jf.ui.activity.GuideActivity
import com.jalmevik.jf.ui.activity.HomeCareActivity
import com.jalmevik.jf.ui.activity.HospitalListActivity
import com.jalmevik.jf.ui.activity.IPActivity
import com.jalmevik.jf.ui.activity.JFMassesActivity
import com.jalmevik.jf.ui.activity.LifePaymentActivity
import com.jalmevik.jf.ui.activity.LocationActivity
import com.jalmevik.jf.ui.activity.LoginActivity
import com.jalmevik.jf.ui.activity.MoreActionActivity
import com.jalmevik.jf.ui.activity.MoreServiceActivity
import com.jalmevik.jf.ui.activity.MyReportActivity
import com.jalmevik.jf.ui.activity.NationalHealthActivity
import com.jalmevik.jf.ui.activity.NewNoticeActivity
import com.jalmevik.jf.ui.activity.PartyFloatingMemberActivity
import com.jalmevik.jf.ui.activity.PartyRegistListActivity
import com.jalmevik.jf.ui.activity.PoliceActivity
import com.jalmevik.jf.ui.activity.RefuseCollectionActivity
import com.jalmevik.jf.ui.activity.ReportActivity2
import com.jalmevik.jf.ui.activity.RewardAc
import com.jalmevik.jf.ui.activity.SearchCommunityActivity
import com.jalmevik.jf.ui.activity.SmartPropertyActivity
import com.jalmevik.jf.ui.activity.WebContainer
import com.jalmevik.jf.ui.activity.WisdomPropertyActivity
import com.jalmevik.jf.ui.global.Constant
import com.jalmevik.jf.ui.mine.activity.CollectionActivity
import com.jalmevik.jf.ui.mine.activity.PersonalInformationActivity
import com.jalmevik.jf.ui.party.PartyBranchStyle
import com.jalmevik.jf.ui.party.PartyOrganizationTree
import com.tbruyelle.rxpermissions.RxPermissions
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RouterUtils {
    @JvmStatic
    fun intentToOther(context: Context, bean: ChildDataBean) {
        // Disabled modules (state 2) stop here with the server's moduleMsg, or a generic
        // under-construction toast when moduleMsg is empty. Because this check runs first, a
        // disabled module never prompts for certification or login.
        if (bean.moduleState == 2) {
            if (TextUtils.isEmpty(bean.moduleMsg)) Toast.makeText(context, "功能建设中，敬请期待", Toast.LENGTH_SHORT).show() else Toast.makeText(context, bean.moduleMsg, Toast.LENGTH_SHORT).show()
            return
        }
        // Need-param 3 means the page needs a verified real name. With none stored, the user is
        // sent to CertificationTypeAc and the module is not opened, so they must tap it again
        // after certifying.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getRealName(context)) && 3 == bean.moduleNeedParam) {//界面需要人脸识别认证
            context.startActivity(Intent(context, CertificationTypeAc::class.java))
            return
        }
        when (bean.moduleAction) {
            // Only native modules (action 1) check login: need-param 1 or 2 with no stored user id
            // goes to LoginActivity. Web modules with the same codes open anyway and get whatever
            // token or id is stored, possibly empty.
            1 -> if (1 == bean.moduleNeedParam || 2 == bean.moduleNeedParam) {//原生功能需要登录
                if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId(context))) goToLogin(context) else intentToNative(context, bean)
            } else {
                intentToNative(context, bean)
            }
            2 -> intentToWebPage(context, bean)
            // Action 3 passes the module's applet id and uses moduleUrl as the path inside it.
            // intentToApplets falls back to a default id when moduleAppletId is empty.
            3 -> if (CommonUtils.isWxInstalled(context)) intentToApplets(context, bean.moduleAppletId, bean.moduleUrl) else Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show()
            // Action 4 treats moduleUrl as a link for the alipays scheme; the installed check
            // happens inside intentToZFBApplets.
            4 -> intentToZFBApplets(context, bean.moduleUrl)
            else -> Toast.makeText(context, "未知类型，请联系管理员", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun bannerIntent(context: Context, bean: BannerResponse.DataBean) {
        // Banners use their own codes: bannerActionState 1 is a native key, 2 a web page, 3 a mini
        // program and 4 a message only. Unlike intentToOther, there is no disabled state and no
        // login check.
        val realName = SharedPreferencesUtils.getRealName(context)
        if (TextUtils.isEmpty(realName) && 3 == bean.bannerNeedParam) {//界面需要人脸识别认证
            context.startActivity(Intent(context, CertificationTypeAc::class.java))
            return
        }
        var url = bean.bannerUrl
        when (bean.bannerActionState) {
            // An empty bannerKey silently does nothing rather than reaching the unknown-key toast
            // in intentToNative.
            1 -> if (!TextUtils.isEmpty(bean.bannerKey)) intentToNative(context, bean.bannerKey)
            2 -> {
                val uid = SharedPreferencesUtils.getUserId(context)
                val token = SharedPreferencesUtils.getToken(context)
                val jwt = SharedPreferencesUtils.getJWT()
                val user_name = SharedPreferencesUtils.getUserName(context)
                val user_key = SharedPreferencesUtils.getKeyByUserName(context)
                // A banner web action with no URL returns without any feedback, after the session
                // values above have already been read.
                if (TextUtils.isEmpty(url)) return
                // Parameters are appended with no separator, so bannerUrl has to end in its own ?
                // or &. For example, page? with code 2 and user id 42 becomes page?userId=42.
                // Codes other than 1 to 4 leave the URL unchanged; banners have no code 5.
                when (bean.bannerNeedParam) {
                    1 -> url += "token=" + token
                    2 -> url += "userId=" + uid
                    3 -> url += "jwt=$jwt&name=$realName"
                    4 -> url += "USERNAME=$user_name&FKEY=$user_key&USER_ID=$uid"
                }
                val webpage = Intent(context, WebContainer::class.java)
                webpage.putExtra("title", bean.bannerTitle)
                webpage.putExtra("url", url)
                context.startActivity(webpage)
            }
            // Action 3 picks the platform from the URL itself: any bannerUrl containing alipays is
            // opened as a link, and everything else is treated as a WX mini program id.
            3 -> if (bean.bannerUrl.contains("alipays")) {
                intentToZFBApplets(context, bean.bannerUrl)
            } else if (CommonUtils.isWxInstalled(context)) {
                // Here bannerUrl serves as the applet id and no path is given, so the mini program
                // opens on its start page.
                intentToApplets(context, bean.bannerUrl, "")
            } else {
                Toast.makeText(context, "您还没有安装微信", Toast.LENGTH_SHORT).show()
            }
            // Action 4 only shows bannerMsg, for banners that lead nowhere.
            4 -> Toast.makeText(context, bean.bannerMsg, Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(context, "未知类型，请联系管理员", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun intentToNative(context: Context, bean: ChildDataBean) {
        // Modules of type jfqz all open ReportActivity2, which learns which report it is from the
        // moduleKey passed as flag. Other modules route by moduleKey alone.
        if ("jfqz" == bean.moduleType) {
            val report = Intent(context, ReportActivity2::class.java)
            report.putExtra("title", bean.moduleName)
            report.putExtra("flag", bean.moduleKey)
            context.startActivity(report)
        } else {
            intentToNative(context, bean.moduleKey)
        }
    }

    @JvmStatic
    fun intentToNative(context: Context, key: String) {
        // Phone and location are read for every key, although only policecall and 110alarm use
        // them. The split expects a stored lat,lng pair; for example, 30.5,114.3 gives lat 30.5
        // and lng 114.3.
        val mobile = SharedPreferencesUtils.getPhone(context)
        val splitStrings = SharedPreferencesUtils.getLatAndLng().split(",".toRegex()).dropLastWhile { it.isEmpty() }
        // With no saved fix getLatAndLng() gives "null,null": that is no location
        val lat = if (splitStrings[0] == "null") "" else splitStrings[0]
        val lng = splitStrings[1]
        // Keys are matched exactly and case-sensitively. The three keys in the first branch are
        // accepted but open nothing, and any key not listed shows the unknown-type toast.
        when (key) {
            "mychaxun", "communitypublic", "myrecord" -> {
            }
            "personcenter" -> context.startActivity(Intent(context, PersonalInformationActivity::class.java))
            "collection" -> context.startActivity(Intent(context, CollectionActivity::class.java))
            "notice" -> context.startActivity(Intent(context, NewNoticeActivity::class.java))
            "communityPartybuild" -> context.startActivity(Intent(context, PartyBranchStyle::class.java))
            "moreservice", "propertyservice", "maintenanceservice" -> context.startActivity(Intent(context, SmartPropertyActivity::class.java))
            "wisdomproperty" -> context.startActivity(Intent(context, WisdomPropertyActivity::class.java))
            "communityservices" -> context.startActivity(Intent(context, CommercialServiceAc::class.java))
            "appointregister" -> context.startActivity(Intent(context, HospitalListActivity::class.java))
            "manybutton" -> context.startActivity(Intent(context, MoreActionActivity::class.java))
            "socialpayfees" -> context.startActivity(Intent(context, LifePaymentActivity::class.java))
            "socialquery" -> context.startActivity(Intent(context, ConvenienceQueryActivity::class.java))
            "busquery" -> context.startActivity(Intent(context, BusStationSearchLineActivity::class.java))
            "garbagerecycle" -> context.startActivity(Intent(context, RefuseCollectionActivity::class.java))
            "doglicense" -> context.startActivity(Intent(context, GovAndDogAc::class.java))
            "convenientgov" -> context.startActivity(Intent(context, ConvenientGovernmentActivity::class.java))
            "nationalhealth" -> context.startActivity(Intent(context, NationalHealthActivity::class.java))
            "homecare" -> context.startActivity(Intent(context, HomeCareActivity::class.java))
            "allservices" -> context.startActivity(Intent(context, MoreServiceActivity::class.java))
            "workshop" -> Toast.makeText(context, "就业超市", Toast.LENGTH_SHORT).show()
            "困难帮扶" -> Toast.makeText(context, "困难帮扶", Toast.LENGTH_SHORT).show()
            "myaward" -> context.startActivity(Intent(context, RewardAc::class.java))
            "eventreport" -> context.startActivity(Intent(context, JFMassesActivity::class.java))
            "partyreport" ->  context.startActivity(Intent(context, FrontPageAc::class.java).putExtra("source", "pm_checkIn"))
            "partyclass" -> context.startActivity(Intent(context, FrontPageAc::class.java).putExtra("source", "party_learn"))
            "partybranch" -> context.startActivity(Intent(context, PartyBranchStyle::class.java))
            "partyactivity" -> context.startActivity(Intent(context, FrontPageAc::class.java).putExtra("source", "party_activities"))
            "partyregister" -> context.startActivity(Intent(context, PartyFloatingMemberActivity::class.java))
            "partyregistlist" -> context.startActivity(Intent(context, PartyRegistListActivity::class.java))
            "communityartist" -> context.startActivity(Intent(context, CommunityPeopleActivity::class.java).putExtra("intent_type", 1))
            "neighbourhoodwatch" -> context.startActivity(Intent(context, CommunityPeopleActivity::class.java).putExtra("intent_type", 2))
            "guide" -> context.startActivity(Intent(context, GuideActivity::class.java))
            "choosecell" -> context.startActivity(Intent(context, LocationActivity::class.java))
            // MainActivity saves the community picked there (request 31)
            "searchcell" -> (context as Activity).startActivityForResult(Intent(context, SearchCommunityActivity::class.java), Constant.COMMUNITY_CODE)
            "partytree" -> context.startActivity(Intent(context, PartyOrganizationTree::class.java).putExtra("source", "branch_style"))
            "newslist" -> context.startActivity(Intent(context, ShowNewsListActivity::class.java))
            "ipsetting" -> context.startActivity(Intent(context, IPActivity::class.java))
            "doglicenseresult" -> withDogLicence(context, false) { context.startActivity(Intent(context, DogLicenseResultAc::class.java).putExtra("dog_result", it)) }
            "doglicensepage" -> withDogLicence(context, true) { context.startActivity(Intent(context, DogLicenseWebAc::class.java).putExtra("dog_url", Constant.serverUrl("http://static.dogcard.example/zhjf/dogcard/dogcard.html?DOGMANAGER_ID=") + it.getDOGMANAGER_ID())) }
            // PoliceActivity starts the call itself with the user's signature ("sig")
            "policecall" -> getRetrofitApi().getSig(mobile, "2000").enqueue(object : Callback<SigResponse> {
                // Retrofit delivers these callbacks on the Android main thread, so toasts and
                // startActivity are called directly. A non-2xx response (null body), a missing pd
                // or an empty pd all end in the same failure toast.
                override fun onResponse(call: Call<SigResponse>, response: Response<SigResponse>) {
                    val pd = response.body()?.pd
                    if (TextUtils.isEmpty(pd)) Toast.makeText(context, "Sig获取失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    else context.startActivity(Intent(context, PoliceActivity::class.java).putExtra("sig", pd))
                }

                override fun onFailure(call: Call<SigResponse>, t: Throwable) {
                    t.printStackTrace()
                    Toast.makeText(context, "Sig获取失败，请稍后再试", Toast.LENGTH_SHORT).show()
                }
            })
            "myreport" -> {
                val myRecord = Intent(context, MyReportActivity::class.java)
                myRecord.putExtra("flags", "report_history")
                context.startActivity(myRecord)
            }
            "110alarm" -> {
                // Audio and camera must both be granted: RxPermissions' request emits true only
                // when every requested permission is granted, and otherwise the permission toast
                // is shown.
                val rxPermission = RxPermissions.getInstance(context)
                rxPermission.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA).subscribe { aBoolean ->
                    if (aBoolean) {
                        // lat is empty when no location has been saved, so the call is refused
                        // before any network request is made.
                        if (TextUtils.isEmpty(lat)) {
                            Toast.makeText(context, "定位信息获取失败，请开启位置权限", Toast.LENGTH_SHORT).show()
                            return@subscribe
                        }
                        // The signature request needs the stored phone number; without one, the
                        // user is told to log in again.
                        if (!TextUtils.isEmpty(mobile)) {
                            val retrofitApi = getRetrofitApi()
                            retrofitApi.getSig(mobile, "2000").enqueue(object : Callback<SigResponse> {
                                override fun onResponse(call: Call<SigResponse>, response: Response<SigResponse>) {
                                    // Unlike policecall, the status code is checked explicitly
                                    // here. Only an exact 200 with a body and a non-empty pd
                                    // starts the call.
                                    if (response.code() == 200 && response.body() != null) {
                                        val pd = response.body()!!.pd
                                        if (TextUtils.isEmpty(pd)) {
                                            Toast.makeText(context, "Sig获取失败，请稍后再试", Toast.LENGTH_SHORT).show()
                                        } else {
                                            // The coordinate strings are parsed only now, after
                                            // the network round trip, and passed to the video call
                                            // as doubles together with the signature.
                                            val parseDouble = lat.toDouble()
                                            val lngD = lng.toDouble()
                                            // The result callback only prints the coordinates and
                                            // the reported type and info; nothing in this class
                                            // reacts to how the call ends.
                                            VideoCallPlugin.get().startCall(context, pd, parseDouble, lngD, false) { type, info ->
                                                println("经纬度$parseDouble::$lngD")
                                                println("报警回调Type：$type" + "信息:" + info)
                                            }
                                        }
                                    } else {
                                        Toast.makeText(context, "Sig获取失败，请稍后再试", Toast.LENGTH_SHORT).show()
                                    }
                                }

                                override fun onFailure(call: Call<SigResponse>, t: Throwable) {
                                    t.printStackTrace()
                                    Toast.makeText(context, "Sig获取失败，请稍后再试", Toast.LENGTH_SHORT).show()
                                }
                            })
                        } else {
                            Toast.makeText(context, "手机号未获取到，请重新登录", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(context, "110视频报警需要打开音视频录制权限", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            else -> Toast.makeText(context, "未知类型，请联系管理员", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun getRetrofitApi(): RetrofitApi {
        // A new Retrofit instance and RetrofitApi proxy are built on every call against
        // Constant.BASE_URL. Converter factories are tried in the order added, Gson before
        // scalars.
        return Retrofit.Builder()
                .baseUrl(Constant.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(RetrofitApi::class.java)
    }

    /**
     * The user's dog licences, asked for as GovAndDogAc's 办理进度 does; the first one (for the
     * licence page the first approved one, as DogLicenseListAc opens only those) is handed on.
     */
    private fun withDogLicence(context: Context, approved: Boolean, open: (DogLicenseResultBean.PdlistBean) -> Unit) {
        // This lookup uses ApiManagerService with only the Gson converter, keyed by the stored
        // user id.
        Retrofit.Builder().baseUrl(Constant.BASE_URL).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiManagerService::class.java).getDogMsg(SharedPreferencesUtils.getUserId(context))
                .enqueue(object : Callback<DogLicenseResultBean> {
                    override fun onResponse(call: Call<DogLicenseResultBean>, response: Response<DogLicenseResultBean>) {
                        // With approved false, the first licence is taken whatever its BZ; with
                        // approved true, entries are skipped until one whose BZ is 通过. For
                        // example, a list whose first BZ differs and whose second is 通过 gives the
                        // first entry with false and the second with true. A null body or pdlist
                        // counts as none found.
                        val licence = response.body()?.pdlist?.firstOrNull { !approved || "通过" == it.getBZ() }
                        if (licence != null) open(licence) else Toast.makeText(context, "没有查询到相关的内容，请先申请办理", Toast.LENGTH_SHORT).show()
                    }

                    // A network failure is only logged; the user sees no toast in this case.
                    override fun onFailure(call: Call<DogLicenseResultBean>, t: Throwable) = t.printStackTrace()
                })
    }

    @JvmStatic
    fun intentToApplets(context: Context, appId: String?, path: String?) {
        // A null or empty appId falls back to the built-in default mini program id.
        var toUseAppId = appId
        // 未配置时使用默认小程序
        if (TextUtils.isEmpty(toUseAppId)) toUseAppId = "WX_MINI_PROGRAM_ID_PLACEHOLDER"
        // The same id is used both to create the IWXAPI and as the mini program's userName in the
        // request.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, toUseAppId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = toUseAppId
        // An empty path leaves req.path unset, so the mini program opens at its default page.
        if (!TextUtils.isEmpty(path)) {
            req.path = path
        }
        // The launch always targets the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        iwxapi.sendReq(req)
    }


    @JvmStatic
    fun intentToZFBApplets(context: Context, url: String?) {
        // The url is handed to whatever activity handles it through ACTION_VIEW. When the check
        // fails, only a toast is shown and nothing is started.
        if (isAliPayInstalled(context)) {
            val uri = Uri.parse(url)
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            Toast.makeText(context, "您还未安装支付宝，无法打开至支付宝小程序", Toast.LENGTH_SHORT).show()
        }
    }

    @JvmStatic
    fun isAliPayInstalled(context: Context): Boolean {
        // Detection resolves a view intent for the alipays scheme: a non-null component means some
        // installed app handles that scheme.
        val uri = Uri.parse("alipays://platformapi/startApp")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        val componentName = intent.resolveActivity(context.packageManager)
        return componentName != null
    }

    @JvmStatic
    fun intentToWebPage(context: Context, bean: ChildDataBean) {
        var url: String? = bean.moduleUrl
        val uid = SharedPreferencesUtils.getUserId(context)
        val token = SharedPreferencesUtils.getToken(context)
        val jwt = SharedPreferencesUtils.getJWT()
        val realName = SharedPreferencesUtils.getRealName(context)
        val user_name = SharedPreferencesUtils.getUserName(context)
        val user_key = SharedPreferencesUtils.getKeyByUserName(context)
        // Codes 1 to 4 append onto moduleUrl with no separator, so the module URL has to end in ?
        // or &. For code 3, page? becomes page?jwt= followed by the JWT, then &name= and the real
        // name.
        when (bean.moduleNeedParam) {
            1 -> url += "token=" + token
            2 -> url += "userId=" + uid
            3 -> url += "jwt=$jwt&name=$realName"
            4 -> url += "USERNAME=$user_name&FKEY=$user_key&USER_ID=$uid"
            // Code 5 replaces the URL instead of appending to it: getUrl adds its own ? and the
            // saved coordinates.
            5 -> url = getUrl(bean.moduleUrl, context)
        }
        val webpage = Intent(context, WebContainer::class.java)
        webpage.putExtra("title", bean.moduleName)
        webpage.putExtra("url", url)
        context.startActivity(webpage)
    }

    @JvmStatic
    fun getUrl(url: String?, context: Context): String {
        val splitStrings = SharedPreferencesUtils.getLatAndLng().split(",".toRegex()).dropLastWhile { it.isEmpty() }
        // A ? is always added, so url must not already carry a query. For example, url page with
        // saved 30.5,114.3 gives page?latitude=30.5&longitude=114.3.
        var newUrl = "$url?"
        newUrl += ("latitude=" + splitStrings[0])
        newUrl += "&longitude=" + splitStrings[1]
        return newUrl
    }

    @JvmStatic
    fun goToLogin(context: Context) {
        // LoginActivity starts with no extras, so nothing here resumes the module after login; the
        // user has to tap it again.
        context.startActivity(Intent(context, LoginActivity::class.java))
    }
}
