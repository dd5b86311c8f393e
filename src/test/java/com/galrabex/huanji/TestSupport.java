package com.galrabex.huanji;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.time.Duration;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Base of the tests: each test gets the app it was started with (a real process would hold one app
 * for its life, but Robolectric makes a new one per test in the same class loader), waits that let
 * background work and the main looper settle, and the backend stand-in started as README starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    @Before
    public void useThisTestsApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field context = MyApp.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, app);
        MMKV.initialize(app);
    }

    /** Runs the main looper, its clock going with real time, until the condition holds; fails after ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Connects the device to a Wi-Fi network with this BSSID, at 127.0.0.1. */
    public static void setWifi(String bssid) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        info.setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
    }

    public static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Starts stubs/server/BackendServer.java on a free port with the given data file, and points the app at it. */
    public static Process startBackend(File data) throws Exception {
        int port = freePort();
        Process process = new ProcessBuilder("java", "stubs/server/BackendServer.java", String.valueOf(port),
                data.getAbsolutePath()).inheritIO().start();
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            try (Socket ignored = new Socket("127.0.0.1", port)) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) {
                    process.destroy();
                    throw e;
                }
                Thread.sleep(100);
            }
        }
        System.setProperty("server.host", "http://127.0.0.1:" + port + "/");
        return process;
    }
}
