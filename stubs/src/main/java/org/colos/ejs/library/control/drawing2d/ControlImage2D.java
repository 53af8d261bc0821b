/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.drawing2d;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An image in a drawing panel. A press on it runs pressAction; each drag then moves it to the
 * mouse, where enabledPosition, and runs dragAction; the release runs releaseAction.
 */
public class ControlImage2D extends ControlElement {
  private final ElementImage image = new ElementImage();
  private boolean enabledPosition, pressed;
  private final MouseAdapter mouse = new MouseAdapter() {
    @Override
    public void mousePressed(MouseEvent event) {
      DrawingPanel2D panel = (DrawingPanel2D) event.getComponent();
      pressed = image.isInside(panel.toWorldX(event.getX()), panel.toWorldY(event.getY()));
      if (pressed) runAction("pressAction");
    }

    @Override
    public void mouseDragged(MouseEvent event) {
      if (!pressed) return;
      if (enabledPosition) {
        DrawingPanel2D panel = (DrawingPanel2D) event.getComponent();
        double x = panel.toWorldX(event.getX()), y = panel.toWorldY(event.getY());
        image.setX(x);
        image.setY(y);
        userChange("x", x);
        userChange("y", y);
      }
      runAction("dragAction");
    }

    @Override
    public void mouseReleased(MouseEvent event) {
      if (pressed) runAction("releaseAction");
      pressed = false;
    }
  };

  public Object getObject() {
    return image;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x":
        image.setX(toDouble(value));
        break;
      case "y":
        image.setY(toDouble(value));
        break;
      case "sizeX":
        image.setSizeX(toDouble(value));
        break;
      case "sizeY":
        image.setSizeY(toDouble(value));
        break;
      case "enabledPosition":
        enabledPosition = bool(value);
        break;
      case "parent":
        super.setValue(property, value);
        ((Component) getParent()).addMouseListener(mouse);
        ((Component) getParent()).addMouseMotionListener(mouse);
        break;
      case "imageFile":
        image.setImage(ResourceLoader.getImage(text(value)));
        break;
      default:
        super.setValue(property, value);
    }
  }
}
