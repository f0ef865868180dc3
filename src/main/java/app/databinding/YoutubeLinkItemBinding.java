/*
 * Binds a ConstraintLayout item holding two AppCompatImageView children, found under the ids
 * playVideo and youtube_minature. The inflate overloads inflate the item_youbutbe_link layout and
 * pass its root to bind, which returns the binding or throws naming the first id it could not
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torleria.R;

public final class YoutubeLinkItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Looked up first, so when both views are absent the exception names playVideo, not
   * youtube_minature.
   */
  @NonNull
  public final AppCompatImageView playVideo;

  @NonNull
  public final AppCompatImageView youtubeMinature;

  private YoutubeLinkItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView playVideo, @NonNull AppCompatImageView youtubeMinature) {
    this.root = root;
    this.playVideo = playVideo;
    this.youtubeMinature = youtubeMinature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static YoutubeLinkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.playVideo;
      AppCompatImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      // The youtubeMinature field is bound to the id youtube_minature; field name and id differ,
      // so search the layout by this id as written.
      id = R.id.youtube_minature;
      AppCompatImageView youtubeMinature = ViewBindings.findChildViewById(rootView, id);
      if (youtubeMinature == null) {
        break missingId;
      }

      return new YoutubeLinkItemBinding((ConstraintLayout) rootView, playVideo, youtubeMinature);
    }
    // The resource name comes from rootView's Resources, so the message shows the qualified id of
    // whichever lookup failed, such as the entry youtube_minature when only the second view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static YoutubeLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The R.layout reference is item_youbutbe_link as written, and the layout of that name is the
    // one inflated. The parent only contributes layout parameters unless attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_youbutbe_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
