/*
 * Binds the video layout, a LinearLayout root holding a close icon, a progress bar and a WebView,
 * and exposes them as final fields. The inflate overloads create the tree from the resource and
 * delegate to bind. bind resolves all three children and only then builds the holder, whose fields
 * cannot be reassigned.
 */
package melnovik.gertee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import melnovik.gertee.R;

public final class LayoutVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar loadItem;

  @NonNull
  public final WebView webVideo;

  private LayoutVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar loadItem, @NonNull WebView webVideo) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.loadItem = loadItem;
    this.webVideo = webVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes layout params, but attachment is left to the addView below so
    // that root is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.layout_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found
    String missingId;
    // Checks run ivClose, loadItem, webVideo. A break carries the name of the first one that
    // findViewById could not find into the exception below.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "loadItem";
      ProgressBar loadItem = rootView.findViewById(R.id.loadItem);
      if (loadItem == null) {
        break missingId;
      }

      missingId = "webVideo";
      WebView webVideo = rootView.findViewById(R.id.webVideo);
      if (webVideo == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new LayoutVideoBinding((LinearLayout) rootView, ivClose, loadItem, webVideo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
