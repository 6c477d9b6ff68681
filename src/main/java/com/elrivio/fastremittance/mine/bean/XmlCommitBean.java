/*
 * Builds a pay order whose fields become XML tags, then stores its signature in sign. Every setter
 * has to run before createSign, because the signature is worked out from the field values at that
 * moment. Later changes leave sign stale.
 */
package com.elrivio.fastremittance.mine.bean;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * The order posted as XML to the WeChat pay gateway; XStream writes each field as a tag of its name.
 * createSign() signs the other fields (MD5 of the sorted key=value pairs and the merchant key).
 */
public class XmlCommitBean {
    /**
     * The merchant key is appended to the signing text and is never itself a field or tag.
     */
    private static final String KEY = "YOUR_MCH_KEY";

    private String service;
    private String mch_id;
    private String nonce_str;
    private String notify_url;
    private String out_trade_no;
    private String total_fee;
    private String sign;

    public void setService(String service) {
        this.service = service;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    /**
     * The sign field itself is kept out of the map, so the signature never covers itself.
     */
    public void createSign() {
        // A TreeMap sorts the keys alphabetically, which gives the fixed order the gateway's
        // signature rule expects: mch_id, nonce_str, notify_url, out_trade_no, service, total_fee.
        Map<String, String> fields = new TreeMap<>();
        fields.put("service", service);
        fields.put("mch_id", mch_id);
        fields.put("nonce_str", nonce_str);
        fields.put("notify_url", notify_url);
        fields.put("out_trade_no", out_trade_no);
        fields.put("total_fee", total_fee);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            // Null and empty values are left out completely. For example, with only mch_id "1" and
            // total_fee "100" set, the text is "mch_id=1&total_fee=100&key=" followed by KEY.
            if (field.getValue() != null && !field.getValue().isEmpty()) {
                text.append(field.getKey()).append('=').append(field.getValue()).append('&');
            }
        }
        text.append("key=").append(KEY);
        try {
            StringBuilder hex = new StringBuilder();
            // Encodes the text as UTF-8 before hashing, so any non-ASCII values hash the same way
            // the gateway hashes them.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes("UTF-8"))) {
                // %02X gives two uppercase hex digits per byte, keeping leading zeros, so the
                // 16-byte MD5 becomes a 32-character string.
                hex.append(String.format("%02X", b));
            }
            sign = hex.toString();
        } catch (Exception e) {
            sign = "";
        }
    }
}
