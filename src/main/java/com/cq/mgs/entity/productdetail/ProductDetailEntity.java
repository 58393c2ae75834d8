/*
 * Holds the data shown for one product, such as ids, names, price strings, shop and video fields,
 * image URLs and lists of activities, stores, SKU specs, prices, coupons and attributes, and lets
 * it pass between Android components as a Parcelable. The parcel constructor and writeToParcel
 * form a pair: writeToParcel writes a fixed sequence of strings, ints, a string array and bytes,
 * and the constructor reads that same sequence back. A change to one method must be mirrored in
 * the other. The nested CREATOR rebuilds instances through the parcel constructor. Only the scalar
 * fields and LsImg travel in the parcel; FlowID, WatermarkImg and the six lists keep their initial
 * values on the rebuilt copy.
 */
package com.cq.mgs.entity.productdetail;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

/**
 * 商品详情实体
 */
public class ProductDetailEntity implements Parcelable {
  
  /**
   * Neither this nor FlowID is written to or read from the parcel, so an instance rebuilt from a
   * parcel holds the empty string here whatever the sender had.
   */
  private String WatermarkImg  = "";
  private String FlowID = "";
  private String ProductID = "";
  private String CategoryID = "";
  private String ProductName = "";
  private String ProductCode = "";
  private String ShortDescription = "";
  /**
   * Prices are kept as strings as received; no arithmetic is done on them in this class.
   */
  private String ActivityPrice = "";
  private String MarketPrice = "";
  private String SalePrice = "";
  private String TaxSalePrice = "";//含税价格
  /**
   * Starts at 1 for a new instance, but the parcel constructor overwrites it with the stored int,
   * so the default only matters for objects built with the no-argument constructor; ExpressCheck
   * below works the same way.
   */
  private int PriceShowType = 1;//价格显示类型
  private String SaleQty = "";
  private String UnitName = "";
  private String Description = "";
  /**
   * This list and the other ArrayList fields start empty and are not parceled, so a copy built
   * from a parcel has them empty even if the sender's lists were filled.
   */
  private ArrayList<LSActivityEntity> LsActivity = new ArrayList<>();
  private ArrayList<LSStoreEntity> LsStore = new ArrayList<>();
  private ArrayList<LSSkuSpecEntity> LsSkuSpec = new ArrayList<>();
  private ArrayList<LSPriceEntity> LsPrice = new ArrayList<>();
  private ArrayList<ActivityCoupon> LsCoupon = new ArrayList<>();
  /**
   * Image URLs; unlike the lists this array is parceled, through writeStringArray and
   * createStringArray.
   */
  private String[] LsImg = new String[]{};
  private ArrayList<LsAttrEntity> LsAttr = new ArrayList<>();
  /**
   * Parceled as one byte, as are IsJudgeStock, TakeTimeShow and SelfSupport.
   */
  private boolean IsChangeaddress;// 是否修改为用户选择地址 false:否，true:是
  private boolean IsJudgeStock; //是否需要计算库存
  private String ShareUrl = "";
  private String TakeTimeDesc = ""; // 提货时间描述
  private boolean TakeTimeShow; //是否显示提货时间
  private String LimitRemark = ""; //限购备注
  private boolean SelfSupport; //自营标志
  private String ShopID = "";
  private String ShopName = "";
  private String ShopNameUrl = "";
  private String GoodsName = "";
  private int ProductDetailType;//商品详情类型
  private int SaleModel;//销售模式
  private int CommentNumber;//商品评论数量
  private int ExpressCheck = 1;
  private String CustomServiceUrl = ""; //客服地址



  private String FreightID = "";
  private String SupperID = "";
  private String VideoSrc = ""; //视频地址
  private String VideoImg = ""; //视频缩略图


  /**
   * Leaves every field at its initializer; the parcel constructor calls it first, so fields the
   * parcel does not carry keep these values.
   */
  public ProductDetailEntity() {
  }

  /**
   * Android looks up this public static field named CREATOR to rebuild instances; the null
   * argument only selects the nested class's public constructor.
   */
  public static final ProductDetailEntity.CREATOR CREATOR = new ProductDetailEntity.CREATOR(null);

  /**
   * Returns 0 because the parcel holds no file descriptors.
   */
  public int describeContents() {
    return 0;
  }

  /**
   * A parcel is read by position, so the reads below must follow writeToParcel exactly; reading an
   * int where a string was written, for example, would shift and corrupt every value after it.
   */
  public ProductDetailEntity(@NotNull  Parcel parcel) {
    this();
    ProductID = parcel.readString();
    // Null falls back to the empty string only for ProductID, CategoryID, ProductName,
    // ProductCode, SaleQty, UnitName, Description, ShareUrl, ShopName and GoodsName; the other
    // string fields keep null if null was written.
    if ((ProductID) == null) {
      ProductID = "";
    }
    CategoryID = parcel.readString();
    if ((CategoryID) == null) {
      CategoryID = "";
    }
    ProductName = parcel.readString();
    if ((ProductName) == null) {
      ProductName = "";
    }
    ProductCode = parcel.readString();
    if ((ProductCode) == null) {
      ProductCode = "";
    }
    // No fallback from here through TaxSalePrice, so these prices can be null after a round trip
    // if the sender held null.
    ShortDescription = parcel.readString();
    ActivityPrice = parcel.readString();
    MarketPrice = parcel.readString();
    SalePrice = parcel.readString();
    TaxSalePrice = parcel.readString();
    // The only int between the price strings and SaleQty, matching the writeInt at the same
    // position in writeToParcel.
    PriceShowType = parcel.readInt();
    SaleQty = parcel.readString();
    if ((SaleQty) == null) {
      SaleQty = "";
    }
    UnitName = parcel.readString();
    if ((UnitName) == null) {
      UnitName = "";
    }
    Description = parcel.readString();
    if ((Description) == null) {
      Description = "";
    }
    // Reads the length-prefixed array written by writeStringArray; the result can be null if null
    // was written.
    LsImg = parcel.createStringArray();
    // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
    IsChangeaddress = (parcel.readByte()) != 0;
    IsJudgeStock = (parcel.readByte()) != 0;
    ShareUrl = parcel.readString();
    if ((ShareUrl) == null) {
      ShareUrl = "";
    }
    TakeTimeDesc = parcel.readString();
    TakeTimeShow = (parcel.readByte()) != 0;
    LimitRemark = parcel.readString();
    SelfSupport = (parcel.readByte()) != 0;
    ShopID = parcel.readString();
    ShopName = parcel.readString();
    if ((ShopName) == null) {
      ShopName = "";
    }
    ShopNameUrl = parcel.readString();
    GoodsName = parcel.readString();
    if ((GoodsName) == null) {
      GoodsName = "";
    }
    // Four ints follow in this order: ProductDetailType, SaleModel, CommentNumber, ExpressCheck.
    ProductDetailType = parcel.readInt();
    SaleModel = parcel.readInt();
    CommentNumber = parcel.readInt();
    ExpressCheck = parcel.readInt();
    CustomServiceUrl = parcel.readString();
    // VideoImg is the last value read here; the subclass reads its own extra value right after
    // this constructor returns.
    FreightID = parcel.readString();
    SupperID = parcel.readString();
    VideoSrc = parcel.readString();
    VideoImg = parcel.readString();
  }

  public final String getActivityPrice() {
    return this.ActivityPrice;
  }

  public final String getCategoryID() {
    return this.CategoryID;
  }

  public final int getCommentNumber() {
    return this.CommentNumber;
  }

  public final String getCustomServiceUrl() {
    return this.CustomServiceUrl;
  }

  public final String getDescription() {
    return this.Description;
  }

  public final int getExpressCheck() {
    return this.ExpressCheck;
  }

  public final String getFlowID() {
    return this.FlowID;
  }

  public final String getFreightID() {
    return this.FreightID;
  }

  public final String getGoodsName() {
    return this.GoodsName;
  }

  public final boolean getIsChangeaddress() {
    return this.IsChangeaddress;
  }

  public final boolean getIsJudgeStock() {
    return this.IsJudgeStock;
  }

  public final String getLimitRemark() {
    return this.LimitRemark;
  }


  /**
   * Getters hand back the stored list or array itself, not a copy, so a caller that changes it
   * changes this object.
   */
  public final ArrayList<LSActivityEntity> getLsActivity() {
    return this.LsActivity;
  }

  public final ArrayList<LsAttrEntity> getLsAttr() {
    return this.LsAttr;
  }

  public final ArrayList<ActivityCoupon> getLsCoupon() {
    return this.LsCoupon;
  }

  public final String[] getLsImg() {
    return this.LsImg;
  }

  public final ArrayList<LSPriceEntity> getLsPrice() {
    return this.LsPrice;
  }

  public final ArrayList<LSSkuSpecEntity> getLsSkuSpec() {
    return this.LsSkuSpec;
  }

  public final ArrayList<LSStoreEntity> getLsStore() {
    return this.LsStore;
  }

  public final String getMarketPrice() {
    return this.MarketPrice;
  }

  public final int getPriceShowType() {
    return this.PriceShowType;
  }

  public final String getProductCode() {
    return this.ProductCode;
  }

  public final int getProductDetailType() {
    return this.ProductDetailType;
  }

  public final String getProductID() {
    return this.ProductID;
  }

  public final String getProductName() {
    return this.ProductName;
  }

  public final int getSaleModel() {
    return this.SaleModel;
  }

  public final String getSalePrice() {
    return this.SalePrice;
  }

  public final String getSaleQty() {
    return this.SaleQty;
  }

  public final boolean getSelfSupport() {
    return this.SelfSupport;
  }

  public final String getShareUrl() {
    return this.ShareUrl;
  }

  public final String getShopID() {
    return this.ShopID;
  }

  public final String getShopName() {
    return this.ShopName;
  }

  public final String getShopNameUrl() {
    return this.ShopNameUrl;
  }

  public final String getShortDescription() {
    return this.ShortDescription;
  }

  public final String getSupperID() {
    return this.SupperID;
  }

  public final String getTakeTimeDesc() {
    return this.TakeTimeDesc;
  }

  public final boolean getTakeTimeShow() {
    return this.TakeTimeShow;
  }

  public final String getTaxSalePrice() {
    return this.TaxSalePrice;
  }

  public final String getUnitName() {
    return this.UnitName;
  }

  public final String getVideoImg() {
    return this.VideoImg;
  }

  public final String getVideoSrc() {
    return this.VideoSrc;
  }

  public final String getWatermarkImg() {
    return this.WatermarkImg;
  }


  public final void setActivityPrice(String activityPrice) {
    this.ActivityPrice = activityPrice;
  }

  public final void setCategoryID( @NotNull  String categoryID) {

    this.CategoryID = categoryID;
  }

  public final void setCommentNumber(int commentNumber) {
    this.CommentNumber = commentNumber;
  }

  public final void setCustomServiceUrl(String customServiceUrl) {
    this.CustomServiceUrl = customServiceUrl;
  }

  public final void setDescription( @NotNull  String description) {
    this.Description = description;
  }

  public final void setExpressCheck(int expressCheck) {
    this.ExpressCheck = expressCheck;
  }

  public final void setFlowID(String flowID) {
    this.FlowID = flowID;
  }

  public final void setFreightID(String freightID) {
    this.FreightID = freightID;
  }

  public final void setGoodsName( @NotNull  String goodsName) {

    this.GoodsName = goodsName;
  }

  public final void setIsChangeaddress(boolean isChangeaddress) {
    this.IsChangeaddress = isChangeaddress;
  }

  public final void setIsJudgeStock(boolean isJudgeStock) {
    this.IsJudgeStock = isJudgeStock;
  }

  public final void setLimitRemark(String limitRemark) {
    this.LimitRemark = limitRemark;
  }

  /**
   * Keeps the caller's list itself, so later changes the caller makes to it show through
   * getLsActivity.
   */
  public final void setLsActivity( @NotNull  ArrayList<LSActivityEntity> lsActivity) {
    this.LsActivity = lsActivity;
  }

  public final void setLsAttr( @NotNull  ArrayList<LsAttrEntity> lsAttr) {
    this.LsAttr = lsAttr;
  }

  public final void setLsCoupon( @NotNull  ArrayList<ActivityCoupon> lsCoupon) {
    this.LsCoupon = lsCoupon;
  }

  public final void setLsImg( @NotNull  String[] lsImg) {

    this.LsImg = lsImg;
  }

  public final void setLsPrice( @NotNull  ArrayList<LSPriceEntity> lsPrice) {

    this.LsPrice = lsPrice;
  }

  public final void setLsSkuSpec( @NotNull  ArrayList<LSSkuSpecEntity> lsSkuSpec) {

    this.LsSkuSpec = lsSkuSpec;
  }

  public final void setLsStore( @NotNull  ArrayList<LSStoreEntity> lsStore) {

    this.LsStore = lsStore;
  }

  public final void setMarketPrice(String marketPrice) {
    this.MarketPrice = marketPrice;
  }

  public final void setPriceShowType(int priceShowType) {
    this.PriceShowType = priceShowType;
  }

  public final void setProductCode( @NotNull  String productCode) {

    this.ProductCode = productCode;
  }

  public final void setProductDetailType(int productDetailType) {
    this.ProductDetailType = productDetailType;
  }

  public final void setProductID( @NotNull  String productID) {

    this.ProductID = productID;
  }

  public final void setProductName( @NotNull  String productName) {

    this.ProductName = productName;
  }

  public final void setSaleModel(int saleModel) {
    this.SaleModel = saleModel;
  }

  public final void setSalePrice(String salePrice) {
    this.SalePrice = salePrice;
  }

  public final void setSaleQty( @NotNull  String saleQty) {

    this.SaleQty = saleQty;
  }

  public final void setSelfSupport(boolean selfSupport) {
    this.SelfSupport = selfSupport;
  }

  public final void setShareUrl( @NotNull  String shareUrl) {

    this.ShareUrl = shareUrl;
  }

  public final void setShopID(String shopID) {
    this.ShopID = shopID;
  }

  public final void setShopName( @NotNull  String shopName) {

    this.ShopName = shopName;
  }

  public final void setShopNameUrl(String shopNameUrl) {

    this.ShopNameUrl = shopNameUrl;
  }

  public final void setShortDescription(String shortDescription) {
    this.ShortDescription = shortDescription;
  }

  public final void setSupperID(String supperID) {

    this.SupperID = supperID;
  }

  public final void setTakeTimeDesc(String takeTimeDesc) {
    this.TakeTimeDesc = takeTimeDesc;
  }

  public final void setTakeTimeShow(boolean takeTimeShow) {
    this.TakeTimeShow = takeTimeShow;
  }

  public final void setTaxSalePrice(String taxSalePrice) {
    this.TaxSalePrice = taxSalePrice;
  }

  public final void setUnitName(String unitName) {
    this.UnitName = unitName;
  }

  public final void setVideoImg(String videoImg) {
    this.VideoImg = videoImg;
  }

  public final void setVideoSrc(String videoSrc) {
    this.VideoSrc = videoSrc;
  }

  public final void setWatermarkImg(String watermarkImg) {
    this.WatermarkImg = watermarkImg;
  }

  /**
   * Creator class sharing its name with the static field; createFromParcel delegates all field
   * reading to the parcel constructor.
   */
  public static final class CREATOR implements Parcelable.Creator<ProductDetailEntity> {

    private CREATOR() {
    }

    /**
     * The marker argument is ignored; this constructor exists so the static field can be built
     * from outside with null.
     */
    public CREATOR(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public ProductDetailEntity createFromParcel( @NotNull  Parcel parcel) {
      // Throws if parcel is null, before any field is read.
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new ProductDetailEntity(parcel);
    }

    @NotNull
    public ProductDetailEntity[] newArray(int size) {
      return new ProductDetailEntity[size];
    }
  }

  /**
   * Writes in the same fixed order the parcel constructor reads; flags is not used, and FlowID,
   * WatermarkImg and the lists are skipped.
   */
  public void writeToParcel( @NotNull  Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.getProductID());
    parcel.writeString(this.getCategoryID());
    parcel.writeString(this.getProductName());
    parcel.writeString(this.getProductCode());
    parcel.writeString(this.getShortDescription());
    parcel.writeString(this.getActivityPrice());
    parcel.writeString(this.getMarketPrice());
    parcel.writeString(this.getSalePrice());
    parcel.writeString(this.getTaxSalePrice());
    parcel.writeInt(this.getPriceShowType());
    parcel.writeString(this.getSaleQty());
    parcel.writeString(this.getUnitName());
    parcel.writeString(this.getDescription());
    // Writes the array length followed by each element, or a null marker when the array is null.
    parcel.writeStringArray(this.getLsImg());
    // Booleans are written as one byte each, 1 for true and 0 for false.
    parcel.writeByte((byte)(this.getIsChangeaddress() ? 1 : 0));
    parcel.writeByte((byte)(this.getIsJudgeStock() ? 1 : 0));
    parcel.writeString(this.getShareUrl());
    parcel.writeString(this.getTakeTimeDesc());
    parcel.writeByte((byte)(this.getTakeTimeShow() ? 1 : 0));
    parcel.writeString(this.getLimitRemark());
    parcel.writeByte((byte)(this.getSelfSupport() ? 1 : 0));
    parcel.writeString(this.getShopID());
    parcel.writeString(this.getShopName());
    parcel.writeString(this.getShopNameUrl());
    parcel.writeString(this.getGoodsName());
    // Four ints in the order the constructor reads them back.
    parcel.writeInt(this.getProductDetailType());
    parcel.writeInt(this.getSaleModel());
    parcel.writeInt(this.getCommentNumber());
    parcel.writeInt(this.getExpressCheck());
    parcel.writeString(this.getCustomServiceUrl());

    // The final strings of the sequence; a subclass that appends data writes it after VideoImg.
    parcel.writeString(this.getFreightID());
    parcel.writeString(this.getSupperID());
    parcel.writeString(this.getVideoSrc());
    parcel.writeString(this.getVideoImg());
  }
}
