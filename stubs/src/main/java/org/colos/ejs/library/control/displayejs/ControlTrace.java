/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * A trace that adds the point (x, y) at every update.
 */
public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;

  public Object getObject() {
    return trace;
  }

  @Override
  public void update() {
    super.update();
    trace.addPoint(x, y);
  }

  @Override
  public void initialize() {
    trace.initialize();
  }

  @Override
  public void reset() {
    trace.clear();
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "x":
        x = toDouble(value);
        break;
      case "y":
        y = toDouble(value);
        break;
      case "maxpoints":
        trace.setMaximumPoints((int) toDouble(value));
        break;
      case "norepeat":
        trace.setNoRepeat(bool(value));
        break;
      case "connected":
        trace.setConnected(bool(value));
        break;
      case "color":
        trace.setColor(color(value));
        break;
      case "stroke":
        trace.setStroke((float) toDouble(value));
        break;
      case "memory":
        trace.setMemory((int) toDouble(value));
        break;
      case "memorycolor":
        trace.setMemoryColor(color(value));
        break;
      default:
        super.setValue(property, value);
    }
  }
}
