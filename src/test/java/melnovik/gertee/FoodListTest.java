/*
 * Robolectric tests that drive the home list in OneFragment through MainActivity, using a fixture
 * database that the tests rewrite as JSON text. The rows helper reduces the food RecyclerView to a
 * list of labels, so each test can compare the whole list in one assertion. tapCategory clicks a
 * chip and idles the loop, so the filtered list is in place before it is read. The tests cover the
 * first fetch into Realm, paging, the cached start, pull to refresh with and without network, the
 * category chips, search and opening a row.
 */
package melnovik.gertee;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import melnovik.gertee.activity.FoodDetailActivity;
import melnovik.gertee.activity.MainActivity;
import melnovik.gertee.fragment.OneFragment;
import melnovik.gertee.helper.Helper;
import melnovik.gertee.realm.BannerRealm;
import melnovik.gertee.realm.CategoryRealm;
import melnovik.gertee.realm.FoodIngredientsRealm;
import melnovik.gertee.realm.FoodRealm;
import melnovik.gertee.realm.IngredientsRealm;

import io.realm.Realm;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home list: J5 first load, J6 cached load, J7 pull to refresh, J8 category filter, J9 search,
 * J10 open a row.
 */
public class FoodListTest extends AppTest {
    /**
     * The expected rows for the default fixture, in display order. The banner always sits second,
     * so every filtered list below still holds "banner" at index 1.
     */
    private static final List<String> ALL = Arrays.asList("Бууз", "banner", "Гурилтай шөл", "Цуйван");

    /**
     * What each row shows: a food's name, "banner", or "footer" for the loading row.
     */
    private static List<String> rows(OneFragment home) {
        // The count comes from the adapter rather than from the attached children, so rows that
        // are off screen still count.
        RecyclerView foods = list(home, R.id.rvFood);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < foods.getAdapter().getItemCount(); i++) {
            View row = row(foods, i);
            // The loading footer is the only row type without a food name view. A banner row
            // reuses the food layout but hides layoutDetail, which is how it is told apart from a
            // food.
            if (row.findViewById(R.id.lblFoodName) == null)
                rows.add("footer");
            else
                rows.add(row.findViewById(R.id.layoutDetail).getVisibility() == View.GONE ? "banner" : text(row, R.id.lblFoodName));
        }
        return rows;
    }

    private static void tapCategory(OneFragment home, int position) {
        // The click goes to the chip's label view rather than the whole row, because that is the
        // view the tests treat as the chip.
        row(list(home, R.id.rvCategory), position).findViewById(R.id.lblCategory).performClick();
        // Without idling, the adapter could still hold the previous filter when rows() reads it.
        idle();
    }

    @Test
    public void aFirstStartFetchesCachesAndShowsActiveFoodsNewestFirstWithTheUnexpiredBanner() throws Exception {
        // A first start has nothing cached, so opening the home tab fetches the fixture and fills
        // Realm. The counts below check that every table was stored, not only the foods shown.
        OneFragment home = tab(startMain(), OneFragment.class);

        assertEquals(ALL, rows(home));
        // The first row also shows its category label and the featured marker. The featured marker
        // is what chip 1 filters on in the category test.
        assertEquals("үндсэн хоол", text(row(list(home, R.id.rvFood), 0), R.id.lblCategoryName));
        assertEquals(View.VISIBLE, row(list(home, R.id.rvFood), 0).findViewById(R.id.layoutFeatured).getVisibility());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(3, realm.where(FoodRealm.class).findAll().size());
        assertEquals(2, realm.where(CategoryRealm.class).findAll().size());
        assertEquals(4, realm.where(IngredientsRealm.class).findAll().size());
        assertEquals(1, realm.where(BannerRealm.class).findAll().size());
    }

    @Test
    public void theListShows25RowsAPageWithALoadingFooterAndTheNextPageAtTheBottom() throws Exception {
        // The test builds 30 active foods in one category, with _createdAt running from 1 to 30.
        // Newest first therefore puts "Хоол 30" at the top.
        StringBuilder foods = new StringBuilder();
        for (int i = 1; i <= 30; i++) {
            foods.append(i > 1 ? "," : "").append("\"f").append(i).append("\":{\"name\":\"Хоол ").append(i)
                    .append("\",\"categoryId\":\"c\",\"isActive\":true,\"_createdAt\":").append(i).append("}");
        }
        writeDatabase("{\"categories\":{\"c\":{\"name\":\"Ангилал\",\"isActive\":true}},\"foods\":{" + foods
                + "},\"recipes\":{},\"banners\":{}}");
        OneFragment home = tab(startMain(), OneFragment.class);

        List<String> firstPage = rows(home);
        // One page holds 25 foods plus the footer, which gives 26 rows.
        assertEquals(26, firstPage.size());
        assertEquals("Хоол 30", firstPage.get(0));
        assertEquals("footer", firstPage.get(25));

        NestedScrollView scroll = home.getView().findViewById(R.id.nestedScroll);
        // The scroll view's child height minus its own height is the largest scroll offset, so
        // this scrolls to the very bottom and triggers the next page.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight() - scroll.getHeight());
        // The second page loads asynchronously, so the test waits until the last position (29) is
        // bound.
        waitFor(() -> list(home, R.id.rvFood).findViewHolderForAdapterPosition(29) != null);
        List<String> bothPages = rows(home);
        assertEquals(30, bothPages.size());
        // Once both pages are loaded, the footer is gone and there are 30 rows. Index 24 holds
        // food 30 - 24 = 6, and index 29 holds food 1.
        assertEquals("Хоол 6", bothPages.get(24));
        assertEquals("Хоол 1", bothPages.get(29));
    }

    @Test
    public void aLaterStartShowsTheCacheWithoutFetching() throws Exception {
        // The English names for Buuz and Flour are removed before the first start, so the cached
        // copy has no English text for them.
        writeDatabase(new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8)
                .replace("\"nameEn\": \"Buuz\", ", "").replace("\"nameEn\": \"Flour\", ", ""));
        startMain();
        // The fixture changes after the cache is filled. If the restarted app fetched again, the
        // first row would read "Шинэ бууз" instead of matching ALL.
        writeDatabase(new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8).replace("\"Бууз\"", "\"Шинэ бууз\""));

        restartApp();
        assertEquals(ALL, rows(tab(startMain(), OneFragment.class)));
        // Under English, a cached name with no English text falls back to the Mongolian one.
        Prefs.putString("locale", "en");
        // The field is static and keeps its entries within the same JVM, so it is replaced with an
        // empty map. This keeps the Mongolian run's ingredient entries out of the English lookup.
        Helper.ingredientsModelMap = new HashMap<>();
        restartApp();
        assertEquals("Бууз", rows(tab(startMain(), OneFragment.class)).get(0));
        assertEquals("Гурил", text(row(openDetail("food_buuz").findViewById(R.id.rvIngredients), 0), R.id.lblIngredientsName));
    }

    @Test
    public void aRefreshReplacesTheCacheAndKeepsLikesSavedAmountsAndTheChosenCategory() throws Exception {
        MainActivity main = startMain();
        // Liking guriltai here is what proves, at the end, that a like survives even when the
        // food's category has been removed from the database.
        openDetail("food_guriltai").findViewById(R.id.ivLiked).performClick();
        FoodDetailActivity detail = openDetail("food_buuz");
        detail.findViewById(R.id.ivLiked).performClick();
        // Opening the dialog for the second ingredient (meat) and pressing save marks it saved at
        // its current amount of 300.
        row(detail.findViewById(R.id.rvIngredients), 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutSave).performClick();
        OneFragment home = tab(main, OneFragment.class);
        // Chip 3 narrows the list to Бууз and Цуйван. After the refresh, the same filter must
        // still be applied.
        tapCategory(home, 3);
        assertEquals(Arrays.asList("Бууз", "banner", "Цуйван"), rows(home));

        // The changes rename Бууз, raise meat to 500, and rename the cat_soup key. The long
        // pattern changes only the 200 that is directly followed by the ing_meat entry, so flour
        // goes to 250 and any other 200 is left alone.
        String changed = new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8)
                .replace("\"Бууз\"", "\"Шинэ бууз\"").replace("\"recipeSize\": 300", "\"recipeSize\": 500")
                .replace("\"cat_soup\": {", "\"cat_gone\": {")
                .replace("\"recipeSize\": 200, \"recipeSizeType\": \"грамм\", \"recipeSizeTypeEn\": \"gram\", \"recipeCalorie\": 0 },\n        { \"id\": 2, \"recipeId\": \"ing_meat\"",
                        "\"recipeSize\": 250, \"recipeSizeType\": \"грамм\", \"recipeSizeTypeEn\": \"gram\", \"recipeCalorie\": 0 },\n        { \"id\": 2, \"recipeId\": \"ing_meat\"");
        writeDatabase(changed);
        home.onRefresh();
        // The refresh completes asynchronously, so the test waits for the new name before checking
        // anything else.
        waitFor(() -> rows(home).contains("Шинэ бууз"));

        assertEquals(Arrays.asList("Шинэ бууз", "banner", "Цуйван"), rows(home));
        FoodRealm buuz = storedFood("food_buuz");
        assertTrue(buuz.isSaved());
        FoodIngredientsRealm flour = buuz.getRecipes().get(0), meat = buuz.getRecipes().get(1);
        // Flour was not saved, so it takes the new server amount of 250.
        assertEquals(250, flour.getRecipeSize(), 0);
        assertFalse(flour.isSaved());
        // Meat was saved, so it keeps the stored 300 even though the server now sends 500.
        assertEquals(300, meat.getRecipeSize(), 0);
        assertTrue(meat.isSaved());
        // Its category is gone from the database, and the like stays.
        assertTrue(storedFood("food_guriltai").isSaved());
    }

    @Test
    public void aRefreshWithoutNetworkToastsAndAFailedFetchKeepsTheCache() throws Exception {
        MainActivity main = startMain();
        OneFragment home = tab(main, OneFragment.class);
        ShadowConnectivityManager network = shadowOf(main.getSystemService(ConnectivityManager.class));
        // The current network info is kept so it can be restored after the offline step.
        NetworkInfo connected = main.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // With no active network, a refresh only shows the no_internet toast.
        network.setActiveNetworkInfo(null);
        home.onRefresh();
        assertEquals(main.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());

        network.setActiveNetworkInfo(connected);
        // Deleting the fixture makes the next fetch fail while the network still reports as
        // connected.
        assertTrue(database.delete());
        home.onRefresh();
        // The loading indicator hides after the failed fetch, which marks the end of the refresh
        // attempt.
        waitFor(() -> home.getView().findViewById(R.id.loadItem).getVisibility() == View.GONE);

        // The failed fetch left the cached foods in place, and search over them still works.
        assertEquals(3, Realm.getDefaultInstance().where(FoodRealm.class).findAll().size());
        EditText search = home.getView().findViewById(R.id.etSearch);
        search.setText("TSUI");
        waitFor(() -> rows(home).equals(Arrays.asList("Цуйван", "banner")));
        restartApp();
        assertEquals(ALL, rows(tab(startMain(), OneFragment.class)));
    }

    @Test
    public void categoryChipsShowAllFeaturedOrOneCategory() throws Exception {
        OneFragment home = tab(startMain(), OneFragment.class);

        // Chip 1 shows only featured foods, and Бууз is the one with the featured marker. Chip 2
        // shows one category, and chip 0 brings back the full list.
        tapCategory(home, 1);
        assertEquals(Arrays.asList("Бууз", "banner"), rows(home));
        tapCategory(home, 2);
        assertEquals(Arrays.asList("Гурилтай шөл", "banner"), rows(home));
        tapCategory(home, 0);
        assertEquals(ALL, rows(home));
    }

    @Test
    public void searchMatchesEitherNameInAnyCaseAndEmptyTextShowsAll() throws Exception {
        OneFragment home = tab(startMain(), OneFragment.class);
        EditText search = home.getView().findViewById(R.id.etSearch);

        // Search runs asynchronously, so each step waits. "TSUI" in upper case finds Цуйван
        // through its English name.
        search.setText("TSUI");
        waitFor(() -> rows(home).equals(Arrays.asList("Цуйван", "banner")));
        // "гурил" matches Гурилтай шөл but not Бууз, even though Бууз has a Гурил ingredient. Only
        // food names are searched.
        search.setText("гурил");
        waitFor(() -> rows(home).equals(Arrays.asList("Гурилтай шөл", "banner")));
        // An empty query restores every row, the banner included.
        search.setText("");
        waitFor(() -> rows(home).equals(ALL));
    }

    @Test
    public void tappingAFoodOpensItsDetailAndABannerItsLink() throws Exception {
        RecyclerView foods = list(tab(startMain(), OneFragment.class), R.id.rvFood);

        // Row 0 is a food, so its card opens FoodDetailActivity with that food's id.
        row(foods, 0).findViewById(R.id.cardFood).performClick();
        Intent detail = nextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("food_buuz", detail.getStringExtra("foodId"));

        // Row 1 is the banner, so the same card view starts an ACTION_VIEW intent for the banner's
        // link instead.
        row(foods, 1).findViewById(R.id.cardFood).performClick();
        Intent link = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/new-recipes", link.getDataString());
    }
}
