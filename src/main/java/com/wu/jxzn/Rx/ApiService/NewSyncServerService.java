package com.wu.jxzn.Rx.ApiService;

import com.wu.jxzn.Rx.Response;
import com.wu.jxzn.Rx.ResponseList;
import com.wu.jxzn.ui.engineer.model.DiyListSetModel;
import com.wu.jxzn.ui.engineer.model.EduinfoSetModel;
import com.wu.jxzn.ui.engineer.model.EngineerInformationInfoModel;
import com.wu.jxzn.ui.engineer.model.EngineerInformationSetModel;
import com.wu.jxzn.ui.engineer.model.EngineerListItemBean;
import com.wu.jxzn.ui.engineer.model.EngineerListSetModel;
import com.wu.jxzn.ui.engineer.model.ExperienceSetModel;
import com.wu.jxzn.ui.engineer.model.HonorSetModel;
import com.wu.jxzn.ui.engineer.model.KillerDiySetModel;
import com.wu.jxzn.ui.engineer.model.ServiceAreaDoesBestGetModel;
import com.wu.jxzn.ui.engineer.model.ShareSetModel;
import com.wu.jxzn.ui.engineer.model.WhetherAuthenticationModel;
import com.wu.jxzn.ui.laboratory.model.ChatLabModel;
import com.wu.jxzn.ui.laboratory.model.InstrumentGetModel;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfo;
import com.wu.jxzn.ui.laboratory.model.LaboratoryGetInfoList;
import com.wu.jxzn.ui.laboratory.model.LaboratorySearchModel;
import com.wu.jxzn.ui.laboratory.model.ProjectIdentificationModel;
import com.wu.jxzn.ui.main.model.DictionaryDataGetModel;
import com.wu.jxzn.ui.main.model.NewsModel;
import com.wu.jxzn.ui.main.model.OrderSetModel;
import com.wu.jxzn.ui.main.model.UserInformationModel;
import com.wu.jxzn.ui.main.ui.model.DynamicGetModel;
import com.wu.jxzn.ui.main.ui.model.LaboratoryAccreditationSetModel;
import com.wu.jxzn.ui.supplydemand.model.DemandSetModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The second API, served at the http_new_base_url setting. RxNewHttp sends the signed-in user in
 * the userID header of every call; calls that name a user besides send it as a parameter.
 */
public interface NewSyncServerService {

    /** 收藏/取消收藏实验室: isFocus 1 adds, 0 cancels */
    @POST("/api/new/focus/laboratory")
    Observable<Response<String>> GetAddOrCancelFocus(@Query("isFocus") Integer isFocus, @Query("objectId") String objectId,
                                                     @Query("userId") String userId);

    /** 关注/取消关注: isFocus 1 adds, 0 cancels; fromSite names the kind of object (2 engineer, 3 article, 5 supply) */
    @POST("/api/new/focus/toggle")
    Observable<Response<String>> GetAddOrCancelFocusEng(@Query("isFocus") Integer isFocus, @Query("objectId") String objectId,
                                                        @Query("userId") String userId, @Query("fromSite") Integer fromSite);

    /** 文章列表 of one topic */
    @GET("/api/new/article/list")
    Observable<Response<ResponseList<List<DiyListSetModel>>>> GetArticleList(@Query("topicId") Integer topicId,
                                                                             @Query("pageIndex") Integer pageIndex,
                                                                             @Query("pageSize") Integer pageSize);

    /** 字典数据 of one type */
    @GET("/api/new/dictionary/list")
    Observable<Response<List<DictionaryDataGetModel>>> GetDictionariesList(@Query("type") Integer type);

    /** 工程师列表, filtered by the service areas in the body */
    @POST("/api/new/engineer/list")
    Observable<Response<EngineerListSetModel>> GetEngineerList(@Body List<ServiceAreaDoesBestGetModel> areData,
                                                               @Query("pageIndex") Integer pageIndex,
                                                               @Query("pageSize") Integer pageSize);

    /** 关注的工程师 */
    @POST("/api/new/engineer/focus/list")
    Observable<Response<EngineerListSetModel>> GetFocusEngineerList(@Body List<ServiceAreaDoesBestGetModel> areData,
                                                                    @Query("pageIndex") Integer pageIndex,
                                                                    @Query("pageSize") Integer pageSize);

    /** 收藏的实验室 */
    @GET("/api/new/laboratory/focus/list")
    Observable<Response<ResponseList<List<LaboratoryGetInfoList>>>> GetFocusLaboratoryList(@Query("pageIndex") Integer pageIndex,
                                                                                           @Query("pageSize") Integer pageSize);

    /** 关注的供需 */
    @GET("/api/new/supply/focus/list")
    Observable<Response<ResponseList<List<DemandSetModel>>>> GetFocusSupplyList(@Query("pageIndex") Integer pageIndex,
                                                                                @Query("pageSize") Integer pageSize);

    /** 个人主页背景图 */
    @GET("/api/new/homepage/info")
    Observable<Response<String>> GetHomepageInfo();

    /** 仪器列表 of one service */
    @GET("/api/new/instrument/list")
    Observable<Response<List<InstrumentGetModel>>> GetInstrumentList(@Query("serviceId") Integer serviceId);

    /** 实验室及其用户 */
    @GET("/api/new/laboratory/user")
    Observable<Response<ChatLabModel>> GetLaboratoryAnduserInfo(@Query("id") Integer id);

    /** 实验室列表, filtered by the project names in the body and a city */
    @POST("/api/new/laboratory/list")
    Observable<Response<List<LaboratoryGetInfoList>>> GetLaboratoryList(@Body List<String> projects, @Query("city") String city);

    /** 实验室服务项目 */
    @GET("/api/new/laboratory/service/info")
    Observable<Response<List<ProjectIdentificationModel>>> GetLaboratoryServiceInfo(@Query("id") Integer id);

    /** 实验室服务项目名称 */
    @GET("/api/new/laboratory/service/list")
    Observable<Response<List<String>>> GetLaboratoryServiceList();

    /** 我的文章 */
    @GET("/api/new/article/mine")
    Observable<Response<ResponseList<List<DiyListSetModel>>>> GetMyArticleList(@Query("pageIndex") Integer pageIndex,
                                                                               @Query("pageSize") Integer pageSize);

    /** 关注的文章 */
    @GET("/api/new/article/focus/list")
    Observable<Response<ResponseList<List<DiyListSetModel>>>> GetMyFocusArticleList(@Query("pageIndex") Integer pageIndex,
                                                                                    @Query("pageSize") Integer pageSize);

    /** 订单列表 of one status (0 all) */
    @GET("/api/new/order/list")
    Observable<Response<ResponseList<List<OrderSetModel>>>> GetOrderInfoList(@Query("status") Integer status,
                                                                             @Query("pageIndex") Integer pageIndex,
                                                                             @Query("pageSize") Integer pageSize);

    /** 保存实验室检测项目 */
    @POST("/api/new/laboratory/user/save")
    Observable<Response<String>> GetSaveLabuserInfo(@Body List<ProjectIdentificationModel> projects);

    /** 服务领域字典 */
    @GET("/api/new/dictionary/service")
    Observable<Response<List<ServiceAreaDoesBestGetModel>>> GetServiceDictionaries();

    /** 首页推荐文章 */
    @GET("/api/new/article/top")
    Observable<Response<List<DiyListSetModel>>> GetTopArticleList();

    /** 首页推荐供需 */
    @GET("/api/new/supply/top")
    Observable<Response<List<DemandSetModel>>> GetTopSupplyList();

    /** 我的信息 */
    @GET("/api/new/user/info")
    Observable<Response<UserInformationModel>> getGetMyInfo();

    /** 供需详情 */
    @GET("/api/new/supply/info")
    Observable<Response<DemandSetModel>> getGetSupplyInfo(@Query("id") Integer id);

    /** 实验室认证申请 */
    @POST("/api/new/laboratory/auth")
    Observable<Response<String>> getInsertLaboratoryAuthInfo(@Body LaboratoryAccreditationSetModel model);

    /** 记录启动 */
    @POST("/api/new/start")
    Observable<Response<String>> getInsertStartInfo(@Query("type") Integer type);

    /** 工程师认证状态 */
    @GET("/api/new/auth/engineer")
    Observable<Response<WhetherAuthenticationModel>> getIsAuthentication();

    /** 实验室认证状态 */
    @GET("/api/new/auth/laboratory")
    Observable<Response<WhetherAuthenticationModel>> getIsLaboratoryAuthInfo();

    /** 实名认证状态 */
    @GET("/api/new/auth/realname")
    Observable<Response<WhetherAuthenticationModel>> getIsRealnameAuthentication();

    /** 实验室详情 */
    @GET("/api/new/laboratory/info")
    Observable<Response<LaboratoryGetInfo>> getLaboratoryInfo(@Query("id") Integer id);

    /** 我的文章统计 */
    @GET("/api/new/article/mine/sum")
    Observable<Response<DynamicGetModel>> getMyArticleSumInfo();

    /** 发布文章 */
    @POST("/api/new/article/publish")
    Observable<Response<String>> getPublishArticle(@Body KillerDiySetModel model);

    /** 发布供需 */
    @POST("/api/new/supply/publish")
    Observable<Response<String>> getPublishSupply(@Body DemandSetModel model);

    /** 工程师详情 */
    @GET("/api/new/engineer/info")
    Observable<Response<EngineerInformationInfoModel>> getSaveEngineer(@Query("userId") String userId);

    /** 保存教育经历 */
    @POST("/api/new/engineer/edu/save")
    Observable<Response<String>> getSaveEngineerEdu(@Body List<EduinfoSetModel> models);

    /** 保存工作经历 */
    @POST("/api/new/engineer/experience/save")
    Observable<Response<String>> getSaveEngineerExperience(@Body List<ExperienceSetModel> models);

    /** 保存获得荣誉 */
    @POST("/api/new/engineer/honor/save")
    Observable<Response<String>> getSaveEngineerHonor(@Body List<HonorSetModel> models);

    /** 搜索聊天记录 */
    @GET("/api/new/chat/search")
    Observable<Response<ResponseList<List<NewsModel>>>> getSearchChatMessageList(@Query("keyword") String keyword,
                                                                                 @Query("pageIndex") Integer pageIndex,
                                                                                 @Query("pageSize") Integer pageSize);

    /** 搜索实验室, filtered by the project names in the body */
    @POST("/api/new/laboratory/search")
    Observable<Response<LaboratorySearchModel>> getSearchLaboratoryList(@Query("keyword") String keyword,
                                                                        @Body List<String> projects,
                                                                        @Query("pageIndex") Integer pageIndex,
                                                                        @Query("pageSize") Integer pageSize);

    /** 搜索供需 of one type */
    @GET("/api/new/supply/search")
    Observable<Response<ResponseList<List<DemandSetModel>>>> getSearchSupplyList(@Query("type") Integer type,
                                                                                 @Query("keyword") String keyword,
                                                                                 @Query("pageIndex") Integer pageIndex,
                                                                                 @Query("pageSize") Integer pageSize);

    /** 分享信息 of one object */
    @GET("/api/new/share/info")
    Observable<Response<ShareSetModel>> getShareInfo(@Query("id") String id, @Query("type") Integer type);

    /** 供需列表: type 1 supply, 2 demand */
    @GET("/api/new/supply/list")
    Observable<Response<ResponseList<List<DemandSetModel>>>> getSupplyList(@Query("type") Integer type,
                                                                           @Query("pageIndex") Integer pageIndex,
                                                                           @Query("pageSize") Integer pageSize);

    /** 修改工作经历 */
    @POST("/api/new/engineer/experience/update")
    Observable<Response<String>> getUpdateExperienceInfo(@Body ExperienceSetModel model);

    /** 工程师认证申请 */
    @POST("/api/new/engineer/apply")
    Observable<Response<String>> getUserEnterinfo(@Body EngineerInformationSetModel model);

    /** 删除教育经历 */
    @POST("/api/new/engineer/edu/delete")
    Observable<Response<String>> getdeleteEduInfo(@Query("id") Integer id);

    /** 删除工作经历 */
    @POST("/api/new/engineer/experience/delete")
    Observable<Response<String>> getdeleteExperienceInfo(@Query("id") Integer id);

    /** 删除获得荣誉 */
    @POST("/api/new/engineer/honor/delete")
    Observable<Response<String>> getdeleteHonorInfo(@Query("id") Integer id);

    /** 修改工程师基本信息 */
    @POST("/api/new/engineer/base/update")
    Observable<Response<String>> getupadateEngineerBaseInfo(@Body EngineerListItemBean model);

    /** 修改工程师服务领域: the chosen areas as JSON */
    @POST("/api/new/engineer/service/update")
    Observable<Response<String>> getupadateEngineerBaseInfo(@Query("service") String service);

    /** 修改教育经历 */
    @POST("/api/new/engineer/edu/update")
    Observable<Response<String>> getupdateEduInfo(@Body EduinfoSetModel model);

    /** 修改获得荣誉 */
    @POST("/api/new/engineer/honor/update")
    Observable<Response<String>> getupdateHonorInfor(@Body HonorSetModel model);

    /** 设置个人主页背景图 */
    @POST("/api/new/homepage/set")
    Observable<Response<String>> setHomepageInfo(@Query("picUrl") String picUrl);
}
