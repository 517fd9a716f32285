/*
 * Realm copy of a BannerModel, built by the copying constructor and turned back into a model
 * through BannerModel's Realm constructor. It offers getters only.
 */
package melnovik.gertee.realm;

import melnovik.gertee.model.BannerModel;

import io.realm.RealmObject;

/**
 * Persisted Realm class. Field names and types must stay in step with the "BannerRealm" schema
 * that MyMigration creates.
 */
public class BannerRealm extends RealmObject {

    private String id;
    private Long _createdAt;
    private Long _updatedAt;
    /**
     * Boxed, unlike the model's long, so the column can hold null; BannerModel unboxes it when
     * converting back.
     */
    private Long expireDate;
    private String imgUrl;
    private boolean isActive;
    private int listOrder;
    private String title;
    private String webLink;

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public BannerRealm() {
    }

    public BannerRealm(BannerModel bannerModel) {
        this.id = bannerModel.getId();
        this._createdAt = bannerModel.get_createdAt();
        this._updatedAt = bannerModel.get_updatedAt();
        this.expireDate = bannerModel.getExpireDate();
        this.imgUrl = bannerModel.getImgUrl();
        // A new instance is unmanaged; these values reach the store only once it is copied into a
        // Realm inside a transaction.
        this.isActive = bannerModel.getIsActive();
        this.listOrder = bannerModel.getListOrder();
        this.title = bannerModel.getTitle();
        this.webLink = bannerModel.getWebLink();
    }

    public String getId() {
        return id;
    }

    public Long get_createdAt() {
        return _createdAt;
    }

    public Long get_updatedAt() {
        return _updatedAt;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isActive() {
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
