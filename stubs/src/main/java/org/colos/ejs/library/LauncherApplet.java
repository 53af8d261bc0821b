/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program calls.
 */
package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * An applet that runs a model and shows the model's window inside itself.
 */
public class LauncherApplet extends JApplet {
  public AbstractModel _model;
  public Simulation _simulation;
  public View _view;

  /**
   * @return the frame that holds the applet, or null
   */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /**
   * Moves the content of one of the model's windows into the applet; the window stays hidden.
   *
   * @param model the model
   * @param name the window's name in the view
   */
  public void captureWindow(AbstractModel model, String name) {
    setContentPane(((ControlFrame) model.getView().getElement(name)).capture());
    validate();
  }
}
