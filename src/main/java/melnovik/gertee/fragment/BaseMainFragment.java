package melnovik.gertee.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import melnovik.gertee.activity.MainActivity;

import io.realm.Realm;

/**
 * Base for the main-screen tabs. Each fragment opens its own default Realm in onCreate and closes
 * it in onDestroy. The host must be a MainActivity or the cast fails.
 */
public abstract class BaseMainFragment extends Fragment {

    protected MainActivity activity;
    protected Realm realm;
    protected FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned here as well as in onActivityCreated, because the analytics instance below
        // needs a context during onCreate.
        activity = (MainActivity) getActivity();
        realm = Realm.getDefaultInstance();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Both loading hooks are empty here, so this only matters for subclasses that override
        // them.
        hideLoading();
    }

    protected void showLoading() {
    }

    protected void hideLoading() {
    }
}
