package com.bravofen.sh.app.net;

import android.util.ArrayMap;

import io.reactivex.Observable;

import com.bravofen.sh.app.module.car_manager.bean.CarBean;
import com.bravofen.sh.app.module.car_manager.bean.UploadBean;
import com.bravofen.sh.app.module.electronic_invoice.bean.ElectronicInvoiceBean;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceDetailBean;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceHistoryBean;
import com.bravofen.sh.app.module.electronic_invoice.bean.InvoiceOrderTradeBean;
import com.bravofen.sh.app.module.home.bean.BannerBean;
import com.bravofen.sh.app.module.home.bean.CarParkBean;
import com.bravofen.sh.app.module.home.bean.HomeRecommendParkBean;
import com.bravofen.sh.app.module.home.bean.MineBean;
import com.bravofen.sh.app.module.login.bean.LoginResultBean;
import com.bravofen.sh.app.module.login.bean.ResultBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBInvoiceResultBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBOrderDetailBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBParkBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBProductBean;
import com.bravofen.sh.app.module.long_borrow.bean.LBUserTypeBean;
import com.bravofen.sh.app.module.my_order.bean.AliResultBean;
import com.bravofen.sh.app.module.my_order.bean.MyOrderBean;
import com.bravofen.sh.app.module.my_order.bean.MyOrderDetailBean;
import com.bravofen.sh.app.module.my_order.bean.WechatResultBean;
import com.bravofen.sh.app.module.park_detail.bean.ParkDetailBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * @Description: API使用Retrofit获取json
 */
public interface RetrofitApi {

    /**
     * @param map
     * @description 关联车辆
     */
    @GET("app/v1/bindCarToCarOwner.html")
    Observable<ResultBean> bindCarToCarOwner(@QueryMap ArrayMap<String, String> map);

    /**
     * @param map
     * @description 解除关联车辆
     */
    @GET("app/v1/unBindCarToCarOwner.html")
    Observable<ResultBean> unBindCarToCarOwner(@QueryMap ArrayMap<String, String> map);


    /**
     * @param map
     * @description 获取轮播图片
     */
    @GET("app/v1/normal/sendPicsPath.html")
    Observable<BannerBean> sendPicsPath(@QueryMap ArrayMap<String, String> map);

    /**
     * @param token
     * @description 获取个人信息
     */
    @FormUrlEncoded
    @POST("app/v1/user/info.html")
    Observable<MineBean> getPersonalInfo(@Field("token") String token);

    /**
     * @description 获取验证码
     */
    @GET("app/v1/sendOldValidateCode.html")
    Observable<ResultBean> getValidateCode(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 验证码登陆
     */
    @GET("app/v1/loginByValidateCode.html")
    Observable<LoginResultBean> loginByValidateCode(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 登陆
     */
    @FormUrlEncoded
    @POST("app/v1/login.html")
    Observable<LoginResultBean> login(@FieldMap ArrayMap<String, String> map);

    /**
     * @description 注册
     */
    @FormUrlEncoded
    @POST("app/v1/register.html")
    Observable<LoginResultBean> register(@FieldMap ArrayMap<String, String> map);

    /**
     * @description 找回密码
     */
    @FormUrlEncoded
    @POST("app/v1/findPassword.html")
    Observable<LoginResultBean> findPassword(@FieldMap ArrayMap<String, String> map);

    /**
     * @description 更新个人信息
     */
    @PUT("app/v1/user/update.html")
    Observable<MineBean> updatePersonalInfo(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 车场未支付明细
     */
    @GET("app/v1/normal/listCarOrder.html")
    Observable<MyOrderBean> listCarOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 停车详情
     */
    @GET("app/v1/normal/detailOutOrder.html")
    Observable<MyOrderDetailBean> detailOutOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 支付宝预下单
     */
    @GET("app/v1/order/ailpay/app.html")
    Observable<AliResultBean> payByAli(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 微信预下单
     */
    @GET("app/v1/order/wxPay/native.html")
    Observable<WechatResultBean> payByWechat(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 首页推荐车场
     */
    @GET("app/v1/park/recommend.html")
    Observable<HomeRecommendParkBean> getRecommend(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 车场详情
     */
    @GET("app/v1/normal/carPark.html")
    Observable<ParkDetailBean> getParkDetail(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 获取车辆列表
     */
    @GET("app/v1/findCarByOwnerId.html")
    Observable<CarBean> findCarByOwnerId(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 查询入场订单
     */
    @GET("app/v1/main/order/findByInOrder.html")
    Observable<ResultBean> findByInOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 可开票列表
     */
    @POST("app/v1/normal/ableInvoiceOrder.html")
    Observable<ElectronicInvoiceBean> ableInvoiceOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 已开票列表
     */
    @POST("app/v1/normal/alreadyInvoiceOrder.html")
    Observable<InvoiceHistoryBean> alreadyInvoiceOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 已开票详情
     */
    @POST("app/v1/normal/InvoiceOrderDetails.html")
    Observable<InvoiceDetailBean> getInvoiceDetail(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 开票
     */
    @POST("app/v1/normal/addInvoiceOrder.html")
    Observable<ResultBean> addInvoiceOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 开票详情
     */
    @POST("app/v1/normal/InvoiceOrderTradeDetails.html")
    Observable<InvoiceOrderTradeBean> getInvoiceOrderTradeDetails(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);


    /**
     * @description 获取距离
     */
    @GET("app/v1/getDistance.html")
    Observable<CarParkBean> getDistanceCarPark(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 获取车牌详情（车主的车辆列表，每辆车带其详情）
     */
    @GET("app/v1/findCarByOwnerId.html")
    Observable<CarBean> getCarInfoDetail(@QueryMap ArrayMap<String, String> map);

    /**
     * 上传文件自定义接口
     **/
    @Multipart
    @POST("app/v1/normal/saveDrivingPicture.html")
    Observable<UploadBean> uploadFile(
            @PartMap Map<String, RequestBody> maps,
            @Part MultipartBody.Part file);

    /**
     * @description 长租车场
     */
    @GET("app/v1/normal/carParkList.html")
    Observable<LBParkBean> carParkList(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车用户类型
     */
    @POST("app/v1/normal/monthUserType.html")
    Observable<LBUserTypeBean> monthUserType(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车产品
     */
    @POST("app/v1/normal/monthCard.html")
    Observable<LBProductBean> monthCard(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车取消
     */
    @POST("app/v1/normal/monthlyCardCancel.html")
    Observable<ResultBean> cancelMonth(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车订单
     */
    @POST("app/v1/normal/queryMonthApply.html")
    Observable<LBOrderBean> queryMonthApply(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车订单详情
     */
    @POST("app/v1/normal/queryMonthApplyDetails.html")
    Observable<LBOrderDetailBean> queryMonthApplyDetails(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车申请
     */
    @POST("app/v1/normal/insertMonthApply.html")
    Observable<ResultBean> insertMonthApply(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车开票列表
     */
    @POST("app/v1/order/monthReadyInvoiceOrder.html")
    Observable<LBInvoiceResultBean> monthReadyInvoiceOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车纸质版开票上传
     */
    @Multipart
    @POST("app/v1/normal/monthPaperPicture.html")
    Observable<UploadBean> monthPaperPicture(@PartMap Map<String, RequestBody> maps, @Part MultipartBody.Part file);

}
