// Stand-in for the geetol SDK (com.gtdev5.geetolsdk, not served anywhere): written from the app's calls.
package com.gtdev5.geetolsdk.mylibrary.beans;

/** Where feedback pictures are uploaded: {"bucketName", "endpoint"}. */
public class AliOssBean {
    private String bucketName;
    private String endpoint;

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }
}
