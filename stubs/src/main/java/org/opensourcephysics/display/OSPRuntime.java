/*
 * Stand-in written for dragx2vtat, not the Open Source Physics library: only what the program calls.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Settings of the running program.
 */
public class OSPRuntime {
  /** Whether the data export tool is loaded; this stand-in has none. */
  public static boolean loadExportTool = true;

  /**
   * Sets the look and feel and whether it decorates the windows made from now on.
   *
   * @param decorateWindows true for windows decorated by the look and feel
   * @param lookAndFeel the name of an installed look and feel (Nimbus, Metal...) or a class name
   */
  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
    String className = lookAndFeel;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
      if (info.getName().equalsIgnoreCase(lookAndFeel)) className = info.getClassName();
    }
    try {
      UIManager.setLookAndFeel(className);
      JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
      JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    } catch (Exception ex) {
      // A failure is only printed here, whereas the library's method returns whether the look and
      // feel was set.
      System.err.println("Look and feel not found: " + lookAndFeel);
    }
  }
}
