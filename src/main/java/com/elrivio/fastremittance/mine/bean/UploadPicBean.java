package com.elrivio.fastremittance.mine.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * The reply of api.upload.index.php: the address of the uploaded picture.
 */
public class UploadPicBean extends BaseBean {
    /**
     * null when the reply carries no url.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
