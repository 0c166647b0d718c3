/*
 * Extends AbsSavedState with a map of named Bundles that survives parceling. writeToParcel writes
 * the parent state, a count, the keys and then the bundles, and the parcel constructor, reached
 * through CREATOR, reads them back in the same order and pairs them by index.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that also keeps extra state bundles by key.
 */
public class ExtendableSavedState extends AbsSavedState {
   @NonNull
   public final SimpleArrayMap<String, Bundle> states;

   public ExtendableSavedState(@NonNull Parcel source, ClassLoader loader) {
      super(source, loader);
      // The count is read first so that both arrays can be sized to the lengths writeToParcel
      // wrote.
      int size = source.readInt();
      String[] keys = new String[size];
      source.readStringArray(keys);
      Bundle[] states = new Bundle[size];
      source.readTypedArray(states, Bundle.CREATOR);
      this.states = new SimpleArrayMap<>(size);
      // keys[i] and states[i] were written at the same index, so putting them together rebuilds
      // the original pairs.
      for (int i = 0; i < size; i++)
         this.states.put(keys[i], states[i]);
   }

   @Override
   @NonNull
   public String toString() {
      return "ExtendableSavedState{"
              + Integer.toHexString(System.identityHashCode(this))
              + " states=" + states
              + "}";
   }

   @Override
   public void writeToParcel(@NonNull Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      final int size = states.size();
      dest.writeInt(size);
      String[] keys = new String[size];
      Bundle[] states = new Bundle[size];
      for (int i = 0; i < size; i++) {
         // key and value at index i
         keys[i] = this.states.keyAt(i);
         states[i] = this.states.valueAt(i);
      }
      dest.writeStringArray(keys);
      // Bundles go out after the keys, matching the read order in the constructor; reordering
      // either side breaks reading.
      dest.writeTypedArray(states, 0);
   }

   public ExtendableSavedState(Parcelable superState) {
      super(superState);
      // Built from a parent state, the map starts empty.
      states = new SimpleArrayMap<>();
   }

   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
      @Override
      @NonNull
      public ExtendableSavedState createFromParcel(@NonNull Parcel source, ClassLoader loader) {
         return new ExtendableSavedState(source, loader);
      }

      @Override
      @Nullable
      public ExtendableSavedState createFromParcel(@NonNull Parcel source) {
         // Without a class loader, null is passed on to the parcel constructor.
         return new ExtendableSavedState(source, null);
      }

      @Override
      @NonNull
      public ExtendableSavedState[] newArray(int size) {
         return new ExtendableSavedState[size];
      }
   };
}
