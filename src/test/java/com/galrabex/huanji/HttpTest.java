/*
 * Exercises RequestHandler, which turns raw responses and transport errors into typed results,
 * along with its cache and LiveDataBus's delivery rule. Most tests call the handler directly,
 * passing hand-built OkHttp responses and a request that is never sent. One test sends a real
 * request from an activity to a local HttpServer and checks what reaches the listener. JUnit makes
 * a new instance for each test method, so each test gets its own handler and request.
 */
package com.galrabex.huanji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.galrabex.huanji.app.SettingActivity;
import com.galrabex.huanji.http.jieko.SwitchJieKo;
import com.galrabex.huanji.http.model.HttpData;
import com.galrabex.huanji.http.model.RequestHandler;
import com.galrabex.huanji.http.yichang.ResultException;
import com.galrabex.huanji.http.yichang.TokenException;
import com.galrabex.huanji.model.XuanzeBean;
import com.galrabex.huanji.utils.LiveDataBus;
import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyHttp;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.ResponseException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.HttpRequest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Request handling as MyApp joins it, its mapping rules and cache; the event bus rule the screens rest on. */
public class HttpTest extends TestSupport {
    /**
     * The anonymous TypeToken subclass keeps the nested HttpData<List<XuanzeBean>> arguments at
     * runtime, which a plain class literal would erase.
     */
    private static final Type SWITCHES = new TypeToken<HttpData<List<XuanzeBean>>>() { }.getType();

    private final RequestHandler handler = new RequestHandler(RuntimeEnvironment.getApplication());
    /**
     * Bound to ApplicationLifecycle rather than an activity, and only handed to the handler's
     * methods as an argument.
     */
    private final HttpRequest<?> request = EasyHttp.get(ApplicationLifecycle.getInstance()).api(new SwitchJieKo());

    /**
     * The builder requires a URL, but nothing connects to it; only the status and the JSON-typed
     * body vary.
     */
    private static Response response(int code, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(code).message("msg")
                .body(ResponseBody.create(body, MediaType.get("application/json"))).build();
    }

    /**
     * Returns what requestSuccess throws for this response; a normal return fails the test
     * instead.
     */
    private Exception failure(Response response) {
        try {
            handler.requestSuccess(request, response, SWITCHES);
        } catch (Exception e) {
            return e;
        }
        throw new AssertionError("no exception");
    }

    @Test
    public void expiredLoginReachesListenerAsTokenException() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress() below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A body code of 1001 inside an HTTP 200 answer is expected to reach the listener as a
            // TokenException.
            byte[] body = "{\"code\":1001,\"message\":\"expired\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("server.host", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        List<Exception> failures = new ArrayList<>();
        try {
            Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
            // The activity owns the request's lifecycle; the listener only records failures, and
            // any success fails the test.
            EasyHttp.get((SettingActivity) activity).api(new SwitchJieKo()).request(new OnHttpListener<HttpData<List<XuanzeBean>>>() {
                @Override
                public void onSucceed(HttpData<List<XuanzeBean>> result) {
                    fail("succeeded");
                }

                @Override
                public void onFail(Exception e) {
                    failures.add(e);
                }
            });
            // Delivery is asynchronous, so the main looper runs until onFail has added something,
            // for up to ten seconds.
            idleUntil(() -> !failures.isEmpty());
        } finally {
            // Stopping the server in finally frees the port even if the wait times out.
            server.stop(0);
        }
        assertTrue(failures.get(0) instanceof TokenException);
    }

    @Test
    public void successIsCode200AndOtherCodesAndBodiesFail() throws Exception {
        // Body code 200 is success: the data array is parsed into XuanzeBean items, and the first
        // one's openFlag is true.
        HttpData<List<XuanzeBean>> data = (HttpData<List<XuanzeBean>>) handler.requestSuccess(request,
                response(200, "{\"code\":200,\"data\":[{\"channel\":\"vivo\",\"configCode\":\"FullScreenAD\",\"openFlag\":true}]}"), SWITCHES);
        assertTrue(data.getData().get(0).isOpenFlag());
        // HTTP 200 alone is not enough: a body code of 500 becomes a ResultException carrying the
        // body's message, busy.
        Exception result = failure(response(200, "{\"code\":500,\"message\":\"busy\"}"));
        assertTrue(result instanceof ResultException);
        assertEquals("busy", result.getMessage());
        assertTrue(failure(response(200, "not json")) instanceof DataException);
        assertTrue(failure(response(503, "")) instanceof ResponseException);
        // With String as the target type, the body comes back unchanged, with no body code
        // required.
        assertEquals("raw", handler.requestSuccess(request, response(200, "raw"), String.class));
    }

    @Test
    public void failuresAreMappedByCauseAndNetwork() {
        HttpException own = new HttpException("own");
        // A cause that is already an HttpException comes back as the same instance, not wrapped.
        assertSame(own, handler.requestFail(request, own));
        assertTrue(handler.requestFail(request, new SocketTimeoutException()) instanceof TimeoutException);
        assertTrue(handler.requestFail(request, new IOException()) instanceof CancelException);
        // UnknownHostException depends on connectivity. With the default active network it is a
        // ServerException; once the network is cleared below, it becomes a NetworkException, so
        // these two checks must stay in this order.
        assertTrue(handler.requestFail(request, new UnknownHostException()) instanceof ServerException);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(handler.requestFail(request, new UnknownHostException()) instanceof NetworkException);
        // The download failure's message includes the status, 404 here.
        Exception download = handler.downloadFail(request, new ResponseException("x", response(404, "")));
        assertTrue(download.getMessage().contains("404"));
    }

    @Test
    public void cacheKeepsResultsUntilCleared() throws Exception {
        Response ok = response(200, "");
        HttpData<?> data = (HttpData<?>) handler.requestSuccess(request, response(200, "{\"code\":200,\"message\":\"m\"}"), SWITCHES);
        // An HttpData result is accepted for caching and read back with its message, m.
        assertTrue(handler.writeCache(request, ok, data));
        assertEquals("m", ((HttpData<?>) handler.readCache(request, SWITCHES, 0)).getMessage());
        handler.clearCache();
        assertNull(handler.readCache(request, SWITCHES, 0));
        // A result that is not HttpData is refused, so writeCache returns false.
        assertTrue(!handler.writeCache(request, ok, new Object()));
    }

    @Test
    public void busDeliversOnlyValuesPostedAfterSubscribing() throws Exception {
        Activity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // This value is posted before any observer exists; the empty list below shows it is not
        // replayed to a later subscriber.
        LiveDataBus.get().with("qrcode").post("old");
        List<String> seen = new ArrayList<>();
        LiveDataBus.get().withType("qrcode", String.class).observe((SettingActivity) activity, seen::add);
        assertTrue(seen.isEmpty());
        // The post comes from a separate thread, joined before the wait, and still reaches the
        // observer once the main looper runs.
        Thread poster = new Thread(() -> LiveDataBus.get().with("qrcode").post("new"));
        poster.start();
        poster.join();
        idleUntil(() -> !seen.isEmpty());
        assertEquals("new", seen.get(0));
    }
}
