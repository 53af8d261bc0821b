/*
 * Runs the program in two hosts: AppletHost, which puts the applet in a JFrame titled with its
 * class name, and dragx2vtat.main with look-and-feel options. showing searches every frame of the
 * JVM for a visible frame with the given title; it throws NoSuchElementException when none
 * matches.
 */
package users.ntnu.fkh.dragx2vtat_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

import host.AppletHost;

/**
 * The applet in its host, and the look and feel.
 */
class HostTest {

  static Frame showing(String title) {
    return Arrays.stream(Frame.getFrames()).filter(frame -> frame.isShowing() && title.equals(frame.getTitle())).findFirst().get();
  }

  @Test
  void theAppletRunsTheModelInsideItselfUntilStopped() throws Exception {
    AppletHost.main(new String[] {dragx2vtatApplet.class.getName()});
    JFrame host = (JFrame) showing(dragx2vtatApplet.class.getName());
    // AppletHost adds the applet to the frame, so it is the content pane's first child.
    dragx2vtatApplet applet = (dragx2vtatApplet) host.getContentPane().getComponent(0);
    dragx2vtat model = (dragx2vtat) applet._model;
    // The model's own window stays hidden because its content was moved into the applet, so the
    // step button is expected inside the applet.
    assertFalse(model._view.drawingFrame.isShowing());
    assertTrue(SwingUtilities.isDescendingFrom(model._view.buttonstep, applet));
    SwingUtilities.invokeAndWait(model._view.buttonstep::doClick);
    assertEquals(0.1, model.t, 1e-12);
    // stop() is expected to pause the run and free the model's memory, which leaves xt null.
    applet.stop();
    assertTrue(model._isPaused());
    assertNull(model.xt);
    host.dispose();
  }

  @Test
  void mainSetsTheLookAndFeelOfItsOption() throws Exception {
    try {
      dragx2vtat.main(new String[] {"-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows"});
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      JFrame frame = (JFrame) showing("Frame");
      // Nimbus is built on Synth, so the root pane's UI class name contains "Synth".
      assertTrue(frame.getRootPane().getUI().getClass().getName().contains("Synth"));
      frame.dispose();
    } finally {
      // The look and feel is global to the JVM, so it is restored here and later tests do not run
      // under Nimbus.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    }
  }
}
