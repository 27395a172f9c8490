package com.solvatec.ads;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.Observer;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP stack of MusicApi (the backend) and ApiTransport (InnerTube, lyrics, geo page).
 * <p>
 * Hosts: without the system property {@value #SERVER_PROPERTY} every request goes to the host its
 * URL names; the backend's host is taken from the server config (api1_url, or api2_url for calls
 * marked "urlType: feed") and else is {@link Endpoints#BASE_URL}. With the property set (e.g.
 * {@code music.server=http://127.0.0.1:8080}) every request goes to that server instead, with the
 * host it was meant for in the header {@value #ORIGINAL_HOST_HEADER}.
 */
public final class NetworkModule {

    public static final String SERVER_PROPERTY = "music.server";
    public static final String ORIGINAL_HOST_HEADER = "X-Original-Host";

    public static Retrofit retrofit;

    public static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            Gson gson = new Gson();
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new HostInterceptor())
                    .build();
            // The parsers only answer for their own reply type; Gson takes every other type.
            retrofit = new Retrofit.Builder()
                    .baseUrl(Endpoints.BASE_URL)
                    .client(client)
                    .addCallAdapterFactory(new ObservablesCallAdapterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(SearchResultConverterFactory.create(gson))
                    .addConverterFactory(GsonConverterFactory3.create(gson))
                    .addConverterFactory(GsonConverterFactory4.create(gson))
                    .addConverterFactory(SuggestionConverterFactory.create(gson))
                    .addConverterFactory(IpInfoConverterFactory.create(gson))
                    .addConverterFactory(UrlPrefixConverterFactory.create(gson))
                    .addConverterFactory(InnerTubeConverterFactory.create(gson))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }

    public static ApiTransport createTransport() {
        return retrofit().create(ApiTransport.class);
    }

    public static MusicApi createMusicApi() {
        return retrofit().create(MusicApi.class);
    }

    /**
     * Points the backend's requests at the configured backend, then every request at the local
     * server when one is set.
     */
    public static class HostInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            Request.Builder builder = request.newBuilder();
            if (url.host().equals(HttpUrl.get(Endpoints.BASE_URL).host())) {
                String base = configuredBackend(request.header("urlType"));
                if (!TextUtils.isEmpty(base) && HttpUrl.parse(base) != null) {
                    url = HttpUrl.get(base).newBuilder()
                            .addEncodedPathSegments(url.encodedPath().substring(1))
                            .encodedQuery(url.encodedQuery())
                            .build();
                }
            }
            String server = System.getProperty(SERVER_PROPERTY);
            if (!TextUtils.isEmpty(server)) {
                HttpUrl local = HttpUrl.get(server);
                builder.header(ORIGINAL_HOST_HEADER, url.host());
                url = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
            }
            return chain.proceed(builder.url(url).build());
        }

        /**
         * api2_url for feed calls when set, else api1_url; null while no config names one.
         */
        @Nullable
        public static String configuredBackend(@Nullable String urlType) {
            BaseApplication application = BaseApplication.getInstance();
            if (application == null) {
                return null;
            }
            Notice config = application.getAdController();
            if (TextUtils.equals(urlType, "feed") && !TextUtils.isEmpty(config.getApi2Url())) {
                return config.getApi2Url();
            }
            return config.getApi1Url();
        }
    }

    /**
     * Lets Retrofit return the app's Observables and ApiCall types: the RxJava adapter builds the
     * Observable, and this wraps it.
     */
    public static class ObservablesCallAdapterFactory extends CallAdapter.Factory {

        @Nullable
        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            Class<?> rawType = getRawType(returnType);
            if (rawType != Observables.class && rawType != ApiCall.class) {
                return null;
            }
            Type valueType = getParameterUpperBound(0, (ParameterizedType) returnType);
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<Object>> delegate = (CallAdapter<Object, Observable<Object>>)
                    retrofit.nextCallAdapter(this, TypeToken.getParameterized(Observable.class, valueType).getType(), annotations);
            return new CallAdapter<Object, Observables<Object>>() {
                @Override
                public Type responseType() {
                    return delegate.responseType();
                }

                @Override
                public Observables<Object> adapt(Call<Object> call) {
                    Observable<Object> source = delegate.adapt(call);
                    if (rawType == ApiCall.class) {
                        return new ApiCall<Object>() {
                            @Override
                            protected void subscribeActual(Observer<? super Object> observer) {
                                source.subscribe(observer);
                            }
                        };
                    }
                    return Observables.from(source);
                }
            };
        }
    }

    private NetworkModule() {
    }
}
