package eu.prirator.APG.Handler;

import java.util.UUID;

public class ItemHandler {
  /**
   * A random UUID: new on each call and across restarts, and without a space, which getID splits
   * on.
   */
  public static String generateID() {
    return UUID.randomUUID().toString();
  }
}
