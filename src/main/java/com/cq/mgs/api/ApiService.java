package com.cq.mgs.api;

import com.cq.mgs.entity.DataEntity;
import com.cq.mgs.entity.address.ProvinceAreaEntity;
import com.cq.mgs.entity.address.UserAddressEntity;
import com.cq.mgs.entity.aftersale.AfterSaleInfoEntity;
import com.cq.mgs.entity.easyLive.DesignDetailInfo;
import com.cq.mgs.entity.easyLive.DesignInfo;
import com.cq.mgs.entity.easyLive.KeyWordModel;
import com.cq.mgs.entity.easyLive.UnitInfo;
import com.cq.mgs.entity.feedback.FeedBackTypeEntity;
import com.cq.mgs.entity.flashSale.RushInfoEntity;
import com.cq.mgs.entity.flashSale.RushItemInfo;
import com.cq.mgs.entity.geticon.HomeMenuItem;
import com.cq.mgs.entity.goods.BoatEntityInfo;
import com.cq.mgs.entity.goods.BoatInfo;
import com.cq.mgs.entity.goods.ShipData;
import com.cq.mgs.entity.homepage.BannerEntity;
import com.cq.mgs.entity.homepage.CartComputeResultEntity;
import com.cq.mgs.entity.homepage.CartProductItemEntity;
import com.cq.mgs.entity.homepage.CategoryItem;
import com.cq.mgs.entity.homepage.IndexAdEntity;
import com.cq.mgs.entity.homepage.MooringAreaEntity;
import com.cq.mgs.entity.homepage.UserInfoEntity;
import com.cq.mgs.entity.invoice.DefaultInvoiceEntity;
import com.cq.mgs.entity.invoice.InvoiceEntity;
import com.cq.mgs.entity.lottery.LotteryData;
import com.cq.mgs.entity.mall.CouponReveiveCategoryEntity;
import com.cq.mgs.entity.membercode.QrCodeEntity;
import com.cq.mgs.entity.my.CouponCollectionBuyEntity;
import com.cq.mgs.entity.my.CouponComputeEntity;
import com.cq.mgs.entity.my.CouponHeadInfo;
import com.cq.mgs.entity.my.OrderAgentInfo;
import com.cq.mgs.entity.my.OrderAgentUserInfo;
import com.cq.mgs.entity.my.OrderOfferInfo;
import com.cq.mgs.entity.my.PackageInfo;
import com.cq.mgs.entity.my.PointComputeEntity;
import com.cq.mgs.entity.my.PriceEntity;
import com.cq.mgs.entity.my.ProductInfoEntity;
import com.cq.mgs.entity.my.SMSCodeEntity;
import com.cq.mgs.entity.my.SignEntity;
import com.cq.mgs.entity.order.CustomReceiveInfoEntity;
import com.cq.mgs.entity.order.Order;
import com.cq.mgs.entity.order.OrderCreatedEntity;
import com.cq.mgs.entity.order.OrderSupplyEntity;
import com.cq.mgs.entity.order.PayDoEntity;
import com.cq.mgs.entity.order.PayWayEntity;
import com.cq.mgs.entity.order.PlaceOrderEntity;
import com.cq.mgs.entity.order.TakeTimeArrayEntity;
import com.cq.mgs.entity.orderInfor.LogisticsTrackingInfo;
import com.cq.mgs.entity.orderInfor.OrderExpressEntity;
import com.cq.mgs.entity.orderInfor.ProductRefundBuyTimesBatchInfo;
import com.cq.mgs.entity.pointflow.PointFlowResult;
import com.cq.mgs.entity.points.PointMemberInfo;
import com.cq.mgs.entity.points.PointProductInfoList;
import com.cq.mgs.entity.productdetail.BuyGiveCompuete;
import com.cq.mgs.entity.productdetail.BuyGiveInfo;
import com.cq.mgs.entity.productdetail.BuyLessComputeEntity;
import com.cq.mgs.entity.productdetail.BuyLessInfo;
import com.cq.mgs.entity.productdetail.CommentItemEntity;
import com.cq.mgs.entity.productdetail.CommonProductDetailEntity;
import com.cq.mgs.entity.productdetail.PointBuyNowEntity;
import com.cq.mgs.entity.productdetail.PointProductDetailEntity;
import com.cq.mgs.entity.productdetail.SandProductDetailEntity;
import com.cq.mgs.entity.purchasing.OrderBuyListInfor;
import com.cq.mgs.entity.renovationstore.RenovationStoreEntity;
import com.cq.mgs.entity.renovationstore.RenovationStoreInfo;
import com.cq.mgs.entity.renovationstore.StoreProduct;
import com.cq.mgs.entity.seniorsearch.FilterV2AEntity;
import com.cq.mgs.entity.seniorsearch.KeyWordSearchEntity;
import com.cq.mgs.entity.seniorsearch.MarketSearchWrapperEntity;
import com.cq.mgs.entity.seniorsearch.SandSearchWrapperEntityV2;
import com.cq.mgs.entity.service.WorkerDetailInfo;
import com.cq.mgs.entity.service.WorkerInfo;
import com.cq.mgs.entity.ship.ShipDateImg;
import com.cq.mgs.entity.version.VersionEntity;
import com.cq.mgs.entity.videov3.VideoInfo;
import com.cq.mgs.entity.wechat.WeChatAuthEntity;
import com.cq.mgs.entity.wechat.WeChatUserInfoEntity;

import g.a.a.a.e_2;

import j.b0.a;
import j.b0.h_2;
import j.b0.i_2;
import j.b0.k;
import j.b0.n;
import j.b0.p;
import j.b0.w;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Every call wraps its payload in DataEntity inside e_2, except getWeChatUserInfo and
 * getWeChatAuth, which take a full url and return their entity with no DataEntity around it.
 * Endpoint strings stay exactly as written, even where their spelling differs from the method name
 * (Serach, Reveive, Comirm, Serarch, ProdectDetail, Resigter). The method name carries the
 * readable form and the string is left alone.
 */
public interface ApiService {
    /**
     * The point cart buy-now returns a single PointBuyNowEntity, while Car/BuyNow returns a list
     * of CartProductItemEntity. The two results are not interchangeable.
     */
    @n("PointCar/BuyNow")
    e_2<DataEntity<PointBuyNowEntity>> pointCarBuyNow(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 返回售后信息
     */
    @n("Order/GetOrderRefund")
    e_2<DataEntity<AfterSaleInfoEntity>> getOrderRefund(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 判断商品的库存是否充足
     */
    @n("Car/ExitsStock")
    e_2<DataEntity<String>> carExitsStock(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 删除收藏
     */
    @n("Collect/Del")
    e_2<DataEntity<String>> deleteCollect(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Multipart calls take a header map instead of the single authorization string, so any
     * authorization value has to be put into headerParam by the caller. The file and field content
     * travel as a list of MultipartBody.Part, one part per entry.
     */
    @k
    @n("ShipDate/UploadImg")
    e_2<DataEntity<String>> uploadShipDateImg(@i_2 Map<String, Object> headerParam, @p List<MultipartBody.Part> partList);


    @n("SupplierApply/Add")
    e_2<DataEntity<String>> addSupplierApply(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * ProductInfoEntity is the item type for many product lists here (senior, recommend, collect,
     * browse, column, coupon, buy-less and buy-give). A field change affects every one of them.
     */
    @n("ShopMall/SuperMarketBodySearch")
    e_2<DataEntity<List<ProductInfoEntity>>> searchSuperMarketBody(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Placing an offer order yields only a String payload, unlike Order/CreateOrder, which returns
     * an OrderCreatedEntity.
     */
    @n("OfferOrder/PlaceOrder")
    e_2<DataEntity<String>> placeOfferOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Coupon/Search")
    e_2<DataEntity<LotteryData>> searchCoupon(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/OrderList")
    e_2<DataEntity<List<Order>>> listOrders(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("OrderBuy/Add")
    e_2<DataEntity<String>> addOrderBuy(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Product/SeniorSerach")
    e_2<DataEntity<List<ProductInfoEntity>>> searchProductSenior(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Car/Update")
    e_2<DataEntity<String>> updateCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Points/GetPointFlow")
    e_2<DataEntity<PointFlowResult>> getPointFlow(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Car/Search")
    e_2<DataEntity<List<CartProductItemEntity>>> searchCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Address/Add")
    e_2<DataEntity<String>> addAddress(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("OrderBuy/Complete")
    e_2<DataEntity<String>> completeOrderBuy(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Address/Update")
    e_2<DataEntity<String>> updateAddress(@h_2("authorization") String authorization, @a Map<String, Object> param);



    @n("Product/RecommendSearch")
    e_2<DataEntity<List<ProductInfoEntity>>> searchProductRecommend(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * UnitInfo is shared by worker classify, express list, return types and decoration styles. Its
     * fields must fit each of these lists.
     */
    @n("Worker/GetClassify")
    e_2<DataEntity<List<UnitInfo>>> getWorkerClassify(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Appraise/CancelLikes")
    e_2<DataEntity<String>> cancelAppraiseLikes(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * This is User/ChangePass. changeUserPwd further down calls User/ChangePwd, and the two are
     * separate endpoint strings.
     */
    @n("User/ChangePass")
    e_2<DataEntity<String>> changeUserPass(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("OrderDevice/PlaceOrderResigter")
    e_2<DataEntity<String>> registerDeviceOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * DesignInfo is the payload for designers, star housekeepers and housekeepers alike.
     */
    @n("Design/GetDesigner")
    e_2<DataEntity<List<DesignInfo>>> getDesigners(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Invoice/GetDefault")
    e_2<DataEntity<DefaultInvoiceEntity>> getDefaultInvoice(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("RenovationStore/GetStoreProduct")
    e_2<DataEntity<List<StoreProduct>>> getRenovationStoreProducts(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Like ErrorLog/Add, this takes a header map instead of the authorization string, so whatever
     * headers the request needs are built by the caller into headerParam.
     */
    @n("User/SendCode")
    e_2<DataEntity<SMSCodeEntity>> sendUserCode(@i_2 Map<String, Object> headerParam, @a Map<String, Object> param);


    @n("Order/GetTakeTime")
    e_2<DataEntity<List<TakeTimeArrayEntity>>> getOrderTakeTimes(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("ShipDate/UserSearch")
    e_2<DataEntity<List<ShipData>>> searchShipDateUser(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * KeyWordModel is returned by the shop mall, renovation store and design index keyword calls.
     */
    @n("ShopMall/GetShopMallKeyWord")
    e_2<DataEntity<KeyWordModel>> getShopMallKeyWord(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Small-boat records are added and searched under ShipDate/Add and ShipDate/Search. Large
     * ships use the BigShip endpoints, with BoatInfo and BoatEntityInfo as payloads.
     */
    @n("ShipDate/DeleteBoat")
    e_2<DataEntity<String>> deleteShipDateBoat(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("User/InfoGet")
    e_2<DataEntity<UserInfoEntity>> getUserInfo(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Browse/Del")
    e_2<DataEntity<String>> deleteBrowse(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Design/DecorateCase")
    e_2<DataEntity<List<DesignDetailInfo>>> getDesignDecorateCase(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("BuyLess/GetBuyLessInfo")
    e_2<DataEntity<BuyLessInfo>> getBuyLessInfo(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Banner/Search")
    e_2<DataEntity<List<BannerEntity>>> searchBanner(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Points/GetPointProduct")
    e_2<DataEntity<List<PointProductInfoList>>> getPointProducts(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Worker/GetWorkerDetail")
    e_2<DataEntity<WorkerDetailInfo>> getWorkerDetail(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Collect/BatchAdd")
    e_2<DataEntity<String>> batchAddCollect(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * This list and Sys/GetReturnType are declared as ArrayList, not List, so callers may store
     * the payload in an ArrayList without copying.
     */
    @n("Sys/GetExpress")
    e_2<DataEntity<ArrayList<UnitInfo>>> getExpressList(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 工程商品搜索
     */
    @n("Product/WorkProductSearch")
    e_2<DataEntity<MarketSearchWrapperEntity>> searchWorkProduct(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * OrderPackage/OrderSerarch returns the same Order type as Order/OrderList, declared here as
     * ArrayList.
     */
    @n("OrderPackage/OrderSerarch")
    e_2<DataEntity<ArrayList<Order>>> searchOrderPackage(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/CheckBalance")
    e_2<DataEntity<String>> checkOrderBalance(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("ShipDate/Add")
    e_2<DataEntity<String>> addShipDate(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Sys/GetAd")
    e_2<DataEntity<List<IndexAdEntity>>> getAds(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Coupon/CouponReveive")
    e_2<DataEntity<String>> receiveCoupon(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/OrderDetail")
    e_2<DataEntity<OrderExpressEntity>> getOrderDetail(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("OfferOrder/Change")
    e_2<DataEntity<String>> changeOfferOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Price/Search")
    e_2<DataEntity<ArrayList<PriceEntity>>> searchPrices(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 意见反馈
     */
    @k
    @n("Sys/FeedBack")
    e_2<DataEntity<String>> submitFeedBack(@i_2 Map<String, Object> headerParam, @p List<MultipartBody.Part> partList);


    /**
     * Invoice update and delete return the InvoiceEntity itself, not a status string as most write
     * calls here do.
     */
    @n("Invoice/Update")
    e_2<DataEntity<InvoiceEntity>> updateInvoice(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/PayWay")
    e_2<DataEntity<List<PayWayEntity>>> getOrderPayWays(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("User/Register")
    e_2<DataEntity<String>> registerUser(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("BuyLess/GetProduct")
    e_2<DataEntity<ArrayList<ProductInfoEntity>>> getBuyLessProducts(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Invoice/Del")
    e_2<DataEntity<InvoiceEntity>> deleteInvoice(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * The result type name BuyGiveCompuete is kept as spelled, since entity classes are referenced
     * by that name.
     */
    @n("BuyGive/BuyGiveCompute")
    e_2<DataEntity<BuyGiveCompuete>> computeBuyGive(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * OrderCreatedEntity is also the payload of PointOrder/CreateOrder, Order/CreateOrder and
     * Order/CreateOilOrder. Its fields must suit all four.
     */
    @n("Pay/Merge")
    e_2<DataEntity<OrderCreatedEntity>> mergePay(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Design/GetStarHousekeeper")
    e_2<DataEntity<List<DesignInfo>>> getStarHousekeepers(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Product/RecommendKeywordSearch")
    e_2<DataEntity<KeyWordSearchEntity>> searchRecommendKeyword(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @k
    @n("Video/UploadAudio")
    e_2<DataEntity<String>> uploadVideoAudio(@i_2 Map<String, Object> headerParam, @p List<MultipartBody.Part> partList);


    /**
     * OrderBuy/PayWay is declared twice, here with a List payload and again as
     * getOrderBuyPayWayList with an ArrayList payload. Both reach the same endpoint, so a change
     * to the PayWayEntity shape affects both callers.
     */
    @n("OrderBuy/PayWay")
    e_2<DataEntity<List<PayWayEntity>>> getOrderBuyPayWays(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Appraise/GetCommonList")
    e_2<DataEntity<List<CommentItemEntity>>> getAppraiseCommonList(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * This upload is the only call declared with a raw DataEntity, so callers get no typed payload
     * and must not expect one without changing this signature.
     */
    @k
    @n("User/UpdateUserInfo")
    e_2<DataEntity> updateUserInfo(@i_2 Map<String, Object> headerParam, @p List<MultipartBody.Part> partList);


    /**
     * This path uses the Cart prefix while the other cart calls use Car. The payload is a boxed
     * Integer, so unboxing a missing count throws NullPointerException.
     */
    @n("Cart/GetCarNumber")
    e_2<DataEntity<Integer>> getCartNumber(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Sys/GetReturnType")
    e_2<DataEntity<ArrayList<UnitInfo>>> getReturnTypes(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("OrderPackage/GetPackageList")
    e_2<DataEntity<ArrayList<PackageInfo>>> getPackageList(@h_2("authorization") String authorization, @a Map<String, Object> param);


    //获取汇购详情
    @n("OrderBuy/GetDetail")
    e_2<DataEntity<OrderBuyListInfor>> getOrderBuyDetail(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("PointOrder/CreateOrder")
    e_2<DataEntity<OrderCreatedEntity>> createPointOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     *  注册企业
     */
    @n("User/EnterpriseRegister")
    e_2<DataEntity<String>> registerEnterprise(@i_2 Map<String, Object> headerParams, @a MultipartBody multipartBody);



    /**
     * CarVerify returns a PlaceOrderEntity, while Car/Compute returns CartComputeResultEntity.
     * Verification and computation are separate calls.
     */
    @n("Car/CarVerify")
    e_2<DataEntity<PlaceOrderEntity>> verifyCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Product/OilDetail")
    e_2<DataEntity<CommonProductDetailEntity>> getOilProductDetail(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Point cart computation has its own result type, PointComputeEntity, separate from the cart's
     * CartComputeResultEntity.
     */
    @n("PointCar/Compute")
    e_2<DataEntity<PointComputeEntity>> computePointCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Authorities come back as a plain list of strings, with no entity type around them.
     */
    @n("User/UserIsAuthority")
    e_2<DataEntity<List<String>>> getUserAuthorities(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("RenovationStore/GetStoreKeyWord")
    e_2<DataEntity<KeyWordModel>> getRenovationStoreKeyWord(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("User/LoginOut")
    e_2<DataEntity<String>> logoutUser(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Activity/RushIndex")
    e_2<DataEntity<RushInfoEntity>> getRushIndex(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     *  查询站点
     */
    @n("Order/StoreAddresSearch")
    e_2<DataEntity<List<String>>> searchStoreAddress(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 账号密码登录
     */
    @n("User/LoginByUserName")
    e_2<DataEntity<String>> loginByUserName(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取车上可用优惠券
     */
    @n("Coupon/CarCoupon")
    e_2<DataEntity<CouponCollectionBuyEntity>> getCarCoupon(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 新增发票信息
     */
    @n("Invoice/Add")
    e_2<DataEntity<InvoiceEntity>> addInvoice(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Store/GetAllStore returns MooringAreaEntity items, not the RenovationStoreEntity used by the
     * RenovationStore calls.
     */
    @n("Store/GetAllStore")
    e_2<DataEntity<List<MooringAreaEntity>>> getAllStores(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/ComirmGoods")
    e_2<DataEntity<String>> confirmOrderGoods(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     *  版本升级
     */
    @n("AppLatestVersion/Upgrade")
    e_2<DataEntity<String>> upgradeAppVersion(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("ShipDate/Search")
    e_2<DataEntity<List<ShipData>>> searchShipDate(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Car/Del")
    e_2<DataEntity<String>> deleteCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Coupon/CouponReveiveSearch")
    e_2<DataEntity<ArrayList<CouponHeadInfo>>> searchCouponReceive(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Pay/AliPay, Pay/WxPay and Pay/Do all return PayDoEntity<String>, so a change to that type
     * reaches every payment path at once.
     */
    @n("Pay/AliPay")
    e_2<DataEntity<PayDoEntity<String>>> payAliPay(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * The caller supplies the whole request url instead of a fixed endpoint string. The body is
     * read straight into WeChatUserInfoEntity, so there is no DataEntity wrapper to inspect on
     * this call.
     */
    @j.b0.e_2
    e_2<WeChatUserInfoEntity> getWeChatUserInfo(@w String url);


    @n("Pay/GetCustomerReceives")
    e_2<DataEntity<ArrayList<CustomReceiveInfoEntity>>> getCustomerReceives(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Address/Search")
    e_2<DataEntity<List<UserAddressEntity>>> searchAddress(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 提交异常日志
     */
    @n("ErrorLog/Add")
    e_2<DataEntity<String>> addErrorLog(@i_2 Map<String, Object> headerParams, @a Map<String, Object> param);


    @n("Product/Get")
    e_2<DataEntity<CommonProductDetailEntity>> getProduct(@h_2("authorization") String authorization, @a Map<String, Object> param);


    //获取汇购所有支付方式
    @n("OrderBuy/PayWay")
    e_2<DataEntity<ArrayList<PayWayEntity>>> getOrderBuyPayWayList(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("User/LoginByPhone")
    e_2<DataEntity<SMSCodeEntity>> loginByPhone(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * SuperMarketHeadSearch and SuperMarketProductHead both return CouponReveiveCategoryEntity.
     */
    @n("ShopMall/SuperMarketHeadSearch")
    e_2<DataEntity<CouponReveiveCategoryEntity>> searchSuperMarketHead(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Sys/GetIcon")
    e_2<DataEntity<List<HomeMenuItem>>> getIcons(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 用户签到
     */
    @n("User/SignIn")
    e_2<DataEntity<String>> signInUser(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("PointCar/Update")
    e_2<DataEntity<String>> updatePointCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/RefundProductExchange")
    e_2<DataEntity<String>> exchangeRefundProduct(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * This returns the cart item list, unlike PointCar/BuyNow, whose payload is a
     * PointBuyNowEntity.
     */
    @n("Car/BuyNow")
    e_2<DataEntity<List<CartProductItemEntity>>> buyNowCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Address/GetStoreCode")
    e_2<DataEntity<String>> getAddressStoreCode(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * MarketSearchWrapperEntity is also the payload of Product/WorkProductSearch.
     */
    @n("Product/SuperMarketSearch")
    e_2<DataEntity<MarketSearchWrapperEntity>> searchSuperMarket(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 输入评价点赞
     */
    @n("Appraise/Likes")
    e_2<DataEntity<String>> likeAppraise(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Product/ProdectDetail")
    e_2<DataEntity<SandProductDetailEntity>> getSandProductDetail(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/PlayNoStats")
    e_2<DataEntity<String>> getOrderPlayNoStats(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 获取最大退款金额
     */

    @n("Order/GetRefundMaxAmount")
    e_2<DataEntity<Double>> getRefundMaxAmount(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 业主设计页获取当前筛选项的热词
     */
    @n("Design/IndexKeyWork")
    e_2<DataEntity<KeyWordModel>> getDesignIndexKeyWord(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 上传客户图片
     */
    @k
    @n("CustomerMode/UploadImage")
    e_2<DataEntity<String>> uploadCustomerImage(@i_2 Map<String, Object> headerParam, @p List<MultipartBody.Part> partList);


    @n("Classify/SearchNew")
    e_2<DataEntity<List<CategoryItem>>> searchClassify(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取当前所有的买赠商品
     */
    @n("BuyGive/GetBuyGiveProduct")
    e_2<DataEntity<ArrayList<ProductInfoEntity>>> getBuyGiveProducts(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Points/GetProduct")
    e_2<DataEntity<PointProductDetailEntity>> getPointProductDetail(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("CustomerMode/Add")
    e_2<DataEntity<String>> addCustomerMode(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 装修仓品牌接口
     */
    @n("RenovationStore/BrandCategoryGet")
    e_2<DataEntity<List<RenovationStoreInfo>>> getBrandCategories(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 查套餐仓商品
     */
    @n("OrderPackage/PackageMenu")
    e_2<DataEntity<String>> getPackageMenu(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 获取用户条码二维码
     */
    @n("User/GetUserBarQrCode")
    e_2<DataEntity<QrCodeEntity>> getUserBarQrCode(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 搜索优惠券可领取商品
     */
    @n("Coupon/ProductSearch")
    e_2<DataEntity<List<ProductInfoEntity>>> searchCouponProduct(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Pay/WxPay")
    e_2<DataEntity<PayDoEntity<String>>> payWxPay(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 抬头 地址
     */
    @n("Invoice/Search")
    e_2<DataEntity<List<InvoiceEntity>>> searchInvoices(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * Both screen searches return FilterV2AEntity. ShopMallScreenSearch and ScreenSearch differ
     * only by endpoint.
     */
    @n("Screen/ShopMallScreenSearch")
    e_2<DataEntity<FilterV2AEntity>> searchShopMallScreen(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 创建订单并返回大票号
     */
    @n("Order/CreateOrder")
    e_2<DataEntity<OrderCreatedEntity>> createOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * Offline payment goes up as multipart with the same header map convention as the other
     * uploads. It is not a field map like Pay/Do, Pay/AliPay and Pay/WxPay.
     */
    @k
    @n("Pay/PayUnder")
    e_2<DataEntity<String>> payUnder(@i_2 Map<String, Object> headerParam, @p List<MultipartBody.Part> partList);

    /**
     * The cart total comes back as CartComputeResultEntity. Coupon effects on the cart come from
     * Coupon/CartCompute as a separate call.
     */
    @n("Car/Compute")
    e_2<DataEntity<CartComputeResultEntity>> computeCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * This BigShip update pairs with ShipDate/BigShipAdd; both return only a String payload.
     */
    @n("ShipDate/BigShipUpdate")
    e_2<DataEntity<String>> updateBigShipDate(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/CreateQRCodeOrder")
    e_2<DataEntity<String>> createQrCodeOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    //获取订单列表

    @n("OrderBuy/Search")
    e_2<DataEntity<List<OrderBuyListInfor>>> searchOrderBuy(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 修改用户公司
     */
    @k
    @n("User/UserCompanyChange")
    e_2<DataEntity<String>> changeUserCompany(@i_2 Map<String, Object> headerParams, @p List<MultipartBody.Part> partList);

    @n("Address/Del")
    e_2<DataEntity<String>> deleteAddress(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取未读信息总数
     */
    @n("Message/WaitRead")
    e_2<DataEntity<Integer>> getWaitReadMessageCount(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 提单并返回大票号
     */
    @n("Order/CreateOilOrder")
    e_2<DataEntity<OrderCreatedEntity>> createOilOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/GetHasSupplyOrder")
    e_2<DataEntity<ArrayList<OrderSupplyEntity>>> getSupplyOrders(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Ship date files come back as ShipDateImg entries, and new images go up through the multipart
     * ShipDate/UploadImg call.
     */
    @n("ShipDate/GetFileInfo")
    e_2<DataEntity<List<ShipDateImg>>> getShipDateFiles(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Collect/Add")
    e_2<DataEntity<String>> addCollect(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 购物车 商品优惠券计算
     */
    @n("Coupon/CartCompute")
    e_2<DataEntity<CouponComputeEntity>> computeCartCoupon(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Sys/ShowInvoice")
    e_2<DataEntity<String>> showInvoice(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("ShipDate/BigShipAdd")
    e_2<DataEntity<String>> addBigShipDate(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("User/RegisterByWechat")
    e_2<DataEntity<String>> registerByWechat(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Logistics tracking is returned as an ArrayList of LogisticsTrackingInfo, separate from the
     * OrderExpressEntity that Order/OrderDetail returns.
     */
    @n("Order/GetOrderLogisByWmsNew")
    e_2<DataEntity<ArrayList<LogisticsTrackingInfo>>> getOrderLogistics(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * The agent user list and the agent order list both come from OrderDevice endpoints and are
     * declared as ArrayList.
     */
    @n("OrderDevice/GetAgentUserList")
    e_2<DataEntity<ArrayList<OrderAgentUserInfo>>> getAgentUserList(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/Del")
    e_2<DataEntity<String>> deleteOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Points/GetUser")
    e_2<DataEntity<PointMemberInfo>> getPointUser(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Activity/RushSearch")
    e_2<DataEntity<List<RushItemInfo>>> searchRush(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取大船库列表信息
     */
    @n("ShipDate/BigShipSearch")
    e_2<DataEntity<List<BoatInfo>>> searchBigShip(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/Cancel")
    e_2<DataEntity<String>> cancelOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取某个商品栏目下的商品
     */
    @n("Product/ColumnProduct")
    e_2<DataEntity<List<ProductInfoEntity>>> getColumnProducts(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("OrderDevice/GetAgentOrderList")
    e_2<DataEntity<ArrayList<OrderAgentInfo>>> getAgentOrders(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取装修仓管理所有门店
     */
    @n("RenovationStore/GetStore")
    e_2<DataEntity<List<RenovationStoreEntity>>> getRenovationStores(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Screen/ScreenSearch")
    e_2<DataEntity<FilterV2AEntity>> searchScreen(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 不退货提交服务信息
     */
    @n("Order/UpdateRefundReturn")
    e_2<DataEntity<String>> updateRefundReturn(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取反馈类型列表
     */
    @n("Sys/GetFeedbackType")
    e_2<DataEntity<List<FeedBackTypeEntity>>> getFeedbackTypes(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取代客下单开关
     */
    @n("OrderDevice/PlaceOrderMenu")
    e_2<DataEntity<String>> getDevicePlaceOrderMenu(@h_2("authorization") String authorization, @a Map<String, Object> param);

    @n("User/LoginByWechat")
    e_2<DataEntity<String>> loginByWechat(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取装修仓首页门店
     */
    @n("RenovationStore/StoreIndex")
    e_2<DataEntity<List<RenovationStoreEntity>>> getStoreIndex(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 收藏商品列表
     */
    @n("Collect/Search")
    e_2<DataEntity<List<ProductInfoEntity>>> searchCollect(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 业主设计详情页
     */
    @n("Design/DesignGet")
    e_2<DataEntity<List<DesignDetailInfo>>> getDesignDetails(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     *  修改用户密码
     */
    @n("User/ChangePwd")
    e_2<DataEntity<String>> changeUserPwd(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 导出销售单
     */
    @n("OfferOrder/Export")
    e_2<DataEntity<String>> exportOfferOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 维修服务
     */
    @n("Worker/GetWorker")
    e_2<DataEntity<List<WorkerInfo>>> getWorkers(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 添加商品到购物车
     */
    @n("Car/Add")
    e_2<DataEntity<String>> addCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 订单部分收货
     */
    @n("Order/PartialCollection")
    e_2<DataEntity<String>> partialCollectOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取船员服务清单
     */
    @n("OrderPackage/GetPackageImplement")
    e_2<DataEntity<ArrayList<PackageInfo>>> getPackageImplements(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/Substitute")
    e_2<DataEntity<String>> substituteOrder(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取该登录用户下所有审批通过的抬头名称(用于发票申请时)
     */
    @n("Invoice/GetApproveInvoice")
    e_2<DataEntity<List<InvoiceEntity>>> getApproveInvoices(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 发票信息(修改是回显)
     */
    @n("Invoice/Get")
    e_2<DataEntity<InvoiceEntity>> getInvoice(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取视频
     */
    @n("Video/Search")
    e_2<DataEntity<List<VideoInfo>>> searchVideos(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Same pattern as getWeChatUserInfo: the url comes entirely from the caller, and the result is
     * WeChatAuthEntity itself, not a DataEntity.
     */
    @j.b0.e_2
    e_2<WeChatAuthEntity> getWeChatAuth(@w String url);

    /**
     * 返回船泊的数据
     */
    @n("ShipDate/BigShipGet")
    e_2<DataEntity<BoatEntityInfo>> getBigShipDetail(@h_2("authorization") String authorization, @a Map<String, Object> param);

    @n("ShopMall/SuperMarketProductHead")
    e_2<DataEntity<CouponReveiveCategoryEntity>> getSuperMarketProductHead(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * 用户今日签到
     */
    @n("User/GetSignIn")
    e_2<DataEntity<SignEntity>> getSignIn(@h_2("authorization") String authorization, @a Map<String, Object> param);

    @n("Product/GetSandList")
    e_2<DataEntity<SandSearchWrapperEntityV2>> getSandProductList(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * Offer orders are searched here, while OfferOrder/Export returns only a String payload.
     */
    @n("OfferOrder/Search")
    e_2<DataEntity<ArrayList<OrderOfferInfo>>> searchOfferOrders(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 业主设计首页获取当前的设计案例
     */
    @n("Design/IndexCase")
    e_2<DataEntity<List<DesignDetailInfo>>> getDesignIndexCases(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Car/BatchAdd")
    e_2<DataEntity<String>> batchAddCar(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取用户最近购买油品的推荐产品列表
     */
    @n("Product/OilRecommendSearch")
    e_2<DataEntity<List<ProductInfoEntity>>> searchOilRecommend(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 业主设计首页获取当前的设计管家
     */
    @n("Design/GetHousekeeper")
    e_2<DataEntity<List<DesignInfo>>> getHousekeepers(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 获取装修风格
     */
    @n("Design/GetDecorationStyle")
    e_2<DataEntity<List<UnitInfo>>> getDecorationStyles(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     *  获取浏览记录
     */
    @n("Browse/Search")
    e_2<DataEntity<List<ProductInfoEntity>>> searchBrowse(@h_2("authorization") String authorization, @a Map<String, Object> param);


    //获取APP最新版本
    @n("AppLatestVersion/Get")
    e_2<DataEntity<VersionEntity>> getAppVersion(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * Refund buy-times batches are returned as an ArrayList, and Order/GetRefundMaxAmount gives
     * the refund cap as a boxed Double.
     */
    @n("Order/GetProductRefundBuyTimesBatch")
    e_2<DataEntity<ArrayList<ProductRefundBuyTimesBatchInfo>>> getProductRefundBuyTimesBatch(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 销售返沧服务
     */
    @n("Price/ReturnMoney")
    e_2<DataEntity<String>> returnPriceMoney(@h_2("authorization") String authorization, @a Map<String, Object> param);

    /**
     * Buy-less and buy-give each have their own compute call and result type, BuyLessComputeEntity
     * and BuyGiveCompuete.
     */
    @n("BuyLess/Compute")
    e_2<DataEntity<BuyLessComputeEntity>> computeBuyLess(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 提交商品评价及晒图
     */
    @k
    @n("Appraise/AppraiseAdd")
    e_2<DataEntity<String>> addAppraise(@i_2 Map<String, Object> headerParams, @p List<MultipartBody.Part> partList);


    /**
     * 获取下级地区
     */
    @n("Address/BaseCodeSearch")
    e_2<DataEntity<List<ProvinceAreaEntity>>> searchAddressBaseCode(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 付款请求,返回支付签名信息
     */
    @n("Pay/Do")
    e_2<DataEntity<PayDoEntity<String>>> payDo(@h_2("authorization") String authorization, @a Map<String, Object> param);


    @n("Order/RefundProductApply")
    e_2<DataEntity<String>> applyRefundProduct(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     * 更新视频点赞
     */
    @n("Video/VideoLikeUpdate")
    e_2<DataEntity<String>> updateVideoLike(@h_2("authorization") String authorization, @a Map<String, Object> param);


    /**
     *  获取当前所有的买赠商品
     */
    @n("BuyGive/GetBuyGive")
    e_2<DataEntity<BuyGiveInfo>> getBuyGive(@h_2("authorization") String authorization, @a Map<String, Object> param);
}
