/*
 * Drives catalogue screens under Robolectric against the server in StandInShop and checks three
 * rules. The SKU sheet of a product detail demands a store and then a spec before it adds to the
 * cart, and it holds the quantity within stock. The search sends its price sort and its
 * minimum-price filter. Paging stops once the server has no more rows. Login, row lookup, popup,
 * text gathering and waiting come from CatalogJobsTest and StandInShop, and each check reads the
 * cart from the server's ShopState, so it sees what the app actually sent. The @After hook empties
 * the session token.
 */
package com.cq.mgs;

import static com.cq.mgs.CatalogJobsTest.cart;
import static com.cq.mgs.CatalogJobsTest.idle;
import static com.cq.mgs.CatalogJobsTest.logIn;
import static com.cq.mgs.CatalogJobsTest.popup;
import static com.cq.mgs.CatalogJobsTest.row;
import static com.cq.mgs.CatalogJobsTest.settle;
import static com.cq.mgs.CatalogJobsTest.texts;
import static com.cq.mgs.CatalogJobsTest.waitForRow;
import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.uiactivity.productInfo.ProductDetailActivity;
import com.cq.mgs.uiactivity.search.SearchResultActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopState;

/** The rules the catalogue jobs rest on: choosing a SKU and its quantity, the filters sent, paging. */
@RunWith(RobolectricTestRunner.class)
public class CatalogRulesTest {

    /** The app reads the server's address once, at its first request: the stand-in server is up before. */
    @org.junit.Before
    public void pointTheAppAtTheStandInShop() {
        // Reading SERVER initialises StandInShop, so whatever its static setup starts runs before
        // the test builds any activity.
        org.junit.Assert.assertNotNull(StandInShop.SERVER);
    }

    @After
    public void logOut() {
        // AppSession.getInstance() hands out one shared session, so emptying the token here keeps
        // a login from reaching the next test.
        AppSession.getInstance().setLoginToken("");
    }

    @Test
    public void skuPopupWantsStoreAndSpecAndKeepsTheQuantityWithinStock() throws Exception {
        // The user is looked up on the server by phone, and the token is put in the session; the
        // returned user is used later to read that user's server-side cart.
        ShopState.User user = logIn("13800000002");
        // The wait on the name label makes sure the detail answer for P003 has arrived before the
        // add-to-cart tap opens the sheet.
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra(ProductDetailActivity.KEY_ID, "P003")).setup().get();
        waitFor(() -> "HRB400E 螺纹钢".equals(((TextView) detail.findViewById(R.id.detailNameTV)).getText().toString()));
        detail.findViewById(R.id.detailAddCartTV).performClick();
        View sheet = popup().getContentView();
        EditText count = sheet.findViewById(R.id.selectedCountET);

        // With nothing chosen, confirm is refused with the area toast; once a store row is ticked,
        // the next refusal is the spec toast, so the sheet checks store first and spec second.
        sheet.findViewById(R.id.confirmBtn).performClick();
        assertEquals("请选择区域", ShadowToast.getTextOfLatestToast());
        row(sheet.findViewById(R.id.areaRV), 0).findViewById(R.id.filterInfoItemCB).performClick();
        sheet.findViewById(R.id.confirmBtn).performClick();
        assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
        // This picks the second chip of the first spec group; its stock of 12 then shows in the
        // sheet and becomes the quantity ceiling for the steps below.
        row(row(sheet.findViewById(R.id.standardRV), 0).findViewById(R.id.skuParentRV), 1).findViewById(R.id.skuChildCB).performClick();
        assertTrue(texts(sheet).toString(), texts(sheet).toString().contains("12"));

        // At the lowest quantity, reduce toasts instead of going lower; typing 13, one above the
        // stock of 12, is rewritten to 12 with a toast; add at 12 also toasts and leaves 12.
        sheet.findViewById(R.id.reduceBtn).performClick();
        assertEquals("数量不能太少！", ShadowToast.getTextOfLatestToast());
        count.setText("13");
        assertEquals("超出最大数量", ShadowToast.getTextOfLatestToast());
        assertEquals("12", count.getText().toString());
        sheet.findViewById(R.id.addBtn).performClick();
        assertEquals("数量不能超出最大库存！", ShadowToast.getTextOfLatestToast());
        assertEquals("12", count.getText().toString());

        // The clamped amount is confirmed once more before it is sent.
        sheet.findViewById(R.id.confirmBtn).performClick();
        // settle() lets everything the first confirm started run out, so the empty cart shows that
        // this confirm alone sent nothing.
        settle();
        assertTrue(cart(user).isEmpty());
        sheet.findViewById(R.id.confirmBtn).performClick();
        waitFor(() -> !cart(user).isEmpty());
        // The second spec chip resolves to SKU P003-16, and the cart line carries the clamped 12.
        assertEquals("P003-16", cart(user).get(0).sku);
        assertEquals(12, cart(user).get(0).qty);
    }

    /**
     * Opens the search results the way a search does, with the key in the search_key extra;
     * setup() takes the activity through create, start and resume.
     */
    private static SearchResultActivity search(String key) {
        return Robolectric.buildActivity(SearchResultActivity.class, new Intent().putExtra("search_key", key)).setup().get();
    }

    @Test
    public void sortAndPriceFilterAreSentWithTheSearch() throws Exception {
        // The key matches two goods, 机制砂 中砂 and 碎石 5-20mm; waiting for the first row means the
        // first answer has been drawn.
        SearchResultActivity result = search("长江");
        RecyclerView list = result.findViewById(R.id.productsRV);
        waitForRow(list, "机制砂 中砂");
        assertEquals(2, list.getAdapter().getItemCount());

        // The price header flips the sort order: the first tap puts 碎石 5-20mm on top, and the
        // second tap puts 机制砂 中砂 back on top.
        result.findViewById(R.id.priceLL).performClick();
        waitFor(() -> texts(row(list, 0)).contains("碎石 5-20mm"));
        assertTrue(texts(row(list, 0)).contains("碎石 5-20mm"));
        result.findViewById(R.id.priceLL).performClick();
        waitFor(() -> texts(row(list, 0)).contains("机制砂 中砂"));
        assertTrue(texts(row(list, 0)).contains("机制砂 中砂"));

        result.findViewById(R.id.llFilter).performClick();
        View filters = popup().getContentView();
        ((EditText) filters.findViewById(R.id.minPriceET)).setText("90");
        // A minimum price of 90 is typed into the filter popup; after confirm only 机制砂 中砂 is left,
        // so the new request carried that bound.
        filters.findViewById(R.id.confirmFilterBtn).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("机制砂 中砂"));
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        // Twelve products, K1 to K12, each with one SKU, are added to the seed under the state
        // lock, which gives the search for their common name more than one page of 10.
        synchronized (SERVER.state()) {
            JsonArray products = SERVER.state().seed.getAsJsonArray("Products");
            for (int i = 1; i <= 12; i++) {
                products.add(JsonParser.parseString("{\"ID\": \"K" + i + "\", \"Name\": \"扣件 " + i + "\", \"CategoryID\": \"51\","
                        + " \"StoreID\": \"1\", \"Brand\": \"钢扣\", \"Unit\": \"个\", \"Image\": \"\","
                        + " \"Skus\": [{\"Sku\": \"K" + i + "-1\", \"Spec\": \"个\", \"Price\": 2.00, \"Stock\": 100}]}"));
            }
        }
        try {
            SearchResultActivity result = search("扣件");
            RecyclerView list = result.findViewById(R.id.productsRV);
            waitForRow(list, "扣件 1");
            // The first page holds 10 rows; scrolling to the end fetches the remaining 2, for 12
            // in all; a second scroll to the end must leave the count at 12, showing that no
            // further page is added.
            assertEquals(10, list.getAdapter().getItemCount());
            scrollToEnd(list);
            waitFor(() -> list.getAdapter().getItemCount() == 12);
            assertEquals(12, list.getAdapter().getItemCount());
            scrollToEnd(list);
            settle();
            assertEquals(12, list.getAdapter().getItemCount());
        } finally {
            // Every product whose ID starts with K is removed under the lock, walking from the end
            // so each removal leaves the indexes still to be read unchanged; the finally block
            // restores the seed even when an assertion fails.
            synchronized (SERVER.state()) {
                JsonArray products = SERVER.state().seed.getAsJsonArray("Products");
                for (int i = products.size() - 1; i >= 0; i--) {
                    if (((JsonObject) products.get(i)).get("ID").getAsString().startsWith("K")) {
                        products.remove(i);
                    }
                }
            }
        }
    }

    /** Flings the list to its last row and lets it settle, as a user's swipe does. */
    private static void scrollToEnd(RecyclerView list) {
        // Looking up row 0 first asserts that at least one row is laid out; the idle afterwards
        // gives the smooth scroll time to reach the end and the next page request time to go out.
        row(list, 0);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        idle(3000);
    }
}
