/*
 * Checks the upgrade from schema 1 to schema 2. A hand-written JSON store, in the format this test
 * environment uses, holds the old class names and one old Food object. Starting the main screen
 * must migrate it to version 2, create the new Realm classes, drop the old classes together with
 * their data, and then show freshly fetched foods.
 */
package melnovik.gertee;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import melnovik.gertee.fragment.OneFragment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J22 database upgrade: a store left by an older build, at schema 1, is migrated by MyMigration.
 */
public class MigrationTest extends AppTest {

    @Test
    public void anOlderStoreIsMigratedToSchema2AndTheAppWorksOnIt() throws Exception {
        File store = new File(RuntimeEnvironment.getApplication().getFilesDir(), "default.realm");
        // The store holds eight old class names and one Food object. Its text must not appear
        // after the migration.
        Files.write(store.toPath(), ("{\"schemaVersion\":1,\"classes\":[\"Banner\",\"Food\",\"Food_Category\",\"Header_image\","
                + "\"Make_food\",\"Org\",\"Org_cat\",\"Recipe\"],\"objects\":{\"Food\":[{\"name\":\"Хуучин хоол\"}]}}")
                .getBytes(StandardCharsets.UTF_8));

        OneFragment home = tab(startMain(), OneFragment.class);

        String migrated = new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8);
        assertTrue(migrated.contains("\"schemaVersion\":2"));
        for (String created : Arrays.asList("BannerRealm", "CategoryRealm", "FoodIngredientsRealm", "FoodRealm", "IngredientsRealm"))
            assertTrue(created, migrated.contains("\"" + created + "\""));
        // Each name is checked with its quotes, so "Food" does not match inside "FoodRealm".
        for (String dropped : Arrays.asList("Banner", "Food", "Recipe", "Хуучин хоол"))
            assertFalse(dropped, migrated.contains("\"" + dropped + "\""));
        // The list shows fixture data, so the app fetched again after the migration rather than
        // keeping the old object.
        assertEquals("Бууз", text(row(list(home, R.id.rvFood), 0), R.id.lblFoodName));
    }
}
