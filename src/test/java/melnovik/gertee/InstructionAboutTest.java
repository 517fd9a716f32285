/*
 * Robolectric tests for the instruction screens and the About screen. Tapping a topic passes its
 * number as the "id" extra, and InstructionDetail is then built from that intent. The detail
 * screen shows a ViewPager with one dot per page, and the dot colours follow the current page.
 * Without an id, the detail screen toasts an error and finishes. The About screen shows a styled
 * body text, opens four social links in a fixed order, and closes on back.
 */
package melnovik.gertee;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import melnovik.gertee.activity.AboutActivity;
import melnovik.gertee.activity.InstructionActivity;
import melnovik.gertee.activity.InstructionDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J19 instructions, J20 about.
 */
public class InstructionAboutTest extends AppTest {

    /**
     * The dots are TextViews inside layoutDots, so a dot's state is read from its text colour. The
     * dot argument is the child index.
     */
    private static int dotColor(InstructionDetail detail, int dot) {
        return ((TextView) ((LinearLayout) detail.findViewById(R.id.layoutDots)).getChildAt(dot)).getCurrentTextColor();
    }

    @Test
    public void aTopicShowsItsTitleImageAndNumberedPagesWithDotsFollowingThePage() throws Exception {
        InstructionActivity topics = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        assertEquals("Заавар", text(topics.getWindow().getDecorView(), R.id.lblHeaderTitle));
        // The instruction_3 view sends 3 as the "id" extra. That intent is reused below to build
        // the detail screen.
        topics.findViewById(R.id.instruction_3).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(3, intent.getIntExtra("id", 0));

        InstructionDetail detail = Robolectric.buildActivity(InstructionDetail.class, intent).setup().get();
        // The activity is idled first so that the pager and dots are built before they are read.
        idle();
        View screen = detail.getWindow().getDecorView();
        assertEquals("Хоолны дэлгэрэнгүй", text(screen, R.id.lblTitle));
        // The slide image is set asynchronously, so the test waits for a drawable.
        waitFor(() -> ((ImageView) detail.findViewById(R.id.ivSlide)).getDrawable() != null);
        ViewPager pages = detail.findViewById(R.id.viewPagerInstruction);
        assertEquals(3, pages.getAdapter().getCount());
        // Page bodies are numbered from 1, so the first page starts with "1. ".
        assertEquals("1. Хоолон дээр дарж дэлгэрэнгүйг нээнэ.", text(pages.getChildAt(0), R.id.lblBody));
        // There is one dot per page: three pages give three dots.
        assertEquals(3, ((LinearLayout) detail.findViewById(R.id.layoutDots)).getChildCount());
        int selected = detail.getColor(R.color.selectedDot), other = detail.getColor(R.color.defaultDot);
        assertEquals(selected, dotColor(detail, 0));

        // Moving to page 1 recolours the dots: dot 0 turns to the default colour and dot 1 to the
        // selected one.
        pages.setCurrentItem(1);
        idle();
        assertEquals(other, dotColor(detail, 0));
        assertEquals(selected, dotColor(detail, 1));
    }

    @Test
    public void withoutATopicIdTheInstructionToastsAnErrorAndCloses() {
        // The activity is built with no intent extras, so no topic id is present.
        InstructionDetail detail = Robolectric.buildActivity(InstructionDetail.class).setup().get();
        assertTrue(detail.isFinishing());
        assertEquals(detail.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutShowsItsTextOpensTheSocialPagesAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View screen = about.getWindow().getDecorView();
        assertEquals("Бидний тухай", text(screen, R.id.lblHeaderTitle));
        CharSequence body = ((TextView) about.findViewById(R.id.lblBody)).getText();
        assertTrue(body.toString().startsWith("Gertee бол хоолны жорын аппликэшн."));
        // Exactly one StyleSpan is expected, so only one part of the body text is styled.
        assertEquals(1, ((Spanned) body).getSpans(0, body.length(), StyleSpan.class).length);

        int[] icons = {R.id.ivFb, R.id.ivTwitter, R.id.ivInstagram, R.id.ivYoutube};
        String[] pages = {"https://www.facebook.example/recipe-app/", "https://twitter.example/recipe-app",
                "https://www.instagram.example/recipe-app/", "https://www.youtube.example/channel/recipe-app-channel"};
        // The icons and the pages share an index, so each click is checked against its own link.
        for (int i = 0; i < icons.length; i++) {
            about.findViewById(icons[i]).performClick();
            assertEquals(pages[i], nextStartedActivity().getDataString());
        }

        about.findViewById(R.id.layoutBack).performClick();
        assertTrue(about.isFinishing());
    }
}
