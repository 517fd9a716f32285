/*
 * Shows the about screen: it inflates its layout through view binding, fills the header title and
 * an HTML-formatted description, and wires the back control and four social icons, each of which
 * opens a fixed web page through Helper.openWeb.
 */
package melnovik.gertee.activity;

import android.os.Bundle;
import android.view.View;

import melnovik.gertee.R;
import melnovik.gertee.databinding.ActivityAboutBinding;
import melnovik.gertee.helper.Helper;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs after setContentView because it writes into binding views that exist only once the
        // layout is inflated.
        initDisplay();

        binding.header.layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Each icon listener passes the activity context and its own page address to
        // Helper.openWeb; nothing else is shared between them.
        binding.ivFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.openWeb(mContext, "https://www.facebook.example/recipe-app/");
            }
        });

        binding.ivTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.openWeb(mContext, "https://twitter.example/recipe-app");
            }
        });

        binding.ivInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.openWeb(mContext, "https://www.instagram.example/recipe-app/");
            }
        });

        binding.ivYoutube.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.openWeb(mContext, "https://www.youtube.example/channel/recipe-app-channel");
            }
        });
    }

    /**
     * The title goes through BaseActivity.setTitle, which fills the header label only if the
     * layout has one.
     */
    private void initDisplay() {
        setTitle(getString(R.string.activity_about));
        Helper.setHtmlText(binding.lblBody, getString(R.string.about_description));
    }
}
