// Stand-in for Google Play services' API client: there is no service to bind, so connecting
// makes it connected at once and calls its ConnectionCallbacks on the main thread.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public final Builder builder;
    public boolean connected;

    public GoogleApiClient(Builder builder) {
        this.builder = builder;
    }

    public void connect() {
        connected = true;
        for (ConnectionCallbacks callback : builder.callbacks) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onConnected(null));
        }
    }

    public boolean isConnected() {
        return connected;
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static class Builder {

        public final Context context;
        public final List<Api> apis = new ArrayList<>();
        public final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        /** The stand-in never fails to connect, so the failure listener is never called. */
        public Builder enableAutoManage(FragmentActivity activity, int clientId, OnConnectionFailedListener listener) {
            // The activity is ignored, so unlike the real auto-manage nothing connects or
            // disconnects the client with the activity's lifecycle, and connect() must be called
            // by hand.
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public Builder addApi(Api api) {
            apis.add(api);
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callback) {
            callbacks.add(callback);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this);
        }
    }
}
