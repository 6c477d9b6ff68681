package com.zendevo.glidecatchsimple.glide.config;

/**
 * 图片缓存相关配置
 */
public class GlideCatchConfig {
    //图片缓存大小
    public static final int GLIDE_CATCH_SIZE = 150 * 1000000;
    //缓存目录

    public static final String GLIDE_CARCH_DIR = "image_catch";
}
