/*
 * Uploads local files in two asynchronous steps: the API is asked for a COS upload URL for the
 * given scene and file suffix, then the raw file is sent to that URL and the listener receives the
 * returned URL. uploadFile handles one path; uploadFiles starts one uploadFile per path, gathers
 * results in a shared list and reports once successes plus failures reach the path count.
 */
package app.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.fasterxml.jackson.databind.exc.MismatchedInputException;
import com.bridavo.doctor.base.BaseResponse;
import com.bridavo.doctor.bean.file.CosUploadUrlBean;
import com.bridavo.doctor.bean.file.ImageUploadBean;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import app.http.ApiCallback;
import app.api.WebhookApiFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 文件上传（单个/批量）
 */
public class FileUploader {

    /**
     * 接收多个文件上传结果的回调接口
     *
     */
    public interface MultipleUploadListener {
        /**
         * 上传成功以后，执行
         *
         * @param imageUploadBeans 上传结果列表，包含本地文件路径和文件在服务器上的url
         */
        void onSuccess(List<ImageUploadBean> imageUploadBeans);

        /**
         * 没有可上传的文件时，执行
         */
        void onError();
    }

    /**
     * 接收上传文件结果的回调接口
     *
     */
    public interface UploadListener {
        /**
         * 上传成功以后，执行
         *
         * @param imgUrl 上传完成后返回的 url
         */
        void onSuccess(String imgUrl);

        /**
         * 上传失败时，执行
         */
        void onFailure();
    }


    /**
     * 上传单个文件
     *
     * @param scene    字符串，业务场景
     * @param path     本地绝对路径
     * @param listener 回调接口
     */
    public static void uploadFile(final String scene, final String path, final UploadListener listener) {

        // A null listener throws NullPointerException at once, before any check or request.
        Objects.requireNonNull(listener, "OnUploadListener不能为空");

        // Null or empty path: failure is reported synchronously with a toast and no request is
        // made.
        if (TextUtils.isEmpty(path)) {
            listener.onFailure();
            ToastUtils.showShort("文件不存在");
            return;
        }

        final File file = new File(path);

        if (!FileUtils.isFileExists(file)) {
            listener.onFailure();
            ToastUtils.showShort("文件不存在");
            return;
        }

        String suffix;

        // The suffix is taken from the last dot: "scan.tar.gz" gives ".gz", and replaceFirst (a
        // regex whose dot matches any character) strips the leading dot to "gz". A name with no
        // dot makes substring(-1) throw, so the suffix falls back to "png".
        try {
            // 文件名称
            String fileName = file.getName();
            // 文件后缀
            suffix = fileName.substring(fileName.lastIndexOf(".")).replaceFirst(".", "");
        } catch (Exception e) {
            e.printStackTrace();
            suffix = "png";
        }

        /**
         * 获取 COS 上传地址
         */
        HashMap<String, Object> map = new HashMap<>();
        map.put("scene", scene);
        map.put("suffix", suffix);

        WebhookApiFactory.getApiService()
                .getCosUploadUrl(map)
                .enqueue(new ApiCallback<CosUploadUrlBean>(null) {

                    @Override
                    public void onData(BaseResponse<CosUploadUrlBean> data) {

                        if (data == null) {
                            listener.onFailure();
                            return;
                        }

                        // getUrl is where the file is sent; getReturnUrl is the value reported to
                        // the listener.
                        final CosUploadUrlBean cosUrl = data.getData();

                        // The whole file becomes the request body as is, labelled
                        // multipart/form-data but not split into form parts.
                        final RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));

                        /**
                         * 向 COS 文件存储，上传实际文件
                         */
                        WebhookApiFactory.getCosService(0L).uploadToCos(cosUrl.getUrl(), requestBody)
                                .enqueue(new Callback<Object>() {
                                    @Override
                                    public void onFailure(Call<Object> call, Throwable t) {
                                        // A MismatchedInputException, Jackson's error for a
                                        // response body it cannot map, still counts as success
                                        // with the return URL; any other throwable is a failure
                                        // shown as a toast.
                                        if (t instanceof MismatchedInputException) {
                                            listener.onSuccess(cosUrl.getReturnUrl());
                                        } else {
                                            listener.onFailure();
                                            ToastUtils.showShort(t.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onResponse(Call<Object> call, Response<Object> response) {
                                        // A successful HTTP status is reported as success with the
                                        // return URL; an error status counts as failure.
                                        if (response.isSuccessful()) {
                                            listener.onSuccess(cosUrl.getReturnUrl());
                                        } else {
                                            listener.onFailure();
                                        }
                                    }
                                });
                    }
                });

    }


    /**
     * 批量上传文件
     *
     * @param scene    字符串，业务场景
     * @param paths    本地绝对路径列表
     * @param listener 回调接口
     */
    public static void uploadFiles(final String scene, final List<String> paths, final MultipleUploadListener listener) {

        // A null listener throws NullPointerException before anything starts.
        Objects.requireNonNull(listener, "OnMultipleUploadListener is null");

        // onError is called only here, for a null or empty list; per-file failures never reach it.
        if (paths == null || paths.isEmpty()) {
            ToastUtils.showShort("文件不存在");
            listener.onError();
            return;
        }

        // One-element array so the anonymous listeners can increment a counter shared across all
        // uploads.
        final int[] failCount = {0};

        // Results are added in completion order, which need not match the order of paths.
        final List<ImageUploadBean> results = CollectionUtils.newArrayList(new ImageUploadBean[0]);

        for (int i = 0; i < paths.size(); i++) {
            String path = paths.get(i);

            // Uploads are started one after another without waiting, so one failure does not stop
            // the rest; invalid paths fail synchronously inside this call and are counted the same
            // way.
            FileUploader.uploadFile(scene, path, new UploadListener() {
                @Override
                public void onSuccess(String imgUrl) {
                    ImageUploadBean imageUploadBean = new ImageUploadBean();
                    imageUploadBean.setSourceFile(path);
                    imageUploadBean.setImgUrl(imgUrl);
                    results.add(imageUploadBean);
                    // With 3 paths, 2 successes and 1 failure, the last callback sees 2 + 1 == 3
                    // and onSuccess gets the 2 results; if every upload fails, onSuccess receives
                    // an empty list.
                    if ((results.size() + failCount[0]) == paths.size()) {
                        listener.onSuccess(results);
                    }
                }

                @Override
                public void onFailure() {
                    failCount[0] += 1;
                    if ((results.size() + failCount[0]) == paths.size()) {
                        listener.onSuccess(results);
                    }
                }
            });

        }
    }


}
