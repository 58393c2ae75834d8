package com.cq.mgs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cq.mgs.uiactivity.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -B -ntp test -Dtest=StartApp): starts the launcher as the phone would,
 * against the stand-in server, agrees to the privacy dialog, follows on to the home screen filled from the
 * server's seed, and writes what each screen shows to target/start/ as text and PNG. Left out of the plain
 * test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * A relative path, so the files land under target/start in the directory the test run starts
     * in.
     */
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server: " + StandInShop.SERVER.baseUrl());
        // Granted up front so the app's permission checks pass without any prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS);
        out.mkdirs();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The guide shows the privacy dialog during setup, so the latest dialog is taken to be it;
        // with no dialog shown this line fails with a NullPointerException.
        Dialog privacy = ShadowDialog.getLatestDialog();
        snapshot("1-guide", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.agreeBtn).performClick();
        // Moves the main looper's clock 2 s ahead, running whatever the agree tap posted with a
        // delay.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric records the intent but does not start the activity, so the test builds the
        // named class itself and passes it that intent.
        Intent home = Shadows.shadowOf(guide).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(home.getComponent().getClassName())
                .asSubclass(Activity.class), home).setup().get();
        // Until the home page is filled from the seed (banners, menu, flash sale, stores, recommended products).
        StandInShop.waitFor(() -> filled(screen, R.id.homePageMainBanner1) && filled(screen, R.id.homePageClassItemRV)
                && filled(screen, R.id.saleProductsRV) && filled(screen, R.id.storeRV) && filled(screen, R.id.recommendRV));
        // Past the opening overlay's countdown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        snapshot("2-home", screen.getWindow().getDecorView());
    }

    private static boolean filled(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Each id names either a RecyclerView or a view group whose first child is one; any other
        // view fails here with a ClassCastException. A list counts as filled once its adapter has
        // at least one item.
        RecyclerView list = (RecyclerView) (view instanceof RecyclerView ? view : ((ViewGroup) view).getChildAt(0));
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    private void snapshot(String name, View root) throws Exception {
        // The width is fixed at 1080 px and the height may grow to at most 1920, so a longer
        // screen is cut at that height.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Bitmap.createBitmap throws on a height of 0, so an empty view still gets an image 1 px
        // high.
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder();
        collectText(root, text);
        Files.write(new File(out, name + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("== " + name + " (target/start/" + name + ".png)\n" + text);
    }

    private static void collectText(View view, StringBuilder text) {
        // A hidden or gone view is skipped with all its children, so only what the screen shows is
        // written.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectText(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
