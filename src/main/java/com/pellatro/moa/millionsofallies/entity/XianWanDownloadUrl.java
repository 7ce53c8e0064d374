/*
 * Gson target for a partner game's download answer: the address sits at data.url, and a missing
 * data object or url key leaves null.
 */
package com.pellatro.moa.millionsofallies.entity;

/**
 * The download address of a partner game, as the backend answers it (Gson bean).
 */
public class XianWanDownloadUrl {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
