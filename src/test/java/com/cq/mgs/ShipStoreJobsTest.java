package com.cq.mgs;

import static com.cq.mgs.StandInShop.SERVER;
import static com.cq.mgs.StandInShop.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.account.AppSession;
import com.cq.mgs.uiactivity.homepage.HomeActivity;
import com.cq.mgs.uiactivity.homepage.cart.HomeMainPageFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.ShopState;

/** The ship, scan, store, merchant, worker and decoration jobs, from the home page, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShipStoreJobsTest {

    @Before
    public void pointTheAppAtTheStandInShop() {
        assertNotNull(SERVER);
    }

    /** Logs the user with this phone in (making the account the first time) as LoginActivity leaves the session. */
    static ShopState.User logIn(String phone) {
        ShopState state = SERVER.state();
        synchronized (state) {
            ShopState.User user = state.byPhone(phone);
            if (user == null) {
                user = state.addUser(phone, "u" + phone, "abc12345");
            }
            AppSession.getInstance().setPageUrl(state.issueToken(user));
            return user;
        }
    }

    /** Advances the main looper's clock while the request threads answer, until done or 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The home tab, as the launcher leaves it. */
    static HomeMainPageFragment home() throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeMainPageFragment) {
                return (HomeMainPageFragment) f;
            }
        }
        throw new AssertionError("no home tab");
    }

    /** Opens the screen the activity started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static RecyclerView list(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static int rows(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static JsonObject find(String seedList, String key, String value) {
        synchronized (SERVER.state()) {
            for (JsonElement e : SERVER.state().seed.getAsJsonArray(seedList)) {
                if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                    return e.getAsJsonObject();
                }
            }
            return null;
        }
    }

    @Test
    public void findACargoScheduleAndConfirmArrivalWithABigShip() throws Exception {
        ShopState.User user = logIn("13911130001");
        JsonObject boat = new JsonObject();
        boat.addProperty("FlowNO", "BS-T30");
        boat.addProperty("UserID", user.id);
        boat.addProperty("ShipName", "测试大船");
        boat.addProperty("LinkMan", "测试");
        boat.addProperty("LinkPhone", "13911130001");
        synchronized (SERVER.state()) {
            SERVER.state().seed.getAsJsonArray("BigShips").add(boat);
        }
        HomeMainPageFragment home = home();
        home.onMenuItemClick("10", "");
        Activity goods = next(home.requireActivity());
        waitFor(() -> rows(goods, R.id.reGoods) == 3);
        RecyclerView schedules = list(goods, R.id.reGoods);
        assertTrue(rowText(schedules, 0, R.id.tvShipNum).contains("SH2"));
        assertEquals("寸滩港-南京港", rowText(schedules, 0, R.id.tvShipArea));

        schedules.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvWangLoad).performClick();
        Activity message = next(goods);
        message.findViewById(R.id.llShipName).performClick();
        Intent pick = Shadows.shadowOf(message).peekNextStartedActivityForResult().intent;
        Activity boats = next(message);
        waitFor(() -> rows(boats, R.id.reShipMessageMent) == 1);
        RecyclerView boatList = list(boats, R.id.reShipMessageMent);
        assertEquals("测试大船", rowText(boatList, 0, R.id.tv_company_name));
        boatList.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(boats.isFinishing());
        Shadows.shadowOf(message).receiveResult(pick, Activity.RESULT_OK, Shadows.shadowOf(boats).getResultIntent());
        assertEquals("大船名：测试大船", ((TextView) message.findViewById(R.id.tvShipName)).getText().toString());

        ((TextView) message.findViewById(R.id.edShipArrivalDate)).setText("2024-05-10");
        type(message, R.id.edEstimateTonnage, "2000");
        type(message, R.id.edPort, "江北港");
        message.findViewById(R.id.tvSubmit).performClick();
        waitFor(message::isFinishing);
        assertTrue(message.isFinishing());
        JsonObject arrival = find("ShipArrivals", "UserID", user.id);
        assertEquals("SH2", arrival.get("ShipNo").getAsString());
        assertEquals("BS-T30", arrival.get("FlowNO").getAsString());
        assertEquals("2024-05-10", arrival.get("ArrivalDate").getAsString());
    }
}
