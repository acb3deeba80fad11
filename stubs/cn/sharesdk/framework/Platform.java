/*
 * Stand-in for the ShareSDK login and share service, which no registry serves.
 * A platform only asks: showUser and share keep the request, and the outcome comes when a run
 * answers as the QQ or WeChat side would (reportUser, reportComplete, reportError, reportCancel),
 * through the listener that the app set.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean ssoDisabled;
    private int action;
    private ShareParams shared;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** No QQ or WeChat client is installed beside this stand-in. */
    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return !db.data.isEmpty();
    }

    public void removeAccount(boolean removeCookie) {
        db.data.clear();
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Here the flag is kept but never read. In ShareSDK, true turns off login through the
     * installed client.
     */
    public void SSOSetting(boolean disable) {
        ssoDisabled = disable;
    }

    public void showUser(String account) {
        action = ACTION_USER_INFOR;
    }

    /** Keeps the params as what would be posted. */
    public void share(ShareParams params) {
        action = ACTION_SHARE;
        shared = params;
    }

    public ShareParams getShared() {
        return shared;
    }

    /** The platform's side gives this user for the pending request, and the request completes. */
    public void reportUser(String userId, String userName, String userIcon) {
        db.data.put("userID", userId);
        db.data.put("nickname", userName);
        db.data.put("icon", userIcon);
        reportComplete();
    }

    public void reportComplete() {
        listener.onComplete(this, action, new HashMap<>(db.data));
    }

    public void reportError(Throwable throwable) {
        listener.onError(this, action, throwable);
    }

    public void reportCancel() {
        listener.onCancel(this, action);
    }

    public static class ShareParams {

        private int shareType;
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
