/*
 * Collects url, headers, params and files through chained setters, then build turns them into a
 * RequestCall whose execute goes through OkHttpUtils.execute. The body type is fixed at build
 * time: without files it is a url-encoded form, and any file switches the whole body to multipart,
 * with the params as plain parts placed before the file parts.
 */
package com.android.kuaipintuan.utils.okhttp3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST with form params and headers; with files added it is sent as multipart/form-data.
 */
public class PostFormBuilder {
    private String url;
    /**
     * Held by reference, not copied, so changes made to the map before build show up in the
     * request.
     */
    private Map<String, String> headers;
    private Map<String, String> params;
    /**
     * Each entry is {part name, file name, file}, read back by index in build.
     */
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    /**
     * Can be called repeatedly; each call adds another part, even under a name already used.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // A null value is sent as an empty field, so {"code": null} becomes code=.
                    form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    multipart.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            for (Object[] f : files) {
                // Every file part is sent as application/octet-stream whatever its content; OkHttp
                // reads the file when the body is written, not here.
                multipart.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
            }
            body = multipart.build();
        }
        // A null url makes Request.Builder throw here.
        Request.Builder request = new Request.Builder().url(url).post(body);
        OkHttpUtils.addHeaders(request, headers);
        return new RequestCall(request.build());
    }
}
