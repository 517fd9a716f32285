/*
 * Robolectric tests for SelectLanguageActivity and the saved "locale" preference. On a first
 * launch with no saved locale, the picker stays open in Mongolian. Choosing a language saves it,
 * starts MainActivity and finishes the picker, and later launches skip the picker. The info tab's
 * change-language row reopens the picker with a "changeLanguage" extra, and that extra keeps the
 * picker open with the current language marked.
 */
package melnovik.gertee;

import android.content.Intent;
import android.view.View;

import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import melnovik.gertee.activity.MainActivity;
import melnovik.gertee.activity.SelectLanguageActivity;
import melnovik.gertee.app.MainApplication;
import melnovik.gertee.fragment.FourFragment;
import melnovik.gertee.fragment.OneFragment;
import melnovik.gertee.fragment.TwoFragment;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * J1 start, J2 choose a language, J3 change language.
 */
public class LanguageTest extends AppTest {

    /**
     * A null intent means the picker starts with no extras, as it does from the launcher.
     */
    private SelectLanguageActivity launch(Intent intent) {
        return Robolectric.buildActivity(SelectLanguageActivity.class, intent).setup().get();
    }

    @Test
    public void aFirstLaunchShowsTheMongolianWelcomeAndTheVersion() throws Exception {
        View screen = launch(null).getWindow().getDecorView();

        assertEquals("GERTEE АПЛИКЭШН\nТАВТАЙ МОРИЛНО УУ", text(screen, R.id.lblBody));
        assertEquals("хэл сонгоно уу", text(screen, R.id.lblChoose));
        assertEquals("хувилбар v1.0", text(screen, R.id.lblVersion));
        // With no saved locale, the picker starts nothing and stays on screen.
        assertNull(nextStartedActivity());
        assertNotNull(MainApplication.tfRubikMedium);
        // Realm is set up at schema 2 with MyMigration: the store opens at that version.
        startMain();
        // In this test environment the Realm store is a JSON text file, so its schema version can
        // be read as a plain string.
        File store = new File(RuntimeEnvironment.getApplication().getFilesDir(), "default.realm");
        assertTrue(new String(Files.readAllBytes(store.toPath()), "UTF-8").contains("\"schemaVersion\":2"));
    }

    @Test
    public void choosingALanguageSavesItOpensTheMainScreenInItAndLaterLaunchesSkipThePicker() throws Exception {
        SelectLanguageActivity picker = launch(null);
        // Tapping the English label saves "en", opens MainActivity and closes the picker.
        picker.findViewById(R.id.lblEn).performClick();

        assertEquals("en", Prefs.getString("locale", ""));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());

        MainActivity main = startMain();
        // The main screen now uses English for its tab headers and also for the food and category
        // names from the data.
        assertEquals("Liked", text(tab(main, TwoFragment.class).getView(), R.id.lblHeaderTitle));
        View firstFood = row(list(tab(main, OneFragment.class), R.id.rvFood), 0);
        assertEquals("Buuz", text(firstFood, R.id.lblFoodName));
        assertEquals("main dish", text(firstFood, R.id.lblCategoryName));

        restartApp();
        SelectLanguageActivity later = launch(null);
        // A saved locale makes a later plain launch finish the picker at once and go straight to
        // MainActivity.
        assertTrue(later.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInfoTabReopensThePickerWithTheCurrentLanguageMarked() throws Exception {
        // English is stored before main starts, so the picker reopened below should show English
        // and mark it.
        Prefs.putString("locale", "en");
        MainActivity main = startMain();
        tab(main, FourFragment.class).getView().findViewById(R.id.layoutChangeLanguage).performClick();
        Intent intent = nextStartedActivity();
        assertTrue(intent.getBooleanExtra("changeLanguage", false));
        // Main finishes when it opens the picker, so choosing a language starts a new main screen.
        assertTrue(main.isFinishing());

        SelectLanguageActivity picker = launch(intent);
        // The changeLanguage extra overrides the skip, so the picker stays open even though a
        // locale is saved.
        assertFalse(picker.isFinishing());
        assertEquals("choose a language", text(picker.getWindow().getDecorView(), R.id.lblChoose));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.ivEn).getVisibility());
        // The unmarked language's check is INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.ivMn).getVisibility());

        picker.findViewById(R.id.lblMn).performClick();
        assertEquals("mn", Prefs.getString("locale", ""));
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // A fresh main screen after switching back shows the Mongolian header.
        assertEquals("Таалагдсан", text(tab(startMain(), TwoFragment.class).getView(), R.id.lblHeaderTitle));
    }
}
