/*
 * Adds nothing to ViewPager; its two-argument constructor is the one layout inflation calls when
 * the class is named in XML.
 */
package melnovik.gertee.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's tab pager, declared under R.id.viewPager in activity_main.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
