package com.torvira.baarnet.services;

import jh.GeneratedEntryPoint;

@tg.InstallIn(vg.ServiceComponent.class)
@GeneratedEntryPoint
@hh.OriginatingElement(topLevelClass = MyFirebaseMessagingService.class)
public interface MessagingServiceComponent {
  /**
   * Fills the injectable fields of the given service instance.
   */
  void inject(MyFirebaseMessagingService myFirebaseMessagingService);
}
