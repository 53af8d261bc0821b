/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program calls.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * The view of a simulation, as the simulation and the model use it.
 */
public interface View {

  /**
   * Pushes the model's values to the view's variables and elements.
   */
  void update();

  /**
   * Starts the elements anew after the model's initialization.
   */
  void initialize();

  /**
   * Re-applies the constant properties and clears the elements.
   */
  void reset();

  ControlElement getElement(String name);
}
