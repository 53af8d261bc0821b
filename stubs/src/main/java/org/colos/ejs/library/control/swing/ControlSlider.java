/*
 * Stand-in written for dragx2vtat, not the EJS library itself: only what the program needs.
 */
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

/**
 * A slider for a double variable between a minimum and a maximum, with its value written above
 * it in a format. With ticks and closest, the value snaps to the closest tick.
 */
public class ControlSlider extends ControlElement {
  private static final int RESOLUTION = 1000;
  private final JSlider slider = new JSlider(0, RESOLUTION, 0);
  private final TitledBorder border = new TitledBorder("");
  private double value, minimum, maximum = 1;
  private int ticks;
  private boolean closest;
  private DecimalFormat format;

  public ControlSlider() {
    slider.setBorder(border);
    slider.addChangeListener(event -> {
      if (isUpdating()) return;
      double chosen = minimum + (maximum - minimum) * slider.getValue() / RESOLUTION;
      if (closest && ticks > 1) {
        double spacing = (maximum - minimum) / (ticks - 1);
        chosen = minimum + Math.round((chosen - minimum) / spacing) * spacing;
      }
      userChange("variable", chosen);
      runAction("action");
    });
  }

  public Object getObject() {
    return slider;
  }

  @Override
  protected void setValue(String property, Object value) {
    switch (property) {
      case "variable":
        this.value = toDouble(value);
        break;
      case "minimum":
        minimum = toDouble(value);
        break;
      case "maximum":
        maximum = toDouble(value);
        break;
      case "format":
        format = new DecimalFormat(text(value));
        break;
      case "ticks":
        ticks = (int) toDouble(value);
        slider.setMajorTickSpacing(ticks > 1 ? RESOLUTION / (ticks - 1) : 0);
        slider.setPaintTicks(ticks > 1);
        break;
      case "closest":
        closest = bool(value);
        break;
      default:
        super.setValue(property, value);
        return;
    }
    slider.setValue((int) Math.round((this.value - minimum) / (maximum - minimum) * RESOLUTION));
    border.setTitle(format == null ? "" : format.format(this.value));
    slider.repaint();
  }
}
