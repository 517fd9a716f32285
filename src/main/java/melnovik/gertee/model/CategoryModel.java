/*
 * Holds one category's fields for the app's screens, built either empty for Firebase's class
 * mapping, which ignores extra database properties because of the annotation, or by copying a
 * CategoryRealm record. The name getters turn null into an empty string, and getLocaleName picks
 * the English name when the device language is English.
 */
package melnovik.gertee.model;

import android.content.Context;

import com.google.firebase.database.IgnoreExtraProperties;

import melnovik.gertee.helper.Helper;
import melnovik.gertee.realm.CategoryRealm;

@IgnoreExtraProperties
public class CategoryModel extends BaseModel {
    private boolean isActive;
    private String name;
    private String nameEn;
    private boolean selected;

    public CategoryModel() {
    }

    /**
     * Copies from the realm record; the null guards keep id, name and nameEn at their default
     * null, which the getters later turn into "".
     */
    public CategoryModel(CategoryRealm categoryRealm) {
        if (categoryRealm.getId() != null) {
            this.id = categoryRealm.getId();
        }
        this._createdAt = categoryRealm.get_createdAt();
        this._updatedAt = categoryRealm.get_updatedAt();
        if (categoryRealm.getName() != null) {
            this.name = categoryRealm.getName();
        }
        if (categoryRealm.getNameEn() != null) {
            this.nameEn = categoryRealm.getNameEn();
        }
        this.isActive = categoryRealm.isActive();
        this.selected = categoryRealm.isSelected();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    /**
     * Compares the language code with "en" ignoring case, so "EN" also picks nameEn; an empty
     * nameEn is still returned, while a null one falls back to name, and a null name gives "".
     */
    public String getLocaleName(Context context) {
        if ("en".equalsIgnoreCase(Helper.getLocale(context).getLanguage()) && nameEn != null) {
            return nameEn;
        } else {
            if (name == null) return "";
            return name;
        }
    }
}
