/*
 * Shows one instruction as a title, a square header image and a swipeable set of text pages with a
 * row of position dots. onCreate reads the entry number from the "id" extra and picks the title,
 * body string array and image for it; displayInstruction then builds the pager. The body array is
 * shared state: its length sets both the adapter's page count and the number of dots. The
 * page-change listener keeps the dots in step with the visible page.
 */
package melnovik.gertee.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import melnovik.gertee.R;
import melnovik.gertee.databinding.ActivityInstructionDetailBinding;
import melnovik.gertee.helper.Helper;

public class InstructionDetail extends BaseActivity {
    private ActivityInstructionDetailBinding binding;
    /**
     * Body text, one element per pager page. It stays null until onCreate picks a case, and both
     * the adapter and the dot row read it.
     */
    private String body[];
    private int img;
    private String title = "";
    private int selected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInstructionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initDisplay();
        binding.header.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // A missing extra comes back as 0 and is handled as an error below. The return stops the
        // rest of onCreate, so displayInstruction is not reached.
        int id = getIntent().getIntExtra("id", 0);
        if (id == 0) {
            Helper.showToast(mContext, getString(R.string.error));
            onBackPressed();
            return;
        }
        switch (id) {
            case 1:
                title = getString(R.string.instruction_title_1);
                body = getResources().getStringArray(R.array.instruction_details_1);
                img = R.drawable.ins_1_1;
                break;
            case 2:
                title = getString(R.string.instruction_title_2);
                body = getResources().getStringArray(R.array.instruction_details_2);
                img = R.drawable.ins_2_1;
                break;
            case 3:
                title = getString(R.string.instruction_title_3);
                body = getResources().getStringArray(R.array.instruction_details_3);
                img = R.drawable.ins_3_1;
                break;
            case 4:
                title = getString(R.string.instruction_title_4);
                body = getResources().getStringArray(R.array.instruction_details_4);
                img = R.drawable.ins_4_1;
                break;
            case 5:
                title = getString(R.string.instruction_title_5);
                body = getResources().getStringArray(R.array.instruction_details_5);
                img = R.drawable.ins_5_1;
                break;
            case 6:
                title = getString(R.string.instruction_title_6);
                body = getResources().getStringArray(R.array.instruction_details_6);
                img = R.drawable.ins_6_1;
                break;
            default:
                break;
        }
        displayInstruction();
    }

    private void initDisplay() {
        setTitle(getString(R.string.activity_instruction));
        // Makes the header image square once its width is known. The listener fires just before
        // the first draw and removes itself so it runs only once, then copies the measured width
        // into the height and requests a new layout. For example, a width of 1080 pixels gives a
        // height of 1080. Returning true lets the current draw go ahead.
        binding.ivSlide.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.ivSlide.getViewTreeObserver().removeOnPreDrawListener(this);
                binding.ivSlide.getLayoutParams().height = binding.ivSlide.getMeasuredWidth();
                binding.ivSlide.requestLayout();
                return true;
            }
        });
    }

    private void displayInstruction() {
        binding.lblTitle.setText(title);
        Glide.with(mContext).load(img).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.ivSlide);
        // Highlights page 0 up front, matching the pager's starting page before any page-change
        // event arrives.
        addBottomDots(0);
        MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();
        binding.viewPagerInstruction.setAdapter(myViewPagerAdapter);
        binding.viewPagerInstruction.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    /**
     * Rebuilds the whole dot row on every call. It removes all children, adds one bullet TextView
     * per body element in the inactive colour, then gives the dot at currentPage the active
     * colour. With four body entries and currentPage 2, four dots are made and the third is
     * highlighted.
     */
    private void addBottomDots(int currentPage) {
        int len = body.length;
        final TextView[] dots = new TextView[len];
        final int colorsActive = ContextCompat.getColor(mContext, R.color.selectedDot);
        int colorsInactive = ContextCompat.getColor(mContext, R.color.defaultDot);
        binding.layoutDots.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            Helper.setHtmlText(dots[i], "&#8226;");
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive);
            binding.layoutDots.addView(dots[i]);
        }
        // An empty body array yields no dots, and this check stops dots[currentPage] from being
        // read in that case.
        if (dots.length > 0) {
            dots[currentPage].setTextColor(colorsActive);
        }
    }

    //	viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            selected = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    private class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        MyViewPagerAdapter() {
        }

        /**
         * Inflates the slide layout without attaching it and fills the body label. The page image
         * is made square with the same once-only pre-draw step as the header. Finally the view is
         * added to the container and returned itself as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.layout_item_slide, container, false);
            TextView lblBody = view.findViewById(R.id.lblBody);
            final ImageView ivSlide = view.findViewById(R.id.ivSlide);
            // The page number is passed 1-based, so index 0 shows as 1 next to body[0].
            lblBody.setText(getString(R.string.viewpager_title, position + 1, body[position]));
            ivSlide.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    ivSlide.getViewTreeObserver().removeOnPreDrawListener(this);
                    ivSlide.getLayoutParams().height = ivSlide.getMeasuredWidth();
                    ivSlide.requestLayout();
                    return true;
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return body.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
