/*
 * Describes one ingredient with its name, description, image, calorie value and a serving size
 * with unit in two languages, plus a saved flag and a foodId link. Instances come from an
 * IngredientsRealm record, from Firebase's mapping through the no-argument constructor, or from
 * setters. The getLocale methods return the English variant for an English device language and
 * otherwise the base text, turning nulls into empty strings.
 */
package melnovik.gertee.model;

import android.content.Context;

import com.google.firebase.database.IgnoreExtraProperties;

import melnovik.gertee.helper.Helper;
import melnovik.gertee.realm.IngredientsRealm;

@IgnoreExtraProperties
public class IngredientsModel extends BaseModel {
    private double calorie;
    private String description;
    private String descriptionEn;
    private String imgUrl;
    private String name;
    private String nameEn;
    private String updatedBy;
    private boolean saved;
    private double size;
    private String sizeType;
    private String sizeTypeEn;

    private double sizeCalorie;

    public double getSizeCalorie() {
        return sizeCalorie;
    }

    public void setSizeCalorie(double sizeCalorie) {
        this.sizeCalorie = sizeCalorie;
    }

    public IngredientsModel() {
    }

    /**
     * Copies only id, timestamps, descriptions, imgUrl, names, calorie and saved from the realm
     * record; size, sizeType, sizeTypeEn, sizeCalorie, updatedBy and foodId keep their defaults (0
     * or null) until set. Null strings are skipped, leaving them null.
     */
    public IngredientsModel(IngredientsRealm ingredientsRealm) {
        if (ingredientsRealm.getId() != null) {
            this.id = ingredientsRealm.getId();
        }
        this._createdAt = ingredientsRealm.get_createdAt();
        this._updatedAt = ingredientsRealm.get_updatedAt();
        if (ingredientsRealm.getDescription() != null) {
            this.description = ingredientsRealm.getDescription();
        }
        if (ingredientsRealm.getDescriptionEn() != null) {
            this.descriptionEn = ingredientsRealm.getDescriptionEn();
        }
        if (ingredientsRealm.getImgUrl() != null) {
            this.imgUrl = ingredientsRealm.getImgUrl();
        }
        if (ingredientsRealm.getName() != null) {
            this.name = ingredientsRealm.getName();
        }
        if (ingredientsRealm.getNameEn() != null) {
            this.nameEn = ingredientsRealm.getNameEn();
        }
        this.calorie = ingredientsRealm.getCalorie();
        this.saved = ingredientsRealm.isSaved();
    }

    /**
     * Not filled by the realm constructor; it is reached only through getFoodId and setFoodId.
     */
    private String foodId;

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
     * Returns the raw field, so it can be null, unlike getName and getDescription, which map null
     * to "".
     */
    public String getSizeType() {
        return sizeType;
    }

    public double getSize() {
        return size;
    }

    public void setSize(double size) {
        this.size = size;
    }

    /**
     * An English locale gets sizeTypeEn when non-null; otherwise sizeType, or "" when null.
     * Because the realm constructor copies neither unit, a model built from a realm record returns
     * "" here until a setter fills one.
     */
    public String getLocaleSizeType(Context context) {
        if ("en".equalsIgnoreCase(Helper.getLocale(context).getLanguage()) && sizeTypeEn != null) {
            return sizeTypeEn;
        } else {
            if (sizeType == null) return "";
            return sizeType;
        }
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getSizeTypeEn() {
        return sizeTypeEn;
    }

    public void setSizeTypeEn(String sizeTypeEn) {
        this.sizeTypeEn = sizeTypeEn;
    }

    public double getCalorie() {
        return calorie;
    }

    public void setCalorie(double calorie) {
        this.calorie = calorie;
    }

    public String getDescription() {
        if (description == null) return "";
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionEn() {
        if (descriptionEn == null) return "";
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
        if (name == null) return "";
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        if (nameEn == null) return "";
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    /**
     * A non-null nameEn wins for an English locale even if it is empty; otherwise name, or "" when
     * that is null.
     */
    public String getLocaleName(Context context) {
        if ("en".equalsIgnoreCase(Helper.getLocale(context).getLanguage()) && nameEn != null) {
            return nameEn;
        } else {
            if (name == null) return "";
            return name;
        }
    }

    /**
     * Same choice as getLocaleName but for the description pair: for example, language "en" with
     * descriptionEn null falls back to description, and a null description gives "".
     */
    public String getLocaleDescription(Context context) {
        if ("en".equalsIgnoreCase(Helper.getLocale(context).getLanguage()) && descriptionEn != null) {
            return descriptionEn;
        } else {
            if (description == null) return "";
            return description;
        }
    }
}
