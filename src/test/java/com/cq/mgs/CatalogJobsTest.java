package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.entity.upload.SkuStoresBean;
import com.cq.mgs.uiactivity.createorder.CommentsListActivity;
import com.cq.mgs.uiactivity.createorder.ConfirmOrderCartBuyActivity;
import com.cq.mgs.uiactivity.flashSale.FlashSaleActivity;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.homepage.MooringAreaActivity;
import com.cq.mgs.uiactivity.homepage.cart.HomeMainPageFragment;
import com.cq.mgs.uiactivity.mall.MallReActivity;
import com.cq.mgs.uiactivity.other.BannerShowActivity;
import com.cq.mgs.uiactivity.productInfo.BuyLessActivity;
import com.cq.mgs.uiactivity.productInfo.BuyMainGiveGiftsActivity;
import com.cq.mgs.uiactivity.productInfo.OilProductDetailActivity;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.search.ProductsForCouponsActivity;
import com.cq.mgs.uiactivity.productInfo.SandProductDetailActivity;
import com.cq.mgs.uiactivity.sandpermission.NoPermissionInSandActivity;
import com.cq.mgs.uiactivity.search.SandSearchResultActivity;
import com.cq.mgs.uiactivity.search.SearchCommonActivity;
import com.cq.mgs.uiactivity.search.SearchResultActivity;
import com.cq.mgs.uiactivity.search.SearchResultInventoryProActivity;
import com.cq.mgs.uiactivity.search.SearchResultShopV2Activity;
import com.cq.mgs.uiactivity.video.VideoDetailActivity;
import com.cq.mgs.uiactivity.video.VideoListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.ShopState;

/** The catalogue jobs, from where the app starts them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogJobsTest {

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading the static field forces StandInShop to be initialised before any screen is
        // built, and the assertion fails the test at once if it holds no server.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    /** Logs the user in the way LoginActivity leaves the session (the server's token as the page URL), with an empty cart. */
    static ShopState.User logIn(String phone) {
        // Lookup, cart clearing and token issue happen under one lock, so the server thread never
        // sees the user half set up.
        synchronized (SERVER.state()) {
            ShopState.User user = SERVER.state().byPhone(phone);
            // Clearing the cart lets the tests assert on cart(user).get(0) and cart sizes without
            // leftovers from earlier tests.
            ShopState.of(SERVER.state().carts, user).clear();
            AppSession.getInstance().setLoginToken(SERVER.state().issueToken(user));
            return user;
        }
    }

    /** utilcode's ActivityUtils starts screens from the top activity it tracks; each test's app starts it afresh. */
    @org.junit.Before
    public void trackThisTestsActivities() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void logOut() {
        // Both session values are reset after each test, so a token or area chosen in one test
        // never carries into the next.
        AppSession.getInstance().setLoginToken("");
        AppSession.getInstance().setAreaId("");
    }

    /** Gives the server a moment to answer a request that should change nothing, and runs what it posts. */
    static void settle() throws InterruptedException {
        // The sleep gives the server thread real time to answer; the idle then runs whatever the
        // reply posted to the main looper.
        Thread.sleep(1500);
        idle(500);
    }

    static void idle(long millis) {
        // Advances Robolectric's paused main looper by the given time, running the posted
        // callbacks and delayed messages that fall due within it.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Five seconds of looper time lets the home tab's startup requests and their posted
        // results run before a test clicks anything.
        idle(5000);
        return home;
    }

    /** The texts the view and its children show, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden labels
        // never appear in the list.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are left out, so an unfilled label adds no "" entry; parents come before
        // their children in the result.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Lays the list out at phone size so its rows exist, and returns row i. */
    static View row(RecyclerView list, int i) {
        // EXACTLY specs force a 1080 by 1920 size whatever the parent is, so measure and layout
        // create the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewByPosition only returns rows that the layout created, so a row beyond the first
        // screenful comes back null.
        return list.getLayoutManager().findViewByPosition(i);
    }

    static PopupWindow popup() {
        // Returns the popup most recently shown by the app, which may already be dismissed; some
        // callers also check isShowing.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static List<ShopState.CartLine> cart(ShopState.User user) {
        synchronized (SERVER.state()) {
            // Copies the line list under the lock, so the caller's snapshot cannot change while
            // the server edits the cart.
            return new ArrayList<>(ShopState.of(SERVER.state().carts, user));
        }
    }

    @Test
    public void browseCategoriesAndAddToCartFromTheList() throws Exception {
        ShopState.User user = logIn("13800000002");
        HomeActivity home = home();
        // The mooring area first: the category popups then keep the prices of the store it names.
        homeTab(home).requireView().findViewById(R.id.mooringAreaLL).performClick();
        // The area screen is rebuilt from the intent home started; tapping its row sets the area
        // used for prices in the later popups.
        MooringAreaActivity areas = next(home, MooringAreaActivity.class);
        RecyclerView areaList = areas.findViewById(R.id.mooringAreaRV);
        waitForRow(areaList, "江北停靠区");
        row(areaList, rowOf(areaList, "江北停靠区")).performClick();
        // The bottom navigation's first child holds the tab items, so child 1 is the category tab
        // that the "类别" title below confirms.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.bottomNavView)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        RecyclerView products = home.findViewById(R.id.secondaryClassesRV);
        assertEquals("类别", ((TextView) home.findViewById(R.id.typeName)).getText().toString());
        waitFor(() -> products.getAdapter().getItemCount() > 0);
        // Row 0 of the first category is the cement product.
        assertTrue(texts(row(products, 0)).contains("P.O 42.5 袋装水泥"));

        RecyclerView titles = home.findViewById(R.id.titleClassesRV);
        // Third entry of the top-level classes; its first product is the rebar waited for next.
        row(titles, 2).performClick();
        waitFor(() -> products.getAdapter().getItemCount() > 0 && texts(row(products, 0)).contains("HRB400E 螺纹钢"));
        assertTrue(texts(row(products, 0)).contains("HRB400E 螺纹钢"));
        home.findViewById(R.id.filterLayout).performClick();
        // The filter panel offers the category's attribute group and tags, besides the price.
        waitFor(() -> texts(popup().getContentView()).contains("新品"));
        // The whole popup text, in view order, pins the filter panel to exactly one attribute
        // group, the price, one tag and the two buttons.
        assertEquals(List.of("螺纹钢", "价格", "新品", "重置", "确定"), texts(popup().getContentView()));
        popup().dismiss();
        // Dismissing the filter must not have raised any toast, such as an error from its request.
        assertEquals(null, org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        row(products, 0).findViewById(R.id.icon).performClick();
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.areaRV) != null);
        View sheet = popup().getContentView();
        RecyclerView stores = sheet.findViewById(R.id.areaRV);
        // Ticking 江北砂石码头 is what makes the cart line below carry storeId "2".
        row(stores, rowOf(stores, "江北砂石码头")).findViewById(R.id.filterInfoItemCB).performClick();
        RecyclerView specItems = row(sheet.findViewById(R.id.standardRV), 0).findViewById(R.id.skuParentRV);
        // Picks the second spec item of the first spec group, whose sheet price then reads
        // 3950.00.
        row(specItems, 1).findViewById(R.id.skuChildCB).performClick();
        // The flash sale's 3700 is 渝北建材仓's price only: here Φ16 costs its own price.
        assertEquals("3950.00", ((TextView) sheet.findViewById(R.id.productPriceTV)).getText().toString());
        sheet.findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> !cart(user).isEmpty());
        ShopState.CartLine line = cart(user).get(0);
        assertEquals("P003-16", line.sku);
        assertEquals("2", line.storeId);
        assertEquals(1, line.qty);

        // The cart lists the line under the store it was added at, and its checkout is priced at that store.
        tabs.getChildAt(2).performClick();
        // Child 2 of the bottom tabs is the cart tab.
        RecyclerView cartList = home.findViewById(R.id.shoppingCartRV);
        waitForRow(cartList, "HRB400E 螺纹钢");
        assertEquals(1, cartList.getAdapter().getItemCount());
        // The assertion message is the row's texts, so a failure shows what the row held instead.
        assertTrue(texts(row(cartList, 0)).toString(), texts(row(cartList, 0)).containsAll(List.of("江北砂石码头", "HRB400E 螺纹钢")));
        row(cartList, 0).findViewById(R.id.cartProductParentCB).performClick();
        Thread.sleep(1001);
        home.findViewById(R.id.checkOutBtn).performClick();
        ConfirmOrderCartBuyActivity checkout = next(home, ConfirmOrderCartBuyActivity.class);
        // The checkout intent carries the store of the ticked line, "2", the same store the line
        // was added at.
        assertEquals("2", ((SkuStoresBean) checkout.getIntent().getParcelableArrayListExtra("SKU").get(0)).getStore());
        TextView goods = checkout.findViewById(R.id.allProductsPriceTV);
        waitFor(() -> "3950.00".equals(goods.getText().toString()));
        assertEquals("3950.00", goods.getText().toString());
    }

    static HomeMainPageFragment homeTab(HomeActivity home) {
        for (androidx.fragment.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMainPageFragment) {
                return (HomeMainPageFragment) f;
            }
        }
        // Fails the test when no HomeMainPageFragment is among the activity's fragments.
        throw new AssertionError("no home tab");
    }

    /** Waits until the screen starts another, checks its class and opens it with the same intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        // A one-element array lets the lambda store the intent it captured, since locals used in a
        // lambda must be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each call of next()
        // consumes one started screen.
        waitFor(() -> (started[0] = Shadows.shadowOf(from).getNextStartedActivity()) != null);
        // On failure the message names the source screen, the latest toast and the latest dialog's
        // texts, the usual reasons nothing was started.
        assertNotNull("nothing started from " + from.getClass().getSimpleName() + "; last toast: "
                + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "; last dialog: "
                + (org.robolectric.shadows.ShadowDialog.getLatestDialog() == null ? null
                : texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView())), started[0]);
        // Compares class names because the captured intent names its target by component.
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // Builds the target screen through the full create, start and resume sequence with the
        // app's own intent, then idles for a second so the screen's first replies run.
        T screen = Robolectric.buildActivity(type, started[0]).setup().get();
        idle(1000);
        return screen;
    }

    /** Waits until the list's first rows show the text. */
    static void waitForRow(RecyclerView list, String text) throws InterruptedException {
        // Guards against a list whose adapter has not been set yet, and against one that is still
        // empty, before laying rows out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && rowsShow(list, text));
        // The assertion repeats the check so that a wait that ran out fails with the list's texts
        // in the message.
        assertTrue(text + " not in " + texts(list), rowsShow(list, text));
    }

    static boolean rowsShow(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // row() re-lays the list for every index, and rows outside the laid-out area come back
            // null and are skipped.
            View row = row(list, i);
            if (row != null && texts(row).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first adapter position whose laid-out row shows the text, and fails the test
     * with the list's texts when none does.
     */
    static int rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    @Test
    public void searchFromTheHomeBoxAndTheWorkGoodsMenu() throws Exception {
        HomeActivity home = home();
        HomeMainPageFragment tab = homeTab(home);
        tab.requireView().findViewById(R.id.homePageSearchET).performClick();
        // Tapping the home search box opens the common search screen, whose hot-word strip is
        // filled from the server.
        SearchCommonActivity common = next(home, SearchCommonActivity.class);
        waitFor(() -> texts(common.findViewById(R.id.hotSearchFlowLayout)).contains("螺纹钢"));
        assertTrue(texts(common.findViewById(R.id.hotSearchFlowLayout)).contains("螺纹钢"));
        ((EditText) common.findViewById(R.id.searchET)).setText("螺纹");
        common.findViewById(R.id.searchIconIV).performClick();
        // The search icon starts the result screen for the text typed into the box.
        SearchResultActivity result = next(common, SearchResultActivity.class);
        RecyclerView found = result.findViewById(R.id.productsRV);
        waitForRow(found, "HRB400E 螺纹钢");
        // The word matches exactly one product.
        assertEquals(1, found.getAdapter().getItemCount());
        row(found, 0).performClick();
        ProductDetailActivity detail = next(result, ProductDetailActivity.class);
        waitFor(() -> "HRB400E 螺纹钢".equals(((TextView) detail.findViewById(R.id.detailNameTV)).getText().toString()));
        assertEquals("HRB400E 螺纹钢", ((TextView) detail.findViewById(R.id.detailNameTV)).getText().toString());

        // The filter panel's attribute value 粒径 5-20mm finds the gravel of that size.
        ((EditText) common.findViewById(R.id.searchET)).setText("长江");
        common.findViewById(R.id.searchIconIV).performClick();
        SearchResultActivity brand = next(common, SearchResultActivity.class);
        RecyclerView goods = brand.findViewById(R.id.productsRV);
        waitForRow(goods, "机制砂 中砂");
        brand.findViewById(R.id.llFilter).performClick();
        View filters = popup().getContentView();
        RecyclerView groups = filters.findViewById(R.id.filterListRV);
        waitForRow(groups, "碎石");
        // Ticks the gravel group, which fills the attribute list below with that group's
        // attributes.
        row(groups, rowOf(groups, "碎石")).findViewById(R.id.filterInfoItemCB).performClick();
        RecyclerView attributes = filters.findViewById(R.id.childrenFiltersRV);
        assertTrue(texts(row(attributes, 0)).toString(), texts(row(attributes, 0)).containsAll(List.of("粒径", "5-20mm")));
        RecyclerView values = row(attributes, 0).findViewById(R.id.filterItemsRV);
        // Ticks the first value of the first attribute, the 5-20mm size, before the filter is
        // confirmed.
        row(values, 0).findViewById(R.id.filterInfoItemCB).performClick();
        filters.findViewById(R.id.confirmFilterBtn).performClick();
        // After filtering, only the gravel of that size remains out of the brand's results.
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertTrue(texts(row(goods, 0)).contains("碎石 5-20mm"));

        // Calls the fragment's menu handler directly with the code and label of a menu entry,
        // instead of tapping the grid.
        tab.onMenuItemClick("5", "工品");
        // Menu code "5" opens the inventory search screen, which here lists one product.
        SearchResultInventoryProActivity work = next(home, SearchResultInventoryProActivity.class);
        waitForRow(work.findViewById(R.id.productsRV), "PVC 排水管 110mm");
        assertEquals(1, ((RecyclerView) work.findViewById(R.id.productsRV)).getAdapter().getItemCount());
    }

    @Test
    public void buySandOnlyWithThePermission() throws Exception {
        logIn("13800000002");
        HomeActivity home = home();
        homeTab(home).onMenuItemClick("1", "砂石");
        // Waits with peek and only then takes the intent with get, so it is consumed exactly once,
        // by the controller built on the next line.
        waitFor(() -> Shadows.shadowOf(home).peekNextStartedActivity() != null);
        // An ActivityController is kept instead of the activity, so the screen can be paused and
        // resumed after the user changes.
        ActivityController<NoPermissionInSandActivity> samples = Robolectric.buildActivity(
                NoPermissionInSandActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView pictures = samples.get().findViewById(R.id.noPermissionImagesRV);
        // The sample page of a user without the permission shows two images and the button to
        // apply.
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);
        assertEquals(2, pictures.getAdapter().getItemCount());
        assertTrue(samples.get().findViewById(R.id.iWantBtn).isShown());

        // Back on the sample page as a user with the permission: it forwards to the sand list.
        ShopState.User user = logIn("13800000004");
        // Pausing and resuming makes the screen run its resume logic again under the new login,
        // which now starts the sand list.
        samples.pause().resume();
        next(samples.get(), SandSearchResultActivity.class);
        homeTab(home).onMenuItemClick("1", "砂石");
        SandSearchResultActivity sand = next(home, SandSearchResultActivity.class);
        RecyclerView list = sand.findViewById(R.id.productsRV);
        waitForRow(list, "碎石 5-20mm");
        // With the permission, menu "1" leads straight to the sand list of two products.
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, rowOf(list, "机制砂 中砂")).performClick();
        SandProductDetailActivity detail = next(sand, SandProductDetailActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("机制砂 中砂"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("机制砂 中砂"));
        detail.findViewById(R.id.addIntoShoppingCartTV).performClick();
        TextView badge = detail.findViewById(R.id.cartCountTV);
        // The cart badge turning "1" shows that the add reached the server and came back.
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals("P002-T", cart(user).get(0).sku);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void productDetailFavouriteCommentsAndBuyNow() throws Exception {
        ShopState.User user = logIn("13800000001");
        SandProductDetailActivity detail = Robolectric.buildActivity(SandProductDetailActivity.class,
                new Intent().putExtra("ID", "P002").putExtra("SKU", "P002-T").putExtra("StoreID", "2")
                        .putExtra("product_detail_type", true)).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("砂子干净"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("砂子干净"));
        // The comment count comes from the server's one appraise for this product.
        assertEquals("评价(1)", ((TextView) detail.findViewById(R.id.commentTitleTV)).getText().toString());

        detail.findViewById(R.id.collectAdd).performClick();
        waitFor(() -> favourites(user).contains("P002"));
        assertTrue(favourites(user).contains("P002"));

        // The banner's first child is its own RecyclerView of pictures; scrolling to position 1
        // lays out the second picture so it can be tapped.
        RecyclerView pictures = (RecyclerView) ((ViewGroup) detail.findViewById(R.id.productDetailBanner)).getChildAt(0);
        pictures.scrollToPosition(1);
        row(pictures, 1).performClick();
        BannerShowActivity viewer = next(detail, BannerShowActivity.class);
        // The viewer gets every banner item in order, the video before the image, and is told to
        // start at the tapped position 1.
        assertEquals(List.of("https://video.example/v/2.mp4", "https://img.example/p/P002.png"),
                viewer.getIntent().getStringArrayListExtra("list_video_image"));
        assertEquals(1, viewer.getIntent().getIntExtra("position", -1));

        detail.findViewById(R.id.showAllCommentsTV).performClick();
        CommentsListActivity comments = next(detail, CommentsListActivity.class);
        RecyclerView list = comments.findViewById(R.id.commentsListRV);
        waitForRow(list, "砂子干净");
        row(list, 0).findViewById(R.id.likeCountIV).performClick();
        // Liking the first comment records the user's id among appraise A2's likes on the server.
        waitFor(() -> likes("A2").contains(user.id));
        assertTrue(likes("A2").contains(user.id));

        detail.findViewById(R.id.buyNowTV).performClick();
        next(detail, ConfirmOrderCartBuyActivity.class);
        // Buying now goes to checkout without adding anything to the cart.
        assertTrue(cart(user).isEmpty());
    }

    @Test
    public void promotionsReachedFromTheProductDetail() throws Exception {
        ShopState.User user = logIn("13800000004");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.KEY_ID, "P001")).setup().get();
        waitFor(() -> "P.O 42.5 袋装水泥".equals(((TextView) detail.findViewById(R.id.detailNameTV)).getText().toString()));
        detail.findViewById(R.id.detailAddCartTV).performClick();
        View sheet = popup().getContentView();
        // Picks the first spec of the first spec group in the add-to-cart sheet.
        row(row(sheet.findViewById(R.id.standardRV), 0).findViewById(R.id.skuParentRV), 0).findViewById(R.id.skuChildCB).performClick();
        ((EditText) sheet.findViewById(R.id.selectedCountET)).setText("10");
        sheet.findViewById(R.id.confirmBtn).performClick();
        TextView badge = detail.findViewById(R.id.detailCartCountTV);
        // The badge counts cart lines, not pieces: one line of quantity 10 shows "1".
        waitFor(() -> "1".equals(badge.getText().toString()));
        assertEquals(10, cart(user).get(0).qty);
        assertEquals(View.VISIBLE, badge.getVisibility());

        TextView favourite = detail.findViewById(R.id.detailCollectTV);
        favourite.performClick();
        // Waits for both the server's list and the button text, since the label changes only once
        // the reply is handled.
        waitFor(() -> favourites(user).contains("P001") && "已收藏".contentEquals(favourite.getText()));
        assertEquals("已收藏", favourite.getText().toString());
        // Lets the first toggle's handling finish before tapping again.
        idle(500);
        favourite.performClick();
        // A second tap removes the favourite, both on the server and in the label.
        waitFor(() -> !favourites(user).contains("P001") && "收藏".contentEquals(favourite.getText()));
        assertEquals("收藏", favourite.getText().toString());

        detail.findViewById(R.id.detailShareIV).performClick();
        popup().getContentView().findViewById(R.id.ll_wxfriend).performClick();
        // Sharing to WeChat without the WeChat client toasts at once, without any wait.
        assertEquals("您还未安装微信客户端", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.detailDiscountTV).performClick();
        View offers = popup().getContentView();
        // The first activity row of the offers popup leads to the gift promotion page.
        row(offers.findViewById(R.id.activityRecyclerView), 0).performClick();
        BuyMainGiveGiftsActivity gifts = next(detail, BuyMainGiveGiftsActivity.class);
        waitFor(() -> "3700.00".equals(((TextView) gifts.findViewById(R.id.canReducePrice)).getText().toString()));
        assertEquals("3700.00", ((TextView) gifts.findViewById(R.id.canReducePrice)).getText().toString());

        // The offers popup is still held in offers, so its coupon row can be tapped after the
        // gifts screen was started.
        row(offers.findViewById(R.id.couponRecyclerView), 0).performClick();
        ProductsForCouponsActivity couponGoods = next(detail, ProductsForCouponsActivity.class);
        waitForRow(couponGoods.findViewById(R.id.productsRV), "PVC 排水管 110mm");
        // The coupon's product list holds two products.
        assertEquals(2, ((RecyclerView) couponGoods.findViewById(R.id.productsRV)).getAdapter().getItemCount());

        detail.findViewById(R.id.detailBuyNowTV).performClick();
        ((EditText) popup().getContentView().findViewById(R.id.selectedCountET)).setText("3");
        popup().getContentView().findViewById(R.id.confirmBtn).performClick();
        ConfirmOrderCartBuyActivity checkout = next(detail, ConfirmOrderCartBuyActivity.class);
        assertEquals("P001-50", ((SkuStoresBean) checkout.getIntent().getParcelableArrayListExtra("SKU").get(0)).getSku());
        TextView goods = checkout.findViewById(R.id.allProductsPriceTV);
        waitFor(() -> "75.00".equals(goods.getText().toString()));
        assertEquals("75.00", goods.getText().toString());
        assertEquals(1, cart(user).size());
        // Buying now for 3 leaves the earlier cart line of 10 untouched.
        assertEquals(10, cart(user).get(0).qty);
    }

    @Test
    public void buyLessFromTheRebarsPromotionRow() throws Exception {
        ShopState.User user = logIn("13800000002");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.KEY_ID, "P003")).setup().get();
        waitFor(() -> "HRB400E 螺纹钢".equals(((TextView) detail.findViewById(R.id.detailNameTV)).getText().toString()));
        detail.findViewById(R.id.detailDiscountTV).performClick();
        // Opens the first promotion of the rebar, the buy-less activity checked by its name next.
        row(popup().getContentView().findViewById(R.id.activityRecyclerView), 0).performClick();
        BuyLessActivity less = next(detail, BuyLessActivity.class);
        waitFor(() -> "满2吨每吨减100".equals(((TextView) less.findViewById(R.id.activityName)).getText().toString()));
        RecyclerView goods = less.findViewById(R.id.productRV);
        waitForRow(goods, "HRB400E 螺纹钢");

        row(goods, 0).findViewById(R.id.addShopCarView).performClick();
        waitFor(() -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.areaRV) != null);
        View sheet = popup().getContentView();
        // Ticks the first store and the first spec, which is the P003-12 SKU.
        row(sheet.findViewById(R.id.areaRV), 0).findViewById(R.id.filterInfoItemCB).performClick();
        row(row(sheet.findViewById(R.id.standardRV), 0).findViewById(R.id.skuParentRV), 0).findViewById(R.id.skuChildCB).performClick();
        ((EditText) sheet.findViewById(R.id.selectedCountET)).setText("2");
        sheet.findViewById(R.id.confirmBtn).performClick();
        TextView discount = less.findViewById(R.id.discountTV);
        waitFor(() -> discount.getText().toString().contains("200"));
        assertEquals("P003-12", cart(user).get(0).sku);
        assertEquals("已优惠¥200.00", discount.getText().toString());
        // 2 tons at 100 off per ton gives 200.00 off; the 7760.00 total plus that 200.00 means the
        // two tons cost 7960.00 before the promotion.
        assertEquals("合计：¥7760.00", ((TextView) less.findViewById(R.id.totalPrice)).getText().toString());
    }

    @Test
    public void oilGoodsFromMenuSixIntoTheCart() throws Exception {
        ShopState.User user = logIn("13800000003");
        HomeActivity home = home();
        homeTab(home).onMenuItemClick("6", "加油");
        // Menu code "6" opens the oil product screen.
        OilProductDetailActivity oil = next(home, OilProductDetailActivity.class);
        waitFor(() -> "0# 柴油".equals(((TextView) oil.findViewById(R.id.oilNameTV)).getText().toString()));
        assertEquals("0# 柴油", ((TextView) oil.findViewById(R.id.oilNameTV)).getText().toString());
        ((EditText) oil.findViewById(R.id.oilQuantityET)).setText("100");
        oil.findViewById(R.id.oilAddCartTV).performClick();
        waitFor(() -> !cart(user).isEmpty());
        assertEquals("P004-L", cart(user).get(0).sku);
        // The litres typed in become the cart line's quantity of 100.
        assertEquals(100, cart(user).get(0).qty);
    }

    static List<String> favourites(ShopState.User user) {
        synchronized (SERVER.state()) {
            // Copies the favourite ids under the lock, as cart() does.
            return new ArrayList<>(ShopState.of(SERVER.state().favourites, user));
        }
    }

    static List<String> likes(String appraiseId) {
        synchronized (SERVER.state()) {
            for (ShopState.Appraise a : SERVER.state().appraises) {
                if (a.id.equals(appraiseId)) {
                    return new ArrayList<>(a.likes);
                }
            }
            // An unknown appraise id yields an empty list instead of failing the test.
            return List.of();
        }
    }

    @Test
    public void shopTheMallByCouponCategoryAndFavourite() throws Exception {
        ShopState.User user = logIn("13800000002");
        HomeActivity home = home();
        // Menu code "34" opens the mall.
        homeTab(home).onMenuItemClick("34", "商城");
        MallReActivity mall = next(home, MallReActivity.class);
        waitFor(() -> "水泥".equals(((TextView) mall.findViewById(R.id.tvKeyWord1)).getText().toString()));
        RecyclerView categories = mall.findViewById(R.id.homePageClassItemRV);
        waitForRow(categories, "钢材专区");
        RecyclerView goods = mall.findViewById(R.id.rvProducts);
        waitForRow(goods, "PVC 排水管 110mm");
        // Taps the heart on the pipe's row, which adds P006 to the user's favourites on the
        // server.
        row(goods, rowOf(goods, "PVC 排水管 110mm")).findViewById(R.id.favoriteIcon).performClick();
        waitFor(() -> favourites(user).contains("P006"));
        assertTrue(favourites(user).contains("P006"));

        row(categories, rowOf(categories, "钢材专区")).performClick();
        SearchResultShopV2Activity shop = next(mall, SearchResultShopV2Activity.class);
        androidx.viewpager.widget.ViewPager pages = shop.findViewById(R.id.vpMarketProducts);
        // The market screen offers two category pages and opens on the one that was tapped.
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
        assertEquals("钢材专区", pages.getAdapter().getPageTitle(pages.getCurrentItem()).toString());
        // Reaches the current page's fragment through the pager adapter, so its own product list
        // and filter can be used.
        View page = ((androidx.fragment.app.FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).requireView();
        RecyclerView found = page.findViewById(R.id.rvProducts);
        waitForRow(found, "HRB400E 螺纹钢");
        assertEquals(1, found.getAdapter().getItemCount());
        // The filter panel offers the category's attributes and tags, besides the price.
        page.findViewById(R.id.llFilter).performClick();
        // Waits for the attribute value to appear, then checks that the tag sits beside it.
        waitFor(() -> popup() != null && texts(popup().getContentView()).contains("HRB400E"));
        assertTrue(texts(popup().getContentView()).toString(), texts(popup().getContentView()).contains("新品"));
    }

    @Test
    public void flashSaleFromTheHomeStrip() throws Exception {
        HomeActivity home = home();
        homeTab(home).requireView().findViewById(R.id.saleTimeLayout).performClick();
        FlashSaleActivity sale = next(home, FlashSaleActivity.class);
        RecyclerView list = sale.findViewById(R.id.productsRV);
        waitForRow(list, "HRB400E 螺纹钢");
        // The second row is the rebar at its flash sale price of 3700.
        assertTrue(texts(row(list, 1)).toString(), String.join(" ", texts(row(list, 1))).contains("3700"));
        RecyclerView banner = (RecyclerView) ((ViewGroup) sale.findViewById(R.id.bannerImage)).getChildAt(0);
        waitFor(() -> banner.getAdapter().getItemCount() > 0);
        row(banner, 0).performClick();
        // The banner tap is only checked through the url extra of the started intent; that screen
        // is never built.
        assertEquals("https://shop.example/h5/rush.html?Token=", Shadows.shadowOf(sale).getNextStartedActivity().getStringExtra("url"));
        row(list, 1).performClick();
        ProductDetailActivity detail = next(sale, ProductDetailActivity.class);
        TextView price = detail.findViewById(R.id.detailPriceTV);
        waitFor(() -> price.getText().toString().contains("3700"));
        // The detail opened from the flash sale shows the 3700 sale price.
        assertTrue(price.getText().toString(), price.getText().toString().contains("3700"));
    }

    @Test
    public void watchProductVideosLikeAndBuyNow() throws Exception {
        logIn("13800000002");
        HomeActivity home = home();
        homeTab(home).onMenuItemClick("4", "视频");
        VideoDetailActivity detail = openVideo(next(home, VideoListActivity.class), "螺纹钢装船");
        View page = row(detail.findViewById(R.id.videosRV), 0);
        // The first video starts with 3 likes.
        assertEquals("3", ((TextView) page.findViewById(R.id.likeCountTV)).getText().toString());
        page.findViewById(R.id.likeHeartIV).performClick();
        page.findViewById(R.id.goToBuyBtn).performClick();
        ConfirmOrderCartBuyActivity checkout = next(detail, ConfirmOrderCartBuyActivity.class);
        // Buying from a video passes its goods under "product_list" rather than "SKU".
        assertNotNull(checkout.getIntent().getParcelableArrayListExtra("product_list"));

        // A freshly built list screen reloads from the server, so the like count of 4 proves the
        // tap earlier was saved there.
        VideoListActivity again = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        View liked = row(openVideo(again, "螺纹钢装船").findViewById(R.id.videosRV), 0);
        assertEquals("4", ((TextView) liked.findViewById(R.id.likeCountTV)).getText().toString());
    }

    static VideoDetailActivity openVideo(VideoListActivity videos, String title) throws InterruptedException {
        // Waits for the title to appear, taps its row and follows the detail screen the list
        // starts.
        RecyclerView list = videos.findViewById(R.id.videosRV);
        waitForRow(list, title);
        row(list, rowOf(list, title)).performClick();
        return next(videos, VideoDetailActivity.class);
    }
}
