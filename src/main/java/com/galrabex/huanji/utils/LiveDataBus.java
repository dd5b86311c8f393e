package com.galrabex.huanji.utils;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

/**
 * Events between screens, one LiveData per key. An observer gets only the values posted after it
 * subscribed, never the one the LiveData already holds.
 */
public final class LiveDataBus {
    private static final LiveDataBus INSTANCE = new LiveDataBus();

    private final Map<String, BusLiveData<Object>> mBus = new HashMap<>();

    private LiveDataBus() {
    }

    public static LiveDataBus get() {
        return INSTANCE;
    }

    public synchronized BusLiveData<Object> with(String key) {
        BusLiveData<Object> liveData = mBus.get(key);
        if (liveData == null) {
            liveData = new BusLiveData<>();
            mBus.put(key, liveData);
        }
        return liveData;
    }

    @SuppressWarnings("unchecked")
    public <T> BusLiveData<T> withType(String key, Class<T> type) {
        return (BusLiveData<T>) (BusLiveData<?>) with(key);
    }

    public static class BusLiveData<T> extends MutableLiveData<T> {
        // Counts the values set; read and written on the main thread only.
        private int mVersion;

        /**
         * Sets the value at once on the main thread, else posts it there.
         */
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                setValue(value);
            } else {
                postValue(value);
            }
        }

        @Override
        public void setValue(T value) {
            mVersion++;
            super.setValue(value);
        }

        @Override
        public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
            super.observe(owner, new VersionObserver<>(this, observer));
        }
    }

    private static class VersionObserver<T> implements Observer<T> {
        private final BusLiveData<?> mLiveData;
        private final Observer<? super T> mObserver;
        private int mLastVersion;

        VersionObserver(BusLiveData<?> liveData, Observer<? super T> observer) {
            mLiveData = liveData;
            mObserver = observer;
            mLastVersion = liveData.mVersion;
        }

        @Override
        public void onChanged(T t) {
            if (mLiveData.mVersion > mLastVersion) {
                mLastVersion = mLiveData.mVersion;
                mObserver.onChanged(t);
            }
        }
    }
}
