package com.elrivio.fastremittance.utils;

/**
 * Which end of a list asked for data: HEADER reloads the first page, FOOTER loads the next one.
 */
public enum PullMode {
    HEADER, FOOTER
}
