// Stand-in for the EasyHttp library (com.hjq.http), which is not available here; written from this app's callers.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: the URL is the server's host followed by the API's path. The call runs on a
 * background thread and the listener is called on the main thread, unless the request was
 * cancelled (its LifecycleOwner was destroyed), in which case no listener is called.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "EasyHttp");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private volatile boolean mCancelled;
    private volatile Call mCall;

    private final LifecycleEventObserver mObserver = new LifecycleEventObserver() {
        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.getLifecycle().removeObserver(this);
                cancel();
            }
        }
    };

    protected HttpRequest(LifecycleOwner owner) {
        mLifecycleOwner = owner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public String getUrl() {
        return EasyConfig.getInstance().getServer().getHost() + mRequestApi.getApi();
    }

    /** Builds the OkHttp request for the given URL. */
    protected abstract Request createRequest(String url);

    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        Type type = listenerType(listener);
        runOnMain(() -> {
            Lifecycle lifecycle = mLifecycleOwner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                cancel();
            } else {
                lifecycle.addObserver(mObserver);
            }
        });
        EXECUTOR.execute(() -> {
            Object result = null;
            Exception error = null;
            try {
                result = execute(config, type);
            } catch (Exception e) {
                error = config.getHandler().requestFail(this, e);
            }
            Object finalResult = result;
            Exception finalError = error;
            MAIN.post(() -> {
                mLifecycleOwner.getLifecycle().removeObserver(mObserver);
                if (mCancelled) {
                    return;
                }
                @SuppressWarnings("unchecked")
                OnHttpListener<Object> l = (OnHttpListener<Object>) listener;
                if (finalError != null) {
                    l.onFail(finalError);
                } else {
                    l.onSucceed(finalResult);
                }
            });
        });
    }

    private Object execute(EasyConfig config, Type type) throws Exception {
        IRequestHandler handler = config.getHandler();
        String url = getUrl();
        EasyLog.printLog(this, "RequestUrl: " + url);
        int retry = 0;
        while (true) {
            if (mCancelled) {
                throw new CancelException("请求已取消");
            }
            Call call = config.getClient().newCall(createRequest(url));
            mCall = call;
            Response response;
            try {
                response = call.execute();
            } catch (IOException e) {
                if (retry < config.getRetryCount() && !mCancelled) {
                    // This stub retries straight away, with no pause between tries, where EasyHttp
                    // waits the configured retry time before each retry.
                    retry++;
                    continue;
                }
                throw e;
            }
            try {
                return handler.requestSuccess(this, response, type);
            } catch (Exception e) {
                response.close();
                throw e;
            }
        }
    }

    private void cancel() {
        mCancelled = true;
        Call call = mCall;
        if (call != null) {
            call.cancel();
        }
    }

    /** The X of the listener's OnHttpListener<X>, looked up along its class and superclasses. */
    private static Type listenerType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType
                        && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) t).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }

    private static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
