/*
 * Drives the detail screen in Robolectric. Each test first starts the main screen so the sample
 * foods load, opens FoodDetailActivity with a foodId extra, taps views, lets the looper run, and
 * then checks texts, colours, dialogs, toasts and the stored Realm objects. Some tests edit the
 * sample database beforehand, or restart the app to check what survives.
 */
package melnovik.gertee;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import melnovik.gertee.activity.FoodDetailActivity;
import melnovik.gertee.fragment.ThreeFragment;
import melnovik.gertee.fragment.TwoFragment;
import melnovik.gertee.realm.FoodIngredientsRealm;

import io.realm.Realm;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The food detail screen: J11 detail, J12 portions, J13 like, J14 save an ingredient, J15 video.
 */
public class FoodDetailTest extends AppTest {

    /**
     * Each ingredient tile as "name amount unit".
     */
    private static List<String> ingredients(FoodDetailActivity detail) {
        // Every row of the grid must be laid out, since row reads each view holder by position.
        RecyclerView grid = detail.findViewById(R.id.rvIngredients);
        List<String> tiles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++)
            tiles.add(text(row(grid, i), R.id.lblIngredientsName) + " " + text(row(grid, i), R.id.lblIngredientsSize));
        return tiles;
    }

    @Test
    public void theDetailShowsTheFoodItsIngredientsAndItsNumberedSteps() throws Exception {
        // The main screen loads the sample foods before any detail is opened.
        startMain();
        FoodDetailActivity detail = openDetail("food_buuz");
        View screen = detail.getWindow().getDecorView();

        assertEquals("Бууз", text(screen, R.id.lblName));
        assertEquals("60", text(screen, R.id.lblTime));
        assertEquals("1518", text(screen, R.id.lblCalorie));
        // Amounts for one portion, in the stored ingredient order.
        assertEquals(Arrays.asList("Гурил 200 грамм", "Үхрийн мах 300 грамм", "Сонгино 1 ширхэг"), ingredients(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rvIngredients).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.layoutRecipes).getVisibility());
        // The active tab label gets a white background and the other one foodDetailGray; tapping
        // the recipe label below swaps the visible panes.
        int white = detail.getColor(R.color.colorWhite);
        assertEquals(white, ((ColorDrawable) detail.findViewById(R.id.lblIngredients).getBackground()).getColor());
        assertEquals(detail.getColor(R.color.foodDetailGray), ((ColorDrawable) detail.findViewById(R.id.lblRecipe).getBackground()).getColor());

        detail.findViewById(R.id.lblRecipe).performClick();
        idle();
        assertEquals(View.GONE, detail.findViewById(R.id.rvIngredients).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutRecipes).getVisibility());
        assertEquals("Уламжлалт уураар жигнэсэн бууз.", text(screen, R.id.lblRecipeBody));
        RecyclerView steps = detail.findViewById(R.id.rvRecipes);
        assertEquals(3, steps.getAdapter().getItemCount());
        // Step numbers are one-based: the second row shows 2.
        assertEquals("2", text(row(steps, 1), R.id.lblOrder));
        assertEquals("Махаа сонгино, давстай холино.", text(row(steps, 1), R.id.lblBody));

        // The first step starts highlighted with a white number. Tapping the third moves the
        // highlight and returns the first to recipeNumber.
        assertEquals(white, ((TextView) row(steps, 0).findViewById(R.id.lblOrder)).getCurrentTextColor());
        row(steps, 2).performClick();
        idle();
        assertEquals(white, ((TextView) row(steps, 2).findViewById(R.id.lblOrder)).getCurrentTextColor());
        assertEquals(detail.getColor(R.color.recipeNumber), ((TextView) row(steps, 0).findViewById(R.id.lblOrder)).getCurrentTextColor());
    }

    /**
     * Native graphics lays text out with real glyph metrics, so the line count and view bottoms
     * checked below are meaningful.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLongStepIsCutShortUntilReadMoreIsTapped() throws Exception {
        // Twenty NUL characters, each replaced by the phrase, repeat it 20 times: 30 + 20 × 15 =
        // 330 characters, well past the 150-character cut.
        String step = "Махаа сонгино, давстай холино." + new String(new char[20]).replace("\0", " Сайтар холино.");
        // The edit goes into the database copy before startMain, so the loaded food carries the
        // long second step.
        writeDatabase(new String(Files.readAllBytes(database.toPath()), StandardCharsets.UTF_8)
                .replace("Махаа сонгино, давстай холино.", step));
        startMain();
        FoodDetailActivity detail = openDetail("food_buuz");
        detail.findViewById(R.id.lblRecipe).performClick();
        idle();
        TextView body = row(detail.findViewById(R.id.rvRecipes), 1).findViewById(R.id.lblBody);
        String shortText = body.getText().toString();
        // The 150 kept characters are followed by the separator and the read-more label, which
        // together are still far shorter than 330.
        assertTrue(shortText.endsWith("... цааш унших"));
        assertTrue(shortText.length() < step.length());

        Spanned text = (Spanned) body.getText();
        // Calls the read-more span's onClick directly instead of simulating a tap at its position.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(body);
        assertEquals(step, body.getText().toString());
        // The whole step, several lines, stays inside its row.
        idle();
        View stepRow = row(detail.findViewById(R.id.rvRecipes), 1);
        assertTrue(body.getLineCount() > 1);
        assertTrue(body.getBottom() <= stepRow.getHeight() - stepRow.getPaddingBottom());
    }

    @Test
    public void caloriesCountGramsAndMillilitresPer100AndNothingForOtherUnitsWithoutCalories() throws Exception {
        // Per 100 means amount × calorie / 100. 200 × 250 / 100 = 500 plus 100 × 60 / 100 = 60
        // gives 560, and 300 × 364 / 100 = 1092, with the onions adding 0.
        startMain();
        // 200 g of beef at 250 and 100 ml of milk at 60 per 100
        assertEquals("560", text(openDetail("food_guriltai").getWindow().getDecorView(), R.id.lblCalorie));
        // 300 g of flour at 364 per 100; 2 onions with no calorie of their own add nothing
        assertEquals("1092", text(openDetail("food_tsuivan").getWindow().getDecorView(), R.id.lblCalorie));
    }

    @Test
    public void withoutAKnownFoodIdTheDetailToastsAnErrorAndCloses() throws Exception {
        startMain();
        // Counts the Realm instances open on this thread before the detail opens, to compare once
        // it is destroyed.
        int open = Realm.getLocalInstanceCount(Realm.getDefaultConfiguration());
        // No foodId extra at all: the default intent carries none, and the screen finishes during
        // setup.
        ActivityController<FoodDetailActivity> screen = Robolectric.buildActivity(FoodDetailActivity.class).setup();
        FoodDetailActivity noId = screen.get();
        assertTrue(noId.isFinishing());
        assertEquals(noId.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        // Closed, the screen gives its store back.
        screen.destroy();
        assertEquals(open, Realm.getLocalInstanceCount(Realm.getDefaultConfiguration()));

        // Clears the recorded toasts so the next check cannot pass on the earlier one.
        ShadowToast.reset();
        // An id absent from the sample data takes the same error path.
        assertTrue(openDetail("food_unknown").isFinishing());
        assertEquals(noId.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void portionsScaleAmountsAndCaloriesAndNeverGoBelowOne() throws Exception {
        startMain();
        FoodDetailActivity detail = openDetail("food_buuz");
        View screen = detail.getWindow().getDecorView();

        // Plus doubles everything: 2 × 1518 = 3036 calories, and 200, 300 and 1 become 400, 600
        // and 2.
        detail.findViewById(R.id.layoutPlus).performClick();
        idle();
        assertEquals("2", text(screen, R.id.lblPortion));
        assertEquals("3036", text(screen, R.id.lblCalorie));
        assertEquals(Arrays.asList("Гурил 400 грамм", "Үхрийн мах 600 грамм", "Сонгино 2 ширхэг"), ingredients(detail));

        // Two taps from 2: the first gives 1, the second is held at 1, and amounts and calories
        // return to one portion.
        detail.findViewById(R.id.layoutMinus).performClick();
        detail.findViewById(R.id.layoutMinus).performClick();
        idle();
        assertEquals("1", text(screen, R.id.lblPortion));
        assertEquals("1518", text(screen, R.id.lblCalorie));
        assertEquals("Гурил 200 грамм", ingredients(detail).get(0));
    }

    @Test
    public void aLikeIsStoredAndListedInTheLikedTabAfterARestart() throws Exception {
        startMain();
        FoodDetailActivity detail = openDetail("food_buuz");
        ImageView heart = detail.findViewById(R.id.ivLiked);
        // getCreatedFromResId tells which drawable resource the heart currently shows.
        assertEquals(R.drawable.like, shadowOf(heart.getDrawable()).getCreatedFromResId());

        heart.performClick();
        assertEquals(R.drawable.liked, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Checked with no idle, so the like is written to the store during the click itself.
        assertTrue(storedFood("food_buuz").isSaved());

        // After a restart the liked tab is filled from the store, which shows the like persisted.
        restartApp();
        RecyclerView liked = list(tab(startMain(), TwoFragment.class), R.id.rvLiked);
        assertEquals(1, liked.getAdapter().getItemCount());
        assertEquals("Бууз", text(row(liked, 0), R.id.lblFoodName));

        FoodDetailActivity again = openDetail("food_buuz");
        // A second tap on a fresh detail clears the stored like.
        again.findViewById(R.id.ivLiked).performClick();
        assertFalse(storedFood("food_buuz").isSaved());
    }

    @Test
    public void aSavedIngredientIsStoredWithItsAmountAndShownInTheSavedTab() throws Exception {
        startMain();
        FoodDetailActivity detail = openDetail("food_buuz");
        // Tapping the second ingredient opens a dialog with its name and description.
        row(detail.findViewById(R.id.rvIngredients), 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Үхрийн мах", text(dialog.getWindow().getDecorView(), R.id.lblIngredientsName));
        assertEquals("Татсан мах", text(dialog.getWindow().getDecorView(), R.id.lblIngredientsBody));

        // Saving closes the dialog and marks the stored line at the same index, keeping the amount
        // and unit shown.
        dialog.findViewById(R.id.layoutSave).performClick();
        assertFalse(dialog.isShowing());
        FoodIngredientsRealm meat = storedFood("food_buuz").getRecipes().get(1);
        assertTrue(meat.isSaved());
        assertEquals(300, meat.getRecipeSize(), 0);
        assertEquals("грамм", meat.getRecipeSizeType());

        // A new main screen shows the saved line in its third tab.
        View saved = tab(startMain(), ThreeFragment.class).getView();
        assertEquals("Бууз", text(saved, R.id.lblFoodName));
        assertEquals("300 грамм", text(saved, R.id.lblIngredientsSize));
    }

    @Test
    public void theVideoOpensInADialogAndWithoutNetworkOrUrlOnlyAToastShows() throws Exception {
        startMain();
        FoodDetailActivity detail = openDetail("food_buuz");
        detail.findViewById(R.id.fabVideo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.webVideo);
        // The dialog's web view is loaded with HTML data that links to the food's video address.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("href=https://www.facebook.com/video/buuz\""));
        dialog.dismiss();

        // This sample food has no video address, so only the error toast appears.
        FoodDetailActivity noVideo = openDetail("food_guriltai");
        noVideo.findViewById(R.id.fabVideo).performClick();
        assertEquals(detail.getString(R.string.error_video), ShadowToast.getTextOfLatestToast());

        // With no active network, even a food with a video only shows a toast. The latest dialog
        // is still the dismissed one, so none was opened.
        shadowOf(detail.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        detail.findViewById(R.id.fabVideo).performClick();
        assertEquals(detail.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }
}
