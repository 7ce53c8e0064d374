/*
 * Each endpoint is BASE joined to a path with no separator in between, so a base given through the
 * property needs a trailing slash, as the default has.
 */
package com.pellatro.moa.millionsofallies.util;

/**
 * The backend's addresses, on one base address: the system property "moa.backend", else port
 * 8080 of this machine. It is read once, when this class loads.
 */
public class CommonWeb {
    public static final String BASE = System.getProperty("moa.backend", "http://127.0.0.1:8080/");

    public static final String GET_TAOJIN_DETAIL = BASE + "taojin/detail";
    public static final String GET_XIANWAN_DETAIL = BASE + "xianwan/detail";
    public static final String GET_XIANWAN_URL = BASE + "xianwan/url";
}
