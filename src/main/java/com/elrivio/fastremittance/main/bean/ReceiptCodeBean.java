package com.elrivio.fastremittance.main.bean;

import com.elrivio.fastremittance.utils.BaseBean;

/**
 * Reply of api.trad.qrcode.php: data is the address of the user's receipt QR code image.
 */
public class ReceiptCodeBean extends BaseBean {
    /**
     * Null unless the reply fills it; there is no setter.
     */
    private String data;

    public String getData() {
        return data;
    }
}
