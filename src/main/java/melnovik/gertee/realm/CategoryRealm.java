/*
 * Realm copy of a CategoryModel: the constructor copies its fields and turns an empty English name
 * into null, and the getters expose the stored values. The class offers no setters, so stored
 * values change only by writing a new copy.
 */
package melnovik.gertee.realm;

import melnovik.gertee.model.CategoryModel;

import io.realm.RealmObject;

/**
 * Persisted Realm class. Field names and types must stay in step with the "CategoryRealm" schema
 * that MyMigration creates; selected is transient, so it is not stored.
 */
public class CategoryRealm extends RealmObject {

    private String id;
    private Long _createdAt;
    private Long _updatedAt;
    private boolean isActive;
    private String name;
    private String nameEn;
    private transient boolean selected;

    /**
     * Realm requires this public no-argument constructor to create instances it manages.
     */
    public CategoryRealm() {
    }

    /**
     * The model's getNameEn must not return null, since isEmpty is called on it. "" becomes null,
     * and any other value is kept as is.
     */
    public CategoryRealm(CategoryModel categoryModel) {
        this.id = categoryModel.getId();
        this._createdAt = categoryModel.get_createdAt();
        this._updatedAt = categoryModel.get_updatedAt();
        this.isActive = categoryModel.getIsActive();
        this.name = categoryModel.getName();
        // As in FoodRealm, a missing English name stays null so that getLocaleName falls back.
        this.nameEn = categoryModel.getNameEn().isEmpty() ? null : categoryModel.getNameEn();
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

    public boolean isActive() {
        return isActive;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public boolean isSelected() {
        return selected;
    }
}
