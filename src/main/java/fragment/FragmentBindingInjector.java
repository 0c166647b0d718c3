package fragment;

import bottomsheet.BottomSheetFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component; the base class casts its component to this type to inject
 * the fragment.
 */
@OriginatingElement(topLevelClass = BottomSheetFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentBindingInjector {
  /**
   * Fills the injected members of the given BottomSheetFragment from the fragment component's
   * bindings.
   */
  void injectBottomSheetFragment(BottomSheetFragment fragment);
}
