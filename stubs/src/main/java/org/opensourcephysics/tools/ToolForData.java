/*
 * Plain stand-in written for dragx2vtat, not the Open Source Physics library: no data tool ships.
 */
package org.opensourcephysics.tools;

/**
 * The tool that data is sent to.
 */
public class ToolForData {

  /**
   * Chooses the data tool; this stand-in has no tool to open.
   *
   * @param tool the tool
   */
  public static void setTool(ToolForData tool) {
  }
}
