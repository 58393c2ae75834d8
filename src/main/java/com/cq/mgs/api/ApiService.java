/*
 * Declares the app's HTTP endpoints as a Retrofit interface, and Retrofit generates its
 * implementation. Each method names a path relative to the base URL, turns its arguments into one
 * request and converts the response into the declared generic type. Most calls are POSTs that
 * carry the token as an authorization header and send a string-keyed map as the converted body.
 * Uploads instead take a caller-built header map with multipart parts, one call sends a prebuilt
 * MultipartBody as its whole body, and two GETs take a complete url. Results arrive as RxJava 3
 * Observables, which send nothing until subscribed and send the request again on every new
 * subscription. The interface keeps no state, so callers arrange any order between calls.
 */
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

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Every call wraps its payload in DataEntity inside Observable, except getWeChatUserInfo and
 * getWeChatAuth, which take a full url and return their entity with no DataEntity around it.
 * Endpoint strings stay exactly as written, even where their spelling differs from the method name
 * (Serach, Reveive, Comirm, Serarch, ProdectDetail, Resigter). The method name carries the
 * readable form and the string is left alone.
 */
public interface ApiService {
    @POST("PointCar/BuyNow")
    Observable<DataEntity<PointBuyNowEntity>> pointCarBuyNow(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 返回售后信息
     */
    @POST("Order/GetOrderRefund")
    Observable<DataEntity<AfterSaleInfoEntity>> getOrderRefund(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 判断商品的库存是否充足
     */
    @POST("Car/ExitsStock")
    Observable<DataEntity<String>> carExitsStock(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 删除收藏
     */
    @POST("Collect/Del")
    Observable<DataEntity<String>> deleteCollect(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @Multipart
    @POST("ShipDate/UploadImg")
    Observable<DataEntity<String>> uploadShipDateImg(@HeaderMap Map<String, Object> headerParam, @Part List<MultipartBody.Part> partList);


    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path. For example, a
     * base path ending in /api/ sends this call to /api/SupplierApply/Add, whereas a leading slash
     * here would drop /api/ and resolve from the host root.
     */
    @POST("SupplierApply/Add")
    Observable<DataEntity<String>> addSupplierApply(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a list of ProductInfoEntity, the same payload type as the senior, recommend,
     * coupon-product, collect, browse, column and oil-recommend searches, so code written for one
     * of these lists handles the others. getBuyLessProducts and getBuyGiveProducts use the same
     * element type but declare ArrayList.
     */
    @POST("ShopMall/SuperMarketBodySearch")
    Observable<DataEntity<List<ProductInfoEntity>>> searchSuperMarketBody(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns only a String payload, as most add, change and delete calls here do. No typed order
     * record comes back; searchOfferOrders is the call here that returns OrderOfferInfo items.
     */
    @POST("OfferOrder/PlaceOrder")
    Observable<DataEntity<String>> placeOfferOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * The Coupon/Search endpoint is declared to return LotteryData, not a coupon list type. The
     * converter maps the response onto that class, so the response fields must line up with
     * LotteryData's.
     */
    @POST("Coupon/Search")
    Observable<DataEntity<LotteryData>> searchCoupon(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns List<Order>, while searchOrderPackage returns ArrayList<Order>. The element type is
     * the same, so code that renders one list of orders can render the other.
     */
    @POST("Order/OrderList")
    Observable<DataEntity<List<Order>>> listOrders(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Sits with Complete, PayWay, GetDetail and Search under the OrderBuy path. The detail and
     * search calls share OrderBuyListInfor, as a single item and as a list respectively.
     */
    @POST("OrderBuy/Add")
    Observable<DataEntity<String>> addOrderBuy(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * The interface does not check any keys in the map. A misspelled or missing filter key is sent
     * exactly as the caller wrote it, and only the server's response can reveal the mistake. This
     * holds for every map-bodied call here.
     */
    @POST("Product/SeniorSerach")
    Observable<DataEntity<List<ProductInfoEntity>>> searchProductSenior(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * The cart edits (Car/Add, BatchAdd, Update and Del) all return String payloads and carry no
     * cart state. searchCar, buyNowCar and computeCar are the calls here that return cart contents
     * or totals.
     */
    @POST("Car/Update")
    Observable<DataEntity<String>> updateCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Point history comes back as a single PointFlowResult wrapper rather than a bare list, unlike
     * most searches in this interface.
     */
    @POST("Points/GetPointFlow")
    Observable<DataEntity<PointFlowResult>> getPointFlow(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Shares List<CartProductItemEntity> with buyNowCar, so the cart screen and the buy-now path
     * receive the same item shape.
     */
    @POST("Car/Search")
    Observable<DataEntity<List<CartProductItemEntity>>> searchCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Address/Add, Update and Del return String payloads. searchAddress is the call that returns
     * UserAddressEntity records, and searchAddressBaseCode returns the ProvinceAreaEntity list
     * used for region levels.
     */
    @POST("Address/Add")
    Observable<DataEntity<String>> addAddress(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("OrderBuy/Complete")
    Observable<DataEntity<String>> completeOrderBuy(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Address/Update")
    Observable<DataEntity<String>> updateAddress(@Header("authorization") String authorization, @Body Map<String, Object> param);



    /**
     * Returns a plain product list. searchRecommendKeyword hits a different path and returns a
     * KeyWordSearchEntity wrapper instead, so the two results cannot be handled interchangeably.
     */
    @POST("Product/RecommendSearch")
    Observable<DataEntity<List<ProductInfoEntity>>> searchProductRecommend(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * UnitInfo is the element type here and also for getExpressList, getReturnTypes and
     * getDecorationStyles. Only this call and getDecorationStyles declare List; the other two
     * declare ArrayList.
     */
    @POST("Worker/GetClassify")
    Observable<DataEntity<List<UnitInfo>>> getWorkerClassify(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Paired with likeAppraise on the Appraise path. Both return String payloads, so the new like
     * count is not returned by either call.
     */
    @POST("Appraise/CancelLikes")
    Observable<DataEntity<String>> cancelAppraiseLikes(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * User/ChangePass here and User/ChangePwd in changeUserPwd are separate paths with identical
     * signatures. Choosing between them depends on the endpoint, not on anything in the method
     * types.
     */
    @POST("User/ChangePass")
    Observable<DataEntity<String>> changeUserPass(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * The OrderDevice path also holds PlaceOrderMenu, GetAgentUserList and GetAgentOrderList. This
     * registration call and the menu call return String payloads, while the two list calls return
     * typed ArrayLists.
     */
    @POST("OrderDevice/PlaceOrderResigter")
    Observable<DataEntity<String>> registerDeviceOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * DesignInfo lists come from three paths: GetDesigner here, GetStarHousekeeper and
     * GetHousekeeper. Any of the three results can feed the same list code.
     */
    @POST("Design/GetDesigner")
    Observable<DataEntity<List<DesignInfo>>> getDesigners(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns DefaultInvoiceEntity, a different class from the InvoiceEntity that the other
     * invoice calls return. The two shapes therefore cannot be swapped without conversion.
     */
    @POST("Invoice/GetDefault")
    Observable<DataEntity<DefaultInvoiceEntity>> getDefaultInvoice(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Store products come as StoreProduct items, not ProductInfoEntity, so they need their own
     * handling apart from the general product lists.
     */
    @POST("RenovationStore/GetStoreProduct")
    Observable<DataEntity<List<StoreProduct>>> getRenovationStoreProducts(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Takes a header map instead of a single authorization string. Whatever headers the caller
     * puts in the map are all that is sent, so the token is included only if the caller adds it.
     * The result type SMSCodeEntity is the same one that loginByPhone returns.
     */
    @POST("User/SendCode")
    Observable<DataEntity<SMSCodeEntity>> sendUserCode(@HeaderMap Map<String, Object> headerParam, @Body Map<String, Object> param);


    /**
     * Returns a list of TakeTimeArrayEntity. Each entry is whatever structure the converter builds
     * from the response; nothing in the interface constrains the size of the list.
     */
    @POST("Order/GetTakeTime")
    Observable<DataEntity<List<TakeTimeArrayEntity>>> getOrderTakeTimes(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * searchShipDate returns the same List<ShipData> from a different path. The difference between
     * the two calls lies only in the endpoint.
     */
    @POST("ShipDate/UserSearch")
    Observable<DataEntity<List<ShipData>>> searchShipDateUser(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * KeyWordModel is also returned by getRenovationStoreKeyWord and getDesignIndexKeyWord, so one
     * hot-word view can take any of the three results.
     */
    @POST("ShopMall/GetShopMallKeyWord")
    Observable<DataEntity<KeyWordModel>> getShopMallKeyWord(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("ShipDate/DeleteBoat")
    Observable<DataEntity<String>> deleteShipDateBoat(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Reads the profile as UserInfoEntity. updateUserInfo writes through a multipart upload and
     * returns Object, so after an update the typed profile comes from calling this method again.
     */
    @POST("User/InfoGet")
    Observable<DataEntity<UserInfoEntity>> getUserInfo(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Browse/Del")
    Observable<DataEntity<String>> deleteBrowse(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * DesignDetailInfo lists come from DecorateCase here, DesignGet and IndexCase. All three share
     * one element type.
     */
    @POST("Design/DecorateCase")
    Observable<DataEntity<List<DesignDetailInfo>>> getDesignDecorateCase(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Sits with GetProduct and Compute under BuyLess, each with its own result type: BuyLessInfo,
     * ArrayList<ProductInfoEntity> and BuyLessComputeEntity.
     */
    @POST("BuyLess/GetBuyLessInfo")
    Observable<DataEntity<BuyLessInfo>> getBuyLessInfo(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Banner/Search")
    Observable<DataEntity<List<BannerEntity>>> searchBanner(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns the list form, PointProductInfoList. getPointProductDetail returns
     * PointProductDetailEntity for a single item.
     */
    @POST("Points/GetPointProduct")
    Observable<DataEntity<List<PointProductInfoList>>> getPointProducts(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Worker/GetWorkerDetail")
    Observable<DataEntity<WorkerDetailInfo>> getWorkerDetail(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Batch form of addCollect under the same Collect path family. Whether one key or many is sent
     * depends entirely on the map the caller builds.
     */
    @POST("Collect/BatchAdd")
    Observable<DataEntity<String>> batchAddCollect(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Declares ArrayList rather than List, so the converter must produce that concrete class.
     */
    @POST("Sys/GetExpress")
    Observable<DataEntity<ArrayList<UnitInfo>>> getExpressList(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 工程商品搜索
     */
    @POST("Product/WorkProductSearch")
    Observable<DataEntity<MarketSearchWrapperEntity>> searchWorkProduct(@Header("authorization") String authorization, @Body Map<String, Object> param);

    @POST("OrderPackage/OrderSerarch")
    Observable<DataEntity<ArrayList<Order>>> searchOrderPackage(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns only a String payload. Any balance result must be read from that string, since no
     * typed field exists for it.
     */
    @POST("Order/CheckBalance")
    Observable<DataEntity<String>> checkOrderBalance(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("ShipDate/Add")
    Observable<DataEntity<String>> addShipDate(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a list of IndexAdEntity. getIcons and searchBanner are separate calls with their own
     * element types.
     */
    @POST("Sys/GetAd")
    Observable<DataEntity<List<IndexAdEntity>>> getAds(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Coupon calls span CouponReveive here, which returns a String payload, CouponReveiveSearch,
     * which returns ArrayList<CouponHeadInfo>, and CarCoupon, which returns
     * CouponCollectionBuyEntity.
     */
    @POST("Coupon/CouponReveive")
    Observable<DataEntity<String>> receiveCoupon(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Order detail is typed as OrderExpressEntity, not Order, so list items from listOrders cannot
     * stand in for it.
     */
    @POST("Order/OrderDetail")
    Observable<DataEntity<OrderExpressEntity>> getOrderDetail(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("OfferOrder/Change")
    Observable<DataEntity<String>> changeOfferOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Sits with ReturnMoney under the Price path. Only this call returns typed PriceEntity data;
     * ReturnMoney returns a String payload.
     */
    @POST("Price/Search")
    Observable<DataEntity<ArrayList<PriceEntity>>> searchPrices(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 意见反馈
     */
    @Multipart
    @POST("Sys/FeedBack")
    Observable<DataEntity<String>> submitFeedBack(@HeaderMap Map<String, Object> headerParam, @Part List<MultipartBody.Part> partList);


    /**
     * Add, Update, Del and Get all return a single InvoiceEntity. searchInvoices and
     * getApproveInvoices return lists of the same class.
     */
    @POST("Invoice/Update")
    Observable<DataEntity<InvoiceEntity>> updateInvoice(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Order/PayWay here and OrderBuy/PayWay are distinct paths that both yield PayWayEntity lists.
     */
    @POST("Order/PayWay")
    Observable<DataEntity<List<PayWayEntity>>> getOrderPayWays(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("User/Register")
    Observable<DataEntity<String>> registerUser(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("BuyLess/GetProduct")
    Observable<DataEntity<ArrayList<ProductInfoEntity>>> getBuyLessProducts(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Invoice/Del")
    Observable<DataEntity<InvoiceEntity>> deleteInvoice(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns BuyGiveCompuete. The class name is used exactly as it is spelled in its import.
     */
    @POST("BuyGive/BuyGiveCompute")
    Observable<DataEntity<BuyGiveCompuete>> computeBuyGive(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * OrderCreatedEntity is also the result type of createOrder, createOilOrder and
     * createPointOrder, so code that reads a created order can handle all four responses.
     */
    @POST("Pay/Merge")
    Observable<DataEntity<OrderCreatedEntity>> mergePay(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Design/GetStarHousekeeper")
    Observable<DataEntity<List<DesignInfo>>> getStarHousekeepers(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Product/RecommendKeywordSearch")
    Observable<DataEntity<KeyWordSearchEntity>> searchRecommendKeyword(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @Multipart
    @POST("Video/UploadAudio")
    Observable<DataEntity<String>> uploadVideoAudio(@HeaderMap Map<String, Object> headerParam, @Part List<MultipartBody.Part> partList);


    /**
     * Shares OrderBuy/PayWay with getOrderBuyPayWayList. The two hit the same endpoint and differ
     * only in declaring List versus ArrayList.
     */
    @POST("OrderBuy/PayWay")
    Observable<DataEntity<List<PayWayEntity>>> getOrderBuyPayWays(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Appraise/GetCommonList")
    Observable<DataEntity<List<CommentItemEntity>>> getAppraiseCommonList(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * This upload is the only call declared with an Object payload, so callers get no typed payload
     * and must not expect one without changing this signature.
     */
    @Multipart
    @POST("User/UpdateUserInfo")
    Observable<DataEntity<Object>> updateUserInfo(@HeaderMap Map<String, Object> headerParam, @Part List<MultipartBody.Part> partList);


    /**
     * Uses the Cart prefix, whereas every other cart call here uses Car. The path must stay
     * exactly as written.
     */
    @POST("Cart/GetCarNumber")
    Observable<DataEntity<Integer>> getCartNumber(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Sys/GetReturnType")
    Observable<DataEntity<ArrayList<UnitInfo>>> getReturnTypes(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * getPackageImplements returns the same ArrayList<PackageInfo> from
     * OrderPackage/GetPackageImplement.
     */
    @POST("OrderPackage/GetPackageList")
    Observable<DataEntity<ArrayList<PackageInfo>>> getPackageList(@Header("authorization") String authorization, @Body Map<String, Object> param);


    //获取汇购详情
    @POST("OrderBuy/GetDetail")
    Observable<DataEntity<OrderBuyListInfor>> getOrderBuyDetail(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns OrderCreatedEntity, while the PointCar calls (BuyNow, Update and Compute) each
     * return their own types.
     */
    @POST("PointOrder/CreateOrder")
    Observable<DataEntity<OrderCreatedEntity>> createPointOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     *  注册企业
     */
    @POST("User/EnterpriseRegister")
    Observable<DataEntity<String>> registerEnterprise(@HeaderMap Map<String, Object> headerParams, @Body MultipartBody multipartBody);



    /**
     * Returns PlaceOrderEntity, the only call here with that type, unlike the String or list
     * results of the other Car calls.
     */
    @POST("Car/CarVerify")
    Observable<DataEntity<PlaceOrderEntity>> verifyCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns CommonProductDetailEntity, as getProduct does. getSandProductDetail and
     * getPointProductDetail each use their own detail types.
     */
    @POST("Product/OilDetail")
    Observable<DataEntity<CommonProductDetailEntity>> getOilProductDetail(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("PointCar/Compute")
    Observable<DataEntity<PointComputeEntity>> computePointCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a list of plain strings. No type is given to the individual authority values beyond
     * String.
     */
    @POST("User/UserIsAuthority")
    Observable<DataEntity<List<String>>> getUserAuthorities(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("RenovationStore/GetStoreKeyWord")
    Observable<DataEntity<KeyWordModel>> getRenovationStoreKeyWord(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a String payload. Nothing in this interface clears a stored token; that is left to
     * whatever code holds the header value.
     */
    @POST("User/LoginOut")
    Observable<DataEntity<String>> logoutUser(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a single RushInfoEntity. searchRush returns a list of RushItemInfo from
     * Activity/RushSearch.
     */
    @POST("Activity/RushIndex")
    Observable<DataEntity<RushInfoEntity>> getRushIndex(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     *  查询站点
     */
    @POST("Order/StoreAddresSearch")
    Observable<DataEntity<List<String>>> searchStoreAddress(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 账号密码登录
     */
    @POST("User/LoginByUserName")
    Observable<DataEntity<String>> loginByUserName(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取车上可用优惠券
     */
    @POST("Coupon/CarCoupon")
    Observable<DataEntity<CouponCollectionBuyEntity>> getCarCoupon(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 新增发票信息
     */
    @POST("Invoice/Add")
    Observable<DataEntity<InvoiceEntity>> addInvoice(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Store/GetAllStore")
    Observable<DataEntity<List<MooringAreaEntity>>> getAllStores(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * The path Order/ComirmGoods stays as written. Its partial counterpart is
     * Order/PartialCollection in partialCollectOrder.
     */
    @POST("Order/ComirmGoods")
    Observable<DataEntity<String>> confirmOrderGoods(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     *  版本升级
     */
    @POST("AppLatestVersion/Upgrade")
    Observable<DataEntity<String>> upgradeAppVersion(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("ShipDate/Search")
    Observable<DataEntity<List<ShipData>>> searchShipDate(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a String payload, like the other cart edits.
     */
    @POST("Car/Del")
    Observable<DataEntity<String>> deleteCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Coupon/CouponReveiveSearch")
    Observable<DataEntity<ArrayList<CouponHeadInfo>>> searchCouponReceive(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * PayDoEntity<String> is also the result type of payWxPay and payDo, so the three payment
     * requests can share one response handler.
     */
    @POST("Pay/AliPay")
    Observable<DataEntity<PayDoEntity<String>>> payAliPay(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @GET
    Observable<WeChatUserInfoEntity> getWeChatUserInfo(@Url String url);


    /**
     * Declares ArrayList<CustomReceiveInfoEntity>, the only call with that element type.
     */
    @POST("Pay/GetCustomerReceives")
    Observable<DataEntity<ArrayList<CustomReceiveInfoEntity>>> getCustomerReceives(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Address/Search")
    Observable<DataEntity<List<UserAddressEntity>>> searchAddress(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 提交异常日志
     */
    @POST("ErrorLog/Add")
    Observable<DataEntity<String>> addErrorLog(@HeaderMap Map<String, Object> headerParams, @Body Map<String, Object> param);


    /**
     * The Product family returns three detail types: CommonProductDetailEntity here and from
     * OilDetail, and SandProductDetailEntity from ProdectDetail.
     */
    @POST("Product/Get")
    Observable<DataEntity<CommonProductDetailEntity>> getProduct(@Header("authorization") String authorization, @Body Map<String, Object> param);


    //获取汇购所有支付方式
    @POST("OrderBuy/PayWay")
    Observable<DataEntity<ArrayList<PayWayEntity>>> getOrderBuyPayWayList(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns SMSCodeEntity, the same type that sendUserCode returns, although this call takes a
     * single authorization string instead of a header map.
     */
    @POST("User/LoginByPhone")
    Observable<DataEntity<SMSCodeEntity>> loginByPhone(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * searchSuperMarketHead and getSuperMarketProductHead both return CouponReveiveCategoryEntity,
     * from different ShopMall paths.
     */
    @POST("ShopMall/SuperMarketHeadSearch")
    Observable<DataEntity<CouponReveiveCategoryEntity>> searchSuperMarketHead(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Sys/GetIcon")
    Observable<DataEntity<List<HomeMenuItem>>> getIcons(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 用户签到
     */
    @POST("User/SignIn")
    Observable<DataEntity<String>> signInUser(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("PointCar/Update")
    Observable<DataEntity<String>> updatePointCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * The Order refund calls are GetOrderRefund, GetRefundMaxAmount, RefundProductApply,
     * RefundProductExchange, UpdateRefundReturn and GetProductRefundBuyTimesBatch. Only the read
     * calls have typed payloads; this exchange call returns a String payload.
     */
    @POST("Order/RefundProductExchange")
    Observable<DataEntity<String>> exchangeRefundProduct(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Car/BuyNow")
    Observable<DataEntity<List<CartProductItemEntity>>> buyNowCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Address/GetStoreCode")
    Observable<DataEntity<String>> getAddressStoreCode(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * MarketSearchWrapperEntity is also returned by searchWorkProduct, so one result handler
     * serves both searches.
     */
    @POST("Product/SuperMarketSearch")
    Observable<DataEntity<MarketSearchWrapperEntity>> searchSuperMarket(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 输入评价点赞
     */
    @POST("Appraise/Likes")
    Observable<DataEntity<String>> likeAppraise(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Product/ProdectDetail")
    Observable<DataEntity<SandProductDetailEntity>> getSandProductDetail(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a String payload. Callers must interpret the text themselves, since no typed field
     * is declared.
     */
    @POST("Order/PlayNoStats")
    Observable<DataEntity<String>> getOrderPlayNoStats(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 获取最大退款金额
     */

    @POST("Order/GetRefundMaxAmount")
    Observable<DataEntity<Double>> getRefundMaxAmount(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 业主设计页获取当前筛选项的热词
     */
    @POST("Design/IndexKeyWork")
    Observable<DataEntity<KeyWordModel>> getDesignIndexKeyWord(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 上传客户图片
     */
    @Multipart
    @POST("CustomerMode/UploadImage")
    Observable<DataEntity<String>> uploadCustomerImage(@HeaderMap Map<String, Object> headerParam, @Part List<MultipartBody.Part> partList);


    /**
     * Returns a list of CategoryItem from Classify/SearchNew.
     */
    @POST("Classify/SearchNew")
    Observable<DataEntity<List<CategoryItem>>> searchClassify(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取当前所有的买赠商品
     */
    @POST("BuyGive/GetBuyGiveProduct")
    Observable<DataEntity<ArrayList<ProductInfoEntity>>> getBuyGiveProducts(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Points/GetProduct")
    Observable<DataEntity<PointProductDetailEntity>> getPointProductDetail(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("CustomerMode/Add")
    Observable<DataEntity<String>> addCustomerMode(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 装修仓品牌接口
     */
    @POST("RenovationStore/BrandCategoryGet")
    Observable<DataEntity<List<RenovationStoreInfo>>> getBrandCategories(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 查套餐仓商品
     */
    @POST("OrderPackage/PackageMenu")
    Observable<DataEntity<String>> getPackageMenu(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 获取用户条码二维码
     */
    @POST("User/GetUserBarQrCode")
    Observable<DataEntity<QrCodeEntity>> getUserBarQrCode(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 搜索优惠券可领取商品
     */
    @POST("Coupon/ProductSearch")
    Observable<DataEntity<List<ProductInfoEntity>>> searchCouponProduct(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Pay/WxPay")
    Observable<DataEntity<PayDoEntity<String>>> payWxPay(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 抬头 地址
     */
    @POST("Invoice/Search")
    Observable<DataEntity<List<InvoiceEntity>>> searchInvoices(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * FilterV2AEntity is also returned by searchScreen from Screen/ScreenSearch, so one filter
     * panel can take either result.
     */
    @POST("Screen/ShopMallScreenSearch")
    Observable<DataEntity<FilterV2AEntity>> searchShopMallScreen(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 创建订单并返回大票号
     */
    @POST("Order/CreateOrder")
    Observable<DataEntity<OrderCreatedEntity>> createOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * The payment proof is sent as multipart parts under a caller-built header map, unlike payDo,
     * payAliPay and payWxPay, which send a map body and return PayDoEntity.
     */
    @Multipart
    @POST("Pay/PayUnder")
    Observable<DataEntity<String>> payUnder(@HeaderMap Map<String, Object> headerParam, @Part List<MultipartBody.Part> partList);

    /**
     * Returns CartComputeResultEntity. Coupon totals for the cart come from computeCartCoupon as a
     * separate CouponComputeEntity.
     */
    @POST("Car/Compute")
    Observable<DataEntity<CartComputeResultEntity>> computeCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("ShipDate/BigShipUpdate")
    Observable<DataEntity<String>> updateBigShipDate(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a String payload, unlike the other order-creating calls, which return
     * OrderCreatedEntity.
     */
    @POST("Order/CreateQRCodeOrder")
    Observable<DataEntity<String>> createQrCodeOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    //获取订单列表

    @POST("OrderBuy/Search")
    Observable<DataEntity<List<OrderBuyListInfor>>> searchOrderBuy(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 修改用户公司
     */
    @Multipart
    @POST("User/UserCompanyChange")
    Observable<DataEntity<String>> changeUserCompany(@HeaderMap Map<String, Object> headerParams, @Part List<MultipartBody.Part> partList);

    @POST("Address/Del")
    Observable<DataEntity<String>> deleteAddress(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取未读信息总数
     */
    @POST("Message/WaitRead")
    Observable<DataEntity<Integer>> getWaitReadMessageCount(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 提单并返回大票号
     */
    @POST("Order/CreateOilOrder")
    Observable<DataEntity<OrderCreatedEntity>> createOilOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Declares ArrayList<OrderSupplyEntity>, so the converter must produce that concrete class.
     */
    @POST("Order/GetHasSupplyOrder")
    Observable<DataEntity<ArrayList<OrderSupplyEntity>>> getSupplyOrders(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns ShipDateImg records. Uploads for the same path family go through uploadShipDateImg
     * as multipart parts.
     */
    @POST("ShipDate/GetFileInfo")
    Observable<DataEntity<List<ShipDateImg>>> getShipDateFiles(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Collect/Add")
    Observable<DataEntity<String>> addCollect(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 购物车 商品优惠券计算
     */
    @POST("Coupon/CartCompute")
    Observable<DataEntity<CouponComputeEntity>> computeCartCoupon(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Sys/ShowInvoice")
    Observable<DataEntity<String>> showInvoice(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * The BigShip calls are BigShipAdd, BigShipUpdate, BigShipSearch and BigShipGet. Add and
     * Update return String payloads, Search returns a list of BoatInfo and Get returns a single
     * BoatEntityInfo.
     */
    @POST("ShipDate/BigShipAdd")
    Observable<DataEntity<String>> addBigShipDate(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("User/RegisterByWechat")
    Observable<DataEntity<String>> registerByWechat(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Declares ArrayList<LogisticsTrackingInfo>. Each list entry is one LogisticsTrackingInfo as
     * built by the converter.
     */
    @POST("Order/GetOrderLogisByWmsNew")
    Observable<DataEntity<ArrayList<LogisticsTrackingInfo>>> getOrderLogistics(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns agent users as OrderAgentUserInfo. getAgentOrders returns OrderAgentInfo from a
     * sibling path.
     */
    @POST("OrderDevice/GetAgentUserList")
    Observable<DataEntity<ArrayList<OrderAgentUserInfo>>> getAgentUserList(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Order/Del")
    Observable<DataEntity<String>> deleteOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Points/GetUser")
    Observable<DataEntity<PointMemberInfo>> getPointUser(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Activity/RushSearch")
    Observable<DataEntity<List<RushItemInfo>>> searchRush(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取大船库列表信息
     */
    @POST("ShipDate/BigShipSearch")
    Observable<DataEntity<List<BoatInfo>>> searchBigShip(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a String payload. The order's new state is read back through listOrders or
     * getOrderDetail.
     */
    @POST("Order/Cancel")
    Observable<DataEntity<String>> cancelOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取某个商品栏目下的商品
     */
    @POST("Product/ColumnProduct")
    Observable<DataEntity<List<ProductInfoEntity>>> getColumnProducts(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("OrderDevice/GetAgentOrderList")
    Observable<DataEntity<ArrayList<OrderAgentInfo>>> getAgentOrders(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取装修仓管理所有门店
     */
    @POST("RenovationStore/GetStore")
    Observable<DataEntity<List<RenovationStoreEntity>>> getRenovationStores(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @POST("Screen/ScreenSearch")
    Observable<DataEntity<FilterV2AEntity>> searchScreen(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 不退货提交服务信息
     */
    @POST("Order/UpdateRefundReturn")
    Observable<DataEntity<String>> updateRefundReturn(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取反馈类型列表
     */
    @POST("Sys/GetFeedbackType")
    Observable<DataEntity<List<FeedBackTypeEntity>>> getFeedbackTypes(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取代客下单开关
     */
    @POST("OrderDevice/PlaceOrderMenu")
    Observable<DataEntity<String>> getDevicePlaceOrderMenu(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * Returns a String payload, the same as loginByUserName and registerByWechat.
     */
    @POST("User/LoginByWechat")
    Observable<DataEntity<String>> loginByWechat(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取装修仓首页门店
     */
    @POST("RenovationStore/StoreIndex")
    Observable<DataEntity<List<RenovationStoreEntity>>> getStoreIndex(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 收藏商品列表
     */
    @POST("Collect/Search")
    Observable<DataEntity<List<ProductInfoEntity>>> searchCollect(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 业主设计详情页
     */
    @POST("Design/DesignGet")
    Observable<DataEntity<List<DesignDetailInfo>>> getDesignDetails(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     *  修改用户密码
     */
    @POST("User/ChangePwd")
    Observable<DataEntity<String>> changeUserPwd(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 导出销售单
     */
    @POST("OfferOrder/Export")
    Observable<DataEntity<String>> exportOfferOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 维修服务
     */
    @POST("Worker/GetWorker")
    Observable<DataEntity<List<WorkerInfo>>> getWorkers(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 添加商品到购物车
     */
    @POST("Car/Add")
    Observable<DataEntity<String>> addCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 订单部分收货
     */
    @POST("Order/PartialCollection")
    Observable<DataEntity<String>> partialCollectOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取船员服务清单
     */
    @POST("OrderPackage/GetPackageImplement")
    Observable<DataEntity<ArrayList<PackageInfo>>> getPackageImplements(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a String payload. No typed order data is declared for the result.
     */
    @POST("Order/Substitute")
    Observable<DataEntity<String>> substituteOrder(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取该登录用户下所有审批通过的抬头名称(用于发票申请时)
     */
    @POST("Invoice/GetApproveInvoice")
    Observable<DataEntity<List<InvoiceEntity>>> getApproveInvoices(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 发票信息(修改是回显)
     */
    @POST("Invoice/Get")
    Observable<DataEntity<InvoiceEntity>> getInvoice(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取视频
     */
    @POST("Video/Search")
    Observable<DataEntity<List<VideoInfo>>> searchVideos(@Header("authorization") String authorization, @Body Map<String, Object> param);


    @GET
    Observable<WeChatAuthEntity> getWeChatAuth(@Url String url);

    /**
     * 返回船泊的数据
     */
    @POST("ShipDate/BigShipGet")
    Observable<DataEntity<BoatEntityInfo>> getBigShipDetail(@Header("authorization") String authorization, @Body Map<String, Object> param);

    @POST("ShopMall/SuperMarketProductHead")
    Observable<DataEntity<CouponReveiveCategoryEntity>> getSuperMarketProductHead(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * 用户今日签到
     */
    @POST("User/GetSignIn")
    Observable<DataEntity<SignEntity>> getSignIn(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * Returns SandSearchWrapperEntityV2, a wrapper, not a plain list. Its items must be taken from
     * inside the wrapper.
     */
    @POST("Product/GetSandList")
    Observable<DataEntity<SandSearchWrapperEntityV2>> getSandProductList(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * Declares ArrayList<OrderOfferInfo>. Exporting the same orders goes through exportOfferOrder,
     * which returns a String payload.
     */
    @POST("OfferOrder/Search")
    Observable<DataEntity<ArrayList<OrderOfferInfo>>> searchOfferOrders(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 业主设计首页获取当前的设计案例
     */
    @POST("Design/IndexCase")
    Observable<DataEntity<List<DesignDetailInfo>>> getDesignIndexCases(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Batch form of addCar on Car/BatchAdd. Whether one item or many is sent depends on the map
     * the caller builds.
     */
    @POST("Car/BatchAdd")
    Observable<DataEntity<String>> batchAddCar(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取用户最近购买油品的推荐产品列表
     */
    @POST("Product/OilRecommendSearch")
    Observable<DataEntity<List<ProductInfoEntity>>> searchOilRecommend(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 业主设计首页获取当前的设计管家
     */
    @POST("Design/GetHousekeeper")
    Observable<DataEntity<List<DesignInfo>>> getHousekeepers(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 获取装修风格
     */
    @POST("Design/GetDecorationStyle")
    Observable<DataEntity<List<UnitInfo>>> getDecorationStyles(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     *  获取浏览记录
     */
    @POST("Browse/Search")
    Observable<DataEntity<List<ProductInfoEntity>>> searchBrowse(@Header("authorization") String authorization, @Body Map<String, Object> param);


    //获取APP最新版本
    @POST("AppLatestVersion/Get")
    Observable<DataEntity<VersionEntity>> getAppVersion(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Declares ArrayList<ProductRefundBuyTimesBatchInfo>, the only call with that element type.
     */
    @POST("Order/GetProductRefundBuyTimesBatch")
    Observable<DataEntity<ArrayList<ProductRefundBuyTimesBatchInfo>>> getProductRefundBuyTimesBatch(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 销售返沧服务
     */
    @POST("Price/ReturnMoney")
    Observable<DataEntity<String>> returnPriceMoney(@Header("authorization") String authorization, @Body Map<String, Object> param);

    /**
     * Returns BuyLessComputeEntity. It is separate from computeBuyGive and computeCar, so each
     * promotion's totals come from its own call.
     */
    @POST("BuyLess/Compute")
    Observable<DataEntity<BuyLessComputeEntity>> computeBuyLess(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 提交商品评价及晒图
     */
    @Multipart
    @POST("Appraise/AppraiseAdd")
    Observable<DataEntity<String>> addAppraise(@HeaderMap Map<String, Object> headerParams, @Part List<MultipartBody.Part> partList);


    /**
     * 获取下级地区
     */
    @POST("Address/BaseCodeSearch")
    Observable<DataEntity<List<ProvinceAreaEntity>>> searchAddressBaseCode(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 付款请求,返回支付签名信息
     */
    @POST("Pay/Do")
    Observable<DataEntity<PayDoEntity<String>>> payDo(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * Returns a String payload. The refund details can be read afterwards through getOrderRefund
     * as an AfterSaleInfoEntity.
     */
    @POST("Order/RefundProductApply")
    Observable<DataEntity<String>> applyRefundProduct(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     * 更新视频点赞
     */
    @POST("Video/VideoLikeUpdate")
    Observable<DataEntity<String>> updateVideoLike(@Header("authorization") String authorization, @Body Map<String, Object> param);


    /**
     *  获取当前所有的买赠商品
     */
    @POST("BuyGive/GetBuyGive")
    Observable<DataEntity<BuyGiveInfo>> getBuyGive(@Header("authorization") String authorization, @Body Map<String, Object> param);
}
