/*
 * Entry point installed in the service component. InjectableMessagingService casts the result of
 * generatedComponent() to this type, then calls inject to fill in a MyFirebaseMessagingService's
 * members.
 */
package com.torvira.baarnet.services;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = MyFirebaseMessagingService.class)
public interface MessagingServiceComponent {
  void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
