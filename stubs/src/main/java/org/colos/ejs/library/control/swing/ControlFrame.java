/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

/**
 * A window. With waitForReset it shows only after the view's first reset; closing it runs its
 * onExit action, then ends the program where exit is true.
 */
public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, waitForReset, exit, captured;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        invoke("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  public Object getObject() {
    return frame;
  }

  /**
   * Hands the window's content to a host, such as an applet; the window stays hidden from then on
   * and no longer ends the program, which the host ends.
   *
   * @return the content
   */
  public Container capture() {
    captured = true;
    exit = false;
    show();
    Container content = frame.getContentPane();
    frame.setContentPane(new JPanel());
    return content;
  }

  @Override
  public void reset() {
    waitForReset = false;
    show();
  }

  private void show() {
    frame.setVisible(visible && !waitForReset && !captured);
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "title":
        frame.setTitle(text(value));
        break;
      case "size":
        frame.setSize(ints(value)[0], ints(value)[1]);
        break;
      case "location":
        Rectangle screen = EjsControl.getDefaultScreenBounds();
        frame.setLocation(screen.x + ints(value)[0], screen.y + ints(value)[1]);
        break;
      case "background":
        frame.getContentPane().setBackground(color(value));
        break;
      case "exit":
        exit = bool(value);
        break;
      case "waitForReset":
        waitForReset = bool(value);
        break;
      case "visible":
        visible = bool(value);
        show();
        break;
      default:
        super.setValue(property, value);
    }
  }
}
