/*
 * Plain stand-in written for dragx2vtat, not the EJS library itself: no translations ship.
 */
package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Translates the texts of a simulation.
 */
public class TranslatorUtilClass {

  public TranslatorUtilClass(Simulation simulation) {
  }

  /**
   * @param key the text's key, such as "View.init.text"
   * @param defaultValue the text in quotes
   * @return the translation; with none shipped, the default text
   */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }
}
