package com.wu.jxzn.Rx.ApiService;

import com.wu.jxzn.Rx.Response;
import com.wu.jxzn.ui.laboratory.model.CityRegionGetModel;
import com.wu.jxzn.ui.laboratory.model.HotCitiesGetModel;
import com.wu.jxzn.ui.laboratory.model.LaboraoryDatGetModel;
import com.wu.jxzn.ui.laboratory.model.LaboraoryDatSetModel;
import com.wu.jxzn.ui.login.model.ChangePasswordGetModel;
import com.wu.jxzn.ui.login.model.ChangePasswordSetModel;
import com.wu.jxzn.ui.login.model.VerificationEmailLoginSetModel;
import com.wu.jxzn.ui.login.model.VerificationGetModel;
import com.wu.jxzn.ui.login.model.VerificationLoginGetModel;
import com.wu.jxzn.ui.login.model.VerificationLoginSetModel;
import com.wu.jxzn.ui.login.model.VerificationRegSetModel;
import com.wu.jxzn.ui.login.model.VerificationSetModel;
import com.wu.jxzn.ui.main.model.BannerModel;
import com.wu.jxzn.ui.main.model.BannerSetModel;
import com.wu.jxzn.ui.main.model.CaitouGonggaoGetModel;
import com.wu.jxzn.ui.main.model.ChatRecordSetModel;
import com.wu.jxzn.ui.main.model.CollectionCountGetModel;
import com.wu.jxzn.ui.main.model.CollectionCountSetModel;
import com.wu.jxzn.ui.main.model.HeadpicGetModel;
import com.wu.jxzn.ui.main.model.HotBrandimgAreaGetmModel;
import com.wu.jxzn.ui.main.model.HttpGetModel;
import com.wu.jxzn.ui.main.model.UserEnterinfoGetModel;
import com.wu.jxzn.ui.main.model.UserEnterinfoSetModel;
import com.wu.jxzn.ui.main.ui.model.BindEmailSetModel;
import com.wu.jxzn.ui.main.ui.model.BrandGetModel;
import com.wu.jxzn.ui.main.ui.model.CertificationApplySetModel;
import com.wu.jxzn.ui.main.ui.model.CertificationUrl;
import com.wu.jxzn.ui.main.ui.model.ClassificationGetModel;
import com.wu.jxzn.ui.main.ui.model.ClassificationTwoGetModel;
import com.wu.jxzn.ui.main.ui.model.ClassificationTwoSetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListDeleSetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListGetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionListSetModel;
import com.wu.jxzn.ui.main.ui.model.CollectionSetModel;
import com.wu.jxzn.ui.main.ui.model.ContractGetModel;
import com.wu.jxzn.ui.main.ui.model.ContractSetModel;
import com.wu.jxzn.ui.main.ui.model.HotWordsGetModel;
import com.wu.jxzn.ui.main.ui.model.MainClassificationGetModel;
import com.wu.jxzn.ui.main.ui.model.NumberClicksSetModel;
import com.wu.jxzn.ui.main.ui.model.ProductDetailsGetModel;
import com.wu.jxzn.ui.main.ui.model.ProductDetailsSetModel;
import com.wu.jxzn.ui.main.ui.model.PurchaseOrderDetailsGetModel;
import com.wu.jxzn.ui.main.ui.model.PurchaseOrderDetailsSetModel;
import com.wu.jxzn.ui.main.ui.model.RecommendedClassificationGetModel;
import com.wu.jxzn.ui.main.ui.model.ScreenGetModel;
import com.wu.jxzn.ui.main.ui.model.ScreenSetModel;
import com.wu.jxzn.ui.main.ui.model.SearchResultSetModel;
import com.wu.jxzn.ui.main.ui.model.SearchSetModel;
import com.wu.jxzn.ui.main.ui.model.SuggestionFeedbackGetModel;
import com.wu.jxzn.ui.main.ui.model.SuggestionFeedbackSetModel;
import com.wu.jxzn.ui.main.ui.model.SupplierApplyGetModel;
import com.wu.jxzn.ui.main.ui.model.SupplierApplySetModel;
import com.wu.jxzn.ui.main.ui.model.VersionUpdateGetModel;
import com.wu.jxzn.ui.main.ui.model.WeininTuijianSetModle;
import com.wu.jxzn.ui.session.model.ChatRecordGetModel;
import com.wu.jxzn.ui.session.model.ConversationCurrmessImsModel;
import com.wu.jxzn.ui.session.model.ConversationProductGetModel;
import com.wu.jxzn.ui.session.model.ConversationProductSetModel;
import com.wu.jxzn.ui.session.model.FileGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionGetModel;
import com.wu.jxzn.ui.session.model.InitiateSessionSetModel;
import com.wu.jxzn.ui.session.model.SendMessageSetModel;
import com.wu.jxzn.ui.session.model.SessionListDeleteSetModel;
import com.wu.jxzn.ui.session.model.SessionNewsGetModel;
import com.wu.jxzn.ui.session.model.SessionNewsSetModel;
import com.wu.jxzn.ui.start.model.LaunchPageGetModel;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 　　* @Description: 服务接口
 * 　　*
 */
public interface SyncServerService {


    /**
     * 获取验证码
     */
    @POST("/ashx/user/userGetTeleCode.ashx")
    Observable<Response<VerificationGetModel>> getVerifcation(@Body VerificationSetModel model);

    /**
     * 验证码登录
     */
    @POST("/ashx/user/userTeleLoing.ashx")
    Observable<Response<VerificationLoginGetModel>> getuserTeleLoing(@Body VerificationLoginSetModel model);

    /**
     * 邮箱登录
     */
    @POST("/ashx/user/userEmailLogin.ashx")
    Observable<Response<VerificationLoginGetModel>> getEmailLoginSetModel(@Body VerificationEmailLoginSetModel model);


    /**
     * 热搜词汇
     */
    @POST("/ashx/search/hotKeyword_Ad.ashx")
    Observable<Response<List<HotWordsGetModel>>> gethotKeyword_Ad();

    /**
     * 用户注册
     */
    @POST("/ashx/user/userReg.ashx")
    Observable<Response<VerificationGetModel>> getuserReg(@Body VerificationRegSetModel model);

    /**
     * 重置密码
     */
    @POST("/ashx/user/findpwd.ashx")
    Observable<Response<List<ChangePasswordGetModel>>> getfindpwd(@Body ChangePasswordSetModel model);

    /**
     * 保存热搜记录
     */
    @POST("/ashx/search/saveSearchKey.ashx")
    Observable<Response<VerificationGetModel>> getsaveSearchKey(@Body SearchSetModel model);

    /**
     * 获取所有产品一级分类
     */
    @POST("/ashx/proclass/ReturnTopproClass.ashx")
    Observable<Response<List<ClassificationGetModel>>> getReturnTopproClass();

    /**
     * 获取用户收藏统计
     */
    @POST("/ashx/Collection/userCollectionCount.ashx")
    Observable<Response<CollectionCountGetModel>> getuserCollectionCount(@Body CollectionCountSetModel model);


    /**
     * 绑定邮箱
     */
    @POST("/ashx/user/bindinguserEmail.ashx")
    Observable<Response<VerificationGetModel>> getbindinguserEmail(@Body BindEmailSetModel model);



    /**
     * 获取首页轮播
     */
    @POST("/ashx/index/indexBanner.ashx")
    Observable<Response<List<BannerModel>>> getindexBanner(@Body BannerSetModel model);


    /**
     * 获取商家公告
     */
    @POST("/ashx/index/newCaitouGonggao.ashx")
    Observable<Response<List<CaitouGonggaoGetModel>>> getnewCaitouGonggao();


    /**
     * 首页推荐列表
     */
    @POST("/ashx/index/IndexTuijianClass.ashx")
    Observable<Response<List<RecommendedClassificationGetModel>>> getIndexTuijianClass();

    /**
     * 推荐分类信息列表
     */
    @POST("/ashx/index/WeininTuijian.ashx")
    Observable<Response<List<MainClassificationGetModel>>> getWeininTuijian(@Body WeininTuijianSetModle model);



    /**
     * 上传头像
     */
    @Multipart
    @POST("/ashx/user/savaUserHeadPic.ashx")
    Observable<Response<HeadpicGetModel>> getuploadFiles(@Part MultipartBody.Part files,
                                                         @Query("pongoUserID") Integer pongoUserid);


    /**
     * 获取所有品牌
     */
    @POST("/ashx/brand/allbrand.ashx")
    Observable<Response<List<BrandGetModel>>> getallbrand();


    /**
     * 首页热门品
     */
    @POST("/ashx/index/hotbrandimgArea.ashx")
    Observable <Response<List<HotBrandimgAreaGetmModel>>> gethotbrandimgArea();

    /**
     * 热销商品
     */
    @POST("/ashx/index/X_rexiaoshangpin.ashx")
    Observable <Response<List<MainClassificationGetModel>>> getRexiaoshangpin(@Body WeininTuijianSetModle model);

    /**
     * 个人中心获取页面信息
     */
    @POST("/ashx/user/getUserEnterinfo.ashx")
    Observable <Response<UserEnterinfoGetModel>> getUserEnterinfo(@Body UserEnterinfoSetModel model);

    /**
     * 保存用户反馈
     */
    @POST("/ashx/user/saveYijianFanKui.ashx")
    Observable <Response<SuggestionFeedbackGetModel>> getSuggestionFeedback(@Body SuggestionFeedbackSetModel model);

    /**
     * 产品详情
     */
    @POST("/ashx/products/proDetial.ashx")
    Observable <Response<ProductDetailsGetModel>> getproDetial(@Body ProductDetailsSetModel model);

    /**
     * 二级目录
     */
    @POST("/ashx/proclass/erSanProClass.ashx")
    Observable <Response<List<ClassificationTwoGetModel>>> geterSanProClass(@Body ClassificationTwoSetModel model);

    /**
     * 收藏列表
     */
    @POST("/ashx/user/mycollectionpros.ashx")
    Observable <Response<List<CollectionListGetModel>>> getmycollectionpros(@Body CollectionListSetModel model);

    /**
     * 左边筛选项
     */
    @POST("/ashx/products/leftShaiXuandata.ashx")
    Observable <Response<ScreenGetModel>> getleftShaiXuandata(@Body ScreenSetModel model);

    /**
     * 产品列表
     */
    @POST("/ashx/products/loadallProducts.ashx")
    Observable <Response<List<MainClassificationGetModel>>> getloadallProducts(@Body SearchResultSetModel model);

    /**
     * 产品收藏
     */
    @POST("/ashx/user/saveUserCollectionPro.ashx")
    Observable <Response<VerificationGetModel>> getsaveUserCollectionPro(@Body CollectionSetModel model);

    /**
     * 获取供应商申请信息
     */
    @POST("/ashx/user/userSupplierappliInfo.ashx")
    Observable <Response<SupplierApplyGetModel>> getuserSupplierappliInfo(@Body UserEnterinfoSetModel model);

    /**
     * 申请供应商
     */
    @POST("/ashx/user/saveUserSupplierappli.ashx")
    Observable <Response<VerificationGetModel>> getsaveUserSupplierappli(@Body SupplierApplySetModel model);

    /**
     * 天天采购
     */
    @POST("/ashx/user/userpurcontracts.ashx")
    Observable <Response<List<ContractGetModel>>> getUserpurcontracts(@Body ContractSetModel model);

    /**
     * 天天采购详情
     */
    @POST("/ashx/user/purcontractsInfo.ashx")
    Observable <Response<PurchaseOrderDetailsGetModel>> getPurcontractsInfo(@Body PurchaseOrderDetailsSetModel model);

    /**
     * 获取实验室
     */
    @POST("/ashx/LaboratoryInfo/laboratoryInfoList.ashx")
    Observable <Response<List<LaboraoryDatGetModel>>> getlaboratoryInfoList(@Body LaboraoryDatSetModel model);

    /**
     * 获取实验地区信息
     */
    @POST("/ashx/PCityArea/pcityareadataList.ashx")
    Observable <Response<CityRegionGetModel>> gepcityareadataList();

    /**
     * 获取热门城市
     */
    @POST("/ashx/APPhotCity/hotCity.ashx")
    Observable <Response<List<HotCitiesGetModel>>> gehotCity();


    /**
     * 获取更新版本信息
     */
    @POST("/ashx/APPfix/appnewFix.ashx")
    Observable <Response<VersionUpdateGetModel>> getappnewFix();

    /**
     * 发起会话
     */
    @POST("/ashx/chatmessage/saveNewChat.ashx")
    Observable <Response<InitiateSessionGetModel>> getsaveNewChat(@Body InitiateSessionSetModel model);

    /**
     * 发布消息
     */
    @POST("/ashx/chatmessage/userSendMessage.ashx")
    Observable <Response<VerificationGetModel>> getuserSendMessage(@Body SendMessageSetModel model);


    /**
     * 消息列表
     */
    @POST("/ashx/chatmessage/ChatMessageInfo.ashx")
    Observable <Response<List<SessionNewsGetModel>>> getChatMessageInfo(@Body SessionNewsSetModel model);


    /**
     * 获取会话产品
     */
    @POST("/ashx/chatmessage/chatPRoInfo.ashx")
    Observable <Response<ConversationProductGetModel>> getchatPRoInfo(@Body ConversationProductSetModel model);


    /**
     * 会话列表
     */
    @POST("/ashx/chatmessage/userChatList.ashx")
    Observable <Response<List<ChatRecordSetModel>>> getUserChatList(@Body ChatRecordGetModel model);


    /**
     * 发布文件
     */
    @Multipart
    @POST("/ashx/chatmessage/saveMessFiles.ashx")
    Observable<Response<FileGetModel>> getsaveMessFiles(@Part MultipartBody.Part files,
                                                        @Query("pongoUserID") Integer pongoUserid,
                                                        @Query("fileTypename") String fileTypename,
                                                        @Query("filename") String filename,
                                                        @Query("filesite") String filesite);


    /**
     * 发布语音
     */
    @Multipart
    @POST("/ashx/chatmessage/saveMessSounds.ashx")
    Observable<Response<FileGetModel>> getVoice(@Part MultipartBody.Part files,
                                                @Query("pongoUserID") Integer pongoUserid,
                                                @Query("fileTypename") String fileTypename,
                                                @Query("filename") String filename,
                                                @Query("filesite") String filesite);



    /**
     * 上传认证图片
     */
    @Multipart
    @POST("/ashx/user/saveRenZhengImg.ashx")
    Observable<Response<CertificationUrl>> getsaveRenZhengImg(@Part MultipartBody.Part files,
                                                              @Query("pongoUserID") Integer pongoUserid);

    /**
     * 提交申请
     */
    @POST("/ashx/user/saveuserShenQingRenZheng.ashx")
    Observable<Response<VerificationGetModel>> getSaveuserShenQingRenZheng(@Body CertificationApplySetModel model);



    /**
     * 获取开屏图片
     */
    @POST("/ashx/APPimg/appimgurl.ashx")
    Observable<Response<LaunchPageGetModel>> getappimgurl();

    /**
     * 删除用户收藏产品
     */
    @POST("/ashx/user/userDeleCollectionPro.ashx")
    Observable<Response<VerificationGetModel>> getuserDeleCollectionPro(@Body CollectionListDeleSetModel model);

    /**
     * 获取h5
     */
    @POST("/ashx/APPh5/h5url.ashx")
    Observable<Response<HttpGetModel>> geth5url();

    /**
     * 首页广告点击统计
     */
    @POST("/ashx/hittongji/Ad_hit.ashx")
    Observable<Response<VerificationGetModel>> getAd_hit(@Body NumberClicksSetModel model);
    /**
     * 删除会话
     */
    @POST("/ashx/chatmessage/DeleChat.ashx")
    Observable<Response<VerificationGetModel>> getDeleChat(@Body SessionListDeleteSetModel model);

    /**
     * 发布图片
     */
    @Multipart
    @POST("/ashx/chatmessage/saveMesageImg.ashx")
    Observable<Response<ConversationCurrmessImsModel>> getsaveMesageImg(@Part MultipartBody.Part files,
                                                                        @Query("pongoUserID") Integer pongoUserid);

}
