package model;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.util.Objects;

import app.promo.PromoLoader;
import marketing.AdsConfig;

/**
 * One of the maker's apps that the promo feed offers, as parsed and as cached; "hot" and "exit"
 * entries come from one feed, the featured ones from another.
 */
@Entity(primaryKeys = {"packageName", "type"})
public class PromoApp {
    @NonNull
    private String packageName = "";
    @NonNull
    private String accountName = "";
    @NonNull
    private String type = "";
    private int adId;
    private String appName;
    private String appDescription;
    private String imageUrl;
    private String featureUrl;

    /** The store URL; the app's package is its "id" parameter. */
    public void setUrl(String url) {
        String id = Uri.parse(url).getQueryParameter("id");
        packageName = id != null ? id : url;
    }

    @NonNull
    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
    }

    @NonNull
    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(@NonNull String accountName) {
        this.accountName = accountName;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getFeatureUrl() {
        return featureUrl;
    }

    public void setFeatured(String featureUrl) {
        this.featureUrl = featureUrl;
    }

    /** A promo can be shown once it has a name and an image. */
    public boolean isValid() {
        return appName != null && !appName.isEmpty() && imageUrl != null && !imageUrl.isEmpty();
    }

    /** Opens the app's store page and counts the click on the promo server. */
    public void recordClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AdsConfig.getContext().startActivity(intent);
        PromoLoader loader = new PromoLoader(AdsConfig.getContext());
        if ("hot".equals(type) || "exit".equals(type)) {
            loader.fetchHotExitAd(adId);
        } else {
            loader.fetchAd(adId);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PromoApp)) {
            return false;
        }
        PromoApp other = (PromoApp) o;
        return packageName.equals(other.packageName) && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(packageName, type);
    }

    @NonNull
    @Override
    public String toString() {
        return "PromoApp{" + type + " " + packageName + " \"" + appName + "\"}";
    }
}
