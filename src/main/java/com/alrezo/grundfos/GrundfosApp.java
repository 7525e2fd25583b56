/*
 * Sets up the app-wide services when the process starts: a Retrofit client for the event API,
 * built once and handed out through getApiInterface, and Crashlytics crash reporting. The HTTP
 * client logs traffic only on debuggable builds and can redirect calls through a system property.
 * Each preferences request wraps this application context in a new object.
 */
package com.alrezo.grundfos;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.baidu.android.pushservice.BasicPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.crashlytics.android.Crashlytics;
import com.alrezo.grundfos.database.preferences.GrundfosPreferences;
import com.alrezo.grundfos.webservice.GrundfosApiInterface;

import io.fabric.sdk.android.Fabric;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GrundfosApp extends Application {

    /**
     * Channel id and name passed to the Baidu notification builder; nothing else in this class
     * reads them.
     */
    private static String CHANNEL_ID = "GRUNDFOS_ID";
    private static String CHANNEL_NAME = "GRUNDFOS_CHANNEL_NAME";
    private GrundfosApiInterface grundfosApiInterface;


    @Override
    public void onCreate() {
        super.onCreate();
        // The API is built before Crashlytics starts, so an exception while building it is thrown
        // before crash reporting is active.
        initRetrofitApi();
        initCrashlytics();
    }

    private void initCrashlytics() {
        Fabric.with(new Fabric.Builder(this)
                .kits(new Crashlytics())
                .debuggable(true)
                .build());
    }


    private void initRetrofitApi() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Only a debuggable build logs full request and response bodies, including headers; a release
        // build logs nothing of its calls.
        logging.setLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read, write and connect each get a one-minute timeout, so a stalled call can wait up to
        // a minute in each phase before failing.
        builder.readTimeout(1, TimeUnit.MINUTES);
        builder.writeTimeout(1, TimeUnit.MINUTES);
        builder.connectTimeout(1, TimeUnit.MINUTES);
        // Added before the rewrite below, so logging is the outer interceptor and records the URL
        // built from the base URL, before any server override.
        builder.addInterceptor(logging);
        // The setting grundfos.server (e.g. http://127.0.0.1:8080) sends every call's scheme, host and port there.
        final HttpUrl server = HttpUrl.parse(System.getProperty("grundfos.server", ""));
        if (server != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    HttpUrl url = chain.request().url().newBuilder()
                            .scheme(server.scheme()).host(server.host()).port(server.port()).build();
                    return chain.proceed(chain.request().newBuilder().url(url).build());
                }
            });
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://events.example/web/app/index.php/api_home/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();

        // Created once here; every getApiInterface call returns this same instance, which is null
        // only if asked for before onCreate.
        grundfosApiInterface = retrofit.create(GrundfosApiInterface.class);
    }

    public GrundfosApiInterface getApiInterface() {
        return grundfosApiInterface;
    }


    /**
     * Never called, so Baidu push and its notification channel are not started.
     */
    private void initBaiduNotification(){
        PushManager.startWork(getApplicationContext(),
                0,
                getString(R.string.baiduApiKey));
        // 通知类型
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder();
        builder.setChannelId(CHANNEL_ID);
        builder.setChannelName(CHANNEL_NAME);
        PushManager.setDefaultNotificationBuilder(this, builder);
    }

    public GrundfosPreferences getGrundfosPreferences(){
        // Builds a new wrapper on each call rather than caching one.
        return new GrundfosPreferences(this);
    }


}
