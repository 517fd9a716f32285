/*
 * Upgrades the stored Realm schema when the file's version differs from the configured one. Realm
 * calls migrate with both version numbers. A target of 2 is the only case handled: it drops eight
 * older classes and declares five replacement classes column by column through the dynamic schema
 * API. The names and types given here have to match the fields of the RealmObject classes, such as
 * IngredientsRealm, or Realm rejects the file. Any other target leaves the schema unchanged apart
 * from the log line.
 */
package melnovik.gertee.realm;

import melnovik.gertee.helper.Helper;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;
import io.realm.RealmSchema;

public class MyMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        Helper.log("MIGRATION - old: "+oldVersion+" newVersion: "+newVersion);
        // Only the target version is checked, so an upgrade from 0 or from 1 to 2 takes this same
        // path, while any later target skips the whole block.
        if (newVersion == 2) {
            // Dropping these classes discards every row stored in them; none of that data is
            // carried over into the new classes.
            schema.remove("Banner");
            schema.remove("Food");
            schema.remove("Food_Category");
            schema.remove("Header_image");
            schema.remove("Make_food");
            schema.remove("Org");
            schema.remove("Org_cat");
            schema.remove("Recipe");
            schema.create("BannerRealm")
                    .addField("id", String.class)
                    .addField("_createdAt", Long.class)
                    .addField("_updatedAt", Long.class)
                    .addField("expireDate", Long.class)
                    .addField("imgUrl", String.class)
                    .addField("isActive", boolean.class)
                    .addField("listOrder", int.class)
                    .addField("title", String.class)
                    .addField("webLink", String.class);
            schema.create("CategoryRealm")
                    .addField("id", String.class)
                    .addField("_createdAt", Long.class)
                    .addField("_updatedAt", Long.class)
                    .addField("isActive", boolean.class)
                    .addField("name", String.class)
                    .addField("nameEn", String.class);
            // Must be created before FoodRealm, whose recipes list field looks this class up with
            // schema.get; swapping the two blocks would hand that call a class that does not exist
            // yet.
            schema.create("FoodIngredientsRealm")
                    .addField("id", int.class)
                    .addField("recipeId", String.class)
                    .addField("recipeSize", double.class)
                    .addField("recipeSizeType", String.class)
                    .addField("recipeSizeTypeEn", String.class)
                    .addField("recipeCalorie", double.class)
                    .addField("saved", boolean.class);
            schema.create("FoodRealm")
                    .addField("id", String.class)
                    .addField("_createdAt", Long.class)
                    .addField("_updatedAt", Long.class)
                    .addField("isActive", boolean.class)
                    .addField("isFeatured", boolean.class)
                    .addField("categoryId", String.class)
                    .addField("imgUrl", String.class)
                    .addField("makeOrder", String.class)
                    .addField("makeOrderEn", String.class)
                    .addField("name", String.class)
                    .addField("nameEn", String.class)
                    .addRealmListField("recipes",schema.get("FoodIngredientsRealm"))
                    .addField("time", double.class)
                    .addField("videoUrl", String.class)
                    .addField("saved", boolean.class);
            // Each field name and type here mirrors a field of IngredientsRealm, including foodId;
            // renaming one side without the other makes the schema and the class disagree.
            schema.create("IngredientsRealm")
                    .addField("id", String.class)
                    .addField("_createdAt", Long.class)
                    .addField("_updatedAt", Long.class)
                    .addField("description", String.class)
                    .addField("descriptionEn", String.class)
                    .addField("imgUrl", String.class)
                    .addField("calorie", double.class)
                    .addField("name", String.class)
                    .addField("nameEn", String.class)
                    .addField("saved", boolean.class)
                    .addField("foodId", String.class);
            Helper.log("MIGRATION : DELETE ALL REALM");
        }

    }
}
