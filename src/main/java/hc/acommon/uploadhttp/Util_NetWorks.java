/*
 * Wraps many HTTP endpoints of inspection-data servers behind one Retrofit interface and exposes
 * each as a static method that builds the request, picks a base address and subscribes the
 * caller's Observer. Every Retrofit call goes through setSubscribe, which runs the request on
 * RxJava's io scheduler and delivers every result on the Android main thread. Service proxies live
 * in static fields keyed loosely to base addresses: some are built lazily once and reused, others
 * are rebuilt on every call, and several methods share one field. Servers that need a token expose
 * a separate token call whose result the caller must pass into the matching upload call, since
 * nothing here stores or sequences tokens. Two helpers bypass Retrofit: one issues a plain OkHttp
 * GET with a raw Callback, the other posts a form through HttpURLConnection and returns the body
 * text.
 */
package hc.acommon.uploadhttp;

import android.util.Log;

import com.google.gson.Gson;

import hc.acommon.bean.Bean_Para;
import hc.acommon.bean.Bean_UpLoad_JiaoJunResult;
import hc.acommon.bean.Bean_UploadDataResult;
import hc.acommon.constant.Const_Para;
import hc.diyingbian.bean.Bean_WHYH_DYBUploadDataResult;
import hc.diyingbian.bean.Bean_WHYH_DYBUploadStartResult;
import hc.gangjin.bean.Bean_GangJinYunRenWu;
import hc.gangjin.bean.Bean_GangJinYunUser;
import hc.gangjin.bean.Bean_RuiCang_GYRenWuResult;
import hc.gangjin.bean.Bean_UP_NBJTJCResult;
import hc.gangjin.bean.Bean_UpLoad_ShenShanBianmaResult;
import hc.gangjin.bean.Bean_UpLoad_ShenShanResult;
import hc.gangjin.bean.Bean_UpLoad_ShenShanTokenResult;
import hc.gangjin.bean.Bean_UpLoad_YiDongResult;
import hc.gangjin.bean.Bean_UpLoad_YunGJResult;
import hc.huitan.bean.Bean_ChongQingJGResult;
import hc.huitan.bean.Bean_HTLinYiLoginResult;
import hc.huitan.bean.Bean_HuaChen_HTUploadGJResult;
import hc.huitan.bean.Bean_JiNanSJResult;
import hc.huitan.bean.Bean_LYJG_HTUpLoadResult;
import hc.huitan.bean.Bean_RuiCang_HTRenWuResult;
import hc.huitan.bean.Bean_RuiCang_HTUpLoadResult;
import hc.huitan.bean.Bean_UpLoad_LanYuGJResult;
import hc.huitan.bean.Bean_UpLoad_ZYAndYDResult;
import hc.huitan.bean.Bean_YQGL_HTUploadGJResult;
import hc.huitan.bean.Bean_YiDong_HTRenWuResult;
import hc.huitan.bean.Bean_ZJDataYunGetTokenResult;
import hc.huitan.bean.Bean_ZJJGHT_UploadResult;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络请求的工具类
 */
public class Util_NetWorks extends Util_Retrofit {
    /**
     * Every field and request method is static, so an instance holds no state of its own and the
     * methods are called on the class.
     */
    public Util_NetWorks() {
    }

    /**
     * 网络请求的接口
     */
    private interface NetService {

        //回弹的接口
        @POST("TestOfConcreteStrength")
        Observable<Bean_ZJJGHT_UploadResult> ZJJGUploadHuiTan(@Body RequestBody body);

        //静探的接口
        @FormUrlEncoded
        @POST("PileTest")
        Observable<Bean_ZJJGHT_UploadResult> ZJJGUploadPile(@FieldMap HashMap<String, Object> loginMap);

        //钢筋保护层的接口
        @POST("TestOfReinforcementCover")
        Observable<Bean_ZJJGHT_UploadResult> ZJJGUploadGangJin(@Body RequestBody body);


        //下载任务的接口
        @POST("nbjtzj/api/testtask/getTaskList")
        Observable<Bean_GangJinYunRenWu> downloadRenWu(@Header("x-authorization") String token, @Body RequestBody body);

        //登录的接口
        @FormUrlEncoded
        @POST("sunlandapi/admin/yh/login")
        Observable<Bean_GangJinYunUser> getUserLoginPost(@Field("loginname") String loginname, @Field("password") String password);


        //云钢筋开始检测的接口
        @POST("postRebarTestStart.action")
        Observable<Bean_UpLoad_YunGJResult> uploadYunGJStart(@Body RequestBody body);


        //云钢筋上传数据的接口
        @POST("postRebarData.action")
        Observable<Bean_UpLoad_YunGJResult> uploadYunGJData(@Body RequestBody body);


        //云钢筋结束检测的接口
        @POST("postRebarFinish.action")
        Observable<Bean_UpLoad_YunGJResult> uploadYunGJEnd(@Body RequestBody body);

        //钢筋数据上传的接口
        @POST("wjccenterweb/api/xcJianCeProjectData/uploadData")
        Observable<Bean_UpLoad_LanYuGJResult> uploadLanYuGJData(@Body RequestBody body);

        //钢筋图片上传的接口
        @POST("wjccenterweb/api/xcJianCeProjectData/uploadPicture")
        Observable<Bean_UpLoad_LanYuGJResult> uploadLanYuGJImg(@Body RequestBody body);

        /**
         * Sends the whole map as URL query parameters on a POST with no body; a map holding a=1
         * and b=2 yields ?a=1&b=2, in the map's iteration order.
         */
        @POST("UploadHammerData")
        Observable<Bean_YQGL_HTUploadGJResult> uploadYQGLHTData(@QueryMap HashMap<String, Object> map);

        /**
         * Data upload to a server whose base address the caller supplies; the token string goes
         * into the Authorization header verbatim, so any scheme prefix must already be part of it.
         */
        @POST("api/dydata")
        Observable<Bean_WHYH_DYBUploadDataResult> uploadWHYHDYBData(@Header("Authorization") String token, @Body RequestBody body);

        /**
         * Start call on the same caller-supplied server, sent without any auth header.
         */
        @POST("api/ticket")
        Observable<Bean_WHYH_DYBUploadStartResult> uploadWHYHDYBStart(@Body RequestBody body);

        @POST("api/v1/TestData/insertOrUpdate")
        Observable<Bean_UpLoad_ZYAndYDResult> uploadZhongYan(@Body RequestBody body);

        /**
         * The key travels as a query parameter rather than in the body; the two calls below reuse
         * this result type and take the returned token in a header named token.
         */
        @POST("SysConfigWebApi/api/v1/Visitor/GetToken")
        Observable<Bean_ZJDataYunGetTokenResult> getZJDataYunToken(@Query("key") String key);

        @POST("IoTWebApi/api/v1/Visitor/UploadForeignTrialData")
        Observable<Bean_ZJDataYunGetTokenResult> upLoadZJDataYunData(@Header("token") String token, @Body RequestBody body);

        /**
         * Multipart upload whose parts are assembled by uploadZJDataYunPic.
         */
        @POST("FsServerWebApi/api/v1/Visitor/UpdateForeignTrialFiles")
        Observable<Bean_ZJDataYunGetTokenResult> upLoadZJDataYunPic(@Header("token") String token, @Body RequestBody body);

        /**
         * Declared to return String, so getTokenHuaChen calls it on the proxy from
         * getRetrofitNoJson; username and password are placed in the URL query string.
         */
        @POST("bqts/rest/tokens")
        Observable<String> getHuaChenToken(@Query("username") String username, @Query("password") String password);

        /**
         * The path already carries its own query part, so Retrofit keeps ?synchroReboundInfo and
         * the token from getHuaChenToken rides in the X-AUTH-TOKEN header.
         */
        @POST("bqts/rest/restApiController?synchroReboundInfo")
        Observable<Bean_HuaChen_HTUploadGJResult> upLoadHuaChenData(@Header("X-AUTH-TOKEN") String token, @Body RequestBody body);

        /**
         * Rebar data upload under the mYiWuIp base; the path carries a fixed ?upload query part.
         */
        @POST("GangJinYidata.do?upload")
        Observable<Bean_UpLoad_YiDongResult> uploadGyYiDong(@Body RequestBody body);

        /**
         * Rebound counterpart of the call above on the same base, differing in path and in the
         * bean the reply is parsed into.
         */
        @POST("HuiTanYidata.do?upload")
        Observable<Bean_UpLoad_ZYAndYDResult> uploadHtYiDong(@Body RequestBody body);

        /**
         * This and the next two endpoints return String and are only called on the proxy built by
         * getRetrofitNoJson, so observers receive the raw reply text.
         */
        @POST("xcjc/data/uploadLowStrain")
        Observable<String> uploadGDYFMess(@Body RequestBody body);

        @POST("xcjc/data/upLowStrainData")
        Observable<String> uploadGDYFData(@Body RequestBody body);

        /**
         * Fetches the check list; the request criteria are entirely inside the caller's JSON body.
         */
        @POST("xcjc/data/downPlanData")
        Observable<String> getGDYFCheckList(@Body RequestBody body);

        /**
         * Login call whose credentials are wholly in the caller's JSON body.
         */
        @POST("common/login")
        Observable<Bean_ChongQingJGResult> getCQJGToken(@Body RequestBody body);

        /**
         * Takes no header parameter, so the caller's JSON body is the entire request for the
         * data-and-picture upload.
         */
        @POST("common/axios_call")
        Observable<Bean_ChongQingJGResult> upLoadCQJGDataAndPic(@Body RequestBody body);

        /**
         * A leading slash makes Retrofit resolve the path from the host root, discarding any path
         * in the base URL.
         */
        @POST("/auth")
        Observable<Bean_JiNanSJResult> getJNSLToken(@Body RequestBody body);

        /**
         * Token goes in a header named token while topic and qos are query parameters;
         * upLoadJNSLHTData always passes qos as "0".
         */
        @POST("/pub")
        Observable<Bean_JiNanSJResult> upLoadJNSLData(@Header("token") String token, @Query("topic") String topic,
                                                      @Query("qos") String qos, @Body RequestBody body);

        /**
         * Rebar upload on the mRuiCangIp base; its reply is parsed into the same bean type as the
         * rebound upload below.
         */
        @POST("trgangjinbhcm/trGangjinbhcM/add")
        Observable<Bean_RuiCang_HTUpLoadResult> uploadGYRuiCang(@Body RequestBody body);

        /**
         * Rebound upload on the same base as the call above, differing only in path.
         */
        @POST("trhnthtm/trHnthtM/add")
        Observable<Bean_RuiCang_HTUpLoadResult> uploadHtRuiCang(@Body RequestBody body);

        @GET
        Observable<Bean_RuiCang_HTRenWuResult> getRuiCangGSRenWiList(@Url String url);

        /**
         * Same mechanism as the call above; only the bean the reply is parsed into differs.
         */
        @GET
        Observable<Bean_RuiCang_GYRenWuResult> getGYRuiCangGSRenWiList(@Url String url);

        /**
         * The fixed Content-Type header sits alongside a dynamic Cookie header, into which
         * uploadNBJTJCData passes whatever token string its caller obtained from the login call
         * below.
         */
        @Headers("Content-Type: application/json;charset=UTF-8")
        @POST("deviceReport/hcgk/EntrustEquipHcgkGjbhc/addBatch")
        Observable<Bean_UP_NBJTJCResult> uploadGYningBoJTJC(@Header("Cookie") String Cookie, @Body RequestBody body);

        /**
         * Form-encoded login with the fields loginName and password.
         */
        @FormUrlEncoded
        @POST("login")
        Observable<Bean_UP_NBJTJCResult> getTokenGYningBoJTJC(@Field("loginName") String loginName, @Field("password") String password);


        /**
         * Path is relative to mJiaoJun, and the _pk query value is fixed in the annotation rather
         * than passed by the caller.
         */
        @POST("ExtApi2/SYS_005/EXAPP-00007/ReinforcementCover/PushData?_pk=PK_PLACEHOLDER")
        Observable<Bean_UpLoad_JiaoJunResult> uploadGyJiaoJun(@Body RequestBody body);

        /**
         * Resolved against mJiaoJunYD, whose base already ends in
         * ExtApi2/SYS_JJG_001/EXAPP-00007/, so the final path differs from the call above only in
         * that segment: SYS_JJG_001 here versus SYS_005 there.
         */
        @POST("ReinforcementCover/PushData?_pk=PK_PLACEHOLDER")
        Observable<Bean_UpLoad_JiaoJunResult> uploadGyJiaoJunYD(@Body RequestBody body);

        /**
         * Rebound variant of the SYS_005 push, same base and fixed _pk as the rebar call above it.
         */
        @POST("ExtApi2/SYS_005/EXAPP-00007/ConcreteRebound/PushData?_pk=PK_PLACEHOLDER")
        Observable<Bean_UpLoad_JiaoJunResult> uploadHTJiaoJun(@Body RequestBody body);

        /**
         * Rebound variant resolved against mJiaoJunYD, mirroring the rebar YD call.
         */
        @POST("ConcreteRebound/PushData?_pk=PK_PLACEHOLDER")
        Observable<Bean_UpLoad_JiaoJunResult> uploadHTJiaoJunYD(@Body RequestBody body);

        @FormUrlEncoded
        @Headers("Content-Type: application/x-www-form-urlencoded")
        @POST("lrkj/api/hty_upload.htm")
        Observable<Bean_UploadDataResult> uploadHTLinYiData(@Header("Authorization") String Cookie, @Field("json") String body);

        /**
         * Credentials go in the query string as user and passwd; the reply bean carries the login
         * outcome.
         */
        @POST("lrkj/api/public/login.htm")
        Observable<Bean_HTLinYiLoginResult> getHTLinYiToken(@Query("user") String user, @Query("passwd") String passwd);


        /**
         * Rebound upload under the Kaihua base; the next call uses the sibling path
         * pull_instrument for the LB data.
         */
        @POST("return_instrument")
        Observable<Bean_UploadDataResult> uploadHTKaihua(@Body RequestBody body);

        @POST("pull_instrument")
        Observable<Bean_UploadDataResult> uploadLBKaihua(@Body RequestBody body);

        //回弹数据上传的接口
        @POST("xcjc/data/UploadHTData")
        Observable<Bean_LYJG_HTUpLoadResult> uploadHTLanyujianguan(@Body RequestBody body);

        //回弹图片上传的接口
        @POST("xcjc/data/uploadHTPhone")
        Observable<Bean_LYJG_HTUpLoadResult> uploadHTLanyujianguanPic(@Body RequestBody body);


        //钢筋任务列表的接口
        @POST("hnthtConsignController.do?consign")
        Observable<Bean_GangJinYunRenWu> getGYYDRenWuList(@Query("starttime") String starttime, @Query("endtime") String endtime,
                                                          @Query("sytypeid") String sytypeid, @Query("sytype") String sytype,
                                                          @Query("sbcc") String sbcc);

        @POST("hnthtConsignController.do?consign")
        Observable<Bean_YiDong_HTRenWuResult> getHTYDRenWuList(@Query("starttime") String starttime, @Query("endtime") String endtime,
                                                               @Query("sytypeid") String sytypeid, @Query("sytype") String sytype,
                                                               @Query("sbcc") String sbcc);

        /**
         * GET from the host root (leading slash) with the token in Authorization and the beam code
         * as the beamEncoding query value.
         */
        @GET("/api/finishedProductBeam/findBeamEncoding")
        Observable<Bean_UpLoad_ShenShanBianmaResult> getLiangbianma(@Header("Authorization") String token,
                                                                    @Query("beamEncoding") String beamEncoding);

        /**
         * Upload with the token in Authorization and the caller's JSON as body.
         */
        @POST("api/finishedProductBeam/insertBeamMsgByGby")
        Observable<Bean_UpLoad_ShenShanResult> uploadShenShanData(@Header("Authorization") String token,
                                                                  @Body RequestBody body);

        /**
         * GET token call with credentials in the query; uploadShenShanTokenData uses this variant.
         */
        @GET("api/token/accessTokenAndroid")
        Observable<Bean_UpLoad_ShenShanTokenResult> uploadShenShanTokenData(@Query("username") String username,
                                                                            @Query("password") String password);

        /**
         * Form-field POST token variant on a different path from the GET above.
         */
        @FormUrlEncoded
        @POST("api/token/accessToken")
        Observable<Bean_UpLoad_ShenShanTokenResult> uploadShenShanTokenDatas(@Field("username") String username,
                                                                             @Field("password") String password);
    }

    /**
     * 网络请求接口的实例
     */
    private static NetService mZBLLoginService;
    /**
     * Proxies for the fixed addresses below; a null field means not yet built, and methods without
     * a null check overwrite the field on every call.
     */
    private static NetService mZBLUploadService;
    private static NetService mLanYuService;
    private static NetService mYQGLUploadService;
    private static NetService mWHYHUploadService;
    private static NetService mZhongYanUploadService;
    /**
     * Shared by getTokenZJDataYun, uploadZJDataYun and uploadZJDataYunPic; whichever runs first
     * builds it and the others reuse it.
     */
    private static NetService mZJDataSKYService;
    private static NetService mHuaChenService;
    private static NetService mYiDongService;
    private static NetService mChongQingJGService;
    private static NetService mJiNanSLService;
    private static NetService mRuiCangHtService;
    private static NetService mZJDataShenShanService;
    private static NetService mZJJGService;
    /**
     * Shared by the two task-list methods, which build it once, and uploadYiDongData, which
     * rebuilds it each call; all three use mYiWuIp, so the proxy always targets the same server.
     */
    private static NetService mYiWuRenWuService;
    private static NetService mLYJGHtService;
    /**
     * Shared by uploadJiaoJunData and uploadHTJiaoJunData, both rebuilding it from mJiaoJun on
     * each call.
     */
    private static NetService mJiaoJunervice;
    /**
     * Base for the ExtApi2/SYS_005 paths; Retrofit appends relative paths after its trailing
     * slash.
     */
    private static String mJiaoJun = "https://rebar.example/api/";
    private static NetService mJiaoJunYDervice;
    /**
     * Base that already contains the ExtApi2/SYS_JJG_001/EXAPP-00007/ segment, so the YD endpoints
     * only add the resource part such as ReinforcementCover/PushData.
     */
    private static String mJiaoJunYD = "https://rebar.example/api/ExtApi2/SYS_JJG_001/EXAPP-00007/";
    private static NetService ningBoJTJCService;
    private static NetService mLinYiService;
    /**
     * Base for the LinYi login and upload, each of which builds a fresh proxy.
     */
    private static String mLinYi = "http://203.0.113.17:8080/";
    private static NetService mKaihuaService;
    /**
     * Base for the two Kaihua calls; their relative paths land after the Pub/ segment.
     */
    private static String mKaiHua="http://203.0.113.15:8080/serv/api/Pub/";

    /**
     * 回弹、静探、钢筋的IP地址
     */
    private static final String ZJJG_IP = "http://203.0.113.12:702/api/JDCJ/";
    /**
     * 登录和下载任务的IP地址
     */
    private static final String ZBL_SERVER = "http://203.0.113.10/";
    //云钢筋上传数据
    private static final String ZBL_SERVER_UPLOAD = "http://203.0.113.11:8082/api/test/";
    /**
     * 钢筋上传的IP地址
     */
    private static String m_strLanYuIp = "http://203.0.113.19:808/";
    private static String mRuiCangIp = "http://tasks.example/jeecg-boot/";
    /**
     * Base shared by mYiWuRenWuService and mYiDongService for task lists and both YiDong uploads.
     */
    private static String mYiWuIp = "http://203.0.113.18:8081/yd/";
    private static String mLYJGIP = "http://203.0.113.16:5884/jzqy-interface/";


    /**
     * Base for the ZhongYan upload; its relative path is appended after collectiondata/.
     */
    private static String m_strZhongYanIp = "https://collection.example/collectiondata/";

    /**
     * 上传的动态IP地址
     */
    private static String m_strYQGLIp = "http://203.0.113.20:8070/api/Data/";

    /**
     * One host serves the token, data and picture calls, whose paths start with different service
     * prefixes (SysConfigWebApi, IoTWebApi, FsServerWebApi).
     */
    private static String mZJDataSKYIp = "http://203.0.113.12/";
    /**
     * Base for the three ShenShan methods, each rebuilding mZJDataShenShanService on every call.
     */
    private static String mZJDataShenShanIpY = "https://beam.example/";

    private static String mHuaChenIp = "http://203.0.113.14:9080/";
    /**
     * Separate proxy on the same base as mHuaChenService but built by getRetrofitNoJson, because
     * the token call returns String while the upload parses into a bean.
     */
    private static NetService mHuaChenServiceNoJson;

    /**
     * Template with an {iotCoreid} placeholder; the JNSL methods substitute the caller's id with
     * String.replace before building the proxy, so an id of abc makes the host start with abc.
     */
    private static String mJNSLIp = "http://{iotCoreid}.iot.gz.baidubce.com";

    private static String mCQJGIp = "http://gateway.example/";

    /**
     * Built by getRetrofitNoJson once and reused by the three GDYF methods, all of which return
     * String.
     */
    private static NetService guangDongFYService;
    private static String guangDongFYIp = "http://203.0.113.13:9002/jzqy-interface/";

    /**
     * Base for both ningBo calls; the token call builds the proxy lazily, the upload rebuilds it.
     */
    private static String ningBoJTJCIP = "http://safety.example:8095/safe/";


    /**
     * 发送请求的方法
     *
     * @param observable
     * @param observer
     * @param <T>
     */
    public static <T> void setSubscribe(Observable<T> observable, Observer<T> observer, Scheduler scheduler) {
        // The subscribeOn nearest the source decides where the request runs, so the HTTP call
        // always runs on Schedulers.io() whatever scheduler is passed; the second subscribeOn only
        // affects the thread the subscription passes through first. observeOn then moves onNext,
        // onError and onComplete to the main thread, so observers may touch views directly.
        observable.subscribeOn(Schedulers.io())
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 上传回弹或钢筋数据
     *
     * @param data
     * @param observer
     */
    public static void uploadZJJGHTAndGJ(String data, Observer<Bean_ZJJGHT_UploadResult> observer) {
        // Built lazily once; uploadZJJGPile shares this field, so whichever of the two runs first
        // creates the proxy.
        if (mZJJGService == null) {
            mZJJGService = getRetrofit(ZJJG_IP).create(NetService.class);
        }
        // The caller's string is sent as is with a JSON content type; nothing here checks that it
        // is valid JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        // The selected app index picks the endpoint: a match with APPS_INFO[1][0] goes to the
        // HuiTan path, with APPS_INFO[2][0] to the GangJin path. Any other index sends nothing and
        // the observer receives no event at all.
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[1][0])) {
            setSubscribe(mZJJGService.ZJJGUploadHuiTan(body), observer, AndroidSchedulers.mainThread());
        } else if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[2][0])) {
            setSubscribe(mZJJGService.ZJJGUploadGangJin(body), observer, AndroidSchedulers.mainThread());

        }
    }

    public static void uploadZJJGPile(HashMap<String, Object> maps, Observer<Bean_ZJJGHT_UploadResult> observer) {
        if (mZJJGService == null) {
            mZJJGService = getRetrofit(ZJJG_IP).create(NetService.class);
        }
        // Sends only when the selected app matches APPS_INFO[0][0]; otherwise the observer
        // receives no event.
        if (Bean_Para.nSelAppIndex == Integer.valueOf(Const_Para.APPS_INFO[0][0])) {
            setSubscribe(mZJJGService.ZJJGUploadPile(maps), observer, AndroidSchedulers.mainThread());
        }
    }

    /**
     * 获取登录信息
     *
     * @param phone
     * @param password
     */
    public static void LoginNBZBL(String phone, String password, Observer<Bean_GangJinYunUser> observer) {

        // Rebuilt on every login, as downLoadRenWu does too, so neither relies on the other having
        // built the proxy; passing the resulting token on is left to the caller.
        mZBLLoginService = getRetrofit(ZBL_SERVER).create(NetService.class);

        setSubscribe(mZBLLoginService.getUserLoginPost(phone, password), observer, AndroidSchedulers.mainThread());
    }


    /**
     * 下载任务
     *
     * @param token
     * @param observer
     */
    public static void downLoadRenWu(String token, Observer<Bean_GangJinYunRenWu> observer) {
        mZBLLoginService = getRetrofit(ZBL_SERVER).create(NetService.class);
        Gson mGson = new Gson();
        // The request body is fixed: two entries naming the test item and its code, independent of
        // any argument.
        HashMap mRequestMap = new HashMap();
        mRequestMap.put("jy_jcxmmc", "保护层厚度");
        mRequestMap.put("jy_jcxmdm", "301");
        // Gson turns the map into a flat JSON object such as
        // {"jy_jcxmmc":"保护层厚度","jy_jcxmdm":"301"}, with key order following the HashMap.
        String mRequestString = mGson.toJson(mRequestMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), mRequestString);
        // The token is sent in the x-authorization header, not in the body.
        setSubscribe(mZBLLoginService.downloadRenWu(token, body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 云钢筋开始检测
     *
     * @param data
     * @param observer
     */
    public static void uploadYunGJStart(String data, Observer<Bean_UpLoad_YunGJResult> observer) {
        // Start, data and end are separate calls that each rebuild this shared field; nothing here
        // sequences them, so the caller must issue them in turn.
        mZBLUploadService = getRetrofit(ZBL_SERVER_UPLOAD).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mZBLUploadService.uploadYunGJStart(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 云钢筋上传数据
     *
     * @param data
     * @param observer
     */
    public static void uploadYunGJData(String data, Observer<Bean_UpLoad_YunGJResult> observer) {
        // Same base and body handling as the start call; only the endpoint differs.
        mZBLUploadService = getRetrofit(ZBL_SERVER_UPLOAD).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mZBLUploadService.uploadYunGJData(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 云钢筋结束检测
     *
     * @param data
     * @param observer
     */
    public static void uploadYunGJEnd(String data, Observer<Bean_UpLoad_YunGJResult> observer) {
        // Ends the sequence begun by uploadYunGJStart, on a freshly built proxy.
        mZBLUploadService = getRetrofit(ZBL_SERVER_UPLOAD).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mZBLUploadService.uploadYunGJEnd(body), observer, AndroidSchedulers.mainThread());
    }


    /**
     * 钢筋数据上传的网络请求方法
     *
     * @param data
     * @param observer
     */
    public static void uploadLanYuGJData(String data, Observer<Bean_UpLoad_LanYuGJResult> observer) {
        // Built lazily once and shared with uploadLanYuGJImg.
        if (mLanYuService == null) {
            mLanYuService = getRetrofit(m_strLanYuIp).create(NetService.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mLanYuService.uploadLanYuGJData(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 钢筋图片上传的网络请求方法
     *
     * @param data
     * @param observer
     */
    public static void uploadLanYuGJImg(String data, Observer<Bean_UpLoad_LanYuGJResult> observer) {
        // Pictures also go as a JSON string, not multipart, so the image must already be encoded
        // inside data.
        if (mLanYuService == null) {
            mLanYuService = getRetrofit(m_strLanYuIp).create(NetService.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mLanYuService.uploadLanYuGJImg(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 上传回弹数据
     *
     * @param data
     * @param observer
     */
    public static void uploadYQGLHTData(HashMap<String, Object> data, Observer<Bean_YQGL_HTUploadGJResult> observer) {
        // Rebuilt each call; the map is sent entirely as query parameters.
        mYQGLUploadService = getRetrofit(m_strYQGLIp).create(NetService.class);
        setSubscribe(mYQGLUploadService.uploadYQGLHTData(data), observer, AndroidSchedulers.mainThread());
    }


    /**
     * 上传低应变数据的网络请求方法
     *
     * @param ip
     * @param userToken
     * @param data
     * @param observer
     */
    public static void uploadWHYHDYBData(String ip, String userToken, String data, Observer<Bean_WHYH_DYBUploadDataResult> observer) {
        // The base address comes from the caller, so the proxy is rebuilt each call and a
        // different ip on the next call simply replaces it.
        mWHYHUploadService = getRetrofit(ip).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mWHYHUploadService.uploadWHYHDYBData(userToken, body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 上传低应变开始检测的网络请求方法
     *
     * @param ip
     * @param data
     * @param observer
     */
    public static void uploadWHYHDYBStart(String ip, String data, Observer<Bean_WHYH_DYBUploadStartResult> observer) {
        // Start call for the same caller-supplied server, also rebuilding the shared field.
        mWHYHUploadService = getRetrofit(ip).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mWHYHUploadService.uploadWHYHDYBStart(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 上传数据的网络请求方法
     *
     * @param data
     * @param observer
     */
    public static void uploadZhongYanData(String data, Observer<Bean_UpLoad_ZYAndYDResult> observer) {
        // Rebuilt on each call against the fixed ZhongYan base.
        mZhongYanUploadService = getRetrofit(m_strZhongYanIp).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mZhongYanUploadService.uploadZhongYan(body), observer, AndroidSchedulers.mainThread());
    }


    /**
     * Built lazily; the returned token feeds uploadZJDataYun and uploadZJDataYunPic.
     */
    public static void getTokenZJDataYun(String KEY, Observer<Bean_ZJDataYunGetTokenResult> observer) {
        if (mZJDataSKYService == null) {
            mZJDataSKYService = getRetrofit(mZJDataSKYIp).create(NetService.class);
        }
        setSubscribe(mZJDataSKYService.getZJDataYunToken(KEY), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 上传数据
     *
     * @param token
     * @param data
     * @param observer
     */
    public static void uploadZJDataYun(String token, String data, Observer<Bean_ZJDataYunGetTokenResult> observer) {
        // Same lazy proxy as the token call, so calling this first also creates it.
        if (mZJDataSKYService == null) {
            mZJDataSKYService = getRetrofit(mZJDataSKYIp).create(NetService.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        // The token from getTokenZJDataYun goes in the token header.
        setSubscribe(mZJDataSKYService.upLoadZJDataYunData(token, body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 上传图片数据
     *
     * @param token
     * @param testTidy
     * @param fileList
     * @param observer
     */
    public static void uploadZJDataYunPic(String token, String testTidy, List<File> fileList, Observer<Bean_ZJDataYunGetTokenResult> observer) {
        if (mZJDataSKYService == null) {
            mZJDataSKYService = getRetrofit(mZJDataSKYIp).create(NetService.class);
        }
        // The first form part is dataKey, carrying testTidy, ahead of all file parts.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("dataKey", testTidy);
        //文件参数从 dataFile1 开始编号
        for (int i = 0; i < fileList.size(); i++) {
            // Parts are numbered from 1: a three-file list yields dataFile1, dataFile2 and
            // dataFile3, each with the file's own name as filename; an empty list sends only
            // dataKey.
            builder.addFormDataPart("dataFile" + (i + 1), fileList.get(i).getName(), RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i)));
            // Logs each file name under the tag fei.
            Log.i("fei", "图片名称：" + fileList.get(i).getName());
        }
        MultipartBody body = builder.build();
        // The finished multipart body is passed where a RequestBody is expected, with the token in
        // the header.
        setSubscribe(mZJDataSKYService.upLoadZJDataYunPic(token, body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Uses the String-returning proxy so the token arrives as raw text, which the caller then
     * passes to uploadHuaChen.
     */
    public static void getTokenHuaChen(String userName, String pass, Observer<String> observer) {
        if (mHuaChenServiceNoJson == null) {
            mHuaChenServiceNoJson = getRetrofitNoJson(mHuaChenIp).create(NetService.class);
        }
        setSubscribe(mHuaChenServiceNoJson.getHuaChenToken(userName, pass), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Uses the bean-parsing proxy, separate from the token proxy though on the same base.
     */
    public static void uploadHuaChen(String token, String data, Observer<Bean_HuaChen_HTUploadGJResult> observer) {
        if (mHuaChenService == null) {
            mHuaChenService = getRetrofit(mHuaChenIp).create(NetService.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mHuaChenService.upLoadHuaChenData(token, body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Bypasses Retrofit and RxJava: a plain GET through the shared OkHttp client whose Callback
     * runs on OkHttp's background thread, not the main thread, so UI work in it must be posted
     * back.
     */
    public static void doDErWeiMaList(String url, Callback callback) {
        Request lRequest = new Request.Builder().url(url).get().build();
        Util_OkHttp3.getOkHttpClient().newCall(lRequest).enqueue(callback);
    }

    /**
     * Built lazily; the five strings become query parameters after ?consign.
     */
    public static void getGYYDRenWuList(String starttime, String endtime,
                                        String sytypeid, String sytype,
                                        String sbcc, Observer<Bean_GangJinYunRenWu> observer) {
        if (mYiWuRenWuService == null) {
            mYiWuRenWuService = getRetrofit(mYiWuIp).create(NetService.class);
        }
        setSubscribe(mYiWuRenWuService.getGYYDRenWuList(starttime, endtime, sytypeid, sytype, sbcc), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Same request as getGYYDRenWuList but parsed into the rebound task bean.
     */
    public static void getHTRenWuList(String starttime, String endtime,
                                      String sytypeid, String sytype,
                                      String sbcc, Observer<Bean_YiDong_HTRenWuResult> observer) {
        if (mYiWuRenWuService == null) {
            mYiWuRenWuService = getRetrofit(mYiWuIp).create(NetService.class);
        }
        setSubscribe(mYiWuRenWuService.getHTYDRenWuList(starttime, endtime, sytypeid, sytype, sbcc), observer, AndroidSchedulers.mainThread());
    }


    /**
     * Rebuilds the shared task-list field on every call, with the same base, before uploading
     * rebar data.
     */
    public static void uploadYiDongData(String data, Observer<Bean_UpLoad_YiDongResult> observer) {
        mYiWuRenWuService = getRetrofit(mYiWuIp).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mYiWuRenWuService.uploadGyYiDong(body), observer, AndroidSchedulers.mainThread());
    }


    /**
     * Uses its own field mYiDongService, rebuilt each call, although the base is the same as the
     * task-list proxy.
     */
    public static void upLoadHtYiDongData(String data, Observer<Bean_UpLoad_ZYAndYDResult> observer) {
        mYiDongService = getRetrofit(mYiWuIp).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mYiDongService.uploadHtYiDong(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * The caller's JSON is the whole login body.
     */
    public static void getTokenHTCQJG(String jsonData, Observer<Bean_ChongQingJGResult> observer) {
        mChongQingJGService = getRetrofit(mCQJGIp).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonData);
        setSubscribe(mChongQingJGService.getCQJGToken(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Rebuilds the proxy and sends the caller's JSON with no token parameter.
     */
    public static void upLoadCQJGHTDataAndPic(String data, Observer<Bean_ChongQingJGResult> observer) {
        mChongQingJGService = getRetrofit(mCQJGIp).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mChongQingJGService.upLoadCQJGDataAndPic(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * The host is formed per call by putting the caller's id into the template, so the proxy is
     * rebuilt every time.
     */
    public static void getTokenHTJNSL(String iotCoreid, String passWord, Observer<Bean_JiNanSJResult> observer) {
        mJiNanSLService = getRetrofit(mJNSLIp.replace("{iotCoreid}", iotCoreid)).create(NetService.class);
        // The passWord string is sent as the raw body under a JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), passWord);
        setSubscribe(mJiNanSLService.getJNSLToken(body), observer, AndroidSchedulers.mainThread());
    }

    public static void upLoadJNSLHTData(String token,String iotCoreid, String topic, String data, Observer<Bean_JiNanSJResult> observer) {
        mJiNanSLService = getRetrofit(mJNSLIp.replace("{iotCoreid}", iotCoreid)).create(NetService.class);
        // Sent as octet-stream rather than JSON, with the caller's string as the payload.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream;charset=UTF-8"), data);
        // qos is always "0"; only token, topic and body vary.
        setSubscribe(mJiNanSLService.upLoadJNSLData(token,topic,"0",body), observer, AndroidSchedulers.mainThread());
    }



    /**
     * Rebuilds the proxy and uses the GET token variant with credentials in the query.
     */
    public static void uploadShenShanTokenData(String name,String pass,Observer<Bean_UpLoad_ShenShanTokenResult> observer) {
        mZJDataShenShanService = getRetrofit(mZJDataShenShanIpY).create(NetService.class);
        setSubscribe(mZJDataShenShanService.uploadShenShanTokenData(name,pass), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Token in Authorization, caller JSON as body.
     */
    public static void uploadShenShanData(String token,String data,Observer<Bean_UpLoad_ShenShanResult> observer) {
        mZJDataShenShanService = getRetrofit(mZJDataShenShanIpY).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mZJDataShenShanService.uploadShenShanData(token,body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * title is sent as the Authorization header value and name as the beamEncoding query value.
     */
    public static void getShenShanBianmaList(String title,String name,Observer<Bean_UpLoad_ShenShanBianmaResult> observer) {
        mZJDataShenShanService = getRetrofit(mZJDataShenShanIpY).create(NetService.class);
        setSubscribe(mZJDataShenShanService.getLiangbianma(title,name), observer, AndroidSchedulers.mainThread());
    }

    public static void getRuiCangHTRenWuList(String url, Observer<Bean_RuiCang_HTRenWuResult> observer) {
        mRuiCangHtService = getRetrofit(mRuiCangIp).create(NetService.class);
        setSubscribe(mRuiCangHtService.getRuiCangGSRenWiList(url), observer, AndroidSchedulers.mainThread());
    }

    public static void getRuiCangGYRenWuList(String url, Observer<Bean_RuiCang_GYRenWuResult> observer) {
        mRuiCangHtService = getRetrofit(mRuiCangIp).create(NetService.class);
        setSubscribe(mRuiCangHtService.getGYRuiCangGSRenWiList(url), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Both RuiCang uploads parse their reply into Bean_RuiCang_HTUpLoadResult.
     */
    public static void upLoadRuiCangHTData(String data, Observer<Bean_RuiCang_HTUpLoadResult> observer) {
        mRuiCangHtService = getRetrofit(mRuiCangIp).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mRuiCangHtService.uploadHtRuiCang(body), observer, AndroidSchedulers.mainThread());
    }

    public static void upLoadRuiCangGYData(String data, Observer<Bean_RuiCang_HTUpLoadResult> observer) {
        mRuiCangHtService = getRetrofit(mRuiCangIp).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mRuiCangHtService.uploadGYRuiCang(body), observer, AndroidSchedulers.mainThread());
    }

    public static void upLoadLYJGHTData(String data, Observer<Bean_LYJG_HTUpLoadResult> observer) {
        mLYJGHtService = getRetrofit(mLYJGIP).create(NetService.class);
        // Declared with an application/javascript content type, unlike the JSON used elsewhere.
        RequestBody body = RequestBody.create(MediaType.parse("application/javascript;charset=UTF-8"), data);
        setSubscribe(mLYJGHtService.uploadHTLanyujianguan(body), observer, AndroidSchedulers.mainThread());
    }

    public static void upLoadLYJGHTPic(String data, Observer<Bean_LYJG_HTUpLoadResult> observer) {
        mLYJGHtService = getRetrofit(mLYJGIP).create(NetService.class);
        // Picture upload uses the same content type and expects the image inside the string.
        RequestBody body = RequestBody.create(MediaType.parse("application/javascript;charset=UTF-8"), data);
        setSubscribe(mLYJGHtService.uploadHTLanyujianguanPic(body), observer, AndroidSchedulers.mainThread());
    }


    /**
     * Rebar push on the SYS_005 path of mJiaoJun.
     */
    public static void uploadJiaoJunData(String data, Observer<Bean_UpLoad_JiaoJunResult> observer) {
        mJiaoJunervice = getRetrofit(mJiaoJun).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mJiaoJunervice.uploadGyJiaoJun(body), observer, AndroidSchedulers.mainThread());
    }
    /**
     * Rebound push on the same base, rebuilding the shared field.
     */
    public static void uploadHTJiaoJunData(String data, Observer<Bean_UpLoad_JiaoJunResult> observer) {
        mJiaoJunervice = getRetrofit(mJiaoJun).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mJiaoJunervice.uploadHTJiaoJun(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Only userName and userPass are sent, as query parameters on the login path.
     */
    public static void loginHTLinYi(String data, String userName, String userPass, Observer<Bean_HTLinYiLoginResult> observer) {
        mLinYiService = getRetrofit(mLinYi).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mLinYiService.getHTLinYiToken(userName, userPass), observer, AndroidSchedulers.mainThread());
    }

    /**
     * data travels as the form field json and the token in Authorization.
     */
    public static void uploadHTLinYiData(String token, String data, Observer<Bean_UploadDataResult> observer) {
        mLinYiService = getRetrofit(mLinYi).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), data);
        setSubscribe(mLinYiService.uploadHTLinYiData(token, data), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Rebound upload, rebuilding the Kaihua proxy each call.
     */
    public static void uploadHTKaiHua(String data, Observer<Bean_UploadDataResult> observer) {
        mKaihuaService = getRetrofit(mKaiHua).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mKaihuaService.uploadHTKaihua(body), observer, AndroidSchedulers.mainThread());
    }
    /**
     * LB upload on the same base, to pull_instrument.
     */
    public static void uploadLBKaiHua(String data, Observer<Bean_UploadDataResult> observer) {
        mKaihuaService = getRetrofit(mKaiHua).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mKaihuaService.uploadLBKaihua(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Rebar push on the mJiaoJunYD base, rebuilding its own field.
     */
    public static void uploadJiaoJunYDData(String data, Observer<Bean_UpLoad_JiaoJunResult> observer) {
        mJiaoJunYDervice = getRetrofit(mJiaoJunYD).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mJiaoJunYDervice.uploadGyJiaoJunYD(body), observer, AndroidSchedulers.mainThread());
    }
    /**
     * Rebound push on the same YD base.
     */
    public static void uploadHTJiaoJunYDData(String data, Observer<Bean_UpLoad_JiaoJunResult> observer) {
        mJiaoJunYDervice = getRetrofit(mJiaoJunYD).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        setSubscribe(mJiaoJunYDervice.uploadHTJiaoJunYD(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Built lazily on the String proxy; the observer receives the raw reply text to parse itself.
     */
    public static void getGDYFCheckList(String jsonStr, Observer<String> observer) {
        if (guangDongFYService == null) {
            guangDongFYService = getRetrofitNoJson(guangDongFYIp).create(NetService.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        setSubscribe(guangDongFYService.getGDYFCheckList(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Shares the lazy proxy with the other two GDYF calls.
     */
    public static void uploadGDYFMess(String jsonStr, Observer<String> observer) {
        if (guangDongFYService == null) {
            guangDongFYService = getRetrofitNoJson(guangDongFYIp).create(NetService.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        setSubscribe(guangDongFYService.uploadGDYFMess(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Same pattern; only the endpoint differs.
     */
    public static void uploadGDYFData(String jsonStr, Observer<String> observer) {
        if (guangDongFYService == null) {
            guangDongFYService = getRetrofitNoJson(guangDongFYIp).create(NetService.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
        setSubscribe(guangDongFYService.uploadGDYFData(body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * Built lazily; the returned token is what uploadNBJTJCData expects.
     */
    public static void getNBJTJCToken(String zh, String ps, Observer<Bean_UP_NBJTJCResult> observer) {
        if (ningBoJTJCService == null) {
            ningBoJTJCService = getRetrofit(ningBoJTJCIP).create(NetService.class);
        }
        setSubscribe(ningBoJTJCService.getTokenGYningBoJTJC(zh, ps), observer, AndroidSchedulers.mainThread());
    }

    public static void uploadNBJTJCData(String token, String data, Observer<Bean_UP_NBJTJCResult> observer) {
        // Rebuilt each call even if the token call already created it.
        ningBoJTJCService = getRetrofit(ningBoJTJCIP).create(NetService.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), data);
        // The token is placed in the Cookie header, and the fixed JSON content type comes from the
        // interface annotation.
        setSubscribe(ningBoJTJCService.uploadGYningBoJTJC(token, body), observer, AndroidSchedulers.mainThread());
    }

    /**
     * 直接使用HttpURLConnection以表单方式发送POST请求
     *
     * @param url
     * @param params
     */
    private static String doPost(String url, String params) {
        // Stays empty unless the whole body is read, so a failure before that point returns an
        // empty string.
        String result = "";
        try {
            URL mUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) mUrl.openConnection();
            //设置请求方式
            connection.setRequestMethod("POST");
            //设置请求的超时时间
            connection.setConnectTimeout(30 * 1000);
            // Connect and read each time out after 30 seconds, 30 * 1000 milliseconds.
            connection.setReadTimeout(30 * 1000);
            //设置可以输出
            connection.setDoOutput(true);
            //设置以哪种方式上传数据
            connection.setRequestProperty("content-type", "application/x-www-form-urlencoded");

            //获得传输通道,并传输数据；
            OutputStream out = connection.getOutputStream();
            // Writes the params string as bytes in the platform default charset; the caller must
            // already have URL-encoded it.
            out.write(params.getBytes());
            out.flush();
            // The output is closed before the response is requested, which completes the request
            // body.
            out.close();
            //获得输入流
            InputStream in = connection.getInputStream();
            //开辟一个缓冲区

            byte[] buf = new byte[1024];
            int len;
            StringBuilder builder = new StringBuilder();
            // Reads in 1024-byte chunks until read returns -1 at end of stream, appending each
            // decoded chunk.
            while ((len = in.read(buf)) != -1) {
                //将读到的部分转成字符串
                String string = new String(buf, 0, len, Charset.forName("utf-8"));
                builder.append(string);
            }
            // Set only after the full body has been read.
            result = builder.toString();
            in.close();
        } catch (IOException e) {
            // Catches failures including HTTP error statuses, which make getInputStream throw; the
            // stack trace is printed and the current result, usually empty, is returned.
            e.printStackTrace();
            return result;
        }
        return result;
    }
}
