/*
 * Shows a paged list of foods with banner rows that open web links, a horizontal category strip
 * that filters it, and a debounced search box. When the view is created, the list is first built
 * from the local Realm store. If Realm holds no active foods, or the user pulls to refresh,
 * LoadDataTask reads categories, foods, recipes and banners from Firebase, merges in the saved
 * flags and saved recipe sizes kept in Realm, rewrites Realm and redraws. Filtering and search
 * both read the full foodList, write the chosen rows to loadList and end in addBannersAndLoad,
 * which inserts the banners and shows loadList from its first page. The scroll listener then asks
 * for each further page of 25 rows, tracked by currentPage and TOTAL_PAGES.
 */
package melnovik.gertee.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bolts.Continuation;
import bolts.Task;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import melnovik.gertee.R;
import melnovik.gertee.activity.FoodDetailActivity;
import melnovik.gertee.adapter.CategoryAdapter;
import melnovik.gertee.adapter.FoodAdapter;
import melnovik.gertee.databinding.FragmentOneBinding;
import melnovik.gertee.helper.EndlessParentScrollListener;
import melnovik.gertee.helper.Helper;
import melnovik.gertee.helper.OnTapListener;
import melnovik.gertee.model.BannerModel;
import melnovik.gertee.model.CategoryModel;
import melnovik.gertee.model.FoodIngredientsModel;
import melnovik.gertee.model.FoodModel;
import melnovik.gertee.model.IngredientsModel;
import melnovik.gertee.realm.BannerRealm;
import melnovik.gertee.realm.CategoryRealm;
import melnovik.gertee.realm.FoodIngredientsRealm;
import melnovik.gertee.realm.FoodRealm;
import melnovik.gertee.realm.IngredientsRealm;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is its own pull-to-refresh listener, so a swipe calls onRefresh.
 */
public class OneFragment extends BaseMainFragment implements SwipeRefreshLayout.OnRefreshListener {
    public final String UPDATED_PREFS = "updatedTime";

    private FragmentOneBinding binding;

    private LinearLayoutManager layoutManager;
    /**
     * Pages are counted from 1; loadNextPage turns page n into the rows from (n - 1) * 25 onward.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Rows per page, used both for the page count and for each slice cut from loadList.
     */
    private static final int PAGINATION_MAX = 25;
    /**
     * Recomputed from loadList's size on every first-page load; LoadDataTask sets it to 1 while it
     * fetches.
     */
    private int TOTAL_PAGES = 20;
    private int currentPage = PAGE_START;
    /**
     * The full, unfiltered list of active foods; filters and search only read it and never change
     * it.
     */
    private ArrayList<FoodModel> foodList = new ArrayList<>();
    /**
     * The rows chosen by the current filter or search, with banner rows inserted; every page is
     * cut from this list.
     */
    private ArrayList<FoodModel> loadList;
    private ArrayList<BannerModel> bannerModels = new ArrayList<>();
    /**
     * Maps a category id to its model so category names can be copied onto foods; it can also hold
     * categories the strip leaves out.
     */
    private HashMap<String, CategoryModel> categoryMap = new HashMap<>();
    private ArrayList<CategoryModel> categoryModels = new ArrayList<>();
    /**
     * True from LoadDataTask's onPreExecute until its whenAll continuation runs; getData does
     * nothing while it is set.
     */
    private boolean isRefreshing = false;

    private FoodAdapter fAdapter;
    private CategoryAdapter cAdapter;
    private EndlessParentScrollListener scrollListener;

    private DatabaseReference foodsRef;
    private DatabaseReference bannersRef;
    private DatabaseReference recipesRef;
    private DatabaseReference categoriesRef;

    private LoadDataTask loadTask;
    private LoadDataFromRealmTask loadTaskRealm;

    /**
     * Set just before LoadDataTask clears the search box, so that clearing doesn't schedule a
     * search; afterTextChanged resets it.
     */
    private boolean searchInterrupt = false;

    public OneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Inflate the layout for this fragment
        this.binding = FragmentOneBinding.inflate(inflater, container, false);

        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        // These are the four Firebase nodes LoadDataTask reads on each refresh.
        categoriesRef = firebaseDatabase.getReference("categories");
        foodsRef = firebaseDatabase.getReference("foods");
        recipesRef = firebaseDatabase.getReference("recipes");
        bannersRef = firebaseDatabase.getReference("banners");

        // The Realm read starts before initDisplay builds the adapters. Its work is posted to the
        // UI thread, which is busy in this method, so that work runs only after the adapters
        // exist.
        if (loadTaskRealm != null) loadTaskRealm.cancel(true);
        binding.loadItem.setVisibility(View.VISIBLE);
        loadTaskRealm = new LoadDataFromRealmTask();
        loadTaskRealm.execute();

        initDisplay();

        return binding.getRoot();
    }

    private void initDisplay() {
        // The first two strip positions are the fixed latest and featured entries that
        // setCategoriesDefault puts at the head of the list; later positions carry real category
        // ids.
        cAdapter = new CategoryAdapter(getActivity(), new OnTapListener() {
            @Override
            public void onTap(int pos) {
                if (pos == 0) {
                    filterCategory("latest");
                    return;
                } else if (pos == 1) {
                    filterCategory("featured");
                    return;
                }

                CategoryModel cModel = cAdapter.getItem(pos);
                if (cModel != null && cModel.getId() != null)
                    filterCategory(cModel.getId());
            }
        });
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvCategory.setNestedScrollingEnabled(false);
        binding.rvCategory.setAdapter(cAdapter);

        // Debounces typing: each change cancels the pending timer and afterTextChanged starts a
        // new one. A search therefore runs only after 500 ms without a keystroke, on the UI
        // thread, with the text lowercased.
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            private final int DELAY = 500;
            private Timer timer = new Timer();

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (timer != null) timer.cancel();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                final String key = s.toString();

                if (timer != null) timer.cancel();
                // The change made when LoadDataTask clears the box is swallowed here once.
                if (searchInterrupt) {
                    searchInterrupt = false;
                    return;
                }
                // A cancelled Timer can't schedule again, so a new one is made for each change.
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                search(key.toLowerCase());
                            }
                        });
                    }
                }, DELAY);
            }
        });

        // Banner rows open their web link and food rows open the detail screen with the food id;
        // each tap also records the tapped name as a user property.
        fAdapter = new FoodAdapter(getActivity(), new OnTapListener() {
            @Override
            public void onTap(int pos) {
                FoodModel foodModel = fAdapter.getItem(pos);
                if (foodModel.isBanner()) {
                    mFirebaseAnalytics.setUserProperty("TopBanner", foodModel.getName());

                    String weblink = foodModel.getWebLink();
                    Helper.openWeb(activity, weblink);
                } else {
                    mFirebaseAnalytics.setUserProperty("TopFood", foodModel.getName());
                    Intent intent = new Intent(activity, FoodDetailActivity.class);
                    intent.putExtra("foodId", foodModel.getId());
                    startActivity(intent);
                }
            }
        });

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.rvFood.setLayoutManager(layoutManager);
        binding.rvFood.setNestedScrollingEnabled(false);
        binding.rvFood.setItemAnimator(null);
        binding.rvFood.setAdapter(fAdapter);

        // Called as the outer NestedScrollView nears the end. currentPage is raised first, and
        // after 500 ms loadNextPage cuts that page from loadList; once isLastPage is set, nothing
        // more is loaded.
        scrollListener = new EndlessParentScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (isLastPage) return;
                isLoading = true;
                currentPage += 1;

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadNextPage();
                    }
                }, 500);
            }
        };
        binding.nestedScroll.setOnScrollChangeListener(scrollListener);

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * Chooses rows from foodList. latest keeps every row in its current order, which is newest
     * first after a network load; featured keeps rows flagged featured; any other id keeps rows
     * whose category id matches it, ignoring case. Null and banner rows are dropped in the last
     * two cases. The result replaces loadList and is shown from its first page.
     */
    public void filterCategory(String categoryId) {
        ArrayList<FoodModel> filtered = new ArrayList<>();
        if (categoryId.equalsIgnoreCase("latest")) {
            filtered = new ArrayList<>(foodList);
        } else if (categoryId.equalsIgnoreCase("featured")) {
            for (FoodModel fModel : foodList) {
                if (fModel == null) continue;
                if (fModel.isBanner()) continue;
                if (fModel.getIsFeatured()) filtered.add(fModel);
            }
        } else {
            for (FoodModel fModel : foodList) {
                if (fModel == null) continue;
                if (fModel.isBanner()) continue;
                // Foods with no category never match a category filter.
                if (fModel.getCategoryId() == null) continue;
                if (fModel.getCategoryId().equalsIgnoreCase(categoryId)) filtered.add(fModel);
            }
        }

        loadList = filtered;
        addBannersAndLoad();
    }

    /**
     * Keeps foods whose name or English name contains the already lowercased key. The name is
     * checked first, so a row that matches both is added once. An empty key shows every food
     * again; if there are no foods, the screen is left as it is.
     */
    public void search(String key) {
        if (foodList == null) foodList = new ArrayList<>();
        if (key.isEmpty() && foodList.size() == 0) return; // empty list

        loadList = new ArrayList<>();

        if (key.isEmpty()) {
            loadList = new ArrayList<>(foodList);
        } else {
            for (FoodModel fModel : foodList) {
                if (fModel == null) continue;
                if (fModel.getName() != null && fModel.getName().toLowerCase().contains(key))
                    loadList.add(fModel);
                else if (fModel.getNameEn() != null && fModel.getNameEn().toLowerCase().contains(key))
                    loadList.add(fModel);
            }
        }

        addBannersAndLoad();
    }

    /**
     * Turns each banner into a banner row and inserts it at its one-based list order, or appends
     * it when that order is past the end. For example, with 10 foods and banners of order 2 and 5,
     * taken in that order, the first goes to index 1 and the second to index 4, so they become the
     * 2nd and 5th rows; an order of 20 is simply appended. loadList is changed in place, then
     * shown from page one, and the empty label follows its final size.
     */
    private void addBannersAndLoad() {
        if (loadList == null) loadList = new ArrayList<>();
        if (bannerModels != null) {
            for (BannerModel bModel : bannerModels) {
                FoodModel fModel = new FoodModel(true, bModel.getImgUrl(), bModel.getWebLink());
                if (bModel.getListOrder() - 1 > loadList.size()) {
                    loadList.add(fModel);
                } else {
                    loadList.add(bModel.getListOrder() - 1, fModel);
                }
            }
        }

        // Each new list starts at the top of the screen and at page one.
        scrollToTop();
        loadFirstPage();

        if (loadList.size() > 0) binding.lblNoData.setVisibility(View.GONE);
        else binding.lblNoData.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the adapter and the scroll listener's state, resets the paging state, and shows the
     * first 25 rows of loadList.
     */
    private void loadFirstPage() {
        fAdapter.clear();
        scrollListener.resetState();

        if (loadList == null) return;

        // Page count is size / 25, plus one for a part page. For example, 60 rows give 2 + 1 = 3
        // pages (25, 25, 10), 50 rows give 2, and 24 rows give 1 page.
        TOTAL_PAGES = loadList.size() / PAGINATION_MAX;
        if (loadList.size() % PAGINATION_MAX != 0) TOTAL_PAGES = TOTAL_PAGES + 1;
        currentPage = PAGE_START;
        isLastPage = false;
        isLoading = false;

        ArrayList<FoodModel> mycopy = new ArrayList<>();
        // For 60 rows this takes rows 0 to 24; for 10 rows it takes all 10.
        int maxI = loadList.size() < PAGINATION_MAX ? loadList.size() : PAGINATION_MAX;
        for (int i = 0; i < maxI; i++) {
            mycopy.add(loadList.get(i));
        }

        fAdapter.setDataSet(mycopy);

        // A loading footer shows that more pages exist. With one page, or none (an empty loadList
        // gives 0 pages), paging stops at once.
        if (currentPage < TOTAL_PAGES) {
            fAdapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    /**
     * Runs after onLoadMore has raised currentPage; it cuts that page from loadList and appends it
     * after removing the footer.
     */
    private void loadNextPage() {
        if (loadList == null) return;
        // A single page was already shown in full by loadFirstPage.
        if (TOTAL_PAGES == 1) return;

        ArrayList<FoodModel> mycopy = new ArrayList<>();
        // For 60 rows, page 2 gives rows 25 to 49, and page 3 gives 50 up to a limit capped at 60,
        // i.e. rows 50 to 59.
        int skip = (currentPage - 1) * PAGINATION_MAX;
        int limit = skip + PAGINATION_MAX;
        limit = loadList.size() < limit ? loadList.size() : limit;
        for (int i = skip; i < limit; i++) {
            mycopy.add(loadList.get(i));
        }

        fAdapter.removeLoadingFooter();
        isLoading = false;
        fAdapter.addAll(mycopy);

        // The footer comes back only while pages remain, so the last page ends without it and
        // isLastPage stops later onLoadMore calls.
        if (currentPage < TOTAL_PAGES) {
            fAdapter.addLoadingFooter();
        } else {
            isLastPage = true;
        }
    }

    /**
     * Scrolls the page to the top and the category strip to the chip the adapter marks as
     * selected.
     */
    public void scrollToTop() {
        binding.nestedScroll.smoothScrollTo(0, 0);
        if (cAdapter != null) binding.rvCategory.scrollToPosition(cAdapter.getSelectedPosition());
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is hidden at once; loadItem shows progress instead while LoadDataTask
        // runs.
        if (binding.refreshLayout.isRefreshing()) binding.refreshLayout.setRefreshing(false);
        getData();
    }

    /**
     * Resets the category list and map to just the two fixed entries, latest at index 0 and
     * featured at index 1, which the tap handler and loadData rely on. Only latest can start
     * selected, as the argument says. The map is left empty, so foods never take names from these
     * entries.
     */
    private void setCategoriesDefault(boolean first) {
        categoryMap = new HashMap<>();
        categoryModels = new ArrayList<>();

        CategoryModel cModel = new CategoryModel();
        cModel.setId("latest");
        cModel.setName("сүүлд");
        cModel.setNameEn("latest");
        cModel.setSelected(first);

        CategoryModel cModel2 = new CategoryModel();
        cModel2.setId("featured");
        cModel2.setName("онцлох");
        cModel2.setNameEn("featured");
        cModel2.setSelected(false);

        categoryModels.add(cModel);
        categoryModels.add(cModel2);
    }

    /**
     * Starts a network reload unless one is already running, or shows a toast when there is no
     * connection. A task still held from an earlier reload is cancelled first.
     */
    private void getData() {
        if (isRefreshing) return;
        if (!Helper.isConnectingToInternet(activity)) {
            Helper.showToast(activity, getString(R.string.no_internet));
            return;
        }

        // start loading
        if (loadTask != null) loadTask.cancel(true);
        loadTask = new LoadDataTask();
        loadTask.execute();
    }

    /**
     * Builds the screen from Realm: active foods, all categories, and active banners whose expiry
     * time is now or later. When Realm has no active foods, it starts a network load instead.
     */
    private class LoadDataFromRealmTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadItem.setVisibility(View.VISIBLE);
                }
            });
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The Realm queries and list updates are posted to the UI thread, where the fragment's
            // realm instance and adapters are used. This runnable is queued before the task's
            // result is delivered, so onPostExecute sees the filled lists.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RealmResults<FoodRealm> foodList = realm.where(FoodRealm.class).equalTo("isActive", true).findAll();
                    RealmResults<CategoryRealm> categoryList = realm.where(CategoryRealm.class).findAll();
                    RealmResults<BannerRealm> bannerList = realm.where(BannerRealm.class).equalTo("isActive", true).greaterThanOrEqualTo("expireDate", Calendar.getInstance().getTimeInMillis()).findAll();

                    // The fixed entries come first, with latest selected; each stored category
                    // follows and also goes into the map used for food names.
                    setCategoriesDefault(true);
                    for (CategoryRealm cRealm : categoryList) {
                        CategoryModel cModel = new CategoryModel(cRealm);
                        categoryModels.add(cModel);
                        categoryMap.put(cModel.getId(), cModel);
                        cAdapter.setDataSet(categoryModels);
                    }

                    // An empty store, as on first start, falls back to a network load.
                    if (foodList == null || foodList.size() == 0) {
                        getData();
                    } else {
                        OneFragment.this.foodList = new ArrayList<>();
                        for (FoodRealm fRealm : foodList) {
                            FoodModel fModel = new FoodModel(fRealm);
                            // Category names are copied only when the food's category is known.
                            CategoryModel cModel = categoryMap.get(fModel.getCategoryId());
                            if (fModel.getCategoryId() != null && cModel != null) {
                                fModel.setCategoryName(cModel.getName());
                                fModel.setCategoryNameEn(cModel.getNameEn());
                            }

                            OneFragment.this.foodList.add(fModel);
                        }

                        OneFragment.this.bannerModels = new ArrayList<>();
                        for (BannerRealm bRealm : bannerList) {
                            BannerModel bModel = new BannerModel(bRealm);
                            OneFragment.this.bannerModels.add(bModel);
                        }

                        // The first view shows every food, in stored order.
                        loadList = new ArrayList<>(OneFragment.this.foodList);
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Hides the loader and shows loadList, with banners, from page one.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.loadItem.setVisibility(View.GONE);

                    addBannersAndLoad();
                }
            });
        }
    }

    /**
     * Reloads everything from Firebase. onPreExecute sets the fragment's lists aside and clears
     * them, and doInBackground starts four reads whose continuations fill the new lists.
     * onPostExecute waits for all four; on failure it restores the old lists, and otherwise it
     * merges saved data, rewrites Realm and shows the result.
     */
    private class LoadDataTask extends AsyncTask<Void, Void, List<Task<Void>>> {
        /**
         * Filled by the recipes read and written to Realm on success.
         */
        final ArrayList<IngredientsModel> ingredientsModels = new ArrayList<>();
        final HashMap<String, IngredientsModel> ingredientsMap = new HashMap<>();
        // The lists as they were before this refresh, put back if a fetch fails.
        ArrayList<FoodModel> oldFoodList;
        ArrayList<BannerModel> oldBannerModels;
        ArrayList<CategoryModel> oldCategoryModels;
        HashMap<String, CategoryModel> oldCategoryMap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            isRefreshing = true;
            if (binding.loadItem.getVisibility() != View.VISIBLE) binding.loadItem.setVisibility(View.VISIBLE);

            // Paging starts again at page one; with TOTAL_PAGES at 1, loadNextPage does nothing
            // until the new list is shown.
            currentPage = PAGE_START;
            isLoading = false;
            TOTAL_PAGES = currentPage;

            loadList = new ArrayList<>();

            oldFoodList = foodList;
            oldBannerModels = bannerModels;
            oldCategoryModels = categoryModels;
            oldCategoryMap = categoryMap;
            // latest starts unselected here; loadData later marks the right entry selected.
            setCategoriesDefault(false);

            // The continuations below fill the new lists, so they start empty.
            foodList = new ArrayList<>();

            // Clearing the search box fires the watcher at once; the flag makes it skip scheduling
            // a search for this change.
            searchInterrupt = true;
            binding.etSearch.setText("");

            bannerModels = new ArrayList<>();
        }

        @Override
        protected List<Task<Void>> doInBackground(Void... voids) {
            List<Task<Void>> tasks = new ArrayList<>();

            // Categories: each one goes into the map so food names can be looked up, but only
            // active ones are listed. Each of the four reads rethrows its error, so the combined
            // task in onPostExecute is faulted if any one fails.
            tasks.add(Helper.getSingleValueTask(categoriesRef).continueWithTask(task -> {
                if (task.isFaulted()) {
                    Helper.log("categoriesTask ERROR: " + task.getError().getMessage());
                    throw task.getError();
                }

                DataSnapshot result = task.getResult();
                if (result.getChildren() == null) return null;

                for (DataSnapshot shot : result.getChildren()) {
                    CategoryModel cModel = shot.getValue(CategoryModel.class);
                    if (cModel == null) continue;

                    // The node key is the id, and it is set before the model is put in the map
                    // under that id.
                    cModel.setId(shot.getKey());

                    if (cModel.getIsActive()) categoryModels.add(cModel);
                    categoryMap.put(cModel.getId(), cModel);
                }

                return null;
            }));

            // Foods: only active ones are kept, each with its node key as id, then sorted by
            // _createdAt with the later value first, so the list runs newest first.
            tasks.add(Helper.getSingleValueTask(foodsRef).continueWithTask(task -> {
                if (task.isFaulted()) {
                    Helper.log("foodsTask ERROR: " + task.getError().getMessage());
                    throw task.getError();
                }

                DataSnapshot result = task.getResult();
                if (result.getChildren() == null) return null;

                for (DataSnapshot shot : result.getChildren()) {
                    FoodModel fModel = shot.getValue(FoodModel.class);
                    if (fModel == null) continue;
                    fModel.setId(shot.getKey());

                    if (fModel.getIsActive()) foodList.add(fModel);
                }

                if (foodList != null && foodList.size() > 0) {
                    Collections.sort(foodList, new Comparator<FoodModel>() {
                        @Override
                        public int compare(FoodModel o1, FoodModel o2) {
                            // The arguments are swapped (o2 before o1) to give descending order.
                            return o2.get_createdAt().compareTo(o1.get_createdAt());
                        }
                    });
                }

                return null;
            }));

            // Recipes: every entry is kept, listed for Realm and mapped by id, and the map is made
            // available through the static Helper.ingredientsModelMap.
            tasks.add(Helper.getSingleValueTask(recipesRef).continueWithTask(task -> {
                if (task.isFaulted()) {
                    Helper.log("ingredientsTask ERROR: " + task.getError().getMessage());
                    throw task.getError();
                }

                DataSnapshot result = task.getResult();
                if (result.getChildren() == null) return null;

                for (DataSnapshot shot : result.getChildren()) {
                    IngredientsModel ingredientsModel = shot.getValue(IngredientsModel.class);
                    if (ingredientsModel == null) continue;
                    ingredientsModel.setId(shot.getKey());

                    ingredientsModels.add(ingredientsModel);
                    ingredientsMap.put(ingredientsModel.getId(), ingredientsModel);
                }

                // assign map to helper
                Helper.ingredientsModelMap = ingredientsMap;

                return null;
            }));

            // Banners: kept only when active and when their expiry time in milliseconds is not
            // before now. They are then sorted by list order, ascending, so orders 5 and 2 become
            // 2 then 5. addBannersAndLoad needs that order, because inserting 5 first and then 2
            // would push the first banner to the 6th row.
            tasks.add(Helper.getSingleValueTask(bannersRef).continueWithTask(task -> {
                if (task.isFaulted()) {
                    Helper.log("bannersTask ERROR: " + task.getError().getMessage());
                    throw task.getError();
                }

                DataSnapshot result = task.getResult();
                if (result.getChildren() == null) return null;

                for (DataSnapshot shot : result.getChildren()) {
                    BannerModel bModel = shot.getValue(BannerModel.class);
                    if (bModel == null) continue;

                    bModel.setId(shot.getKey());
                    if (bModel.getExpireDate() >= Calendar.getInstance().getTimeInMillis() && bModel.getIsActive())
                        bannerModels.add(bModel);
                }

                // sort banner
                Collections.sort(bannerModels, new Comparator<BannerModel>() {
                    @Override
                    public int compare(BannerModel a, BannerModel b) {
                        return a.getListOrder() - b.getListOrder();
                    }
                });

                return null;
            }));

            return tasks;
        }

        @Override
        protected void onPostExecute(List<Task<Void>> tasks) {
            // whenAll finishes once all four reads are done, and is faulted if any one of them
            // failed.
            Task.whenAll(tasks).continueWith(new Continuation<Void, Object>() {
                @Override
                public Object then(Task<Void> task) throws Exception {
                    // In both outcomes the refresh is marked over and the loader is hidden.
                    isRefreshing = false;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.loadItem.setVisibility(View.GONE);
                        }
                    });

                    // On failure nothing is written to Realm, and the lists from before the refresh
                    // are put back and shown again.
                    if (task.isFaulted()) {
                        Helper.log("ERROR: " + task.getError().getMessage());
                        foodList = oldFoodList;
                        bannerModels = oldBannerModels;
                        categoryModels = oldCategoryModels;
                        categoryMap = oldCategoryMap;
                        loadData();
                        return null;
                    }

                    // previous save food and ingredients
                    RealmResults<FoodRealm> savedFoodList = realm.where(FoodRealm.class).findAll();
                    HashMap<String, FoodRealm> savedFoodMap = new HashMap<>();
                    for (FoodRealm fRealm : savedFoodList) {
                        if (fRealm.isSaved()) savedFoodMap.put(fRealm.getId(), fRealm);
                    }

                    // Next, for each food with a saved recipe, a map from recipe id to the saved
                    // size, size type and calorie values is built; that food's unsaved recipes are
                    // skipped.
                    RealmResults<FoodRealm> savedFoodIngredientList = realm.where(FoodRealm.class).equalTo("recipes.saved", true).findAll();
                    HashMap<String, HashMap<String, IngredientsModel>> savedFoodIngredientMap = new HashMap<>();
                    for (FoodRealm fRealm : savedFoodIngredientList) {
                        if (savedFoodIngredientMap.get(fRealm.getId()) == null)
                            savedFoodIngredientMap.put(fRealm.getId(), new HashMap<>());

                        for (FoodIngredientsRealm fIRealm : fRealm.getRecipes()) {
                            if (!fIRealm.isSaved()) continue;

                            IngredientsModel fIModel = new IngredientsModel();
                            fIModel.setId(fIRealm.getRecipeId());
                            fIModel.setFoodId(fRealm.getId());
                            fIModel.setSize(fIRealm.getRecipeSize());
                            fIModel.setSizeType(fIRealm.getRecipeSizeType());
                            fIModel.setSizeTypeEn(fIRealm.getRecipeSizeTypeEn());
                            fIModel.setSizeCalorie(fIRealm.getRecipeCalorie());

                            savedFoodIngredientMap.get(fRealm.getId()).put(fIModel.getId(), fIModel);
                        }
                    }

                    // start set saved ingredients
                    for (FoodModel fModel : foodList) {
                        // Foods with a missing or unknown category keep the network values for
                        // category name. They are still written to Realm.
                        CategoryModel cModel = categoryMap.get(fModel.getCategoryId());
                        fModel.setSaved(savedFoodMap.containsKey(fModel.getId()));
                        if (fModel.getCategoryId() != null && cModel != null) {
                            fModel.setCategoryName(cModel.getName());
                            fModel.setCategoryNameEn(cModel.getNameEn());
                        }

                        // assign ingredient data
                        if (savedFoodIngredientMap.get(fModel.getId()) != null) {
                            HashMap<String, IngredientsModel> ingredientsModelHashMap = savedFoodIngredientMap.get(fModel.getId());
                            // Recipes missing from the saved map keep the values from the network.
                            for (FoodIngredientsModel fIModel : fModel.getRecipes()) {
                                IngredientsModel ingredientsModel = ingredientsModelHashMap.get(fIModel.getRecipeId());
                                if (ingredientsModel == null)
                                    continue; // not saved ingredient

                                fIModel.setRecipeSize(ingredientsModel.getSize());
                                fIModel.setRecipeSizeType(ingredientsModel.getSizeType());
                                fIModel.setRecipeSizeTypeEn(ingredientsModel.getSizeTypeEn());
                                fIModel.setRecipeCalorie(ingredientsModel.getSizeCalorie());
                                fIModel.setSaved(true);
                            }
                        }
                    }
                    // complete set recipes to foods

                    // clear & copy to local realm
                    realm.beginTransaction();
                    // The wipe commits before any write, so afterwards the store holds only this
                    // refresh.
                    realm.delete(FoodRealm.class);
                    realm.delete(CategoryRealm.class);
                    realm.delete(BannerRealm.class);
                    realm.delete(IngredientsRealm.class);
                    realm.deleteAll();
                    realm.commitTransaction();

                    realm.beginTransaction();
                    for (FoodModel fModel : foodList) {
                        FoodRealm fRealm = new FoodRealm(fModel);
                        realm.copyToRealm(fRealm);
                    }

                    for (BannerModel bModel : bannerModels) {
                        BannerRealm bRealm = new BannerRealm(bModel);
                        realm.copyToRealm(bRealm);
                    }

                    // The fixed latest and featured entries are left out; the Realm load adds them
                    // back through setCategoriesDefault.
                    for (CategoryModel cModel : categoryModels) {
                        if (cModel.getId().equalsIgnoreCase("latest") || cModel.getId().equalsIgnoreCase("featured"))
                            continue;
                        CategoryRealm cRealm = new CategoryRealm(cModel);
                        realm.copyToRealm(cRealm);
                    }

                    for (IngredientsModel iModel : ingredientsModels) {
                        IngredientsRealm iRealm = new IngredientsRealm(iModel);
                        realm.copyToRealm(iRealm);
                    }
                    realm.commitTransaction();
                    // complete save local
                    loadData(); // load to list
                    return null;
                }
            });
        }
    }

    /**
     * This applies fresh data to the UI after a refresh, or the previous data after a failed one,
     * and keeps the category the user had selected.
     */
    private void loadData() {
        if (foodList == null) foodList = new ArrayList<>();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Helper.log("Refresh Done");

                // check selected category
                String cId = cAdapter.getSelectedId();
                boolean hasCat = false;
                // A non-empty selected id re-applies that filter to the new data while that
                // category still exists. Otherwise the whole list is shown.
                if (!cId.isEmpty()) {
                    for (CategoryModel cModel : categoryModels) {
                        if (!cModel.getId().equalsIgnoreCase(cId)) continue;
                        cModel.setSelected(true);
                        hasCat = true;
                        break;
                    }
                    // A selected id that no longer exists, such as a category removed on the
                    // server, falls back to latest.
                    filterCategory(hasCat ? cId : "latest");
                } else {
                    // show all
                    loadList = new ArrayList<>(OneFragment.this.foodList);

                    addBannersAndLoad();
                }

                // When no fetched category matched, latest is marked selected, since
                // setCategoriesDefault always puts it first; otherwise the matched entry is
                // already selected.
                if (!hasCat && categoryModels.get(0) != null) categoryModels.get(0).setSelected(true);
                cAdapter.setDataSet(categoryModels);

                activity.refresh();
            }
        });
    }
}
