/*
 * Binds the fragment_cutom_loader layout: inflate creates the view tree, and bind looks up the
 * loading view as a LottieAnimationView, wrapping it with the root ConstraintLayout or throwing if
 * it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import loader.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class LoaderBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final LottieAnimationView animationView;

   public LoaderBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView) {
      this.rootView = rootView;
      this.animationView = animationView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LoaderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LoaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating without attaching keeps the layout's own root as the return value, which bind
      // needs; attaching here would return the parent instead.
      View root = inflater.inflate(R.layout.fragment_cutom_loader, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LoaderBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
         id = R.id.loading;
         LottieAnimationView animationView = rootView.findViewById(id);
         // Breaking out of the labelled block skips the return and falls through to the error that
         // names the missing ID.
         if (animationView == null) {
            break missingId;
         }

         // The root must itself be a ConstraintLayout, or this cast fails.
         return new LoaderBinding((ConstraintLayout) rootView, animationView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
