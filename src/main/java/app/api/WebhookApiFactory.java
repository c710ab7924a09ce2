package app.api;

import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.bean.file.CosAuthBean;
import com.bridavo.doctor.bean.file.CosUploadUrlBean;
import com.bridavo.doctor.bean.healthy.HotConversationBean;
import com.bridavo.doctor.bean.information.InformationListBean;
import com.bridavo.doctor.bean.main.BannerBean;
import com.bridavo.doctor.bean.mine.OrzSelectBean;
import com.bridavo.doctor.bean.msg.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.base.ApiClient;
import app.data.PageData;
import app.doctor.core.AppConfig;
import kotlin.coroutines.Continuation;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Backend services whose calls return a Call (enqueue it with an ApiCallback), made by ApiClient on
 * AppConfig.baseUrl, and the service that uploads to the cloud storage's signed URLs.
 */
public final class WebhookApiFactory {

    private WebhookApiFactory() {
    }

    public interface Api {

        /** Signed URL for an object path of the cloud storage */
        @GET("sxx/common/cos/auth")
        Call<BaseResponse<CosAuthBean>> getCosAuth(@Query("path") String path);

        /** Upload URL for a file of the given scene and suffix */
        @POST("sxx/common/cos/upload-url")
        Call<BaseResponse<CosUploadUrlBean>> getCosUploadUrl(@Body HashMap<String, Object> map);

        @POST("sxx/mdas/MediaDomainMS/doctor/banner/list")
        Call<BaseResponse<List<BannerBean>>> getBanners(@Body HashMap<String, Object> map);

        @POST("sxx/information/list")
        Call<BaseResponse<PageData<InformationListBean>>> getInformationList(@Body HashMap<String, Object> map);

        @POST("sxx/information/hot-conversations")
        Call<BaseResponse<PageData<HotConversationBean>>> getHotConversations(@Body HashMap<String, Object> map);

        @POST("sxx/message/list")
        Call<BaseResponse<List<MessageContent>>> getMessageList(@Body Map<String, Object> map);

        @GET("sxx/org/select-info")
        Call<BaseResponse<OrzSelectBean>> getOrgSelectInfo(@Query("organizationId") String organizationId);

        /** Posts a message to a chat webhook at an absolute URL (a suspend call from Kotlin). */
        @POST
        Object send(@Url String url, @Body Map<String, Object> body, Continuation<? super BaseResponse<Object>> continuation);
    }

    public interface CosApi {
        /** PUT of the file to a signed URL; the storage answers with no JSON. */
        @PUT
        Call<Object> uploadToCos(@Url String url, @Body RequestBody body);
    }

    public static Api getService() {
        return ApiClient.create(Api.class);
    }

    public static Api getApiService() {
        return getService();
    }

    public static Api getApi() {
        return getService();
    }

    public static Api create() {
        return getService();
    }

    /**
     * Without the app's token header.
     *
     * @param timeoutSeconds read and write timeout, 0 for none
     */
    public static CosApi getCosService(long timeoutSeconds) {
        OkHttpClient client = ApiClient.getPlainClient().newBuilder()
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return ApiClient.retrofit(AppConfig.getBaseUrl(), client).create(CosApi.class);
    }
}
