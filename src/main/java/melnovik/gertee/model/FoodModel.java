/*
 * Represents one dish, or a banner slot when banner is true, filled from a FoodRealm record, by
 * Firebase's mapping through the no-argument constructor, or through setters. Each dish owns a
 * list of FoodIngredientsModel entries copied from the realm's recipe entries, all of them or only
 * saved ones depending on the constructor. The getLocale methods choose between base and English
 * text by comparing the device language with "en". The whole object, ingredient list included,
 * passes between Android components as a Parcelable whose read and write orders mirror each other.
 */
package melnovik.gertee.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

import melnovik.gertee.helper.Helper;
import melnovik.gertee.realm.FoodIngredientsRealm;
import melnovik.gertee.realm.FoodRealm;

import java.util.ArrayList;

@IgnoreExtraProperties
public class FoodModel extends BaseModel implements Parcelable {
    /**
     * Starts false; in the shown code only the three-argument constructor and setBanner change it.
     */
    private boolean banner = false;

    public String getBannerImgUrl() {
        return bannerImgUrl;
    }

    public void setBannerImgUrl(String bannerImgUrl) {
        this.bannerImgUrl = bannerImgUrl;
    }

    private String bannerImgUrl;
    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    private String webLink;

    public boolean isBanner() {
        return banner;
    }

    public void setBanner(boolean banner) {
        this.banner = banner;
    }

    public FoodModel() {
    }

    /**
     * Builds a banner entry: only the flag, its image URL and the link are set, so name, recipes
     * and the other dish fields keep their defaults (getName gives "", getRecipes an empty list).
     */
    public FoodModel(boolean banner, String bannerImgUrl, String webLink) {
        this.banner = banner;
        this.bannerImgUrl = bannerImgUrl;
        this.webLink = webLink;
    }

    private String categoryId;
    private String imgUrl;
    private boolean isActive;
    private boolean isFeatured;
    private String makeOrder;
    private String makeOrderEn;
    private String name;
    private String nameEn;
    private String categoryName;
    private String categoryNameEn;

    private ArrayList<FoodIngredientsModel> recipes;
    private double time;
    private String updatedBy;
    private String videoUrl;
    private boolean saved;

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryNameEn() {
        return categoryNameEn;
    }

    public void setCategoryNameEn(String categoryNameEn) {
        this.categoryNameEn = categoryNameEn;
    }

    /**
     * Returns categoryNameEn for an English locale when it is non-null, even if empty; otherwise
     * categoryName, or "" when that is null. The realm constructors set neither field, so they
     * must come from setters, Firebase or a parcel.
     */
    public String getLocaleCategoryName(Context context) {
        if ("en".equalsIgnoreCase(Helper.getLocale(context).getLanguage()) && categoryNameEn != null) {
            return categoryNameEn;
        } else {
            if (categoryName == null) return "";
            return categoryName;
        }
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Copies a realm record into a new model. String fields are taken only when non-null, leaving
     * their null default otherwise. When the realm has a recipe list, every entry becomes a
     * FoodIngredientsModel in the same order; when it has none, recipes stays null and getRecipes
     * later replaces it with an empty list. categoryName, categoryNameEn, updatedBy and the banner
     * fields are not copied.
     */
    public FoodModel(FoodRealm foodRealm) {
        if (foodRealm.getId() != null) {
            this.id = foodRealm.getId();
        }
        this._createdAt = foodRealm.get_createdAt();
        this._updatedAt = foodRealm.get_updatedAt();
        if (foodRealm.getCategoryId() != null) {
            this.categoryId = foodRealm.getCategoryId();
        }
        if (foodRealm.getImgUrl() != null) {
            this.imgUrl = foodRealm.getImgUrl();
        }
        this.isActive = foodRealm.isActive();
        this.isFeatured = foodRealm.isFeatured();
        this.saved = foodRealm.isSaved();
        if (foodRealm.getMakeOrder() != null) {
            this.makeOrder = foodRealm.getMakeOrder();
        }
        if (foodRealm.getMakeOrderEn() != null) {
            this.makeOrderEn = foodRealm.getMakeOrderEn();
        }
        if (foodRealm.getName() != null) {
            this.name = foodRealm.getName();
        }
        if (foodRealm.getNameEn() != null) {
            this.nameEn = foodRealm.getNameEn();
        }
        if (foodRealm.getRecipes() != null) {
            this.recipes = new ArrayList<>();
            for (FoodIngredientsRealm foodIngredientsRealm : foodRealm.getRecipes()) {
                FoodIngredientsModel foodIngredientsModel = new FoodIngredientsModel(foodIngredientsRealm);
                this.recipes.add(foodIngredientsModel);
            }
        }
        this.time = foodRealm.getTime();
        if (foodRealm.getVideoUrl() != null) {
            this.videoUrl = foodRealm.getVideoUrl();
        }
    }

    /**
     * Same copy as the one-argument constructor except for the recipe list, which keeps only
     * entries whose isSaved() is true: a realm record with three ingredients of which one is saved
     * yields a one-element list, and with none saved an empty, non-null list.
     */
    public FoodModel(FoodRealm foodRealm, boolean isOrder) {
        if (foodRealm.getId() != null) {
            this.id = foodRealm.getId();
        }
        this._createdAt = foodRealm.get_createdAt();
        this._updatedAt = foodRealm.get_updatedAt();
        if (foodRealm.getCategoryId() != null) {
            this.categoryId = foodRealm.getCategoryId();
        }
        if (foodRealm.getImgUrl() != null) {
            this.imgUrl = foodRealm.getImgUrl();
        }
        this.isActive = foodRealm.isActive();
        this.isFeatured = foodRealm.isFeatured();
        this.saved = foodRealm.isSaved();
        if (foodRealm.getMakeOrder() != null) {
            this.makeOrder = foodRealm.getMakeOrder();
        }
        if (foodRealm.getMakeOrderEn() != null) {
            this.makeOrderEn = foodRealm.getMakeOrderEn();
        }
        if (foodRealm.getName() != null) {
            this.name = foodRealm.getName();
        }
        if (foodRealm.getNameEn() != null) {
            this.nameEn = foodRealm.getNameEn();
        }
        if (foodRealm.getRecipes() != null) {
            this.recipes = new ArrayList<>();
            for (FoodIngredientsRealm foodIngredientsRealm : foodRealm.getRecipes()) {
                if (foodIngredientsRealm.isSaved()) {
                    FoodIngredientsModel foodIngredientsModel = new FoodIngredientsModel(foodIngredientsRealm);
                    this.recipes.add(foodIngredientsModel);
                }
            }
        }
        this.time = foodRealm.getTime();
        if (foodRealm.getVideoUrl() != null) {
            this.videoUrl = foodRealm.getVideoUrl();
        }
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    public String getMakeOrder() {
        if (makeOrder == null) return "";
        return makeOrder;
    }

    public void setMakeOrder(String makeOrder) {
        this.makeOrder = makeOrder;
    }

    public String getMakeOrderEn() {
        if (makeOrderEn == null) return "";
        return makeOrderEn;
    }

    public void setMakeOrderEn(String makeOrderEn) {
        this.makeOrderEn = makeOrderEn;
    }

    public String getName() {
        if (name == null) {
            return "";
        }
        return name;
    }

    /**
     * For an English locale, compared ignoring case, a non-null nameEn wins even when empty;
     * otherwise name is used, with null mapped to "".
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
     * Unlike getLocaleName, an English locale never falls back to makeOrder: it gets "" when
     * makeOrderEn is null or empty, while other locales get makeOrder, or "" if that is null.
     */
    public String getLocaleMakeOrder(Context context) {
        if ("en".equalsIgnoreCase(Helper.getLocale(context).getLanguage())) {
            if (makeOrderEn != null && !makeOrderEn.isEmpty()) {
                return makeOrderEn;
            } else {
                return "";
            }
        } else {
            if (makeOrder == null) return "";
            return makeOrder;
        }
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

    /**
     * Creates and stores an empty list the first time recipes is null, so callers never get null
     * and items they add to the returned list stay in this model.
     */
    public ArrayList<FoodIngredientsModel> getRecipes() {
        if (recipes == null) this.recipes = new ArrayList<>();
        return recipes;
    }

    public void setRecipes(ArrayList<FoodIngredientsModel> recipes) {
        this.recipes = recipes;
    }

    public double getTime() {
        return time;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<FoodModel> CREATOR = new Creator<FoodModel>() {
        @Override
        public FoodModel createFromParcel(Parcel source) {
            return new FoodModel(source);
        }

        @Override
        public FoodModel[] newArray(int size) {
            return new FoodModel[size];
        }
    };

    /**
     * Reads fields in exactly the order and types writeToParcel writes them; moving, adding or
     * removing one on either side shifts every later value. Booleans travel as one byte, and any
     * non-zero byte means true.
     */
    protected FoodModel(Parcel in) {
        this.id = in.readString();
        this._createdAt = in.readLong();
        this._updatedAt = in.readLong();
        this.categoryId = in.readString();
        this.imgUrl = in.readString();
        this.isActive = in.readByte() != 0;
        this.isFeatured = in.readByte() != 0;
        this.makeOrder = in.readString();
        this.makeOrderEn = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();

        // readList appends into an existing list, so a fresh one is allocated first; the class
        // loader of FoodIngredientsModel lets the Parcel find that class's CREATOR for each
        // element.
        this.recipes = new ArrayList<FoodIngredientsModel>();
        in.readList(this.recipes, FoodIngredientsModel.class.getClassLoader());

        this.time = in.readDouble();
        this.updatedBy = in.readString();
        this.videoUrl = in.readString();
        this.categoryName = in.readString();
        this.categoryNameEn = in.readString();
        this.saved = in.readByte() != 0;
        this.bannerImgUrl = in.readString();
        this.webLink = in.readString();
        this.banner = in.readByte() != 0;
    }

    /**
     * Writes the fields in the sequence the Parcel constructor reads them, with booleans as byte 1
     * or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this._createdAt);
        dest.writeLong(this._updatedAt);
        dest.writeString(this.categoryId);
        dest.writeString(this.imgUrl);
        dest.writeByte(this.isActive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFeatured ? (byte) 1 : (byte) 0);
        dest.writeString(this.makeOrder);
        dest.writeString(this.makeOrderEn);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        // Each ingredient is written through its own writeToParcel, so only the fields that class
        // writes make the trip.
        dest.writeList(this.recipes);
        dest.writeDouble(this.time);
        dest.writeString(this.updatedBy);
        dest.writeString(this.videoUrl);
        dest.writeString(this.categoryName);
        dest.writeString(this.categoryNameEn);
        dest.writeByte(this.saved ? (byte) 1 : (byte) 0);
        dest.writeString(this.bannerImgUrl);
        dest.writeString(this.webLink);
        dest.writeByte(this.banner ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
