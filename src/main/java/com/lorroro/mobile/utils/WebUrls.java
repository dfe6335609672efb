package com.lorroro.mobile.utils;

import com.lorroro.m.BuildConfig;

/**
 * The web pages that a user's page opens: certification, the designer entry, badges, history and likes.
 */
public class WebUrls {
    private static final String WEB = BuildConfig.URL_WEB_MAIN;

    /** The certification explained, per kind of certified user: designer, person, organization. */
    public static String designerAuthUrl() {
        return WEB + "auth/designer";
    }

    public static String personalAuthUrl() {
        return WEB + "auth/personal";
    }

    public static String organizationAuthUrl() {
        return WEB + "auth/organization";
    }

    /** Where an uncertified designer applies for certification (on their own page). */
    public static String designerCertifyUrl() {
        return WEB + "designer/certify";
    }

    /** What an uncertified designer is (on another's page). */
    public static String uncertifiedDesignerUrl() {
        return WEB + "designer/uncertified";
    }

    public static String designerEntryUrl() {
        return WEB + "designer/enter";
    }

    public static String guideUrl() {
        return AppConstants.getNewStrategyUrl();
    }

    public static String historyUrl() {
        return WEB + "user/history";
    }

    public static String likeUrl() {
        return AppConstants.likeRecordUrl;
    }

    public static String myBadgeUrl() {
        return AppConstants.getNewBadgeUrl();
    }

    public static String userBadgeUrl(String uid) {
        return AppConstants.getNewBadgeUrl() + "?uid=" + uid;
    }

    /** A designer's or a design company's profile page: the uid follows. */
    public static String designerProfileUrl() {
        return WEB + "designer/profile/";
    }

    public static String designerCompanyProfileUrl() {
        return WEB + "company/profile/";
    }
}
