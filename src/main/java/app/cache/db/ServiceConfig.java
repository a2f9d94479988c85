/*
 * Supplies service endpoint URLs by layering a fixed table of user-service paths over the
 * inherited PlaceholderProperties lookup. A key found in the table resolves to the USER property
 * followed by that path. Any other key falls through to the parent unchanged. Callers such as
 * SyncHelper therefore ask for a key and get back a full URL.
 */
package app.cache.db;

import app.config.PlaceholderProperties;

import java.util.HashMap;

public class ServiceConfig extends PlaceholderProperties{

    /**
     * Maps property keys to path suffixes. The map is public and mutable, so an entry added after
     * construction is resolved by getProperty in the same way.
     */
    public final HashMap<String, String> urls = new HashMap<String, String>();

    public ServiceConfig() {
        urls.put("service.user.cloud.register.url", "/user/v6/identity/register");
        urls.put("service.user.cloud.batch.register.url", "/user/v6/identity/batch_register");
        urls.put("service.user.cloud.login.url", "/user/v6/identity/login");
        urls.put("service.user.cloud.addCredentials.url", "/user/v6/identity/add_credentials");
        urls.put("service.user.cloud.logout.url", "/user/v6/identity/logout");
        urls.put("service.user.cloud.refreshToken.url", "/user/v6/identity/refresh");
        urls.put("service.user.cloud.getSession.url", "/user/v6/identity/session");
        urls.put("service.user.cloud.changePassword.url", "/user/v6/identity/change_password");
        urls.put("service.user.cloud.passwordResetToken.url", "/user/v6/identity/password_reset_token");
        urls.put("service.user.cloud.resetPassword.url", "/user/v6/identity/reset_password");
        urls.put("service.user.cloud.saveReceipt.url", "/user/v6/receipt");
        // Shares its path with saveReceipt, so the two keys yield the same URL.
        urls.put("service.user.cloud.getActiveReceipts.url", "/user/v6/receipt");
        urls.put("service.user.cloud.importClientData.url", "/user/v6/client_data/import");
        urls.put("service.user.cloud.sync.url", "/user/v6/sync");
        urls.put("service.user.cloud.invite.url", "/user/v6/invite");
        urls.put("service.user.cloud.acceptInvitation.url", "/user/v6/invitation/accept");
        urls.put("service.user.cloud.searchInvitation.url", "/user/v6/invitation/search");
        urls.put("service.user.cloud.follow.url", "/user/v6/follow");
        urls.put("service.user.cloud.unfollow.url", "/user/v6/unfollow");
        urls.put("service.user.cloud.listFollows.url", "/user/v6/follows");
        urls.put("service.user.cloud.listFollowers.url", "/user/v6/followers");
        urls.put("service.user.cloud.listPublicProfile.url", "/user/v6/public_profiles");
        urls.put("service.user.cloud.listTrips.url", "/user/v6/trip/list");
        urls.put("service.user.cloud.saveTrips.url", "/user/v6/trip/save");
        urls.put("service.user.cloud.getMediaStorageURL.url", "/user/v6/media/storage_url");
        urls.put("service.user.cloud.uploadContacts.url", "/user/v6/contact/upload");
        urls.put("service.user.cloud.setMyContact.url", "/user/v6/contact/set_own");
        urls.put("service.user.cloud.getMyContact.url", "/user/v6/contact/get_own");
        urls.put("service.user.cloud.listConnections.url", "/user/v6/connections");
        urls.put("service.user.cloud.listCredentials.url", "/user/v6/credentials");
        urls.put("service.user.cloud.feedback.url", "/user/v6/feedback");
        // The last three keys use a different prefix but get the same USER base as the rest.
        urls.put("applinks.group.list.url", "/user/v6/group/list");
        urls.put("applinks.group.addMember.url", "/user/v6/group/addmember");
        urls.put("applinks.group.removeMember.url", "/user/v6/group/removemember");
    }

    /**
     * Example: for service.user.cloud.logout.url the result is the USER value followed by
     * /user/v6/identity/logout. For a key absent from urls, such as USER itself, the parent's
     * value is returned as is.
     */
    @Override
    public String getProperty(final String key) {
        String suffix = urls.get(key);
        if (suffix != null) {
            StringBuffer buffer = new StringBuffer();
            buffer.append(super.getProperty("USER"));
            buffer.append(suffix);
            return buffer.toString();
        } else {
            return super.getProperty(key);
        }
    }
}
