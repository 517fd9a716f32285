/*
 * Stores one ingredient as a Realm-persisted object whose private fields are the stored columns,
 * read and changed only through the public getters and setters. The constructor taking an
 * IngredientsModel copies a fetched model into a new unmanaged object, and Realm itself builds
 * instances through the empty one. The column names and types line up with the IngredientsRealm
 * class that MyMigration declares for schema version 2.
 */
package melnovik.gertee.realm;

import melnovik.gertee.model.IngredientsModel;

import io.realm.RealmObject;

public class IngredientsRealm extends RealmObject {

    private String id;
    /**
     * Boxed Long so a missing timestamp can be stored as null; the model constructor copies it
     * with no null check.
     */
    private Long _createdAt;
    private Long _updatedAt;
    private String description;
    private String descriptionEn;
    private String imgUrl;
    /**
     * Primitive, so it reads 0.0 until it is set.
     */
    private double calorie;
    private String name;
    private String nameEn;
    /**
     * Defaults to false on a new object; the model constructor copies the model's flag.
     */
    private boolean saved;
    /**
     * The model constructor never fills this, so it stays null until setFoodId is called.
     */
    private String foodId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * Realm builds its managed instances through this no-argument constructor, so it has to stay
     * public and empty.
     */
    public IngredientsRealm() {
    }

    /**
     * Null text fields are skipped, so on a new object they stay null. The model's getters turn a
     * missing English text into "", so an empty one stays null too and the locale getters fall back
     * to the local text. The source must not be null.
     */
    public IngredientsRealm(IngredientsModel ingredientsModel) {
        if(ingredientsModel.getId()!=null)
            this.id = ingredientsModel.getId();
        this._createdAt = ingredientsModel.get_createdAt();
        this._updatedAt = ingredientsModel.get_updatedAt();
        if(ingredientsModel.getDescription()!=null)
            this.description = ingredientsModel.getDescription();
        if(!ingredientsModel.getDescriptionEn().isEmpty())
            this.descriptionEn = ingredientsModel.getDescriptionEn();
        if(ingredientsModel.getImgUrl()!=null)
            this.imgUrl = ingredientsModel.getImgUrl();
        if(ingredientsModel.getName()!=null)
            this.name = ingredientsModel.getName();
        if(!ingredientsModel.getNameEn().isEmpty())
            this.nameEn = ingredientsModel.getNameEn();
        // The primitive values are copied with no guard, so a calorie of 0 from the model stays 0
        // here.
        this.calorie = ingredientsModel.getCalorie();
        this.saved = ingredientsModel.isSaved();
    }

    public Long get_createdAt() {
        return _createdAt;
    }

    public void set_createdAt(Long _createdAt) {
        this._createdAt = _createdAt;
    }

    public Long get_updatedAt() {
        return _updatedAt;
    }

    public void set_updatedAt(Long _updatedAt) {
        this._updatedAt = _updatedAt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }
}
