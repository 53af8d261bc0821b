/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * A panel that draws its drawable elements. Its x and y report the mouse position in world
 * coordinates when the mouse is pressed, dragged or released.
 */
public class ControlDrawingPanel extends ControlElement {
  private static final List<String> BOUNDS = Arrays.asList("minimumX", "maximumX", "minimumY", "maximumY");
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() {
    this(new DrawingPanel2D());
  }

  protected ControlDrawingPanel(DrawingPanel2D panel) {
    this.panel = panel;
    MouseAdapter mouse = new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) {
        report(event);
      }

      @Override
      public void mouseDragged(MouseEvent event) {
        report(event);
      }

      @Override
      public void mouseReleased(MouseEvent event) {
        report(event);
      }
    };
    panel.addMouseListener(mouse);
    panel.addMouseMotionListener(mouse);
  }

  private void report(MouseEvent event) {
    userChange("x", panel.toWorldX(event.getX()));
    userChange("y", panel.toWorldY(event.getY()));
  }

  public Object getObject() {
    return panel;
  }

  @Override
  public void update() {
    super.update();
    panel.repaint();
  }

  @Override
  protected void setValue(String property, Object value) {
    if ("autoscaleX".equals(property)) panel.setAutoscaleX(bool(value));
    else if ("autoscaleY".equals(property)) panel.setAutoscaleY(bool(value));
    else if (BOUNDS.contains(property)) panel.setPreferred(BOUNDS.indexOf(property), toDouble(value));
    else super.setValue(property, value);
  }
}
