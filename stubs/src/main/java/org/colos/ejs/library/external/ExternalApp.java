/*
 * Plain stand-in written for dragx2vtat, not the EJS library itself: no external application is
 * connected.
 */
package org.colos.ejs.library.external;

/**
 * An external application that the model may be connected to.
 */
public class ExternalApp {

  /**
   * Resets the initial conditions of the external application; none is connected.
   */
  public void resetIC() {
  }
}
