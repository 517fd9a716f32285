/*
 * Firebase-mapped banner entry with read-only properties. It converts both ways with BannerRealm,
 * so banners can be kept in Realm and read back as models.
 */
package melnovik.gertee.model;

import com.google.firebase.database.IgnoreExtraProperties;

import melnovik.gertee.realm.BannerRealm;

/**
 * A banner from Firebase "banners", shown in the food list at listOrder (1-based) while it is
 * active and expireDate, in epoch milliseconds, is not past.
 */
@IgnoreExtraProperties
public class BannerModel extends BaseModel {
    private long expireDate;
    private String imgUrl;
    private boolean isActive;
    private int listOrder;
    private String title;
    private String webLink;

    /**
     * Firebase needs the no-argument constructor to build instances from a snapshot.
     */
    public BannerModel() {
    }

    public BannerModel(BannerRealm bannerRealm) {
        this.id = bannerRealm.getId();
        this._createdAt = bannerRealm.get_createdAt();
        this._updatedAt = bannerRealm.get_updatedAt();
        // The stored expireDate is a boxed Long and unboxes here, so it must not be null.
        this.expireDate = bannerRealm.getExpireDate();
        this.imgUrl = bannerRealm.getImgUrl();
        this.isActive = bannerRealm.isActive();
        this.listOrder = bannerRealm.getListOrder();
        this.title = bannerRealm.getTitle();
        this.webLink = bannerRealm.getWebLink();
    }

    public long getExpireDate() {
        return expireDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Named getIsActive so that Firebase maps it to the "isActive" property.
     */
    public boolean getIsActive() {
        return isActive;
    }

    public int getListOrder() {
        return listOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getWebLink() {
        return webLink;
    }
}
