/*
 * The address is built from CommonWeb.BASE, so it follows whatever base that class settled on when
 * it loaded.
 */
package com.pellatro.moa.millionsofallies.appconfig;

import com.pellatro.moa.millionsofallies.util.CommonWeb;

/**
 * The backend's address for the participation log, on CommonWeb's base address.
 */
public class WebSite {
    public static final String SAVE_PARTAKE_LOG = CommonWeb.BASE + "partake/save";
}
