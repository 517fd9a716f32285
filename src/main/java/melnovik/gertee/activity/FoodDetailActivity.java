/*
 * Shows one recipe, loaded from the local Realm database by the "foodId" extra, with an
 * ingredients grid, a numbered list of preparation steps, a calorie total scaled by a portion
 * counter, and dialogs for a video and for a single ingredient. onCreate opens a Realm instance
 * kept until onDestroy, makes sure the shared ingredient map in Helper is filled, builds the
 * adapters in initDisplay, wires the controls in initView and then fills everything in
 * displayModel. The like button and the ingredient dialog's save button write changes back to the
 * stored record inside Realm transactions and set Firebase analytics user properties.
 */
package melnovik.gertee.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import melnovik.gertee.R;
import melnovik.gertee.adapter.IngredientsAdapter;
import melnovik.gertee.adapter.RecipeAdapter;
import melnovik.gertee.app.MainApplication;
import melnovik.gertee.databinding.ActivityFoodDetailBinding;
import melnovik.gertee.helper.Helper;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.FoodIngredientsModel;
import melnovik.gertee.model.FoodModel;
import melnovik.gertee.model.IngredientsModel;
import melnovik.gertee.model.RecipeModel;
import melnovik.gertee.realm.FoodIngredientsRealm;
import melnovik.gertee.realm.FoodRealm;
import melnovik.gertee.realm.IngredientsRealm;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;

public class FoodDetailActivity extends BaseActivity {

    /**
     * Built once in onCreate from the stored record; the like handler reads and updates its saved
     * flag.
     */
    private FoodModel foodModel;
    private Realm realm;
    private Dialog dialogVideo, dialogIngredients;
    private IngredientsAdapter iAdapter;
    private RecipeAdapter rAdapter;
    private ActivityFoodDetailBinding binding;

    /**
     * Number of portions shown; the minus handler keeps it at 1 or more, with no upper bound.
     */
    private int portionCount = 1;
    int colorGray, colorWhite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Opened before any query and closed in onDestroy; every lookup and transaction in this
        // activity uses this instance.
        realm = Realm.getDefaultInstance();
        initDisplay();

        String foodId = getIntent().getStringExtra("foodId");
        // A missing id or a record that is not found shows an error toast and leaves the screen;
        // the return keeps the rest of setup from running on a null model.
        if (foodId == null) {
            Helper.showToast(mContext, getString(R.string.error));
            onBackPressed();
            return;
        }

        FoodRealm fRealm = realm.where(FoodRealm.class).equalTo("id", foodId).findFirst();
        if (fRealm == null) {
            Helper.showToast(mContext, getString(R.string.error));
            onBackPressed();
            return;
        }

        // Builds the ingredient lookup by id once per process when the shared map is null or
        // empty; later screens reuse it, and displayModel and calculateCalorie skip ingredients
        // absent from it.
        if (Helper.ingredientsModelMap == null || Helper.ingredientsModelMap.size() == 0) {
            RealmResults<IngredientsRealm> list = realm.where(IngredientsRealm.class).findAll();
            Helper.ingredientsModelMap = new HashMap<>();
            for (IngredientsRealm ingredientsRealm : list) {
                Helper.ingredientsModelMap.put(ingredientsRealm.getId(), new IngredientsModel(ingredientsRealm));
            }
        }

        foodModel = new FoodModel(fRealm);

        initView();
        // Selects the ingredients tab by default; it must come after initView, which installs the
        // click listener that does the switching.
        binding.lblIngredients.performClick();
        displayModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void initView() {
        colorGray = ContextCompat.getColor(mContext, R.color.foodDetailGray);
        colorWhite = ContextCompat.getColor(mContext, R.color.colorWhite);

        binding.fabVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideo();
            }
        });

        binding.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.ivLiked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the saved state: the icon and in-memory model change at once, and
                // setLike persists the new value.
                if (!foodModel.isSaved()) {
                    binding.ivLiked.setImageResource(R.drawable.liked);
                    foodModel.setSaved(true);
                    setLike(true);
                } else {
                    binding.ivLiked.setImageResource(R.drawable.like);
                    foodModel.setSaved(false);
                    setLike(false);
                }
            }
        });

        // The two tab labels mirror each other: the active one gets the white background and
        // regular typeface, the other gray and light, and only the active tab's content is
        // visible.
        binding.lblIngredients.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.lblIngredients.setBackgroundColor(colorWhite);
                binding.lblRecipe.setBackgroundColor(colorGray);
                binding.lblIngredients.setTypeface(MainApplication.tfRubikRegular);
                binding.lblRecipe.setTypeface(MainApplication.tfRubikLight);
                binding.rvIngredients.setVisibility(View.VISIBLE);
                binding.layoutRecipes.setVisibility(View.GONE);
            }
        });

        binding.lblRecipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.lblRecipe.setBackgroundColor(colorWhite);
                binding.lblIngredients.setBackgroundColor(colorGray);
                binding.lblRecipe.setTypeface(MainApplication.tfRubikRegular);
                binding.lblIngredients.setTypeface(MainApplication.tfRubikLight);
                binding.layoutRecipes.setVisibility(View.VISIBLE);
                binding.rvIngredients.setVisibility(View.GONE);
            }
        });

        binding.layoutMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrementing from 1 gives 0, which is clamped back to 1, so the display still
                // refreshes but the count stays the same.
                --portionCount;
                if (portionCount < 1)
                    portionCount = 1;
                setPortionCount();
            }
        });

        binding.layoutPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ++portionCount;
                setPortionCount();
            }
        });
    }

    private void displayModel() {
        // The spinner over the image is hidden whether the load succeeds or fails; both callbacks
        // return false so Glide still sets the image or the error drawable itself.
        Glide.with(mContext).load(foodModel.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.gertee_white).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                binding.loadItem.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                binding.loadItem.setVisibility(View.GONE);
                return false;
            }
        }).into(binding.ivFood);
        binding.ivLiked.setImageResource(foodModel.isSaved() ? R.drawable.liked : R.drawable.like);
        binding.lblName.setText(foodModel.getLocaleName(mContext));
        calculateCalorie();
        binding.lblTime.setText(Helper.getDoubleString(foodModel.getTime()));

        String body = "";
        ArrayList<IngredientsModel> ingList = new ArrayList<>();
        // For each recipe entry, takes the cached ingredient from the shared map and writes this
        // recipe's size, unit and calorie onto it; those are the same instances held in the map,
        // so the values stay on them until another recipe overwrites them.
        for (FoodIngredientsModel fim : foodModel.getRecipes()) {
            IngredientsModel im = Helper.ingredientsModelMap.get(fim.getRecipeId());
            if (im == null)
                continue;
            im.setSize(fim.getRecipeSize());
            im.setSizeType(fim.getRecipeSizeType());
            im.setSizeTypeEn(fim.getRecipeSizeTypeEn());
            im.setSizeCalorie(fim.getRecipeCalorie());
            ingList.add(im);
        }
        iAdapter.setDataSet(ingList);

        // The text before the first numbered line is the intro, the rest are the steps
        String[] steps = foodModel.getLocaleMakeOrder(mContext).split("[\\n]+[\\d]+[.]");
        ArrayList<RecipeModel> list = new ArrayList<>();
        // split always returns at least one element, so body is set even when no numbered lines
        // exist, and the step list is then empty.
        if (steps.length >= 1) {
            body = steps[0];
            for (int i = 1; i < steps.length; ++i) {
                // Turns literal backslash-n sequences in the stored text into real line breaks;
                // only the first step is marked as selected.
                String step = steps[i].replaceAll("\\\\n", "\n");
                list.add(new RecipeModel(i, i == 1, step));
            }
        }
        binding.lblRecipeBody.setText(body);
        rAdapter.setDataSet(list);
    }

    /**
     * Sums calories per recipe entry: a nonzero stored calorie is used as is, otherwise an entry
     * measured in gram or ml contributes the ingredient's calorie per 100 units scaled by its
     * size, and other units add nothing. For example 200 gram of an ingredient rated 250 gives 250
     * × 200 / 100 = 500, and with portionCount 2 the label shows 1000.
     */
    private void calculateCalorie() {
        double gram = 0.0;
        for (FoodIngredientsModel fim : foodModel.getRecipes()) {
            if (fim.getRecipeCalorie() == 0.0) {
                IngredientsModel im = Helper.ingredientsModelMap.get(fim.getRecipeId());
                if (im == null) continue;
                if (fim.getRecipeSizeTypeEn().equalsIgnoreCase("gram") || fim.getRecipeSizeTypeEn().equalsIgnoreCase("ml")) {
                    gram += (im.getCalorie() * fim.getRecipeSize()) / 100.0;
                }
            } else
                gram += fim.getRecipeCalorie();
        }

        binding.lblCalorie.setText(Helper.getDoubleString(gram * portionCount));
    }

    /**
     * Called after each portion change so the ingredient amounts, the portion label and the
     * calorie total all use the new count.
     */
    private void setPortionCount() {
        iAdapter.setPortionCount(portionCount);
        binding.lblPortion.setText(String.valueOf(portionCount));
        calculateCalorie();
    }

    private void initDisplay() {
        // Tapping an ingredient records its name as an analytics user property and opens its
        // detail dialog.
        iAdapter = new IngredientsAdapter(mContext, new OnTapListener() {
            @Override
            public void onTap(int position) {
                IngredientsModel tappedModel = iAdapter.getItem(position);
                mFirebaseAnalytics.setUserProperty("TopRecipe", tappedModel.getName());
                showIngredientsDialog(tappedModel);
            }
        });
        // Three-column grid inside the scrolling page; nested scrolling is off so the outer page
        // does the scrolling, and the item animator is removed so data updates redraw without
        // change animations.
        binding.rvIngredients.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.rvIngredients.setNestedScrollingEnabled(false);
        binding.rvIngredients.setItemAnimator(null);
        binding.rvIngredients.setAdapter(iAdapter);

        rAdapter = new RecipeAdapter(mContext, new OnTapListener() {
            @Override
            public void onTap(int position) {
                // Tapping a step passes its position to the adapter to mark it selected.
                rAdapter.setSelected(position);
            }
        });
        binding.rvRecipes.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.rvRecipes.setNestedScrollingEnabled(false);
        binding.rvRecipes.setAdapter(rAdapter);
    }

    /**
     * Looks up the stored record by id each time and returns without changes if it does not exist;
     * only a like, not an unlike, updates the analytics property.
     */
    public void setLike(boolean like) {
        FoodRealm fRealm = realm.where(FoodRealm.class).equalTo("id", foodModel.getId()).findFirst();
        if (fRealm == null)
            return;

        if (like) {
            mFirebaseAnalytics.setUserProperty("TopMyFood", fRealm.getName());
        }

        // Realm writes need an open transaction; the change is committed right away.
        realm.beginTransaction();
        fRealm.setSaved(like);
        realm.commitTransaction();
    }

    public void showVideo() {
        // Needs a network connection and a video address; otherwise a toast explains why and no
        // dialog is created.
        if (!Helper.isConnectingToInternet(mContext)) {
            Helper.showToast(mContext, getString(R.string.no_internet));
            return;
        }

        if (foodModel.getVideoUrl() == null) {
            Helper.showToast(mContext, getString(R.string.error_video));
            return;
        }

        dialogVideo = new Dialog(mContext);
        dialogVideo.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View inflatedView = getLayoutInflater().inflate(R.layout.layout_video, null);

        inflatedView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVideo.dismiss();
            }
        });

        final WebView webVideo = inflatedView.findViewById(R.id.webVideo);
        // Make the video area square once its width is known
        webVideo.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing itself first makes this run once; the height is set equal to the
                // measured width, so 1080 wide gives 1080 high, and returning true lets this frame
                // draw.
                webVideo.getViewTreeObserver().removeOnPreDrawListener(this);
                webVideo.getLayoutParams().height = webVideo.getMeasuredWidth();
                webVideo.requestLayout();
                return true;
            }
        });

        final View loadItem = inflatedView.findViewById(R.id.loadItem);
        // The loading indicator is visible while a page loads and hidden when it finishes or
        // reports an error.
        webVideo.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loadItem.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                loadItem.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loadItem.setVisibility(View.VISIBLE);
            }
        });
        // Script is enabled for the embedded player, which runs inside an iframe in the generated
        // page.
        webVideo.getSettings().setJavaScriptEnabled(true);
        webVideo.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        StringBuilder html = new StringBuilder();
        html.append("<html>\n");
        html.append("<body>\n");
        html.append("\n");
        // Builds a minimal page whose only content is a full-size iframe of a hosted video player,
        // with the food's video address, passed through Helper.checkUrl, appended to the query.
        html.append("<iframe src=\"https://www.facebook.com/v2.3/plugins/video.php?allowfullscreen=true&autoplay=true&href=");
        html.append(Helper.checkUrl(foodModel.getVideoUrl()));
        html.append("\" width=\"100%\" height=\"100%\" style=\"border:none;overflow:hidden\" " +
                "scrolling=\"no\" frameborder=\"0\" allowTransparency=\"true\" allowFullScreen=\"true\"></iframe>\n");
        html.append("</body>\n");
        html.append("</html>");
        webVideo.loadData(html.toString(), "text/html", "UTF-8");

        dialogVideo.setContentView(inflatedView);
        dialogVideo.setCancelable(true);
        if (dialogVideo.getWindow() != null)
            dialogVideo.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Destroying the WebView on dismiss stops playback and releases it; each showVideo call
        // builds a new dialog and WebView.
        dialogVideo.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                webVideo.destroy();
            }
        });
        dialogVideo.show();
    }

    /**
     * Finds the first recipe entry of this food whose id matches the ingredient's, ignoring case,
     * marks it saved and copies the size and both unit names from the model; entries or models
     * with a null id are skipped, and the transaction is committed even when nothing matched.
     */
    public void saveIngredients(IngredientsModel model) {
        FoodRealm fRealm = realm.where(FoodRealm.class).equalTo("id", foodModel.getId()).findFirst();
        if (fRealm == null)
            return;

        realm.beginTransaction();
        for (FoodIngredientsRealm ingRealm : fRealm.getRecipes()) {
            if (ingRealm.getRecipeId() == null || model.getId() == null)
                continue;
            if (ingRealm.getRecipeId().equalsIgnoreCase(model.getId())) {
                ingRealm.setSaved(true);
                ingRealm.setRecipeSize(model.getSize());
                ingRealm.setRecipeSizeType(model.getSizeType());
                ingRealm.setRecipeSizeTypeEn(model.getSizeTypeEn());
                break;
            }
        }
        realm.commitTransaction();
        mFirebaseAnalytics.setUserProperty("TopBucketRecipe", model.getName());
    }

    private void showIngredientsDialog(final IngredientsModel ingredientsModel) {
        // A new dialog is built per tap; its save button persists the ingredient through
        // saveIngredients before closing.
        dialogIngredients = new Dialog(mContext);
        dialogIngredients.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View inflatedView = getLayoutInflater().inflate(R.layout.layout_ingredients, null);

        inflatedView.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogIngredients.dismiss();
            }
        });

        ImageView ivIngredients = inflatedView.findViewById(R.id.ivIngredients);
        TextView lblIngredientsName = inflatedView.findViewById(R.id.lblIngredientsName);
        TextView lblIngredientsBody = inflatedView.findViewById(R.id.lblIngredientsBody);

        inflatedView.findViewById(R.id.layoutSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveIngredients(ingredientsModel);
                dialogIngredients.dismiss();
            }
        });

        // Glide caches the resized result on disk for this image.
        Glide.with(mContext).load(ingredientsModel.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT).into(ivIngredients);
        // The model chooses the name and description for the current locale.
        lblIngredientsName.setText(ingredientsModel.getLocaleName(mContext));
        lblIngredientsBody.setText(ingredientsModel.getLocaleDescription(mContext));

        dialogIngredients.setContentView(inflatedView);
        dialogIngredients.setCancelable(true);
        if (dialogIngredients.getWindow() != null)
            dialogIngredients.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogIngredients.show();
    }
}
