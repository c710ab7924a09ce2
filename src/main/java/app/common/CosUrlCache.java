/*
 * Holds a process-wide string map singleton and turns Tencent COS object URLs into signed ones
 * through a server call. resolveCosUrl cuts the object path out of a URL after the myqcloud.com
 * domain and requests authorization for it. It then reports one result to the callback: the signed
 * URL on success, or the original URL on empty or non-COS input, a request error or a bad
 * response. resolveCosUrl does not consult the map; callers read and write it through getValue and
 * putValue.
 */
package app.common;

import android.text.TextUtils;

import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.bean.file.CosAuthBean;

import app.http.ApiCallback;
import app.api.WebhookApiFactory;

import java.util.HashMap;
import java.util.Objects;

public class CosUrlCache {

    public HashMap<String, String> cache = new HashMap<>();


    public static CosUrlCache getInstance() {
        return CosUrlCache.Holder.getInstance();
    }

    private CosUrlCache() {

    }


    public String getValue(String key) {

        return cache.get(key);

    }

    public void putValue(String key, String value) {
        cache.put(key, value);
    }

    /**
     * The nested holder's static field is created when that class is first initialized, so
     * getInstance always yields the same instance.
     */
    public static class Holder {

        public static CosUrlCache getInstance() {
            return Holder.INSTANCE;
        }

        public static final CosUrlCache INSTANCE = new CosUrlCache();
    }

    public interface CosSignCallback{
        void onSigned(String url);
    }

    public static void resolveCosUrl(String url, CosSignCallback onCosSignCallBack){

        Objects.requireNonNull(onCosSignCallBack, "OnCosSignCallBack must not null");

        if (TextUtils.isEmpty(url)) {

            onCosSignCallBack.onSigned(url);
            return;
        }

        String[] hostAndPath = url.split("myqcloud.com");
        if (hostAndPath.length < 2) {

            onCosSignCallBack.onSigned(url);
            return;
        }

        // 去掉查询参数,只保留对象路径
        String[] pathAndQuery = hostAndPath[1].split("\\?");


        // Example: text ending in myqcloud.com/a/b.jpg?x=1 splits into /a/b.jpg?x=1 at the domain,
        // and the query split leaves /a/b.jpg as the path sent for authorization.
        WebhookApiFactory.getService().getCosAuth(pathAndQuery[0]).enqueue(new ApiCallback<CosAuthBean>(null) {
            @Override
            public void onSuccess(BaseResponse<CosAuthBean> data) {
                //请求成功
                try {
                    CosAuthBean cosAuthBean = data.getData();

                    // The signed URL is used only when the original URL contains the returned
                    // bucket name; a null body or null bucket name throws here and is caught
                    // below.
                    if (url.contains(cosAuthBean.getBucketName())) {

                        // 包含此关键字,就替换为签过名的url
                        onCosSignCallBack.onSigned(data.getData().getUrl());
                    }else {
                        // 不包含,就用旧的url
                        onCosSignCallBack.onSigned(url);
                    }



                } catch (Exception e) {

                    // Errors here fall back to the original url, as a failed request does.
                    onCosSignCallBack.onSigned(url);
                }
            }

            @Override
            public boolean onError(Throwable e) {
                onCosSignCallBack.onSigned(url);
                return false;
            }
        });

    }



}
