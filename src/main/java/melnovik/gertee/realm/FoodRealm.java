/*
 * Realm form of a FoodModel. The constructor copies every field, turns an empty English name into
 * null, and converts each ingredient model into a new FoodIngredientsRealm in the same order; the
 * result stays unmanaged until copied into a Realm. Only saved can change afterwards, and on a
 * managed object that change must happen inside a write transaction.
 */
package melnovik.gertee.realm;

import melnovik.gertee.model.FoodIngredientsModel;
import melnovik.gertee.model.FoodModel;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Persisted Realm class. Field names and types must stay in step with the "FoodRealm" schema that
 * MyMigration creates; saved is the user's like.
 */
public class FoodRealm extends RealmObject {

    private String id;
    private Long _createdAt;
    private Long _updatedAt;
    private boolean isActive;
    private boolean isFeatured;
    private String categoryId;
    private String imgUrl;
    private String makeOrder;
    private String makeOrderEn;
    private String name;
    private String nameEn;
    private RealmList<FoodIngredientsRealm> recipes;
    private double time;
    private String videoUrl;
    private boolean saved;

    /**
     * Realm creates managed instances through this public no-argument constructor.
     */
    public FoodRealm() {
    }

    public FoodRealm(FoodModel foodModel) {
        this.id = foodModel.getId();
        this._createdAt = foodModel.get_createdAt();
        this._updatedAt = foodModel.get_updatedAt();
        this.isActive = foodModel.getIsActive();
        this.isFeatured = foodModel.getIsFeatured();
        this.categoryId = foodModel.getCategoryId();
        this.imgUrl = foodModel.getImgUrl();
        this.makeOrder = foodModel.getMakeOrder();
        this.makeOrderEn = foodModel.getMakeOrderEn();
        this.name = foodModel.getName();
        // The getter gives "" for a missing English name: stored as null, the locale getters fall
        // back to name.
        this.nameEn = foodModel.getNameEn().isEmpty() ? null : foodModel.getNameEn();
        // A fresh list is built each time: an empty model list gives an empty RealmList, and
        // getRecipes must not return null. The loop keeps the model's order, so index 1 here is
        // the second ingredient shown.
        this.recipes = new RealmList<>();
        for (FoodIngredientsModel ingredientsModel : foodModel.getRecipes()) {
            this.recipes.add(new FoodIngredientsRealm(ingredientsModel));
        }
        this.time = foodModel.getTime();
        this.videoUrl = foodModel.getVideoUrl();
        this.saved = foodModel.isSaved();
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

    public boolean isFeatured() {
        return isFeatured;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMakeOrder() {
        return makeOrder;
    }

    public String getMakeOrderEn() {
        return makeOrderEn;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    /**
     * Returns the live list; for a managed food, edits to its lines go straight to the store and
     * need a write transaction.
     */
    public RealmList<FoodIngredientsRealm> getRecipes() {
        return recipes;
    }

    public double getTime() {
        return time;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isSaved() {
        return saved;
    }

    /**
     * The only setter: the like of a stored food is flipped through it, and the detail tests check
     * it right after a tap.
     */
    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
