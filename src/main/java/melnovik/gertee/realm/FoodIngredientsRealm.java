/*
 * Realm form of one FoodIngredientsModel, copied field by field and kept in a FoodRealm's recipes
 * list, whose order is the ingredient order on the detail screen. Size, both unit names and saved
 * have setters, so a stored line can be changed in place. On a managed object that needs an open
 * write transaction.
 */
package melnovik.gertee.realm;

import melnovik.gertee.model.FoodIngredientsModel;

import io.realm.RealmObject;

/**
 * Persisted Realm class: one ingredient line of a FoodRealm's recipes, with the amount the user
 * saved. Fields follow the "FoodIngredientsRealm" schema that MyMigration creates.
 */
public class FoodIngredientsRealm extends RealmObject {

    /**
     * Not a Realm primary key: lines are reached through their parent food's list, not looked up
     * by this id.
     */
    private int id;
    private String recipeId;
    private double recipeSize;
    private String recipeSizeType;
    private String recipeSizeTypeEn;
    /**
     * recipeCalorie has no setter, so it keeps the value copied from the model.
     */
    private double recipeCalorie;
    private boolean saved;

    public FoodIngredientsRealm() {
    }

    public FoodIngredientsRealm(FoodIngredientsModel model) {
        this.id = model.getId();
        this.recipeId = model.getRecipeId();
        this.recipeSize = model.getRecipeSize();
        this.recipeSizeType = model.getRecipeSizeType();
        this.recipeSizeTypeEn = model.getRecipeSizeTypeEn();
        this.recipeCalorie = model.getRecipeCalorie();
        this.saved = model.isSaved();
    }

    public int getId() {
        return id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public double getRecipeSize() {
        return recipeSize;
    }

    public void setRecipeSize(double recipeSize) {
        this.recipeSize = recipeSize;
    }

    public String getRecipeSizeType() {
        return recipeSizeType;
    }

    public void setRecipeSizeType(String recipeSizeType) {
        this.recipeSizeType = recipeSizeType;
    }

    public String getRecipeSizeTypeEn() {
        return recipeSizeTypeEn;
    }

    public void setRecipeSizeTypeEn(String recipeSizeTypeEn) {
        this.recipeSizeTypeEn = recipeSizeTypeEn;
    }

    public double getRecipeCalorie() {
        return recipeCalorie;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }
}
