/*
 * Robolectric tests for the liked tab (TwoFragment) and the saved tab (ThreeFragment). store
 * writes likes and saved-ingredient flags straight into Realm, the way the detail screen would.
 * restartMain then rebuilds the tabs so they read the new data. The saved tab groups saved
 * ingredients under their food. Removing an ingredient through its dialog clears the flag and the
 * amount, drops the food's group once it is empty, and shows the no-data label once nothing is
 * left.
 */
package melnovik.gertee;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import melnovik.gertee.activity.FoodDetailActivity;
import melnovik.gertee.activity.MainActivity;
import melnovik.gertee.fragment.ThreeFragment;
import melnovik.gertee.fragment.TwoFragment;
import melnovik.gertee.realm.FoodIngredientsRealm;
import melnovik.gertee.realm.FoodRealm;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * J16 liked tab, J17 saved tab.
 */
public class SavedTabsTest extends AppTest {

    /**
     * What the detail screen stores for a like and a saved ingredient.
     */
    private static void store(String foodId, boolean liked, int... savedIngredients) {
        // The flags are written in one transaction, and savedIngredients are indices into the
        // food's recipe list. For example, 0, 1 marks the first two ingredients.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        FoodRealm food = storedFood(foodId);
        food.setSaved(liked);
        for (int i : savedIngredients)
            food.getRecipes().get(i).setSaved(true);
        realm.commitTransaction();
    }

    private static MainActivity restartMain() throws InterruptedException {
        // The tabs read Realm when they are built, so the app is restarted for them to see what
        // store wrote.
        restartApp();
        return startMain();
    }

    @Test
    public void theLikedTabListsLikedFoodsWithCategoriesAndOpensThem() throws Exception {
        View likedTab = tab(startMain(), TwoFragment.class).getView();
        // With nothing liked, the tab shows its no-data label.
        assertEquals(View.VISIBLE, likedTab.findViewById(R.id.lblNoData).getVisibility());

        store("food_guriltai", true);
        likedTab = tab(restartMain(), TwoFragment.class).getView();
        assertEquals(View.GONE, likedTab.findViewById(R.id.lblNoData).getVisibility());
        RecyclerView liked = likedTab.findViewById(R.id.rvLiked);
        // Only the one liked food is listed, with its category name.
        assertEquals(1, liked.getAdapter().getItemCount());
        assertEquals("Гурилтай шөл", text(row(liked, 0), R.id.lblFoodName));
        assertEquals("шөл", text(row(liked, 0), R.id.lblCategoryName));

        // The card opens the detail screen with the food's id.
        row(liked, 0).findViewById(R.id.cardFood).performClick();
        Intent detail = nextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("food_guriltai", detail.getStringExtra("foodId"));
    }

    @Test
    public void theSavedTabListsSavedIngredientsByFoodAndRemovesThem() throws Exception {
        startMain();
        // Beef is saved from both foods, with each food's own amount.
        store("food_buuz", false, 0, 1);
        // Index 0 of guriltai is beef. Together with buuz's beef, this gives the same ingredient
        // under two foods.
        store("food_guriltai", false, 0);
        View savedTab = tab(restartMain(), ThreeFragment.class).getView();
        LinearLayout foods = savedTab.findViewById(R.id.layoutSavedFoods);
        assertEquals(2, foods.getChildCount());
        // The food groups have no fixed order, so the test finds which child is Бууз and takes the
        // other as the soup.
        int buuz = text(foods.getChildAt(0), R.id.lblFoodName).equals("Бууз") ? 0 : 1;
        RecyclerView soup = foods.getChildAt(1 - buuz).findViewById(R.id.rvFoodIngredients);
        // The soup group shows beef at that food's own amount of 200 грамм.
        assertEquals("Үхрийн мах 200 грамм", text(row(soup, 0), R.id.lblIngredientsName) + " " + text(row(soup, 0), R.id.lblIngredientsSize));
        RecyclerView ingredients = foods.getChildAt(buuz).findViewById(R.id.rvFoodIngredients);
        assertEquals(2, ingredients.getAdapter().getItemCount());
        assertEquals("Гурил", text(row(ingredients, 0), R.id.lblIngredientsName));
        // Бууз's second saved ingredient shows 300 грамм.
        assertEquals("300 грамм", text(row(ingredients, 1), R.id.lblIngredientsSize));

        foods.getChildAt(buuz).findViewById(R.id.lblFoodName).performClick();
        assertEquals("food_buuz", nextStartedActivity().getStringExtra("foodId"));

        // The remove dialog is opened from the card and names the ingredient it will remove.
        row(ingredients, 0).findViewById(R.id.cardIngredients).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Гурил", text(dialog.getWindow().getDecorView(), R.id.lblIngredientsName));
        dialog.findViewById(R.id.layoutRemove).performClick();
        idle();
        FoodIngredientsRealm flour = storedFood("food_buuz").getRecipes().get(0);
        assertFalse(flour.isSaved());
        // Removing an ingredient clears both its saved flag and its amount. Its row leaves the
        // list, but the no-data label stays hidden while other ingredients remain.
        assertEquals(0, flour.getRecipeSize(), 0);
        assertEquals(1, ingredients.getAdapter().getItemCount());
        assertEquals(View.GONE, savedTab.findViewById(R.id.lblNoData).getVisibility());

        row(ingredients, 0).findViewById(R.id.cardIngredients).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRemove).performClick();
        idle();
        // Removing Бууз's last ingredient removes its whole group.
        assertEquals(1, foods.getChildCount());
        row(soup, 0).findViewById(R.id.cardIngredients).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutRemove).performClick();
        idle();
        // Removing the soup's beef leaves no groups, so the no-data label shows again.
        assertEquals(0, foods.getChildCount());
        assertEquals(View.VISIBLE, savedTab.findViewById(R.id.lblNoData).getVisibility());
    }
}
