/*
 * Declares the app's HTTP endpoints as a Retrofit interface, which ApiStore.createApi turns into a
 * working client backed by a Gson converter and an RxJava2 call adapter. Nearly every call carries
 * the session token, as a form field, a query parameter or, for post_file, a header. The token
 * comes from Config.Token, which ApiStore.CheckToken and GetToken keep fresh. Every paths starts
 * with "/", so Retrofit resolves it against the host root of the base URL and drops any path
 * segment the base URL might have.
 */
package com.brilario.enterprisetrain.network;

import com.brilario.enterprisetrain.bean.BaseBean;
import com.brilario.enterprisetrain.entity.BannerEntity;
import com.brilario.enterprisetrain.entity.CshEntity;
import com.brilario.enterprisetrain.entity.DatiFirstEntity;
import com.brilario.enterprisetrain.entity.GgtxEntity;
import com.brilario.enterprisetrain.entity.HisDatiEntity;
import com.brilario.enterprisetrain.entity.HomeEntity;
import com.brilario.enterprisetrain.entity.JfmxEntity;
import com.brilario.enterprisetrain.entity.LoginEntity;
import com.brilario.enterprisetrain.entity.MineEntity;
import com.brilario.enterprisetrain.entity.MzdaTjEntity;
import com.brilario.enterprisetrain.entity.PostFileEntity;
import com.brilario.enterprisetrain.entity.QydtEntity;
import com.brilario.enterprisetrain.entity.StartMzdtEntity;
import com.brilario.enterprisetrain.entity.TmjxEntity;
import com.brilario.enterprisetrain.entity.TokenEntity;
import com.brilario.enterprisetrain.entity.WzDetailEntity;
import com.brilario.enterprisetrain.entity.WzflEntity;
import com.brilario.enterprisetrain.entity.WznrEntity;
import com.brilario.enterprisetrain.entity.XgmmEntity;
import com.brilario.enterprisetrain.entity.XxDetailEntity;
import com.brilario.enterprisetrain.entity.XxbbEntity;
import com.brilario.enterprisetrain.entity.XxjfEntity;
import com.brilario.enterprisetrain.entity.XxlistEntity;
import com.brilario.enterprisetrain.entity.XxwdCountEntity;
import com.brilario.enterprisetrain.entity.YjfkEntity;
import com.brilario.enterprisetrain.entity.ZhglEntity;
import com.brilario.enterprisetrain.entity.ZxdtEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Methods marked FormUrlEncoded send their Field values in the POST body, and Retrofit requires
 * each of them to have at least one Field; GET methods put their values in the query string, and
 * int values such as page or id are sent as decimal text. Retrofit skips a null Field or Query
 * value rather than sending it. An Observable does nothing until it is subscribed, and each
 * subscription sends its own request. post_file instead returns a Call, which the caller must
 * execute or enqueue, and each Call runs at most once.
 */
public interface ApiService {

    //登录
    @FormUrlEncoded
    @POST("/api/user/login")
    Observable<LoginEntity> login(@Field("account") String account, @Field("password") String password);

    //修改密码
    @FormUrlEncoded
    @POST("/api/user/changepwd")
    Observable<XgmmEntity> xgmm(@Field("token") String token, @Field("password") String password, @Field("newpassword") String newpassword, @Field("confirmpassword") String confirmpassword);

    //刷新token
    @GET("/api/token/refresh")
    Observable<TokenEntity> get_token(@Query("token") String token);

    //check token
    @GET("/api/token/check")
    Observable<TokenEntity> check_token(@Query("token") String token);

    //修改头像
    @GET("/api/user/profile")
    Observable<BaseBean> change_image(@Query("token") String token, @Query("avatar") String avatar);

    //上传文件
    @Multipart
    @POST("/api/common/upload")
    Call<PostFileEntity> post_file(@Header("token") String token, @Part MultipartBody.Part file);

    //首页--获取启动图片
    @GET("/api/index/start")
    Observable<HomeEntity> homeimage();

    //首页初始化
    @GET("/api/common/init")
    Observable<CshEntity> csh(@Query("version") String version);

    //获取滚动 banner 图
    @GET("/api/index/getBanner")
    Observable<BannerEntity> banner(@Query("token") String token, @Query("page") int page);

    //获取公告通知
    @FormUrlEncoded
    @POST("/api/index/getNotice")
    Observable<GgtxEntity> ggtx_list(@Field("token") String token, @Field("page") int page);

    //获取企业新闻列表
    @FormUrlEncoded
    @POST("/api/index/getNews")
    Observable<QydtEntity> qydt_list(@Field("token") String token, @Field("page") int page);

    //获取新闻详情
    @FormUrlEncoded
    @POST("/api/index/getNewsDetail")
    Observable<WzDetailEntity> wz_detail(@Field("token") String token, @Field("id") int id, @Field("type") String type);

    //获取置顶问知列表
    @FormUrlEncoded
    @POST("/api/index/getTopStudy")
    Observable<WznrEntity> zdwz(@Field("token") String token);

    //消息--消息未读数量
    @FormUrlEncoded
    @POST("/api/common/userUnReadMsg")
    Observable<XxwdCountEntity> xxwd(@Field("token") String token);

    //消息--消息列表
    @FormUrlEncoded
    @POST("/api/user/msg")
    Observable<XxlistEntity> xx_list(@Field("token") String token, @Field("page") int page);

    //消息--消息详情
    @FormUrlEncoded
    @POST("/api/user/msgDetail")
    Observable<XxDetailEntity> xx_detail(@Field("token") String token, @Field("id") int id);

    //用户--学习积分
    @FormUrlEncoded
    @POST("/api/user/studyScore")
    Observable<XxjfEntity> xxjf_list(@Field("token") String token);

    //用户--学习排行
    @FormUrlEncoded
    @POST("/api/user/rank")
    Observable<XxbbEntity> xxbb_list(@Field("token") String token);

    //我的--各种分数
    @FormUrlEncoded
    @POST("/api/user/index")
    Observable<MineEntity> mine_list(@Field("token") String token);

    //退出登陆
    @FormUrlEncoded
    @POST("/api/user/logout")
    Observable<BaseBean> exit_login(@Field("token") String token);

    //获取问知列表的分页
    @FormUrlEncoded
    @POST("/api/index/getStudy")
    Observable<WznrEntity> wznr_content(@Field("token") String token, @Field("sort_id") int sort_id, @Field("page") int page);

    //获取问知列表的分类
    @FormUrlEncoded
    @POST("/api/index/getSort")
    Observable<WzflEntity> wzfl_tab(@Field("token") String token);

    //答题--面对答题
    @FormUrlEncoded
    @POST("/api/question/index")
    Observable<DatiFirstEntity> dati_first(@Field("token") String user_token);

    //答题--面对答题提交结果
    @FormUrlEncoded
    @POST("/api/question/setQuestionResult")
    Observable<MzdaTjEntity> mzdt_tj(@Field("token") String user_token, @Field("id") int id, @Field("answer") String answer);

    //答题--在线答题列表
    @FormUrlEncoded
    @POST("/api/question/getItem")
    Observable<ZxdtEntity> zxdt(@Field("token") String user_token, @Field("page") int page);

    //答题--在线答题开始
    @FormUrlEncoded
    @POST("/api/question/setItemStart")
    Observable<StartMzdtEntity> zxdt_list(@Field("token") String user_token, @Field("id") int id);

    //答题--在线答题提交结果
    @FormUrlEncoded
    @POST("/api/question/setItemResult")
    Observable<MzdaTjEntity> zxdt_tj(@Field("token") String user_token, @Field("id") int id, @Field("answer") String answer);

    //答题--面对答题开始
    @FormUrlEncoded
    @POST("/api/question/setQuestionStart")
    Observable<StartMzdtEntity> start_mzdt(@Field("token") String user_token);

    //答题--题目解析
    @FormUrlEncoded
    @POST("/api/question/itemResult")
    Observable<TmjxEntity> tmjx_list(@Field("token") String user_token, @Field("id") int id);

    //答题--历史答题记录
    @FormUrlEncoded
    @POST("/api/question/getHistory")
    Observable<HisDatiEntity> his_list(@Field("token") String token, @Field("page") int page);

    //用户--学习积分明细
    @FormUrlEncoded
    @POST("/api/user/studyScoreDetail")
    Observable<JfmxEntity> jfmx_list(@Field("token") String token, @Field("date") String date);

    //用户--反馈意见
    @FormUrlEncoded
    @POST("/api/user/feedback")
    Observable<YjfkEntity> yjfk(@Field("token") String token, @Field("content") String content);

    //用户--账户信息
    @FormUrlEncoded
    @POST("/api/user/userinfo")
    Observable<ZhglEntity> zhgl_list(@Field("token") String token);

    //获取积分
    @FormUrlEncoded
    @POST("/api/common/setUserScore")
    Observable<BaseBean> get_jf(@Field("token") String token, @Field("type") int type, @Field("article_type") String article_type, @Field("object_id") int object_id);

}
