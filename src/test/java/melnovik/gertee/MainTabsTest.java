/*
 * Robolectric tests for MainActivity's four tabs and the info tab. The selected tab shows its
 * coloured icon and the others show gray ones. Back on any tab other than the first returns to tab
 * 0, and only a second back finishes the activity. Destroying the activity must return every Realm
 * instance the tabs opened. Reselecting a tab scrolls it to the top. The info tab opens four
 * social links, the instructions and the About screen.
 */
package melnovik.gertee;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import melnovik.gertee.activity.AboutActivity;
import melnovik.gertee.activity.InstructionActivity;
import melnovik.gertee.activity.MainActivity;
import melnovik.gertee.fragment.FourFragment;
import melnovik.gertee.fragment.OneFragment;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4 main tabs, J18 info tab.
 */
public class MainTabsTest extends AppTest {
    /**
     * The icons are indexed by tab position and paired with GRAY, so the two arrays must stay in
     * the same tab order.
     */
    private static final int[] SELECTED = {R.drawable.ic_tab_1, R.drawable.ic_tab_2, R.drawable.ic_tab_3, R.drawable.ic_tab_4};
    private static final int[] GRAY = {R.drawable.ic_tab_1_gray, R.drawable.ic_tab_2_gray, R.drawable.ic_tab_3_gray, R.drawable.ic_tab_4_gray};

    private static void assertIcons(TabLayout tabs, int selected) {
        assertEquals(4, tabs.getTabCount());
        for (int i = 0; i < 4; i++) {
            ImageView icon = tabs.getTabAt(i).getCustomView().findViewById(R.id.ivTabItem);
            // The drawable is matched by the resource it was created from, because the drawables
            // themselves cannot be compared directly.
            assertEquals(i == selected ? SELECTED[i] : GRAY[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void theSelectedTabIsColouredAndBackReturnsToTheFirstTabBeforeLeaving() throws Exception {
        // The open Realm instance count is recorded before launch. The final check requires the
        // destroyed screen to bring it back to this value, with none left open.
        int open = Realm.getLocalInstanceCount(Realm.getDefaultConfiguration());
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class);
        // The controller is kept so that the activity can be destroyed explicitly at the end.
        MainActivity main = startMain(screen);
        TabLayout tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.viewPager);
        assertIcons(tabs, 0);

        tabs.getTabAt(2).select();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertIcons(tabs, 2);

        // The first back press on tab 2 only moves to tab 0 and keeps the activity open.
        main.onBackPressed();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertIcons(tabs, 0);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Gone, the tabs give their stores back.
        screen.destroy();
        assertEquals(open, Realm.getLocalInstanceCount(Realm.getDefaultConfiguration()));
    }

    @Test
    public void reselectingATabScrollsItToTheTop() throws Exception {
        MainActivity main = startMain();
        NestedScrollView scroll = tab(main, OneFragment.class).getView().findViewById(R.id.nestedScroll);
        // Scrolling down 300 first ensures the reselect has something to undo.
        scroll.scrollTo(0, 300);
        assertTrue(scroll.getScrollY() > 0);

        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).select();
        // Selecting tab 0 while it is already current counts as a reselect. The scroll to the top
        // is animated, so the test waits for it.
        waitFor(() -> scroll.getScrollY() == 0);
    }

    @Test
    public void theInfoTabOpensTheSocialPagesInstructionsAndAbout() throws Exception {
        View info = tab(startMain(), FourFragment.class).getView();
        int[] icons = {R.id.ivFb, R.id.ivTwitter, R.id.ivInstagram, R.id.ivYoutube};
        String[] pages = {"https://www.facebook.com/exampleapp/", "https://twitter.com/exampleapp",
                "https://www.instagram.com/exampleapp/", "https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID"};
        // The icons and the links share an index. Each click must start an ACTION_VIEW intent for
        // its own link.
        for (int i = 0; i < icons.length; i++) {
            info.findViewById(icons[i]).performClick();
            Intent intent = nextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }

        info.findViewById(R.id.layoutInstruction).performClick();
        assertEquals(InstructionActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        info.findViewById(R.id.layoutDescription).performClick();
        assertEquals(AboutActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
