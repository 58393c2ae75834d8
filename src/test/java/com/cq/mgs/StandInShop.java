/*
 * Holds the one stub shop server that all tests share: a static block starts it and hands it to
 * the app through the shop.api.baseUrl and shop.wechat.baseUrl system properties. Phone is a
 * Robolectric lifecycle plugin that gives the emulated phone an ANDROID_ID before each test.
 * waitFor, type and requestCode are the helpers the tests use to drive screens and wait on request
 * threads.
 */
package com.cq.mgs;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import stubserver.StubServer;

/** One stand-in shop server for the whole test run; the app is pointed at it before its first request. */
final class StandInShop {
    static final StubServer SERVER;

    static {
        try {
            SERVER = new StubServer().start(0);
        } catch (Exception e) {
            // A start failure is thrown from the static block, so Java reports it as
            // ExceptionInInitializerError on first use and NoClassDefFoundError on every later
            // use, failing each test that touches SERVER.
            throw new IllegalStateException(e);
        }
        System.setProperty("shop.api.baseUrl", SERVER.baseUrl());
        System.setProperty("shop.wechat.baseUrl", SERVER.weChatUrl());
    }

    private StandInShop() {
    }

    /**
     * The phone's ANDROID_ID, as every phone has one and Robolectric's has none; set before each test and the start
     * command (registered in META-INF/services). The app's DeviceID is UUID.nameUUIDFromBytes of it,
     * 4410cf77-3834-3d70-b775-a0bd4a07f300, which the seed's agent device and My menus name. On a phone,
     * Settings.System hands "android_id" on to Settings.Secure, where it moved; Robolectric keeps the two apart.
     */
    public static final class Phone implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "3f8e2a6c91d4b705");
            Settings.System.putString(null, Settings.Secure.ANDROID_ID, "3f8e2a6c91d4b705");
        }
    }

    /** Lets the request threads answer and the main looper run their callbacks, until done or 10 s. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Checks first, then sleeps 100 ms and idles the main looper, at most 100 times; on
        // timeout it returns without failing, so the caller's next assertion reports the miss.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the code button and waits until the server has sent a code to the phone. */
    static String requestCode(Activity activity, String phone) throws InterruptedException {
        activity.findViewById(R.id.getVerifyCodeTV).performClick();
        String[] code = new String[1];
        // The assignment inside the condition keeps the last code read, which is what the method
        // returns.
        waitFor(() -> (code[0] = SERVER.lastCode(phone)) != null);
        // The extra 200 ms and idle let the tap's own reply and its callbacks run on the main
        // looper before the code is returned.
        Thread.sleep(200);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return code[0];
    }
}
