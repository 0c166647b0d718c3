/*
 * Hilt entry point installed in the activity component; the component supplies inject, which fills
 * the injected fields of an AddFavoriteAddressActivity.
 */
package activity;

import com.torvira.baarnet.ui.address.activity.AddFavoriteAddressActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AddFavoriteAddressActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ActivityInjector {
  void inject(AddFavoriteAddressActivity activity);
}
