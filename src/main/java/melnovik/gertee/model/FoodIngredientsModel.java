/*
 * Carries one ingredient entry of a recipe: an id, the referenced recipeId, an amount with its
 * unit in two languages, a calorie value and a saved flag. It is filled from a
 * FoodIngredientsRealm record, by Firebase's mapping through the no-argument constructor, or
 * through setters, and it can travel between Android components as a Parcelable. Its string
 * getters return fields as stored, so they can be null.
 */
package melnovik.gertee.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

import melnovik.gertee.realm.FoodIngredientsRealm;

@IgnoreExtraProperties
public class FoodIngredientsModel implements Parcelable {
    private int id;
    private String recipeId;
    private double recipeSize;
    private String recipeSizeType;
    private String recipeSizeTypeEn;
    private double recipeCalorie;
    private boolean saved;

    public double getRecipeCalorie() {
        return recipeCalorie;
    }

    public void setRecipeCalorie(double recipeCalorie) {
        this.recipeCalorie = recipeCalorie;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    /**
     * String fields are copied only when non-null, which leaves them at their null default; the
     * numbers and the saved flag are copied as they are.
     */
    public FoodIngredientsModel(FoodIngredientsRealm realmIngredients) {
        if (realmIngredients.getRecipeId() != null) {
            this.recipeId = realmIngredients.getRecipeId();
        }
        if (realmIngredients.getRecipeSizeType() != null) {
            this.recipeSizeType = realmIngredients.getRecipeSizeType();
        }
        if (realmIngredients.getRecipeSizeTypeEn() != null) {
            this.recipeSizeTypeEn = realmIngredients.getRecipeSizeTypeEn();
        }
        this.recipeCalorie = realmIngredients.getRecipeCalorie();
        this.id = realmIngredients.getId();
        this.recipeSize = realmIngredients.getRecipeSize();
        this.saved = realmIngredients.isSaved();
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String ingredientId) {
        this.recipeId = ingredientId;
    }

    public double getRecipeSize() {
        return recipeSize;
    }

    public void setRecipeSize(double ingredientSize) {
        this.recipeSize = ingredientSize;
    }

    public String getRecipeSizeType() {
        return recipeSizeType;
    }

    public void setRecipeSizeType(String ingredientSizeType) {
        this.recipeSizeType = ingredientSizeType;
    }

    public String getRecipeSizeTypeEn() {
        return recipeSizeTypeEn;
    }

    public void setRecipeSizeTypeEn(String recipeSizeTypeEn) {
        this.recipeSizeTypeEn = recipeSizeTypeEn;
    }

    /**
     * Required by Parcelable: createFromParcel rebuilds an instance through the protected Parcel
     * constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<FoodIngredientsModel> CREATOR = new Creator<FoodIngredientsModel>() {
        @Override
        public FoodIngredientsModel createFromParcel(Parcel source) {
            return new FoodIngredientsModel(source);
        }

        @Override
        public FoodIngredientsModel[] newArray(int size) {
            return new FoodIngredientsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public FoodIngredientsModel() {
    }

    /**
     * Writes five values in a fixed order; the Parcel constructor must read them back in exactly
     * this order and type, because a Parcel holds no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.recipeId);
        dest.writeDouble(this.recipeSize);
        dest.writeString(this.recipeSizeType);
        dest.writeString(this.recipeSizeTypeEn);
    }

    /**
     * Reads the values in the order writeToParcel wrote them: int, string, double, string, string.
     */
    protected FoodIngredientsModel(Parcel in) {
        this.id = in.readInt();
        this.recipeId = in.readString();
        this.recipeSize = in.readDouble();
        this.recipeSizeType = in.readString();
        this.recipeSizeTypeEn = in.readString();
    }
}
