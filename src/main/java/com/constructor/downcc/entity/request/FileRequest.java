/*
 * Holds an array of OkHttp MultipartBody parts for a file upload request.
 */
package com.constructor.downcc.entity.request;

import okhttp3.MultipartBody;

/**
 * 上传文件请求参数
 */

public class FileRequest {

    MultipartBody[] file;

    public MultipartBody[] getFile() {
        return file;
    }

    public void setFile(MultipartBody[] file) {
        this.file = file;
    }
}
