package com.bravofen.sh.app.net;

import android.util.ArrayMap;

import c.a.l;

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

import e.d0;
import e.i0;
import e.k0;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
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
    l<ResultBean> bindCarToCarOwner(@QueryMap ArrayMap<String, String> map);

    /**
     * @param map
     * @description 解除关联车辆
     */
    @GET("app/v1/unBindCarToCarOwner.html")
    l<ResultBean> unBindCarToCarOwner(@QueryMap ArrayMap<String, String> map);


    /**
     * @param map
     * @description 获取轮播图片
     */
    @GET("app/v1/normal/sendPicsPath.html")
    l<BannerBean> sendPicsPath(@QueryMap ArrayMap<String, String> map);

    /**
     * @param token
     * @description 获取个人信息
     */
    @FormUrlEncoded
    @POST("app/v1/user/info.html")
    l<MineBean> getPersonalInfo(@Field("token") String token);

    /**
     * @description 获取验证码
     */
    @GET("app/v1/sendOldValidateCode.html")
    l<ResultBean> getValidateCode(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 验证码登陆
     */
    @GET("app/v1/loginByValidateCode.html")
    l<LoginResultBean> loginByValidateCode(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 登陆
     */
    @GET("app/v1/login.html")
    l<LoginResultBean> login(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 注册
     */
    @GET("app/v1/register.html")
    l<LoginResultBean> register(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 找回密码
     */
    @GET("app/v1/findPassword.html")
    l<LoginResultBean> findPassword(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 更新个人信息
     */
    @PUT("app/v1/user/update.html")
    l<MineBean> updatePersonalInfo(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 车场未支付明细
     */
    @GET("app/v1/normal/listCarOrder.html")
    l<MyOrderBean> listCarOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 停车详情
     */
    @GET("app/v1/normal/detailOutOrder.html")
    l<MyOrderDetailBean> detailOutOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 支付宝预下单
     */
    @GET("app/v1/order/ailpay/app.html")
    l<AliResultBean> payByAli(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 微信预下单
     */
    @GET("app/v1/order/wxPay/native.html")
    l<WechatResultBean> payByWechat(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 首页推荐车场
     */
    @GET("app/v1/park/recommend.html")
    l<HomeRecommendParkBean> getRecommend(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 车场详情
     */
    @GET("app/v1/normal/carPark.html")
    l<ParkDetailBean> getParkDetail(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 获取车辆列表
     */
    @GET("app/v1/findCarByOwnerId.html")
    l<CarBean> findCarByOwnerId(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 查询入场订单
     */
    @GET("app/v1/main/order/findByInOrder.html")
    l<ResultBean> findByInOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 可开票列表
     */
    @POST("app/v1/normal/ableInvoiceOrder.html")
    l<ElectronicInvoiceBean> ableInvoiceOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 已开票列表
     */
    @POST("app/v1/normal/alreadyInvoiceOrder.html")
    l<InvoiceHistoryBean> alreadyInvoiceOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 已开票详情
     */
    @POST("app/v1/normal/InvoiceOrderDetails.html")
    l<InvoiceDetailBean> getInvoiceDetail(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 开票
     */
    @POST("app/v1/normal/addInvoiceOrder.html")
    l<ResultBean> addInvoiceOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 开票详情
     */
    @POST("app/v1/normal/InvoiceOrderTradeDetails.html")
    l<InvoiceOrderTradeBean> getInvoiceOrderTradeDetails(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 下载文件
     */
    @Streaming
    @GET
    Call<k0> downloadFile(@Url String fileUrl);


    /**
     * @description 获取距离
     */
    @GET("app/v1/getDistance.html")
    l<CarParkBean> getDistanceCarPark(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 获取车牌详情
     */
    @GET("")
    l<ResultBean> getCarInfoDetail(@QueryMap ArrayMap<String, String> map);

    /**
     * 上传文件自定义接口
     **/
    @Multipart
    @POST("app/v1/normal/saveDrivingPicture.html")
    l<UploadBean> uploadFile(
            @PartMap Map<String, i0> maps,
            @Part d0.b_2 file);

    /**
     * @description 长租车场
     */
    @GET("app/v1/normal/carParkList.html")
    l<LBParkBean> carParkList(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车用户类型
     */
    @POST("app/v1/normal/monthUserType.html")
    l<LBUserTypeBean> monthUserType(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车产品
     */
    @POST("app/v1/normal/monthCard.html")
    l<LBProductBean> monthCard(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车取消
     */
    @POST("app/v1/normal/monthlyCardCancel.html")
    l<ResultBean> cancelMonth(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车订单
     */
    @POST("app/v1/normal/queryMonthApply.html")
    l<LBOrderBean> queryMonthApply(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车订单详情
     */
    @POST("app/v1/normal/queryMonthApplyDetails.html")
    l<LBOrderDetailBean> queryMonthApplyDetails(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车申请
     */
    @POST("app/v1/normal/insertMonthApply.html")
    l<ResultBean> insertMonthApply(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车开票列表
     */
    @POST("app/v1/order/monthReadyInvoiceOrder.html")
    l<LBInvoiceResultBean> monthReadyInvoiceOrder(@QueryMap ArrayMap<String, String> map);

    /**
     * @description 长租车纸质版开票上传
     */
    @Multipart
    @POST("app/v1/normal/monthPaperPicture.html")
    l<UploadBean> monthPaperPicture(@PartMap Map<String, i0> maps, @Part d0.b_2 file);

}
