package settings;

import com.google.gson.annotations.SerializedName;

/**
 * The app settings the backend sends, as the settings manager hands them out through getSettings()
 * (also called get(), getConfig() and getAdSettings() in some files).
 *
 * - One JSON key per setting. Call sites read many settings under several getter names. Those
 *   names are alias getters over one field, because Gson refuses two fields with the same key.
 * - Flags that call sites compare with == / != against 0 or 1 are int (0 when the key is
 *   missing). getAnime() is Integer because its one use calls intValue().
 * - apiKey, apiToken and token are read as public fields. They hold one value (the app's API key),
 *   and SettingsManager calls fillAliases() so that all three are set.
 */
public class Settings {

    // ---- API keys -------------------------------------------------------------------------

    /** Read as a field at SwitchingObserver:235/297 and DetailsChangeObserver:58. */
    @SerializedName("api_key")
    public String apiKey;

    /** The API key under the name PlayerController (10 reads) and SwitchObserver:132 use. */
    public transient String apiToken;

    /** The API key under the name WatchlistClickListener:82 uses. */
    public transient String token;

    @SerializedName("tmdb_api_key")
    private String tmdbApiKey;

    /** Key of the link resolver (read as getResolverKey, getResolverConfig and getCastId). */
    @SerializedName("resolver_key")
    private String resolverKey;

    /** User-Agent sent to external players (android.support.v4.media.SharedHelpers.putUserAgent reads it). */
    @SerializedName("user_agent")
    private String userAgent;

    // ---- App info and links ----------------------------------------------------------------

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("privacy_policy")
    private String privacyPolicy;

    @SerializedName("website_url")
    private String websiteUrl;

    @SerializedName("contact_url")
    private String contactUrl;

    @SerializedName("group_url")
    private String groupUrl;

    @SerializedName("login_url")
    private String loginUrl;

    // ---- Payments ---------------------------------------------------------------------------

    @SerializedName("payment_method")
    private String paymentMethod;

    @SerializedName("paypal_client_id")
    private String paypalClientId;

    // ---- Sources -----------------------------------------------------------------------------

    /** "IMDB" or another source of cast lists. */
    @SerializedName("cast_source")
    private String castSource;

    /** "All" or "Youtube". */
    @SerializedName("trailer_source")
    private String trailerSource;

    /** "Opensubs" or another subtitle provider. */
    @SerializedName("subtitle_provider")
    private String subtitleProvider;

    // ---- Switches (0/1) ----------------------------------------------------------------------

    /** 1: a stream link opens the player-choice sheet (vlc, mxPlayer, easyplexPlayer, webCast). */
    @SerializedName("player_chooser")
    private int playerChooser;

    /** 1: the user picks one of the qualities of a source first. */
    @SerializedName("quality_dialog")
    private int qualityDialog;

    /** 1: items that are not premium can be unlocked by watching an ad. */
    @SerializedName("ads_unlock")
    private int adsUnlock;

    /** The same as adsUnlock, for the player's own episode list. */
    @SerializedName("ads_unlock_player")
    private int adsUnlockPlayer;

    /** 1: the unlock ad is a web page in a countdown dialog (R.layout.episode_webview). */
    @SerializedName("webview_ad")
    private int webviewAd;

    @SerializedName("webview_ad_url")
    private String webviewAdUrl;

    /** 1: play from the media's alternate links. */
    @SerializedName("link_mode")
    private int linkMode;

    @SerializedName("enable_comments")
    private int enableComments;

    /** 1: favourites are kept on the server for a signed-in user. */
    @SerializedName("favorite_online")
    private int favoriteOnline;

    /** 1: resume positions come from the server. */
    @SerializedName("resume_online")
    private int resumeOnline;

    @SerializedName("enable_download")
    private int enableDownload;

    /** 1: downloads use the media's own download list. */
    @SerializedName("separate_download")
    private int separateDownload;

    /** "Free", "PremuimOnly" (spelled so by ClickHandler) or "WithAdsUnlock". */
    @SerializedName("download_mode")
    private String downloadMode;

    /**
     * The int download mode that OptionClickHandler:205 and StreamOptionClickListener2:79 compare
     * with 1. It cannot share the getter name with the String one.
     */
    @SerializedName("download_mode_flag")
    private int downloadModeFlag;

    /** 1: media cards get their long-press actions. */
    @SerializedName("card_option")
    private int cardOption;

    /** Tab switches of the categories screen. */
    @SerializedName("anime")
    private Integer anime;

    @SerializedName("streaming")
    private int streaming;

    /** 1: only signed-in users may send suggestions. */
    @SerializedName("suggest_auth")
    private int suggestAuth;

    @SerializedName("email_verification")
    private int emailVerification;

    @SerializedName("verification_disabled")
    private int verificationDisabled;

    // ---- Ads ---------------------------------------------------------------------------------

    /**
     * The ad network: "AppLovin", "Vungle", "Ironsource", "AppNext", "UnityAds", "Admob",
     * "Facebook", "Appodeal" (some files compare with R.string.* names instead).
     */
    @SerializedName("ad_network")
    private String adNetwork;

    @SerializedName("applovin_reward_unit_id")
    private String applovinRewardUnitId;

    @SerializedName("applovin_interstitial_id")
    private String applovinInterstitialId;

    @SerializedName("applovin_native")
    private int applovinNative;

    @SerializedName("applovin_native_unit_id")
    private String applovinNativeUnitId;

    @SerializedName("admob_interstitial_id")
    private String admobInterstitialId;

    @SerializedName("admob_native")
    private int admobNative;

    @SerializedName("admob_native_unit_id")
    private String admobNativeUnitId;

    @SerializedName("admob_reward_unit_id")
    private String admobRewardUnitId;

    @SerializedName("unity_game_id")
    private String unityGameId;

    @SerializedName("unity_reward_placement_id")
    private String unityRewardPlacementId;

    @SerializedName("unity_interstitial_placement_id")
    private String unityInterstitialPlacementId;

    @SerializedName("vungle_placement_id")
    private String vunglePlacementId;

    @SerializedName("ironsource_app_key")
    private String ironsourceAppKey;

    @SerializedName("ironsource_placement_name")
    private String ironsourcePlacementName;

    @SerializedName("appnext_placement_id")
    private String appnextPlacementId;

    @SerializedName("facebook_interstitial_id")
    private String facebookInterstitialId;

    @SerializedName("appodeal_app_key")
    private String appodealAppKey;

    /**
     * Copies the API key into the other two names it is read under. Gson does not call this, so
     * whoever parses the settings calls it (SettingsManager does).
     */
    public Settings fillAliases() {
        apiToken = apiKey;
        token = apiKey;
        return this;
    }

    // ---- Getters: API keys --------------------------------------------------------------------

    public String getApiKey() {
        return apiKey;
    }

    public String getTmdbApiKey() {
        return tmdbApiKey;
    }

    public String getResolverKey() {
        return resolverKey;
    }

    public String getResolverConfig() {
        return resolverKey;
    }

    public String getCastId() {
        return resolverKey;
    }

    public String getUserAgent() {
        return userAgent;
    }

    // ---- Getters: app info and links ----------------------------------------------------------

    public String getAppVersion() {
        return appVersion;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getWebsiteUrl() {
        return websiteUrl;
    }

    public String getContactUrl() {
        return contactUrl;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaypalClientId() {
        return paypalClientId;
    }

    public String getCastSource() {
        return castSource;
    }

    public String getTrailerSource() {
        return trailerSource;
    }

    public String getSubtitleProvider() {
        return subtitleProvider;
    }

    // ---- Getters: player-choice sheet ---------------------------------------------------------

    public int getPlayerChooserEnabled() {
        return playerChooser;
    }

    public int getExternalPlayersEnabled() {
        return playerChooser;
    }

    public int getExternalPlayerMenu() {
        return playerChooser;
    }

    public int getExternalPlayerOption() {
        return playerChooser;
    }

    public int getExternalPlayerDialog() {
        return playerChooser;
    }

    public int getStreamPickerMode() {
        return playerChooser;
    }

    public int getPlayerChoice() {
        return playerChooser;
    }

    public int getPlayerChoiceEnabled() {
        return playerChooser;
    }

    public int getPlayerChooser() {
        return playerChooser;
    }

    public int getPlayerPicker() {
        return playerChooser;
    }

    public int getQualityDialog() {
        return qualityDialog;
    }

    // ---- Getters: unlock with ads -------------------------------------------------------------

    public int getWatchAdsToUnlock() {
        return adsUnlock;
    }

    public int getAdUnlockEnabled() {
        return adsUnlock;
    }

    public int getAdsEnabled() {
        return adsUnlock;
    }

    public int getStreamMode() {
        return adsUnlock;
    }

    public int getWatchAdsToUnlockInPlayer() {
        return adsUnlockPlayer;
    }

    public int getWebviewEnabled() {
        return webviewAd;
    }

    public int getCountdownMode() {
        return webviewAd;
    }

    public int getAdUnlockWebview() {
        return webviewAd;
    }

    public String getWebViewAdUrl() {
        return webviewAdUrl;
    }

    public int getLinkMode() {
        return linkMode;
    }

    // ---- Getters: comments, favourites, resume ------------------------------------------------

    public int getEnableComments() {
        return enableComments;
    }

    public int getCommentsEnabled() {
        return enableComments;
    }

    /**
     * 1 while comments are off. ViewClickListener:48 shows the comments item when this is not 1.
     */
    public int getCommentsHidden() {
        return enableComments == 1 ? 0 : 1;
    }

    public int getFavoriteOnline() {
        return favoriteOnline;
    }

    public int getFavoritesOnline() {
        return favoriteOnline;
    }

    public int getFavoritesMode() {
        return favoriteOnline;
    }

    public int getFavoriteSync() {
        return favoriteOnline;
    }

    public int getAccountSync() {
        return favoriteOnline;
    }

    public int getListMode() {
        return favoriteOnline;
    }

    public int getResumeSource() {
        return resumeOnline;
    }

    public int getResumeMode() {
        return resumeOnline;
    }

    // ---- Getters: downloads -------------------------------------------------------------------

    public int getEnableDownload() {
        return enableDownload;
    }

    public int getSeparateDownloads() {
        return separateDownload;
    }

    public String getDownloadMode() {
        return downloadMode;
    }

    public int getDownloadModeFlag() {
        return downloadModeFlag;
    }

    // ---- Getters: cards, tabs, account --------------------------------------------------------

    public int getCardOption() {
        return cardOption;
    }

    public int getEnableItemActions() {
        return cardOption;
    }

    public Integer getAnime() {
        return anime;
    }

    public int getStreaming() {
        return streaming;
    }

    public int getSuggestAuth() {
        return suggestAuth;
    }

    public int getEmailVerification() {
        return emailVerification;
    }

    public int getVerificationDisabled() {
        return verificationDisabled;
    }

    // ---- Getters: ads -------------------------------------------------------------------------

    public String getAdNetwork() {
        return adNetwork;
    }

    public String getAdProvider() {
        return adNetwork;
    }

    public String getDefaultRewardedNetworkAds() {
        return adNetwork;
    }

    public String getRewardedAdNetwork() {
        return adNetwork;
    }

    public String getRewardedAdPlatform() {
        return adNetwork;
    }

    public String getRewardedNetwork() {
        return adNetwork;
    }

    public String getApplovinRewardUnitId() {
        return applovinRewardUnitId;
    }

    public String getApplovinInterstitialId() {
        return applovinInterstitialId;
    }

    public String getAppLovinInterstitialId() {
        return applovinInterstitialId;
    }

    public int getAppLovinNative() {
        return applovinNative;
    }

    public String getAppLovinNativeUnitId() {
        return applovinNativeUnitId;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public String getAdMobInterstitialId() {
        return admobInterstitialId;
    }

    public int getAdmobNative() {
        return admobNative;
    }

    public String getAdmobNativeUnitId() {
        return admobNativeUnitId;
    }

    public String getAdmobRewardUnitId() {
        return admobRewardUnitId;
    }

    public String getUnityGameId() {
        return unityGameId;
    }

    public String getUnityRewardPlacementId() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardPlacement() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardedId() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardedPlacementId() {
        return unityRewardPlacementId;
    }

    public String getUnityRewardAdUnitId() {
        return unityRewardPlacementId;
    }

    public String getUnityPlacement() {
        return unityRewardPlacementId;
    }

    public String getUnityPlacementId() {
        return unityRewardPlacementId;
    }

    public String getUnityAdUnitId() {
        return unityRewardPlacementId;
    }

    public String getAdUnitId() {
        return unityRewardPlacementId;
    }

    public String getUnityInterstitialPlacementId() {
        return unityInterstitialPlacementId;
    }

    public String getVunglePlacementId() {
        return vunglePlacementId;
    }

    public String getVunglePlacement() {
        return vunglePlacementId;
    }

    public String getVungleRewardPlacement() {
        return vunglePlacementId;
    }

    public String getVungleRewardPlacementId() {
        return vunglePlacementId;
    }

    public String getVungleRewardedId() {
        return vunglePlacementId;
    }

    public String getIronsourceAppKey() {
        return ironsourceAppKey;
    }

    public String getIronsourcePlacementName() {
        return ironsourcePlacementName;
    }

    public String getIronSourcePlacementName() {
        return ironsourcePlacementName;
    }

    public String getIronSourcePlacementId() {
        return ironsourcePlacementName;
    }

    public String getIronsourceRewardPlacement() {
        return ironsourcePlacementName;
    }

    public String getIronsourceRewardPlacementName() {
        return ironsourcePlacementName;
    }

    public String getAppnextPlacementId() {
        return appnextPlacementId;
    }

    public String getAppNextPlacementId() {
        return appnextPlacementId;
    }

    public String getFacebookInterstitialId() {
        return facebookInterstitialId;
    }

    public String getFacebookPlacementId() {
        return facebookInterstitialId;
    }

    public String getFacebookRewardUnitId() {
        return facebookInterstitialId;
    }

    public String getAppodealAppKey() {
        return appodealAppKey;
    }
}
