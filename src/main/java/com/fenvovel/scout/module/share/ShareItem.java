package com.fenvovel.scout.module.share;

import android.content.pm.ResolveInfo;

/**
 * One row of a share list. Built-in channels have no resolveInfo; a third-party app row carries the
 * ResolveInfo of the activity that receives the share.
 */
public class ShareItem {

    /**
     * Ordinals matter: ShareListAdapter and AppUtils.filterShareTargets switch on them.
     */
    public enum ShareType {
        facebook, twitter, sms, email, more
    }

    public ShareType type;
    public String subject;
    /**
     * The body as built: HTML for email, plain text for the other channels.
     */
    public String content;
    /**
     * The body that text channels (sms, send intents) put in their text extra.
     */
    public String text;
    public ResolveInfo resolveInfo;

    public ShareItem(ShareType type, String subject, String content) {
        this.type = type;
        this.subject = subject;
        this.content = content;
        this.text = content;
    }
}
